/*
 * Holds one configurable display item. cartridgeType says what the item is, cartridgeSwitch turns
 * it on or off, and cartridgeContent carries its text in a form that depends on the type. Unlike
 * most models here, it sets a different service code in its constructor.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCartridgeInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlCartridgeInformationModel() {
		super.realServiceCode = "11000102";
	}

	/**
	 * Decides what cartridgeContent holds. 1 is an airline filter option. 2 is the notice shown
	 * when children or infants book with adults. 3 is passenger counts joined by |, for example
	 * 2|1 for two adults and one child. 4 is cabin names in the order Y|S|C|F|CF.
	 */
	@SerializeField(format = "1=筛选航司选项（6.1版本及之前使用） 2=儿童或者婴儿和成人一起预定文案提示设置（6.8增加婴儿的支持）（6.22增加成人儿童婴儿一起预订功能时的提示文案） 3=儿童或者婴儿和成人数量设置（成人2|儿童1的格式：例如2|1）（6.8增加婴儿的支持）(成人2|儿童4|婴儿2)（6.22支持成人儿童婴儿一起预订，服务端下发，客户端在下一个服务上传） 4=舱位名称设置（6.11版本后针对列表页使用）（Y|S|C|F|CF的顺序对应中文名称）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int cartridgeType = 0;

	/**
	 * The sense is inverted: 0 means on and 1 off, so the default 0 leaves the item switched on.
	 */
	@SerializeField(format = "0=开 1=关", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int cartridgeSwitch = 0;

	/**
	 * Read according to cartridgeType. For example, type 3 with "2|4|2" means two adults, four
	 * children and two infants.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cartridgeContent = "";

	@Override
	public FlightIntlCartridgeInformationModel clone() {
		FlightIntlCartridgeInformationModel cloneObject = null;
		try {
			cloneObject = (FlightIntlCartridgeInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}

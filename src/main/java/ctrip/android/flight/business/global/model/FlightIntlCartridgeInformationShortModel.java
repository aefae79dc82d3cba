/*
 * Holds one strategy entry: a type code in carttype, an on/off flag in cartswh and a text payload
 * in ccontent. Per the format text, cartswh 0 means on and 1 means off, so a freshly built
 * instance reads as on. Both encodings number the fields in the same order, with each protobuf tag
 * one above its SerializeField index.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   返回-低价策略<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlCartridgeInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  
	 * @field_title：carttype <br/>
	 *  策略标识<br/>
	 */
	@SerializeField(format="1=筛选航司选项（6.1版本及之前使用） 2=儿童或者婴儿和成人一起预定文案提示设置（6.8增加婴儿的支持）（6.22增加成人儿童婴儿一起预订功能时的提示文案） 3=儿童或者婴儿和成人数量设置（成人2|儿童1的格式：例如2|1）（6.8增加婴儿的支持）(成人2|儿童4|婴儿2)（6.22支持成人儿童婴儿一起预订，服务端下发，客户端在下一个服务上传） 4=舱位名称设置（6.11版本后针对列表页使用）（Y|S|C|F|CF的顺序对应中文名称）", index=0, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int carttype = 0;

	/**  
	 * @field_title：cartswh <br/>
	 *  策略开关 0=开 1=关<br/>
	 */
	@SerializeField(format="0=开 1=关", index=1, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int cartswh = 0;

	/**  @field_title：ccontent <br/>
	 *  策略内容<br/>
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String ccontent = "";

	/**
	 *  构造函数
	*/
	public FlightIntlCartridgeInformationShortModel() {
		super();
		// Sets the same service code string that every model class here uses.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlCartridgeInformationShortModel clone() {
		// Stays null if super.clone() throws, so the method then returns null; the exception is
		// only printed, and the int and String fields need no deeper copy.
		FlightIntlCartridgeInformationShortModel copyModel = null;
		try {
			copyModel = (FlightIntlCartridgeInformationShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}

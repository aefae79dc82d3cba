package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Each instance is tagged with service code 10400102 by its constructor. Every protobuf tag here
 * is the serialize index plus one.
 */
public class CartridgeInformationModel extends CtripBusinessBean implements Cloneable{
 	/**
 	 * The format text gives 0 as on and 1 as off, so the default of 0 reads as on.
 	 */
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.Int4, format = "0=开;1=关" , serverType = "")
 	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int cartridgeSwitch = 0;
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.Int4, format = "1=舱位名称设置（Y|S|C|F|TC|YX的顺序对应中文名称）;2=比价开关设置;3=舒适度开关设置;4=往返特惠 (H5)金额设置（25）;8=X航往返特的返程航班列表（返程列表页最上方显示）;9=往返特惠（H5金额设置 35）" , serverType = "")
 	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int cartridgeType = 0;
 	/**
 	 * The format text says this holds the return-list label text when cartridgeType is 8.
 	 */
 	@SerializeField(index = 2, require = false, length = 0, type = SerializeType.Dynamic, format = "当CartridgeType=8时：;X航往返特惠显示返程标签文案，如“东航特惠的返程列表”" , serverType = "")
 	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String cartridgeContent = "";
	public CartridgeInformationModel() {
		super.realServiceCode = "10400102";
	}
	@Override
	public CartridgeInformationModel clone() {
		// Returns null if super.clone() throws. The error is only printed.
		CartridgeInformationModel clone = null;
		try {
			clone = (CartridgeInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}

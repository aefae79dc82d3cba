/*
 * Holds one value-added product to be saved: its content string and an int product type. Per the
 * format, 0 or an empty value means baggage allowance, and 1 means ground or ferry tickets for
 * routes via Hong Kong. Because productType defaults to 0, a fresh instance already selects
 * baggage.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlSaveAddValueProductInfoModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * 增值产品内容	String	/	Dynamic
	 */
	@SerializeField(length = 0, format = "", index = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
	public String submitData = "";
	
	/**
	 * 产品类型	AddValueProductType	/	0=行李额（空或0默认为行李额）	1=经港飞的车船票信息
	 */
	@SerializeField(length = 0, format = "0=行李额（空或0默认为行李额） 1=经港飞的车船票信息", index = 1, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
	public int productType = 0;

	public FlightIntlSaveAddValueProductInfoModel(){
		super.realServiceCode = "11000502";
	}
	
	/**
	 * With only a String and an int, super.clone() is the whole copy. Any failure is printed, and
	 * null is returned.
	 */
	@Override
	public FlightIntlSaveAddValueProductInfoModel clone() {
		FlightIntlSaveAddValueProductInfoModel clone = null;
		try{
			clone = (FlightIntlSaveAddValueProductInfoModel) super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return clone;
	}
}

/*
 * Carries one typed extension parameter for order creation: an int type code plus a string value
 * whose meaning depends on that code. Both fields are tagged for the framework serializer and
 * protobuf. The constructor sets the inherited service code, and clone returns the base copy, or
 * null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandCreatOrderExtendInformationModel extends CtripBusinessBean implements
        Cloneable {
	
	public FlightInlandCreatOrderExtendInformationModel()
	{
		super.realServiceCode = "10401002";
	}
				
	/**
	 * Per the format text, codes 1 and 11 to 14 each select a different meaning for extendParams.
	 * For example, 13 is the user's choice about booking the flight alone, and 14 is a discount
	 * value.
	 */
	@SerializeField(index = 0, require = false, length = 0, format = "1=SaleType值（机+卷，东航直减使用） 11=微信OpenId(H5专用) 12=PackageString客户端上传用户在中间页勾选的X产品的参数串，该字段在中间页服务下发（6.16） 13=空铁产品用户是否接受单订机票的意愿结果（7.02） 14=国航金银卡挑战，金卡挑战时乘机人对应的折扣值（7.06）", type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL) /*扩展参数类型*/
	public int extendType = 0;	
	
	/**
	 * This is read according to extendType. With type 13, "1" accepts a flight-only booking and
	 * "0" declines it; with type 14 it holds a decimal string such as "0.5".
	 */
	@SerializeField(index = 1, require = false, length = 0, format = "当13时：1：接受单订机票，0：不接受单订 当14时：例如0.5", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL) /*扩展参数*/
	public String extendParams = "";	

	public FlightInlandCreatOrderExtendInformationModel clone() {
		FlightInlandCreatOrderExtendInformationModel _object = null;
		try {
			_object = (FlightInlandCreatOrderExtendInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _object;
	}
}

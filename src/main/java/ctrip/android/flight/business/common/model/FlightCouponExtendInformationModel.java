/*
 * Pairs a coupon extension type code with free text content. Per the annotation, type 1 says
 * whether a car-service coupon exists, 2 gives how many such coupons are usable, and 3 carries the
 * prompt shown when a coupon of the same subtype is picked again. Both fields are optional and
 * default to 0 and an empty string.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: FlightCouponExtendInformationModel
 * @Description: 优惠券扩展信息
 */
public class FlightCouponExtendInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightCouponExtendInformationModel(){
		super.realServiceCode = "13002301";
	}

	/**
	 * Copies via super.clone(); returns null if that throws.
	 */
	@Override
	public FlightCouponExtendInformationModel clone(){
		FlightCouponExtendInformationModel model = null;
		try {
			model = (FlightCouponExtendInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Int4, length =  0, require = false, format = "1=是否有用车优惠券（机票下发） 2=有几张可用用车优惠券 3=相同子类型的优惠券，重复选择时弹框提示文案（例如：该优惠券与xxx优惠券不可同享，是否替换成新的优惠券？）（7.07）", serverType = "Int32")
	public int type = 0;
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String content = "";

}

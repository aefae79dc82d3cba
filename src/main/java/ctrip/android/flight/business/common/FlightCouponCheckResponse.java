/*
 * Holds the reply to a coupon check: a result code, a message and a nested coupon model. Each
 * field has a serial index and a protobuf tag one above it. The constructor sets the same service
 * code string as FlightCouponCheckRequest. clone copies the bean, then gives it its own copy of
 * the coupon model when that model is not null.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightUserCouponCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCouponCheckResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format="0=成功;1=失败", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int result=0;

	/**
	 * Optional message that defaults to an empty string.
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String resultMessage="";

	/**
	 * Starts as a fresh instance, but clone checks it for null because NullableClass allows a null
	 * value.
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="FlightUserCouponCheckInformation", type=SerializeType.NullableClass)
	@ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.OPTIONAL)
	public FlightUserCouponCheckInformationModel couponInfoModel=new FlightUserCouponCheckInformationModel();



	public FlightCouponCheckResponse(){
		// Same code string as FlightCouponCheckRequest.
		this.realServiceCode = "13002401";
	}

	@Override
	public FlightCouponCheckResponse clone() {
		FlightCouponCheckResponse clone = null;
		try {
			clone = (FlightCouponCheckResponse) super.clone();
			// A null model is left as null, as the shallow copy already set it.
			if (this.couponInfoModel != null ) {
				clone.couponInfoModel = this.couponInfoModel.clone();
			}
		} catch (Exception e) {
			// Only printed, so a clone failure leaves the returned value null.
			e.printStackTrace();
		}
		return clone;
	}



}

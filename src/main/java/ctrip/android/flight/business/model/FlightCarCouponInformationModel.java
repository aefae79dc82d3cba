/*
 * Holds a coupon code and a price amount as one protobuf message under tags 1 and 2. Both fields
 * start non-null. clone returns the copy from super.clone(), or null if that call throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCarCouponInformationModel extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String couponCode = "";
	
	@ProtoBufferField(tag=2,type=Datatype.Price,label=Label.OPTIONAL)
	public PriceType amount = new PriceType();
	
	public FlightCarCouponInformationModel(){
		this.realServiceCode = "10401002";
	}
	
	@Override
	public FlightCarCouponInformationModel clone() {
		FlightCarCouponInformationModel cloneObj = null;
		try {
			// amount is not reassigned afterwards, so the copy keeps whatever PriceType value
			// super.clone() gave it.
			cloneObj = (FlightCarCouponInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
		
	}
}

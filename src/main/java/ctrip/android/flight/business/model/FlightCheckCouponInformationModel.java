/*
 * Carries a coupon code, a sale date and a coupon type. They are annotated with SerializeField
 * indexes 0 to 2 and protobuf tags 1 to 3, and only couponCode is marked require=true. clone is a
 * plain super.clone() that returns null if it throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCheckCouponInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "",index = 0,length = 0,type=SerializeType.Dynamic,require=true,serverType="String")
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String couponCode = "";
	
	/**
	 * SerializeField treats saleDate as DateTime while protobuf carries it as STRING. The Java
	 * field is a String that starts empty.
	 */
	@SerializeField(format = "",index = 1,length = 0,type=SerializeType.DateTime,require=false,serverType="DateTime")
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String saleDate = "";
	
	/**
	* 1=Flight:机票, 2=FlightTrain:机+铁, 3=Shuttle:接送机, 4=WIFI:WIFI, 5=Lounge:休息室, 6=Coupon:优惠券, 7=Parking:停车场
	*/
	@SerializeField(format = "1=Flight:机票, 2=FlightTrain:机+铁, 3=Shuttle:接送机, 4=WIFI:WIFI, 5=Lounge:休息室, 6=Coupon:优惠券, 7=Parking:停车场",index = 2,length = 0,type=SerializeType.Int4,require=false,serverType="Int32")
	@ProtoBufferField(tag=3,type=Datatype.INT32,label=Label.OPTIONAL)
	public int couponType = 0;
	
	public FlightCheckCouponInformationModel(){
		this.realServiceCode = "13002401";
	}
	
	@Override
	public FlightCheckCouponInformationModel clone() {
		FlightCheckCouponInformationModel cloneObj = null;
		try {
			cloneObj = (FlightCheckCouponInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
		
	}
}

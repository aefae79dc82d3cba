/*
 * Identifies one passenger bound to an X coupon by name, document type and document number. Fields
 * are mapped by protobuf tags, and instances are held in
 * FlightXCouponInformationModel.passengerList, which copies them when it is cloned.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightXCouponPassengerModel extends CtripBusinessBean implements Cloneable{
	/**
	* 乘客姓名，不带占位符
	*/
 	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
 	public String passengerName = "";

	/**
	* 证件类型,就是乘机人证件信息类型
	*/	 	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cardNewType = 0;

	/**
	* 证件号 , 信息类型
	*/	 	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cardNumber = 0;
	
	public FlightXCouponPassengerModel () {
		super.realServiceCode = "13011301";
	}
	
	/**
	 * Fields are one string and two ints, so super.clone alone gives the copy and no nested
	 * cloning is needed; on failure null is returned.
	 */
	public FlightXCouponPassengerModel clone() {
		FlightXCouponPassengerModel model = null;
		try {
			model = (FlightXCouponPassengerModel) super.clone();
										} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}

/*
 * Data bean with the same two fields as FlightCouponExtendInformationModel, an int type code and a
 * string content. Here both fields are mapped by a SerializeField index as well as by a protobuf
 * tag. It uses the shared coupon service code, and clone() is plain.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponExtentInfomationModel extends CtripBusinessBean implements Cloneable {
	/**
    * 1=是否有用车优惠券（机票下发）
    * 2=有几张可用用车优惠券
    * 3=相同子类型的优惠券，重复选择时弹框提示文案（例如：该优惠券与xxx优惠券不可同享，是否替换成新的优惠券？）（7.07）
    */
   @SerializeField(index = 0, format = "1=是否有用车优惠券（机票下发） 2=有几张可用用车优惠券 3=相同子类型的优惠券，重复选择时弹框提示文案（例如：该优惠券与xxx优惠券不可同享，是否替换成新的优惠券？）（7.07）", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
   @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
   public int type = 0;

   /**
    * Holds the string value that goes with type. It is mapped as SerializeField index 1, typed
    * Dynamic, and protobuf tag 2, and it starts as "" rather than null.
    */
   @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
   @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
   public String content = "";

   public FlightCouponExtentInfomationModel(){
   	// Same code string as the other coupon beans in this package.
   	super.realServiceCode = "13002301";
   }
   
   @Override
   public FlightCouponExtentInfomationModel clone(){
		// Holds null unless super.clone() succeeds. On failure the trace is printed and null is
		// returned.
		FlightCouponExtentInfomationModel clone = null;
		try {
			clone = (FlightCouponExtentInfomationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
   }
}

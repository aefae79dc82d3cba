/*
 * Carries one extra coupon hint as a type code plus text. The constructor sets the inherited
 * realServiceCode. clone returns a field-by-field copy, which is complete here because the fields
 * are an int and an immutable String.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCouponExtentInfomationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Per the format, codes 1 to 3 select which hint this is. 0 is the default left when none is
	 * sent.
	 */
	@SerializeField(format= "1=是否有用车优惠券（机票下发）;2=有几张可用用车优惠券;3=相同子类型的优惠券，重复选择时弹框提示文案（例如：该优惠券与xxx优惠券不可同享，是否替换成新的优惠券？）（7.07）",index = 0,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
	public int type = 0;
	
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
	public String content = "";
	
	public FlightCouponExtentInfomationModel() {
		super();
		realServiceCode = "13002301";
	}
	
	@Override
	public FlightCouponExtentInfomationModel clone() {
		FlightCouponExtentInfomationModel cloneModel = null;
		try {
			cloneModel = (FlightCouponExtentInfomationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when super.clone() threw, since the catch only prints the trace.
		return cloneModel;
	}

}

/*
 * Request bean for a coupon check: a service version, a channel type, nested coupon and user
 * models, a policy id, a GUID, the source page and a passenger list. Fields follow their serial
 * index, and each protobuf tag is one above its index. The constructor sets a service code string
 * that FlightCouponCheckResponse also uses. clone first copies all fields by reference, then
 * replaces each nested model through its own clone when it is not null, and replaces the passenger
 * list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCheckCouponInformationModel;
import ctrip.android.flight.business.common.model.FlightCheckCouponUserInformationModel;
import ctrip.android.flight.business.common.model.FlightCouponPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCouponCheckRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * Required int with no format text; it defaults to 0 unless the caller sets it.
	 */
	@SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int serviceVersion=0;

	/**
	 * 1=国内;2=国际;
	 */
	@SerializeField(format="1=国内;2=国际", index=1, length=0, require=true, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int channelType=0;

	/**
	 * Declared NullableClass, and clone guards it against null, so it may be set to null; it
	 * starts as a fresh instance and is non-null by default.
	 */
	@SerializeField(format="", index=2, length=0, require=true, serverType="FlightCheckCouponInformation", type=SerializeType.NullableClass)
	@ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.OPTIONAL)
	public FlightCheckCouponInformationModel couponInfoModel=new FlightCheckCouponInformationModel();

	/**
	 * Same NullableClass rule as couponInfoModel: non-null by default, but clone copes with a null
	 * value.
	 */
	@SerializeField(format="", index=3, length=0, require=true, serverType="FlightCheckCouponUserInformation", type=SerializeType.NullableClass)
	@ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.OPTIONAL)
	public FlightCheckCouponUserInformationModel userInfoModel=	new FlightCheckCouponUserInformationModel();

	/**
	 * PolicyID
	 */
	@SerializeField(format="", index=4, length=0, require=true, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=5, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String policyID="";

	/**
	 * GUID
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=6, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String gUID="";

	/**
	 * 1=国内填写页;2=国内确认页
	 */
	@SerializeField(format="1=国内填写页;2=国内确认页", index=6, length=0, require=false, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=7, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int sourceType=0;

	/**
	 * Optional list that starts empty rather than null.
	 */
	@SerializeField(format="", index=7, length=0, require=false, serverType="FlightCouponPassengerInformation", type=SerializeType.List)
	@ProtoBufferField(tag=8, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightCouponPassengerInformationModel> passengerList=new ArrayList<FlightCouponPassengerInformationModel>();



	/**
	 * This code string is also set by FlightCouponCheckResponse.
	 */
	public FlightCouponCheckRequest(){
		this.realServiceCode = "13002401";
	}

	@Override
	public FlightCouponCheckRequest clone() {
		// Returned as null if super.clone throws.
		FlightCouponCheckRequest clone = null;
		try {
			clone = (FlightCouponCheckRequest) super.clone();
			// Guarded because the NullableClass fields may be null; a null field simply stays null
			// in the clone from the shallow copy.
			if (this.couponInfoModel != null ) {
				clone.couponInfoModel = this.couponInfoModel.clone();
			}
			// Same guard as above, applied to the user model.
			if (this.userInfoModel != null) {
				clone.userInfoModel = this.userInfoModel.clone();
			}
			// Runs without a null check, unlike the two models above.
			clone.passengerList=(ArrayList<FlightCouponPassengerInformationModel>) BusinessListUtil.cloneList(this.passengerList);
		} catch (Exception e) {
			// Only printed; if a step after super.clone throws, the clone still shares every field
			// not yet replaced.
			e.printStackTrace();
		}
		return clone;
	}



}

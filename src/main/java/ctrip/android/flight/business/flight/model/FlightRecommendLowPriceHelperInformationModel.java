/*
 * Gathers the data for a low-price helper: a trip type, a list of airport pairs, a list of dates
 * and a policy object serialized as NullableClass. clone() replaces both lists with copies from
 * BusinessListUtil.cloneList, then clones the policy object, but only when it is non-null. The
 * order matters when an exception occurs: anything not yet replaced keeps what super.clone()
 * produced.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

// Lowprice helper information
public class FlightRecommendLowPriceHelperInformationModel extends
		CtripBusinessBean implements Cloneable{

	/**
	 * Enum codes: 1 one-way, 2 round trip, 4 multi-trip; 3 is not listed. The field starts at the
	 * enum's NULL constant.
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", index = 0, require = false,  length = 0,serverType = "TripType", type = ctrip.business.handle.annotation.SerializeType.Enum)
	public ctrip.business.enumclass.TripTypeEnum tripType = ctrip.business.enumclass.TripTypeEnum.NULL;

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "FlightRecommendAirportInfomation", type = ctrip.business.handle.annotation.SerializeType.List)
	public ArrayList<FlightRecommendAirportInfomationModel> airportInfoList = new ArrayList<FlightRecommendAirportInfomationModel>();

	@SerializeField(format = "", index = 2, require = false,  length = 0,serverType = "FlightRecommendDateInfomation", type = ctrip.business.handle.annotation.SerializeType.List)
	public ArrayList<FlightRecommendDateInfomationModel> dateInfoList = new ArrayList<FlightRecommendDateInfomationModel>();

	/**
	 * Serialized as NullableClass and public, so this field can be null despite its non-null
	 * default. clone() tests for that.
	 */
	@SerializeField(format = "", index = 3, require = false,  length = 0,serverType = "FlightRecommendPolicyInformation", type = ctrip.business.handle.annotation.SerializeType.NullableClass)
	public FlightRecommendPolicyInformationModel policyInfoModel = new FlightRecommendPolicyInformationModel();

	@Override
	public FlightRecommendLowPriceHelperInformationModel clone(){
		FlightRecommendLowPriceHelperInformationModel model = null;
		try {
			model = (FlightRecommendLowPriceHelperInformationModel) super.clone();
			// The lists are reassigned one after the other. If the first cloneList throws,
			// dateInfoList and policyInfoModel keep what super.clone() copied.
			model.airportInfoList = BusinessListUtil.cloneList(this.airportInfoList);
			model.dateInfoList = BusinessListUtil.cloneList(this.dateInfoList);
			// When the field is null, the step is skipped and the copy's field stays as
			// super.clone() set it. Without this test, clone() would throw a NullPointerException
			// here, which would be caught and logged.
			if(this.policyInfoModel != null){
				model.policyInfoModel = this.policyInfoModel.clone();
			}
		} catch (Exception ex) {
			// The exception is only logged. The method returns null if super.clone() failed, or
			// otherwise the partly copied model.
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRecommendLowPriceHelperInformationModel() {
		super();
		this.realServiceCode = "10002601";
	}
}

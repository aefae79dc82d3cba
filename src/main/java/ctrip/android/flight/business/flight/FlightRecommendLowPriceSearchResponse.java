/*
 * Holds the low-price recommendation reply: a list of low-price helper entries, a list of waitlist
 * entries and a transaction number, all optional. The constructor stores the same realServiceCode
 * as FlightRecommendLowPriceSearchRequest. clone() gives the super.clone() copy its own versions
 * of both lists.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightRecommendLowPriceCartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightRecommendLowPriceHelperInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightRecommendLowPriceSearchResponse extends CtripBusinessBean implements
		Cloneable {

	@SerializeField(format = "", index = 0, length = 0, type = SerializeType.List, serverType = "FlightRecommendLowPriceHelperInformation", require = false)
	public ArrayList<FlightRecommendLowPriceHelperInformationModel> recommendLowPriceList = new ArrayList<FlightRecommendLowPriceHelperInformationModel>();	//低价推荐列表
	
	@SerializeField(format = "", index = 1, length = 0, type = SerializeType.List, serverType = "FlightRecommendLowPriceCartridgeInformation", require = false)
	public ArrayList<FlightRecommendLowPriceCartridgeInformationModel> cartridgeList = new ArrayList<FlightRecommendLowPriceCartridgeInformationModel>();	//候补数据列表
	
	/**
	 * transactionNo is a String, so sharing it between clones needs no copy.
	 */
	@SerializeField(format = "", index = 2, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
	public String transactionNo = "";	
	
	public FlightRecommendLowPriceSearchResponse() {
		realServiceCode = "10002601";
	}

	@Override
	public FlightRecommendLowPriceSearchResponse clone() {
		// Stays null if super.clone() throws.
		FlightRecommendLowPriceSearchResponse response = null;
		try {
			response = (FlightRecommendLowPriceSearchResponse) super.clone();
			// Both lists are always reassigned. A failure after the first leaves cartridgeList
			// shared with this object in the returned copy.
			response.recommendLowPriceList = (ArrayList<FlightRecommendLowPriceHelperInformationModel>) BusinessListUtil.cloneList(recommendLowPriceList);
			response.cartridgeList = (ArrayList<FlightRecommendLowPriceCartridgeInformationModel>) BusinessListUtil.cloneList(cartridgeList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return response;
	}

}

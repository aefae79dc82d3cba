/*
 * Holds the recommendation search reply: a flag saying which kinds of data are present, a
 * transaction number, four lists (near-date, near-airport, transfer and waitlist entries) and a
 * remark string. The constructor stores the same realServiceCode as
 * FlightRecommendListSearchRequest. clone() gives the copy its own version of each of the four
 * lists.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightRecommendLowPriceInformationModel;
import ctrip.android.flight.business.flight.model.FlightRecommendNearAirportInformationModel;
import ctrip.android.flight.business.flight.model.FlightTransferInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightRecommendListSearchResponse extends CtripBusinessBean implements
		Cloneable {

	/**
	 * The documented values are distinct powers of two: 1 near-date, 2 near-airport, 4 transfer, 8
	 * waitlist, 16 train entry. They can therefore be combined; for example, 1 | 4 = 5 marks
	 * near-date plus transfer data. Bit 16 has no matching list in this class.
	 */
	@SerializeField(format = "1=临近日期数据;2=临近机场数据;4=中转数据;8=候补数据;16=推荐火车入口", index = 0, length = 0, type = SerializeType.Int20, serverType = "", require = true)
	public long flag = 0;

	@SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
	public String transactionNo = "";

	/**
	 * Filled with the data that flag value 1 marks.
	 */
	@SerializeField(format = "", index = 2, length = 0, type = SerializeType.List, serverType = "FlightRecommendLowPriceInformation", require = false)
	public ArrayList<FlightRecommendLowPriceInformationModel> flightLowPriceList = new ArrayList<FlightRecommendLowPriceInformationModel>();	//临近日期数据列表
	
	/**
	 * Filled with the data that flag value 2 marks.
	 */
	@SerializeField(format = "", index = 3, length = 0, type = SerializeType.List, serverType = "FlightRecommendNearAirportInformation", require = false)
	public ArrayList<FlightRecommendNearAirportInformationModel> flightNearAirportList = new ArrayList<FlightRecommendNearAirportInformationModel>(); //临近机场数据列表
	
	/**
	 * Filled with the data that flag value 4 marks.
	 */
	@SerializeField(format = "", index = 4, length = 0, type = SerializeType.List, serverType = "FlightTransferInformation", require = false)
	public ArrayList<FlightTransferInformationModel> flightTransferList = new ArrayList<FlightTransferInformationModel>();	//中转数据列表
	
	/**
	 * Filled with the data that flag value 8 marks.
	 */
	@SerializeField(format = "", index = 5, length = 0, type = SerializeType.List, serverType = "CartridgeInformation", require = false)
	public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();	//候补数据列表
	
	@SerializeField(format = "", index = 6, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
	public String searchRemark = "";
	
	public FlightRecommendListSearchResponse() {
		realServiceCode = "10002401";
	}

	@Override
	public FlightRecommendListSearchResponse clone() {
		// Stays null if super.clone() throws.
		FlightRecommendListSearchResponse response = null;
		try {
			response = (FlightRecommendListSearchResponse) super.clone();
			// All four lists are reassigned in turn. An exception partway through returns a copy
			// whose remaining lists are still shared with this object.
			response.flightLowPriceList = (ArrayList<FlightRecommendLowPriceInformationModel>) BusinessListUtil.cloneList(flightLowPriceList);
			response.flightNearAirportList = (ArrayList<FlightRecommendNearAirportInformationModel>) BusinessListUtil.cloneList(flightNearAirportList);
			response.flightTransferList = (ArrayList<FlightTransferInformationModel>) BusinessListUtil.cloneList(flightTransferList);
			response.cartridgeList = (ArrayList<CartridgeInformationModel>) BusinessListUtil.cloneList(cartridgeList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return response;
	}

}

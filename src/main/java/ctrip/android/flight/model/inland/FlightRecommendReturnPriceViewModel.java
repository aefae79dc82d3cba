/*
 * Turns a round-trip recommendation search response into a list of return-date price entries,
 * keeping the response's result code and message and remembering the entry the server marked as
 * default.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.sender.inland.model.FlightRecommendReturnSinglePriceModel;

import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchResponse;
import ctrip.android.flight.business.inland.model.FlightSingleRecommendRoundTripInformationModel;

import java.util.ArrayList;

public class FlightRecommendReturnPriceViewModel {
	public int result;
	public String resultMessage = "";
	public FlightRecommendReturnSinglePriceModel selectedRecommendReturnPriceModel = new FlightRecommendReturnSinglePriceModel();
	public ArrayList<FlightRecommendReturnSinglePriceModel> recommendReturnPriceList = new ArrayList<>();

	/**
	 * A null response leaves every field untouched. New entries are appended to whatever the list
	 * already holds. If several items set isDefault the last one is selected; if none does, the
	 * selected model stays the empty one created with this object.
	 */
	public void setRecommendReturnPriceList(FlightSingleRecommendRoundTripSearchResponse response) {
		if(response != null){
			result = response.result;
			resultMessage = response.resultMsg;
			for (FlightSingleRecommendRoundTripInformationModel  singleRecommendRoundTripInformationModel: response.flightSingleRecommendRoundTripList) {
				FlightRecommendReturnSinglePriceModel recommendReturnSinglePriceModel = new FlightRecommendReturnSinglePriceModel();
				recommendReturnSinglePriceModel.flightNo = singleRecommendRoundTripInformationModel.flightNo;
				recommendReturnSinglePriceModel.departDate = singleRecommendRoundTripInformationModel.startDate;
				recommendReturnSinglePriceModel.salePrice = singleRecommendRoundTripInformationModel.salePrice;
				if(singleRecommendRoundTripInformationModel.isDefault){
					// The selected model is the same object that goes into the list, so later
					// changes through either reference show in both.
					selectedRecommendReturnPriceModel = recommendReturnSinglePriceModel;
				}
				recommendReturnPriceList.add(recommendReturnSinglePriceModel);
			}
		}
	}
}

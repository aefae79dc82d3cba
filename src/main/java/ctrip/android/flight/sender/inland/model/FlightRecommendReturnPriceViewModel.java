/*
 * Converts a recommended round-trip search response into a list of flight, date and price entries,
 * and tracks which entry the response marks as the default.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.FlightSingleRecommendRoundTripSearchResponse;
import ctrip.android.flight.business.inland.model.FlightSingleRecommendRoundTripInformationModel;

import java.util.ArrayList;

public class FlightRecommendReturnPriceViewModel {
    public int result;
    public String resultMessage = "";
    public FlightRecommendReturnSinglePriceModel selectedRecommendReturnPriceModel;

    public ArrayList<FlightRecommendReturnSinglePriceModel> recommendReturnPriceList = new ArrayList<>();

    public FlightRecommendReturnPriceViewModel() {
        // Starts with a blank entry, so the selection is never null, whether before a response is
        // loaded or when no item is marked as the default.
        selectedRecommendReturnPriceModel = new FlightRecommendReturnSinglePriceModel();
    }

    public void setRecommendReturnPriceList(FlightSingleRecommendRoundTripSearchResponse response) {
        result = response.result;
        resultMessage = response.resultMsg;
        // Entries are appended, so calling this again adds to the existing list instead of
        // replacing it.
        for (FlightSingleRecommendRoundTripInformationModel model : response.flightSingleRecommendRoundTripList) {
            FlightRecommendReturnSinglePriceModel priceModel = new FlightRecommendReturnSinglePriceModel();
            priceModel.flightNo = model.flightNo;
            priceModel.departDate = model.startDate;
            priceModel.salePrice = model.salePrice;
            // If several items are marked as the default, the last one wins.
            if (model.isDefault) {
                selectedRecommendReturnPriceModel = priceModel;
            }
            recommendReturnPriceList.add(priceModel);
        }
    }
}

/*
 * Pairs a flight segment with its add-on price information for one car pickup or drop-off, plus
 * two display strings. isValid starts false and becomes true only through setValue;
 * FlightUseCarProductForCityViewModel checks it before reading either side.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.business.ViewModel;

public class FlightXProductCityInfoViewModel extends ViewModel {
    public FlightSegmentDetailViewModel flightSegmentBaseViewModel = new FlightSegmentDetailViewModel();
    public FlightXProductPriceInfomationModel flightXProductPriceInfomationModel = new FlightXProductPriceInfomationModel();

    public String useCarLocationSample = "";
    public String useCarPriceDesc = "";
    public boolean isValid = false;

    /**
     * Both arguments are stored by reference and must be non-null. The segment's
     * responseJsonString is overwritten with the one from the price model, so the caller's segment
     * object changes too.
     */
    public void setValue(FlightSegmentDetailViewModel baseViewModel, FlightXProductPriceInfomationModel priceInfomationModel) {
        flightSegmentBaseViewModel = baseViewModel;
        flightXProductPriceInfomationModel = priceInfomationModel;

        // 航段数据沿用价格信息中的原始响应
        flightSegmentBaseViewModel.responseJsonString = flightXProductPriceInfomationModel.responseJsonString;
        isValid = true;
    }

    public void setContentDesc(String useCarLocationSample, String useCarPriceDesc) {
        this.useCarLocationSample = useCarLocationSample;
        this.useCarPriceDesc = useCarPriceDesc;
    }
}

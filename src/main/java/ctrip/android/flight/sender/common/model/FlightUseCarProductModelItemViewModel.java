/*
 * Car add-on item for one trip, filled from a FlightUseCarViewModel by initViewModel, which
 * overwrites every field. FlightUseCarProductForCityViewModel adds up the prices of items marked
 * booked.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightUseCarProductModelItemViewModel extends ViewModel {


    public String cityCode = "";
    public int xProductSubType = 1;

    public String flightArriveDateTime = "";
    public String useCarScheduleTime = "";
    public String airportName = "";
    public String useCarLocation = "";

    public boolean isBooked = false;
    public PriceType productPrice = new PriceType();
    public FlightUseCarCouponInfoModel couponInfoModel = new FlightUseCarCouponInfoModel();

    public void initViewModel(FlightUseCarViewModel viewModel) {
        airportName = (viewModel.airportName + viewModel.airportTerminal);
        cityCode = viewModel.getUseCarCity();
        xProductSubType = viewModel.useCarType;
        flightArriveDateTime = viewModel.flightArriveDateTime;
        useCarLocation = viewModel.useCarAddressInfoModel.addressTitle;
        useCarScheduleTime = viewModel.useCarDateTime;
        // An item counts as booked only when it is selected and carries a non-empty price mark.
        // priceMark must be non-null, since equals is called on it.
        isBooked = viewModel.isSelected && !viewModel.priceMark.equals("");
        // The price is built as a new PriceType from the vehicle's sale price value.
        // couponInfoModel below is assigned by reference, so later changes to the source coupon
        // show here.
        productPrice = new PriceType(viewModel.vehicleInfoModel.salePrice.priceValue);
        couponInfoModel = viewModel.couponInfoModel;
    }


}

/*
 * Holds one car-service booking tied to a flight segment: flight and airport details, pickup
 * address, chosen vehicle, contact, search results and coupon. isFilled decides whether the
 * booking is complete. getUseCarCity picks the arrival or departure city code from the linked
 * segment.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightCarContactInformationModel;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.business.ViewModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightUseCarViewModel extends ViewModel {

    /**
     * Shared, not copied, by clone, and read by getUseCarCity; it may be null.
     */
    public FlightSegmentDetailViewModel segmentDetailViewModel;

    public int segmentIndex;//行程索引

    public int serviceType; //服务类型

    public int useCarType;//用车方式

    public boolean isSelected = false;

    public boolean isFoldable = true;

    public TripTypeEnum tripType = TripTypeEnum.OW;
    public String airlineName = "";
    public String flightNo = "";
    public String flightClass = "";
    public String airportName = "";

    public String airportShortName = "";
    public String airportCode = "";
    public String airportTerminalId = "";
    public String airportTerminal = "";
    public String departureDate = "";
    public String departureTime = "";
    public String arrivalDate = "";
    public String arrivalTime = "";

    public FlightUseCarAddressViewModel useCarAddressInfoModel = new FlightUseCarAddressViewModel();
    public String useCarDateTime = "";

    public FlightVehicleInfoModel vehicleInfoModel = new FlightVehicleInfoModel();

    public FlightCarContactInformationModel carContactInfoModel = new FlightCarContactInformationModel();

    public String priceMark = "";

    public int useCarSourceType = 0;        //来源类型，为1时无需用车地址
    public ArrayList<FlightVehicleInfoModel> queryResultInfoModelList = new ArrayList<FlightVehicleInfoModel>();

    public String flightDepartDateTime = ""; //航班起飞时间
    public String flightArriveDateTime = ""; //航班降落时间
    public boolean isSelectedBuy = false;
    public FlightUseCarCouponInfoModel couponInfoModel = new FlightUseCarCouponInfoModel();

    @Override
    public FlightUseCarViewModel clone() {
        FlightUseCarViewModel viewModel = null;
        try {
            viewModel = (FlightUseCarViewModel) super.clone();
            viewModel.segmentDetailViewModel = segmentDetailViewModel;
            viewModel.useCarAddressInfoModel = (FlightUseCarAddressViewModel) useCarAddressInfoModel.clone();
            viewModel.vehicleInfoModel = vehicleInfoModel.clone();
            viewModel.carContactInfoModel = carContactInfoModel.clone();
            // ArrayList.clone is shallow, so the copy is a new list holding the same
            // FlightVehicleInfoModel objects.
            viewModel.queryResultInfoModelList = (ArrayList<FlightVehicleInfoModel>) queryResultInfoModelList.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return viewModel;
    }

    /**
     * Requires a non-empty phone, passenger name and vehicle name, and also a non-empty address
     * title unless useCarSourceType is 1. With source type 1, an empty addressTitle still yields
     * true.
     */
    public boolean isFilled() {
        boolean result = true;
        if (useCarSourceType == 1) {
            // isEmpty tests only for zero length, so a whitespace-only value counts as filled; the
            // fields must be non-null.
            if (this.carContactInfoModel.phone.isEmpty() || this.carContactInfoModel.passengerName.isEmpty() || this.vehicleInfoModel.vehicleName.isEmpty()) {
                result = false;
            }
        } else {
            if (this.carContactInfoModel.phone.isEmpty() || this.carContactInfoModel.passengerName.isEmpty() || this.vehicleInfoModel.vehicleName.isEmpty() || this.useCarAddressInfoModel.addressTitle.isEmpty()) {
                result = false;
            }
        }
        return result;
    }

    // The city the car runs in: the arrival city for a pick-up (useCarType 1), else the departure city
    public String getUseCarCity() {
        if (segmentDetailViewModel == null) {
            return "";
        }
        return useCarType == 1 ? segmentDetailViewModel.arriveCityCode : segmentDetailViewModel.departCityCode;
    }

}

/*
 * Summarizes the car pickup and drop-off add-ons for one city. It holds the item list and one
 * pickup and one drop-off city info, each flagged valid. initialize() derives the airport text,
 * the city name and the total of the booked item prices from those fields, so the caller must fill
 * the items, the city infos and cityCode first. getShowTitle() picks the label from which city
 * infos are valid.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;
import java.util.List;

public class FlightUseCarProductForCityViewModel extends ViewModel {
    public String cityCode = "";
    public String cityName = "";
    public String airport = "";
    public boolean isRoundTrip = false;
    public List<FlightUseCarProductModelItemViewModel> flightUseCarProductModelItems = new ArrayList<>();

    public boolean isBooked = false;
    public PriceType totalPrice = new PriceType();

    public FlightXProductCityInfoViewModel dropOffFlightXProductCityInfo = new FlightXProductCityInfoViewModel();
    public FlightXProductCityInfoViewModel pickUpFlightXProductCityInfo = new FlightXProductCityInfoViewModel();
    public boolean isDepart = false;

    /**
     * The three steps do not depend on each other's results; each one reads only fields set by the
     * caller.
     */
    public void initialize() {
        initializeAirport();
        initCityName();
        initPrice();
    }

    /**
     * Sums priceValue over booked items only. For example, booked items at 100 and 50 plus an
     * unbooked item at 80 give 150. With no booked items the total is a PriceType of 0.
     */
    private void initPrice() {
        long priceValue = 0;
        for (FlightUseCarProductModelItemViewModel modelItemViewModel : flightUseCarProductModelItems) {
            if (modelItemViewModel.isBooked) {
                priceValue += modelItemViewModel.productPrice.priceValue;
            }
        }
        totalPrice = new PriceType(priceValue);
    }

    /**
     * When both city infos are valid, the pickup check runs second, so the arrival airport and
     * terminal overwrite the departure ones. When neither is valid, airport keeps its previous
     * value.
     */
    private void initializeAirport() {
        if (dropOffFlightXProductCityInfo.isValid) {
            airport = dropOffFlightXProductCityInfo.flightSegmentBaseViewModel.departureAirport4Display +
                    dropOffFlightXProductCityInfo.flightSegmentBaseViewModel.departureTerminal4Display;
        }
        if (pickUpFlightXProductCityInfo.isValid) {
            airport = pickUpFlightXProductCityInfo.flightSegmentBaseViewModel.arrivalAirport4Display +
                    pickUpFlightXProductCityInfo.flightSegmentBaseViewModel.arrivalTerminal4Display;
        }
    }

    /**
     * Pickup takes precedence over drop-off, and null comes back when neither is valid.
     */
    public FlightXProductCityInfoViewModel getFlightXProductCityInfo() {
        if (pickUpFlightXProductCityInfo.isValid) {
            return pickUpFlightXProductCityInfo;
        }
        if (dropOffFlightXProductCityInfo.isValid) {
            return dropOffFlightXProductCityInfo;
        }
        return null;
    }

    private void initCityName() {
        if (getFlightXProductCityInfo() != null) {
            // cityName is replaced only when a city info is valid and the lookup of cityCode with
            // type 3 finds a match; otherwise it keeps its value.
            FlightCityModel model = FlightDBUtils.getFlightCityModelByStr(3, cityCode);
            if (model != null) {
                cityName = model.cityName;
            }
        }
    }

    /**
     * Only a round trip with both infos valid gets the combined label. Otherwise pickup validity
     * wins over drop-off, so the round-trip flag changes nothing else, and an empty string comes
     * back when neither is valid.
     */
    public String getShowTitle() {
        String title = "";
        if (isRoundTrip && pickUpFlightXProductCityInfo.isValid
                && dropOffFlightXProductCityInfo.isValid) {
            title = "接送机";
        } else if (isRoundTrip && pickUpFlightXProductCityInfo.isValid) {
            title = "接机";
        } else if (isRoundTrip && dropOffFlightXProductCityInfo.isValid) {
            title = "送机";
        } else if (pickUpFlightXProductCityInfo.isValid) {
            title = "接机";
        } else if (dropOffFlightXProductCityInfo.isValid) {
            title = "送机";
        }
        return title;
    }
}

/*
 * Builds a nearby-route recommendation for the international list from a server plan's detail
 * items. Each item is applied by detailType: 1 sets the departure and arrival city names, 2 their
 * codes, 3 the price, 4 the total minutes and their display text, 5 to 8 further strings, and
 * other types are ignored. City names and codes go both to the plain string fields and to the two
 * nearby FlightCityModel objects. Items apply in list order, so a later item of the same type
 * overwrites an earlier one.
 */
package ctrip.android.flight.model.intl;

import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class IntlFlightNearLineModel extends ViewModel {
    public String recommendTitle = "";
    /**
     * Stays -1 when the empty constructor is used.
     */
    public int recommendAreaType = -1;


    public String departCityName = "";
    public String arriveCityName = "";
    public String departCity3Code = "";
    public String arriveCity3Code = "";


    public FlightCityModel nearbyArriveCity = new FlightCityModel();

    public FlightCityModel nearbyDepartCity = new FlightCityModel();

    /**
     * -1 is the fallback passed to StringUtil.toInt for this and flightToalTime, so it also stands
     * for an unset value.
     */
    public int ticketPrice = -1;
    public int flightToalTime = -1;
    public String nearByTime4Display = "";

    public String logoUrl = "";

    public String nearByInfo = "";

    public String paramJsonString = "";

    public String directFlightFlag = "";

    //默认的空构造函数
    public IntlFlightNearLineModel() {
    }

    /**
     * 由服务response detail 构造model
     *
     * @param details 详情
     */
    public IntlFlightNearLineModel(int recommendAreaType, List<FlightRecommendPlanDetailInformationModel> details) {
        this.recommendAreaType = recommendAreaType;
        setViewModelFromServiceModel(details);
    }

    /**
     * Delegates to the two-argument constructor, so the details are applied before the title is
     * set; the title never comes from the details.
     */
    public IntlFlightNearLineModel(String recommendTitle, int recommendAreaType, List<FlightRecommendPlanDetailInformationModel> details) {
        this(recommendAreaType, details);
        this.recommendTitle = recommendTitle;
    }

    public void setViewModelFromServiceModel(List<FlightRecommendPlanDetailInformationModel> details) {
        // Null or empty details leave the defaults in place.
        if (details != null && details.size() > 0) {
            for (FlightRecommendPlanDetailInformationModel detailModel : details) {
                updateFromDetail(detailModel);

            }
        }
    }


    /**
     * Unlike the other-date model there is no null check here, so every detail in the list must be
     * non-null.
     */
    private void updateFromDetail(FlightRecommendPlanDetailInformationModel model) {
        switch (model.detailType) {
            case 1:
                // The chained assignment stores contentA in both departCityName and
                // nearbyDepartCity.cityName, and contentB likewise on the arrival side.
                departCityName = nearbyDepartCity.cityName = model.contentA;
                arriveCityName = nearbyArriveCity.cityName = model.contentB;
                break;
            case 2:
                // Same chaining for the city codes.
                departCity3Code = nearbyDepartCity.cityCode = model.contentA;
                arriveCity3Code = nearbyArriveCity.cityCode = model.contentB;
                break;
            case 3:
                ticketPrice = StringUtil.toInt(model.contentA, -1);
                break;
            case 4:
                flightToalTime = StringUtil.toInt(model.contentA, -1);
                // The display text is rebuilt from the parsed minutes each time a type-4 item
                // arrives.
                nearByTime4Display = formatFlightDuration(flightToalTime);
                break;
            case 5:
                nearByInfo = model.contentA;
                break;
            case 6:
                logoUrl = model.contentA;
                break;
            case 7:
                paramJsonString = model.contentA;
                break;
            case 8:
                directFlightFlag = model.contentA;
                break;
            default:
                break;
        }
    }

    /**
     * Zero or negative minutes, including the -1 fallback, give an empty string; otherwise the
     * text is the prefix 约 followed by FlightCommUtil's rendering of the minutes.
     */
    private String formatFlightDuration(int flightToalTime) {
        if (flightToalTime <= 0) {
            return "";
        }

        return "约" + FlightCommUtil.convertMinutesToTimeStr2(flightToalTime);
    }

}

/*
 * Builds a nearby-route recommendation from a list of plan details, each filling fields according
 * to its detailType. City names and codes are written both to plain string fields and to the two
 * nearby FlightCityModel objects, which keeps the two in step. Price and flight time are parsed
 * from text, and the time also gets a display string.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;

// 附近航线推荐
public class IntlFlightNearLineModel extends ViewModel{
    public int recommendAreaType;

    public String departCityName;
    public String arriveCityName;
    public String departCity3Code;
    public String arriveCity3Code;
    public FlightCityModel nearbyArriveCity;
    public FlightCityModel nearbyDepartCity;

    public int ticketPrice;
    public int flightToalTime;
    public String nearByTime4Display;
    public String logoUrl;
    public String nearByInfo;
    public String paramJsonString;

    public IntlFlightNearLineModel() {
        // -1 marks the recommendation type, price and flight time as not yet set.
        recommendAreaType = -1;
        departCityName = "";
        arriveCityName = "";
        departCity3Code = "";
        arriveCity3Code = "";
        nearbyArriveCity = new FlightCityModel();
        nearbyDepartCity = new FlightCityModel();
        ticketPrice = -1;
        flightToalTime = -1;
        nearByTime4Display = "";
        logoUrl = "";
        nearByInfo = "";
        paramJsonString = "";
    }

    public IntlFlightNearLineModel(int recommendAreaType, List<FlightRecommendPlanDetailInformationModel> viewModel) {
        this();
        this.recommendAreaType = recommendAreaType;
        setViewModelFromServiceModel(viewModel);
    }

    /**
     * Details are applied in list order, so a later detail of the same type overwrites an earlier
     * one; a null or empty list leaves the defaults.
     */
    public void setViewModelFromServiceModel(List<FlightRecommendPlanDetailInformationModel> viewModel) {
        if (viewModel != null && viewModel.size() > 0) {

            for (FlightRecommendPlanDetailInformationModel Model : viewModel) {
                applyPlanDetail(Model);
            }

        }

    }

    private void applyPlanDetail(FlightRecommendPlanDetailInformationModel Model) {
        // Types other than 1 to 7 are ignored.
        switch (Model.detailType) {
            case 1:{
                // contentA is the departure side and contentB the arrival side, the same split as
                // in type 2.
                departCityName = Model.contentA;
                nearbyDepartCity.cityName = Model.contentA;
                arriveCityName = Model.contentB;
                nearbyArriveCity.cityName = Model.contentB;
                break;
            }

            case 2:{
                departCity3Code = Model.contentA;
                nearbyDepartCity.cityCode = Model.contentA;

                arriveCity3Code = Model.contentB;
                nearbyArriveCity.cityCode = Model.contentB;
                break;
            }

            case 3:{
                // Parsed with -1 as the fallback, the same value the constructor uses for unset.
                ticketPrice = StringUtil.toInt(Model.contentA, -1);
                break;
            }

            case 4:{
                flightToalTime = StringUtil.toInt(Model.contentA, -1);
                // Formatted right after parsing, so the display text always matches the stored
                // minutes.
                nearByTime4Display = formatFlightDuration(flightToalTime);
                break;
            }

            case 5:{
                nearByInfo = Model.contentA;
                break;
            }

            case 6:{
                logoUrl = Model.contentA;
                break;
            }
            case 7:{
                paramJsonString = Model.contentA;
                break;
            }
        }
    }

    /**
     * Prefixes 约 to the converted minutes only when they are positive. Zero or the -1 fallback
     * gives an empty string, while 135 gives 约 followed by FlightCommUtil's text for 135 minutes.
     */
    private String formatFlightDuration(int flyDuration) {
        String durationStr = "";
        if (flyDuration > 0) {
            durationStr = "约" + FlightCommUtil.convertMinutesToTimeStr2(flyDuration);
        }
        return durationStr;
    }
}

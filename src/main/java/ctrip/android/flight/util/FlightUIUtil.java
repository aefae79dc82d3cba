/*
 * Fills the followed-flight display model from a flight status detail. The main time pair prefers
 * actual over estimated over planned times, and its titles follow the same choice. The secondary
 * pair always carries the planned times and shows only when the main pair differs from them. Day
 * offsets are measured from the follow date, so that date is settled first. The time zone models
 * come last because they copy the city names set earlier.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.model.FlightDynamicDetailViewModel;
import ctrip.android.flight.sender.board.model.TakeOffAndLandingStateViewModel;
import ctrip.android.flight.sender.board.model.TimeZoneViewModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * 航班动态页面数据的整理
 */
public class FlightUIUtil {

    /**
     * Copies the flight of a status detail into the followed-flight model the pages show: codes,
     * date, airline, state, airport and city names, and the planned / actual times. A null detail
     * leaves the model as it was.
     */
    public static void syncFlightDynamicAttentionViewModelWithFlightDynamicDetail(AttentionFlightViewModel attentionViewModel,
                                                                               FlightDynamicDetailViewModel detailViewModel) {
        // A detail without flightVarModel also leaves the model untouched.
        if (attentionViewModel == null || detailViewModel == null || detailViewModel.flightVarModel == null) {
            return;
        }
        FlightFullVarItemModel flight = detailViewModel.flightVarModel;
        attentionViewModel.flightNo = flight.flightNo;
        attentionViewModel.departureAirportCode = flight.departAirportCode;
        attentionViewModel.arrivalAirportCode = flight.arriveAirportCode;
        // The old follow date is kept when the detail has none. The display date is always
        // recomputed from whichever date ends up set.
        if (!StringUtil.emptyOrNull(detailViewModel.attendDate)) {
            attentionViewModel.attentionDate = detailViewModel.attendDate;
        }
        attentionViewModel.attentionDate4Display = DateUtil.getShowWeekByDate5(attentionViewModel.attentionDate);
        attentionViewModel.airlineName4Display = flight.airlineName;
        attentionViewModel.planDepartDateTime = flight.planDepartDate;
        attentionViewModel.planArriveDateTime = flight.planArriveDate;
        attentionViewModel.flightMainState4Display = flight.statusRemark;
        // Both airport info models are read without checks, so the detail must carry both.
        attentionViewModel.departureAirportName4Display = detailViewModel.departureAirportInfoViewModel.airportName4Display;
        attentionViewModel.arrivalAirportName4Display = detailViewModel.arrivalAirportInfoViewModel.airportName4Display;
        // City names come from a local airport lookup by code, not from the detail.
        attentionViewModel.departCityName = AirPortInfoUtil.getInstance().getAirportCityByCode(flight.departAirportCode);
        attentionViewModel.arriveCityName = AirPortInfoUtil.getInstance().getAirportCityByCode(flight.arriveAirportCode);

        // 主时间：有实际时间用实际时间，否则有预计时间用预计时间，再否则用计划时间
        TakeOffAndLandingStateViewModel main = attentionViewModel.mainTakeOffAndLandingStateModel;
        main.isNeedDisplay = true;
        // Example: with no actual departure but an estimated one, the estimate is picked and
        // titled 预计起飞. If all three are empty, the time is "".
        main.departDateTime = firstOf(flight.actualDepartDate, flight.estimateDepartDate, flight.planDepartDate);
        main.arriveDateTime = firstOf(flight.actualArriveDate, flight.estimateArriveDate, flight.planArriveDate);
        main.takeOffTimeDescModel.title = !StringUtil.emptyOrNull(flight.actualDepartDate) ? "实际起飞"
                : (!StringUtil.emptyOrNull(flight.estimateDepartDate) ? "预计起飞" : "计划起飞");
        main.takeOffTimeDescModel.description = DateUtil.getTimeStrFromDateString(main.departDateTime);
        main.landingTimeDescModel.title = !StringUtil.emptyOrNull(flight.actualArriveDate) ? "实际到达"
                : (!StringUtil.emptyOrNull(flight.estimateArriveDate) ? "预计到达" : "计划到达");
        main.landingTimeDescModel.description = DateUtil.getTimeStrFromDateString(main.arriveDateTime);
        // Each offset is "+N" or "" relative to the follow date.
        main.takeOffFlightCrossDate4Display = crossDays(attentionViewModel.attentionDate, main.departDateTime);
        main.arrivelFlightCrossDate4Display = crossDays(attentionViewModel.attentionDate, main.arriveDateTime);

        // 副时间：主时间不是计划时间时，计划时间列在下面
        TakeOffAndLandingStateViewModel sub = attentionViewModel.subTakeOffAndLandingStateModel;
        // Main times are never null, because firstOf falls back to "". A null planned time makes
        // equals false, so the secondary row shows.
        sub.isNeedDisplay = !main.departDateTime.equals(flight.planDepartDate) || !main.arriveDateTime.equals(flight.planArriveDate);
        sub.departDateTime = flight.planDepartDate;
        sub.arriveDateTime = flight.planArriveDate;
        sub.takeOffTimeDescModel.title = "计划起飞";
        sub.takeOffTimeDescModel.description = DateUtil.getTimeStrFromDateString(flight.planDepartDate);
        sub.landingTimeDescModel.title = "计划到达";
        sub.landingTimeDescModel.description = DateUtil.getTimeStrFromDateString(flight.planArriveDate);
        sub.takeOffFlightCrossDate4Display = crossDays(attentionViewModel.attentionDate, flight.planDepartDate);
        sub.arrivelFlightCrossDate4Display = crossDays(attentionViewModel.attentionDate, flight.planArriveDate);

        // 两地时间：详情结果不带时区，两地时间提示不显示（城市与时间照填）
        fillTimeZone(attentionViewModel.takeOffTimeZoneModel, attentionViewModel, main.departDateTime);
        fillTimeZone(attentionViewModel.landingTimeZoneModel, attentionViewModel, main.arriveDateTime);
    }

    private static void fillTimeZone(TimeZoneViewModel zone, AttentionFlightViewModel flight, String dateTime) {
        // Hidden whatever the data, and both sides get the same date and time because no zone
        // offset is applied.
        zone.isNeedDisplay = false;
        zone.departureCityName = flight.departCityName;
        zone.departureDate4Display = DateUtil.CalendarStrBySimpleDateFormat(dateTime, 11);
        zone.departureTime4Display = DateUtil.getTimeStrFromDateString(dateTime);
        zone.arrivalCityName = flight.arriveCityName;
        zone.arrivalDate4Display = zone.departureDate4Display;
        zone.arrivalTime4Display = zone.departureTime4Display;
    }

    /**
     * Returns the first non-empty value in argument order, or "" when all are null or empty.
     */
    private static String firstOf(String... values) {
        for (String value : values) {
            if (!StringUtil.emptyOrNull(value)) {
                return value;
            }
        }
        return "";
    }

    /** "+1" when the time falls on the day after the flight date, "" on the day itself or when unknown. */
    private static String crossDays(String date, String dateTime) {
        Calendar day = DateUtil.getCalendarByDateStr(date);
        Calendar timeDay = DateUtil.getCalendarByDateStr(dateTime);
        if (day == null || timeDay == null) {
            return "";
        }
        // The millisecond difference is divided by 86,400,000 and truncated toward zero, so 1.5
        // days gives 1 and "+1". A zero or negative count, as for a time before the follow date,
        // gives "".
        long days = (timeDay.getTimeInMillis() - day.getTimeInMillis()) / (24 * 60 * 60 * 1000L);
        return days > 0 ? "+" + days : "";
    }
}

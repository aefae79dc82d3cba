package ctrip.android.flight.view.common.util;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/** City/airport names and the status-board push messages of a followed flight. */
public class CityNameUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** An airport shows its airport name, a city its city name. */
    public static String getDisplayName(CityModel cityModel) {
        if (cityModel == null) {
            return "";
        }
        if (!isNullOrEmpty(cityModel.airportCode) && !isNullOrEmpty(cityModel.airportName)) {
            return cityModel.airportName;
        }
        return cityModel.cityName;
    }

    /** The same for a city of the flight database. */
    public static String getDisplayName(FlightCityModel cityModel) {
        if (cityModel == null) {
            return "";
        }
        if (!isNullOrEmpty(cityModel.airportCode) && !isNullOrEmpty(cityModel.airportName)) {
            return cityModel.airportName;
        }
        return cityModel.cityName;
    }

    /** Days from the departure date to the arrival date (dates start yyyyMMdd); 0 when either is unknown. */
    public static int getCrossDays(String departDate, String arriveDate) {
        if (isNullOrEmpty(departDate) || isNullOrEmpty(arriveDate) || departDate.length() < 8 || arriveDate.length() < 8) {
            return 0;
        }
        Calendar depart = DateUtil.getCalendarByDateStr(departDate.substring(0, 8));
        Calendar arrive = DateUtil.getCalendarByDateStr(arriveDate.substring(0, 8));
        if (depart == null || arrive == null) {
            return 0;
        }
        return (int) Math.round((arrive.getTimeInMillis() - depart.getTimeInMillis()) / (24d * 60 * 60 * 1000));
    }

    /** A push message is about a flight when its text names the flight number. */
    public static boolean isMessageOfFlight(PushMessageHistoryModel item, String flightNo, String date, String departAirportCode, String arriveAirportCode) {
        if (item == null || isNullOrEmpty(item.pushMessage) || isNullOrEmpty(flightNo)) {
            return false;
        }
        return item.pushMessage.toUpperCase().contains(flightNo.toUpperCase());
    }

    /** Unread push messages of the followed flight. */
    public static int getUnreadMessageCount(AttentionFlightViewModel attentionModel) {
        int count = 0;
        if (attentionModel != null) {
            for (PushMessageHistoryModel item : attentionModel.getPushMessageList()) {
                if (!item.isRead) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Marks the messages read and takes them off the unread counts. */
    public static void updateReadState(ArrayList<PushMessageHistoryModel> pushMessages) {
        if (pushMessages == null) {
            return;
        }
        UnReadInfoViewModel unReadInfo = SessionCache.getInstance().getUnReadInfoViewModel();
        for (PushMessageHistoryModel item : pushMessages) {
            if (!item.isRead) {
                item.isRead = true;
                if (unReadInfo != null) {
                    unReadInfo.unReadMsgTotalNum = Math.max(0, unReadInfo.unReadMsgTotalNum - 1);
                    unReadInfo.unReadFlightBoardNum = Math.max(0, unReadInfo.unReadFlightBoardNum - 1);
                }
            }
        }
    }
}

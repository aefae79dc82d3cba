package ctrip.android.flight.view.showboard;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;

import java.util.ArrayList;

/**
 * The status words of the flight-status board (the words of ShowBoardDetailViewHelpV2) and the
 * followed flight a push message asks to open.
 */
public class FlightDynamicStatusHelper {

    public static final String STATE_PLANNED = "正常";
    public static final String STATE_IN_FLIGHT = "起飞";
    public static final String STATE_ARRIVED = "到达";
    public static final String STATE_DELAYED = "延误";
    public static final String STATE_CANCELLED = "取消";
    public static final String STATE_DIVERTED = "备降";
    public static final String STATE_RETURNED = "返航";
    public static final String STATE_TERMINATED = "失事";
    public static final String STATE_ABNORMAL = "失联";
    public static final String STATE_IRREGULAR = "未知";

    public static final String STATUS_ARRIVED = STATE_ARRIVED;
    public static final String STATUS_CANCELED = STATE_CANCELLED;
    public static final String STATUS_DIVERTED = STATE_DIVERTED;
    public static final String STATUS_RETURNED = STATE_RETURNED;

    public static final String ARRIVED_STATUS = STATE_ARRIVED;
    /** The states shown as not normal. */
    public static final String ABNORMAL_STATUS_1 = STATE_DELAYED;
    public static final String ABNORMAL_STATUS_2 = STATE_CANCELLED;
    public static final String ABNORMAL_STATUS_3 = STATE_DIVERTED;
    public static final String ABNORMAL_STATUS_4 = STATE_RETURNED;
    public static final String ABNORMAL_STATUS_5 = STATE_TERMINATED;
    public static final String ABNORMAL_STATUS_6 = STATE_ABNORMAL;
    public static final String ABNORMAL_STATUS_7 = STATE_IRREGULAR;

    private static FlightDynamicStatusHelper instance;

    /** The followed flight a push message asks to open (its key, the message key, the flight). */
    public String pendingFlightKey;
    public String pendingContentKey = "";
    public AttentionFlightViewModel pendingFlightModel;

    public static FlightDynamicStatusHelper getInstance() {
        if (instance == null) {
            instance = new FlightDynamicStatusHelper();
        }
        return instance;
    }

    /** The state of the flight-status entry on the service-entry page: its unread push messages. */
    public int getStatus() {
        return getUnreadCount();
    }

    /** Unread status-board push messages. */
    public int getUnreadCount() {
        UnReadInfoViewModel unReadInfo = SessionCache.getInstance().getUnReadInfoViewModel();
        return unReadInfo == null ? 0 : unReadInfo.unReadFlightBoardNum;
    }

    /** The weather icon of a weather code (see ShowBoardDetailViewHelpV2); 0 (no icon) for an unknown code. */
    public int getWeatherIcon(int weather) {
        int[] icons = ShowBoardDetailViewHelpV2.getInstance().WEATHER_RES_IDS;
        return weather >= 0 && weather < icons.length && icons[weather] != -1 ? icons[weather] : 0;
    }

    /** The board messages shown are marked read in the local message list of the followed flights. */
    public void markMessagesRead(ArrayList<PushMessageHistoryModel> messages) {
        if (messages == null) {
            return;
        }
        for (PushMessageHistoryModel message : messages) {
            FlightDBUtils.focusMessageListUpdateToReadByMessage(message.pushMessage);
        }
    }
}

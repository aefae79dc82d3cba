/*
 * Lazily created singleton for the list page that hands a detail search to
 * FlightDynamicSearchSender, passing the cache bean and the selected flight through as given.
 */
package ctrip.android.flight.sender.board.sender;

import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.model.FlightDynamicInfoViewModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

/** Sender of the status-board list page: opens the detail of a flight of the list. */
public class FlightDynamicListSender extends Sender {
    private static FlightDynamicListSender instance;

    /**
     * The constructor is private, so getInstance is the only way to get the shared instance.
     */
    private FlightDynamicListSender() {
    }

    public static FlightDynamicListSender getInstance() {
        if (instance == null) {
            instance = new FlightDynamicListSender();
        }
        return instance;
    }

    /**
     * This does no work of its own and returns whatever the search sender's method returns.
     */
    public SenderResultModel sendFlightDynamicDetailSearchWithFlightDynamicListCacheBean(
            FlightDynamicDetailCacheBean cacheBean, FlightDynamicInfoViewModel selectedFlightDynamicInfo) {
        return FlightDynamicSearchSender.getInstance().sendFlightDynamicDetailSearchWithFlightDynamicSearchCacheBean(
                cacheBean, selectedFlightDynamicInfo);
    }
}

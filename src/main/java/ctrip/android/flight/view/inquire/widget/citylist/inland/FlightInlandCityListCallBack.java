package ctrip.android.flight.view.inquire.widget.citylist.inland;

/**
 * 附近机场查询（FlightCommonSender.sendNearAirportService）的结果回调
 */
public class FlightInlandCityListCallBack {

    /**
     * @param nearAirportExists 是否查到附近机场
     */
    public void onNearAirportResult(boolean nearAirportExists) {
    }
}

/*
 * Holds the inland query options and, as a city list callback itself, passes the near-airport
 * result on to the wrapped callBack.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

/**
 * 国内城市查询的选项：是否过滤境外城市、最多选几个城市；附近机场查询时兼作结果回调，结果转给 callBack（可为空）
 */
public class InlandCityOptions extends FlightInlandCityListCallBack {

    public boolean isFilterGlobal;
    public int maxSelectCount;
    public FlightInlandCityListCallBack callBack;

    public InlandCityOptions(boolean isFilterGlobal, int maxSelectCount, FlightInlandCityListCallBack callBack) {
        this.isFilterGlobal = isFilterGlobal;
        this.maxSelectCount = maxSelectCount;
        this.callBack = callBack;
    }

    @Override
    public void onNearAirportResult(boolean nearAirportExists) {
        // A null callBack is allowed; the result is then dropped.
        if (callBack != null) {
            callBack.onNearAirportResult(nearAirportExists);
        }
    }
}

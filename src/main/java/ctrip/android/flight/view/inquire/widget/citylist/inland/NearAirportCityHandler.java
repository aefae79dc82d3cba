/*
 * Stores the near-airport result so it can be read later through hasLegalNearCity(); it reads
 * false until a result arrives.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

/**
 * 请求的附近城市信息：记下附近机场查询是否查到了机场
 */
public class NearAirportCityHandler extends FlightInlandCityListCallBack {

    private boolean hasLegalNearCity = false;

    @Override
    public void onNearAirportResult(boolean nearAirportExists) {
        hasLegalNearCity = nearAirportExists;
    }

    public boolean hasLegalNearCity() {
        return hasLegalNearCity;
    }
}

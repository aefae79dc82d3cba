/*
 * Declares the callbacks the inland city list's cards and index bar use to reach the fragment:
 * location permission checks with or without a time limit, index updates and picks, adding or
 * removing a picked city, and closing the page.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import ctrip.android.flight.model.city.FlightCityModel;

/**
 * 国内城市列表页：定位/历史、热门、索引卡片和侧边索引条通过它回调城市列表Fragment
 */
public interface InlandCityMediator extends InlandCityListConfig {

    void checkLocationPermissionNoTimeRestrict();

    void checkLocationPermissionWithTimeRestrict();

    void updateLocation(FlightCityModel cityModel);

    void updateIndex();

    void onIndexSelected(String key);

    boolean delOneCity(FlightCityModel cityModel);

    boolean addOneCity(FlightCityModel cityModel);

    void closeCityActivity();

    boolean isCalledFromRN();

    FlightCityModel getCurrentLocationModel();
}

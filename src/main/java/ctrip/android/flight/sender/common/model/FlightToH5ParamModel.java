/*
 * Flight parameters passed to an H5 page: departure and arrival city models, flight number, and
 * arrival and departure time strings. All of them start null.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;

public class FlightToH5ParamModel extends ViewModel {
    //出发城市
    public FlightCityModel departCityModel;
    //到达城市
    public FlightCityModel arriveCityModel;
    //航班号
    public String flightNo;

    public String arriveDateTime;

    public String departDateTime;


}

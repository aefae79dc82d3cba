/*
 * Request data for a low-price subscription query: departure and arrival cities, created non-null,
 * and a departure date string.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;

/**
 * 低价订阅查询的请求模型
 */
public class FlightLowSubRequestModel extends ViewModel {
    public FlightCityModel departCity = new FlightCityModel();
    public FlightCityModel arriveCity = new FlightCityModel();
    public String departDate = "";
}

/*
 * A plain holder with no logic. isNeedDisplay starts false, and AttentionFlightViewModel keeps one
 * such model for takeoff and one for landing.
 */
package ctrip.android.flight.sender.board.model;

import ctrip.business.ViewModel;

/** 起飞或到达时两地的当地时间（跨时区航班才显示） */
public class TimeZoneViewModel extends ViewModel {
    public boolean isNeedDisplay = false;
    public String departureCityName = "";
    public String departureDate4Display = "";
    public String departureTime4Display = "";
    public String arrivalCityName = "";
    public String arrivalDate4Display = "";
    public String arrivalTime4Display = "";
}

/*
 * Carries the display data for one flight segment: airline, flight number, aircraft, departure and
 * arrival airports, cities, terminals and times, plus delay, comfort and shared-flight state.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.ViewModel;

public class FlightListSegmentViewModel extends ViewModel {

    public int indexNo = 0;
    public String airlineCode = "";
    public String departAirPortCode = "";
    public String arrivalAirPortCode = "";
    public String departCityCode = "";
    public String arrivalCityCode = "";
    public String craftType = "";
    public String departDateTime = "";
    public String departTime = "";
    public String arrivalDateTime = "";
    public String arrivalTime = "";
    public String departTeminal = "";
    public String arrivalTeminal = "";
    public String flightNo = "";
    public String craftTypeForDisplay = "";
    /**
     * Unlike the other strings this field has no initializer, so it starts null and readers must
     * allow for that.
     */
    public String airlineLogoUrl;
    public String delayStatus = "";
    public String comfortLevel = "";
    public boolean isShared = false;
    public String airlineName = "";
}

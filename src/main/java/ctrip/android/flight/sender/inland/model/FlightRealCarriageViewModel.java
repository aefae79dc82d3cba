/*
 * Holds a logo image source and a flight name, both defaulting to empty strings.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class FlightRealCarriageViewModel extends ViewModel {
    public String Logo = "";
    public String FltName = "";
}

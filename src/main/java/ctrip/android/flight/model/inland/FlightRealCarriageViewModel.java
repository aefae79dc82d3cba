/*
 * Holds the Logo and FltName strings, both empty by default.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.ViewModel;

public class FlightRealCarriageViewModel extends ViewModel {
    public String Logo = "";
    public String FltName = "";

}

/*
 * Holds a button label and an integer buttonDirect, which default to empty and 0.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

public class FlightActionButtonInfoModel extends ViewModel {
    public String buttonName = "";
    public int buttonDirect = 0;
}

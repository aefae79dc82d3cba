/*
 * DISPLAY_TYPE and ADDING_TYPE name the two ways the passenger list can be shown.
 */
package ctrip.android.flight.view.inland.fragment;

public enum PassengerListDisplayType {
    DISPLAY_TYPE, ADDING_TYPE
}

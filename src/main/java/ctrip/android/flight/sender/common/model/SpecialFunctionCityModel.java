/*
 * City-list entry with a display label and an integer type code; MORE_BTN is 1.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.model.city.CityModelForFlightCityList;

public class SpecialFunctionCityModel extends CityModelForFlightCityList {
    public static final int MORE_BTN = 1;
    public String label;
    public int type;
}

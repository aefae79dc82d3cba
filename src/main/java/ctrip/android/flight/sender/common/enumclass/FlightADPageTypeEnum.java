/*
 * Numeric page-type codes for ad placements, read through getValue. The codes are fixed and have
 * gaps, so ordinal() cannot stand in for a value.
 */
package ctrip.android.flight.sender.common.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightADPageTypeEnum implements IEnum {
    FLIGHT_DEFAULT(0),
    FLIGHT_INQUIRE_PAGE(1),
    FLIGHT_INLAND_RESULT(2),
    FLIGHT_GLOBAL_RESULT(3),
    FLIGHT_INLAND_DYNAMIC(6),
    FLIGHT_GLOBAL_DYNAMIC(7),
    FLIGHT_AIRPORT_GUIDE(8),
    FLIGHT_INLAND_GO_LIST(11),
    FLIGHT_INLAND_MIDDLE(13),
    FLIGHT_INLAND_ORDER(14),
    FLIGHT_GLOBAL_GO_LIST(15),
    FLIGHT_SERVICES_ENTRY(19),
    FLIGHT_INQUIRE_PAGE_B(20),
    FLIGHT_ORDER_RESULT_TIPS(22),
    FLIGHT_ORDER_RESULT_BANNER(23),
    FLIGHT_ORDER_RESULT_FLOW(24),
    FLIGHT_ORDER_RESULT_CAR(27),

    FLIGHT_HOME_GIFT(31),
    FLIGHT_EMERGENCY_AND_USER_LEVEL(32);

    private int value;

    FlightADPageTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Each enum constant is a single shared instance, so setValue changes the code for every user
     * of that constant in the process.
     */
    public void setValue(int v) {
        this.value = v;
    }
}

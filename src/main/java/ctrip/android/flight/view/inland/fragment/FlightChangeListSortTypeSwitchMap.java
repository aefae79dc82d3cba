/*
 * Maps each flight sort type, indexed by its enum ordinal, to a fixed case number from 1 to 6 for
 * time, price and comfort, each up and down. Any constant not listed keeps 0.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;

class FlightChangeListSortTypeSwitchMap {
    static final int[] FLIGHT_SORT_TYPE_CASES = new int[FlightSortTypeEnum.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time leaves
        // only that slot at 0 instead of failing class initialization.
        try {
            FLIGHT_SORT_TYPE_CASES[FlightSortTypeEnum.FLIGHT_TIME_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FLIGHT_SORT_TYPE_CASES[FlightSortTypeEnum.FLIGHT_TIME_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FLIGHT_SORT_TYPE_CASES[FlightSortTypeEnum.FLIGHT_PRICE_UP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            FLIGHT_SORT_TYPE_CASES[FlightSortTypeEnum.FLIGHT_PRICE_DOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            FLIGHT_SORT_TYPE_CASES[FlightSortTypeEnum.FLIGHT_COMFORT_UP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            FLIGHT_SORT_TYPE_CASES[FlightSortTypeEnum.FLIGHT_COMFORT_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}

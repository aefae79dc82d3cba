/*
 * Declares two nested enums: one lists the ways the city page can close, such as clicks, buttons,
 * scrolling or the hot list, and one lists four trace areas.
 */
package ctrip.android.flight.view.inquire.widget.citylist

interface FlightCityPageGeneralInfo {
    enum class CloseTypeEnum {
        NULL,
        FROM_SINGLE_CLICK,
        FROM_POI_CLICK,
        FROM_MULTI_CLICK,
        FROM_CLOSE_BUTTON,
        FROM_BLANK_CLICK,
        FROM_BACK_CLICK,
        FROM_CLICK_TRIP_TYPE,
        FROM_CLICK_CITY_CHANGE,
        FROM_CLICK_PRE_MULTI_TRIP,
        FROM_SCROLL_SEREEN,
        FROM_CALENDAR_CLICK,
        FROM_MULTI_DELETE_ONE,
        HOT_LIST
    }

    enum class TraceAreaType {
        History, Hot, Letter, Country
    }
}

/*
 * Holds the string names of the flight cache beans and two inquiry keys, and builds the list of
 * bean names that getSaveRecordCachebeanList returns. The values are the strings used, so they
 * must match exactly, including the upper-case value for the order confirm bean.
 */
package ctrip.android.flight.util;

import java.util.ArrayList;

public class SaveRecordConstant {
    public static final String CACHEBEAN_NULL = "NullCacheBean";

    public static final String CACHEBEAN_CONTACT = "ContactCacheBean";
    public static final String CACHEBEAN_INVOICE = "InvoiceCacheBean";

    public static final String CACHEBEAN_AIRPORT_INFO = "AirportInfoCacheBean";

    public static final String CACHEBEAN_FLIGHT_ORDER = "FlightOrderCacheBean";
    public static final String CACHEBEAN_FLIGHT_ORDER_CONFIRM = "FLIGHT_ORDER_CONFIRM_CACHEBEAN";
    public static final String CACHEBEAN_LIST_BASE_SENDER = "FlightListBaseSender";
    //自助退改 - 查询结果的缓存bean
    public static final String CACHEBEAN_SELF_SERVICES_ENTRY = "FlightSelfServicesEntryCacheBean";
    public static final String CACHEBEAN_FLIGHT_INTL_ORDER = "IntFlightOrderCacheBean";
    public static final String CACHEBEAN_USE_CAR_ADDRESS = "FlightUseCarAddressCacheBean";
    public static final String CACHEBEAN_DETAIL_BASE = "FlightDetailBaseCacheBean";
    public static final String CACHEBEAN_INQUIRE = "FlightInquireCacheBean";
    public static final String CACHEBEAN_CHANGE_FILL = "FlightChangeFillCacheBean";
    public static final String CACHEBEAN_INTL_DETAIL_SEARCH = "IntlFlightDetailSearchCacheBean";

    /**
     * These keys are not cache bean names and do not appear in the list.
     */
    public static final String KEY_INQUIRE_DEPART_CITY = "lastDepartCity";
    public static final String KEY_INQUIRE_ARRIVE_CITY = "lastArriveCity";

    /**
     * Each call returns a new ArrayList, so a caller can change it without affecting others. It
     * holds all fourteen CACHEBEAN_ constants once each, in the order added, with CACHEBEAN_NULL
     * last.
     */
    public static ArrayList<String> getSaveRecordCachebeanList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(CACHEBEAN_FLIGHT_ORDER_CONFIRM);
        list.add(CACHEBEAN_FLIGHT_ORDER);
        list.add(CACHEBEAN_AIRPORT_INFO);
        list.add(CACHEBEAN_FLIGHT_INTL_ORDER);
        list.add(CACHEBEAN_USE_CAR_ADDRESS);
        list.add(CACHEBEAN_DETAIL_BASE);
        list.add(CACHEBEAN_INQUIRE);
        list.add(CACHEBEAN_INTL_DETAIL_SEARCH);
        list.add(CACHEBEAN_LIST_BASE_SENDER);
        list.add(CACHEBEAN_SELF_SERVICES_ENTRY);
        list.add(CACHEBEAN_CHANGE_FILL);
        list.add(CACHEBEAN_CONTACT);
        list.add(CACHEBEAN_INVOICE);

        list.add(CACHEBEAN_NULL);

        return list;
    }
}

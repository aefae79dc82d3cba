/*
 * Holds string keys for saved user choices: last sort type, price display mode and package
 * settings, cache-bean names, and the last cached or searched domestic one-way cities and date.
 * Only getSaveRecordCachebeanList has behaviour. It gathers fifteen of the cache-bean names into a
 * list and leaves out the two flight-list bean keys and every non-bean key. Lookups match on the
 * string values, so changing a value changes which entry a key points to, even though the constant
 * name stays the same.
 */
package ctrip.android.flight.constants;

import java.util.ArrayList;

/**
 * Every member is static, so the class keeps no instance state and creating an instance adds
 * nothing.
 */
public class SaveRecordConstant {
    /**
     * Kept as the string "5" rather than a number, so code that checks against it has to compare
     * strings, not ints.
     */
    public static final String DEFAULT_TRAVEL_PACKAGE_SELECT = "5";

    public static final String LAST_INLAND_FLIGHT_SORT_TYPE = "lastInlandFlightSortType";
    /**
     * The stored value ends in "ForOJ" while the constant name says ForRecommendRound; lookups use
     * the value, so keep it exactly as written.
     */
    public static final String LAST_INLAND_FLIGHT_SORT_TYPE_FOR_RECOMMEND_ROUND = "lastInlandFlightSortTypeForOJ";
    public static final String LAST_INTL_FLIGHT_LIST_PRICE_DISPLAY_MODE = "lastIntlFlightListPriceDisplayType";
    public static final String LAST_INLAND_FILTER_CLASS_INDEX_FOR_RECOMMEND_ROUND = "lastFilterClassSimpleIndexForRecommendRound";
    public static final String LAST_PACKAGE_SWITCH = "lastPackageSwitch";
    public static final String LAST_PACKAGE_SAVE_TIME = "lastPackageSaveTime";

    public final static String CACHEBEAN_FLIGHT_ORDER = "FlightOrderCacheBean";
    public final static String CACHEBEAN_FLIGHT_ORDER_CONFIRM = "FLIGHT_ORDER_CONFIRM_CACHEBEAN";
    public final static String CACHEBEAN_FLIGHT_INTL_ORDER = "IntFlightOrderCacheBean";
    public final static String CACHEBEAN_DETAIL_BASE = "FlightDetailBaseCacheBean";
    public final static String CACHEBEAN_LIST_BASE_SENDER = "FlightListBaseSender";
    public final static String CACHEBEAN_INQUIRE = "FlightInquireCacheBean";
    public static final String CACHEBEAN_INTL_DETAIL_SEARCH = "IntlFlightDetailSearchCacheBean";
    public final static String CACHEBEAN_AIRPORT_INFO = "AirportInfoCacheBean";
    public final static String CACHEBEAN_SELF_SERVICES_ENTRY = "FlightSelfServicesEntryCacheBean";
    public final static String CACHEBEAN_CHANGE_FILL = "FlightChangeFillCacheBean";
    public static final String CACHEBEAN_USE_CAR_ADDRESS = "FlightUseCarAddressCacheBean";
    public static final String CACHEBEAN_CONTACT = "ContactCacheBean";
    public static final String CACHEBEAN_INVOICE = "InvoiceCacheBean";
    public static final String CACHEBEAN_NULL = "NullCacheBean";
    public static final String CACHEBEAN_CITY_LIST = "CityListCacheBean";

    /**
     * This key and INTL_FLIGHT_LIST_CACHEBEAN use a lower-case style, and neither is in the list
     * built by getSaveRecordCachebeanList.
     */
    public final static String INLAND_FLIGHT_LIST_CACHEBEAN = "inlandFlightListCacheBean";
    public static final String INTL_FLIGHT_LIST_CACHEBEAN = "intlFlightListCacheBean";


    /**
     * Builds a new ArrayList on each call, so a caller can add or remove entries without affecting
     * other callers. It holds fifteen distinct keys in the order added, starting with the
     * order-confirm bean.
     */
    public static ArrayList<String> getSaveRecordCachebeanList(){
        ArrayList<String> cacheBeanKeys = new ArrayList<>();
        cacheBeanKeys.add(CACHEBEAN_FLIGHT_ORDER_CONFIRM);
        cacheBeanKeys.add(CACHEBEAN_FLIGHT_ORDER);
        cacheBeanKeys.add(CACHEBEAN_AIRPORT_INFO);
        cacheBeanKeys.add(CACHEBEAN_FLIGHT_INTL_ORDER);
        cacheBeanKeys.add(CACHEBEAN_USE_CAR_ADDRESS);
        cacheBeanKeys.add(CACHEBEAN_DETAIL_BASE);
        cacheBeanKeys.add(CACHEBEAN_INQUIRE);
        cacheBeanKeys.add(CACHEBEAN_INTL_DETAIL_SEARCH);
        cacheBeanKeys.add(CACHEBEAN_LIST_BASE_SENDER);
        cacheBeanKeys.add(CACHEBEAN_SELF_SERVICES_ENTRY);
        cacheBeanKeys.add(CACHEBEAN_CHANGE_FILL);
        cacheBeanKeys.add(CACHEBEAN_CONTACT);
        cacheBeanKeys.add(CACHEBEAN_INVOICE);
        // NullCacheBean is added like any other bean, so code that walks this list gets it as an
        // ordinary key.
        cacheBeanKeys.add(CACHEBEAN_NULL);
        cacheBeanKeys.add(CACHEBEAN_CITY_LIST);
        return cacheBeanKeys;
    }

    /**
     * 最后一次发生数据缓存的国内OW最低价出发城市
     */
    public static final String KEY_FARE_DEPART_CITY = "fareDepartCity";
    /**
     * 最后一次发生数据缓存的国内OW最低价到达城市
     */
    public static final String KEY_FARE_ARRIVAL_CITY = "fareArrivalCity";
    /**
     * 最后一次发生数据缓存的国内OW最低价出发日期
     */
    public static final String KEY_FARE_DEPART_DATE = "fareDepartDate";
    /**
     * 国内OW最后一次搜索到达城市
     */
    public static final String KEY_INQUIRE_ARRIVE_CITY = "lastArriveCity";

    /**
     * Has no description, unlike its neighbours; its value "lastArriveArea" is a key separate from
     * "lastArriveCity".
     */
    public static final String KEY_INQUIRE_ARRIVE_AREA = "lastArriveArea";
    /**
     * 国内OW最后一次搜索出发城市
     */
    public static final String KEY_INQUIRE_DEPART_CITY = "lastDepartCity";
}

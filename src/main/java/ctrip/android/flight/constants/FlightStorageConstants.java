/*
 * Holds the string names used to store flight data by domain and key, where each domain string
 * groups related entries and each key string names one entry within a domain. Domains are listed
 * first. The keys follow, loosely in the same order, so a domain such as
 * DOMAIN_RN_FLIGHT_LAYER_STORAGE pairs with the KEY_RN_FLIGHT_LAYER_* keys further down. Only the
 * names are defined here; writing and reading happen elsewhere.
 */
package ctrip.android.flight.constants;

/**
 * flight数据存储的Key与MapFactory-Domain
 */
public class FlightStorageConstants {
    /**
     * H5 Domain
     */
    public static final String DOMAIN_H5_INT_TRAVEL_DOC = "flight_h5_domain_int_travel_doc";

    /**
     * RN Domain
     */
    public static final String DOMAIN_RN_COUPON = "flight_rn_domain_flight_coupon";
    /**
     * These three domain values, and the two at 43 and 44, drop the flight_rn_ prefix that most
     * other domains carry, so a prefix match would not cover every flight domain.
     */
    public static final String DOMAIN_RN_USE_CAR = "domain_rn_use_car";
    public static final String DOMAIN_RN_VIP_LOUNGE = "domain_rn_vip_lounge";
    public static final String DOMAIN_RN_FLIGHT_HOTEL = "flight_rn_domain_hotel";
    public static final String DOMAIN_RN_DELIVERY_ADDRESS = "flight_rn_domain_delivery_address";
    public static final String DOMAIN_RN_INLAND_X_CONFIRM = "flight_rn_domain_inland_x_confirm";
    public static final String DOMAIN_RN_INTL_CONFIRM = "flight_rn_domain_intl_confirm";
    public static final String DOMAIN_RN_INTL_X_INSURANCE = "flight_rn_domain_intl_x_insurance";
    public static final String DOMAIN_RN_MIDDLE_COUPON_PACKAGE = "flight_rn_domain_middle_coupon_package";
    public static final String DOMAIN_RN_FLIGHT_MEMBER_RIGHTS = "domain_rn_flight_member_rights";

    /**
     * Unlike the one-domain-one-key pairs above, each of these two domains has several keys below,
     * at 67 to 69 and 71 to 72.
     */
    public static final String DOMAIN_RN_FLIGHT_LAYER_STORAGE = "domain_rn_flight_layer_storage";
    public static final String DOMAIN_RN_FLIGHT_ASSISTANT = "domain_rn_flight_assistant";



    /* ============================ 对应上述Domain的Key ============================ */
    public static final String KEY_DOMAIN_H5_INT_TRAVEL_DOC = "flight_h5_key_int_travel_doc_response";

    /**
     * RN Key
     */
    public static final String KEY_RN_COUPON_INIT_DATA = "flight_rn_key_flight_coupon_init_data";
    /**
     * This key and the next one use the key_ prefix, not the flight_rn_key_ prefix that most keys
     * around them use.
     */
    public static final String KEY_DOMAIN_RN_VIP_LOUNGE_RESULT = "key_domain_rn_vip_lounge_result";
    public static final String KEY_RN_USE_CAR_APP_DATA = "key_rn_use_car_app_data";
    public static final String KEY_RN_FLIGHT_HOTEL_INIT_DATA = "flight_rn_key_hotel_init_data";
    public static final String KEY_RN_DELIVERY_ADDRESS_INIT_DATA = "flight_rn_key_delivery_address_init_data";
    public static final String KEY_DOMAIN_RN_INLAND_X_CONFIRM_INIT_DATA = "flight_rn_key_inland_x_confirm_init_data";
    public static final String KEY_RN_INTL_CONFIRM_INIT_DATA = "flight_rn_key_intl_confirm_init_data";
    public static final String KEY_RN_INTL_X_INSURANCE_INIT_DATA = "flight_rn_key_intl_x_insurance_init_data";
    public static final String KEY_RN_MIDDLE_COUPON_PACKAGE_CELL_INIT_DATA = "flight_rn_key_middle_coupon_package_cell_init_data";
    public static final String KEY_RN_MIDDLE_COUPON_PACKAGE_DETAIL_INIT_DATA = "flight_rn_key_middle_coupon_package_desc_init_data";
    /**
     * These two values are digit strings, not descriptive names, so any change must keep the exact
     * string the stored data was written under.
     */
    public static final String KEY_RN_FLIGHT_MEMBER_RIGHTS_INTERESTS_DATA = "13016801";
    public static final String KEY_RN_FLIGHT_MEMBER_RIGHTS_X_PACKAGE_DATA = "10400202";

    /**
     * These three keys belong under DOMAIN_RN_FLIGHT_LAYER_STORAGE, and they split into inland and
     * global entries.
     */
    public static final String KEY_RN_FLIGHT_LAYER_INLAND_POLICY_INFO = "key_rn_flight_layer_inland_policy_info";
    public static final String KEY_RN_FLIGHT_LAYER_GLOBAL_REFUND_RESPONSE = "key_rn_flight_layer_global_refund_response";
    public static final String KEY_RN_FLIGHT_LAYER_GLOBAL_SHUTTLE_INFO = "key_rn_flight_layer_global_shuttle_info";

    /**
     * These keys belong under DOMAIN_RN_FLIGHT_ASSISTANT, with separate entries for domestic and
     * international city data.
     */
    public static final String KEY_RN_FLIGHT_ASSISTANT_CITY_INFO = "key_rn_flight_assistant_city_info";
    public static final String KEY_RN_FLIGHT_ASSISTANT_INTL_CITY_INFO = "key_rn_flight_assistant_intl_city_info";
}

/*
 * Keeps one private SharedPreferences file named flight_config behind a lazily created singleton,
 * and offers typed get and put calls plus string key constants for flight-page flags and counters.
 * The preferences object is fetched from the application context on the first getPrefs call and
 * reused after that. Each put method calls getPrefs first while the field is still null, so it can
 * then use the field directly. Every write goes through commit, so it is stored synchronously
 * before the call returns. Reads fall back to 0 for ints, to an empty string for strings, and to
 * the caller's default for booleans.
 */
package ctrip.android.flight.data.file;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.base.component.CtripBaseApplication;

public class FlightShareprefUtil {

    /**
     * Holder idiom: the JVM initialises this nested class, and so creates the single instance,
     * only when getIns first reads it. Class initialisation runs once, so the instance is created
     * once across threads.
     */
    private static class InstanceHolder {
        private static final FlightShareprefUtil instance = new FlightShareprefUtil();
    }

    private FlightShareprefUtil() {
    }

    public static FlightShareprefUtil getIns() {
        return InstanceHolder.instance;
    }

    private SharedPreferences prefs;

    /**
     * The first call opens the file in private mode through the application instance. Later calls
     * return the stored object without a new lookup.
     */
    public SharedPreferences getPrefs() {
        if (null == prefs) {
            prefs = CtripBaseApplication.getInstance().getSharedPreferences("flight_config", Context.MODE_PRIVATE);

        }
        return prefs;
    }

    public int getInt(String key) {
        // A missing key reads as 0, so callers cannot tell an unset counter from a stored zero.
        return getPrefs().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        if (null == prefs) {
            getPrefs();
        }
        // commit writes synchronously on the calling thread rather than in the background.
        prefs.edit().putInt(key, value).commit();
    }

    public String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public void putString(String key, String value) {
        if (null == prefs) {
            getPrefs();
        }
        prefs.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);

    }

    public void putBoolean(String key, boolean value) {
        if (null == prefs) {
            getPrefs();
        }
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Picks the typed setter from cls and accepts both primitive and boxed class objects; for
     * example, put("k", 3, int.class) stores an int. Any other class writes nothing. A value whose
     * runtime type differs from cls throws ClassCastException at the cast.
     */
    public void put(String key, Object value, Class<?> cls) {
        if (null == prefs) {
            getPrefs();
        }
        if (cls == Boolean.class || cls == boolean.class) {
            prefs.edit().putBoolean(key, (Boolean) value).commit();
        } else if (cls == String.class) {
            prefs.edit().putString(key, (String) value).commit();
        } else if (cls == int.class || cls == Integer.class) {
            prefs.edit().putInt(key, (Integer) value).commit();
        }
    }


//----------------keys---------------

    public static final String KEY_REPLACE_DB_VERSION = "key_replace_db_version";

    public static final String resetClassKey = "key_had_reset_class";


    public static final String KEY_HAS_FLIGHT_RAIL_TIP = "key_has_flight_rail_tip";

    public static String KEY_INQUIRE_HINT_HAS_CLICKED = "key_inquire_hint_has_clicked";
    public static String KEY_LAST_INQUIRE_USE_CAR_HINT_CONTNET = "key_inquire_use_car_hint_contnet";
    public static String KEY_INQUIRE_ORDER_HINT_HAS_CLICKED = "key_inquire_order_hint_has_clicked";
    public static String KEY_LAST_INQUIRE_UNTRAVEL_ORDER_DATACHANGE = "key_inquire_untravel_order_datachange";
    public static String KEY_INQUIRE_TRAVEL_HINT_HAS_CLICKED = "key_inquire_travel_hint_has_clicked";
    public static String KEY_SHOW_GAOFAN_ANIMATION = "key_show_gaofan_animation";

    public static String KEY_FLIGHT_MID_TAB_SHOW_COUNT = "key_flight_mid_tab_show_count_";
    public static String KEY_FLIGHT_MID_TAB_ANIMATION_COUNT = "key_flight_mid_tab_animation_count_";

    public static String KEY_FLIGHT_MEMBER_TIP="key_flight_member_tip";
    public static String KEY_FLIGHT_MEDAL_TIP="key_flight_medal_tip";
    public static String KEY_FLIGHT_BIRTH_TIP="key_flight_birth_tip";
    public static String KEY_FLIGHT_ASSISTANT_NEW="key_flight_assistant_new";
    public static String KEY_FLIGHT_REIM_TYPE = "key_flight_reim_type";


    public static final String KEY_FLIGHT_USECAR_CONTACTOR = "key_flight_usecar_contactor";
    /** The poster of the inquire page's last marketing pop-up. */
    public static final String KEY_FLIGHT_INQUIRE_LAST_POSTERID = "key_flight_inquire_last_posterid";
    /** The pop status of the inquire page's buttons, by activity code (a JSON object). */
    public static final String KEY_INQUIRE_BTN_POP_SERVER = "key_inquire_btn_pop_server";
    public static final String KEY_FLIGHT_INTL_LIST_TAX_TOAST  ="key_flight_intl_list_tax_toast";
    public static final String KEY_FLIGHT_INTL_LIST_STU_TOAST  ="key_flight_intl_list_stu_toast";
    public static final String KEY_FLIGHT_INTL_INQUIRE_PASSENGER_REMINDER="key_flight_intl_inquire_passenger_reminder";
    public static final String KEY_FLIGHT_INTL_ORDER_BAGGAGE="key_flight_intl_order_baggage";

    public static final String KEY_HAS_FIRST_ORDER="key_has_first_order";
    public static final String KEY_FIRST_ORDER="key_first_order";

    public static final String KEY_HAS_ADD_REBATE_TIP="key_has_add_rebate_tip";
    public static final String KEY_HAS_FLIGHT_HUIXUAN_TIP="key_has_flight_huixuan_tip";

    public static final String KEY_INQUIRE_SHOWED_PURCHASE_ADVICE = "key_inquire_showed_purchase_advice";

    public static final String KEY_INQUIRE_STAY_NOTICE_SHOWED = "key_inquire_stay_notice_showed";
    public static final String KEY_INQUIRE_JUMP_OUT_FLAG = "key_inquire_jump_out_flag";
    public static final String KEY_FLIGHT_INQUIRE_CLOSE_NEWBIE_GUIDE = "key_flight_inquire_close_newbie_guide";
    public static final String KEY_CITY_PAGE_MULTI_TIPS_SHOWED = "key_city_page_multi_tips_showed";
    public static final String KEY_FLIGHT_COUNTRY_AREA_SEARCH_GUIDE = "key_flight_country_area_search_guide";

    /** Drops the key from the flight preferences. */
    public static void remove(String key) {
        // Static, so it works without calling getIns first. It reaches the file through the
        // singleton and commits the removal synchronously.
        getIns().getPrefs().edit().remove(key).commit();
    }
}

/*
 * Holds one lazily created wrapper around the private flight_config shared preferences, along with
 * the key names stored there. getIns creates the instance with double-checked locking, getPrefs
 * opens the preferences on first use, and put writes a value whose type is chosen by the class
 * argument.
 */
package ctrip.android.flight.view.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.base.logical.component.CtripBaseApplication;

public class FlightShareprefUtil {
    private SharedPreferences prefs;

    /**
     * Key names for entries in flight_config, used with put and getPrefs.
     */
    public static final String KEY_FIRST_ORDER = "key_first_order";
    public static final String KEY_HAS_FIRST_ORDER = "key_has_first_order";
    public static final String KEY_INQUIRE_ASSIST_TIP = "key_inquire_assist_tip";
    public static final String KEY_HAS_FLIGHT_HUIXUAN_TIP = "key_has_flight_huixuan_tip";
    public static final String KEY_HAS_ADD_REBATE_TIP = "key_has_add_rebate_tip";
    // 呼起火车票入口tip提示
    public static final String KEY_HAS_FLIGHT_RAIL_TIP = "key_has_flight_rail_tip";
    public static final String KEY_FLIGHT_INTL_LIST_TAX_TOAST = "key_flight_intl_list_tax_toast"; //机票钱显示了表（税）提示
    public static final String KEY_FLIGHT_INTL_LIST_STU_TOAST = "key_flight_intl_list_stu_toast"; //学生价提示
    public static final String KEY_FLIGHT_INTL_ORDER_BAGGAGE = "key_flight_intl_order_baggage";//国际行李餐食提示
    public static final String KEY_FLIGHT_USECAR_CONTACTOR = "key_flight_usecar_contactor"; //代人用车联系人模式
    public static final String KEY_FLIGHT_INTL_INQUIRE_PASSENGER_REMINDER = "key_flight_intl_inquire_passenger_reminder";//代人填写入住人提示
    public static final String KEY_SHOWED_NEW_PRICE_SUBSCRIPTION="key_showed_new_price_subscription";  //已经显示格外关注浮层

    private static FlightShareprefUtil instance;

    /**
     * The outer check skips the lock once the instance exists. The inner check, under the class
     * lock, stops two threads from each creating one.
     */
    public static FlightShareprefUtil getIns() {
        if (instance == null) {
            synchronized (FlightShareprefUtil.class) {
                if (instance == null) {
                    instance = new FlightShareprefUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the preferences from the application instance on the first call and reuses them on
     * later calls.
     */
    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = CtripBaseApplication.getInstance().getSharedPreferences("flight_config", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Writes keyValue under keyName with the type chosen by clazz and commits synchronously.
     * Primitive and boxed classes are treated alike, and any other class writes nothing. A null
     * keyValue with Boolean or Integer throws NullPointerException on unboxing, and a keyValue
     * that does not match clazz throws ClassCastException.
     */
    public void put(String keyName, Object keyValue, Class<?> clazz) {
        // put reads the prefs field directly, so it is loaded here first.
        if (prefs == null) {
            getPrefs();
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            boolean value = (Boolean)keyValue;
            
            prefs.edit().putBoolean(keyName, value).commit();
        } else if (clazz == String.class) {
            String value = (String)keyValue;
            
            prefs.edit().putString(keyName, value).commit();
        } else if (clazz == int.class || clazz == Integer.class) {
            int value = (Integer)keyValue;
            
            prefs.edit().putInt(keyName, value).commit();
        }
    }

}

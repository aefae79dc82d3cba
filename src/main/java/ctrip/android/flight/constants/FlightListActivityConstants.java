/*
 * String keys for flight list state flags, kept as shared constants.
 */
package ctrip.android.flight.constants;

public class FlightListActivityConstants {

    public static final String KEY_IS_CHANGE_CHILD_BABY = "KEY_IS_CHANGE_CHILD_BABY";
    public static final String KEY_IS_FROM_SOLD_OUT = "KEY_IS_FROM_SOLD_OUT";
    /**
     * The value is KEY_FILTER_REFRESH, spelled differently from the constant name. Code that
     * matches the key as a literal must use the value.
     */
    public static final String KEY_FILTER_FREFRESH = "KEY_FILTER_REFRESH";
    public static final String KEY_IS_SUPPORT_CHILD = "KEY_IS_SUPPORT_CHILD";
    public static final String KEY_IS_SUPPORT_BABY = "KEY_IS_SUPPORT_BABY";
    /**
     * 刷新搜索列表
     */
    public static final String KEY_ISNEED_REFRESH = "KEY_ISNEED_REFRESH";
}

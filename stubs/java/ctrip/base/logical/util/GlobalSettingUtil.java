// Stand-in for the host app's ctrip.base.logical.util.GlobalSettingUtil: app-wide settings kept in shared
// preferences.
package ctrip.base.logical.util;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.FoundationContextHolder;

public class GlobalSettingUtil {

    private static final GlobalSettingUtil instance = new GlobalSettingUtil();

    public static GlobalSettingUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return FoundationContextHolder.getContext().getSharedPreferences("ctrip_global_setting", Context.MODE_PRIVATE);
    }

    /** The setting's value, "" when unset. */
    public String getValue(String key) {
        return prefs().getString(key, "");
    }

    public void setValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}

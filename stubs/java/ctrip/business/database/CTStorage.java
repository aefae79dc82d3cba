// Stands in for the host's ctrip.business.database.CTStorage: the app's key-value storage, values kept by
// domain and key (one SharedPreferences file per domain) with an optional lifetime in seconds (-1 = none), or
// (set with isSecret/memOnly) an absolute expiry time in epoch millis; memOnly values live in memory only.
package ctrip.business.database;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.FoundationContextHolder;

import java.util.HashMap;
import java.util.Map;

public class CTStorage {
    private static final String EXPIRE = "#expire";
    private static CTStorage instance;
    private final Map<String, String> memory = new HashMap<String, String>();

    public static synchronized CTStorage getInstance() {
        if (instance == null) {
            instance = new CTStorage();
        }
        return instance;
    }

    private SharedPreferences prefs(String domain) {
        return FoundationContextHolder.getContext().getSharedPreferences("ctstorage_" + domain, Context.MODE_PRIVATE);
    }

    public boolean set(String domain, String key, String value, long timeoutSeconds) {
        long expire = timeoutSeconds > 0 ? System.currentTimeMillis() + timeoutSeconds * 1000 : -1;
        return prefs(domain).edit().putString(key, value).putLong(key + EXPIRE, expire).commit();
    }

    public boolean set(String domain, String key, String value, long expire, boolean isSecret, boolean memOnly) {
        if (memOnly) {
            synchronized (memory) {
                memory.put(domain + "/" + key, value);
            }
            return true;
        }
        return prefs(domain).edit().putString(key, value).putLong(key + EXPIRE, expire).commit();
    }

    public String get(String domain, String key, String defaultValue, boolean isSecret) {
        synchronized (memory) {
            if (memory.containsKey(domain + "/" + key)) {
                return memory.get(domain + "/" + key);
            }
        }
        return get(domain, key, defaultValue);
    }

    public void setAsync(String domain, String key, String value, long timeoutSeconds) {
        long expire = timeoutSeconds > 0 ? System.currentTimeMillis() + timeoutSeconds * 1000 : -1;
        prefs(domain).edit().putString(key, value).putLong(key + EXPIRE, expire).apply();
    }

    public String get(String domain, String key, String defaultValue) {
        SharedPreferences p = prefs(domain);
        long expire = p.getLong(key + EXPIRE, -1);
        if (expire > 0 && expire < System.currentTimeMillis()) {
            remove(domain, key);
            return defaultValue;
        }
        return p.getString(key, defaultValue);
    }

    public boolean remove(String domain, String key) {
        synchronized (memory) {
            memory.remove(domain + "/" + key);
        }
        return prefs(domain).edit().remove(key).remove(key + EXPIRE).commit();
    }
}

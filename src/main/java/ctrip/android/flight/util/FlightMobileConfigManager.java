/*
 * Keeps one lazily created shared instance that registers H5 web-view resource schemes taken from
 * the FlightWireless mobile config, and removes them again. addFlightSupportedSchemaUrl rebuilds
 * resCacheMap from the config and hands it to H5WebView. clearFlightSupportedSchemaUrl removes
 * whatever resCacheMap currently holds.
 */
package ctrip.android.flight.util;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.view.H5WebView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightMobileConfigManager {
    private static FlightMobileConfigManager instance = null;

    private HashMap<String, Object> mobileConfigMap = new HashMap<>();

    private HashMap<String, String> resCacheMap = new HashMap<String, String>();

    public static final String FLIGHT_PROMISE_1080 = "FlightPromisePictureAndroid1080";
    public static final String FLIGHT_PROMISE_720 = "FlightPromisePictureAndroid720";
    public static final String FLIGHT_PROMISE_480 = "FlightPromisePictureAndroid480";

    public static final String FLIGHT_ORDER_PROMISE_1080 = "FlightDetailPromisePictureAndroid1080";
    public static final String FLIGHT_ORDER_PROMISE_720 = "FlightDetailPromisePictureAndroid720";
    public static final String FLIGHT_ORDER_PROMISE_480 = "FlightDetailPromisePictureAndroid480";


    public static FlightMobileConfigManager getInstance() {
        if (instance == null) {
            instance = new FlightMobileConfigManager();
        }
        return instance;
    }

    public void addFlightSupportedSchemaUrl() {
        // A missing config category skips everything and leaves resCacheMap unchanged.
        CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("FlightWireless");
        if (ctripMobileConfigModel != null) {
            try {
                JSONObject contentJSON = new JSONObject(ctripMobileConfigModel.configContent);
                if (contentJSON != null) {
                    String enableValue = contentJSON.getString("enable_res_cache");
                    // The map is rebuilt only when enable_res_cache is the string "0"; any other
                    // value keeps the previous map. A missing key throws JSONException, which is
                    // caught below.
                    if ("0".equals(enableValue + "")) {
                        resCacheMap.clear();
                        String resCacheMapStr = contentJSON.getString("res_cache_map");
                        // res_cache_map is read as a string and parsed as JSON array text; each
                        // element needs key and value entries.
                        JSONArray listJSON = new JSONArray(resCacheMapStr);
                        JSONObject singleJSON;
                        int length = listJSON.length();
                        for (int i = 0; i < length; i++) {
                            singleJSON = listJSON.getJSONObject(i);
                            if (singleJSON != null) {
                                String key = singleJSON.getString("key");
                                String value = singleJSON.getString("value");
                                // A repeated key keeps the last value.
                                resCacheMap.put(key, value);
                            }
                        }
                        // Registration happens only after the whole array has parsed. A bad
                        // element aborts before this point, leaving resCacheMap partly filled but
                        // not registered.
                        H5WebView.addSupportedSchemes(resCacheMap);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void clearFlightSupportedSchemaUrl() {
        // Skips the call when nothing has been loaded.
        if(resCacheMap != null && resCacheMap.size() > 0){
            H5WebView.removeSupportedSchemes(resCacheMap);
        }
    }
}

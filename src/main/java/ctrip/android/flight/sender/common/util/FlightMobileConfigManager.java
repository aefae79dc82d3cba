/*
 * Lazily created singleton that reads the "FlightWireless" mobile config JSON.
 * addFlightSupportedSchemaUrl fills resCacheMap from that config and registers it with H5WebView.
 * clearFlightSupportedSchemaUrl removes the same map's entries, so it only has an effect after a
 * successful add. getHybirdSwitch reads a single boolean flag from the same config.
 */
package ctrip.android.flight.sender.common.util;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.view.H5WebView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightMobileConfigManager {
    public static final String FLIGHT_PROMISE_480 = "FlightPromisePictureAndroid480";
    public static final String FLIGHT_PROMISE_720 = "FlightPromisePictureAndroid720";
    public static final String FLIGHT_PROMISE_1080 = "FlightPromisePictureAndroid1080";
    //机票订单详情页底部服务保障
    public static final String FLIGHT_ORDER_PROMISE_480 = "FlightDetailPromisePictureAndroid480";
    public static final String FLIGHT_ORDER_PROMISE_720 = "FlightDetailPromisePictureAndroid720";
    public static final String FLIGHT_ORDER_PROMISE_1080 = "FlightDetailPromisePictureAndroid1080";

    private static FlightMobileConfigManager instance = null;
    private HashMap<String, Object> objectCache = new HashMap<>();
    /**
     * Key/value pairs taken from "res_cache_map", shared by the add and clear methods.
     */
    private HashMap<String, String> resCacheMap = new HashMap<>();

    public static FlightMobileConfigManager getInstance() {
        if (instance == null) {
            instance = new FlightMobileConfigManager();
        }
        return instance;
    }

    /**
     * 添加flight的支持的schemaUrl，以及对应的zipUrl
     */
    public void addFlightSupportedSchemaUrl() {
        CtripMobileConfigManager.CtripMobileConfigModel configItem = CtripMobileConfigManager.getMobileConfigModelByCategory("FlightWireless");
        if (configItem != null) {
            JSONObject configJson;
            try {
                configJson = new JSONObject(configItem.configContent);
                // Only the exact string "0" triggers loading. A missing "enable_res_cache" key
                // makes getString throw, which is caught below and leaves the map untouched.
                if (null != configJson && "0".equals(configJson.getString("enable_res_cache"))) {
                    // The map is emptied before refilling. If an array element then lacks "key" or
                    // "value", the map stays cleared or partly filled, and addSupportedSchemes is
                    // not called.
                    resCacheMap.clear();
                    // "res_cache_map" holds a JSON array encoded as a string, so it is parsed a
                    // second time.
                    String supportedSchemaUrl = configJson.getString("res_cache_map");
                    JSONArray arr = new JSONArray(supportedSchemaUrl);

                    int length = arr.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject json = arr.getJSONObject(i);
                        String key = json.getString("key");
                        String value = json.getString("value");
                        resCacheMap.put(key, value);
                    }
                    //添加flight的支持的schemaUrl，以及对应的zipUrl
                    H5WebView.addSupportedSchemes(resCacheMap);
                }


            } catch (JSONException e) {
                // JSON errors are only printed; no exception reaches the caller.
                e.printStackTrace();
            }


        }

    }

    /**
     * A switch of the FlightWireless config by its key; false when the config or the key is missing.
     */
    public boolean getHybirdSwitch(String key) {
        CtripMobileConfigManager.CtripMobileConfigModel configItem = CtripMobileConfigManager.getMobileConfigModelByCategory("FlightWireless");
        if (configItem != null) {
            try {
                // Malformed configContent also ends in false, after the stack trace is printed.
                return new JSONObject(configItem.configContent).optBoolean(key, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void clearFlightSupportedSchemaUrl() {
        // With nothing loaded by addFlightSupportedSchemaUrl, no removal call is made.
        if (resCacheMap != null && resCacheMap.size() > 0) {
            H5WebView.removeSupportedSchemes(resCacheMap);
        }
    }

}

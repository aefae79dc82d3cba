/*
 * Loads ad timing and count settings from a static data table, choosing the table key by the
 * international flag. When the table value is empty, it falls back to a JSON text built from the
 * field defaults. initSetting must run before the getters, or they return the initial defaults;
 * keys absent from the parsed JSON keep their current values.
 */
package ctrip.android.flight.view.common.advertisement;

import android.text.TextUtils;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightCommUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightBookingProcessADSetting {
    public JSONObject adSetting;
    /**
     * All durations are in milliseconds.
     */
    private long orderingTimeMs = 2000;
    private long playTotalTimeMs = 10000;
    private int playTotalCount = 1;
    private long minPlayTimeMs = 5000;
    private double minBuyAmount = 0;
    private long timeoutMs = 5000;
    /**
     * 0 selects the domestic key "Xproduct_AD_Setting"; any other value selects
     * "Intl_Xproduct_AD_Setting".
     */
    private int isInternational = 0;

    public FlightBookingProcessADSetting(int isInternational) {
        this.adSetting = new JSONObject();
        this.isInternational = isInternational;
    }

    public JSONObject getAdSetting() {
        return adSetting;
    }

    private JSONObject readSetting() {
        // Built from the current field values; with the initial fields this gives
        // {"OrderingTime":2000,"PlayTotalTime":10000,"PlayTotalCount":1,"MinPlayTime":5000,"MinBuyAmount":0.0,"Timeout":5000}.
        String defaultSettingStr = "{\"OrderingTime\":" + orderingTimeMs + ",\"PlayTotalTime\":" + playTotalTimeMs + ",\"PlayTotalCount\":" + playTotalCount + ",\n\"MinPlayTime\":" + minPlayTimeMs + ",\"MinBuyAmount\":" + minBuyAmount + ",\"Timeout\":" + timeoutMs + "}";
        String tableSettingStr = "";
        if (isInternational == 0) {
            tableSettingStr = IncrementDBUtil.getTableFlightStaticDataByKey("Xproduct_AD_Setting");
        } else {
            tableSettingStr = IncrementDBUtil.getTableFlightStaticDataByKey("Intl_Xproduct_AD_Setting");
        }


        if (TextUtils.isEmpty(tableSettingStr)) {
            tableSettingStr = defaultSettingStr;
        }
        JSONObject setting = null;
        try {
            // Invalid JSON is swallowed here and null is returned.
            setting = new JSONObject(tableSettingStr);
        } catch (JSONException e) {
        }
        return setting;
    }

    public void initSetting() {
        this.adSetting = readSetting();
        // When the setting is null, adSetting stays null and every field keeps its previous value.
        if (adSetting == null) {
            return;
        }

        // Each key is optional: a field is overwritten only when getFromJSON returns a non-null
        // value of the requested type.
        Long orderTimeoutTemp = FlightCommUtil.getFromJSON(adSetting, "OrderingTime", Long.class);
        if (orderTimeoutTemp != null) {
            orderingTimeMs = orderTimeoutTemp;
        }
        Long playTimeout = FlightCommUtil.getFromJSON(adSetting, "PlayTotalTime", Long.class);
        if (playTimeout != null) {
            playTotalTimeMs = playTimeout;
        }
        Integer maxCount = FlightCommUtil.getFromJSON(adSetting, "PlayTotalCount", Integer.class);
        if (maxCount != null) {
            playTotalCount = maxCount;
        }
        Long minTime = FlightCommUtil.getFromJSON(adSetting, "MinPlayTime", Long.class);
        if (minTime != null) {
            minPlayTimeMs = minTime;
        }
        Double minPrice = FlightCommUtil.getFromJSON(adSetting, "MinBuyAmount", Double.class);
        if (minPrice != null) {
            minBuyAmount = minPrice;
        }
        Long timeout = FlightCommUtil.getFromJSON(adSetting, "Timeout", Long.class);
        if (timeout != null) {
            timeoutMs = timeout;
        }
    }

    public long getPlayTotalTimeMs() {
        return this.playTotalTimeMs;
    }

    public int getPlayTotalCount() {
        return this.playTotalCount;
    }
}

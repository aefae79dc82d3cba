/*
 * Reads test and production URLs from a JSON string keyed "DEV" and "Product". Each URL goes
 * through FlightUrls.reformUrlForATS, and preset defaults are used when a key yields nothing.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.util.FlightUrls;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightHybridUrlModel {
	private String mJsonStr = "";
	private String mDefaultTestUrl = "";
	private String mDefaultProductUrl = "";
	
	public FlightHybridUrlModel(String jsonStr) {
		jsonStr = jsonStr == null ? "" : jsonStr;
		// Strips all whitespace before parsing, including any inside JSON values.
		mJsonStr = jsonStr.replaceAll("\\s+", "");
	}
	
	/**
	 * Parses the stored string on every call; bad JSON or a missing key yields an empty string.
	 */
	public String getUrlByKey(String key) {
		String result = "";
        try {
            JSONObject json = new JSONObject(mJsonStr);
            result = FlightUrls.reformUrlForATS(json.getString(key));
        } catch (JSONException e) {
        	
        }
        return result;
	}
	
	public String getTestUrl() {
		String result = "";
		String testKey = "DEV";
		result = getUrlByKey(testKey);
		result = StringUtil.emptyOrNull(result) ? mDefaultTestUrl : result;
		return result;
	}
	
	public String getProductUrl() {
		String result = "";
		String productKey = "Product";
		result = getUrlByKey(productKey);
		result = StringUtil.emptyOrNull(result) ? mDefaultProductUrl : result;
		return result;
	}

	
	/**
	 * Defaults go through the same reform step as parsed URLs.
	 */
	public void setDefaultTestUrl(String defaultTestUrl) {
		mDefaultTestUrl = FlightUrls.reformUrlForATS(defaultTestUrl);
	}

	
	public void setDefaultProductUrl(String defaultProductUrl) {
		mDefaultProductUrl = FlightUrls.reformUrlForATS(defaultProductUrl);
	}
	
}

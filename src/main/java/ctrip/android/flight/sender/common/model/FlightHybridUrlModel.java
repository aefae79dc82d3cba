/*
 * Wraps a JSON string of URLs keyed by environment and returns its DEV or Product entry after
 * FlightUrls.reformUrlForATS. A caller-set default is returned instead when that entry is missing
 * or empty. The JSON is parsed again on every lookup.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightHybridUrlModel {

	private String urlJson = "";
	private String defaultTestUrl = "";
	private String defaultProductUrl = "";
	
	public FlightHybridUrlModel(String urlJson) {
		// A null argument becomes an empty string, so every later parse throws JSONException and
		// both getters fall back to their defaults.
		urlJson = urlJson == null ? "" : urlJson;
		
		// 先去掉所有空白字符
		this.urlJson = urlJson.replaceAll("\\s+", "");
	}

	public String getUrlByKey(String key) {
		String value = "";

		try {
			value = FlightUrls.reformUrlForATS(new JSONObject(this.urlJson)
					.getString(key));
		} catch (JSONException e) {

		}

		// Stays empty when the JSON fails to parse or lacks the key, which is the signal
		// getTestUrl and getProductUrl use to switch to their defaults.
		return value;
	}

	public String getTestUrl() {
		String url = getUrlByKey("DEV");
		return StringUtil.emptyOrNull(url) ? this.defaultTestUrl : url;
	}

	public String getProductUrl() {
		String url = getUrlByKey("Product");
		return StringUtil.emptyOrNull(url) ? this.defaultProductUrl : url;
	}

	public void setDefaultTestUrl(String url) {
		// Defaults are reformed when stored, so the getters can return them as they are.
		defaultTestUrl = FlightUrls.reformUrlForATS(url);
	}

	public void setDefaultProductUrl(String url) {
        defaultProductUrl = FlightUrls.reformUrlForATS(url);
	}

}

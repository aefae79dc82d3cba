/*
 * Reads start and end limits, each a type code and a value, from the first object of a JSON array
 * string. A null string, an empty array or a missing key leaves the matching field values in
 * place. Malformed input is logged rather than thrown to the caller.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.business.ViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightPackageLimitModel extends ViewModel {
	public int startLimitType = 0;
	public String startLimit = "";

	public int endLimitType = 0;
	public String endLimit = "";

	public void setModelFromJsonString(String jsonString) {
		try {
			if (jsonString == null) {
				// do nothing
			} else {
				JSONArray jsonArray = new JSONArray(jsonString);
				if (jsonArray.length() == 0) {
					// do nothing
				} else {
					// Only the first object is read; any later objects in the array are ignored.
					JSONObject obj = jsonArray.getJSONObject(0);
					// Each key is applied only when getFromJSON returns non-null, so an object
					// with only StartLimitType changes that field alone and the other three keep
					// their values.
					Integer jInt = FlightCommUtil.getFromJSON(obj, "StartLimitType", Integer.class);
					if (jInt != null) {
						startLimitType = jInt.intValue();
					}
					String jString = FlightCommUtil.getFromJSON(obj, "StartLimit", String.class);
					if (jString != null) {
						startLimit = jString;
					}
					jInt = FlightCommUtil.getFromJSON(obj, "EndLimitType", Integer.class);
					if (jInt != null) {
						endLimitType = jInt.intValue();
					}
					jString = FlightCommUtil.getFromJSON(obj, "EndLimit", String.class);
					if (jString != null) {
						endLimit = jString;
					}
				}
			}
		} catch (JSONException e) {
			FlightLogUtil.logException(this.getClass().getName(), e);
		}
	}
}

/*
 * Holds one use-car address for the view layer. copyBusinessbean fills it from the business
 * address model, and it can be round-tripped through a JSON string. That JSON covers only title,
 * detail, longitude, latitude and cityName; encryptLocation, addressTypeName, logInfo and
 * isShowNoDistance are neither written nor read.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.business.common.model.FlightUseCarAddressInformationModel;
import ctrip.business.ViewModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightUseCarAddressViewModel extends ViewModel {
    public String addressTitle = "";
    public String addressDetail = "";
    public String longitude = "";
    public String latitude = "";
    public String cityName = "";
    public String encryptLocation = "";
    public String addressTypeName = "";
    public HashMap<String, Object> logInfo = new HashMap<>();
    public boolean isShowNoDistance = false;


    /**
     * Copies six fields; addressTypeName, logInfo and isShowNoDistance keep their current values.
     */
    public void copyBusinessbean(FlightUseCarAddressInformationModel model) {
        this.addressTitle = model.addressTitle;
        this.addressDetail = model.addressDetail;
        this.longitude = model.longitude;
        this.latitude = model.latitude;
        this.cityName = model.cityName;
        this.encryptLocation = model.encryptLocation;
    }

    /**
     * Writes the same keys that deserializeToObject reads, so its output can be fed back to that
     * method.
     */
    public String serializeToString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("addressTitle", addressTitle);
            jsonObject.put("addressDetail", addressDetail);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("cityName", cityName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * On invalid JSON the constructor throws before any field is assigned, so every field keeps
     * its previous value. A missing key gives an empty string from optString.
     */
    public void deserializeToObject(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.addressTitle = jsonObject.optString("addressTitle");
            this.addressDetail = jsonObject.optString("addressDetail");
            this.longitude = jsonObject.optString("longitude");
            this.latitude = jsonObject.optString("latitude");
            this.cityName = jsonObject.optString("cityName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

// Stand-in for the host app's ctrip.android.personinfo.idcard.IDCardChildModel: one identity card of a passenger
// (type code, number, type name, validity, flags of the member service).
package ctrip.android.personinfo.idcard;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class IDCardChildModel implements Cloneable, Serializable {

    public int iDCardType;
    public String iDCardNo = "";
    public String idCardName = "";
    public String iDCardTimelimit = "";
    public String passportType = "";
    public int flag;
    public int operateType;

    public IDCardChildModel() {
    }

    public IDCardChildModel(int iDCardType, String idCardName) {
        this.iDCardType = iDCardType;
        this.idCardName = idCardName;
    }

    /** A card read from the form toJSONObject writes. */
    public IDCardChildModel(JSONObject json) {
        if (json == null) {
            return;
        }
        iDCardType = json.optInt("iDCardType");
        iDCardNo = json.optString("iDCardNo");
        idCardName = json.optString("idCardName");
        iDCardTimelimit = json.optString("iDCardTimelimit");
        passportType = json.optString("passportType");
        flag = json.optInt("flag");
        operateType = json.optInt("operateType");
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("iDCardType", iDCardType);
            json.put("iDCardNo", iDCardNo);
            json.put("idCardName", idCardName);
            json.put("iDCardTimelimit", iDCardTimelimit);
            json.put("passportType", passportType);
            json.put("flag", flag);
            json.put("operateType", operateType);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public IDCardChildModel clone() {
        try {
            return (IDCardChildModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /** The type's name, as the module shows a card type (the ID-type row, the card list's labels). */
    @Override
    public String toString() {
        return idCardName;
    }
}

// Stand-in for the host app's ctrip.android.personinfo.passenger.model.CtripPassengerModel: one of the user's
// saved passengers (names, birthday, gender, cards, phones, frequent flyer cards).
package ctrip.android.personinfo.passenger.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.userinfo.model.MemberUserHistoryGetItemModel;

public class CtripPassengerModel implements Cloneable, Serializable {

    public int inforID;
    public String nameCN = "";
    public String nameEN = "";
    public String firstName = "";
    public String lastName = "";
    public String middleName = "";
    public String pinYin = "";
    public String firstLetter = "";
    public String birthday = "";
    public String birthPlace = "";
    public int gender = -1;
    public String nationality = "";
    public String passengerType = "";
    public IDCardChildModel idCardChildModel = new IDCardChildModel();
    public ArrayList<IDCardChildModel> iDCardOperateItemList = new ArrayList<IDCardChildModel>();
    public ArrayList<CtripFFPModel> airlinePassengerCardList = new ArrayList<CtripFFPModel>();
    public ArrayList<MemberUserHistoryGetItemModel> memberUserHistoryGetList = new ArrayList<MemberUserHistoryGetItemModel>();
    public PassengerExtendModel passengerExtendModel = new PassengerExtendModel();
    public String mobilephone = "";
    public String mobilePhoneForeign = "";
    public String mobilePhoneHK = "";
    public String countryCode = "";
    public String overseasCountryCode = "";
    public String contactEmail = "";
    public String contactTel = "";
    public String bankName = "";
    public String hasOrder = "";
    public String thirdPartyType = "";
    public String enNameWrongType = "";

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("inforID", inforID);
            json.put("nameCN", nameCN);
            json.put("nameEN", nameEN);
            json.put("firstName", firstName);
            json.put("lastName", lastName);
            json.put("birthday", birthday);
            json.put("gender", gender);
            json.put("nationality", nationality);
            json.put("passengerType", passengerType);
            json.put("mobilephone", mobilephone);
            json.put("countryCode", countryCode);
            json.put("contactEmail", contactEmail);
            json.put("thirdPartyType", thirdPartyType);
            json.put("enNameWrongType", enNameWrongType);
            if (idCardChildModel != null) {
                json.put("idCardChildModel", idCardChildModel.toJSONObject());
            }
            JSONArray cards = new JSONArray();
            if (iDCardOperateItemList != null) {
                for (IDCardChildModel card : iDCardOperateItemList) {
                    cards.put(card.toJSONObject());
                }
            }
            json.put("iDCardOperateItemList", cards);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** A copy with its own card lists and card models; the chosen card (idCardChildModel) stays shared, as super.clone leaves it. */
    @Override
    public CtripPassengerModel clone() {
        try {
            CtripPassengerModel copy = (CtripPassengerModel) super.clone();
            copy.passengerExtendModel = passengerExtendModel == null ? null : passengerExtendModel.clone();
            if (iDCardOperateItemList != null) {
                copy.iDCardOperateItemList = new ArrayList<IDCardChildModel>();
                for (IDCardChildModel card : iDCardOperateItemList) {
                    copy.iDCardOperateItemList.add(card == null ? null : card.clone());
                }
            }
            if (airlinePassengerCardList != null) {
                copy.airlinePassengerCardList = new ArrayList<CtripFFPModel>();
                for (CtripFFPModel card : airlinePassengerCardList) {
                    copy.airlinePassengerCardList.add(card == null ? null : card.clone());
                }
            }
            if (memberUserHistoryGetList != null) {
                copy.memberUserHistoryGetList = new ArrayList<MemberUserHistoryGetItemModel>(memberUserHistoryGetList);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

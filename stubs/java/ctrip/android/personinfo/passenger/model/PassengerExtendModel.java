// Stand-in for the host app's extra passenger data (CtripPassengerModel.passengerExtendModel): the flight pages'
// per-passenger state (ticket type, chosen frequent flyer cards, government / company traveller data, insurance
// choices, check results and the tips shown for them, addresses).
package ctrip.android.personinfo.passenger.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.business.CtripBusinessBean;

public class PassengerExtendModel implements Cloneable, Serializable {

    public int flightTicketType = 0;
    public int flag = 0;
    public int correctType = 0;
    public int sourceType = 0;
    public int selectGovernmentType = 0;
    public int hasModifyPhoneNumType = 0;
    public String email = "";
    public String mobilephoneFG = "";
    public String nameFinal = "";
    public String passportType = "";
    public String nameBeforeCorrect = "";
    public String errorBizVerf = "";
    public String conglomerateName = "";
    public String localAddress = "";
    public String arrivalAddress = "";
    public String arrivalPostCode = "";
    public String governmentBankCode = "";
    public String governmentBankName = "";
    public String correctNameTipString = "";
    public String correctOtherInfoTipString = "";
    public String alertHistoryPassModifyPassengerInfo = "";
    public String alertMakeEditToAdd = "";
    public String alertPoliceFailOnUsePassenger = "";
    public String alertPolicePassOnlyModifyCardNo = "";
    public String alertPolicePassOnlyModifyName = "";
    public boolean isUseEnglishName = false;
    public boolean isFrequencyPassenger = false;
    public boolean hasCheckFrequency = false;
    public boolean isGovernmentPassenger = false;
    public boolean isConglomerate = false;
    public boolean isMemberRegister = false;
    public boolean isSavePassengerFailed = false;
    public boolean isBuyInsurance = false;
    public boolean isBuyPackageInsurance = false;
    public boolean isBuyTravelInsurance = false;
    public ArrayList<CtripFFPModel> airlinePassengerCardList = new ArrayList<CtripFFPModel>();
    public ArrayList<CtripFFPModel> didSelectedAirlineCardList = new ArrayList<CtripFFPModel>();
    public ArrayList<CtripBusinessBean> flightIntlBaggageList = new ArrayList<CtripBusinessBean>();
    public ArrayList<ArrayList<String>> cnNameCardVerifyResult = new ArrayList<ArrayList<String>>();
    public ArrayList<ArrayList<String>> enNameCardVerifyResult = new ArrayList<ArrayList<String>>();
    public LinkedHashMap<String, IDCardChildModel> multipleCardListMap = new LinkedHashMap<String, IDCardChildModel>();
    public HashMap<Integer, String> policySupportStringsMap = new HashMap<Integer, String>();

    /** A copy with its own lists and maps. */
    @Override
    public PassengerExtendModel clone() {
        try {
            PassengerExtendModel copy = (PassengerExtendModel) super.clone();
            copy.airlinePassengerCardList = new ArrayList<CtripFFPModel>(airlinePassengerCardList);
            copy.didSelectedAirlineCardList = new ArrayList<CtripFFPModel>(didSelectedAirlineCardList);
            copy.flightIntlBaggageList = new ArrayList<CtripBusinessBean>(flightIntlBaggageList);
            copy.cnNameCardVerifyResult = new ArrayList<ArrayList<String>>(cnNameCardVerifyResult);
            copy.enNameCardVerifyResult = new ArrayList<ArrayList<String>>(enNameCardVerifyResult);
            copy.multipleCardListMap = new LinkedHashMap<String, IDCardChildModel>(multipleCardListMap);
            copy.policySupportStringsMap = new HashMap<Integer, String>(policySupportStringsMap);
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

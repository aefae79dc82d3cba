/*
 * Stores the user's last contact details as one JSON string in the user-select record table, under
 * KEY_COMMON_CONTACT with the cache bean name ContactCacheBean. saveContactInfo builds the JSON
 * and hands it to FlightSaveRecordUtil. getContactJsonStr reads it back through FlightDBUtils
 * using the current user ID, or a fixed non-member key when the login is non-member. The session
 * is a lazily created singleton that clearSession drops.
 */
package ctrip.android.flight.data.session;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FlightContactSession {
    private static FlightContactSession instance;
    public static final String KEY_COMMON_CONTACT = "KEY_COMMON_CONTACT";
    //存在用户习惯的联系人信息key
    public static final String CONTACT_NAME_KEY = "contactName";
    public static final String CONTACT_MOBILE_KEY = "contactMobile";
    public static final String CONTACT_IDCARD_KEY = "contactIdcard";
    public static final String CONTACT_MOBILE_COUNTRY_CODE_KEY = "contactMobileCountryCode";
    /**
     * Marker saved in place of a null or empty mobile number, so readers find this value rather
     * than an empty field.
     */
    public static final String EMPTY_CONTACTMOBILE="empty_contactmobile";
    private FlightContactSession(){
        clean();
    }

    public static FlightContactSession getInstance(){
        if(null==instance){
            instance=new FlightContactSession();
        }
        return  instance;
    }

    public void clean(){
    }
    public static void clearSession(){
        instance=null;
    }

    public void saveContactInfo(String CONTACT_NAME, String CONTACT_MOBILE, String CONTACT_IDCARD){

     // Delegates with an empty country code.
     saveContactInfo(CONTACT_NAME,CONTACT_MOBILE,CONTACT_IDCARD,"");
    }
    public void saveContactInfo(String CONTACT_NAME, String CONTACT_MOBILE, String CONTACT_IDCARD,String countryCode){

        Map<String,Object> map=new HashMap<>();
        map.put(CONTACT_NAME_KEY,CONTACT_NAME);
        // For example, a mobile of "" is saved as empty_contactmobile, and a null country code is
        // saved as "".
        map.put(CONTACT_MOBILE_KEY,CONTACT_MOBILE==null||"".equals(CONTACT_MOBILE)?EMPTY_CONTACTMOBILE:CONTACT_MOBILE);
        map.put(CONTACT_IDCARD_KEY,CONTACT_IDCARD);
        map.put(CONTACT_MOBILE_COUNTRY_CODE_KEY, countryCode==null?"":countryCode);
        JSONObject jsonObject=new JSONObject(map);
        UserSelectRecord record=new UserSelectRecord();
        record.setCacheBeanName("ContactCacheBean");
        record.setItem_key(KEY_COMMON_CONTACT);
        record.setItem_value(jsonObject.toString());
        FlightSaveRecordUtil.saveRecord(record);
    }

    public String getContactJsonStr(){
        // Returns null when no record exists for the current user key.
        UserSelectRecord  record=FlightDBUtils.getUserInfoByKey(CtripLoginManager.isNonMemberLogin()? "Ctrip&NonMember%Record" : User.getUserID(),"ContactCacheBean",KEY_COMMON_CONTACT);
        if(null!=record){
            return record.getItem_value();
        }
        else{
            return null;
        }
    }


}

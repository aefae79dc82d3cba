/*
 * Holds an invoice mailing address in public fields and persists each field as its own string
 * record under the cache bean name InvoiceCacheBean, through FlightSaveRecordUtil. Construction
 * runs clean, which reloads every field from the records and builds itemMode only when all seven
 * text fields are non-empty. getCustomerAddressItemModel reloads the fields the same way but
 * always builds itemMode. save writes the fields back one record at a time, and itemSetup copies
 * itemMode into the fields. Edits to itemMode therefore reach storage only after itemSetup and
 * then save. getInstance hands out a shared instance that clearSession drops, but the constructor
 * is public as well.
 */
package ctrip.android.flight.data.session;

import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class FlightInvoiceSession {
    private static FlightInvoiceSession instance = null;
    public static final String KEY_TICKET_INVOICETITLE= "KEY_TICKET_INVOICETITLE";
    public static final String KEY_HOTEL_INVOICETITLE= "KEY_HOTEL_INVOICETITLE";
    public static final String KEY_FREETRIP_INVOICETITLE= "KEY_FREETRIP_INVOICETITLE";
    public static final String KEY_CARRENTAL_INVOICETITLE= "KEY_CARRENTAL_INVOICETITLE";
    public static final String KEY_WEEKEND_INVOICETITLE= "KEY_WEEKEND_INVOICETITLE";
    public static final String KEY_GROUPHOTEL_INVOICETITLE= "KEY_GROUPHOTEL_INVOICETITLE";
    /**
     * 是否需要发票
     */
    public String isNeed = "F";
    /**
     * 抬头
     */
    public String title = "";

    /**
     * 其它自定义的字段
     */
    public CustomerAddressItemModel itemMode = null;
    /**
     * Stored as text under infoId and parsed back with StringUtil.toInt.
     */
    public int infoId;
    public String recipient = "";
    public String postCode = "";
    public String provinceName = "";
    public String cityName = "";
    public String cantonName = "";
    public String address = "";
    public String mobilephone = "";

    /**
     * 构造方法
     */
    public FlightInvoiceSession() {
        clean();
    }

    public static FlightInvoiceSession getInstance(){
        if(null==instance){
            instance=new FlightInvoiceSession();
        }
        return instance;
    }

    public void itemSetup() {
        if (itemMode != null) {
            address = itemMode.address;
            cantonName = itemMode.cantonName;
            cityName = itemMode.cityName;
            provinceName = itemMode.provinceName;
            postCode = itemMode.postCode;
            recipient = itemMode.recipient;
            infoId = itemMode.inforID;
            mobilephone = itemMode.mobilephone;
        }
    }

    /**
     * isNeed and title are not reloaded here and keep their current values. infoId changes only
     * when its stored text is non-empty, so a new instance with no record keeps 0.
     */
    public void clean() {
        address =getFromRecord("address");
        String idStr = getFromRecord("infoId");
        if(!StringUtil.emptyOrNull(idStr)){
            infoId=StringUtil.toInt(idStr);
        }
        cantonName =getFromRecord("cantonName");
        cityName =getFromRecord("cityName");
        provinceName =getFromRecord("provinceName");
        postCode =getFromRecord("postCode");
        recipient =getFromRecord("recipient");
        mobilephone=getFromRecord("mobilephone");
        LogUtil.e(address + "==address==" + cityName + "==cityName==" + provinceName + "==provinceName==" + postCode + "==postCode==" + recipient + "==recipient==" + isNeed+"==isNeed===="+
        "cantonName=="+cantonName+"==infoId=="+infoId+"==mobilephone=="+mobilephone);

        // Missing records read as "" through getFromRecord. For example, a stored address with no
        // mobile number leaves itemMode null.
        if (isValid()) {
            itemMode = new CustomerAddressItemModel();
            itemMode.address = address;
            itemMode.cantonName = cantonName;
            itemMode.cityName = cityName;
            itemMode.provinceName = provinceName;
            itemMode.postCode = postCode;
            itemMode.recipient = recipient;
            itemMode.inforID = infoId;
            itemMode.mobilephone = mobilephone;
        } else {
            itemMode = null;
        }

    }

    public boolean isValid() {
        return !(StringUtil.emptyOrNull(address) ||
                StringUtil.emptyOrNull(cantonName) ||
                StringUtil.emptyOrNull(cityName) ||
                StringUtil.emptyOrNull(provinceName) ||
                StringUtil.emptyOrNull(postCode) ||
                StringUtil.emptyOrNull(recipient)||
                StringUtil.emptyOrNull(mobilephone));
    }

    /**
     * Writes eight records, with infoId stored as decimal text. For example, 0 is saved as "0",
     * which a later clean parses back to 0.
     */
    public void save(String keyGenerator) {
        saveToRecord("address",address);
        saveToRecord("cantonName",cantonName);
        saveToRecord("cityName",cityName);
        saveToRecord("provinceName",provinceName);
        saveToRecord("postCode",postCode);
        saveToRecord("recipient",recipient);
        saveToRecord("mobilephone",mobilephone);
        saveToRecord("infoId",String.valueOf(infoId));
    }

    public void saveToRecord(String item_key,String value){
        UserSelectRecord record=new UserSelectRecord();
        record.setCacheBeanName("InvoiceCacheBean");
        record.setItem_key(item_key);
        record.setItem_value(value);
        FlightSaveRecordUtil.saveRecord(record);
    }

    /**
     * Gives "" when no record exists for the key, which is what isValid treats as missing.
     */
    public String getFromRecord(String item_key){
        String result="";
        UserSelectRecord record= FlightSaveRecordUtil.getRecordByKey("InvoiceCacheBean",item_key);
        if(null!=record){
            result=record.getItem_value();
        }
        return result;
    }

    public static void clearSession(){
        instance=null;
    }

    /**
     * Unlike clean, this parses infoId even when its record is empty. It returns a new itemMode
     * whether or not isValid holds.
     */
    public CustomerAddressItemModel getCustomerAddressItemModel(String keyGenerator) {
        address =getFromRecord("address");
        cantonName =getFromRecord("cantonName");
        cityName =getFromRecord("cityName");
        provinceName =getFromRecord("provinceName");
        postCode =getFromRecord("postCode");
        recipient =getFromRecord("recipient");
        mobilephone =getFromRecord("mobilephone");
        infoId = StringUtil.toInt(getFromRecord("infoId"));
        setItemModel();
        return itemMode;
    }

    public void setItemModel() {
        itemMode = new CustomerAddressItemModel();
        itemMode.address = address;
        itemMode.cantonName = cantonName;
        itemMode.cityName = cityName;
        itemMode.provinceName = provinceName;
        itemMode.postCode = postCode;
        itemMode.recipient = recipient;
        itemMode.inforID = infoId;
        itemMode.mobilephone = mobilephone;
    }

    /**
     * Stores the current time string from DateUtil as a record of its own, alongside the address
     * fields.
     */
    public void saveTimeStamp(){
        saveToRecord("preferenceTimeStamp", DateUtil.getCurrentTime());
    }

    public String getTimeStamp(){
        String time=getFromRecord("preferenceTimeStamp");
        // Turns a missing or null stored value into "", so callers always get a non-null string.
        if(StringUtil.emptyOrNull(time)){
            time="";
        }
        return time;
    }
}

// Stand-in for the host app's ctrip.viewcache.widget.InvoiceRecordUtil: the last delivery address used for invoices,
// kept per user in shared preferences (the address as JSON and its id under "infoId").
package ctrip.viewcache.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.FoundationContextHolder;

public class InvoiceRecordUtil {

    private static final InvoiceRecordUtil instance = new InvoiceRecordUtil();

    /** The address the next save keeps. */
    public CustomerAddressItemModel itemMode;
    private final HashMap<String, String> record = new HashMap<String, String>();

    public static InvoiceRecordUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs(String uid) {
        return FoundationContextHolder.getContext().getSharedPreferences("invoice_record_" + uid, Context.MODE_PRIVATE);
    }

    /** Puts itemMode's values into the record. */
    public void itemSetup() {
        record.clear();
        if (itemMode != null) {
            record.put("infoId", String.valueOf(itemMode.inforID));
            record.put("address", JSON.toJSONString(itemMode));
        }
    }

    /** Writes the record for user uid ("" = the device). */
    public void save(String uid) {
        SharedPreferences.Editor editor = prefs(uid == null ? "" : uid).edit();
        for (String key : record.keySet()) {
            editor.putString(key, record.get(key));
        }
        editor.apply();
    }

    /** A value of the device's record ("" when unset). */
    public String getFromRecord(String key) {
        return prefs("").getString(key, "");
    }

    /** The address kept for user uid, null when none. */
    public CustomerAddressItemModel getCustomerAddressItemModel(String uid) {
        String json = prefs(uid == null ? "" : uid).getString("address", "");
        if (json.length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(json, CustomerAddressItemModel.class);
        } catch (Exception e) {
            return null;
        }
    }
}

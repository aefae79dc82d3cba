/*
 * Keeps the query fields for a car-service address search, its results, and a list of recently
 * used addresses. The history is stored per user as one Base64 string of serialized items joined
 * by "@item" and is read back under the same three keys. Insertion moves a repeated address to the
 * end, and saving writes only the last ten entries.
 */
package ctrip.android.flight.sender.common.bean;

import android.util.Base64;

import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.foundation.util.StringUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class FlightUseCarAddressCacheBean
        extends FlightCacheBean
{
    private static final String CACHEBEAN_NAME = "FlightUseCarAddressCacheBean";
    private static final String USERINFO_KEY = "saveLastUseCarAddressKey";
    public int useCarType = 2;
    public int servicesType = 1;
    public String airportCode = "";
    public String keyWord = "";

    public ArrayList<FlightUseCarAddressViewModel> resultAddressList = new ArrayList();
    /**
     * The oldest entry is at the front and the newest at the end, because each insert appends.
     */
    public LinkedList<FlightUseCarAddressViewModel> historyRecordAddressList = new LinkedList();

    /**
     * Every entry whose title and detail both equal the new one's is removed, and then the new
     * object is appended, so choosing an address again moves it to the end. If an exception
     * occurs, the scan stops and the stack trace is printed, but the object is still appended.
     */
    public void insertLastestCarAddressViewModel(FlightUseCarAddressViewModel insertObject) {
        try {
            for (Iterator it = this.historyRecordAddressList.iterator(); it.hasNext();) {
                FlightUseCarAddressViewModel searchModel = (FlightUseCarAddressViewModel)it.next();
                if ((searchModel.addressTitle.equals(insertObject.addressTitle)) && (searchModel.addressDetail.equals(insertObject.addressDetail))) {
                    it.remove();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        this.historyRecordAddressList.add(insertObject);
    }

    public void saveLastSelectedAddressRecord()
    {
        String key = "Ctrip&NonMember%Record";
        StringBuilder stringBuilder = new StringBuilder();
        int modelSize = 0;
        int size = this.historyRecordAddressList.size();

        // keep only the last 10 records
        modelSize = size > 10 ? size - 10 : 0;

        for (int index = modelSize; index < size; index++)
        {
            stringBuilder.append(this.historyRecordAddressList.get(index).serializeToString());

            if (index < size - 1) {
                stringBuilder.append("@item");
            }
        }

        // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks. The load method
        // decodes it with the same flag.
        FlightSaveRecordUtil.saveRecordWithUid(key, "FlightUseCarAddressCacheBean", "saveLastUseCarAddressKey", Base64.encodeToString(stringBuilder.toString().getBytes(), 2));
    }

    /**
     * Makes changes only when a record exists and its value is not empty; otherwise the list stays
     * as it was. The list is cleared before decoding, so an exception partway through leaves only
     * the items read so far.
     */
    public void loadLastTenAddressRecord()
    {
        try {
            UserSelectRecord record = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", "FlightUseCarAddressCacheBean", "saveLastUseCarAddressKey");

            if (record != null)
            {
                String recordKey = record.getItem_value();

                if (!StringUtil.emptyOrNull(recordKey)) {
                    this.historyRecordAddressList.clear();
                    String recordKeyDecrypt = new String(Base64.decode(recordKey, 2), "UTF-8");
                    // Splitting on the separator gives the saved items back in order, oldest
                    // first.
                    String[] recordkeyArray = recordKeyDecrypt.split("@item");

                    for (String recordString : recordkeyArray) {
                        FlightUseCarAddressViewModel viewModel = new FlightUseCarAddressViewModel();
                        viewModel.deserializeToObject(recordString);
                        this.historyRecordAddressList.add(viewModel);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

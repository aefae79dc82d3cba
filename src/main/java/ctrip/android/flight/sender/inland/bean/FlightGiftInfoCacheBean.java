/*
 * Cache bean holding a list of GiftInformationModel entries, an int sourceType and a string
 * giftID, which the constructor sets to an empty list, 0 and "".
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.flightCommon.model.GiftInformationModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;

public class FlightGiftInfoCacheBean extends FlightCacheBean{

    public FlightGiftInfoCacheBean() {
        giftInfoList = new ArrayList<>();
        sourceType = 0;
        giftID = "";
    }

    /**
     * Adds nothing of its own; saving is left entirely to FlightCacheBean.
     */
    @Override
    public void saveViewData(String str, FlightCacheBean flightCacheBean) {
        super.saveViewData(str, flightCacheBean);
    }

    public ArrayList<GiftInformationModel> giftInfoList;
    public int sourceType;
    public String giftID;

}

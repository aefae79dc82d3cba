/*
 * Records which message tab the user last opened and that tab's FlightMessageList.LatestUpdate
 * value at the moment of the click. It has only SerializeField metadata, with both fields
 * required. It sets the same realServiceCode value as the self-service image model.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 最近一次动态/值机/改退签tab点击信息
 */

public class LastClickInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1 is flight status, 2 check-in and seat selection, and 3 refunds, changes and schedule
     * changes; the default 0 matches none.
     */
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int4, format = "1=航班动态;2=值机选座;3=退改签航变", serverType = "")
    public int tabType = 0;

    @SerializeField(index = 1, length = 0, require = true, type = SerializeType.DateTime, format = "当用户点击该TAB时，记录该TAB下的FlightMessageList.LatestUpdate", serverType = "")
    public String latestUpdate = "";

    public LastClickInformationModel() {
        realServiceCode = "13005701";
    }

    @Override
    public LastClickInformationModel clone() {
        LastClickInformationModel result = null;
        try {
            result = (LastClickInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}

// Stand-in for the host app's ctrip.android.personinfo.userinfo.model.MemberUserHistoryGetItemModel: one change
// record of a passenger's data (business, booking and input types, time).
package ctrip.android.personinfo.userinfo.model;

import java.io.Serializable;

public class MemberUserHistoryGetItemModel implements Cloneable, Serializable {

    public String bizType = "";
    public String bookingType = "";
    public String editType = "";
    public String inputType = "";
    public String dataChangeLastTime = "";

    @Override
    public MemberUserHistoryGetItemModel clone() {
        try {
            return (MemberUserHistoryGetItemModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

/*
 * Holds the ticket remarks result: a status code, a long flag field and the list of note details.
 * It uses the same service code as IntlFlightTicketRemarksRequest. clone() makes a shallow copy
 * and replaces noteList with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0 means success with data, 1 means failure and 2 means success with no data. An empty
     * noteList is therefore expected when the value is 2.
     */
    @SerializeField(format = "0 = 成功，有数据;1 = 失败;2 = 成功，无数据", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * This is serialized as Int20 into a long. A value of 1 selects the new version of the refund
     * and change text.
     */
    @SerializeField(format = "1=使用新版退改签文案", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "IntlFlightTicketRemarksNoteDetailInformation", type = SerializeType.List)
    public ArrayList<IntlFlightTicketRemarksNoteDetailInformationModel> noteList = new ArrayList<>();

    public IntlFlightTicketRemarksResponse() {
        this.realServiceCode = "11001601";
    }

    @Override
    public IntlFlightTicketRemarksResponse clone() {
        IntlFlightTicketRemarksResponse clone = null;
        try {
            clone = (IntlFlightTicketRemarksResponse) super.clone();
            // Only the list needs replacing, because result and flag are primitives already copied
            // by super.clone(). If super.clone() throws, null is returned.
            clone.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}

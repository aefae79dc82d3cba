/*
 * Serializable bean for a third-level remark note: a title, a type code and a list of extension
 * info models, all optional in serialization. clone copies the bean through the superclass and
 * then puts a list made by BusinessListUtil.cloneList on the copy, so the copy does not hold this
 * object's list field.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteExtendInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksThirdNotelistModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteThirdTitle = "";

    /**
     *  1文本 2表格 3时间轴
     */
    @SerializeField(format = "1.\u6587\u672c 2.\u8868\u683c 3.\u65f6\u95f4\u8f74", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int thirdTitleType = 0;

    /**
     *  备注扩展信息列表
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "IntlFlightTicketRemarksNoteExtendInformation", type = SerializeType.List)
    public ArrayList<IntlFlightTicketRemarksNoteExtendInformationModel> extendInforList = new ArrayList<>();

    public IntlFlightTicketRemarksThirdNotelistModel () {
        realServiceCode = "11001601";
    }

    @Override
    public IntlFlightTicketRemarksThirdNotelistModel clone() {
        // If super.clone throws, null is returned; if only cloneList throws, the copy is still
        // returned, with whatever list super.clone left on it.
        IntlFlightTicketRemarksThirdNotelistModel obj = null;
        try {
            obj = (IntlFlightTicketRemarksThirdNotelistModel) super.clone();
            // Reassigns the list on the copy, which super.clone would otherwise leave holding the
            // same reference as this object.
            obj.extendInforList = BusinessListUtil.cloneList(extendInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}

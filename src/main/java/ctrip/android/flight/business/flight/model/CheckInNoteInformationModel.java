/*
 * Holds a check-in note made of a type code, a title and content text; clone() returns a copy or
 * null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Check-in note
 */

public class CheckInNoteInformationModel extends CtripBusinessBean implements Cloneable {
    public CheckInNoteInformationModel() {
        this.realServiceCode = "10001601";
    }

    ;
    /**
     * Type 1, a check-in prompt, is the only code listed in the format; the default 0 matches
     * none.
     */
    @SerializeField(format = "1=非携一起值机提示",require = false, index = 0, length = 0, serverType = "", type = SerializeType.Int4)
    public int type = 0;
    @SerializeField(format = "",require = false, index = 1, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String title = "";
    @SerializeField(format = "",require = false, index = 2, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String content = "";
    @Override
    public CheckInNoteInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CheckInNoteInformationModel model = null;
        try {
            model = (CheckInNoteInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}

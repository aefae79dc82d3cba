/*
 * Holds an extra title and content pair attached to an inland check note. Both strings are
 * optional and default to empty. clone() performs a plain super.clone(), and any exception is
 * logged rather than thrown.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandCheckNoteExtendInformation业务对象
 */
public class FlightInlandCheckNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightInlandCheckNoteExtendInformationModel() {
        // Shares service code "10400902" with the check-note model that may hold these entries.
        super.realServiceCode = "10400902";
    }

    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendTitle = "";

    /**
     * 内容
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendContent = "";


    @Override
    public FlightInlandCheckNoteExtendInformationModel clone() {
        // Left null, and returned as null, if super.clone() throws; both fields are Strings, so no
        // deeper copy is made.
        FlightInlandCheckNoteExtendInformationModel result = null;
        try {
            result = (FlightInlandCheckNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}

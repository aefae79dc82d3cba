/*
 * Holds one titled extension to a note as a serializable bean, with a title string at index 0 and
 * a content string at index 1. Both fields are optional and empty by default. Because both fields
 * are immutable strings, the shallow copy from clone() shares nothing mutable with the source.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * ========================================================================
 * 功能描述：备注内容扩展信息
 * =========================================================================
 */
public class FlightInlandMiddleNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
    /** 扩展标题 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendTitle = "";
    /** 扩展内容 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendContent = "";

    public FlightInlandMiddleNoteExtendInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleNoteExtendInformationModel clone() {
        FlightInlandMiddleNoteExtendInformationModel newOne = null;
        try {
            newOne = (FlightInlandMiddleNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            // Errors from super.clone are only logged, so the caller receives null instead of a
            // copy.
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}

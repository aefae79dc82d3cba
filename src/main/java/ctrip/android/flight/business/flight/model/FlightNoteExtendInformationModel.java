/*
 * A serializable pair of title and content strings that extends a notification entry, annotated as
 * Dynamic values at indexes 0 and 1. clone relies only on super.clone, and returns null after
 * logging if that call throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 通知中心，扩展信息
 *
 * @see FlightNoteInformationModel
 */
public class FlightNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendTitle = "";  // 标题
    @SerializeField (format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendContent = "";  //内容

    /**
     * The constructor only sets realServiceCode; both strings start empty rather than null.
     */
    public FlightNoteExtendInformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightNoteExtendInformationModel clone() {
        FlightNoteExtendInformationModel newModel = null;
        try {
            newModel = (FlightNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}

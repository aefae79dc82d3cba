/*
 * Wraps a single aircraft type name; clone() returns a copy, or null if copying fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Aircraft type information
 */

public class CraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
    public CraftTypeInformationModel() {
        this.realServiceCode = "10400101";
    }

    ;
    /**
     * This is the only field, a Dynamic string with server type String, and it defaults to empty
     * rather than null.
     */
    @SerializeField(format = "", require = false, index = 0, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String craftTypeName = "";

    @Override
    public CraftTypeInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        CraftTypeInformationModel model = null;
        try {
            model = (CraftTypeInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }
}

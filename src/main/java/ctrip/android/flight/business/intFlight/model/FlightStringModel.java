/*
 * Holds one text field, desc, which the serialization framework handles through its SerializeField
 * annotation. The constructor sets a fixed service code, and clone returns a copy or null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightStringModel extends CtripBusinessBean implements Cloneable {
    public FlightStringModel() {
        super.realServiceCode = "11000802";
    }

    @SerializeField(index = 0, format = "当8时：下发文案", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String desc = "";


    @Override
    public FlightStringModel clone() {
        FlightStringModel cloneObj = null;
        try {
            // If super.clone throws, the exception is logged and null is returned, so callers must
            // check the result before using it.
            cloneObj = (FlightStringModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }
}

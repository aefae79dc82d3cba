/*
 * Carries one tag value, an enum that starts as FlightTagEnum.NULL. The constructor sets a fixed
 * service code, and clone returns a copy, or null when copying fails.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightTagEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightTagInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightTagInformationModel() {
        super.realServiceCode = "11001301";
    }

    /**
     * This field is marked require = true, unlike the optional fields in the sibling models. The
     * NULL constant stays in place until a value is assigned or read in.
     */
    @SerializeField(index = 0, format = "1=Mobile=手机专享", length = 0, require = true, serverType = "FlightTag", type = SerializeType.Enum)
    public FlightTagEnum tagType = FlightTagEnum.NULL;

    @Override
    public FlightTagInformationModel clone() {
        FlightTagInformationModel cloneObj = null;
        try {
            cloneObj = (FlightTagInformationModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }
}

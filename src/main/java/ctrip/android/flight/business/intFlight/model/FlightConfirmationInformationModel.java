/*
 * Holds a confirmation number with a remark. Both are marked required and start as empty strings.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightConfirmationInformationModel extends CtripBusinessBean implements Cloneable {


    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)

    public String confirmationNumber = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String remarik = "";
    /**
     * Its service code appears on no other model in this package.
     */
    public FlightConfirmationInformationModel() {
        this.realServiceCode = "11000701";
    }

    /**
     * Returns the superclass clone cast to this type, or null after logging an exception.
     */
    @Override
    public FlightConfirmationInformationModel clone() {
        FlightConfirmationInformationModel result = null;
        try {
            result = (FlightConfirmationInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}

/*
 * Holds one selectable filter option: a code, a display name and a logo URL. All three are
 * optional and start as empty strings.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightFilterOptionsItemInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String filterCode = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String filterName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String filterLogoUrl = "";

    /**
     * Same service code as the basic list and group-grade list models.
     */
    public FlightFilterOptionsItemInformationModel() {
        this.realServiceCode = "11001301";
    }

    /**
     * Returns the superclass clone, or null after logging if cloning throws.
     */
    @Override
    public FlightFilterOptionsItemInformationModel clone() {
        FlightFilterOptionsItemInformationModel result = null;
        try {
            result = (FlightFilterOptionsItemInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}

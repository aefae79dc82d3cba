/*
 * Holds one airline row for a list: flight number, airline code, logo URL and short name. All four
 * are marked optional and start as empty strings, with annotation indexes running 0 to 3 without
 * gaps.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightBasicListInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
    public String airlineCode = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airlineLogoUrl = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airlineShortName = "";

    /**
     * Uses the same service code as the filter-option and group-grade list models.
     */
    public FlightBasicListInformationModel() {
        this.realServiceCode = "11001301";
    }

    /**
     * Returns the superclass clone, or null after logging if cloning throws; callers must handle
     * the null case.
     */
    @Override
    public FlightBasicListInformationModel clone() {
        FlightBasicListInformationModel result = null;
        try {
            result = (FlightBasicListInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}

/*
 * Represents one step of a progress bar: a title, a status code and a time for the step. The class
 * has a fixed service code and a clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightProgressBarInfromationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String title = "";
    /**
     * 1 means done and 2 means estimated, by the format string. The default 0 carries neither
     * label.
     */
    @SerializeField(format = "1=完成;2=预计", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int status = 0;
    /**
     * progressTime is serialized as DateTime but held as a String, and it starts empty.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String progressTime = "";

    public FlightProgressBarInfromationModel() {
        // Sets the inherited realServiceCode at construction.
        realServiceCode = "10400702";
    }

    /**
     * Returns super.clone()'s copy, or null after logging a failure.
     */
    @Override
    public FlightProgressBarInfromationModel clone() {
        FlightProgressBarInfromationModel cloneModel = null;
        try {
            cloneModel = (FlightProgressBarInfromationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}

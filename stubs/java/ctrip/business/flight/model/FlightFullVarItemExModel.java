// Stand-in for the host's ctrip.business.flight.model.FlightFullVarItemExModel: the extra flight-status data of a
// flight (its boarding gate).
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightFullVarItemExModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String boardingGate = "";

    @Override
    public FlightFullVarItemExModel clone() {
        try {
            return (FlightFullVarItemExModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

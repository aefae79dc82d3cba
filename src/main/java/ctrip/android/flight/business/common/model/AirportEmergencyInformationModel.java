/*
 * Wraps a single text field with the airport's emergency notice. It is annotated for
 * SerializeField only, with no protobuf tag, and it sets the same service code as the airport flow
 * and weather models.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 机场突发事件信息
 *
 */
public class AirportEmergencyInformationModel extends CtripBusinessBean implements Cloneable {
    public AirportEmergencyInformationModel() {
        super.realServiceCode = "12200101";
    }

    /**
     * 机场突发信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String content = "";

    @Override
    public AirportEmergencyInformationModel clone() {
        // A failing super.clone() leaves this null, and null is returned.
        AirportEmergencyInformationModel model = null;
        try {
            model = (AirportEmergencyInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

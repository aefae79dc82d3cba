/*
 * Carries only the name of a stop city, the same first field as FlightStopCityItemModel but
 * without its arrival and departure times.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightStopCityItemV3Model extends CtripBusinessBean implements Cloneable {

    /**
     * 中转城市名称
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 0)
    public String cityName = "";

    /**
     * Sets a service code different from the one FlightStopCityItemModel uses.
     */
    public FlightStopCityItemV3Model() {
        super.realServiceCode = "10400103";
    }

    /**
     * Returns a copy from super.clone(), or null after printing the trace if that throws.
     */
    public FlightStopCityItemV3Model clone() {
        FlightStopCityItemV3Model bean = null;
        try {
            bean = (FlightStopCityItemV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}

/*
 * Holds a confirm page extension entry, an int type and a parameter string, for protobuf transfer
 * under tags 1 and 2. No field holds a mutable object, so clone relies on Object.clone alone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightXProductConfirmPageExtendInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightXProductConfirmPageExtendInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口订单确认页扩展信息
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extendType = 0;
    /**
     * Parameters arrive as one String that defaults to empty. Any structure inside it is up to the
     * code that reads it.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendParams = "";

    /**
     * If super.clone throws, the trace is printed and null is returned instead of a copy.
     */
    @Override
    public FlightXProductConfirmPageExtendInformationV3Model clone() {
        FlightXProductConfirmPageExtendInformationV3Model newOne = null;
        try {
            newOne = (FlightXProductConfirmPageExtendInformationV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}

/*
 * Holds a scene type code and a sort value for protobuf transfer under tags 1 and 2. clone is a
 * plain Object.clone copy because neither field needs separate copying.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightXPackageSortInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightXPackageSortInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口包排序信息
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sceneType = 0;
    /**
     * The sort value is kept as a String and defaults to the empty string, so callers that need
     * numbers must parse it and handle the empty default.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sort = "";

    /**
     * If super.clone throws, the trace is printed and null is returned.
     */
    @Override
    public FlightXPackageSortInformationV3Model clone() {
        FlightXPackageSortInformationV3Model newOne = null;
        try {
            newOne = (FlightXPackageSortInformationV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}

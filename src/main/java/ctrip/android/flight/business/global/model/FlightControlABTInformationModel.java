/*
 * Data bean grouping a business type, an experiment number, a version and a free-form extra-info
 * string. Every format string is empty, so the annotations fix only wire positions and types, not
 * meanings. The serverType values Int32 and String match the Java field types, and clone returns a
 * shallow copy or null if copying throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightControlABTInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightControlABTInformationModel() {
        // Same fixed service code as FlightClauseInformationModel.
        super.realServiceCode = "11001701";
    }

    /**
     * Tag 1 and index 0. Tags run from 1 to 4 and indexes from 0 to 3 in field order, so
     * reordering or inserting fields means renumbering both annotations.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int businessType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String experimentNo = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String version = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extentInfo = "";

    @Override
    public FlightControlABTInformationModel clone() {
        FlightControlABTInformationModel flightControlABTInformationModel;
        try {
            // Copies all four fields at once. Their values are immutable, so the clone and the
            // original can be changed independently.
            flightControlABTInformationModel = (FlightControlABTInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            flightControlABTInformationModel = null;
        }
        return flightControlABTInformationModel;
    }
}

/*
 * Holds one title and content pair as a two-string data bean, used as the entries of
 * extendInforList in FlightInlandMiddleNewPopDetailInformationModel. The constructor sets the
 * inherited service code, and clone returns null if super.clone throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMiddleNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
    public String extendTitle = "";
    /**
     * Per the format text, when children or infants are queried with adults the fees share one
     * string split by a vertical bar. So "500/成人|300/儿童" splits into "500/成人" and "300/儿童", one
     * fee per passenger type.
     */
    @SerializeField(format = "儿童或婴儿和成人同时查询时，费用通过|竖线分割，例如 500/成人|300/儿童", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String extendContent = "";

    public FlightInlandMiddleNoteExtendInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleNoteExtendInformationModel clone() {
        FlightInlandMiddleNoteExtendInformationModel clonedFlightInlandMiddleNoteExtendInformation = null;
        try {
            clonedFlightInlandMiddleNoteExtendInformation = (FlightInlandMiddleNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clonedFlightInlandMiddleNoteExtendInformation;
    }
}

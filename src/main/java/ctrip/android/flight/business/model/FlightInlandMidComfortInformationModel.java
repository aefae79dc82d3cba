/*
 * Holds one comfort entry: a type code, a weight, and title, content and logo URL strings, each
 * with a SerializeField index from 0 to 4 and a ProtoBufferField tag from 1 to 5. Unlike
 * FlightInlandListTagListInformationModel, every SerializeField here names its server type, Int32
 * or String, and each String uses the Dynamic serialize type.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMidComfortInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int comfortType = 0;
    /**
     * A plain int with default 0; nothing in this class orders or scales entries by it.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int weight = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String comfortTitle = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String comfortContent = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String logoURL = "";

    public FlightInlandMidComfortInformationModel() {
        // Same service code as FlightInlandMidPolicyPackageNoteInformationModel.
        super.realServiceCode = "10003202";
    }

    /**
     * The bean holds only strings and ints, so super.clone() alone makes the copy; null is
     * returned if it throws.
     */
    public FlightInlandMidComfortInformationModel clone() {
        try {
            return (FlightInlandMidComfortInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

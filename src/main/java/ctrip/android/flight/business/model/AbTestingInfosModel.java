/*
 * Pairs an experiment code with its version as two optional strings, each described twice: by
 * SerializeField with positional index 0 and 1, and by ProtoBufferField with tags 1 and 2.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AbTestingInfosModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both fields start as empty strings, so a new instance holds no null here; the tag and index
     * values identify each field on the wire and must keep matching the peer's layout.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 1)
    public String expCode = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 2)
    public String expVersion = "";

    public AbTestingInfosModel() {
        this.realServiceCode = "13200001";
    }

    public AbTestingInfosModel clone() {
        try {
            // Both fields are strings, so a field copy needs no deeper step; on any exception the
            // method prints the trace and returns null.
            return (AbTestingInfosModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

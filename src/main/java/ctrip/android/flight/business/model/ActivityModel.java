/*
 * Holds one activity's display and navigation data as nine optional protobuf fields, tags 1 to 9:
 * eight strings and one int, all with non-null defaults. clone() is a field-by-field copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ActivityModel extends CtripBusinessBean implements Cloneable {
    /**
     * The class does no parsing of any field, including the ones whose names end in Json; every
     * value is stored as the text received.
     */
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 1)
    public String iconConfigJson = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 2)
    public String posterId = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 3)
    public String posterFile = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 4)
    public String buttonUrl = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 5)
    public String buttonFile = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 6)
    public String notificationJson = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 7)
    public String jumpChannel = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 8)
    public String jumpUrl = "";
    /**
     * couponId is the only numeric field and starts at 0, so a message that omits tag 9 leaves it
     * 0, the same as an explicit zero.
     */
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 9)
    public int couponId = 0;

    public ActivityModel() {
        this.realServiceCode = "13023901";
    }

    public ActivityModel clone() {
        try {
            // A field copy is enough since all fields are strings or an int; failure returns null.
            return (ActivityModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

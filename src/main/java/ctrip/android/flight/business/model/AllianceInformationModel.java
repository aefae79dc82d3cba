/*
 * Five optional protobuf fields, tags 1 to 5: ints allianceID and sID and strings allianceNewID,
 * oUID and sNewID, with 0 and empty-string defaults; clone() copies them field by field.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.BIUserActionInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AllianceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The class sets no link between allianceID and allianceNewID, or between sID and sNewID; each
     * is written and read on its own.
     */
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 1)
    public int allianceID = 0;
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 2)
    public String allianceNewID = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 3)
    public String oUID = "";
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 4)
    public int sID = 0;
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 5)
    public String sNewID = "";

    public AllianceInformationModel() {
        this.realServiceCode = "10401002";
    }

    public AllianceInformationModel clone() {
        try {
            // All fields are ints or strings, so the field copy is complete; failure returns null.
            return (AllianceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Holds one note for an add-on product: an int noteType and a content string, under protobuf tags
 * 1 and 2, with no SerializeField mapping. FlightAddValueInformationModel keeps these in its
 * noteList. clone() needs only super.clone because there are no nested beans or lists; a failure
 * prints the exception and returns null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightAddValueSegmentNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightAddValueNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * 内容
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String content = "";

    public FlightAddValueNoteInformationModel() {
        super();
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightAddValueNoteInformationModel clone() {
        FlightAddValueNoteInformationModel cloneModel = null;
        try {
            cloneModel = (FlightAddValueNoteInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }

}

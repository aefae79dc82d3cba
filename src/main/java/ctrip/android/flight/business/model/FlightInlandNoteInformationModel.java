/*
 * Models a titled group of notes for one segment as a protobuf-mapped bean. noteType, segmentNo
 * and noteTitle are scalar fields, and noteList holds the entries, typed by the class imported
 * from inland.model. clone() copies the fields and gives the copy the list returned by
 * BusinessListUtil.cloneList instead of this instance's list.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandDetailStringModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandNoteInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int segmentNo = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String noteTitle = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandDetailStringModel> noteList = new ArrayList<>();
    public FlightInlandNoteInformationModel()
    {
        // This service code differs from the one in the package sale models, and every new note
        // bean carries it.
        super.realServiceCode = "10400202";
    }


    @Override
    public FlightInlandNoteInformationModel clone() {
        FlightInlandNoteInformationModel model = null;
        try {
            model = (FlightInlandNoteInformationModel) super.clone();
            model.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            // Errors are printed, not thrown, so a failed super.clone() makes this method return
            // null.
            e.printStackTrace();
        }
        return model;
    }
}

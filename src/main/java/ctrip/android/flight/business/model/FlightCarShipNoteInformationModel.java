/*
 * A note with an int type and text content under protobuf tags 1 and 2, held in
 * FlightCarShipInformationModel.noteList. It has no list fields, so clone is just super.clone()
 * and returns null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightCarShipInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCarShipNoteInformationModel extends CtripBusinessBean implements Cloneable
{

    /**
     * noteType stays 0 unless set; no codes are defined or checked here.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  noteType            = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               content             = "";

    public FlightCarShipNoteInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarShipNoteInformationModel clone()
    {
        FlightCarShipNoteInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightCarShipNoteInformationModel) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}

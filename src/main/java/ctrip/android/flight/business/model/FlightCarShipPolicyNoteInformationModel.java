/*
 * A note with an int type, a title and content under protobuf tags 1 to 3, listed in
 * FlightCarShipSalePolicyInformationModel.packageNoteList. With no list fields, clone is only
 * super.clone() and yields null when it throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCarShipPolicyNoteInformationModel extends CtripBusinessBean implements Cloneable
{

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  noteType            = 0;

    /**
     * Because title takes tag 2, content sits at tag 3 here, whereas
     * FlightCarShipNoteInformationModel carries content at tag 2. The two note classes are not
     * wire-interchangeable.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               title               = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               content             = "";

    public FlightCarShipPolicyNoteInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarShipPolicyNoteInformationModel clone()
    {
        FlightCarShipPolicyNoteInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightCarShipPolicyNoteInformationModel) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}

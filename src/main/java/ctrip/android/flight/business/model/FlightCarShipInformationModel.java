/*
 * Top of the car-ship tree in these models. It holds package name, icon, description key, switch,
 * remark, type id and string fields. It also holds two lists: salePolicyInfoList of
 * FlightCarShipSalePolicyInformationModel and noteList of FlightCarShipNoteInformationModel. Below
 * the sale policies the tree runs through basic info, departures and seats, down to
 * FlightCarShipPriceInformationModel. clone copies the bean with super.clone() and then replaces
 * both list fields via BusinessListUtil.cloneList. Each lower level's clone hands on its own lists
 * the same way.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipInformationModel extends CtripBusinessBean implements Cloneable
{

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               packageName          = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               packageIcon          = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               packageDescKey       = "";

    /**
     * packageSwitch is a plain int defaulting to 0; this class gives its values no meaning and
     * checks no range.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  packageSwitch        = 0;

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               packageRemark        = "";

    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarShipSalePolicyInformationModel>      salePolicyInfoList   = new ArrayList<FlightCarShipSalePolicyInformationModel>();

    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  packageTypeID        = 0;

    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarShipNoteInformationModel>      noteList             = new ArrayList<FlightCarShipNoteInformationModel>();

	@ProtoBufferField(tag=9,type=Datatype.STRING,label=Label.OPTIONAL)
	public String packageString = "";

    public FlightCarShipInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarShipInformationModel clone()
    {
        FlightCarShipInformationModel cloneObj = null;
        try
        {
            // The lists are replaced in order. If the second cloneList call throws, the returned
            // copy has a new salePolicyInfoList but noteList as super.clone() left it.
            cloneObj = (FlightCarShipInformationModel) super.clone();
            cloneObj.salePolicyInfoList = BusinessListUtil.cloneList(salePolicyInfoList);
            cloneObj.noteList = BusinessListUtil.cloneList(noteList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}

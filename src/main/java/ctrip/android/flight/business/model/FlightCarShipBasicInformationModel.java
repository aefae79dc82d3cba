/*
 * Holds departure and arrival port strings, a driving time, a work time and a default flag. It
 * also holds a list of FlightCarshipDepartInformationModel entries, which hold seats, which in
 * turn hold prices. It is an element of FlightCarShipSalePolicyInformationModel.basicInfoList.
 * Fields are protobuf only, under tags 1 to 6 with no SerializeField. clone passes departInfoList
 * to BusinessListUtil.cloneList after super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipBasicInformationModel extends CtripBusinessBean implements Cloneable
{

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String              depPort             = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String              arrPort             = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String              drivingTime         = "";

    /**
     * Just a flag per entry; nothing in this class checks that only one entry in a list has it
     * set.
     */
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean             isDefault           = false;

    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarshipDepartInformationModel>    departInfoList      = new ArrayList<FlightCarshipDepartInformationModel>();

	@ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.OPTIONAL)
	public String workTime = "";

    public FlightCarShipBasicInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarShipBasicInformationModel clone()
    {
        FlightCarShipBasicInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightCarShipBasicInformationModel) super.clone();
            // Gives the copy the list returned by cloneList in place of the value super.clone()
            // carried over. If cloneList throws, that copy is still returned.
            cloneObj.departInfoList = BusinessListUtil.cloneList(departInfoList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}

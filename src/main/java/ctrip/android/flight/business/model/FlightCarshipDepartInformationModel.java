/*
 * One departure time with its seat ranks, a transit station name and a default flag. It lives in
 * FlightCarShipBasicInformationModel.departInfoList and holds FlightCarShipSeatInformationModel
 * entries in seatInfoList. clone replaces seatInfoList through BusinessListUtil.cloneList after
 * super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarshipDepartInformationModel extends CtripBusinessBean implements Cloneable
{

    /**
     * depTime is kept as a string, so no time parsing or ordering happens in this class.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               depTime             = "";

    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean              isDefault           = false;

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarShipSeatInformationModel>      seatInfoList        = new ArrayList<FlightCarShipSeatInformationModel>();

	@ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
	public String transitStationName = "";

    public FlightCarshipDepartInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarshipDepartInformationModel clone()
    {
        FlightCarshipDepartInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightCarshipDepartInformationModel) super.clone();
            // Without this reassignment the copy would keep the seatInfoList value super.clone()
            // produced. If cloneList throws, that copy is still returned.
            cloneObj.seatInfoList = BusinessListUtil.cloneList(seatInfoList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}

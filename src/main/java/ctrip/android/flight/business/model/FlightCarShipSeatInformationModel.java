/*
 * One seat rank with its ticket count and a list of FlightCarShipPriceInformationModel rows. It
 * sits in FlightCarshipDepartInformationModel.seatInfoList. clone copies through super.clone() and
 * then replaces priceList with what BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipSeatInformationModel extends CtripBusinessBean implements Cloneable
{

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               seatRankTitle       = "";

    /**
     * ticketNum is an int32 starting at 0; no bound or sign check is made here.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  ticketNum           = 0;

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarShipPriceInformationModel>      priceList           = new ArrayList<FlightCarShipPriceInformationModel>();

    /**
     * Marks this seat entry only; nothing in the class ensures just one seat per departure has it.
     */
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean              isDefault           = false;

    public FlightCarShipSeatInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarShipSeatInformationModel clone()
    {
        FlightCarShipSeatInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightCarShipSeatInformationModel) super.clone();
            cloneObj.priceList = BusinessListUtil.cloneList(priceList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}

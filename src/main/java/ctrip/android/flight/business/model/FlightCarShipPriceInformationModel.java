/*
 * A leaf of the car-ship tree: one price row per passenger type, inside
 * FlightCarShipSeatInformationModel.priceList. It holds original and sale prices, a submit date
 * string, a free flag and an age range. Both prices start as new PriceType instances. clone only
 * calls super.clone(), so those two fields are not separately copied here.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCarShipPriceInformationModel extends CtripBusinessBean implements Cloneable
{

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  passengerType       = 0;

    @ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType                     oriPrice            = new PriceType();

    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType                     salePrice           = new PriceType();

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String               submitDateStr      = "";

    /**
     * isFree stands apart from the prices; nothing here zeroes salePrice or oriPrice when it is
     * true.
     */
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean              isFree              = false;

    /**
     * ageMin and ageMax both default to 0, giving a 0-to-0 range until set. Nothing here checks
     * that ageMin is not above ageMax.
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  ageMin              = 0;

    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  ageMax              = 0;

    public FlightCarShipPriceInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarShipPriceInformationModel clone()
    {
        FlightCarShipPriceInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightCarShipPriceInformationModel) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}

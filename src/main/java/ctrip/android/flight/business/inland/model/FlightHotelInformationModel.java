/*
 * Holds a hotel ID and room ID as 64-bit numbers, a price and a discount amount as PriceType, a
 * passenger number and a free-form parameter string. Each field is mapped for both the
 * index-ordered serializer and protobuf, with the protobuf tag always one more than the index.
 * clone() relies only on super.clone() and copies nothing nested itself.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightHotelInformationModel extends CtripBusinessBean implements Cloneable  {

    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    @ProtoBufferField(tag = 1, type = Datatype.INT64,label = Label.OPTIONAL)
    public long hotelID = 0;

    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    @ProtoBufferField(tag = 2, type = Datatype.INT64,label = Label.OPTIONAL)
    public long roomID = 0;

    /**
     * price and discountAmount use the Price type in both mappings. They start as new PriceType
     * instances rather than null, so an unfilled bean still has objects to read.
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.Price,label = Label.OPTIONAL)
    public PriceType price = new PriceType();

    //乘客序号
    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Int10, serverType = "Int32")
    @ProtoBufferField(tag = 4, type = Datatype.INT32,label = Label.OPTIONAL)
    public int passengerID = 0;

    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING,label = Label.OPTIONAL)
    public String hotelParamString = "";

    @SerializeField(index = 5, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.Price,label = Label.OPTIONAL)
    public PriceType discountAmount = new PriceType();

    public FlightHotelInformationModel(){
        // Each instance is tagged with this fixed realServiceCode at construction.
        super.realServiceCode = "10401002";
    }

    /**
     * No nested field is copied here, so price and discountAmount in the copy are exactly what
     * super.clone() produced. Null is returned if that call throws.
     */
    @Override
    public FlightHotelInformationModel clone() {
        FlightHotelInformationModel o = null;
        try {
            o = (FlightHotelInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}

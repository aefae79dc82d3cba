/*
 * Holds one fare line for a car or ship seat: passenger type, two PriceType amounts, a submit
 * string, a free flag and an age range. Instances live in
 * FlightCarShipSeatInformationModel.priceList. ageMin and ageMax both start at 0, so the range is
 * 0 to 0 until it is filled in. Clone does not reassign either PriceType, so the copy keeps
 * whatever references super.clone produced.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCarShipPriceInformationModel
        extends CtripBusinessBean
        implements Cloneable {
    public FlightCarShipPriceInformationModel() {
        super.realServiceCode = "11001701";
    }

    /**
     * Format codes are 0 unknown, 1 adult, 2 child, 3 baby and 4 old. The default 0 therefore
     * reads as unknown.
     */
    @SerializeField(index = 0, serverType = "Int32", length = 0, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 1)
    public int passengerType = 0;
    /**
     * Each new bean builds its own PriceType here. Clone leaves this field as super.clone set it.
     */
    @SerializeField(index = 1, serverType = "", length = 0, format = "", require = false, 
            type = SerializeType.Price)
    @ProtoBufferField(type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL,
            tag = 2)
    public PriceType oriPrice = new PriceType();
    /**
     * A second PriceType next to oriPrice. It has the same default construction and the same clone
     * handling.
     */
    @SerializeField(index = 2, serverType = "", length = 0, format = "", require = false, 
            type = SerializeType.Price)
    @ProtoBufferField(type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL,
            tag = 3)
    public PriceType salePrice = new PriceType();
    /**
     * Per the format text, this is a composite of identifiers. For a ship it holds OrigDestSeg,
     * RouteSeg, VoyageRouteID, BoatSalesAirlineID and SeatRankID. For a car it holds ID,
     * OrigDestSeg and RouteSeg.
     */
    @SerializeField(index = 3, serverType = "String", length = 0, format = "船包括（OrigDestSeg，RouteSeg，VoyageRouteID，BoatSalesAirlineID，SeatRankID） 车包括（ID，OrigDestSeg，RouteSeg）", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 4)
    public String submitDateStr = "";
    //（是否免费）
    @SerializeField(index = 4, serverType = "Boolean", length = 0, format = "", require = false, 
            type = SerializeType.Boolean)
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL,
            tag = 5)
    public boolean isFree = false;
    // 适用年龄区间（最小）
    @SerializeField(index = 5, serverType = "Int32", length = 0, format = "", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 6)
    public int ageMin = 0;
    // 适用年龄区间（最大）
    @SerializeField(index = 6, serverType = "Int32", length = 0, format = "", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 7)
    public int ageMax = 0;

    @Override
    public FlightCarShipPriceInformationModel clone() {
        // Null is the result if super.clone throws.
        FlightCarShipPriceInformationModel result = null;
        try {
            result = (FlightCarShipPriceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Holds one price line for a single passenger type: the original and sale prices as PriceType, a
 * free flag, an age window and an opaque submit string. It is serialized through the same
 * annotation scheme as its siblings. clone stops after super.clone(), so the two PriceType fields
 * are not reassigned here.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlCarShipPriceInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format table maps 0 through 4 to Unknow, Adult, Child, Baby and Old. The default 0 is
     * the Unknow code.
     */
    @SerializeField(format = "0=Unknow=\u672a\u77e5;1=Adult=\u6210\u4eba;2=Child=\u513f\u7ae5;3=Baby=\u5a74\u513f;4=Old=\u8001\u4eba", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int passengerType = 0;

    /**
     * Both prices start as new PriceType objects, never null. They use the dedicated
     * SerializeType.Price and protobuf Price datatypes rather than a numeric type.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price)
    public PriceType oriPrice = new PriceType();

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType salePrice = new PriceType();

    /**
     * The format text names two field sets. One is OrigDestSeg, RouteSeg, VoyageRouteID,
     * BoatSalesAirlineID and SeatRankID; the other is ID, OrigDestSeg and RouteSeg. This class
     * only stores the string and never assembles it.
     */
    @SerializeField(format = "\u8239\u5305\u62ec\uff08OrigDestSeg\uff0cRouteSeg\uff0cVoyageRouteID\uff0cBoatSalesAirlineID\uff0cSeatRankID\uff09;\u8f66\u5305\u62ec\uff08ID\uff0cOrigDestSeg\uff0cRouteSeg\uff09", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String submitDateStr = "";

    /**
     * Kept separately from the prices. Nothing here ties isFree to salePrice.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isFree = false;

    /**
     * ageMin and ageMax both default to 0, and this class does not enforce ageMin being at most
     * ageMax.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int ageMin = 0;

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int ageMax = 0;


    /**
     * Same realServiceCode as the other FlightIntlCarShip models.
     */
    public FlightIntlCarShipPriceInformationModel() {
        this.realServiceCode = "11001701";
    }

    /**
     * oriPrice and salePrice keep whatever references super.clone() produced, since they are not
     * reassigned. If super.clone() throws, null is returned.
     */
    public FlightIntlCarShipPriceInformationModel clone() {
        FlightIntlCarShipPriceInformationModel o = null;
        try {
            o = (FlightIntlCarShipPriceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}

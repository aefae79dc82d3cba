/*
 * Holds one seat class of a departure: a rank title (the format text says cars have none), a
 * count, a list of FlightCarShipPriceInformationModel fares and a default-selection flag.
 * Instances live in FlightCarshipDepartInformationModel.seatInfoList. Clone copies the bean and
 * then gives the copy a cloneList result for priceList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipSeatInformationModel
        extends CtripBusinessBean
        implements Cloneable {
    public FlightCarShipSeatInformationModel() {
        super.realServiceCode = "11001701";
    }

    //  例如：普通位，头等位（车无）
    @SerializeField(index = 0, serverType = "String", length = 0, format = "例如：普通位，头等位（车无）", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 1)
    public String seatRankTitle = "";
    /**
     * Int count with default 0. No code here bounds it or ties it to the size of priceList.
     */
    @SerializeField(index = 1, serverType = "Int32", length = 0, format = "", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 2)
    public int ticketNum = 0;
    // 报价信息，类型为List
    @SerializeField(index = 2, serverType = "FlightCarShipPriceInformation", length = 0, format = "", require = false, 
            type = SerializeType.List)
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED,
            tag = 3)
    public ArrayList<FlightCarShipPriceInformationModel> priceList = new ArrayList<FlightCarShipPriceInformationModel>();
    //（是否默认选中）
    @SerializeField(index = 3, serverType = "Boolean", length = 0, format = "", require = false, 
            type = SerializeType.Boolean)
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL,
            tag = 4)
    public boolean isDefault = false;

    @Override
    public FlightCarShipSeatInformationModel clone() {
        // Null is returned if super.clone throws.
        FlightCarShipSeatInformationModel result = null;
        try {
            result = (FlightCarShipSeatInformationModel) super.clone();
            // Replaces the copied reference so the clone holds the list returned by cloneList.
            // This is the only field clone reassigns.
            result.priceList = BusinessListUtil.cloneList(this.priceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

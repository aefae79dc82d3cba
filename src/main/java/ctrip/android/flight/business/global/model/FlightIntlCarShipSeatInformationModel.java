/*
 * Holds one seat class of a departure: a rank title (the field's comment gives ordinary versus
 * first-class as examples), the number of tickets still for sale, a list of price entries and
 * whether this class is preselected. Each field has a SerializeField index and a ProtoBufferField
 * tag, and every tag is one above its index. The constructor gives each field a default, and
 * clone() copies the object and then replaces its price list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 舱位信息
 */
public class FlightIntlCarShipSeatInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 舱等标题 例如：普通位，头等位（车无）
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, format = "例如：普通位，头等位（车无）")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String seatRankTitle;

    /**
     * 可卖票量
     */
    @SerializeField(index = 1, type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int ticketNum;

    /**
     * 价格信息
     */
    @SerializeField(index = 2, type = SerializeType.List, serverType = "FlightIntlCarShipPriceInformation")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlCarShipPriceInformationModel> priceList;

    /** 是否是默认选中舱位. */
    @SerializeField(index = 3, type = SerializeType.Boolean)
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isDefault;

    /**
     * After construction no reference field is null: the title is an empty string and the price
     * list is an empty list. realServiceCode gets the same value in every model in this package.
     */
    public FlightIntlCarShipSeatInformationModel() {
        super.realServiceCode = "11001701";
        this.seatRankTitle = "";
        this.ticketNum = 0;
        this.priceList = new ArrayList<FlightIntlCarShipPriceInformationModel>();
        this.isDefault = false;
    }

    @Override
    public FlightIntlCarShipSeatInformationModel clone() {
        // o stays null if super.clone() throws; the catch then only prints the trace, so this
        // method returns null and callers must allow for that.
        FlightIntlCarShipSeatInformationModel o = null;
        try {
            o = (FlightIntlCarShipSeatInformationModel) super.clone();
            // Gives the clone the list returned by BusinessListUtil.cloneList, in place of the
            // price-list reference that super.clone() left in it.
            o.priceList = BusinessListUtil.cloneList(this.priceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}

/*
 * Holds one departure time and the seat classes sold for it, plus whether that time is
 * preselected. seatInfoList holds FlightIntlCarShipSeatInformationModel objects, each with its own
 * price list, so one departure is a small tree: time, then seats, then prices. clone() follows the
 * seat model's pattern and passes the seat list through BusinessListUtil.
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
 * 车船出发信息(时间和舱等)
 */
public class FlightIntlCarshipDepartInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 出发时间
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String depTime;

    /** 是否是默认选中出发时间. */
    @SerializeField(index = 1, type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isDefault;

    /**
     * 舱位信息
     */
    @SerializeField(index = 2, type = SerializeType.List, serverType = "FlightIntlCarShipSeatInformation")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlCarShipSeatInformationModel> seatInfoList;

    /**
     * The defaults are an empty depTime, isDefault false and an empty seat list, so a fresh
     * instance has no null references.
     */
    public FlightIntlCarshipDepartInformationModel() {
        super.realServiceCode = "11001701";
        this.depTime = "";
        this.isDefault = false;
        this.seatInfoList = new ArrayList<FlightIntlCarShipSeatInformationModel>();
    }

    @Override
    public FlightIntlCarshipDepartInformationModel clone() {
        FlightIntlCarshipDepartInformationModel o = null;
        try {
            o = (FlightIntlCarshipDepartInformationModel) super.clone();
            // If cloneList throws here, the catch prints the trace and still returns o, with
            // seatInfoList left as super.clone() set it.
            o.seatInfoList = BusinessListUtil.cloneList(this.seatInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}

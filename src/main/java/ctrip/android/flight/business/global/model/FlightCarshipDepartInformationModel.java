/*
 * Holds one departure option: a departure time string, a default-selection flag and a list of
 * FlightCarShipSeatInformationModel seat classes. depTime is kept as a plain string, and nothing
 * here parses or checks its format. Clone copies the bean and then gives the copy a cloneList
 * result for seatInfoList, whose entries themselves carry price lists.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarshipDepartInformationModel
        extends CtripBusinessBean
        implements Cloneable {
    public FlightCarshipDepartInformationModel() {
        super.realServiceCode = "11001701";
    }

    // 出发时间
    @SerializeField(index = 0, serverType = "String", length = 0, format = "", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 1)
    public String depTime = "";
    // 是否默认选中
    @SerializeField(index = 1, serverType = "Boolean", length = 0, format = "", require = false, 
            type = SerializeType.Boolean)
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL,
            tag = 2)
    public boolean isDefault = false;
    // 座位信息，类型为List
    @SerializeField(index = 2, serverType = "FlightCarShipSeatInformation", length = 0, format = "", require = false, 
            type = SerializeType.List)
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED,
            tag = 3)
    public ArrayList<FlightCarShipSeatInformationModel> seatInfoList = new ArrayList<FlightCarShipSeatInformationModel>();

    @Override
    public FlightCarshipDepartInformationModel clone() {
        // Stays null when super.clone throws. The exception is printed, not rethrown.
        FlightCarshipDepartInformationModel result = null;
        try {
            result = (FlightCarshipDepartInformationModel) super.clone();
            // Only the seat list is reassigned. depTime and isDefault keep the values super.clone
            // copied.
            result.seatInfoList = BusinessListUtil.cloneList(this.seatInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

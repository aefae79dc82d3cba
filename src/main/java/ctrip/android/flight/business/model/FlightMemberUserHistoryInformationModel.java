/*
 * One change-history entry for a user's records: business type, booking type, input type, edit
 * type and the time of the change, all held as strings. The time is declared with a DateTime
 * serialize type while its protobuf type is a string. It therefore stays text in this object, and
 * any parsing falls to the caller. Tags 1 to 5 match serialize indexes 0 to 4 in declaration
 * order.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 用户信息变更记录
 */

public class FlightMemberUserHistoryInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightMemberUserHistoryInformationModel(

    ) {
        // Same fixed service code as the frequent-flyer and document-save classes.
        super.realServiceCode = "13011001";
    }

    /**
     * 业务类型 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String bizType = "";

    /**
     * 预订类型 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String bookingType = "";

    /**
     * 	输入类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String inputType = "";

    /**
     * 	变更类型 
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String editType = "";

    /**
     * 变更时间 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    public String dataChangeLastTime = "";


    @Override
    public FlightMemberUserHistoryInformationModel clone() {

        FlightMemberUserHistoryInformationModel cloneObj = null;

        try {
            // Every field is a string, so no field is reassigned after the base copy.
            cloneObj = (FlightMemberUserHistoryInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the trace is printed and null is returned, so callers must check before
            // use.
            e.printStackTrace();
        }

        return cloneObj;
    }
}

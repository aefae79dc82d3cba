/*
 * Wraps a single required integer quantity, serialized as Int4 and protobuf tag 1, which stays 0
 * until set.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * flight_intl_policy_check_information.
 * <br>描述：套餐取值信息
 */
public class FlightPolicyCheckInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyCheckInformationModel() {
        super();
        // Set after super() so the fixed code survives base construction.
        super.realServiceCode = "11000902";
    }

    /**
     * 快照套餐取值信息
     * <br>描述：快照套餐取值信息
     */
    public FlightPolicyCheckInformationModel clone() {
        // Returned as null if super.clone() throws.
        FlightPolicyCheckInformationModel newPolicyCheckInformationModel = null;
        try {
            // The only field is an int, so the copy is complete after this call.
            newPolicyCheckInformationModel = (FlightPolicyCheckInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPolicyCheckInformationModel;
    }

    /** 数量 */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "",type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int quantity = 0;

}

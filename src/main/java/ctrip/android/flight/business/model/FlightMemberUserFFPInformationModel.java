/*
 * One frequent-flyer card entry: an airline string and a card number string. Both fields carry a
 * protobuf tag and a positional serialize index, with the tag one above the index. Both start
 * empty, so an absent field reads as an empty string rather than null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 常旅客卡信息
 */

public class FlightMemberUserFFPInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightMemberUserFFPInformationModel(

    ) {
        // This fixed service code differs from the package classes'; the user-record classes in
        // this package share it.
        super.realServiceCode = "13011001";
    }

    /**
     * 航空公司 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airline = "";

    /**
     * 会员卡号 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String fFPNO = "";


    @Override
    public FlightMemberUserFFPInformationModel clone() {

        FlightMemberUserFFPInformationModel cloneObj = null;

        try {
            cloneObj = (FlightMemberUserFFPInformationModel) super.clone();
        } catch (Exception e) {
            // Both fields are immutable strings, so the base copy alone is enough. On failure the
            // trace is printed and null is returned.
            e.printStackTrace();
        }

        return cloneObj;
    }

}

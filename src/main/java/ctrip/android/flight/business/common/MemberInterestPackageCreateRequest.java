/*
 * Carries a request to create a member interest package: an opaque parameter string and a list of
 * member interest information models, both marked required. Annotations fix each field's
 * serialization index and protobuf tag. The constructor sets the inherited service code.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightMemberInterestInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class MemberInterestPackageCreateRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String paramString = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightMemberInterestInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightMemberInterestInformationModel> memberInfosList = new ArrayList<>();

    public MemberInterestPackageCreateRequest() {
        // MemberInterestPackageCreateResponse sets the identical code.
        super.realServiceCode = "13016901";
    }

    @Override
    public MemberInterestPackageCreateRequest clone() {
        MemberInterestPackageCreateRequest copy = null;
        try {
            copy = (MemberInterestPackageCreateRequest) super.clone();
            // Without this reassignment the clone and the original would share one list object,
            // since super.clone() copies references only.
            copy.memberInfosList = BusinessListUtil.cloneList(this.memberInfosList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}

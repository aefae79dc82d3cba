/*
 * Holds the reply to a member interest package creation: a status code, a result message and a
 * list of package information models. Fields are annotated with matching serialization indexes and
 * protobuf tags, and the constructor sets the same service code as
 * MemberInterestPackageCreateRequest. clone gives a copy whose list field is reassigned.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlighMemberInterestPackageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class MemberInterestPackageCreateResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0 is success and 1 failure, per the format. It is the only required field and defaults to 0,
     * so an unfilled response looks like a success.
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMsg = "";

    /**
     * Repeated message field, tag 3; initialised empty so callers can iterate without a null
     * check.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlighMemberInterestPackageInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlighMemberInterestPackageInformationModel> xPackageInterestsList = new ArrayList<>();

    public MemberInterestPackageCreateResponse() {
        super.realServiceCode = "13016901";
    }

    @Override
    public MemberInterestPackageCreateResponse clone() {
        MemberInterestPackageCreateResponse copy = null;
        try {
            copy = (MemberInterestPackageCreateResponse) super.clone();
            // super.clone() leaves the list shared; this replaces it with the result of
            // BusinessListUtil.cloneList.
            copy.xPackageInterestsList = BusinessListUtil.cloneList(this.xPackageInterestsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}

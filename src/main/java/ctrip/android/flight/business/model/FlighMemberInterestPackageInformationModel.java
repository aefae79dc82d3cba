/*
 * Describes a member-benefit package: an interestsType code, a display string, a list of package
 * detail beans and a list of member-benefit beans. Each field is mapped twice, by SerializeField
 * indices 0 to 3 and by protobuf tags 1 to 4, with each tag one above its index. Only
 * memberInfosList is marked required. clone() copies the bean, then passes both lists to
 * BusinessListUtil.cloneList in declaration order.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightMemberInterestInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 会员权益套餐信息
 */
public class FlighMemberInterestPackageInformationModel extends CtripBusinessBean implements Cloneable
{

    /**
    * <br>
    * int
    */
    @SerializeField(format = "1=专享 2=共享", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int interestsType = 0;

    /**
    * <br>
    * String
    */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String interestString = "";

    /**
    * <br>
    * List&lt;FlightMemberInterestPackageDetailInformation&gt;
    */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightMemberInterestPackageDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightMemberInterestPackageDetailInformationModel> xPackageList = new ArrayList<ctrip.android.flight.business.model.FlightMemberInterestPackageDetailInformationModel>();

    /**
    * <br>
    * List&lt;FlightMemberInterestInformation&gt;
    */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightMemberInterestInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightMemberInterestInformationModel> memberInfosList = new ArrayList<ctrip.android.flight.business.common.model.FlightMemberInterestInformationModel>();

    public FlighMemberInterestPackageInformationModel()
    {
        super();
        // Fixes the inherited service code. FlightAddValueNoteInformationModel and
        // FlightAddValueProductInformationModel set the same value.
        super.realServiceCode = "13011301";

    }

    @Override
    public FlighMemberInterestPackageInformationModel clone()
    {
        FlighMemberInterestPackageInformationModel cloneModel = null;
        try
        {
            cloneModel = (FlighMemberInterestPackageInformationModel) super.clone();
            // Replaces the list references that came from super.clone with cloneList's results.
            // xPackageList holds detail beans, and memberInfosList holds benefit beans from the
            // common model package.
            cloneModel.xPackageList = BusinessListUtil.cloneList(this.xPackageList);
            cloneModel.memberInfosList = BusinessListUtil.cloneList(this.memberInfosList);
        } catch (Exception ex)
        {
            // If super.clone throws, null is returned. If the first cloneList throws,
            // memberInfosList is never reached and keeps what super.clone gave it, yet the copy is
            // still returned.
            ex.printStackTrace();
        }
        return cloneModel;

    }
}

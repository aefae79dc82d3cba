/*
 * Member-interest package made of an interest type code (1 exclusive, 2 shared per its format), a
 * description string, and two repeated message lists. One list holds package details and the other
 * holds member interest entries. clone starts with super.clone and then swaps both list fields for
 * results of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.model.FlightMemberInterestPackageDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMemberInterestPackageInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0 ,type = SerializeType.Int4, require = false, serverType = "Int32" ,length = 0, format = "1=专享 2=共享")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int interestsType = 0;

    @SerializeField(index = 1 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String interestString = "";

    /**
     * Elements come from ctrip.android.flight.business.model, not this package, hence the separate
     * import.
     */
    @SerializeField(index = 2 ,type = SerializeType.List, require = false, serverType = "FlightMemberInterestPackageDetailInformation" ,length = 0, format = "")
    @ProtoBufferField(tag = 3,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightMemberInterestPackageDetailInformationModel> xPackageList = new ArrayList<>();

    /**
     * require is true on the serializer side, yet the list defaults to empty and the protobuf
     * label is REPEATED.
     */
    @SerializeField(index = 3 ,type = SerializeType.List, require = true, serverType = "FlightMemberInterestInformation" ,length = 0, format = "")
    @ProtoBufferField(tag = 4,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightMemberInterestInformationModel> memberInfosList = new ArrayList<>();

    public FlightMemberInterestPackageInformationModel() {
        super();
        this.realServiceCode = "13016801";
    }

    @Override
    public FlightMemberInterestPackageInformationModel clone() {
        FlightMemberInterestPackageInformationModel copy = null;
        try {
            // Without the two reassignments below, the copy would hold the same list references as
            // this instance after super.clone. Unlike the wait-page response, no null check guards
            // these lists.
            copy = (FlightMemberInterestPackageInformationModel) super.clone();
            copy.xPackageList = BusinessListUtil.cloneList(this.xPackageList);
            copy.memberInfosList = BusinessListUtil.cloneList(this.memberInfosList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}

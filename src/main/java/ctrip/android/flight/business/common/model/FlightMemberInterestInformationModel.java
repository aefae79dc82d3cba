/*
 * Holds a member's name, a list of identity-document entries, a contact phone with its country
 * code, and a flag word, all annotated for positional and protobuf serialization. The constructor
 * starts with an empty document list and a zero flag. clone copies the object, then reassigns the
 * document list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMemberInterestInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";
    /**
     * This list is required, like name. Each element is a
     * FlightMemberInterestIDCardInformationModel, which sets the same service code as this class.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightMemberInterestIDCardInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightMemberInterestIDCardInformationModel> memberIDCardInfoSaveList;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String contactPhone = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";
    /**
     * Per the format, value 1 in this flag word carries the contact phone's country-code category,
     * where 0 means domestic and 1 means international. The constructor's 0 therefore reads as
     * domestic.
     */
    @SerializeField(format = "1=联系手机号国家编码类别（0：国内，1：国际）", index = 4, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT64)
    public long flag;

    public FlightMemberInterestInformationModel() {
        this.memberIDCardInfoSaveList = new ArrayList<>();
        this.flag = 0L;
        this.realServiceCode = "13016801";
    }

    public FlightMemberInterestInformationModel clone() {
        FlightMemberInterestInformationModel o = null;
        try {
            o = (FlightMemberInterestInformationModel) super.clone();
            o.memberIDCardInfoSaveList = BusinessListUtil.cloneList(this.memberIDCardInfoSaveList);
        } catch (Exception e) {
            // If the base clone throws, the stack trace is printed and null is returned.
            e.printStackTrace();
        }

        return o;
    }
}

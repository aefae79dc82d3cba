/*
 * Request to save common passengers. sourceType names the calling channel: domestic or
 * international, app or H5 (codes 1 to 4). uID is the user's login credential, and two lists carry
 * parameter entries and the passenger records to save. sourceType, uID and the passenger list are
 * marked required, while the parameter list is optional. clone() makes a base copy and then
 * replaces both lists, in field order, with BusinessListUtil.cloneList results.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCommonPassengerSaveInfomationModel;
import ctrip.android.flight.business.common.model.FlightParameterInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCommonPassengerSaveRequest extends CtripBusinessBean implements Cloneable {

    public FlightCommonPassengerSaveRequest() {
        super();
        this.realServiceCode = "13011001";
    }

    /**
     * 业务来源
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Int4, serverType = "", format = "1=国内App;2=国际App;3=国内H5;4=国际H5", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int sourceType = 0;
    /**
     * 用户登录凭证
     */
    @SerializeField(index = 1, require = true, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String uID = "";
    /**
     * Optional and defaulting to an empty list; tag 3 follows the rule, kept by every field here,
     * that the tag is the index plus one.
     */
    @SerializeField(index = 2, require = false, type = SerializeType.List, serverType = "FlightParameterInformation", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightParameterInformationModel> parameterPairList = new ArrayList();
    /**
     * Marked require = true, unlike parameterPairList, yet it still defaults to an empty list
     * rather than null.
     */
    @SerializeField(index = 3, require = true, type = SerializeType.List, serverType = "FlightCommonPassengerSaveInfomation", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCommonPassengerSaveInfomationModel> flightCommonPassengerInfoItemList = new ArrayList();


    @Override
    public FlightCommonPassengerSaveRequest clone() {

        // This null is what clone() returns if super.clone() throws.
        FlightCommonPassengerSaveRequest request = null;
        try {
            request = (FlightCommonPassengerSaveRequest) super.clone();
            // The two lists are replaced one after the other; if this first cloneList call throws,
            // the second list keeps the value super.clone() gave it, and the object is still
            // returned.
            request.parameterPairList = BusinessListUtil.cloneList(this.parameterPairList);
            request.flightCommonPassengerInfoItemList = BusinessListUtil.cloneList(this.flightCommonPassengerInfoItemList);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return request;
    }
}

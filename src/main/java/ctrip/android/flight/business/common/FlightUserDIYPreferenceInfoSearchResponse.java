/*
 * Response bean for service code 13011601, answering FlightUserDIYPreferenceInfoSearchRequest with
 * an outcome, the user's preference options, the receipt and delivery models, and notes. The
 * receipt and delivery models are the same types FlightUserDIYPreferenceInfoSaveRequest sends,
 * while the options list holds UserDIYPreferenceGetOptionsInformationModel items rather than the
 * request's option type. Each ProtoBufferField tag is the SerializeField index plus one, so
 * noteList sits at index 5 and tag 6. Clone begins with a shallow copy, then replaces both lists
 * and both nested models in field order.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.UserDIYPreferenceGetNoteInformationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceGetOptionsInformationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceInfomationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceReceiptInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUserDIYPreferenceInfoSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0 means success and 1 failure; the field is optional.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMsg = "";
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "UserDIYPreferenceGetOptionsInformation", type = SerializeType.List)
    public ArrayList<UserDIYPreferenceGetOptionsInformationModel> userDIYPPreferenceList = new ArrayList<>();
    /**
     * Either model may arrive null as a NullableClass, and clone guards each with a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "UserDIYPreferenceReceiptInformation", type = SerializeType.NullableClass)
    public UserDIYPreferenceReceiptInformationModel receiptInforModel = new UserDIYPreferenceReceiptInformationModel();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "UserDIYPreferenceInfomation", type = SerializeType.NullableClass)
    public UserDIYPreferenceInfomationModel deliverPreferenceInfoModel = new UserDIYPreferenceInfomationModel();
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "UserDIYPreferenceGetNoteInformation", type = SerializeType.List)
    public ArrayList<UserDIYPreferenceGetNoteInformationModel> noteList = new ArrayList<>();

    public FlightUserDIYPreferenceInfoSearchResponse() {
        this.realServiceCode = "13011601";
    }

    @Override // java.lang.Object
    public FlightUserDIYPreferenceInfoSearchResponse clone() {
        FlightUserDIYPreferenceInfoSearchResponse flightUserDIYPreferenceInfoSearchResponse = null;
        try {
            flightUserDIYPreferenceInfoSearchResponse = (FlightUserDIYPreferenceInfoSearchResponse) super.clone();
            // Replaces the shallow-copied list reference with BusinessListUtil.cloneList's result,
            // as the save request does. If any step from here throws, the steps after it are
            // skipped.
            flightUserDIYPreferenceInfoSearchResponse.userDIYPPreferenceList = BusinessListUtil.cloneList(this.userDIYPPreferenceList);
            if (this.receiptInforModel != null) {
                // Nested models are copied through their own clone methods; a null model is
                // skipped and stays null in the copy.
                flightUserDIYPreferenceInfoSearchResponse.receiptInforModel = this.receiptInforModel.clone();
            }
            if (this.deliverPreferenceInfoModel != null) {
                flightUserDIYPreferenceInfoSearchResponse.deliverPreferenceInfoModel = this.deliverPreferenceInfoModel.clone();
            }
            // As the last step, noteList is left sharing the original's list whenever any earlier
            // step throws.
            flightUserDIYPreferenceInfoSearchResponse.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightUserDIYPreferenceInfoSearchResponse;
    }
}

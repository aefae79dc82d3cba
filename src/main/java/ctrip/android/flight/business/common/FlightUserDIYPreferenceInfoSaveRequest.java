/*
 * Request bean for service code 13011701 that sends a user's preference choices, receipt details
 * and delivery preferences, together with source and operation type. Every field carries both a
 * SerializeField index and a ProtoBufferField tag, and each tag is the index plus one, so uID sits
 * at index 1 and tag 2. Clone starts from Object's shallow copy, then replaces the list and both
 * nested models so the copy does not keep the original's references to them.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.UserDIYPreferenceInfomationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceOptionsInformationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceReceiptInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUserDIYPreferenceInfoSaveRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The format text gives 1 domestic App, 2 international App, 3 domestic H5 and 4 international
     * H5. The default 0 is none of these, so callers set it, since the field is marked required.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1=国内App;2=国际App;3=国内H5;4=国际H5", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int sourceType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String uID = "";
    /**
     * 1 adds a new record and 2 modifies an existing one. As with sourceType, the default 0
     * matches neither.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1=新增;2=修改更新", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operatorType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "UserDIYPreferenceOptionsInformation", type = SerializeType.List)
    public ArrayList<UserDIYPreferenceOptionsInformationModel> userDIYPPreferenceList = new ArrayList<>();
    /**
     * The NullableClass type lets this be null, and clone checks for null before copying it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "UserDIYPreferenceReceiptInformation", type = SerializeType.NullableClass)
    public UserDIYPreferenceReceiptInformationModel receiptInforModel = new UserDIYPreferenceReceiptInformationModel();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "UserDIYPreferenceInfomation", type = SerializeType.NullableClass)
    public UserDIYPreferenceInfomationModel deliverPreferenceInfoModel = new UserDIYPreferenceInfomationModel();

    public FlightUserDIYPreferenceInfoSaveRequest() {
        this.realServiceCode = "13011701";
    }

    @Override // java.lang.Object
    public FlightUserDIYPreferenceInfoSaveRequest clone() {
        FlightUserDIYPreferenceInfoSaveRequest flightUserDIYPreferenceInfoSaveRequest = null;
        try {
            flightUserDIYPreferenceInfoSaveRequest = (FlightUserDIYPreferenceInfoSaveRequest) super.clone();
            // Replaces the list reference that super.clone copied with whatever
            // BusinessListUtil.cloneList returns for it.
            flightUserDIYPreferenceInfoSaveRequest.userDIYPPreferenceList = BusinessListUtil.cloneList(this.userDIYPPreferenceList);
            // A null model is left null, because super.clone already copied the null; calling
            // clone on it would throw NullPointerException.
            if (this.receiptInforModel != null) {
                flightUserDIYPreferenceInfoSaveRequest.receiptInforModel = this.receiptInforModel.clone();
            }
            if (this.deliverPreferenceInfoModel != null) {
                flightUserDIYPreferenceInfoSaveRequest.deliverPreferenceInfoModel = this.deliverPreferenceInfoModel.clone();
            }
        } catch (Exception e) {
            // Any exception from the steps above is only printed. If it happens after super.clone,
            // the partly built copy is returned with the later fields still sharing the original's
            // objects; if super.clone itself fails, the result is null.
            e.printStackTrace();
        }
        return flightUserDIYPreferenceInfoSaveRequest;
    }
}

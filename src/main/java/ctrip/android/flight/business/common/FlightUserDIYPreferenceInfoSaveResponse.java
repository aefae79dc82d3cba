/*
 * Response bean for service code 13011701, answering FlightUserDIYPreferenceInfoSaveRequest with
 * an outcome code, a message and a list of notes. Clone copies fields shallowly, then replaces
 * noteList with the result of BusinessListUtil.cloneList. The int and String need no further
 * copying because Object's copy already covers them.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.UserDIYPreferenceGetNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUserDIYPreferenceInfoSaveResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 0 means success and 1 failure; unlike FlightPostProcessResponse, this field is not marked
     * required.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMsg = "";
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "UserDIYPreferenceGetNoteInformation", type = SerializeType.List)
    public ArrayList<UserDIYPreferenceGetNoteInformationModel> noteList = new ArrayList<>();

    public FlightUserDIYPreferenceInfoSaveResponse() {
        this.realServiceCode = "13011701";
    }

    @Override // java.lang.Object
    public FlightUserDIYPreferenceInfoSaveResponse clone() {
        FlightUserDIYPreferenceInfoSaveResponse flightUserDIYPreferenceInfoSaveResponse = null;
        try {
            flightUserDIYPreferenceInfoSaveResponse = (FlightUserDIYPreferenceInfoSaveResponse) super.clone();
            // If cloneList throws, the exception is printed and the copy is returned still holding
            // the original's noteList reference.
            flightUserDIYPreferenceInfoSaveResponse.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightUserDIYPreferenceInfoSaveResponse;
    }
}

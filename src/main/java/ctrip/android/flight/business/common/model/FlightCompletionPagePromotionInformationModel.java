/*
 * Holds the completion page's promotion block: a case flag and a list of note models that carry
 * the content for that case. The flag is required and the notes are optional, each with a
 * serialization index and a protobuf tag. clone reassigns the note list so the copy does not keep
 * the shared reference.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCompletionPagePromotionInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format: 1 an airport gives away an extra, such as PVG security check quiz
     * eligibility; 2 the user already holds the benefit; 3 an error, such as a failed, empty or
     * error-returning interface call.
     */
    @SerializeField(format = "1=机场送X（例如：PVG送安检用户具备答题资格）;2=用户已享有权益（例如：用户已有免费安检权限）;3=异常情况（访问接口失败，接口无结果，接口返回提示错误等）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    /**
     * The format links the notes sent to flag: NoteType 1 for flags 1 and 3, NoteTypes 1 and 2 for
     * flag 2.
     */
    @SerializeField(format = "1=机场送X（PVG送安检用户具备答题资格（下发查询题目需要的参数串，VerifiCode，身份证号）（NoteType==1））;2=用户已享有权益（例如：免费安检权限（下发NoteType==1，2））;3=异常情况（访问接口失败，接口无结果，接口返回提示错误等）（下发NoteType==1）", index = 1, length = 0, require = false, serverType = "FlightCompletionPagePromotionNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCompletionPagePromotionNoteInformationModel> noteList = new ArrayList<>();

    public FlightCompletionPagePromotionInformationModel() {
        // FlightCompletionPagePromotionNoteInformationModel uses the same code.
        super.realServiceCode = "13013701";
    }

    @Override
    public FlightCompletionPagePromotionInformationModel clone() {
        FlightCompletionPagePromotionInformationModel copy = null;
        try {
            copy = (FlightCompletionPagePromotionInformationModel) super.clone();
            // Replaces the list reference that super.clone() copied with the result of
            // BusinessListUtil.cloneList.
            copy.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}

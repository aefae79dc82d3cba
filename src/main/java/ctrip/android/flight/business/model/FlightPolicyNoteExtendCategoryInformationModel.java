/*
 * Groups the note items of one note category: an integer category code and a list of
 * FlightNoteExtendItemInformationModel entries. It uses the same dual SerializeField/protobuf
 * layout as the other models here. clone shallow-copies the object and then replaces the detail
 * list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyNoteExtendCategoryInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * No serverType is given here, unlike the other fields in this document; 0 is the unset
     * default.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteCategory = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightNoteExtendItemInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<FlightNoteExtendItemInformationModel> noteDetailList = new ArrayList<FlightNoteExtendItemInformationModel>();

    public FlightPolicyNoteExtendCategoryInformationModel() {
        // Same service code as the other models here.
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightPolicyNoteExtendCategoryInformationModel clone() {
        FlightPolicyNoteExtendCategoryInformationModel ret = null;
        try {
            // Shallow copy first; the list is reassigned next so the clone does not keep the
            // original list reference.
            ret = (FlightPolicyNoteExtendCategoryInformationModel) super.clone();
            ret.noteDetailList = BusinessListUtil.cloneList(noteDetailList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only when super.clone itself threw.
        return ret;
    }
}

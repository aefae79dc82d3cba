/*
 * Holds one remark with a type number, a title and content under tags 1 to 3.
 * InterestPromotionInformationModel keeps a list of these in noteList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
     备注信息

*/
public class InterestNoteInformationModel extends CtripBusinessBean implements Cloneable {

    public InterestNoteInformationModel() {
        super();
        // Same fixed service code as InterestPromotionInformationModel.
        this.realServiceCode = "13011301";
    }

    /**
     * Type number, where 0 is the default when the field is absent.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;//备注类型

//备注标题
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteTitle = "";

    //备注内容
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    public InterestNoteInformationModel clone() {
        InterestNoteInformationModel cloneObj = null;
        try {
            // This is called for each remark when BusinessListUtil.cloneList copies a promotion's
            // notes, and it gives null if the inherited clone throws.
            cloneObj = (InterestNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}

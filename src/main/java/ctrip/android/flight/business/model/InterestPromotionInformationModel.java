/*
 * Models one interest or promotion benefit: its type and unit, an amount, a count, a free-form
 * extension string, a 64-bit flag map and a list of remarks. clone takes the inherited copy first
 * and then assigns it the list that BusinessListUtil.cloneList returns for noteList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
     权益促销信息

*/
public class InterestPromotionInformationModel extends CtripBusinessBean implements Cloneable {

    public InterestPromotionInformationModel() {
        super();
        // Fixed service code, the same as the remark model it holds.
        this.realServiceCode = "13011301";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;//权益促销类型

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;//权益计量单位

    /**
     * The amount is a PriceType that starts as a new object, so it is never null by default.
     */
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();//权益金额

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int count = 0;//数量

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendString = "";//拓展字段

    /**
     * Flags packed into an INT64; this class does not read the individual bits.
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0;//权益促销标识Map

    /**
     * A repeated message field: each element is decoded as an InterestNoteInformationModel, and
     * the list starts empty.
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<InterestNoteInformationModel> noteList = new ArrayList<>();//备注信息List

    public InterestPromotionInformationModel clone() {
        InterestPromotionInformationModel cloneObj = null;
        try {
            cloneObj = (InterestPromotionInformationModel) super.clone();
            // Runs after super.clone so the copy gets its own list value. If this step throws, the
            // copy made on the line above is still returned.
            cloneObj.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}

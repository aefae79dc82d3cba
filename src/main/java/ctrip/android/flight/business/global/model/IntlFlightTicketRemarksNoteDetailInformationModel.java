/*
 * Top level of a nested ticket remarks tree. A detail note holds a type code, a title and a list
 * of second-level notes. Each second-level note holds third-level notes, which in turn hold extend
 * entries. Every level sets service code "11001601", and each level's clone passes its own list to
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票备注说明详情
 */ 
public class IntlFlightTicketRemarksNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format string lists the noteType codes. Values 1 to 14 name single remark kinds such as
     * baggage, purchase notice and refund or change rules. Values 15 to 22 name areas of a newer
     * overlay, from the header through the baggage and refund areas to fare detail. The default 0
     * matches none of them.
     */
    @SerializeField(format = "1=行李说明 ;6=购票须知 " + ";7=退改签说明 ;8=礼盒概要文案 ;9=购买限制 ;10=套餐说明文案 ;11=返现流程说明 " + ";13=票价明细;14=标签说明（享休息室等）（6.21）"
            + ";-------------;15=新浮层头部区域（行程单，出票速度）（7.03）"
            + ";16=标签说明区域（往返特惠，国航优惠，享贵宾休息室等）;17=舱位说明区域;18=航司里程积累区域（预留坑位）;19=行李规定区域"
            + ";20=退改签区域;21=礼盒区域（套餐说明（预留），特殊舱位说明（预留），礼盒说明）;22=票价明细区域;"
            , index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int noteType = 0;

    /* 推荐相关说明文案 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String noteTitle = "";

    /* 推荐相关说明文案 */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "IntlFlightTicketRemarksSecondNotelist")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 3)
    public ArrayList<IntlFlightTicketRemarksSecondNotelistModel> noteList;

    /**
     * noteList begins empty rather than null, so readers can iterate it on a new instance.
     */
    public IntlFlightTicketRemarksNoteDetailInformationModel() {
        this.noteList = new ArrayList<>();
        super.realServiceCode = "11001601";
    }

    @Override
    public IntlFlightTicketRemarksNoteDetailInformationModel clone() {
        IntlFlightTicketRemarksNoteDetailInformationModel note = null;
        try {
            note = (IntlFlightTicketRemarksNoteDetailInformationModel) super.clone();
            // Gives the clone the list returned by cloneList instead of the reference it got from
            // super.clone(). If this call throws, the note already made by super.clone() is still
            // returned.
            note.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }

}

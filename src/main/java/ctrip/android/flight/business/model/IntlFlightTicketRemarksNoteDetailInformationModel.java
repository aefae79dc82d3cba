/*
 * Models one note category in an international flight ticket remarks response: an int type code, a
 * title, and a repeated list of second-level entries. Each field has two annotations, a
 * SerializeField index counting from 0 and a protobuf tag counting from 1, in the same order. For
 * example, noteType is index 0 and tag 1, and noteList is index 2 and tag 3. The list's element
 * type comes from the single-type import from the global.model package, which shadows the class of
 * the same name in this package. clone() returns a copy whose list is reassigned through
 * BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksSecondNotelistModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {
    //noteType 说明类型  1=行李说明  6=购票须知  7=退改签说明  8=礼盒概要文案  9=购买限制  10=套餐说明文案  11=返现流程说明  13=票价明细 14=标签说明（享休息室等）（6.21）------------- 15=新浮层头部区域（行程单，出票速度）（7.03） 16=标签说明区域（往返特惠，国航优惠，享贵宾休息室等） 17=舱位说明区域 18=航司里程积累区域（预留坑位） 19=行李规定区域 20=退改签区域 21=礼盒区域（套餐说明（预留），特殊舱位说明（预留），礼盒说明） 22=票价明细区域 23=廉航套餐产品 -------------华丽的分割线（以下为退改签改版部分V7.13.2+）------------ 24=头部banner区域 25=运价标签区域 26=卖点标签区域 27=政策说明区域（报销凭证、出票时间、预订说明、舱位说明、特殊舱位） 28=价格明细区域 29=退改说明区域 30=行李规定区域 31=礼盒区域（礼盒、旅行套餐、返现、备注、供应商）-------------华丽的分割线-------------
    public @SerializeField(format = "1=行李说明  6=购票须知  7=退改签说明  8=礼盒概要文案  9=购买限制  10=套餐说明文案  11=返现流程说明  13=票价明细 14=标签说明（享休息室等）（6.21） ------------- 15=新浮层头部区域（行程单，出票速度）（7.03） 16=标签说明区域（往返特惠，国航优惠，享贵宾休息室等） 17=舱位说明区域 18=航司里程积累区域（预留坑位） 19=行李规定区域 20=退改签区域 21=礼盒区域（套餐说明（预留），特殊舱位说明（预留），礼盒说明） 22=票价明细区域 23=廉航套餐产品 -------------华丽的分割线（以下为退改签改版部分V7.13.2+）------------ " +
            "24=头部banner区域 25=运价标签区域 26=卖点标签区域 27=政策说明区域（报销凭证、出票时间、预订说明、舱位说明、特殊舱位）" +
            " 28=价格明细区域 29=退改说明区域 30=行李规定区域 31=礼盒区域（礼盒、旅行套餐、返现、备注、供应商） -------------华丽的分割线-------------"
            , index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32) int noteType = 0;
    //noteTitle 分类标题
    public @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING) String noteTitle = "";

    /**
     * This is a repeated protobuf message field with tag 3. It is initialised to an empty list
     * rather than null, so a fresh instance can be iterated without a null check.
     */
    public @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "IntlFlightTicketRemarksSecondNotelist", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
    ArrayList<IntlFlightTicketRemarksSecondNotelistModel> noteList = new ArrayList<>();

    /**
     * Uses the same realServiceCode string as the other remarks models in this package.
     */
    public IntlFlightTicketRemarksNoteDetailInformationModel() {
        super.realServiceCode = "11001601";
    }

    /**
     * Copies the object through super.clone(), then replaces noteList with the result of
     * BusinessListUtil.cloneList. This means the copy's list is not simply whatever super.clone()
     * left in that field. If the clone call throws, varCopy stays null and null is returned. If
     * only cloneList throws, the returned copy keeps the list that super.clone() produced.
     */
    public IntlFlightTicketRemarksNoteDetailInformationModel clone() {
        IntlFlightTicketRemarksNoteDetailInformationModel varCopy = null;
        try {
            varCopy = (IntlFlightTicketRemarksNoteDetailInformationModel) super.clone();
            varCopy.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}

/*
 * Groups note items under one category code for two encodings at once: each field carries a
 * SerializeField index for the field-ordered format and a ProtoBufferField tag for protobuf.
 * noteCategory holds a code whose values are listed in its format attribute, and noteDetailList
 * holds the note items for that code. clone() gives the copy the list from
 * BusinessListUtil.cloneList instead of the original reference.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 公告集合
 */
public class FlightNoteExtendCategoryInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Index 0 and tag 1 both place this field first. Nothing in this class checks the value
     * against the listed codes, and the default 0 is not among them.
     */
    @SerializeField(format = "国内： " +
            "1=把CartridgeList中的数据整理到该节点下发 " +
            "2=202原NoteList中的数据进行分类然后下发 " +
            " 国际： " +
            "NoteCategory==1：大杂烩业务信息 " +
            "NoteCategory==2：国际廉航（TF）的邮箱提示文案 " +
            "NoteCategory==3：经港飞功能提示文案 " +
            "NoteCategory==4：手机号提示文案 " +
            "NoteCategory==5：舱位展示等 " +
            "NoteCategory==6：Salnote预定说明文案 " +
            "NoteCategory==7：国际确认页参数串 " +
            "NoteCategory==8：填写页顶部的退改，行李，报销凭证展示文案 " +
            "NoteCategory==9：国际付费值机邮箱校验文案 " +
            "NoteCategory==10：国航定向提示文案 " +
            "NoteCategory==11：东航定向提示文案 " +
            "NoteCategory==12：新用户和挽留激励提示文案 " +
            "NoteCategory==13：空铁组合提示文案（7.07） " +
            "NoteCategory==14:乘客出行过境签等信息查询参数串（7.09） "+
            "NoteCategory==15：填写页行程下面提示用户的信息（行李提醒，单程提醒等）（7.10）（对应原来802服务下方的NoteType=6的文案） "+
            "1=13重要信息（比如过境签和不同机场）（6.16文案更新） " +
            "2=14留学生行李额提示文案（6.6 " +
            "例如： " +
            "凭学生证件选择留学生票可获高行李额） " +
            "3=15多PU提示文案（例如：去程与返程将分成二个订单，如有一程出票失败，往返程将自动取消出票）(客户端判断有文案下发就显示) " +
            "NoteCategory==16：成人年纪", type = SerializeType.Int4, index = 0, length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteCategory = 0;

    /**
     * serverType names the element type for the field-ordered format, and REPEATED MESSAGE marks a
     * protobuf list. The list starts empty, not null, on construction.
     */
    @SerializeField(format = "", type = SerializeType.List, index = 1, length = 0, require = false, serverType = "FlightNoteExtendItemInformation")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightNoteExtendItemInformationModel> noteDetailList = new ArrayList<FlightNoteExtendItemInformationModel>();

    public FlightNoteExtendCategoryInformationModel() {
        // Sets the inherited realServiceCode to a value no other model in this package uses.
        realServiceCode = "11001701";
    }

    @Override
    public FlightNoteExtendCategoryInformationModel clone() {
        FlightNoteExtendCategoryInformationModel cloneobj = null;
        try {
            cloneobj = (FlightNoteExtendCategoryInformationModel) super.clone();
            // Replaces the list reference copied by super.clone(). If this step fails, the
            // exception is printed and the copy keeps the original list.
            cloneobj.noteDetailList = BusinessListUtil.cloneList(noteDetailList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloneobj;

    }
}

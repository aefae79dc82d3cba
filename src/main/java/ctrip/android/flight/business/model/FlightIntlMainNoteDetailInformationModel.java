/*
 * Holds one note entry from service 11000802: a note type code, a page selector, a segment
 * selector, a title and a list of policy-note models. Each public field has two mappings: a
 * SerializeField index (0 to 4) for the positional serializer, and a ProtoBufferField tag (1 to 5)
 * for protobuf. Here each tag is its index plus one. The constructor stamps the service code on
 * the inherited bean. clone returns a copy whose note list is swapped for one built by
 * BusinessListUtil.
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

/**
 * 获取说明文案列表接口<br>
 * 11000802 <br>
 */
public class FlightIntlMainNoteDetailInformationModel extends CtripBusinessBean implements
        Cloneable {

    /**
     * 类型<br>
     * 1=行李说明（购票说明类）<br>
     * 2=机票停留天数和有效期（购票说明类）<br>
     * 3=备注（退改签备注）<br>
     * 4=暂改立<br>
     * 5=弃程<br>
     * 6=购票须知<br>
     * 7=退改签说明<br>
     * 8=礼盒概要文案<br>
     * 9=购买限制（年龄，国际限制文案）<br>
     * 10=套餐说明文案<br>
     * 11=返现流程说明（申请返现流程说明）<br>
     * 12=返现说明文案（返现多少说明）<br>
     * 13=票价明细
     */
    @SerializeField(format = "1=行李说明（购票说明类）（6.14开始文案统一在下一级NoteList中下发） 2=机票停留天数和有效期（购票说明类） 3=备注（退改签备注） "
            + "4=暂改立 5=弃程 6=购票须知（5.9及以后使用） 7=退改签说明（5.9及以后使用） 8=礼盒概要文案 9=购买限制（年龄，国际限制文案） "
            + "10=套餐说明文案 11=返现流程说明（申请返现流程说明） 12=返现说明文案（返现多少说明）"
            + " 13=票价明细（成人儿童一起预定6.3增加,多PU票价明细，成人婴儿一起定6.8增加）", index = 0, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 1)
    public int noteType = 0;

    /**
     * 页面类型<br>
     * 0=不分页面<br>
     * 1=中间页<br>
     * 2=填写页
     */
    @SerializeField(format = "0=不分页面 1=中间页 2=填写页", index = 1, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 2)
    public int pageType = 0;

    /**
     * 航程号<br>
     * 0=不分航程<br>
     * 1=第一程（去程）<br>
     * 2=第二程（返程）
     */
    @SerializeField(format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", index = 2, length = 0, type = SerializeType.Int4, serverType = "Int32", require = true)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 3)
    public int segmentNO = 0;

    /**
     * 备注标题：<br>
     * <br>
     * 国内：<br>
     * <br>
     * 25=下发BI场景推荐的提示的标题（例如：航班深夜抵达）(708)
     */
    @SerializeField(format = "国内： 25=下发BI场景推荐的提示的标题（例如：航班深夜抵达）(708)", index = 3, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false)
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 4)
    public String noteTitle = "";

    /**
     * 政策条款信息
     */
    @SerializeField(format = "", index = 4, length = 0, type = SerializeType.List, serverType = "FlightIntlDetailPolicyNotes", require = false)
    @ProtoBufferField(label = Label.REPEATED, type = Datatype.MESSAGE, tag = 5)
    public ArrayList<FlightIntlDetailPolicyNotesModel> noteList = new ArrayList<FlightIntlDetailPolicyNotesModel>();

    /**
     * Every instance is tied to service code 11000802 from construction on, through the inherited
     * realServiceCode field.
     */
    public FlightIntlMainNoteDetailInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlMainNoteDetailInformationModel clone()
    {
        // Starts as null, so if super.clone throws, the method returns null instead of an object;
        // callers have to allow for a null result.
        FlightIntlMainNoteDetailInformationModel model = null;
        try {
            // If the inherited clone is the plain field copy from Object, the new object's
            // noteList still points at this object's list after this line, which is why the next
            // step is needed.
            model = (FlightIntlMainNoteDetailInformationModel) super.clone();
            // Replaces the list reference copied above with whatever BusinessListUtil.cloneList
            // returns for this.noteList.
            model.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            // Exceptions are only printed. A failure in super.clone yields null, while a failure
            // in cloneList returns the copy with noteList still referring to the original's list.
            e.printStackTrace();
        }
        return model;
    }
}

/*
 * Groups one pop-up note for a flight segment: an int note type, a format code choosing bulleted
 * text, table or plain text, a segment number, a title and a list of detail items. Only segmentNo
 * is marked require = true; SerializeField indexes run 0 to 4 and protobuf tags 1 to 5. The list's
 * element type comes from the explicit import from the flight model package. Under Java's rules a
 * single-type import takes precedence over the same-named class in this package, so noteList holds
 * that imported type, not the inland model defined beside it.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandMiddlePopDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 中间页信息-浮层说明格式化（老版浮层）（FlightInlandMiddlePopFormatNoteInformation）
 */
public class FlightInlandMiddlePopFormatNoteInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 说明类型
     * 1=精选舱位说明（中间页浮层需要） 2=惠飞宝说明（统一显示二选一套餐说明）（中间页浮层需要） 3=K位说明（中间页浮层需要） 4=购票限制（中间页浮层需要） 5=购票须知（5.9及以后使用）（中间页浮层需要，增加公务员支持集团用户预订文案修改） 6=套餐说明（5.9及以后使用）（中间页浮层需要，3就不用了） 7=退改签说明（5.9及以后使用）（中间页浮层需要） 8=礼盒概要文案（中间页浮层需要） 9=返现流程说明（中间页浮层需要）
     * [Int32]
     */
    @SerializeField(format = "1=精选舱位说明（中间页浮层需要） 2=惠飞宝说明（统一显示二选一套餐说明）（中间页浮层需要） 3=K位说明（中间页浮层需要） 4=购票限制（中间页浮层需要） 5=购票须知（5.9及以后使用）（中间页浮层需要，增加公务员支持集团用户预订文案修改） 6=套餐说明（5.9及以后使用）（中间页浮层需要，3就不用了） 7=退改签说明（5.9及以后使用）（中间页浮层需要） 8=礼盒概要文案（中间页浮层需要） 9=返现流程说明（中间页浮层需要）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    /**
     * 格式类型
     * 0=普通文案格式（需要小圆点） 1=表格格式 2=普通文案格式（不需要小圆点）
     * [Int32]
     */
    @SerializeField(format = "0=普通文案格式（需要小圆点） 1=表格格式 2=普通文案格式（不需要小圆点）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int formatFlag = 0;

    /**
     * 航程段号
     * 1=第一程（去程） 2=第二程（返程）
     * [Int32]
     */
    @SerializeField(format = "1=第一程（去程） 2=第二程（返程）", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * 浮层说明标题
     * [String]
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteTitle = "";

    /**
     * 浮层说明子列表
     * [FlightInlandMiddlePopDetailInformation]
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandMiddlePopDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddlePopDetailInformationModel> noteList = new ArrayList<>();


    @Override
    public FlightInlandMiddlePopFormatNoteInformationModel clone()
    {
        FlightInlandMiddlePopFormatNoteInformationModel cloneData = null;
        try
        {
            cloneData = (FlightInlandMiddlePopFormatNoteInformationModel) super.clone();
            // Reassigned so the copy's noteList comes from BusinessListUtil.cloneList rather than
            // from super.clone. The cast is unchecked. If this call throws, the copy is returned
            // with the noteList that super.clone gave it.
            cloneData.noteList = (ArrayList<FlightInlandMiddlePopDetailInformationModel>) BusinessListUtil.cloneList(
                    this.noteList);
        } catch (Exception e)
        {
            // An exception from super.clone leaves cloneData null, and that null is what the
            // caller receives.
            e.printStackTrace();
        }
        return cloneData;
    }

    public FlightInlandMiddlePopFormatNoteInformationModel()
    {
        // Uses the same realServiceCode value as the other models here, set once when the object
        // is built.
        super.realServiceCode = "10003201";
    }

}

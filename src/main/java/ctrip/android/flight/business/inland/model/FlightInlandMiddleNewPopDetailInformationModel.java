/*
 * Describes one block of a pop-up note as a data bean. Integer codes pick the layout, passenger
 * type, subtitle kind and default fold state, desc holds the text, and extendInforList holds
 * nested title and content pairs. FlightInlandMiddleNewPopFormatNoteInformationModel keeps lists
 * of these beans.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMiddleNewPopDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text lists codes 0, 1, 3, 4 and 5, with no 2: plain text, table, numbered, dotted
     * and vertical progress layouts. The table layout is the one used for refund and change rules.
     */
    @SerializeField(format = "0=普通文案格式（产品说明使用中供应商，候补申请，积分说明等类型文案使用） 1=表格格式（退改签使用） 3=数字编号格式（产品说明中，明珠经济舱使用） 4=圆点编号格式（产品说明中，礼盒类说明使用） 5=竖向进度条格式（产品说明中，返现流程中使用）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int formatType = 0;
    @SerializeField(format = "0时下发产品说明 1时下发机票退改签说明", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String noteSecondTitle = "";
    /**
     * Per the format text 1 is adult, 2 child and 3 infant; 0, the default, is not among them.
     */
    @SerializeField(format = "1=成人 2=儿童 3=婴儿", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
    public int noteFlag = 0;
    @SerializeField(format = "1=退票条件说明 2=更改说明（改期） 3=签转条件说明 4=备注", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
    public int secondTitleType = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
    public String desc = "";
    /**
     * 0, the default, shows the block expanded, and 1 starts it folded.
     */
    @SerializeField(format = "0=默认值（展开） 1=默认收起", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.INT32)
    public int defaultShowSeting = 0;
    /**
     * Starts as an empty list, not null, so callers can add entries to it directly.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandMiddleNoteExtendInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 7, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleNoteExtendInformationModel> extendInforList = new ArrayList<>();

    public FlightInlandMiddleNewPopDetailInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleNewPopDetailInformationModel clone() {
        FlightInlandMiddleNewPopDetailInformationModel clonedFlightInlandMiddleNewPopDetailInformation = null;
        try {
            clonedFlightInlandMiddleNewPopDetailInformation = (FlightInlandMiddleNewPopDetailInformationModel) super.clone();
            // Replaces the copied list field with the result of BusinessListUtil.cloneList. If
            // that call throws, the catch still returns the copy, holding whatever list
            // super.clone left; a failure in super.clone itself returns null.
            clonedFlightInlandMiddleNewPopDetailInformation.extendInforList = BusinessListUtil.cloneList(extendInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clonedFlightInlandMiddleNewPopDetailInformation;
    }
}

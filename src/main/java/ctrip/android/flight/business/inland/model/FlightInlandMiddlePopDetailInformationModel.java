/*
 * Carries one sub-item of a pop-up note: a second-level title, an int code for the passenger
 * group, an int title-type code, a description and a list of extension entries. These map to
 * SerializeField indexes 0 to 4 and protobuf tags 1 to 5. Strings default to empty and ints to 0.
 * Since 0 is not among the codes listed for noteFlag or secondTitleType, a default value reads as
 * none of them. clone copies the bean and then takes extendInforList from
 * BusinessListUtil.cloneList.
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

/**
 * 中间页信息-各浮层文案，子项文案(FlightInlandMiddlePopDetailInformation)
 */
public class FlightInlandMiddlePopDetailInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 浮层二级标题
     * [String]
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteSecondTitle = "";

    /**
     * 备注文属于成人，儿童，婴儿那种
     * 1=成人 2=儿童 3=婴儿
     * [Int32]
     */
    @SerializeField(format = "1=成人 2=儿童 3=婴儿", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteFlag = 0;

    /**
     * 二级标题类型
     * 1=退票条件说明 2=更改说明（改期） 3=签转条件说明
     * [Int32]
     */
    @SerializeField(format = "1=退票条件说明 2=更改说明（改期） 3=签转条件说明", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int secondTitleType = 0;

    /**
     * 描述
     * [String]
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc = "";

    /**
     * 备注扩展信息列表
     * [FlightInlandMiddleNoteExtendInformation]
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandMiddleNoteExtendInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddleNoteExtendInformationModel> extendInforList = new ArrayList<>();


    @Override
    public FlightInlandMiddlePopDetailInformationModel clone()
    {
        FlightInlandMiddlePopDetailInformationModel cloneData = null;
        try
        {
            cloneData = (FlightInlandMiddlePopDetailInformationModel) super.clone();
            // Replaces the list after super.clone so the copy's extendInforList comes from
            // BusinessListUtil.cloneList. The cast is unchecked. If this call throws, the copy is
            // returned with the list value super.clone left in it.
            cloneData.extendInforList = (ArrayList<FlightInlandMiddleNoteExtendInformationModel>) BusinessListUtil.cloneList(this.extendInforList);
        } catch (Exception e)
        {
            // The exception is only printed. A failure inside super.clone leaves cloneData null,
            // so callers may receive null.
            e.printStackTrace();
        }
        return cloneData;
    }

    public FlightInlandMiddlePopDetailInformationModel()
    {
        // Uses the same realServiceCode value as the other models here, set in every constructor
        // call.
        super.realServiceCode = "10003201";
    }

}

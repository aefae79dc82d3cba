/*
 * Groups one titled note for a given display area and trip leg as a data bean. Depending on
 * areaType, the text sits in noteTitle and noteContent, or its structured form sits in
 * noteContentExtendList as FlightInlandMiddleNewPopDetailInformationModel entries, which carry
 * their own nested lists. The constructor sets the inherited service code, and clone rebuilds the
 * nested list.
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

public class FlightInlandMiddleNewPopFormatNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format text, 1 to 5 name areas A to E: selling points, purchase limits, refund and
     * change rules, product information and selected services.
     */
    @SerializeField(format = "1=A区（售卖特点区） 2=B区（购票限制区） 3=C区（退改签区） 4=D区（产品信息区） 5=E区（甄选服务区）（7.8）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int areaType = 0;
    @SerializeField(format = "1=第一程（去程） 2=第二程（返程）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
    public int segmentNo = 0;
    @SerializeField(format = "当AreaType=1时，下发报销凭证，出票速度，航司里程等 当AreaType=2时，下发12岁以上，70岁以下，限身份证，公务员，飞行达人等 当AreaType=3时，下发机票退改签说明 当AreaType=4时，下发产品说明", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    public String noteTitle = "";
    /**
     * The format text says this is empty for areas 3 and 4, where the content comes through
     * noteContentExtendList instead.
     */
    @SerializeField(format = "当AreaType=1时，下发报销凭证，出票速度，航司里程等对应的说明内容 当AreaType=2时，下发12岁以上，70岁以下，限身份证，公务员，飞行达人等对应的说明内容 当AreaType=3时，下发空 当AreaType=4时，下发空", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    public String noteContent = "";
    /**
     * For areas 1 and 2 the format text says this list carries nothing.
     */
    @SerializeField(format = "当AreaType=1时，该节点无信息 当AreaType=2时，该节点无信息 当AreaType=3时，下发退改签格式化信息 当AreaType=4时，下发产品格式化信息", index = 4, length = 0, require = false, serverType = "FlightInlandMiddleNewPopDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleNewPopDetailInformationModel> noteContentExtendList = new ArrayList<>();

    public FlightInlandMiddleNewPopFormatNoteInformationModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleNewPopFormatNoteInformationModel clone() {
        FlightInlandMiddleNewPopFormatNoteInformationModel clonedFlightInlandMiddleNewPopFormatNoteInformation = null;
        try {
            clonedFlightInlandMiddleNewPopFormatNoteInformation = (FlightInlandMiddleNewPopFormatNoteInformationModel) super.clone();
            // Follows the same pattern as FlightInlandMiddleNewPopDetailInformationModel. An
            // exception from cloneList returns the copy still holding the earlier list, while one
            // from super.clone returns null.
            clonedFlightInlandMiddleNewPopFormatNoteInformation.noteContentExtendList = BusinessListUtil.cloneList(noteContentExtendList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clonedFlightInlandMiddleNewPopFormatNoteInformation;
    }
}

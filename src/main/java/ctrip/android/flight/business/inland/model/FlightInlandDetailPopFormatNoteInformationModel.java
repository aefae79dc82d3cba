/*
 * Holds one note for an area of the flight detail pop-up, tied to a trip segment, with a title,
 * plain content and a list of formatted detail blocks. The format notes link the fields through
 * areaType. Areas 1 and 2 use noteTitle and noteContent and leave the list empty. Areas 3 and 4
 * leave noteContent empty and carry their formatted refund and change rules or product information
 * in noteContentExtendList.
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

@SuppressWarnings("serial")
public class FlightInlandDetailPopFormatNoteInformationModel extends CtripBusinessBean implements Cloneable{
    {
        super.realServiceCode = "10400202";
    }

    /**
     * areaType values: 1 is selling points, 2 is purchase restrictions, 3 is refund and change, 4
     * is product information. The default 0 matches none of them.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 0, length = 0, serverType = "Int32", format = "1=A区（售卖特点区） 2=B区（购票限制区） 3=C区（退改签区） 4=D区（产品信息区）")
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int areaType = 0;
    /**
     * segmentNo is 1 for the first (outbound) leg and 2 for the second (return) leg.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 1, length = 0, serverType = "Int32", format = "1=第一程（去程） 2=第二程（返程）")
    @ProtoBufferField(tag = 2, type = Datatype.INT32,label = Label.OPTIONAL)
    public int segmentNo = 0;
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 2, length = 0, serverType = "String", format = "当AreaType=1时，下发报销凭证，出票速度，航司里程等 当AreaType=2时，下发12岁以上，70岁以下，限身份证，公务员，飞行达人等 当AreaType=3时，下发机票退改签说明 当AreaType=4时，下发产品说明")
    @ProtoBufferField(tag = 3, type = Datatype.STRING,label = Label.OPTIONAL)
    public String noteTitle = "";
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 3, length = 0, serverType = "String", format = "当AreaType=1时，下发报销凭证，出票速度，航司里程等对应的说明内容 当AreaType=2时，下发12岁以上，70岁以下，限身份证，公务员，飞行达人等对应的说明内容 当AreaType=3时，下发空 当AreaType=4时，下发空")
    @ProtoBufferField(tag = 4, type = Datatype.STRING,label = Label.OPTIONAL)
    public String noteContent = "";
    /**
     * Each entry is a FlightInlandDetailPopDetailInformationModel. An area 3 note can therefore
     * hold several refund and change blocks, each with its own formatType and its own nested
     * extension list.
     */
    @SerializeField(require =false, type = SerializeType.List, index = 4, length = 0, serverType = "FlightInlandDetailPopDetailInformation", format = "当AreaType=1时，该节点无信息 当AreaType=2时，该节点无信息 当AreaType=3时，下发退改签格式化信息 当AreaType=4时，下发产品格式化信息")
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE,label = Label.REPEATED)
    public ArrayList<FlightInlandDetailPopDetailInformationModel> noteContentExtendList = new ArrayList<FlightInlandDetailPopDetailInformationModel>();
    
    @Override
    public FlightInlandDetailPopFormatNoteInformationModel clone() {
        FlightInlandDetailPopFormatNoteInformationModel model = null;
        try {
            model= (FlightInlandDetailPopFormatNoteInformationModel)super.clone();
            // Cloning the list stops the copy from sharing this instance's outer list reference;
            // how deeply the entries are copied depends on cloneList. If it throws, the trace is
            // printed and the model is still returned holding the list it got from super.clone().
            model.noteContentExtendList=BusinessListUtil.cloneList(this.noteContentExtendList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
    
}

/*
 * Describes one tag setting for a flight list: the tag's index, a switch value, whether the client
 * must check the type, a tag type code and a list of tag details. Each field carries two
 * annotations, a SerializeField whose index runs 0 to 4 and a ProtoBufferField whose tag runs 1 to
 * 5, so each field's index is its tag minus one. A new field needs both numbers kept in step.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandListTagListInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int tagIndex = 0;
    /**
     * The format text lists what each value means; the int itself is not checked against it here.
     */
    @SerializeField(format = "0=开;1=关", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int tagSwitch = 0;
    /**
     * The only field marked require = true in its SerializeField; the other four are require =
     * false, and every protobuf label in this class is OPTIONAL.
     */
    @SerializeField(format = "0=不判断;1=客户端要判断类型", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.BOOL)
    public boolean isCareType = false;
    /**
     * The codes are listed in the format text; nothing in this class restricts tagType to those
     * values.
     */
    @SerializeField(format = "1=送礼品卡标签设置;2=返现标签设置;3=礼盒标签设置;4=候补申请标签设置;5=惠选机票标签设置;6=手机专享标签1设置（Background+Text）;7=手机专享标签2设置（Image）;8=商务优选标签设置;9=限时类标签设置;10=人气标签设置;11=x航特惠标签;12=剩余票量标签设置（该标签的内容不再TagList中取）(6.6增加);14=往返多返（6.4）;15=学生特惠;16=性价比高标签（6.12常规）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int tagType = 0;
    /**
     * The only field whose SerializeField fills serverType, naming the element type of the list.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightTagDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<FlightTagDetailInformationModel> tagList = new ArrayList();

    public FlightInlandListTagListInformationModel() {
        super.realServiceCode = "10400102";
    }

    /**
     * Copies the bean, then replaces tagList with the result of BusinessListUtil.cloneList. On an
     * exception it prints the stack trace and returns model, which is null if super.clone() itself
     * failed.
     */
    public FlightInlandListTagListInformationModel clone() {
        FlightInlandListTagListInformationModel model = null;
        try {
            model = (FlightInlandListTagListInformationModel) super.clone();
            model.tagList = BusinessListUtil.cloneList(this.tagList);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return model;
        }
    }
}

/*
 * Describes an action dialog: its kind, icon URL, title, message and the buttons to show, each
 * button a FlightDomesticActionButtonInformationModel. clone takes the super.clone() copy and then
 * reassigns buttonInfoList from BusinessListUtil.cloneList, so the copy does not use the list
 * reference super.clone() carried over. If cloneList throws, that copy is still returned.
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
 * 行动弹框信息
 *
 * @Classname FlightDomesticActionSettingInformationModel
 */
public class FlightDomesticActionSettingInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format string, 1 is a prompt with two buttons, such as a document reminder, and 2 is
     * a prompt with one button, such as an acknowledgement. Nothing here checks that
     * buttonInfoList holds two or one entries to match.
     */
    @SerializeField(format = "1=有两个提示按钮的提示框（例如：证件提醒） 2=有一个按钮的提示框（例如：我知道了）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int actionType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconURL = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actionMessage = "";
    /**
     * Index 3 and tag 4 map this list as a repeated message, and the element class's own
     * annotations decide how each button is encoded.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightDomesticActionButtonInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightDomesticActionButtonInformationModel> buttonInfoList = new ArrayList<>();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actionTitle = "";

    public FlightDomesticActionSettingInformationModel() {
        this.realServiceCode = "10401002";
    }

    @Override
    public FlightDomesticActionSettingInformationModel clone() {
        FlightDomesticActionSettingInformationModel result = null;
        try {
            result = (FlightDomesticActionSettingInformationModel) super.clone();

            result.buttonInfoList = BusinessListUtil.cloneList(buttonInfoList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

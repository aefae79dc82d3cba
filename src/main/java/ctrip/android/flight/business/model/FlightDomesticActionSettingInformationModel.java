/*
 * Describes a promotional action message: an action type, an icon URL, the message text, a title
 * and a repeated list of button models. They sit on protobuf tags 1 to 5, with the button list as
 * repeated tag 4. clone copies the bean and then gives the copy the list that
 * BusinessListUtil.cloneList returns for buttonInfoList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightDomesticActionSettingInformationModel extends CtripBusinessBean  implements Cloneable{

    public FlightDomesticActionSettingInformationModel(){
        super();
        // Sets the inherited service code, the same value as the button and emergency-notification
        // models.
        this.realServiceCode = "10401002";
    }

    //动销消息ActionType,描述动销的类型
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int actionType = 0;
    //描述动销的ICON URL
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconURL = "";
    //动销消息,同ButtonName串联描述动销
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actionMessage = "";
    //动销按钮列表
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightDomesticActionButtonInformationModel> buttonInfoList  = new ArrayList<FlightDomesticActionButtonInformationModel>();
    //动销标题
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actionTitle = "";

    @Override
    public FlightDomesticActionSettingInformationModel clone() {
        FlightDomesticActionSettingInformationModel model = null;
        try {
            model = (FlightDomesticActionSettingInformationModel) super.clone();
            // buttonInfoList is the only field reassigned here, because every other field is an
            // int or a String. If super.clone() throws, this line is skipped and null is returned.
            model.buttonInfoList = BusinessListUtil.cloneList(this.buttonInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

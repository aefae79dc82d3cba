/*
 * Describes one action button: its label text, an integer for where tapping it leads, and a URL
 * parameter string, on protobuf tags 1 to 3. FlightDomesticActionSettingInformationModel keeps
 * these in its buttonInfoList, and clone returns a super.clone() copy or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightDomesticActionButtonInformationModel extends CtripBusinessBean  implements Cloneable {

    public FlightDomesticActionButtonInformationModel(){
        super();
        // Shares its inherited service code with the action-setting and emergency-notification
        // models.
        this.realServiceCode = "10401002";
    }
    //按钮描述
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buttonName = "";
    //按钮的跳转方向
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int buttonDirect = 0;
    //跳转URL
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buttonParamString = "";

    @Override
    public FlightDomesticActionButtonInformationModel clone() {
        FlightDomesticActionButtonInformationModel model = null;
        try {
            // The fields are a String, an int and a String, so nothing beyond super.clone() is
            // needed.
            model = (FlightDomesticActionButtonInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

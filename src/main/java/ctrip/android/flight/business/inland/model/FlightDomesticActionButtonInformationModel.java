/*
 * Describes one button of an action dialog: its label, an integer buttonDirect and a parameter
 * string. Instances are the elements of
 * FlightDomesticActionSettingInformationModel.buttonInfoList, and both classes set the same
 * realServiceCode. clone returns the super.clone() copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 行动按钮信息
 *
 * @Classname FlightDomesticActionButtonInformationModel
 */
public class FlightDomesticActionButtonInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buttonName = "";
    /**
     * Unlike the Int4 fields in other models, this int is serialized as SerializeType.Int10. Its
     * protobuf type is still INT32, and it defaults to 0.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int buttonDirect = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buttonParamString = "";

    public FlightDomesticActionButtonInformationModel() {
        this.realServiceCode = "10401002";
    }

    @Override
    public FlightDomesticActionButtonInformationModel clone() {
        FlightDomesticActionButtonInformationModel result = null;
        try {
            result = (FlightDomesticActionButtonInformationModel) super.clone();

        } catch (Exception e) {
            // A failure is only printed, so a null return is the caller's only signal that cloning
            // failed.
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Describes one action button with a display name and a numeric code for where a tap leads, both
 * optional in both wire formats; the constructor sets realServiceCode and clone copies the bean.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightActionButtonInformationModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String buttonName = "";

    /**
     * The format text lists codes 1 to 5; the default 0 is none of them, so a button whose
     * direction was never set carries 0.
     */
    @SerializeField(format = "1=停留当前页面 2=跳转到乘机人选择页面 3=跳转到第一程列表查询页面 4=跳转到支付 5=跳转到中间页（7.07）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int buttonDirect = 0;

    public FlightActionButtonInformationModel(){
        // super.realServiceCode and this.realServiceCode in the other models name the same
        // inherited field.
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightActionButtonInformationModel clone() {
        // Returns null when super.clone throws, because the catch only prints the exception.
        FlightActionButtonInformationModel clone = null;
        try {
            clone = (FlightActionButtonInformationModel)super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}

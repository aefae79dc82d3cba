/*
 * Carries one button of a duplicate-order prompt: its type, its text and, for type 5, where it
 * jumps. It sets the shared duplicate-order service code, and its clone is field by field, which
 * leaves no shared mutable object because the three fields are ints and a String.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPublicDuplicateOrderPromptButtonInfoModel extends CtripBusinessBean implements Cloneable{
    public FlightPublicDuplicateOrderPromptButtonInfoModel() {
        super.realServiceCode = "13001201";
    }

    @Override
    public FlightPublicDuplicateOrderPromptButtonInfoModel clone() {
        FlightPublicDuplicateOrderPromptButtonInfoModel o = null;
        try {
            o = (FlightPublicDuplicateOrderPromptButtonInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed clone prints the stack trace and returns null.
            o = null;
        }
        return o;
    }

    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=查看订单（点击跳转到订单详情页）;2=继续预订，并取消重复订单;3=当DuplicateType=4时，下发继续支付按钮的文案（6.19）;4=当DuplicateType=5时，下发返回修改。;5=换乘修改（6.20）", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int buttonType = 0;

    /**
     * For button type 3 the text holds two parts joined by "|"; splitting "继续支付|（将取消原订单）" gives
     * the continue-paying label and the note that the original order will be cancelled.
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "3时：继续支付|（将取消原订单）客户端通过|分割获取", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buttonText = "";

    /**
     * This is read when buttonType is 5: 0 means no jump, 1 goes to the first-leg list and 2 goes
     * to the second-leg list.
     */
    @SerializeField(index =2 , type = SerializeType.Int10, format = "当ButtonType=5时，下发跳转：;0=不跳转；;1=跳转第一程列表;2=跳转第二程列表", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int buttonFlag = 0;
}

/*
 * Carries one extension entry of a sale policy: a type code and a text payload, both optional on
 * the wire. According to the extentType format text, the code decides how extentContent is read.
 * For example, type 4 with content "0-10|20-30" names two allowed age ranges. Types 2 and 3 hold
 * semicolon-separated nationality lists, and when a whitelist is present it wins over the
 * blacklist. Nothing is parsed here; the bean only stores the values.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <font color=#0077aa>国际机票销售策略列表政策扩展信息</font><br>
 */
public class FlightIntlSalePolicyExtentInformationModel extends CtripBusinessBean implements Cloneable {

    /*
     * <font color=#0077aa>扩展类型</font><br>
     */
    @SerializeField(format = "1=CardTypes="
            + "支持的证件列表，多个使用逗号(,)分隔，空字符串表示不限制;2=NationalityAllowed=国籍白名单（空为无限制，多个国籍用英文分号隔开）。;3=NationalityDisallowed="
            + "国籍黑名单（空为无黑名单限制，多个国籍用英文分号隔开）。如果白名单和黑名单同时存在的话只考虑白名单即可，根据白名单里面的国际进行判断,不用考虑黑名单，如果没有下发白名单只下发了黑名单的话，非黑名单的国籍就都可以预定！;4=AgeAllowed=年龄限制（如："
            + "0-10|20-30多个用|分隔）（政策强制限制年龄使用）;5=AgeRemark=年龄提示（该政策对于该年龄以上的乘客的提示判断，非强制拦截逻辑使用，比如70岁需提示开健康证明等）默认0是不限制。"
            + ";6=WarningNote=不符合限制时的提示文案;7=SaleNote=预定说明文案，客户端按照服务端下发的文案即可，会下发\n"
            + ";8=WaringAgeLimit=下发X 岁以下乘机人需有成人陪同登机中的X岁。（如：2-16|20-30多个用|分隔）;9=WaringAgeLimitNote=X 岁以下乘机人需有成人陪同登机提示文案", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extentType = 0;
    /* <font color=#0077aa>扩展内容</font><br>
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extentContent = "";

    /**
     * Sets the inherited realServiceCode to the fixed code this bean uses. The fields keep their
     * defaults, 0 and an empty string.
     */
    public FlightIntlSalePolicyExtentInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlSalePolicyExtentInformationModel clone() {
        FlightIntlSalePolicyExtentInformationModel varCopy = null;
        try {
            // There is no nested object or list, so super.clone alone produces the result. On an
            // exception, the stack trace is printed and null is returned.
            varCopy = (FlightIntlSalePolicyExtentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return varCopy;
    }
}

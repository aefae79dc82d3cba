/*
 * Carries one typed extension entry of a sale policy. extentType chooses which rule is described
 * and extentContent holds its text. They are serialized under protobuf tags 1 and 2, with
 * positional indexes 0 and 1. Cloning gives a shallow copy, which is independent here since the
 * fields are an int and a String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 销售政策扩展信息
 */
public class FlightSalePolicyExtentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Optional type number whose meanings are listed in the format text; 0 is the default when
     * none is sent.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=CardTypes=支持的证件列表，多个使用逗号(,)分隔，空字符串表示不限制 2=NationalityAllowed=国籍白名单（空为无限制，多个国籍用英文分号隔开）。 3=NationalityDisallowed=国籍黑名单（空为无黑名单限制，多个国籍用英文分号隔开）。如果白名单和黑名单同时存在的话只考虑白名单即可，根据白名单里面的国际进行判断,不用考虑黑名单，如果没有下发白名单只下发了黑名单的话，非黑名单的国籍就都可以预定！ 4=AgeAllowed=年龄限制（如：0-10|20-30多个用|分隔）（政策强制限制年龄使用） 5=AgeRemark=年龄提示（该政策对于该年龄以上的乘客的提示判断，非强制拦截逻辑使用，比如70岁需提示开健康证明等）默认0是不限制。（NoteList中的8中的年龄直接下发，该Type==5的可以删除） 6=WarningNote=不符合限制时的提示文案  7=WaringAgeLimit=下发X 岁以下乘机人需有成人陪同登机中的X岁。（如：2-16|20-30多个用|分隔） 8=WaringAgeLimitNote=X 岁以下乘机人需有成人陪同登机提示文案 9=MinTicketCount 10=MaxTicketCount", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int extentType = 0;

    /**
     * Its format text is empty, so how this content is read depends only on extentType.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extentContent = "";

    /**
     * Sets the inherited service code on every new instance.
     */
    public FlightSalePolicyExtentInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightSalePolicyExtentInformationModel clone() {
        FlightSalePolicyExtentInformationModel cloneFlightSalePolicyExtentInformationModel = null;
        // Any exception from super.clone is printed and swallowed, and the method then returns
        // null.
        try {
            cloneFlightSalePolicyExtentInformationModel = (FlightSalePolicyExtentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneFlightSalePolicyExtentInformationModel;
    }
}

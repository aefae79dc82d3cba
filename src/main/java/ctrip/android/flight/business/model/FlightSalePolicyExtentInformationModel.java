/*
 * Models one extended sale-policy rule as a numeric type code paired with a text value, annotated
 * so both the index-ordered serializer and the protobuf encoder can read and write it. The
 * constructor stamps a fixed service code on the inherited bean state, and clone returns a shallow
 * copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * SalePolicyExtentInformation 实体类
 *
 */

public class FlightSalePolicyExtentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * extentType decides how extentContent is read. The format text lists codes 1 to 13: for
     * example, 1 means comma-separated card types, where an empty string means no limit, and 4
     * means age ranges written like 0-10|20-30.
     */
    @SerializeField(
        format = "1=CardTypes=支持的证件列表，多个使用逗号(,)分隔，空字符串表示不限制 2=NationalityAllowed=国籍白名单（空为无限制，多个国籍用英文分号隔开）。 3=NationalityDisallowed=国籍黑名单（空为无黑名单限制，多个国籍用英文分号隔开）。如果白名单和黑名单同时存在的话只考虑白名单即可，根据白名单里面的国际进行判断,不用考虑黑名单，如果没有下发白名单只下发了黑名单的话，非黑名单的国籍就都可以预定！ 4=AgeAllowed=年龄限制（如：0-10|20-30多个用|分隔）（政策强制限制年龄使用） 5=AgeRemark=年龄提示（该政策对于该年龄以上的乘客的提示判断，非强制拦截逻辑使用，比如70岁需提示开健康证明等）默认0是不限制。（NoteList中的8中的年龄直接下发，该Type==5的可以删除） 6=WarningNote=不符合限制时的提示文案  7=WaringAgeLimit=下发X 岁以下乘机人需有成人陪同登机中的X岁。（如：2-16|20-30多个用|分隔） 8=WaringAgeLimitNote=X 岁以下乘机人需有成人陪同登机提示文案 9=MinTicketCount 10=MaxTicketCount 11=海航（泛指）渠道填写.页要求停留总时长（如60s） 12=海航（泛指）渠道等待获取验舱结果的间隔时长（如3s） 13=海航（泛指）渠道总的获取验舱结果轮询次数（如3次）",
        index = 0,
        length = 0,
        require = false,
        serverType = "Int32",
        type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type=Datatype.INT32, label = Label.OPTIONAL)
    public int extentType = 0;
    /**
     * Defaults to an empty string rather than null, so readers can test for emptiness without a
     * null check unless a caller assigns null.
     */
    @SerializeField(
        format = "",
        index = 1,
        length = 0,
        require = false,
        serverType = "String",
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type=Datatype.STRING, label = Label.OPTIONAL)
    public String extentContent = "";

    /**
     * 构造函数-初始化
     */
    public FlightSalePolicyExtentInformationModel() {
        // Every new instance carries this service code in the inherited field, so callers never
        // set it themselves.
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightSalePolicyExtentInformationModel clone() {
        // A shallow copy is complete here, since the fields are an int and an immutable String. If
        // super.clone() throws, the stack trace is printed and null is returned, so callers must
        // allow for null.
        FlightSalePolicyExtentInformationModel mFlightSalePolicyExtentInformationModel = null;
        try {
            mFlightSalePolicyExtentInformationModel = (FlightSalePolicyExtentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFlightSalePolicyExtentInformationModel;
    }
}

/*
 * Carries one passenger's check result: the name, card type and card number identifying the
 * person, a result code and a purchase count, annotated for both SerializeField and protocol
 * buffers. The result format lists codes 1 to 6: civil servant, high-frequency user, both, not a
 * civil servant, not high-frequency, and a check error. Per its format text, count is filled only
 * under the high-frequency policy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * cardEType, cardNumber and result are marked require = true, while passengerName and count are
 * optional. cardEType defaults to BasicCardTypeEnum.NULL and result to 0, which is not among the
 * listed codes 1 to 6.
 */
public class UserGovernmentCheckInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 姓名
     */
    @SerializeField(serverType = "", length = 0, index = 0, format = "", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String passengerName = "";
    /**
     * 证件类型
     */
    @SerializeField(serverType = "BasicCardType", length = 0, index = 1, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;28=FPC=外国人永久居留身份证（7.05）;99=Other=其他", type = SerializeType.Enum, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.ENUM)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
    /**
     * 证件号码
     */
    @SerializeField(serverType = "", length = 0, index = 2, format = "", type = SerializeType.Dynamic, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String cardNumber = "";
    /**
     * 验证结果
     */
    @SerializeField(serverType = "", length = 0, index = 3, format = "1=是公务员用户（包含集团用户）;2=是高频用户（服务端判断是航司高频还是携程高频）;3=是公务员用户（包含集团用户）也是高频用户;4=不是公务员用户（包含集团用户）;5=不是高频用户;6=验证异常（网站异常，无结果等）", type = SerializeType.Int4, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    /**
     * 已购次数
     */
    @SerializeField(serverType = "", length = 0, index = 4, format = "1.当高频政策时，下发用户已购次数。;2.当公务员政策校验时，不下发。", type = SerializeType.Int4, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int count = 0;

    public UserGovernmentCheckInformationModel() {
        // No other model in this package set uses this service code.
        super.realServiceCode = "10002901";
    }

    @Override
    public UserGovernmentCheckInformationModel clone() {
        UserGovernmentCheckInformationModel cloneObject = null;
        try {
            cloneObject = (UserGovernmentCheckInformationModel) super.clone();
        } catch (Exception e) {
            // Strings, an enum and ints need no extra copying, so the inherited clone's result is
            // returned as it is, or null if it throws.
            e.printStackTrace();
        }
        return cloneObject;
    }
}

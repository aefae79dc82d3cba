/*
 * Holds one passenger's identity check for a flight: the passenger's name, document type and
 * document number, plus the server's verdict and, for frequent flyer checks, a purchase count. The
 * fields carry @SerializeField metadata with indexes 0 to 4 in declaration order. The format
 * strings list the allowed codes. For example, result is 1 for a civil servant user, 2 for a
 * frequent user, 3 for both, 4 and 5 for not either, and 6 when the check itself failed.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 飞机票-校验用户信息
 *
 */
public class UserGovernmentCheckInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 乘机人姓名
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    /**
     * 证件类型
     */
    @SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 1, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
    /**
     * 证件编号
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String cardNumber = "";
    /**
     * 校验结果
     */
    @SerializeField(format = "1=是公务员用户;2=是高频用户（服务端判断是航司高频还是携程高频）;3=是公务员用户也是高频用户;4=不是公务员用户;5=不是高频用户;6=验证异常（网站异常，无结果等）", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    /**
     * 高频用户当前购买次数
     */
    @SerializeField(format = "1.当高频政策时，下发用户已购次数。;2.当公务员政策校验时，不下发。", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int count = 0;

    /**
     * Each new instance tags itself with the service code string inherited from CtripBusinessBean.
     * cardEType starts as BasicCardTypeEnum.NULL and the strings start empty rather than null.
     */
    public UserGovernmentCheckInformationModel() {
        super.realServiceCode = "10002901";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public UserGovernmentCheckInformationModel clone() {
        UserGovernmentCheckInformationModel clone = null;
        try {
            // Object.clone copies fields shallowly, which is enough here because the fields are
            // strings, an enum and ints. If it throws, the exception is logged and null is
            // returned.
            clone = (UserGovernmentCheckInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}

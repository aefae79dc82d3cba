/*
 * Describes one passenger for a verification request: name, ticket type, gender, credential type,
 * credential number and birthday. All six fields are marked require = true and placed at indices 0
 * to 5. The enum fields start at their NULL constants and the strings start empty, so every field
 * must be filled before use. The constructor sets realServiceCode to 10002102, and clone returns a
 * superclass copy or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 10002102 验证信息表
 *
 */
public class PassengerCheckInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = true , serverType = "", format = "")
    public String passengerName = "";
    /**
     * The declared codes are 0 Unknow, 1 Adult, 2 Child, 3 Baby and 4 Old.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Enum, require = true , serverType = "BasicPassengerType" ,
            format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;
    /**
     * The gender codes are 0 Female, 1 Male and 2 UnKnown, so 0 here does not mean unknown.
     */
    @SerializeField(index = 2, length = 0, type = SerializeType.Enum, require = true , serverType = "BasicGenderType" ,
            format = "0=Female=女;1=Male=男;2=UnKnown=未知")
    public BasicGenderTypeEnum genderType = BasicGenderTypeEnum.NULL;
    /**
     * The credential codes are not consecutive (1, 2, 4, 7, 8, 10, 11, 20, 21, 22, 25, 27, 99).
     * They therefore cannot be treated as positions in a dense list.
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.Enum, require = true , serverType = "BasicCardType" ,
            format = "1=IDCard=身份证;" +
                    "2=Passport=护照;" +
                    "4=JRZ=军人证;" +
                    "7=HXZ=回乡证;" +
                    "8=TBZ=台胞证;" +
                    "10=GATXZ=港澳通行证;" +
                    "11=GJHYZ=国际海员证;" +
                    "20=WGRYJJLZ=外国人永久居留证;" +
                    "21=LXZ=旅行证;" +
                    "22=TWTXZ=台湾通行证;" +
                    "25=HKB=户口簿;" +
                    "27=CSZM=出生证明;" +
                    "99=Other=其他")
    public BasicCardTypeEnum credentialsType = BasicCardTypeEnum.NULL;
    @SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, require = true , serverType = "", format = "")
    public String credentialsNo = "";
    /**
     * Kept as a String but serialized as SerializeType.Date. The format is empty, so no date
     * pattern is declared here.
     */
    @SerializeField(index = 5, length = 0, type = SerializeType.Date, require = true , serverType = "", format = "")
    public String birthday = "";

    public PassengerCheckInfoModel() {
        super.realServiceCode = "10002102";
    }

    /**
     * Only super.clone is used, and any exception is logged and turned into a null result.
     */
    public PassengerCheckInfoModel clone() {
        PassengerCheckInfoModel o = null;
        try {
            o = (PassengerCheckInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}

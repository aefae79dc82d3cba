/*
 * Holds one passenger of an automatic booking: name, type, gender, document number and type,
 * ticket type, birthday, contact text, FFP airline code and card number, and a ticket price. Name,
 * gender, document number and document type are marked as required; the rest are optional. Numeric
 * codes are sent as Int32, with width 4 except gender, which has width 1. The FFP airline code has
 * width 2 and the birthday has width 8 to match yyyyMMdd. Instances are the elements of
 * AutoBookFlightInfoModel.autoBookPassengerList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 乘机人
 * 
 *
 */
public class AutoBookPassengerModel extends CtripBusinessBean implements Cloneable {
    /**
     * Sets the realServiceCode that all AutoBook models share.
     */
    public AutoBookPassengerModel(){
        super.realServiceCode = "10400501";
    }

    /**
     * 姓名
     */
    @SerializeField(index = 0, serverType = "String", length = 0, type = SerializeType.Dynamic, require = true)
    public String passengerName = "";
    /**
     * 乘机人类型（注：0默认为成人，1为儿童，2为婴儿）
     */
    @SerializeField(index = 1, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int passengerType = 0;
    /**
     * 性别
     */
    @SerializeField(index = 2, serverType = "Int32", length = 1, type = SerializeType.Default, require = true)
    public int gender = 0;
    /**
     * 证件号
     */
    @SerializeField(index = 3, serverType = "String", length = 0, type = SerializeType.Dynamic, require = true)
    public String passportNo = "";
    /**
     * 证件类型（0身份证，1护照，2学生证，3军人证，4其它）
     */
    @SerializeField(index = 4, serverType = "Int32", length = 4, type = SerializeType.Default, require = true)
    public int passportType = 0;
    /**
     * 票类型
     */
    @SerializeField(index = 5, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int ticketType = 0;
    /**
     * 生日 yyyyMMdd
     */
    @SerializeField(index = 6, serverType = "DateTime", length = 8, type = SerializeType.Default, format = "yyyyMMdd")
    public String birthday = "";
    /**
     * ContactInfo
     */
    @SerializeField(index = 7, serverType = "String", length = 0, type = SerializeType.Dynamic)
    public String contactInfo = "";
    /**
     * FFP航空公司
     */
    @SerializeField(index = 8, serverType = "String", length = 2, type = SerializeType.Default)
    public String fFPAirlineCode = "";
    /**
     * FFP卡号
     */
    @SerializeField(index = 9, serverType = "String", length = 0, type = SerializeType.Dynamic)
    public String fFPCardNo = "";
    /**
     * PassengerPrice
     */
    @SerializeField(index = 10, serverType = "Decimal", length = 12, type = SerializeType.Default)
    public PriceType ticketPrice = new PriceType();


    /**
     * Copies through the superclass clone only. ticketPrice is a PriceType object and is not
     * replaced here, so whether the original and the copy share it depends on the superclass copy.
     * Any exception is logged and null is returned.
     */
    @Override
    public AutoBookPassengerModel clone() {
        AutoBookPassengerModel model = null;
        try {
            model = (AutoBookPassengerModel) super.clone();
            
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}

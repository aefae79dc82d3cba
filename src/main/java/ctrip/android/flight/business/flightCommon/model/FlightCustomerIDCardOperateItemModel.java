/*
 * One add-or-modify entry for a customer ID card: card type, number, expiry, a flag and the
 * operation code. Every field is required on the wire, and all are an enum, ints or Strings.
 * clone() therefore uses super.clone() alone.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCustomerIDCardOperateItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format lists the allowed card codes, which do not run in sequence, for example 1 ID
     * card, 2 passport and 99 other; the NULL default matches none, so this must be set.
     */
    @SerializeField(require = true, serverType = "BasicCardType", index = 0, type = SerializeType.Enum, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", length = 0)
    public BasicCardTypeEnum iDCardType = BasicCardTypeEnum.NULL;
    @SerializeField(require = true, index = 1, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String iDCardNo = "";
    /**
     * The wire format is yyyyMMdd, so a set value is an eight-digit year, month and day string;
     * the default is empty.
     */
    @SerializeField(require = true, index = 2, type = SerializeType.Date, format = "yyyyMMdd", length = 0, serverType = "")
    public String iDCardTimelimit = "";
    /**
     * Per the format, 1 marks the default card, a feature the format notes as currently withdrawn,
     * and 2 marks the card as usable.
     */
    @SerializeField(require = true, index = 3, type = SerializeType.Int4, format = "1 = 是否默认证件(此功能暂时取消);2 可用", length = 0, serverType = "")
    public int flag = 0;
    /**
     * The format gives 1 for add and 4 for modify, with modify meant only for the default ID card;
     * other numbers are not listed.
     */
    @SerializeField(require = true, index = 4, type = SerializeType.Int4, format = "1 = Add;4 = Modify(Just for default ID Card)", length = 0, serverType = "")
    public int operateType = 0;

    public FlightCustomerIDCardOperateItemModel() {
        super.realServiceCode = "13001401";
    }

    /**
     * If super.clone() throws, the exception is logged and null is returned.
     */
    @Override
    public FlightCustomerIDCardOperateItemModel clone() {
        FlightCustomerIDCardOperateItemModel bean = null;
        try {
            bean = (FlightCustomerIDCardOperateItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}

/*
 * Holds how tickets or itineraries are delivered: the delivery type, city delivery site, city and
 * address IDs, the address text, delivery time, airport code and the recipient's postal address.
 * It is serialized and cloned field by field.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The annotation's format gives each delivery type a power of two (PJN=1, PJS=2, SND=4, GET=8,
 * AIR=16, EMS=32, CND=64), not the 1 to 7 order of the list above. Unlike the other models, most
 * fields use SerializeType.Default with a serverType and a fixed length, for example 10 for the
 * Int32 IDs, 14 for sendTicketDate, 3 for airPortCode and 8 for postCode. deliveryType is the only
 * required field.
 */
public class FlightSpeedySettingDeliveryInfoModel extends CtripBusinessBean
        implements Cloneable {

    // 配送类型：
    // 1.不需要行程单(PJN)
    // 2.邮寄行程单(PJS)
    // 3.市内配送(SND)
    // 4.市内自取(GET)
    // 5.机场自取(AIR)
    // 6.EMS邮递(EMS)
    // 7.商旅送票信息(CND)
    @SerializeField(format = "UNKNOWN=0=未知;PJN=1=不需要行程单;PJS=2=邮寄行程单;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=EMS邮递;CND=64=商旅送票信息", index = 0, length = 0, require = true, serverType = "DeliveryType", type = SerializeType.Enum)
    public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;

    // 市内送票的送票点Id
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sendSiteId = 0;

    // 市内送票的城市Id
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cantonId = 0;

    // 市内送票的某个地址的Id
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int addressId = 0;

    // 市内送票的地址
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";

    // 市内送票时间
    @SerializeField(format = "", index = 5, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String sendTicketDate = "";

    // 机场三字码
    @SerializeField(format = "", index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String airPortCode = "";

    // 收件人姓名
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String receiver = "";

    // 省份
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String province = "";

    // 城市
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String city = "";

    // 地区
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String district = "";

    // 邮政编码
    @SerializeField(format = "", index = 11, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String postCode = "";

    public FlightSpeedySettingDeliveryInfoModel() {
        // Each instance stores this service code string in the inherited realServiceCode field.
        super.realServiceCode = "10500301";
    }

    @Override
    public FlightSpeedySettingDeliveryInfoModel clone() {
        FlightSpeedySettingDeliveryInfoModel o = null;
        try {
            // Fields are primitives, Strings and an enum constant, so super.clone alone gives a
            // full copy. On an exception the log runs and null is returned.
            o = (FlightSpeedySettingDeliveryInfoModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return o;
    }
}

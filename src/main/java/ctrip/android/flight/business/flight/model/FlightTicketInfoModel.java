/*
 * Carries ticket details in seventeen annotated fields indexed 0 through 16. They hold contact and
 * delivery text, a trip-type enum and a passenger-type enum, date-time values kept as strings, two
 * boolean flags, a minimum passenger count and a PriceType fee. Defaults are empty strings, false,
 * 0, the NULL constant of each enum and a fresh PriceType, so no field of a new instance is Java
 * null. The constructor sets the inherited realServiceCode, and clone copies through super.clone,
 * returning null if that throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 电子客票机票信息
 *
 */
public class FlightTicketInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * The enum fields start at their NULL constants rather than Java null, so reading them never
     * needs a null check. leastPassengers starts at 0, which the format note on that field
     * describes as no restriction.
     */
    public FlightTicketInfoModel() {
        realServiceCode = "10400902";
    }

    /**
     * contactName
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String contactName = "";
    /**
     * contactPhone
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String contactPhone = "";
    /**
     * tripType
     */
    @SerializeField(index = 2, format = "1 = OW = 单程 ;2 = RT = 往返;4 = MT = 多程", length = 0, require = false, serverType = "TripType", type = SerializeType.Enum)
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    /**
     * ticketValidityPeriod
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String ticketValidityPeriod = "";
    /**
     * isPackage
     */
    @SerializeField(index = 4, format = "True=是套餐;False=非套餐", length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isPackage = false;
    /**
     * ticketType
     */
    @SerializeField(index = 5, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;
    /**
     * leastPassengers
     */
    @SerializeField(index = 6, format = "0=表示无此限制;1=最少订单乘客数;", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int leastPassengers = 0;
    /**
     * canRefundSingle
     */
    @SerializeField(index = 7, format = "暂针对N人同价订单", length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean canRefundSingle = false;
    /**
     * usedTicketFee
     */
    @SerializeField(index = 8, format = "", length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType usedTicketFee = new PriceType();
    /**
     * ticketPrintTime
     */
    @SerializeField(index = 9, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String ticketPrintTime = "";
    /**
     * deliveryContactName
     */
    @SerializeField(index = 10, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryContactName = "";
    /**
     * deliveryPhone
     */
    @SerializeField(index = 11, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryPhone = "";
    /**
     * provinceName
     */
    @SerializeField(index = 12, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String provinceName = "";
    /**
     * cityName
     */
    @SerializeField(index = 13, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";
    /**
     * zoneName
     */
    @SerializeField(index = 14, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String zoneName = "";
    /**
     * address
     */
    @SerializeField(index = 15, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String address = "";
    /**
     * postCode
     */
    @SerializeField(index = 16, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String postCode = "";

    /**
     * This method does not copy usedTicketFee itself, so whether the copy and this object share
     * one PriceType depends on super.clone alone. The strings, booleans, int and enum constants
     * need no extra copying.
     */
    @Override
    public FlightTicketInfoModel clone() {
        // cloneModel starts as null so that, when super.clone throws, the method returns null
        // rather than a partly built object.
        FlightTicketInfoModel cloneModel = null;
        try {
            cloneModel = (FlightTicketInfoModel) super.clone();
        } catch (Exception e) {
            // The exception is only logged and nothing is rethrown, so callers see a failure only
            // as a null return.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}

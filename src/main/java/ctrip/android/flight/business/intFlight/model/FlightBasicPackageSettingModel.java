/*
 * Describes one add-on package the user picked. It pairs values echoed from the flight detail
 * response (ID, name, sub-type, extend params, currency, unit price) with the user's choice: the
 * count bought, the total amount and the passenger type. The package type is stored twice, as the
 * int packageTypeId and as the packageType enum, and nothing here keeps the two in step. Reference
 * fields start as empty strings, NULL enum constants or fresh PriceType objects, so none is null
 * after construction.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightBasicPackageSettingModel extends CtripBusinessBean implements Cloneable {

    /**
     * The default 0 selects the first documented page; a value of 1 is the case the sale-policy
     * model's flag 2 refers to.
     */
    @SerializeField(format = "0=订单填写页X产品;1=航班搜索详情页三选一套餐", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int pageType = 0;

    /**
     * Marked required, like packageType below. Each of the two is set on its own.
     */
    @SerializeField(format = "1=保险;" +
            "2=礼品卡;" +
            "3=旅游优惠券;" +
            "4=0=40航空意外险;" +
            "5=wifi租用;" +
            "6=国际旅行险;" +
            "7=租车优惠券;" +
            "8=酒店优惠券;" +
            "9=玩乐券;" +
            "10=签证券;" +
            "11=接送机券", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int packageTypeId = 0;

    /**
     * Starts at the NULL constant rather than any listed type, so an unfilled bean matches none of
     * the six documented values.
     */
    @SerializeField(format = "1=Insurance=保险;" +
            "2=Coupon=礼品卡;" +
            "3=TravelCoupons=旅游优惠券;" +
            "4=Insurance40=40航空意外险;" +
            "5=Wifi=wifi租用（6.7）;" +
            "6=IntlTravelInsurance=国际旅行险" +
            "", index = 2, length = 0, require = true, serverType = "FlightIntlPackageType", type = SerializeType.Enum)
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;

    @SerializeField(format = "上传航班详情下发的PackageSubType", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int packageSubType = 0;

    /**
     * Required, but starts as NULL, which is distinct from the listed Unknow value 0.
     */
    @SerializeField(format = "0=Unknow=未知;" +
            "1=Adult=成人;" +
            "2=Child=儿童;" +
            "3=Baby=婴儿;" +
            "4=Old=老人", index = 4, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(format = "上传航班详情下发的PackageID", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageID = "";

    @SerializeField(format = "上传航班详情下发的ExtendParams", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendParams = "";

    @SerializeField(format = "上传航班详情下发的PackageName", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageName = "";

    @SerializeField(format = "上传航班详情下发的Currency", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";

    /**
     * Each instance builds its own PriceType at construction, so two newly built beans never share
     * one price object.
     */
    @SerializeField(format = "上传航班详情下发的Price", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * When the sale policy carries flag 2 and pageType is 1, this may be 0, meaning the package is
     * not bought.
     */
    @SerializeField(format = "上传用户购买份数", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int count = 0;

    /**
     * Kept apart from price and count. No code in this class derives it from them; for example, a
     * price of 30 with a count of 2 does not fill in 60 here.
     */
    @SerializeField(format = "上传总金额", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType amount = new PriceType();

    /**
     * Sets a service code that no other model in this package uses.
     */
    public FlightBasicPackageSettingModel() {
        this.realServiceCode = "11000502";
    }

    /**
     * Gives the superclass copy cast to this type, or null with a log entry if cloning throws.
     */
    @Override
    public FlightBasicPackageSettingModel clone() {
        FlightBasicPackageSettingModel result = null;
        try {
            result = (FlightBasicPackageSettingModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}

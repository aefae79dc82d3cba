/*
 * Describes one add-on package offered with an international flight, such as insurance, a coupon
 * or wifi rental. It records where the package is shown, its kind, whether it is on sale, its
 * identifiers and text, and three nested parts for discounts, a switch and notes. The annotations
 * fill several string fields differently for the cases they call 5 and 6, and leave some of them
 * empty. clone() takes super.clone(), then reassigns the two lists from BusinessListUtil.cloneList
 * and sets the switch bean to its own clone().
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlPackageDiscountInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPackageSwitchInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPackageNoteItemInformationModel;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlDetailPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the annotation, 0 is an X product on the order-fill page. 1 is a multi-select package on
     * the search detail page, where one of three is picked by default and SalePolicyInfo.Flag
     * decides whether none may be picked.
     */
    @SerializeField(format = "0=订单填写页X产品;1=航班搜索详情页多选套餐（默认三选一，可否选0份看SalePolicyInfo.Flag）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int pageType = 0;
    /**
     * Marked require = true. The annotation lists ids 1 through 11, from insurance and gift cards
     * to visa and airport transfer coupons, so this id covers more kinds than packageType does.
     */
    @SerializeField(format = "1=保险;2=礼品卡;3=旅游优惠券;4=0=40航空意外险;5=wifi租用;6=国际旅行险;7=租车优惠券;8=酒店优惠券;9=玩乐券;10=签证券;11=接送机券", index = 1, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int packageTypeId = 0;
    /**
     * Also required. The enum text names only kinds 1 through 6, and a new instance starts at the
     * enum's NULL constant rather than a real kind.
     */
    @SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券;4=Insurance40=40航空意外险;5=Wifi=wifi租用（6.7）;6=IntlTravelInsurance=国际旅行险", index = 2, length = 0, require = true, type = SerializeType.Enum, serverType = "FlightIntlPackageType")
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;

    /**
     * For cases 5 and 6, the annotation gives this as 0.
     */
    @SerializeField(format = "弹5时：0;弹6时：0", index = 3, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int packageSubType = 0;
    /**
     * Per the annotation, false means not sold and hidden on the fill page, which acts as a switch
     * for the package; true means sold.
     */
    @SerializeField(format = "0=不售卖(在填写页不显示，相当于针对Package的一个开关);1=售卖", index = 4, length = 0, require = false, type = SerializeType.Boolean, serverType = "")
    public boolean isSale = false;

    @SerializeField(format = "弹6时：下发保险ID", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String packageID = "";
    /**
     * In case 5 this carries the value of the interface's PickupAddrID field; in case 6 it is
     * empty.
     */
    @SerializeField(format = "弹5时：下发接口PickupAddrID字段值;弹6时：空", index = 6, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String extendParams = "";
    @SerializeField(format = "弹5时：例如：加拿大WIFI租用;弹6时：保险名称，例如：国际旅行险", index = 7, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String packageName = "";
    /**
     * In case 6 this holds the insurance names from the description joined by "|", so two names
     * arrive as "name1|name2". In case 5 it is empty.
     */
    @SerializeField(format = "弹5时：空;弹6时：下发保险说明中的保险名称（多个用|分隔，例如：阳光国际旅行险|月光国际旅行险）", index = 8, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String packageRemark = "";
    @SerializeField(format = "弹6时：下发国际旅行险的说明URL", index = 9, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String packageDescriptionURL = "";

    @SerializeField(format = "", index = 10, length = 0, require = false, type = SerializeType.List, serverType = "FlightIntlPackageDiscountInformation")
    public ArrayList<FlightIntlPackageDiscountInformationModel> discountList = new ArrayList<>();
    @SerializeField(format = "", index = 11, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightIntlPackageSwitchInformation")
    public FlightIntlPackageSwitchInformationModel packageSwitchInforModel = new FlightIntlPackageSwitchInformationModel();
    @SerializeField(format = "", index = 12, length = 0, require = false, type = SerializeType.List, serverType = "FlightIntlPackageNoteItemInformation")
    public ArrayList<FlightIntlPackageNoteItemInformationModel> noteList = new ArrayList<>();

    public FlightIntlDetailPackageBaseInformationModel() {
        this.realServiceCode = "11000802";
    }

    public FlightIntlDetailPackageBaseInformationModel clone() {
        FlightIntlDetailPackageBaseInformationModel packageBaseInformationModel = null;
        try {
            packageBaseInformationModel = (FlightIntlDetailPackageBaseInformationModel) super.clone();
            // discountList and noteList are reassigned without a null check, while
            // packageSwitchInforModel is copied only when it is non-null.
            packageBaseInformationModel.discountList = BusinessListUtil.cloneList(discountList);
            if (packageSwitchInforModel != null) {
                packageBaseInformationModel.packageSwitchInforModel = packageSwitchInforModel.clone();
            }
            packageBaseInformationModel.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return packageBaseInformationModel;
    }
}

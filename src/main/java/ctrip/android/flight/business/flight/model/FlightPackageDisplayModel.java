/*
 * Describes a package as shown to the user: its category enum, name, price and item count, all
 * marked require = true. The constructor sets the service code and clone() returns a copy, or null
 * when copying throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightInlandPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//机票展示套餐类型
public class FlightPackageDisplayModel extends CtripBusinessBean implements Cloneable {
    public FlightPackageDisplayModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * The format lists nine categories, from 1 for insurance up to 9 for hotel coupons, including
     * fixed-amount items such as 6 for a 30-yuan accident insurance.
     */
    @SerializeField(index = 0, serverType = "FlightInlandPackageType", type = SerializeType.Enum, length = 0, require = true,
            format = "1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险;4=GiftforDelayInsurance=延误险送礼品卡 ;5=RentCarCoupons=租车优惠券（30元） ;6=Insurance30=30元航意险 ;7=Insurance40=40元组合险;8=ResortHotelCoupons=景酒优惠券(6.4);9=HotelCoupons=酒店优惠券(6.4)")
    public FlightInlandPackageTypeEnum packageCategory = FlightInlandPackageTypeEnum.NULL;//套餐分类
    @SerializeField(index = 1, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = true)
    public String packageName = "";//套餐名
    @SerializeField(index = 2, format = "", serverType = "", type = SerializeType.Price, length = 0, require = true)
    public PriceType packagePrice = new PriceType();//套餐价格
    @SerializeField(index = 3, format = "", serverType = "", type = SerializeType.Int4, length = 0, require = true)
    public int totalCount = 0;//产品数量

    @Override
    public FlightPackageDisplayModel clone() {
        FlightPackageDisplayModel ret = null;
        try {
            // packagePrice is not copied here, so the clone's price field is whatever
            // super.clone() sets.
            ret = (FlightPackageDisplayModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}

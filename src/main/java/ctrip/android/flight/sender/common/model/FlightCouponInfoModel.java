/*
 * Holds coupon state for a booking: whether a coupon can be used and was chosen, plus the
 * available and used amounts as PriceType values.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightCouponInfoModel extends ViewModel {

    private static final long serialVersionUID = -8649329310847241581L;

    public boolean isUsedCoupon = false;//是否选择了红包
    public PriceType usedCouponBalance = new PriceType();//使用的红包金额
    public boolean isCanUseCoupon = false;//是否可以使用红包
    public PriceType couponBalance = new PriceType();//可用红包金额

}

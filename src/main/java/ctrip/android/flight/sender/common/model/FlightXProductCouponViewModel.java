/*
 * Coupon state for an XProduct. It records the coupon auto-bound to it, whether the server binds
 * coupons automatically, and whether the product is promoted after coupon use and with which
 * coupon. It also holds icon URLs and remark texts for the used and unused states, and has no
 * behavior.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 * Xproduct通用券信息使用的viewModel
 *
 *
 */
public class FlightXProductCouponViewModel extends ViewModel{

    /**
     * 选择的Xproduct自动用券信息
     * */
    public FlightAdditionalCouponViewModel bindAdditionalCouponViewModel = new FlightAdditionalCouponViewModel();

    /**
     * 是否服务端自动用券
     * */
    public boolean isAutoBindCoupon = false;

    /**
     * 是否促销产品（用券后促销）
     * */
    public boolean isPromotionProduct = false;

    /**
     * 促销所用的券
     * */
    public FlightAdditionalCouponViewModel promotedAdditionalCouponViewModel = new FlightAdditionalCouponViewModel();

    public String packagePromotioniconURLUsed = "";
    public String packagePromotioniconURLUnUsed = "";
    public String promotionUseCouponRemark = "";
    public String promotionNotUseCouponRemark = "";
}

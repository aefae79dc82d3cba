/*
 * A coupon applied to a car service, with a clone that copies its fields onto the copy.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightUseCarCouponInfoModel extends ViewModel {
    public int type = 0;
    public String couponCode = "";
    public PriceType deductionAmount = new PriceType();
    public boolean isUsed = false;

    @Override
    public FlightUseCarCouponInfoModel clone() {
        FlightUseCarCouponInfoModel model = null;
        try {
            model = (FlightUseCarCouponInfoModel) super.clone();
            model.couponCode = this.couponCode;
            model.deductionAmount = this.deductionAmount;
            model.isUsed = this.isUsed;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return model;
    }
}

/*
 * Turns a coupon service model into a car promotion view model. It copies the coupon type, code
 * and deduction amount, and turns unitType into one of three promotion flags. Each coupon policy
 * entry is converted into a policy model that carries only its segment number and item type.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.android.flight.business.common.model.FlightCouponPolicyInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductCouponInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductCouponPolicyInformationModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

public class FlightUseCarPromotionInfoModel extends ViewModel {

    public int couponType = 0;
    public String couponCode = "";
    public PriceType deductionAmount = new PriceType();
    public int promotionType = 0;
    public boolean isFreePromotion = false;
    public boolean isDiscountPromotion = false;
    public boolean isFixedAmountPromotion = false;
    public ArrayList<FlightXProductCouponPolicyInformationModel> policyInfo = new ArrayList<>();

    public void setViewModelFormServiceModel(FlightXProductCouponInformationModel serviceModel) {
        couponType = serviceModel.type;
        couponCode = serviceModel.couponcode;
        // This assigns the service model's PriceType object itself, so later changes to either one
        // are seen by both.
        deductionAmount = serviceModel.deductionamount;
        promotionType = serviceModel.unitType;
        // unitType 1 sets the free flag, 2 the discount flag and 3 the fixed-amount flag. Any
        // other value leaves all three unchanged. The flags are never reset to false here.
        if (promotionType == 1) {
            isFreePromotion = true;
        } else if (promotionType == 2) {
            isDiscountPromotion = true;
        } else if (promotionType == 3) {
            isFixedAmountPromotion = true;
        }

        // Entries are appended without clearing policyInfo first, so calling this method twice on
        // one instance keeps the entries from both calls. Fields other than segmentNo and
        // xproductItemType are left at the new model's defaults.
        for (FlightCouponPolicyInformationModel couponPolicyModel : serviceModel.couponPolicyInfoList) {
            FlightXProductCouponPolicyInformationModel model = new FlightXProductCouponPolicyInformationModel();
            model.segmentNo = couponPolicyModel.segmentNo;
            model.xproductItemType = couponPolicyModel.xproductItemType;
            policyInfo.add(model);
        }
    }
}

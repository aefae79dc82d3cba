/*
 * Server callback for the order page's follow-up requests, branching on which service name
 * requestCode contains. The QTE-number reply, on success or failure, removes the loading view. It
 * then starts the rebate, add-value and additional-coupon steps the cached policy allows, and ends
 * with a sold-out check. The add-value reply fills in the baggage switch, and the coupon reply
 * refreshes the coupon view. Only the success path writes trace log points.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightShareprefUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderQteNoServerInterface extends CtripServerInterfaceNormal {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderQteNoServerInterface(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isServerError) {
        if (requestCode.contains("sendGetQTENo")) {
            FlightLogTraceManager.getInstance().trace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getLogCode("11001101"));
            FlightLogTraceManager.getInstance().trace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "pageEndTime");
            this.outerFragment.loadingLayout.removeProcess();
            // The rebate view is refreshed only for a logged-in member whose cached coupon info
            // allows coupons.
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && this.outerFragment.orderCache.flightCouponInfoModel.isCanUseCoupon) {
                this.outerFragment.updateRebateView();
            }
            // The add-value request needs addValueFlag to equal exactly 1; the additional-coupon
            // request is gated by supportAdditionalCoupon in the order coupon model.
            if (this.outerFragment.orderCache.policyInfoViewModel.addValueFlag == 1) {
                this.outerFragment.requestAddValueService();
            }
            if (this.outerFragment.orderCache.flightOrderCouponInfoModel.supportAdditionalCoupon) {
                this.outerFragment.requestAdditionalCoupons();
            }
            this.outerFragment.checkSeatSoldOut2();
        } else if (requestCode.contains("sendGetAddValueList")) {
            // A successful add-value reply shows the footer and rebuilds the baggage switch from
            // the cached allowance model, with a listener that holds this callback.
            this.outerFragment.footerView.setVisibility(View.VISIBLE);
            this.outerFragment.baggageSwitchView.refreshItemView(this.outerFragment.orderCache.baggageAllowanceModel);
            this.outerFragment.baggageSwitchView.setItemSwitchListener(new GlobalOrderBaggageSwitchListener(this));
            // The remembered preference defaults to false when nothing is stored.
            boolean isRemember = FlightShareprefUtil.getIns().getPrefs().getBoolean("key_flight_intl_order_baggage", false);
            // With no passengers, the switch is forced off and disabled. Otherwise it is rewritten
            // only when it differs from the stored preference.
            if (this.outerFragment.orderCache.passengerList.size() == 0) {
                if (this.outerFragment.baggageSwitchView.getSwitcherChecked()) {
                    this.outerFragment.baggageSwitchView.setSwitcherChecked(false);
                }
                this.outerFragment.baggageSwitchView.setSwitcherEnabled(false);
            } else if (this.outerFragment.baggageSwitchView.getSwitcherChecked() != isRemember) {
                this.outerFragment.baggageSwitchView.setSwitcherChecked(isRemember);
            }
        } else if (requestCode.contains("sendGetAdditionalCouponList")) {
            this.outerFragment.refreshCouponView();
            FlightLogTraceManager.getInstance().trace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getOrderLogCode("13002301"));
        }
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isServerError) {
        // A failed QTE-number request runs the same follow-ups as a successful one, but writes no
        // trace points.
        if (requestCode.contains("sendGetQTENo")) {
            this.outerFragment.loadingLayout.removeProcess();
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && this.outerFragment.orderCache.flightCouponInfoModel.isCanUseCoupon) {
                this.outerFragment.updateRebateView();
            }
            if (this.outerFragment.orderCache.policyInfoViewModel.addValueFlag == 1) {
                this.outerFragment.requestAddValueService();
            }
            if (this.outerFragment.orderCache.flightOrderCouponInfoModel.supportAdditionalCoupon) {
                this.outerFragment.requestAdditionalCoupons();
            }
            this.outerFragment.checkSeatSoldOut2();
        } else if (requestCode.contains("sendGetAddValueList")) {
            // A failed add-value reply hides the footer and leaves the baggage switch untouched.
            this.outerFragment.footerView.setVisibility(View.GONE);
        } else if (requestCode.contains("sendGetAdditionalCouponList")) {
            this.outerFragment.refreshCouponView();
        }
    }
}

package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightShareprefUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Handles replies for three service keys, matched by substring: "sendGetQTENo",
 * "sendGetAddValueList" and "sendGetAdditionalCouponList". The QTE reply starts the add-value and
 * additional-coupon requests.
 */
class GlobalOrderFragmentV2$54 extends CtripServerInterfaceNormal {
    final GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$54(GlobalOrderFragmentV2 globalOrderFragmentV2) {
        this.this$0 = globalOrderFragmentV2;
    }

    @Override
    public void bussinessSuccess(String str, ResponseModel responseModel, boolean isServerError) {
        if (str.contains("sendGetQTENo")) {
            FlightLogTraceManager.getInstance().trace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getLogCode("11001101"));
            FlightLogTraceManager.getInstance().trace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "pageEndTime");
            // The loading indicator is removed before any follow-up request starts. The failure
            // path does the same.
            this.this$0.loadingLayout.removeProcess();
            // The rebate view is refreshed only for a logged-in member whose order allows coupons.
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && this.this$0.orderCache.flightCouponInfoModel.isCanUseCoupon) {
                this.this$0.updateRebateView();
            }
            // The add-value and additional-coupon requests follow the QTE reply on success and on
            // failure alike. They are gated only by flags already in orderCache.
            if (this.this$0.orderCache.policyInfoViewModel.addValueFlag == 1) {
                this.this$0.requestAddValueService();
            }
            if (this.this$0.orderCache.flightOrderCouponInfoModel.supportAdditionalCoupon) {
                this.this$0.requestAdditionalCoupons();
            }
            this.this$0.checkSeatSoldOut2();
        } else if (str.contains("sendGetAddValueList")) {
            // The footer is shown only once the add-value list has loaded. On failure it is
            // hidden.
            this.this$0.footerView.setVisibility(0);
            this.this$0.baggageSwitchView.refreshItemView(this.this$0.orderCache.baggageAllowanceModel);
            this.this$0.baggageSwitchView.setItemSwitchListener(new GlobalOrderFragmentV2$54$1(this));
            // The remembered baggage choice defaults to false when it was never stored.
            boolean isRemember = FlightShareprefUtil.getIns().getPrefs().getBoolean("key_flight_intl_order_baggage", false);
            // With no passengers the switch is forced off and disabled. Otherwise it takes the
            // remembered value, and is set only when that value differs.
            if (this.this$0.orderCache.passengerList.size() == 0) {
                if (this.this$0.baggageSwitchView.getSwitcherChecked()) {
                    this.this$0.baggageSwitchView.setSwitcherChecked(false);
                }
                this.this$0.baggageSwitchView.setSwitcherEnabled(false);
            } else if (this.this$0.baggageSwitchView.getSwitcherChecked() != isRemember) {
                this.this$0.baggageSwitchView.setSwitcherChecked(isRemember);
            }
        } else if (str.contains("sendGetAdditionalCouponList")) {
            this.this$0.refreshCouponView();
            FlightLogTraceManager.getInstance().trace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getOrderLogCode("13002301"));
        }
    }

    @Override
    public void bussinessFail(String str, ResponseModel responseModel, boolean isServerError) {
        // Unlike the success path, this path writes no trace log. The follow-up steps are
        // otherwise the same.
        if (str.contains("sendGetQTENo")) {
            this.this$0.loadingLayout.removeProcess();
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && this.this$0.orderCache.flightCouponInfoModel.isCanUseCoupon) {
                this.this$0.updateRebateView();
            }
            if (this.this$0.orderCache.policyInfoViewModel.addValueFlag == 1) {
                this.this$0.requestAddValueService();
            }
            if (this.this$0.orderCache.flightOrderCouponInfoModel.supportAdditionalCoupon) {
                this.this$0.requestAdditionalCoupons();
            }
            this.this$0.checkSeatSoldOut2();
        } else if (str.contains("sendGetAddValueList")) {
            this.this$0.footerView.setVisibility(8);
        } else if (str.contains("sendGetAdditionalCouponList")) {
            this.this$0.refreshCouponView();
        }
    }
}

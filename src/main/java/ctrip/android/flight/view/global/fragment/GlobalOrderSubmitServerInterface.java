/*
 * Turns the results of the QTE search, order creation and repeat-order check into the next step on
 * the order page. A QTE reply stops on a sold-out seat, asks the user to accept a price change, or
 * dispatches. A create-order reply reads orderResult from the cache and chooses among dialogs, a
 * toast, phone verification and payment. On failure, the QTE search still dispatches, order
 * creation shows an error dialog, and the repeat check falls back to a new QTE search.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.OrderSubmitResultEnum;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

/**
 * Callback for the order page's service calls. The service name in requestCode picks the branch, and the
 * first matching branch wins.
 */
class GlobalOrderSubmitServerInterface extends CtripServerInterfaceNormal {
    final GlobalOrderFragmentV2 owner;

    GlobalOrderSubmitServerInterface(GlobalOrderFragmentV2 outerFragment) {
        super();
        owner = outerFragment;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        if (requestCode.contains("sendQTESearch")) {
            // The cached QTE model is read into the fragment's qteInfo. The sold-out flag is
            // tested before the price-change flag, so a sold-out seat never reaches the price
            // prompt.
            owner.qteInfo = owner.orderCache.qTEInfoModel;
            if (owner.qteInfo.isSeatSoldOut) {
                owner.showSingleDialog(owner.getString(2131299687), "\u5f88\u62b1\u6b49\uff0c\u60a8\u9884\u8ba2\u7684\u4ef7\u683c\u8231\u4f4d\u5df2\u7ecf\u552e\u5b8c\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9", "\u786e\u8ba4", false, false, "SEAT_SOLD_OUT");
            } else
            if (owner.qteInfo.isPriceChange) {
                // A price change already accepted in the cache skips the prompt and dispatches;
                // otherwise showQteDialog asks first.
                if (owner.orderCache.hasAcceptQTEPrice)
                    owner.handleDispatch();
                else
                    owner.showQteDialog(owner);
            } else
            {
                owner.handleDispatch();
            }
        } else
        if (requestCode.contains("sendCreateOrder"))
            if (owner.orderCache.orderResult == OrderSubmitResultEnum.OUTTIME.getValue()) {
                // Timeout and booking failure show the same dialog tag, and only while the
                // fragment is visible. The plain failure dialog has two buttons and no visibility
                // check.
                if (owner.isVisible())
                    owner.showSingleDialog("\u63d0\u793a\u4fe1\u606f", owner.orderCache.flightOrderResultInfoModel.orderResultMsg, "\u786e\u8ba4", false, false, "DIALOG_TAG_TIMER_ERROR1");
            } else
            if (owner.orderCache.orderResult == OrderSubmitResultEnum.FAIL.getValue())
                owner.showExecuteDialog(owner.getString(2131299687), owner.orderCache.flightOrderResultInfoModel.orderResultMsg, "\u62e8\u6253\u7535\u8bdd", "\u91cd\u65b0\u67e5\u8be2", "DIALOG_TAG_CREATE_ERROR2", false, true);
            else
            if (owner.orderCache.orderResult == OrderSubmitResultEnum.BOOKING_FAIL.getValue()) {
                if (owner.isVisible())
                    owner.showSingleDialog("\u63d0\u793a\u4fe1\u606f", owner.orderCache.flightOrderResultInfoModel.orderResultMsg, "\u786e\u8ba4", false, false, "DIALOG_TAG_TIMER_ERROR1");
            } else
            if (owner.orderCache.orderResult == OrderSubmitResultEnum.BLACK_USER.getValue())
                CommonUtil.showToast(owner.getString(R.string.flight_black_send_error));
            else
            if (owner.orderCache.orderResult == OrderSubmitResultEnum.VERIFY_USER.getValue()) {
                // A verification dialog is opened only when none is showing, so repeated
                // VERIFY_USER replies do not stack dialogs.
                if (owner.verifyFragment == null || !owner.verifyFragment.isShowing()) {
                    String phoneNumber;
                    // Contact type 1 sends the phone bar's trimmed text. Any other type joins the
                    // trimmed contactEmailBar text with the trimmed contactPhoneBar text, in that
                    // order.
                    if (owner.contactMobileType == 1)
                        phoneNumber = owner.phoneInfoBar.getEditorText().trim();
                    else
                        phoneNumber = (new StringBuilder()).append(owner.contactEmailBar.getEditorText().trim()).append(owner.contactPhoneBar.getEditorText().trim()).toString();
                    owner.showPhoneVerifyDialog(phoneNumber);
                }
            } else
            if (owner.orderCache.orderResult == OrderSubmitResultEnum.CHECK_CODE_ERROR.getValue()) {
                // A wrong code re-enables the open verification dialog and clears the cached
                // checkCode before the user tries again.
                if (owner.verifyFragment != null)
                    owner.verifyFragment.setClickEnable(true);
                owner.orderCache.checkCode = "";
                CommonUtil.showToast(owner.getString(R.string.flight_verify_code_error));
            } else
            {
                // Any other result closes the verification dialog and clears the code. After
                // payment or the insurance notice has started, two time points are added and the
                // order-to-pay and mid-to-order traces are finished.
                if (owner.verifyFragment != null)
                    owner.verifyFragment.dismiss();
                owner.orderCache.checkCode = "";
                String uninsuredNames = "";
                // Uninsured passenger names are gathered only when an insurance package is bought. Any name
                // found shows a notice instead of opening payment.
                if (owner.insurSfreeFlight)
                    uninsuredNames = owner.getUninsuredPassengerNames();
                if (StringUtil.emptyOrNull(uninsuredNames))
                    owner.startPayment();
                else
                    owner.showSingleDialog("", (new StringBuilder()).append(uninsuredNames).append("\u51fa\u751f\u672a\u6ee130\u5929\u4e0d\u652f\u6301\u8d2d\u4e70\u822a\u7a7a\u610f\u5916\u9669\uff0c\u643a\u7a0b\u5df2\u4e3a\u60a8\u53d6\u6d88\u5957\u9910\u5185\u822a\u7a7a\u610f\u5916\u9669\u3002").toString(), "\u6211\u77e5\u9053\u4e86", false, false, "TAG_NOT_BUY_PKG_INSURANCE");
                FlightLogTraceManager.getInstance().addTimePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY, "serviceEndTime");
                FlightLogTraceManager.getInstance().addTimePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY, "pageEndTime");
                FlightLogTraceManager.getInstance().finishTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY);
                FlightLogTraceManager.getInstance().finishTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY);
            }
         else
        if (requestCode.contains("sendCheckRepeatOrder"))
            owner.checkRepeatOrder();
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        // A failed QTE search does not block the order; it dispatches just as if no price or seat
        // change had been reported.
        if (requestCode.contains("sendQTESearch"))
            owner.handleDispatch();
        else
        if (requestCode.contains("sendCreateOrder")) {
            // A failed order creation closes any verification dialog and clears the check code,
            // then picks a dialog tag.
            if (owner.verifyFragment != null) {
                owner.verifyFragment.dismiss();
                owner.orderCache.checkCode = "";
            }
            String dialogTag = "TAG_GLOBALORDERFRAGMENT_ERROR";
            // The tag becomes SEAT_SOLD_OUT when the error text contains the same text found in
            // the sold-out dialog message, so this failure is tagged like the sold-out case of the
            // QTE search.
            if (responseModel != null && !StringUtil.emptyOrNull(responseModel.getErrorInfo()) && responseModel.getErrorInfo().contains("\u60a8\u9884\u8ba2\u7684\u4ef7\u683c\u8231\u4f4d\u5df2\u7ecf\u552e\u5b8c"))
                dialogTag = "SEAT_SOLD_OUT";
            // Error code 90001 gets a no-network style execute dialog. Any other error with a
            // response shows its error text in a single dialog. A null responseModel shows no
            // dialog at all. Neither dialog can be closed with the back key.
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, dialogTag);
                builder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(owner.getFragmentManager(), builder.creat(), owner, null);
            } else
            if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, dialogTag);
                builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(owner.getFragmentManager(), builder.creat(), owner, null);
            }
        } else
        if (requestCode.contains("sendCheckRepeatOrder"))
            owner.sendQteSearch();
    }
}

/*
 * Turns the replies of four services into the next step of the change flow: booking check, change
 * apply, PATA query and rebooking config. The booking check shares two flags with the timeout
 * runnable. pendingSubmit records that an answer arrived (success, failure or cancel) and goes
 * with removing the timeout, while pendingRefresh, set by the timeout, makes later booking-check
 * replies be ignored. checkResult on the shared cache bean chooses between a sold-out dialog, a
 * price-change dialog and moving on, and a successful apply opens the result page.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.inland.bean.FlightChangeResultCacheBean;
import ctrip.android.flight.view.inland.FlightChangeResultActivity;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Routes each service response by the name held in tag. The contains() checks are tested in order,
 * so the first match wins.
 */
class FlightChangeListServiceCallback extends CtripServerInterfaceNormal {
    final FlightChangeListFragment fragment;

    FlightChangeListServiceCallback(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(final String tag, ResponseModel responseModel, boolean isFromCache) {
        // A booking-check reply counts only if the timeout has not fired yet. Otherwise the tag
        // falls through to the other checks, which a tag naming only the booking check does not
        // match, so nothing happens.
        if (tag.contains("sendBookingCheckService") && !this.fragment.pendingRefresh) {
            this.fragment.pendingSubmit = true;
            // Setting pendingSubmit and removing the posted timeout together keep the timeout from
            // also calling onChangeClick.
            this.fragment.listView.removeCallbacks(this.fragment.timeoutRunnable);
            // Any nonzero checkResult means the chosen price can no longer be booked, so the user
            // sees a sold-out notice and the flow stops here.
            if (this.fragment.cacheBean.checkResult != 0) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder soldOutDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_classfull_pnr");
                soldOutDialogBuilder.setBackable(false).setSpaceable(false).setSingleText("知道了").setDialogContext("该价格已售完，请重新选择");
                CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), soldOutDialogBuilder.creat(), this.fragment, (CtripBaseActivityV2) this.fragment.getActivity());
                return;
            }
            this.fragment.onChangeClick();
        } else if (tag.contains("sendChangeApplyService")) {
            // checkResult 1 or 2 on apply means the price moved. The dialog gets "increase" for 1
            // and "decrease" for 2, and the result page is not opened.
            if (this.fragment.cacheBean.checkResult == 1 || this.fragment.cacheBean.checkResult == 2) {
                String changeDirection = "";
                if (this.fragment.cacheBean.checkResult == 1) {
                    changeDirection = "增加";
                } else if (this.fragment.cacheBean.checkResult == 2) {
                    changeDirection = "减少";
                }
                this.fragment.showPataDialog(changeDirection);
                return;
            }
            FlightChangeResultCacheBean flightChangeResultCacheBean = new FlightChangeResultCacheBean();
            // saveViewData is called on the fresh result bean before any of its fields are read or
            // set below.
            this.fragment.cacheBean.saveViewData("", flightChangeResultCacheBean);
            PriceType totalPrice = this.fragment.getTotalPrice();
            // Example: a total of 200 with feixiangPrice 50 and 2 passengers gives isCharge true
            // and a shown total of 200 + 50 × 2 = 300. A total of 0 or less is kept as is.
            flightChangeResultCacheBean.isCharge = !(totalPrice.priceValue <= 0);
            if (flightChangeResultCacheBean.isCharge) {
                flightChangeResultCacheBean.totalPrice = new PriceType(totalPrice.priceValue + (this.fragment.cacheBean.feixiangPrice.priceValue * this.fragment.cacheBean.passengerCount));
            } else {
                flightChangeResultCacheBean.totalPrice = totalPrice;
            }
            // The current item and passenger names go to the result page only when it is set to
            // offer another change.
            if (flightChangeResultCacheBean.isShowContinueChange) {
                flightChangeResultCacheBean.currChangeItem = this.fragment.currentItem;
                flightChangeResultCacheBean.names = this.fragment.getPassengerNames();
            }
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightChangeResultActivity.class), flightChangeResultCacheBean, null, this.fragment, (CtripBaseActivityV2) this.fragment.getActivity());
        } else if (tag.contains("getPATAResult")) {
            // Same price-change handling as the apply reply. Any other checkResult confirms the
            // time and continues.
            if (this.fragment.cacheBean.checkResult == 1 || this.fragment.cacheBean.checkResult == 2) {
                String changeDirection = "";
                if (this.fragment.cacheBean.checkResult == 1) {
                    changeDirection = "增加";
                } else if (this.fragment.cacheBean.checkResult == 2) {
                    changeDirection = "减少";
                }
                this.fragment.showPataDialog(changeDirection);
                return;
            }
            this.fragment.confirmTimeAndGoNext();
        } else if (tag.contains("sendRebookingConfig")) {
            // A successful config reply leads straight to the booking check.
            this.fragment.checkBookingService();
        }
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        // A failed booking check gets the same sold-out notice under its own dialog tag, after the
        // same flag and timeout handling as on success.
        if (tag.contains("sendBookingCheckService") && !this.fragment.pendingRefresh) {
            this.fragment.pendingSubmit = true;
            this.fragment.listView.removeCallbacks(this.fragment.timeoutRunnable);
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder bookingCheckErrorDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_booking_check_error");
            bookingCheckErrorDialogBuilder.setBackable(false).setSpaceable(false).setSingleText("知道了").setDialogContext("该价格已售完，请重新选择");
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), bookingCheckErrorDialogBuilder.creat(), this.fragment, (CtripBaseActivityV2) this.fragment.getActivity());
        } else if (tag.contains("sendChangeApplyService")) {
            // Error code 90001 gets the no-network dialog instead of the generic failure notice.
            if (responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetworkDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                noNetworkDialogBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), noNetworkDialogBuilder.creat(), this.fragment, null);
                return;
            }
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder applyFailDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "dialog_changetip_fail");
            applyFailDialogBuilder.setBackable(false).setSpaceable(false).setSingleText("重新选择").setDialogContext("改签申请失败");
            CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), applyFailDialogBuilder.creat(), this.fragment, (CtripBaseActivityV2) this.fragment.getActivity());
        } else if (tag.contains("getPATAResult")) {
            // A failed PATA query does not block the change; it proceeds as if no price change
            // were reported.
            this.fragment.confirmTimeAndGoNext();
        } else if (tag.contains("sendRebookingConfig")) {
            if (responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetworkDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                noNetworkDialogBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), noNetworkDialogBuilder.creat(), this.fragment, null);
                return;
            }
            // Apart from error 90001, a failed config falls back to an empty config id,
            // reimbursementType 3 and rebookMode 2, then runs the booking check as the success
            // path does.
            this.fragment.cacheBean.validConfigId = "";
            this.fragment.cacheBean.reimbursementType = 3;
            this.fragment.cacheBean.rebookMode = 2;
            this.fragment.checkBookingService();
        }
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
        // A cancelled booking check only stops the timeout and records the answer. No dialog is
        // shown and onChangeClick is not called.
        if (tag.contains("sendBookingCheckService") && !this.fragment.pendingRefresh) {
            this.fragment.pendingSubmit = true;
            this.fragment.listView.removeCallbacks(this.fragment.timeoutRunnable);
        }
    }
}

/*
 * Cancels a check-in as a step of returning a ticket, using an order-operation cache bean as its
 * data. After a successful cancel, a single-button dialog appears, and its button submits the
 * refund. After a failed cancel, a two-button dialog appears. Its positive button still submits
 * the refund, and its negative button does nothing. submitRefund takes its remark and flag from
 * the current exchange model's extra bundle. On refund success, it marks refundDone, sets
 * operationType to 2 and moves to the assignment result screen. On refund failure, it shows either
 * a no-network dialog or an error dialog whose button returns to the order detail.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.FragmentInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.sender.FlightOrderOperationSender;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.view.inland.fragment.FlightAssignmentResultFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class FlightCheckInCancelFragmentForReturned
        extends FlightCheckInCancelBaseFragment
        implements CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    FlightOrderOperationCacheBean operationCacheBean;
    /**
     * Set to true only in the refund success callback; exposed through isRefundDone.
     */
    boolean refundDone = false;

    public static FlightCheckInCancelFragmentForReturned newInstance(Bundle bundle) {
        FlightCheckInCancelFragmentForReturned fragment = new FlightCheckInCancelFragmentForReturned();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (mViewData == null) {
            operationCacheBean = new FlightOrderOperationCacheBean();
        } else {
            operationCacheBean = (FlightOrderOperationCacheBean) mViewData;
        }
        // Both models are taken as they are; unlike the list flow, there is no fallback for a
        // missing passenger.
        checkInInformation = operationCacheBean.selectedInfoViewModel;
        passengerInformation = operationCacheBean.selectedPassengerViewModel;
        serverInterface = new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String id, ResponseModel responseModel, boolean fromChace) {
                // This tag routes the dialog's button to onSingleBtnClick, so the refund is sent
                // only after the user confirms.
                CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder (
                        CtripDialogType.SINGLE, "tag_dialog_cancel_checkin_success"
                ).setBackable(false).setSpaceable(false).setDialogContext(getString(R.string.flight_checkin_canceled_alert)).creat();
                CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, FlightCheckInCancelFragmentForReturned.this, null);
            }

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessFail(String id, ResponseModel responseModel, boolean fromCache) {
                // The positive button of this dialog reaches onPositiveBtnClick with this tag and
                // submits the refund.
                CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, "tag_dialog_cancel_checkin_failed"
                ).setBackable(false).setSpaceable(false)
                        .setDialogContext(getString(R.string.flight_returnticket_cancelcheckin_failed))
                        .setPostiveText("提交申请").setNegativeText("取消").creat();
                CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, FlightCheckInCancelFragmentForReturned.this, null);
            }

            @Override
            public void bussinessCancel(String id, ResponseModel responseModel) {
            }
        };
    }

    @Override
    public void onPositiveBtnClick(String s) {
        // Tags are compared ignoring case, and only the cancel-failed dialog triggers the refund.
        if ("tag_dialog_cancel_checkin_failed".equalsIgnoreCase(s)) {
            submitRefund();
        }
    }

    @Override
    public void onNegtiveBtnClick(String s) {

    }

    @Override
    public void onSingleBtnClick(String s) {
        // This tag comes from the refund failure dialog in refundInterface.
        if ("tag_dialog_tuipiao_failed".equalsIgnoreCase(s)) {
            backToOrderDetail();
        } else if ("tag_dialog_cancel_checkin_success".equalsIgnoreCase(s)) {
            //提交退款申请
            submitRefund();
        }

    }

    private void submitRefund() {
        // If the inherited exchange model, its extra bundle, the cache bean or the activity is
        // missing, nothing is sent and nothing is shown.
        if (mCtripBussinessExchangeModel != null) {
            // 取消失败提交申请退款时 回调走的这个方法
            Bundle b = mCtripBussinessExchangeModel.getExtraBundle();
            if (b != null && operationCacheBean != null && getActivity() != null) {
                String remarkInfo = b.getString("key_bundle_remarkinfo");
                // The flag defaults to false when the bundle lacks the key.
                boolean isRef = b.getBoolean("key_bundle_ischecked", false);

                // The loading message is fetched by a numeric resource id through a helper.
                String loadingMessage = DispatchEditDialogButtons.getResourceString(2131296658);
                SenderResultModel resultModel = FlightOrderOperationSender.getInstance()
                        .sendRefundFlightTicket(operationCacheBean, operationCacheBean.orderId, operationCacheBean.contactName, operationCacheBean.contactPhone, operationCacheBean.operaInfoList, remarkInfo, isRef);

                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
                // refundInterface is a field initialised at construction, so it is already set
                // when this runs.
                builder.setbIsCancleable(false)
                        .setbIsShowErrorInfo(true)
                        .setbShowCover(true)
                        .setProcessText(loadingMessage)
                        .addServerInterface(refundInterface);
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    public void backToOrderDetail() {
        Intent intent = new Intent(getActivity(), FlightOrderDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing order detail
        // activity and hands it this intent, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public boolean isRefundDone() {
        return refundDone;
    }

    private CtripServerInterfaceNormal refundInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String id, ResponseModel responseModel, boolean fromChace) {
            // Only replies whose id contains "sendRefundFlightTicket" are handled; others are
            // ignored.
            if (id.contains("sendRefundFlightTicket")) {
                if (operationCacheBean != null && operationCacheBean instanceof FlightOrderOperationCacheBean) {
                    refundDone = true;
                    // The operation type is set on the bean before the bean is passed to the next
                    // screen as its data.
                    operationCacheBean.operationType = 2;
                    // An empty sender result means the transition carries no request; it only
                    // navigates.
                    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
                    CtripBussinessExchangeModel nextModel = builder.create();
                    CtripServerManager.goNext(
                            FragmentInfoConfig.getInstance().getFramgmentCode(FlightAssignmentResultFragment.class),
                            operationCacheBean, nextModel, null, (CtripBaseActivityV2) getActivity());
                }
            }
        }

        @Override
        public void bussinessFail(String id, ResponseModel responseModel, boolean fromCache) {
            // The same 90001 rule as the other callbacks applies. The failure dialog's tag later
            // sends the user back to the order detail, and a null response shows nothing.
            if (responseModel != null && responseModel.getErrorCode() == 90001) {
                CtripDialogManager.showNoNetworkDialogFragment(FlightCheckInCancelFragmentForReturned.this, null, null);
            } else {
                if (responseModel != null) {
                    CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "tag_dialog_tuipiao_failed")
                            .setBackable(false).setSpaceable(false)
                            .setDialogContext(responseModel.getErrorInfo())
                            .creat();
                    CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, FlightCheckInCancelFragmentForReturned.this, null);
                }
            }
        }
    };
}

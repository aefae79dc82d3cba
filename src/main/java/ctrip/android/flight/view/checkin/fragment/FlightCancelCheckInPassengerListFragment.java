/*
 * Shows the passengers of one selected check-in record whose button type is cancel, one row each,
 * and lets the user cancel check-in per passenger. onCreate takes the record from the cache bean
 * in the page arguments, and onCreateView filters its passengers and builds the rows. A row's
 * cancel button stores the passenger in pendingPassenger and opens a confirmation dialog. Its
 * positive button calls cancelPassenger, which either sends the cancel request at once or, when an
 * auth code is needed, opens FlightCheckInCancelActivity. A successful request, or
 * onCancelResult(true), adds cancelPassenger to cancelledPassengers and rebuilds the rows, so that
 * passenger shows a success label instead of a cancel button.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.CheckInBinTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInListSender;
import ctrip.android.flight.view.checkin.FlightCheckInCancelActivity;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.CacheBean;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 航班取消值机乘机人列表
 */
public class FlightCancelCheckInPassengerListFragment extends CtripBaseFragmentV2 implements CtripExcuteDialogFragmentCallBack {

    /**
     * Dialog tag checked in onPositiveBtnClick: a positive click under this tag resubmits the
     * cancel request for the stored cancelInfoModel and cancelPassenger.
     */
    private final String cancelTag = "tag_cancel_checkin";
    /**
     * Tag of the single-button dialog that onCancelResult shows after a successful cancel.
     */
    private final String cancelSuccessTag = "tag_cancel_checkin_success";

    // cache
    private FlightCheckInListCacheBean listCacheBean;
    /**
     * Record the last direct cancel request was sent for; reused by the cancelTag branch of
     * onPositiveBtnClick.
     */
    private FlightCheckInInformationViewModel cancelInfoModel;
    /**
     * Record whose passengers are listed; also passed to cancelPassenger when the confirmation
     * dialog is accepted.
     */
    private FlightCheckInInformationViewModel selectedInfoModel;
    /**
     * Passenger of the cancel in progress: set before a request or navigation, added to
     * cancelledPassengers on success and set to null on failure.
     */
    FlightCheckInPassengerInformationViewModel cancelPassenger;

    /**
     * Filtered list built once in onCreateView; every rebuild of the rows reuses it, so row order
     * stays stable.
     */
    ArrayList<FlightCheckInPassengerInformationViewModel> passengerList;
    LinearLayout passengerListLayout;
    /**
     * Holds the passenger whose cancel button was tapped, because the dialog callback receives
     * only a tag.
     */
    FlightCheckInPassengerInformationViewModel pendingPassenger;


    public static FlightCancelCheckInPassengerListFragment newInstance(Bundle arguments) {
        FlightCancelCheckInPassengerListFragment fragment = new FlightCancelCheckInPassengerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get arguments
        if (getArguments() != null) {
            // The cache bean is read from the CtripPageExchangeModel parcelled under
            // "CtripBaseExchangeModel". Any other bean type leaves listCacheBean and
            // selectedInfoModel null, which later yields an empty list.
            CacheBean cacheBean = ((CtripPageExchangeModel) getArguments().getParcelable("CtripBaseExchangeModel"))
                    .getViewData();
            // 取消单个乘机人
            if (cacheBean instanceof FlightCheckInListCacheBean) {
                listCacheBean = (FlightCheckInListCacheBean) cacheBean;
                selectedInfoModel = listCacheBean.selectedInfoViewModel;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PageCode = "flight_checkin_cancel";
      View view = inflater.inflate(R.layout.flight_checkin_passenger_list_layout, null);
        // init view
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.titleView);
        TextView textView = (TextView) view.findViewById(R.id.checkin_passenger_list_notice);
        View lineView = view.findViewById(R.id.checkin_passenger_notice_line);
        passengerListLayout = (LinearLayout) view.findViewById(R.id.checkin_passenger_list_layout);
        Button submitButton = (Button) view.findViewById(R.id.checkin_passenger_list_submit);

        // title
        titleView.setTitleText("取消值机");
        // notice text
        textView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        // 去掉乘机人列表页提交按钮
        submitButton.setVisibility(View.GONE);
        // 加载乘机人信息
        passengerList = getCancelablePassengers(selectedInfoModel);
        // Builds one row per cancelable passenger. passengerListLayout is kept in a field so the
        // request callbacks can rebuild the same container.
        addPassengerViews(passengerListLayout, passengerList);
        return view;
    }

    /**
     * Keeps, in their original order, the passengers whose showBtnType is CHECKIN_BTN_CANCEL. A
     * null model gives an empty list. Example: buttons [CANCEL, other, CANCEL] give a two-item
     * list.
     */
    private ArrayList<FlightCheckInPassengerInformationViewModel> getCancelablePassengers(FlightCheckInInformationViewModel model) {
        ArrayList<FlightCheckInPassengerInformationViewModel> vmList =
                new ArrayList<FlightCheckInPassengerInformationViewModel>();
        if (model != null) {
            // model.passengerList must be non-null here, since the loop iterates it directly.
            for (FlightCheckInPassengerInformationViewModel viewModel : model.passengerList) {
                // 取消值机
                if (viewModel.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CANCEL) {
                    vmList.add(viewModel);
                }
            }
        }
        return vmList;
    }



    /**
     * Passengers cancelled while this fragment is alive. It is never cleared and is matched with
     * contains, so each rebuild keeps their rows in the success state.
     */
    ArrayList<FlightCheckInPassengerInformationViewModel> cancelledPassengers = new ArrayList<FlightCheckInPassengerInformationViewModel>();

    /**
     * Clears the container and inflates a fresh row for every passenger, so it can be called again
     * after each cancel. It returns without changes when the fragment has no activity, for example
     * when a callback arrives after the fragment is detached.
     */
    private void addPassengerViews(ViewGroup container, ArrayList<FlightCheckInPassengerInformationViewModel> passengerList) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        container.removeAllViews();
        // Each row is full width and 70dp high, converted to pixels for the device.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DeviceInfoUtil.getPixelFromDip(70.0F));
        for (int i = 0; i < passengerList.size(); i++) {
            final FlightCheckInPassengerInformationViewModel viewModel = passengerList.get(i);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.flight_checkin_passenger_list_item, null);
            TextView nameView = (TextView) view.findViewById(R.id.checkin_passenger_item_name);
            TextView seatNumberView = (TextView) view.findViewById(R.id.checkin_passenger_item_seat);
            Button cancelView = (Button) view.findViewById(R.id.checkin_passenger_item_cancel);
            TextView successView = (TextView) view.findViewById(R.id.checkin_passenger_item_success);
            View lineView = view.findViewById(R.id.checkin_passenger_item_line);
            // Only the last row hides its divider. With 3 passengers, rows 0 and 1 show it and row
            // 2 hides it.
            lineView.setVisibility(i == passengerList.size() - 1 ? View.GONE : View.VISIBLE);
            // 填充
            if (viewModel != null) {
                // An already cancelled passenger gets the success label and no cancel button or
                // seat number.
                if (cancelledPassengers != null && cancelledPassengers.contains(viewModel)) {
                    cancelView.setVisibility(View.GONE);
                    successView.setVisibility(View.VISIBLE);
                    seatNumberView.setVisibility(View.GONE);
                } else {
                    successView.setVisibility(View.GONE);
                    cancelView.setVisibility(View.VISIBLE);
                    // The listener captures this row's viewModel. The confirmation dialog cannot
                    // be left by back or by setSpaceable, and it warns that each person has only
                    // two chances to cancel check-in.
                    cancelView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            CtripActionLogUtil.logCode("c_cancel");
                            // Stored before the dialog opens; onPositiveBtnClick reads it when
                            // "继续" is pressed.
                            pendingPassenger = viewModel;
                            CtripDialogExchangeModelBuilder builder =
                                    new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "TAG_DIALOG_CANCEL_CHECKIN");
                            builder.setBackable(false).setSpaceable(false).setPostiveText("继续")
                                    .setNegativeText("放弃").setDialogContext("每人仅有二次取消值机的机会，您要继续取消值机吗?");
                            // This fragment is passed as the callback, so the dialog's buttons
                            // arrive in onPositiveBtnClick and onNegtiveBtnClick with tag
                            // "TAG_DIALOG_CANCEL_CHECKIN".
                            CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(),
                                    FlightCancelCheckInPassengerListFragment.this, (CtripBaseActivityV2) getActivity());
                        }
                    });
                    seatNumberView.setVisibility(View.VISIBLE);
                    seatNumberView.setText("座位号：" + viewModel.seatNumber);
                }
                nameView.setText(viewModel.passengerName);

            }
            container.addView(view, layoutParams);
        }
    }

    /**
     * Chooses the cancel path by infoModel.authType: NoAuthCode sends the request here, while
     * OldAuthCode and NewAuthCode move to the auth-code screen. Any other type does nothing.
     */
    private void cancelPassenger(FlightCheckInInformationViewModel infoModel, FlightCheckInPassengerInformationViewModel selectedPassenger) {
        FlightCancelCheckInAuthCodeTypeEnum authCodeType = infoModel.authType;
        // 没有验证码直接提交
        if (authCodeType == FlightCancelCheckInAuthCodeTypeEnum.NoAuthCode) {
            // Saved in fields so the callbacks below, and a later resubmit under cancelTag, use
            // the same record and passenger.
            cancelInfoModel = infoModel;
            cancelPassenger = selectedPassenger;

            // The application context supplies the strings and toasts, so these do not depend on
            // the fragment still being attached.
            final Context context = CtripBaseApplication.getInstance();
            SenderResultModel resultModel = FlightCheckInListSender.getInstance().sendlightCheckInCancelSubmit(
                    listCacheBean, cancelInfoModel, cancelPassenger, "");
            // 创建报文请求结构
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            // The request can be cancelled and shows error info, a cover and a progress view with
            // the "canceling" text.
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowCover(true).setbShowProcess(true)
                    .setProcessText(context.getString(R.string.flight_checkin_canceling))
                    .addServerInterface(new CtripServerInterfaceNormal() {

                        @Override
                        public void bussinessSuccess(String source, ResponseModel model, boolean isRePostReturn) {
                            CommonUtil.showToast(context.getString(R.string.flight_checkin_canceled,
                                    cancelPassenger.passengerName));
                            // The rebuild below then switches this passenger's row to the success
                            // state.
                            cancelledPassengers.add(cancelPassenger);
                            addPassengerViews(passengerListLayout, passengerList);
                        }

                        @Override
                        public void bussinessFail(String source, ResponseModel model, boolean isRePostReturn) {
                            // Clears the passenger so a later onCancelResult or resubmit does not
                            // reuse it. Error code 10001 only shows a toast, and 90001 opens the
                            // no-network dialog. Any other non-null model shows its error info in
                            // a single-button dialog, and a null model shows nothing.
                            cancelPassenger = null;
                            if (model != null && model.getErrorCode() == 10001) {
                                CommonUtil.showToast(context.getString(R.string.flight_checkin_cancel_fail));
                            } else if (model != null && model.getErrorCode() == 90001) {
                                // 设置dialogmodel
                                CtripDialogExchangeModelBuilder builder =
                                        new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                                                "error dialog no network");
                                builder.setBackable(false).setSpaceable(false);
                                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(),
                                        FlightCancelCheckInPassengerListFragment.this, null);
                            } else if (model != null) {
                                // 设置dialogmodel
                                CtripDialogExchangeModelBuilder builder =
                                        new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                                builder.setBackable(false).setSpaceable(false).setDialogContext(model.getErrorInfo());
                                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(),
                                        FlightCancelCheckInPassengerListFragment.this, null);
                            }
                        }
                    });
            // 发送报文请求
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
        // 旧验证码和新验证码输入验证码界面
        else if (authCodeType == FlightCancelCheckInAuthCodeTypeEnum.OldAuthCode
                || authCodeType == FlightCancelCheckInAuthCodeTypeEnum.NewAuthCode) {

            // Builds a new cache bean holding the selected record and a one-item list with just
            // this passenger, for FlightCheckInCancelActivity. cancelPassenger is kept so
            // onCancelResult can mark that passenger afterwards.
            FlightCheckInListCacheBean newBean = new FlightCheckInListCacheBean();
            newBean.selectedInfoViewModel = infoModel;
            cancelPassenger = selectedPassenger;
            ArrayList<FlightCheckInPassengerInformationViewModel> passengers =
                    new ArrayList<FlightCheckInPassengerInformationViewModel>();
            passengers.add(selectedPassenger);
            newBean.selectedPassengerModelList = passengers;
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
            // The request code is set on an exchange model that wraps an empty SenderResultModel;
            // goNext then opens the activity resolved from ActivityInfoConfig.
            builder.setRequestCode(38183);
            CtripBussinessExchangeModel nextExchangeModel = builder.create();
            CtripServerManager.goNext(
                    ActivityInfoConfig.getInstance().getActivityCode(FlightCheckInCancelActivity.class), newBean,
                    nextExchangeModel, this, (CtripBaseActivityV2) getActivity());

        }
    }

    /**
     * Both tags are compared with equalsIgnoreCase. Tags not listed here are ignored.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        // Resends the cancel for the stored cancelInfoModel and cancelPassenger, with the same
        // toast, rebuild and error handling as the NoAuthCode path.
        if (cancelTag.equalsIgnoreCase(tag)) {
            final Context context = CtripBaseApplication.getInstance();
            SenderResultModel resultModel = FlightCheckInListSender.getInstance().sendlightCheckInCancelSubmit(
                    listCacheBean, cancelInfoModel, cancelPassenger, "");
            // 创建报文请求结构
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowCover(true).setbShowProcess(true)
                    .setProcessText(context.getString(R.string.flight_checkin_canceling))
                    .addServerInterface(new CtripServerInterfaceNormal() {

                        @Override
                        public void bussinessSuccess(String cancelTag, ResponseModel model, boolean isRePostReturn) {
                            CommonUtil.showToast(context.getString(R.string.flight_checkin_canceled,
                                    cancelPassenger.passengerName));
                            cancelledPassengers.add(cancelPassenger);
                            addPassengerViews(passengerListLayout, passengerList);
                        }

                        @Override
                        public void bussinessFail(String cancelTag, ResponseModel model, boolean isRePostReturn) {
                            // Same failure handling as the direct path: it clears the passenger,
                            // then branches on error code 10001, 90001 or any other code.
                            cancelPassenger = null;
                            if (model != null && model.getErrorCode() == 10001) {
                                CommonUtil.showToast(context.getString(R.string.flight_checkin_cancel_fail));
                            } else if (model != null && model.getErrorCode() == 90001) {
                                // 设置dialogmodel
                                CtripDialogExchangeModelBuilder builder =
                                        new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                                                "error dialog no network");
                                builder.setBackable(false).setSpaceable(false);
                                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(),
                                        FlightCancelCheckInPassengerListFragment.this, null);
                            } else if (model != null) {
                                // 设置dialogmodel
                                CtripDialogExchangeModelBuilder builder =
                                        new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                                builder.setBackable(false).setSpaceable(false).setDialogContext(model.getErrorInfo());
                                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(),
                                        FlightCancelCheckInPassengerListFragment.this, null);
                            }
                        }
                    });
            // 发送报文请求
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());

        } else if ("TAG_DIALOG_CANCEL_CHECKIN".equalsIgnoreCase(tag)) {
            // Accepting the confirmation dialog cancels the tapped passenger within
            // selectedInfoModel; a null pendingPassenger skips it.
            if (pendingPassenger != null) {
                cancelPassenger(selectedInfoModel,pendingPassenger);
            }
        }
    }

    /**
     * Choosing "放弃" does nothing. pendingPassenger keeps its value until the next tap overwrites
     * it.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * Completes the auth-code path. cancelPassenger must still hold the passenger set in
     * cancelPassenger, because both branches read or clear it.
     */
    public void onCancelResult(boolean isCancel) {
        if (isCancel) {
            // The passenger is added and the rows are rebuilt before the dialog opens, so the list
            // already shows success behind it.
            cancelledPassengers.add(cancelPassenger);
            addPassengerViews(passengerListLayout, passengerList);
            // 设置取消值机成功提示
            String content = CtripBaseApplication.getInstance().getString(R.string.flight_checkin_canceled,
                    cancelPassenger.passengerName);
            StringBuilder sb = new StringBuilder(content);
            // 取消值机成功dialog
            CtripDialogExchangeModelBuilder builder =
                    new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, cancelSuccessTag);
            // Unlike the other dialogs here, this success dialog has setSpaceable set to true, and
            // its single button uses flight_checkin_single_text.
            builder.setBackable(false).setSpaceable(true).setDialogContext(sb.toString())
                    .setSingleText(getString(R.string.flight_checkin_single_text));
            showDialogFragment(builder.creat());
        } else {
            // A failed or abandoned result forgets the passenger and shows the cancel-failed
            // toast. The row keeps its cancel button, so the user can try again.
            cancelPassenger = null;
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_cancel_fail));
        }

    }


}

/*
 * Runs the check-in seat selection screen. It shows a loading layout with three timed progress
 * texts and requests the cabin seat map for the flight and passengers held in the shared cache
 * bean (mViewData). On a zero result it adds the seat selection fragment and enables the submit
 * button. Results and failures reach the activity through the loading layout, which is registered
 * as the request's server interface, and become dialogs whose tags decide, in the button
 * callbacks, whether to retry, finish or return to a check-in list. Once the fragment exists, back
 * and cancel go to the fragment's quit dialog.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.PageFromEnum;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInChooseSender;
import ctrip.android.flight.view.checkin.fragment.CheckInSeatSelectFragment;
import ctrip.android.fragment.dialog.CtripDialogCallBackContainer;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.ExcuteCallback;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class CheckInSeatSelectActivity extends CtripServerActivity implements View.OnClickListener, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    /**
     * Falls back to findViewById when the field is still null and keeps the result, so later calls
     * reuse the stored view.
     */
    public void setSubmitEnabled(boolean enable) {
        if (submitView == null) {
            submitView = findViewById(R.id.seat_select_booking);
        }
        submitView.setEnabled(enable);
    }

    //loading
    CtripLoadingLayout loadingLayout;
    //button view
    View submitView;


    /**
     * Dialog tags: onPositiveBtnClick and onSingleBtnClick compare the clicked dialog's tag
     * against these to choose between resending, returning to a list page or finishing.
     */
    private final String fetchCraftMapFailKey = "fetch_craft_map_fail";
    private final String seatSelectRetryKey = "seat_select_retry";
    private final String submitNetworkFailKey = "submit_network_fail";

    /**
     * Filled lazily from mViewData or by showResultDialog, so in this class it is the same object
     * as mViewData; its pageFrom decides where the screen goes after a failure.
     */
    FlightCheckInChooseCacheBean chooseCacheBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.flight_seat_select_layout);

        loadingLayout = (CtripLoadingLayout) findViewById(R.id.seat_select_loading);
        submitView = findViewById(R.id.seat_select_booking);
        View cancelSelectSeatView = findViewById(R.id.seat_select_cancel);

        // Hidden at start; nothing in this class makes it visible again, and a successful response
        // only enables it.
        submitView.setVisibility(View.GONE);

        cancelSelectSeatView.setOnClickListener(this);

        // The retry and dial clicks arrive in onClick, which tells them apart by the ids
        // error_retry_btn and error_dial_btn.
        loadingLayout.setCallBackListener(loadingCallBackListener);
        loadingLayout.setRefreashClickListener(this);
        loadingLayout.setDailClickListener(this);
    }

    //模拟服务器动态更新进程的操作进度值
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 1://第一次
                case 2://第2次
                case 3://第3次
                    loadingLayout.updateLoadingText((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on every resume, so coming back to the screen plays the text sequence again
        // from the first message.
        scheduleLoadingMessages();
    }

    private void scheduleLoadingMessages() {
        // Pending messages are removed first, so a second call from onResume or a retry does not
        // leave two sequences interleaving on the loading text.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);

        //第一次动态文字展示及延迟消息发送
        Message msg = new Message();
        msg.obj = "正在查询航班信息";
        msg.what = 1;
        // Delays are 1 ms, 13 s and 26 s, so the three texts appear at about those offsets from
        // this call.
        handler.sendMessageDelayed(msg, 1);

        //第二次动态文字展示及延迟消息发送
        Message msg1 = new Message();
        msg1.obj = "正在加载舱位图";
        msg1.what = 2;
        handler.sendMessageDelayed(msg1, 13 * 1000);

        //第三次动态文字展示及延迟消息发送
        Message msg2 = new Message();
        msg2.obj = "马上您就可以选择值机的座位了";
        msg2.what = 3;
        handler.sendMessageDelayed(msg2, 26 * 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued text update so none runs against the layout after the activity is
        // destroyed.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
    }

    //loading回调
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String key, ResponseModel response, boolean isCache) {
            FlightCheckInChooseCacheBean cacheBean = (FlightCheckInChooseCacheBean) mViewData;
            if (cacheBean.result == 0) {
                showSeatSelectFragment();
                submitView.setEnabled(true);
            } else {
                showResultDialog(cacheBean);
            }
        }

        @Override
        public void businessFail(String key, ResponseModel response,
                                 boolean isCache) {
            // Error code 90001 gets the no-network dialog; its tag matches none of the keys, so in
            // this class only onNegtiveBtnClick, which finishes for any tag, acts on it.
            if (response.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                        new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                builder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), builder.creat(), null, CheckInSeatSelectActivity.this);
            } else {
                // Any other failure shows the server's error text with one OK button, and the
                // submitNetworkFailKey tag makes onSingleBtnClick return to the list page chosen
                // by pageFrom.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                        new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, submitNetworkFailKey);
                builder.setBackable(false)
                        .setSpaceable(false)
                        .setDialogContext(response.getErrorInfo());
                builder.setSingleText(CtripBaseApplication.getInstance().getString(R.string.btn_check_ok));
                CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, CheckInSeatSelectActivity.this);
            }
        }

        @Override
        public void businessCancel(String key, ResponseModel response) {

        }
    };


    //fragment
    protected void showSeatSelectFragment() {
        // Fills the title before adding the fragment; the fragment gets the activity's
        // savedInstanceState field as its arguments and is placed into fragment_layout.
        FlightCheckInChooseCacheBean cacheBean = (FlightCheckInChooseCacheBean) mViewData;
        bindAirlineInfo(cacheBean);

        CheckInSeatSelectFragment fragment = new CheckInSeatSelectFragment();
        fragment.setArguments(savedInstanceState);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName(), R.id.fragment_layout);
    }

    //标题信息
    private void bindAirlineInfo(FlightCheckInChooseCacheBean cacheBean) {
        TextView airlineInfoView = (TextView) findViewById(R.id.common_titleview_text_r1);
        TextView cabinView = (TextView) findViewById(R.id.seat_select_airline_cabin);

        // Without a cache bean or airline model both views keep their layout text. Title is depart
        // city, " - ", arrive city; the cabin line is the short airline name directly followed by
        // the flight number, a space and the class grade name.
        if (cacheBean != null && cacheBean.currentAirlineModel != null) {
            airlineInfoView.setText(cacheBean.currentAirlineModel.departCityName + " - " + cacheBean.currentAirlineModel.arriveCityName);
            cabinView.setText(cacheBean.currentAirlineModel.airlineShortName + cacheBean.currentAirlineModel.flightNo +
                    " " + cacheBean.currentAirlineModel.classGradeName);
        }
    }

    private void sendCraftMapRequest() {
        if (chooseCacheBean == null) {
            chooseCacheBean = (FlightCheckInChooseCacheBean) mViewData;
        }
        // -1 is not the success value 0, so a success callback never shows the fragment because of
        // a 0 left over from an earlier request.
        chooseCacheBean.result = -1;
        FlightCheckInInformationViewModel cacheBean = chooseCacheBean.currentAirlineModel;
        ArrayList<FlightCheckInPassengerInformationViewModel> infoList = new ArrayList<FlightCheckInPassengerInformationViewModel>();

        // Each passenger becomes a request model, with the display seat number sent as seatNumber;
        // an empty passenger list still sends the request, with no passengers.
        for (FlightChooseSeatPassengerViewModel item : chooseCacheBean.passengerModelList) {
            FlightCheckInPassengerInformationViewModel model = new FlightCheckInPassengerInformationViewModel();
            model.passengerName = item.passengerName;
            model.seatNumber = item.seatNumberForDisplay;
            model.certViewModel = item.certViewModel;
            model.mobileNumber = item.mobileNumber;
            model.ticketNumber = item.ticketNumber;

            infoList.add(model);
        }

        SenderResultModel resultModel = FlightCheckInChooseSender.getInstance().sendCheckInCraftMapSearch(chooseCacheBean,
                cacheBean.orderId,
                cacheBean.flightNo,
                cacheBean.departAirportCode,
                cacheBean.arriveAirportCode,
                cacheBean.departDateTime,
                infoList);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // All three flags are set true; loadingLayout, which holds loadingCallBackListener, is
        // added as this request's server interface.
        builder.setbGoBack(true).setbIsShowErrorInfo(true).setbShowCover(true);
        //添加重试按钮的loinding
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), null, this);
        // Restarts the progress texts for the new request.
        scheduleLoadingMessages();
    }

    /**
     * Returns a new list holding only loadingLayout, whatever the tag.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> interfaces = new ArrayList<BaseServerInterface>();
        interfaces.add(loadingLayout);

        return interfaces;
    }

    //网络请求回调
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel response,
                                     boolean isCache) {
            FlightCheckInChooseCacheBean sendCacheModel = (FlightCheckInChooseCacheBean) mViewData;

            if (sendCacheModel.result == 0) {
                showSeatSelectFragment();
                submitView.setEnabled(true);
            } else {
                showResultDialog(sendCacheModel);
            }
        }

        @Override
        public void bussinessFail(String tag, ResponseModel response,
                                  boolean isCache) {

            if (response.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                        new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                builder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), builder.creat(), null, CheckInSeatSelectActivity.this);
            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                        new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, fetchCraftMapFailKey);
                builder.setBackable(false)
                        .setSpaceable(false)
                        .setDialogContext(response.getErrorInfo());
                builder.setSingleText(CtripBaseApplication.getInstance().getString(R.string.btn_check_ok));
                CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, CheckInSeatSelectActivity.this);
            }
        }
    };

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the result dialog's retry button (tag seatSelectRetryKey) resends the seat map
        // request; positive clicks with any other tag do nothing here.
        if (tag.equals(seatSelectRetryKey)) {
            sendCraftMapRequest();

        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // Any negative button closes the screen, whatever its tag, for example the return button
        // of the result-2 dialog.
        finish();
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Both failure tags go back to the list page chosen by pageFrom, and with any other
        // pageFrom the screen stays open; a single-button dialog with any other tag just finishes.
        if (tag.equals(fetchCraftMapFailKey) || tag.equals(submitNetworkFailKey)) {
            if (chooseCacheBean == null) {
                chooseCacheBean = (FlightCheckInChooseCacheBean) mViewData;
            }

            if (chooseCacheBean.pageFrom == PageFromEnum.PAGE_FROM_LIST) {
                openCheckInList();
            } else if (chooseCacheBean.pageFrom == PageFromEnum.PAGE_FROM_OTHER) {
                openCheckInListOther();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps inside the double-click window are dropped, so one tap on retry sends only one
        // request.
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        final int id = v.getId();
        if (id == R.id.seat_select_cancel) {
            cancelSeatSelection();
        } else if (id == R.id.error_retry_btn) {
            CtripActionLogUtil.logCode("c_retry");
            sendCraftMapRequest();
        } else if (id == R.id.error_dial_btn) {
            // Dials the channel's phone number and passes PageCode along.
            CallUtil.makeCall(this, ChannelManageUtil.getTelNumberStr(), null, PageCode);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 26505 with RESULT_OK is passed up: the activity reports RESULT_OK to
        // its caller and closes.
        if (resultCode == RESULT_OK && requestCode == 26505) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //取消选座
    private void cancelSeatSelection() {
        // Looks the fragment up by its class name, so this relies on that being the tag it was
        // added under in showSeatSelectFragment. Before the fragment exists, cancel simply
        // finishes.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CheckInSeatSelectFragment.class.getName());

        // Cancel passes false to showQuitDialog, while back and the back key pass true.
        if (fragment != null && fragment instanceof CheckInSeatSelectFragment) {
            ((CheckInSeatSelectFragment) fragment).showQuitDialog(false);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CheckInSeatSelectFragment.class.getName());

        if (fragment != null && fragment instanceof CheckInSeatSelectFragment) {
            ((CheckInSeatSelectFragment) fragment).showQuitDialog(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // With the fragment present, back is consumed (returns true) and only opens the quit
        // dialog; without it the default key handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(CheckInSeatSelectFragment.class.getName());

            if (fragment != null && fragment instanceof CheckInSeatSelectFragment) {
                ((CheckInSeatSelectFragment) fragment).showQuitDialog(true);
                result = true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * 显示选座失败结果
     */
    final void showResultDialog(FlightCheckInChooseCacheBean sendCacheModel) {
        // Kept so that onSingleBtnClick and the result-1 callback can read pageFrom later.
        this.chooseCacheBean = sendCacheModel;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, seatSelectRetryKey);
        builder.setBackable(false)
                .setSpaceable(false)
                .setDialogContext(sendCacheModel.resultMsg);

        CtripDialogCallBackContainer container = null;
        // result 2 gives retry and return buttons, which end in sendCraftMapRequest through
        // onPositiveBtnClick and in finish through onNegtiveBtnClick. result 1 gives one OK button
        // whose container callback opens the list page. Any other value keeps the EXCUTE type from
        // the constructor, without custom button texts.
        if (sendCacheModel.result == 2) {
            builder.setDialogType(CtripDialogType.EXCUTE);
            builder.setPostiveText(CtripBaseApplication.getInstance().getString(R.string.seat_select_retry))
                    .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.return_btn));
        } else if (sendCacheModel.result == 1) {
            builder.setDialogType(CtripDialogType.SINGLE);
            builder.setSingleText(CtripBaseApplication.getInstance().getString(R.string.btn_check_ok));

            container = new CtripDialogCallBackContainer();
            container.singleClickCallBack = new ExcuteCallback() {

                @Override
                public void callBack() {
                    if (chooseCacheBean != null) {
                        if (chooseCacheBean.pageFrom == PageFromEnum.PAGE_FROM_LIST) {
                            openCheckInList();
                        } else if (chooseCacheBean.pageFrom == PageFromEnum.PAGE_FROM_OTHER) {
                            openCheckInListOther();
                        }
                    }
                }
            };
        }

        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), container, null, this);
    }

    //跳转到值机列表页
    public void openCheckInList() {
        Intent intent = new Intent(this, FlightCheckinMainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing FlightCheckinMainActivity in the task is
        // brought forward, the activities above it are finished (this one included), and the
        // intent with action enter_checkinlist reaches that instance's onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("enter_checkinlist");
        startActivity(intent);
    }

    //跳转到其他值机列表页
    public void openCheckInListOther() {
        Intent intent = new Intent(this, CheckInListOtherActivity.class);
        // Same flags, so an existing CheckInListOtherActivity is reused and everything above it is
        // cleared; no action is set on this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}

/*
 * Runs a flight check-in seat-selection screen. Seat data in mViewData, cast to
 * FlightSeatChooseCacheBean, decides whether a single- or multi-passenger fragment is shown, and
 * the confirm and back actions are passed on to that fragment. Responses from the loading layout
 * and from fetchCraftMap go through the same branch: result 0 loads the fragment and enables
 * confirm, and any other result shows a dialog whose buttons either refetch or close the activity.
 * seatMode stays 0 until a fragment is loaded, and every back path checks it to choose between
 * delegating to the fragment and finishing directly.
 */
package ctrip.android.flight.view.checkin;

import android.content.Intent;
import android.os.Bundle;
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
import ctrip.android.flight.sender.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightSeatSequenceViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightSeatChooseSender;
import ctrip.android.flight.view.checkin.fragment.MultiSeatSelectFragment;
import ctrip.android.flight.view.checkin.fragment.SingleSeatSelectFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * The activity is itself the dialog callback: each dialog it shows passes this, so button presses
 * come back through onPositiveBtnClick, onNegtiveBtnClick and onSingleBtnClick and are routed by
 * tag.
 */
public class SeatSelectActivity extends CtripServerActivity implements View.OnClickListener, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    private CtripLoadingLayout loadingLayout;
    private FlightSeatChooseCacheBean cacheBean;
    /**
     * Tag for the single-button dialog shown on a failed fetch; onSingleBtnClick finishes the
     * activity whatever the tag.
     */
    private final String fetchFailTag = "fetch_craft_map_fail";
    /**
     * Tag for every dialog built by showResultDialog; a positive click with this tag calls
     * fetchCraftMap again.
     */
    private final String retryTag = "seat_select_retry";
    /**
     * Counts responses that reach serverInterface.bussinessSuccess; showResultDialog offers a
     * retry only while this is below 5. Responses that reach loadingListener do not change it.
     */
    int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retryCount = 0;
        setContentView(R.layout.flight_seat_select_layout);

        loadingLayout = (CtripLoadingLayout) findViewById(R.id.seat_select_loading);
        // getServerInterfaces supplies loadingLayout as the server interface, and loadingListener
        // is the callback set on it here.
        loadingLayout.setCallBackListener(loadingListener);

        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        // Stays disabled until a response with result 0 has loaded a seat fragment.
        confirmButton.setEnabled(false);

        View back = findViewById(R.id.leftview);
        back.setOnClickListener(this);
    }

    /**
     * Uses mViewData when present, otherwise keeps the earlier cacheBean. More than one unbooked
     * passenger selects mode 2 (multi), and any other count selects mode 1. For example, 3
     * passengers give MultiSeatSelectFragment, while 1 passenger or an empty list gives
     * SingleSeatSelectFragment.
     */
    protected void loadSeatFragment() {
        if (this.mViewData != null) {
            cacheBean = (FlightSeatChooseCacheBean) mViewData;
        }
        if (cacheBean.selectedFlightSeatSequenceViewModel.unBookedPassengerList.size() > 1) {
            seatMode = 2;
        } else {
            seatMode = 1;
        }
        // Runs after cacheBean is assigned, because updateTitle reads from it.
        updateTitle();
        if (seatMode == 1) {
            SingleSeatSelectFragment singleSeatFragment = new SingleSeatSelectFragment();
            singleSeatFragment.setArguments(savedInstanceState);
            // confirmSeat, goBack, onBackPressed and onKeyDown look the fragment up by its class
            // name, so they depend on getTagName giving that same tag here.
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), singleSeatFragment, singleSeatFragment.getTagName(), R.id.fragment_layout);
        } else {
            MultiSeatSelectFragment multiSeatFragment = new MultiSeatSelectFragment();
            multiSeatFragment.setArguments(savedInstanceState);
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), multiSeatFragment, multiSeatFragment.getTagName(), R.id.fragment_layout);
        }
    }

    /**
     * Sets the title to departure and arrival city joined by " - ", and the subtitle to airline
     * short name, flight number, a space and class grade. If the model is null, both views keep
     * their current text.
     */
    private void updateTitle() {
        TextView titleTextView = (TextView) findViewById(R.id.common_titleview_text_r1);
        TextView subTitleTextView = (TextView) findViewById(R.id.common_titleview_text_r2);
        FlightSeatSequenceViewModel model = cacheBean.selectedFlightSeatSequenceViewModel;
        if (model != null) {
            titleTextView.setText(model.departCityName + " - " + model.arriveCityName);
            subTitleTextView.setText(model.airlineShortName + model.flightNo + " " + model.classGrade);
        }
    }

    private CtripLoadingCallBackListener loadingListener = new CtripLoadingCallBackListener() {

        @Override
        public void businessSuccess(String key, ResponseModel responseModel, boolean destroyed) {
            FlightSeatChooseCacheBean chooseCacheBean = (FlightSeatChooseCacheBean) mViewData;
            // Result 0 means the seat data is usable; any other value is handed to
            // showResultDialog.
            if (chooseCacheBean.result == 0) {
                loadSeatFragment();
                confirmButton.setEnabled(true);
            } else {
                showResultDialog(chooseCacheBean);
            }
        }

        @Override
        public void businessFail(String key, ResponseModel responseModel, boolean destroyed) {
            // Error code 90001 gets the no-network dialog, whose positive button finishes the
            // activity through onPositiveBtnClick. Any other error shows the server's error text
            // in a single-button dialog, and that button finishes the activity.
            if (responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetWorkDialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                noNetWorkDialogModelBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), noNetWorkDialogModelBuilder.creat(), null, SeatSelectActivity.this);
            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder responseErrorDialogModelBuulder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, fetchFailTag);
                responseErrorDialogModelBuulder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                responseErrorDialogModelBuulder.setSingleText(CtripBaseApplication.getInstance().getString(2131300163));
                CtripDialogManager.showDialogFragment(getSupportFragmentManager(), responseErrorDialogModelBuulder.creat(), null, SeatSelectActivity.this);
            }
        }

        // A cancelled request leaves the screen as it is.
        @Override
        public void businessCancel(String key, ResponseModel responseModel) {
        }
    };

    /**
     * Receives responses to requests started by fetchCraftMap. It follows the same branches as
     * loadingListener but also counts each response toward the retry limit.
     */
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {

        @Override
        public void bussinessSuccess(String key, ResponseModel responseModel, boolean destroyed) {
            // Counted before result is checked, so a response with a failing result still uses up
            // one of the 5 retries.
            retryCount++;
            FlightSeatChooseCacheBean chooseCacheBean = (FlightSeatChooseCacheBean) mViewData;
            if (chooseCacheBean.result == 0) {
                loadSeatFragment();
                confirmButton.setEnabled(true);
            } else {
                showResultDialog(chooseCacheBean);
            }
        }

        @Override
        public void bussinessFail(String key, ResponseModel responseModel, boolean destroyed) {
            if (responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetWorkDialogModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                noNetWorkDialogModelBuilder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), noNetWorkDialogModelBuilder.creat(), null, SeatSelectActivity.this);
            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder responseErrorDialogModelBuulder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, fetchFailTag);
                responseErrorDialogModelBuulder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                responseErrorDialogModelBuulder.setSingleText(CtripBaseApplication.getInstance().getString(2131300163));
                CtripDialogManager.showDialogFragment(getSupportFragmentManager(), responseErrorDialogModelBuulder.creat(), null, SeatSelectActivity.this);
            }
        }
    };

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String key) {
        ArrayList<BaseServerInterface> list = new ArrayList<BaseServerInterface>();
        list.add(loadingLayout);
        return list;
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // A positive click on the no-network dialog closes the screen, and one on a result dialog
        // refetches; other tags do nothing.
        if(tag.equals("error dialog no network")){
            finish();
        }else if(tag.equals(retryTag)){
            fetchCraftMap();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // Any negative button, such as "return" on the retry dialog, closes the screen.
        finish();
    }

    @Override
    public void onSingleBtnClick(String tag) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // A second tap that comes too soon after the first is dropped, so a double tap cannot
        // submit twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.leftview) {
            CtripActionLogUtil.logCode("c_back");
            goBack();
        } else if(id == R.id.confirm_btn){
            CtripActionLogUtil.logCode("c_confirm");
            confirmSeat();
        }
    }

    /**
     * 0 means no fragment is loaded, 1 single-passenger, 2 multi-passenger; it is set only by
     * loadSeatFragment.
     */
    private int seatMode = 0;
    View confirmButton;

    /**
     * Does nothing when seatMode is 0 or when the expected fragment is not found under its
     * class-name tag.
     */
    private void confirmSeat() {
        if (seatMode == 1) {
            Fragment singleFragment = getSupportFragmentManager().findFragmentByTag(SingleSeatSelectFragment.class.getName());
            if (singleFragment != null && singleFragment instanceof SingleSeatSelectFragment) {
                ((SingleSeatSelectFragment) singleFragment).submitSeat();
            }
        } else if (seatMode == 2) {
            Fragment multiFragment = getSupportFragmentManager().findFragmentByTag(MultiSeatSelectFragment.class.getName());
            if (multiFragment != null && multiFragment instanceof MultiSeatSelectFragment) {
                ((MultiSeatSelectFragment) multiFragment).submitSeats();
            }
        }
    }

    private void fetchCraftMap() {
        // Sets result to -1 for the new request; serverInterface branches on whatever value result
        // holds after the response. This dereferences cacheBean, so it has to come after
        // loadSeatFragment or showResultDialog has set it.
        cacheBean.result = -1;
        long orderId = cacheBean.selectedFlightSeatSequenceViewModel.orderID;
        String flightNo = cacheBean.selectedFlightSeatSequenceViewModel.flightNo;
        SenderResultModel sender = FlightSeatChooseSender.getInstance().sendFlightCraftMapSearch(cacheBean, orderId, flightNo);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        // The request can be cancelled and shows a cover while it runs, and its outcome is
        // delivered to serverInterface.
        bussinessSendModelBuilder.setbIsCancleable(true).setbShowCover(true).addServerInterface(serverInterface);
        CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), null, SeatSelectActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 26505 passes OK up to the caller and closes this
        // screen; every other result is ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == 26505) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
    
    /**
     * The title-bar back passes false to the fragment's exit handler, while the system back paths
     * pass true. With no fragment loaded it just finishes.
     */
    private void goBack() {
        if (seatMode == 1) {
            Fragment singleFragment = getSupportFragmentManager().findFragmentByTag(SingleSeatSelectFragment.class.getName());
            if (singleFragment != null && singleFragment instanceof SingleSeatSelectFragment) {
                ((SingleSeatSelectFragment) singleFragment).handleExit(false);
            }
        } else if (seatMode == 2) {
            Fragment multiFragment = getSupportFragmentManager().findFragmentByTag(MultiSeatSelectFragment.class.getName());
            if (multiFragment != null && multiFragment instanceof MultiSeatSelectFragment) {
                ((MultiSeatSelectFragment) multiFragment).confirmExit(false);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (seatMode == 1) {
            Fragment singleFragment = getSupportFragmentManager().findFragmentByTag(SingleSeatSelectFragment.class.getName());
            if (singleFragment != null && singleFragment instanceof SingleSeatSelectFragment) {
                ((SingleSeatSelectFragment) singleFragment).handleExit(true);
            }
        } else if (seatMode == 2) {
            Fragment multiFragment = getSupportFragmentManager().findFragmentByTag(MultiSeatSelectFragment.class.getName());
            if (multiFragment != null && multiFragment instanceof MultiSeatSelectFragment) {
                ((MultiSeatSelectFragment) multiFragment).confirmExit(true);
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (seatMode == 1) {
                Fragment singleFragment = getSupportFragmentManager().findFragmentByTag(SingleSeatSelectFragment.class.getName());
                if (singleFragment != null && singleFragment instanceof SingleSeatSelectFragment) {
                    ((SingleSeatSelectFragment) singleFragment).handleExit(true);
                }
            } else if (seatMode == 2) {
                Fragment multiFragment = getSupportFragmentManager().findFragmentByTag(MultiSeatSelectFragment.class.getName());
                if (multiFragment != null && multiFragment instanceof MultiSeatSelectFragment) {
                    ((MultiSeatSelectFragment) multiFragment).confirmExit(true);
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    /**
     * Saves bean as cacheBean so a later refetch can read its order and flight. Result 2 with
     * retryCount below 5 gives a retry/return dialog, and result 1 gives a single-button dialog
     * with the server message. Anything else, including result 2 once retryCount has reached 5,
     * replaces the message with the generic service-failure text. For example, after five counted
     * responses retryCount is 5, so canRetry is false and result 2 takes the last branch.
     */
    final void showResultDialog(FlightSeatChooseCacheBean bean) {
        boolean canRetry = retryCount < 5;
        cacheBean = bean;

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, retryTag);
        builder.setBackable(false).setSpaceable(false).setDialogContext(bean.resultMsg);
        if (bean.result == 2 && canRetry) {
            builder.setDialogType(CtripDialogType.EXCUTE);
            builder.setPostiveText(CtripBaseApplication.getInstance().getString(R.string.seat_select_retry)).setNegativeText(CtripBaseApplication.getInstance().getString(R.string.return_btn));
        } else if (bean.result == 1) {
            builder.setDialogType(CtripDialogType.SINGLE);
            builder.setSingleText(CtripBaseApplication.getInstance().getString(2131300163));
        } else {
            builder.setDialogType(CtripDialogType.SINGLE);
            builder.setDialogContext(CtripBaseApplication.getInstance().getString(R.string.seat_select_service_fail));
            builder.setSingleText(CtripBaseApplication.getInstance().getString(2131300163));
        }

        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }
}

/*
 * Shows an inland flight order's details as a web page in an H5Fragment, built from the cached
 * order bean and registered under H5Fragment.TAG. When a new intent arrives, the same fragment is
 * reused to load the URL for the current or a passed-in order id. White-screen traces are logged
 * at creation and destruction, with the elapsed time measured from startTime, and action traces
 * are logged for back presses, home navigation and finish. A receiver registered in onCreate and
 * unregistered in onDestroy relays refund-change broadcasts as "update web view". Back and finish
 * both pass through returnToInquire, which restarts FlightInquireActivity only when the bean asks
 * for it.
 */
package ctrip.android.flight.view.inland;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

public class FlightOrderDetailActivity extends CtripBaseActivity implements CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    /**
     * Stays empty until loadOrderDetail builds the URL; onDestroy logs whatever value it holds.
     */
    private String detailUrl = "";
    /**
     * Set when the detail fragment is created; onDestroy subtracts it from the current time to get
     * costtime.
     */
    private long startTime;
    private FlightOrderDetailCacheBean cacheBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadOrderDetail();
        IntentFilter refundFilter = new IntentFilter();
        refundFilter.addAction("KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE");
        // This registration is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(refundReceiver, refundFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void loadOrderDetail() {
        if(mViewData != null)
        cacheBean = (FlightOrderDetailCacheBean) mViewData;
        // The layout is set even without a bean, but the fragment is attached and the trace logged
        // only when a bean exists.
        setContentView(1510146277);
        if (cacheBean != null) {
            detailUrl = FlightUrls.getInlandOrderDetailUrl(cacheBean.orderIdOfFlight, cacheBean.operateType);
            if (cacheBean.isBackToInquire) {
                // The extra parameter is added only when the order should lead back to the inquiry
                // screen, the same condition returnToInquire checks.
                detailUrl += "&backtoflighthome=1";
            }
            Bundle bundle = new Bundle();
            bundle.putString("load url", detailUrl);
            H5Fragment fragment = new H5Fragment(bundle);
            if (getSupportFragmentManager() != null) {
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, H5Fragment.TAG);
            }
            // Trace failures are swallowed so that logging cannot interrupt loading the page.
            try {
                startTime = System.currentTimeMillis();
                Map<String, Object> datas = new HashMap<>();
                datas.put("url", detailUrl);
                datas.put("time", DateUtil.getCurrentTimeMillisecond());
                datas.put("step", "create");
                CtripActionLogUtil.logTrace("whiteScreen", datas);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isNeedRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH", false);
            // The current order is reloaded when KEY_ISNEED_REFRESH is true or no exchange model is
            // attached.
            long orderId = cacheBean != null ? cacheBean.orderIdOfFlight : -1;
            // The exchange model is consulted only when no refresh was requested. Its extra
            // bundle's "orderId" replaces the cached id, and becomes -1 if the bundle lacks that
            // key. Extras without a model keep the cached id.
            if (!isNeedRefresh && intent.getExtras() != null) {
                Bundle salesBundle = intent.getExtras();
                if (salesBundle.getParcelable("CtripBussinessExchangeModel") != null) {
                    BussinessSendModelBuilder model = salesBundle.getParcelable("CtripBussinessExchangeModel");
                    if (model != null) {
                        CtripBussinessExchangeModel bussinessExchangeModel = model.create();
                        if (bussinessExchangeModel != null && bussinessExchangeModel.getExtraBundle() != null) {
                            orderId = bussinessExchangeModel.getExtraBundle().getLong("orderId", -1);
                        }
                    }
                }

            }
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(H5Fragment.TAG);
            if (fragment != null && fragment instanceof H5Fragment) {
                // Unlike loadOrderDetail, this URL uses an empty operate type and never gets the
                // back-to-home parameter.
                String detailUrl = FlightUrls.getInlandOrderDetailUrl(orderId, "");
                ((H5Fragment) fragment).loadURLWithCustomHeaderIfCan(detailUrl);
            }
        }
    }

    private void trackAction(String action) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            CtripActionLogUtil.logTrace("o_inland_order_detail", jsonObject);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(H5Fragment.TAG);
            if (fragment != null && fragment instanceof H5Fragment) {
                H5Fragment h5Fragment = (H5Fragment) fragment;
                // When the page handles the back press, the activity stays. Otherwise the code may
                // restart the inquiry screen and then falls through to the base handling.
                if (h5Fragment.onKeyBack()) {
                    trackAction("h5_back");
                    return true;
                } else {
                    trackAction("go_inquire_activity");
                    returnToInquire();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Tags are compared without regard to case. Other tags do nothing.
        if("click_tag_1".equalsIgnoreCase(tag)){
            trackAction("go_home");
            goHome(0);
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if("click_tag_for_excute_1".equalsIgnoreCase(tag)){
            trackAction("go_home");
            goHome(0);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request 100 closes this screen; every other result goes to the base
        // class.
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void returnToInquire() {
        if(cacheBean != null && cacheBean.isBackToInquire){
            try {
                // The intent is built on the application context. The flags bring an existing
                // FlightInquireActivity to the top and clear the activities above it, and any
                // failure to start it is only printed.
                final Intent inquireIntent = new Intent(CtripBaseApplication.getInstance(), FlightInquireActivity.class);
                inquireIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(inquireIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private BroadcastReceiver refundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The refund-change action is relayed as a separate "update web view" broadcast.
            if (action.equalsIgnoreCase("KEY_REFRESH_ORDER_DETAIL_REFUND_CHANGE")) {
                Intent i = new Intent();
                i.setAction("update web view");
                sendBroadcast(i);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refundReceiver);
        trackAction("native_destroy");
        try {
            Map<String, Object> datas = new HashMap<>();
            datas.put("url", detailUrl);
            datas.put("time", DateUtil.getCurrentTimeMillisecond());
            // Elapsed time since creation. For example, with startTime 1000 and a current time of
            // 4500, costtime is 3500 ms.
            datas.put("costtime", System.currentTimeMillis() - startTime);
            datas.put("step", "destory");
            CtripActionLogUtil.logTrace("whiteScreen", datas);
        } catch (Exception e) {

        }
    }

    @Override
    public void finish() {
        // Logging and the possible restart of the inquiry screen both happen before the base
        // finish runs.
        trackAction("native_finish");
        returnToInquire();
        super.finish();
    }
}

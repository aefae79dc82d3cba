/*
 * Shows an international order's detail in an embedded web fragment. onCreate builds the page URL
 * from the order id and operate type in the view data and adds an H5Fragment under its tag. New
 * intents and two activity results reload the page, the results with an extra true passed to the
 * URL builder, and one further result finishes the activity. Back first tries to return to the
 * inquiry screen, then lets the web page go back, then uses default handling. A trace event is
 * logged at creation and at destruction, the second carrying the time elapsed since startTime.
 */
package ctrip.android.flight.view.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;

public class MyGlobalOrderDetailActivity extends CtripBaseActivity {

    /**
     * Starts empty so the destroy trace still has a url value when onCreate had no view data.
     */
    private String orderDetailUrl = "";
    /**
     * Stays 0 when there was no view data, and then the destroy trace's costtime equals the
     * current epoch milliseconds.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no view data, no fragment is added and no create trace is logged.
        if (mViewData != null) {
            IntlFlightOrderDetailCacheBean cacheBean = (IntlFlightOrderDetailCacheBean) mViewData;
            orderDetailUrl = FlightUrls.getIntlOrderDetailUrl(cacheBean.orderId, cacheBean.operateType);
            Bundle bundle = new Bundle();
            bundle.putString("load url", orderDetailUrl);
            H5Fragment fragment = new H5Fragment(bundle);
            if (getSupportFragmentManager() != null) {
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, H5Fragment.TAG);
            }
            //-----加H5开始加载的PV点-------
            try {
                // startTime is taken just before the create trace so the destroy trace can report
                // how long the activity lived.
                startTime = System.currentTimeMillis();
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("url", orderDetailUrl);
                paramMap.put("time", DateUtil.getCurrentTimeMillisecond());
                paramMap.put("step", "create");
                CtripActionLogUtil.logTrace("whiteScreen", paramMap);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(H5Fragment.TAG);
            if (fragment != null && fragment instanceof H5Fragment &&
                    mViewData != null && mViewData instanceof IntlFlightOrderDetailCacheBean) {
                // The intent's contents are not read; the URL is rebuilt from mViewData.
                IntlFlightOrderDetailCacheBean cacheBean = (IntlFlightOrderDetailCacheBean) mViewData;
                ((H5Fragment) fragment).loadURLWithCustomHeaderIfCan(FlightUrls.getIntlOrderDetailUrl(cacheBean.orderId, cacheBean.operateType));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Both request codes trigger the same reload, using the three-argument URL builder
                // with true.
                case 2013: {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager != null) {
                        Fragment fragment = fragmentManager.findFragmentByTag(H5Fragment.TAG);
                        if (fragment != null && fragment instanceof H5Fragment &&
                                mViewData != null && mViewData instanceof IntlFlightOrderDetailCacheBean) {
                            IntlFlightOrderDetailCacheBean cacheBean = (IntlFlightOrderDetailCacheBean) mViewData;
                            ((H5Fragment) fragment).loadURLWithCustomHeaderIfCan(FlightUrls.getIntlOrderDetailUrl(cacheBean.orderId, cacheBean.operateType, true));
                        }
                    }
                    break;
                }
                case 2014: {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager != null) {
                        Fragment fragment = fragmentManager.findFragmentByTag(H5Fragment.TAG);
                        if (fragment != null && fragment instanceof H5Fragment &&
                                mViewData != null && mViewData instanceof IntlFlightOrderDetailCacheBean) {
                            IntlFlightOrderDetailCacheBean cacheBean = (IntlFlightOrderDetailCacheBean) mViewData;
                            ((H5Fragment) fragment).loadURLWithCustomHeaderIfCan(FlightUrls.getIntlOrderDetailUrl(cacheBean.orderId, cacheBean.operateType, true));
                        }
                    }
                    break;
                }
                // This result closes the order detail screen outright.
                case 100:
                    finish();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(H5Fragment.TAG);
            if (fragment != null && fragment instanceof H5Fragment) {
                // Returning to the inquiry screen wins over web history: when isBackToInquire is
                // set, back does not step back inside the page.
                if (backToInquire()) {
                    return true;
                } else if (((H5Fragment) fragment).onKeyBack()) {
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean backToInquire() {
        if (mViewData != null && mViewData instanceof IntlFlightOrderDetailCacheBean) {
            IntlFlightOrderDetailCacheBean cacheBean = (IntlFlightOrderDetailCacheBean) mViewData;
            if (cacheBean.isBackToInquire) {
                try {
                    Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightInquireActivity.class);
                    // SINGLE_TOP with CLEAR_TOP brings an existing inquiry activity to the top and
                    // clears activities above it, instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // A launch failure is printed and yields false, so back falls through to the
                    // web page.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //-----H5加载结束的PV点-------
        try {
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("url", orderDetailUrl);
            paramMap.put("time", DateUtil.getCurrentTimeMillisecond());
            // The create and destroy traces share the same url value, so the two events can be
            // matched.
            paramMap.put("costtime", System.currentTimeMillis() - startTime);
            paramMap.put("step", "destory");
            CtripActionLogUtil.logTrace("whiteScreen", paramMap);
        } catch (Exception e) {
        }
    }
}

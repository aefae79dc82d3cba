/*
 * Shows an international flight order detail page in an H5Fragment. onCreate reads the order id,
 * operate type and back-to-inquire flag from the intent into the view-data bean, builds the page
 * URL from FlightUrls, and installs the fragment. onNewIntent and some activity results reload the
 * order URL from that bean into the existing fragment. The back key returns to a flight home
 * screen when the flag is set; otherwise the fragment handles it first. onCreate logs a dev trace,
 * and onDestroy logs another that includes the elapsed time.
 */
package ctrip.android.flight.view.intl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.view.common.activity.FlightBaseActivity;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.planthome.CtripPlantHomeManager;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;

@UIWatchIgnore
public class MyGlobalOrderDetailActivity extends FlightBaseActivity {
    /**
     * The same object as mViewData once bindIntentData has run.
     */
    private IntlFlightOrderDetailCacheBean detailCache;
    private String orderDetailUrl = "";
    /**
     * Set in onCreate and used by onDestroy to compute costtime.
     */
    private long startTime;

    @Override // ctrip.android.flight.view.common.activity.FlightBaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the URL is built, because the URL reads orderId and operateType from
        // detailCache.
        bindIntentData();
        this.orderDetailUrl = FlightUrls.getOrderDetailUrl(this.detailCache.orderId, this.detailCache.operateType);
        if (this.detailCache.isBackToInquire) {
            this.orderDetailUrl += "&backtoflighthome=1";
        }
        Bundle bundle2 = new Bundle();
        // The H5Fragment receives the URL through its bundle under the key "load url".
        bundle2.putString("load url", this.orderDetailUrl);
        H5Fragment h5Fragment = new H5Fragment(bundle2);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), h5Fragment, H5Fragment.TAG);
        }
        // Logging failures are swallowed so they cannot break creation.
        try {
            this.startTime = System.currentTimeMillis();
            HashMap map = new HashMap();
            map.put("url", this.orderDetailUrl);
            map.put("time", DateUtil.getCurrentTimeMillisecond());
            map.put("step", "create");
            FlightActionLogUtil.logDevTrace("dev_flight_whiteScreen", map);
        } catch (Exception unused) {
        }
    }

    private void bindIntentData() {
        // An existing mViewData is reused. The cast below requires it to be an
        // IntlFlightOrderDetailCacheBean.
        if (this.mViewData == null) {
            this.mViewData = new IntlFlightOrderDetailCacheBean();
        }
        this.detailCache = (IntlFlightOrderDetailCacheBean) this.mViewData;
        Intent intent = getIntent();
        // Missing extras give orderId 0, isBackToInquire false and operateType null.
        if (intent != null) {
            this.detailCache.orderId = intent.getLongExtra("orderId", 0L);
            this.detailCache.isBackToInquire = intent.getBooleanExtra("isBackToInquire", false);
            this.detailCache.operateType = intent.getStringExtra("operateType");
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Fragment fragmentFindFragmentByTag = getSupportFragmentManager().findFragmentByTag(H5Fragment.TAG);
            if (fragmentFindFragmentByTag == null || !(fragmentFindFragmentByTag instanceof H5Fragment)) {
                return;
            }
            if (this.mViewData != null && (this.mViewData instanceof IntlFlightOrderDetailCacheBean)) {
                IntlFlightOrderDetailCacheBean intlFlightOrderDetailCacheBean = (IntlFlightOrderDetailCacheBean) this.mViewData;
                ((H5Fragment) fragmentFindFragmentByTag).loadURLWithCustomHeaderIfCan(FlightUrls.getOrderDetailUrl(intlFlightOrderDetailCacheBean.orderId, intlFlightOrderDetailCacheBean.operateType));
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only results with RESULT_OK (-1) are handled. Request 100 closes the activity, and
        // requests 2013 and 2014 both reload the order URL.
        if (-1 == i2) {
            if (i != 100) {
                if (i == 2013) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        Fragment fragmentFindFragmentByTag = supportFragmentManager.findFragmentByTag(H5Fragment.TAG);
                        if (fragmentFindFragmentByTag != null && (fragmentFindFragmentByTag instanceof H5Fragment)) {
                            if (this.mViewData != null && (this.mViewData instanceof IntlFlightOrderDetailCacheBean)) {
                                IntlFlightOrderDetailCacheBean intlFlightOrderDetailCacheBean = (IntlFlightOrderDetailCacheBean) this.mViewData;
                                ((H5Fragment) fragmentFindFragmentByTag).loadURLWithCustomHeaderIfCan(FlightUrls.getOrderDetailUrl(intlFlightOrderDetailCacheBean.orderId, intlFlightOrderDetailCacheBean.operateType));
                            }
                        }
                    }
                } else if (i == 2014) {
                    FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                    if (supportFragmentManager2 != null) {
                        Fragment fragmentFindFragmentByTag2 = supportFragmentManager2.findFragmentByTag(H5Fragment.TAG);
                        if (fragmentFindFragmentByTag2 != null && (fragmentFindFragmentByTag2 instanceof H5Fragment)) {
                            if (this.mViewData != null && (this.mViewData instanceof IntlFlightOrderDetailCacheBean)) {
                                IntlFlightOrderDetailCacheBean intlFlightOrderDetailCacheBean2 = (IntlFlightOrderDetailCacheBean) this.mViewData;
                                ((H5Fragment) fragmentFindFragmentByTag2).loadURLWithCustomHeaderIfCan(FlightUrls.getOrderDetailUrl(intlFlightOrderDetailCacheBean2.orderId, intlFlightOrderDetailCacheBean2.operateType));
                            }
                        }
                    }
                }
            } else {
                finish();
            }
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // KEYCODE_BACK (4), acted on only when an H5Fragment is present.
        if (4 == i) {
            Fragment fragmentFindFragmentByTag = getSupportFragmentManager().findFragmentByTag(H5Fragment.TAG);
            if (fragmentFindFragmentByTag != null && (fragmentFindFragmentByTag instanceof H5Fragment)) {
                // Navigating home consumes the key. Otherwise the fragment's onKeyBack decides,
                // and the default behavior runs if the fragment does not handle it.
                if (!backToInquire()) {
                    H5Fragment h5Fragment = (H5Fragment) fragmentFindFragmentByTag;
                    return h5Fragment.onKeyBack() ? true : super.onKeyDown(i, keyEvent);
                }
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Returns true only when the bean's isBackToInquire is set and starting the home screen throws
     * no exception. Any exception is printed and yields false.
     */
    private boolean backToInquire() {
        if (this.mViewData == null || !(this.mViewData instanceof IntlFlightOrderDetailCacheBean)) {
            return false;
        }
        boolean z2 = ((IntlFlightOrderDetailCacheBean) this.mViewData).isBackToInquire;
        if (!z2) {
            return false;
        }
        try {
            // The A/B switch chooses between the plant home page and FlightInquireActivity. Both
            // receive sourceType 7.
            if (FlightABTestUtilLocal.isOpenPlantHomeEntrance()) {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 7);
                CtripPlantHomeManager.getInstance().startPlantHomeActivity("flight/flightNewPlantHome", bundle);
            } else {
                Intent intent = new Intent(CtripBaseApplication.getInstance(), (Class<?>) FlightInquireActivity.class);
                intent.addFlags(603979776);
                intent.putExtra("sourceType", 7);
                startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        try {
            HashMap map = new HashMap();
            map.put("url", this.orderDetailUrl);
            map.put("time", DateUtil.getCurrentTimeMillisecond());
            // Milliseconds from onCreate to destruction. For example, a startTime of 1000 and a
            // current time of 6000 give 5000.
            map.put("costtime", Long.valueOf(System.currentTimeMillis() - this.startTime));
            map.put("step", "destory");
            FlightActionLogUtil.logDevTrace("dev_flight_whiteScreen", map);
        } catch (Exception unused) {
        }
    }
}

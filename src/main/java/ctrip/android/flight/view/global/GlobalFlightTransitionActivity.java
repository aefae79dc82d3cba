/*
 * Hosts an international booking step. onCreate shows an order fragment when the page's view data
 * is an order cache bean, otherwise a middle fragment, and records which one in isOrderMode. The
 * order fragment gets a callback that, once its cache loads, replaces it with a fresh order
 * fragment carrying that cache as view data. Resume and pause tell the shared advertisement
 * controller whether this page is visible. Activity results are forwarded to the fragment found by
 * tag, and the back key walks a priority chain of overlays before leaving.
 */
package ctrip.android.flight.view.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.Interface.IntlOrderCacheCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.fragment.FlightImageViewListFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerDetailCheckFragmentV2;
import ctrip.android.flight.view.global.fragment.FlightIntlMiddleFragment;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;

public class GlobalFlightTransitionActivity extends CtripBaseActivityV2 {

    /**
     * Set only in onCreate when the order fragment was chosen; onKeyDown uses it to decide whether
     * back on a bare order page goes to default handling or only dismisses the fragment.
     */
    private boolean isOrderMode = false;
    private IntlOrderCacheCallback orderCacheCallback = new IntlOrderCacheCallback() {
        @Override
        public void onOrderCacheLoaded(FlightIntlOrderFragment fragment, IntFlightOrderCacheBean cacheBean) {
            // The first order fragment is removed before the replacement is added, so only the one
            // built from the loaded cache is left showing.
            CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), fragment);
            Bundle bundle = new Bundle();
            CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
            exchangeModel.setViewData(cacheBean);
            // The replacement is built from the loaded cache rather than the saved-state bundle,
            // and it is not handed orderCacheCallback.
            bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
            FlightIntlOrderFragment orderFragment = new FlightIntlOrderFragment();
            orderFragment.setArguments(bundle);
            if (getSupportFragmentManager() != null) {
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), orderFragment, orderFragment.getTagName());
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Visibility is cleared on pause and set again on resume, so the controller sees this page
        // as visible only while it is in front.
        FlightBookingProcessADController.getInstance().notifyADPageVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlightBookingProcessADController.getInstance().notifyADPageVisible(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mViewData instanceof IntFlightOrderCacheBean) {
            FlightIntlOrderFragment fragment = new FlightIntlOrderFragment();
            fragment.setRecommBackupPolicyInterface(orderCacheCallback);
            // Both branches pass the same saved-state bundle as arguments; only the order branch
            // also wires the cache callback.
            fragment.setArguments(savedInstanceState);
            if (getSupportFragmentManager() != null) {
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
            }
            isOrderMode = true;
        } else {
            FlightIntlMiddleFragment fragment = new FlightIntlMiddleFragment();
            fragment.setArguments(savedInstanceState);
            if (getSupportFragmentManager() != null) {
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
            }
        }
        //确定当前的广告模式
        FlightBookingProcessADController.getInstance().resetADState(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Login success is passed only to a middle fragment; in order mode onCreate adds
                // none, so the lookup finds nothing and the result is dropped.
                case 16385: {
                    if (getSupportFragmentManager() != null) {
                        String tag = FlightIntlMiddleFragment.class.getName();
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                        if (fragment != null && fragment instanceof FlightIntlMiddleFragment) {
                            ((FlightIntlMiddleFragment) fragment).onLoginSuccess();
                        }
                    }
                    break;
                }
                case 17:
                    // The order fragment receives the full request code, result code and data and
                    // decides what to do with them; if it is missing, nothing happens.
                    FlightIntlOrderFragment fragment = (FlightIntlOrderFragment) getSupportFragmentManager().findFragmentByTag(FlightIntlOrderFragment.class.getName());
                    if (fragment != null) {
                        fragment.receiveActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {

                // The image gallery overlay comes first: if it is visible, back only dismisses it.
                FlightImageViewListFragment flightImageViewListFragment = (FlightImageViewListFragment) fragmentManager
                        .findFragmentByTag(FlightImageViewListFragment.class.getName());
                if (flightImageViewListFragment != null && flightImageViewListFragment.isVisible()) {
                    flightImageViewListFragment.dismissSelf();
                    isHandle = true;
                } else {
                    FlightIntlOrderFragment orderFragment = (FlightIntlOrderFragment) fragmentManager.findFragmentByTag(FlightIntlOrderFragment.class.getName());
                    FlightPassengerDetailCheckFragmentV2 passengerDetailsFragment = (FlightPassengerDetailCheckFragmentV2) getSupportFragmentManager()
                            .findFragmentByTag(FlightPassengerDetailCheckFragmentV2.class.getName());
                    // With the order page visible, the checks below run in order and the first
                    // that applies consumes the press. They are an open price detail, a passenger
                    // detail fragment, a key handled by the fragment or its floating panel, a
                    // sold-out cabin, an order in progress, and backup-policy mode. Back leaves
                    // the page only if none applies.
                    if (orderFragment != null && orderFragment.isVisible()) {
                        if (orderFragment.isShowPriceDetail()) {
                            orderFragment.closePriceDetail();
                            isHandle = true;
                        } else if (passengerDetailsFragment != null) {
                            passengerDetailsFragment.dismissSelf();
                            isHandle = true;
                        } else if (orderFragment.onDispatchFragmentKeyDown()) {
                            isHandle = true;//留在订单页
                        } else if (orderFragment.onOrderPushUpFloatKeyDown()) {
                            isHandle = true;//留在订单页
                        } else if (orderFragment.isSelectedCabinSoldOut()) {
                            orderFragment.showSoldOutErrorInfo();
                            isHandle = true;//留在订单页
                        } else if (orderFragment.isOrderOperate()) {
                            //留在订单页，调用交给弹出对话框来处理
                            orderFragment.showKeyBackDialog();
                            isHandle = true;//留在订单页
                        } else if (orderFragment.isUseBackupPolicyModel()) {
                            orderFragment.doCabinSoldOutWork();
                            isHandle = true;//留在订单页
                        } else if (isOrderMode) {
                            isHandle = super.onKeyDown(keyCode, event);
                        } else {
                            orderFragment.dismissSelf();
                            isHandle = true;
                        }
                    } else {
                        isHandle = super.onKeyDown(keyCode, event);
                    }
                }
            } else {
                // With no fragment manager the back press is swallowed and the activity stays.
                isHandle = true;
            }
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }
}

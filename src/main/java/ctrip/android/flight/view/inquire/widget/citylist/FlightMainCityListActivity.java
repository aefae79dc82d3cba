/*
 * Hosts the main city-list fragment, built from the launching intent's extras, and routes the back
 * key. A visible city search fragment is dismissed first. Otherwise the list fragment handles the
 * back press, and its return value becomes the result of onKeyDown. closeWithAnimation lets other
 * code close the page through the same fragment path with a chosen close type.
 */
package ctrip.android.flight.view.inquire.widget.citylist;

import android.os.Bundle;
import android.view.KeyEvent;

import android.support.v4.app.Fragment;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.flight.view.common.activity.FlightBaseActivity;
import ctrip.android.flight.view.inquire.widget.citylist.search.FlightCitySearchFragment;

public class FlightMainCityListActivity extends FlightBaseActivity {

    public static boolean sDebug = false;

    private FlightMainCityListFragment cityListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Where supported, the window is drawn under a transparent status bar with dark status
        // icons.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(this);
            CtripStatusBarUtil.setLightStatuBar(this);
        }
        cityListFragment = FlightMainCityListFragment.newInstance(getIntent().getExtras());
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), cityListFragment, "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bret;
        FlightCitySearchFragment cityPartSearchFragment;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The search fragment is found by its class-name tag and only takes the back key while
            // it is visible.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FlightCitySearchFragment.class.getName());
            if (fragment != null && fragment instanceof FlightCitySearchFragment) {
                cityPartSearchFragment = (FlightCitySearchFragment) fragment;
                if (cityPartSearchFragment.isVisible()) {
                    cityPartSearchFragment.dismissSelf();
                    return true;
                }
            }
            // Without a list fragment, the back key falls back to the default activity handling.
            if (cityListFragment != null) {
                bret = cityListFragment.onBackKeyClick(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_BACK_CLICK);
            } else {
                bret = super.onKeyDown(keyCode, event);
            }
        } else {
            bret = super.onKeyDown(keyCode, event);
        }
        return bret;
    }

    /**
     * Does nothing if the fragment has not been created yet, as before onCreate.
     */
    public void closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum closeType) {
        if (cityListFragment != null) {
            cityListFragment.onBackKeyClick(closeType);
        }
    }
}

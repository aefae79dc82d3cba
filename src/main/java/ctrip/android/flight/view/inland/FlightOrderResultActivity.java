/*
 * Hosts the flight payment result page. onCreate sets the result layout and installs
 * FlightOrderResultFragmentV2 through CtripFragmentExchangeController. The activity keeps a
 * reference to the fragment so that back presses can be forwarded to it.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.inland.fragment.FlightOrderResultFragmentV2;

/**
 * 机票最终支付结果页面
 *
 */

public class FlightOrderResultActivity extends CtripBaseActivity {

    /**
     * This is set during onCreate and read by onKeyDown to pass the back key to the fragment.
     */
    private FlightOrderResultFragmentV2 resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupFragment();
    }

    private void setupFragment() {
        // 支付结果页布局
        setContentView(1510146305);
        resultFragment = new FlightOrderResultFragmentV2();
        resultFragment.setArguments(savedInstanceState);
        // When no fragment manager is available, the fragment is created but never installed.
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), resultFragment,
                    resultFragment.getTagName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With isFromBaidu set, the back key is always consumed here. Otherwise the default back
     * handling runs unless the fragment exists, is resumed and its onKeyBack returns true. Keys
     * other than back go straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键处理
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 非百度渠道,其他渠道业务处理
            if (!FlightInquireActivity.isFromBaidu && (resultFragment == null || !resultFragment.isOnResume() ||
                    !resultFragment.onKeyBack())) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

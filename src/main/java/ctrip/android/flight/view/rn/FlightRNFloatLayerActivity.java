/*
 * Shows one CRN page, whose address comes from the CRN_URL intent extra, as a fragment inside a
 * container that closes the activity when tapped. renderUI adds the fragment only when none with
 * its class-name tag exists, so a new intent or a recreated activity keeps the fragment already
 * present instead of loading another page. Load errors close the layer, activity results are
 * passed down to the fragment, and the back key is handed to it.
 */
package ctrip.android.flight.view.rn;

import ctrip.android.flight.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.business.ubt.CtripActionLogUtil;

public class FlightRNFloatLayerActivity extends CtripBaseActivity implements
        CRNBaseFragment.OnLoadRNErrorListener {
    public static final String CRN_URL = "CRN_URL";
    private CRNBaseFragment mCRNBaseFragment;
    private String mCRNUrl; // 加载的CRN页面地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before renderUI because the fragment arguments are built from this value; a missing
        // extra leaves it null.
        mCRNUrl = getIntent().getStringExtra(CRN_URL);
        setContentView(R.layout.crn_base_activity_layout);
        renderUI();
        findViewById(R.id.crn_base_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭透明容器
                finish();
            }
        });
        isSlideSwitch = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0, 0);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        renderUI();
    }

    private void renderUI() {
        // Looking the fragment up by tag first avoids adding a second copy after recreation or a
        // new intent.
        mCRNBaseFragment = (CRNBaseFragment) getSupportFragmentManager().findFragmentByTag(
                CRNBaseFragment.class.getName());
        if (mCRNBaseFragment == null) {
            mCRNBaseFragment = new CRNBaseFragment();

            try {
                Bundle bundle = new Bundle();
                // The page address reaches the fragment under the "CRNURLKey" argument key.
                bundle.putString("CRNURLKey", mCRNUrl);
                mCRNBaseFragment.setArguments(bundle);
            } catch (Exception e) {
            }
            mCRNBaseFragment.setLoadRNErrorListener(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.crn_base_container, mCRNBaseFragment, CRNBaseFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onErrorBrokeCallback(int errorCode, String errorMessage) {
        // Every load error is logged under a single code and then closes the layer.
        Log.e("flight_rn_float_layer", "float layer open error!");
        CtripActionLogUtil.logCode("flight_rn_float_layer_error"); // 任何rn的异常都打成一个点
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mCRNBaseFragment) {
            // Forwarded so the page inside the fragment receives results of activities it started.
            mCRNBaseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed by the fragment's goBack when a fragment exists; only
                // without one does the default handling run.
                if (mCRNBaseFragment != null) {
                    mCRNBaseFragment.goBack();
                    result = true;
                } else {
                    result = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}

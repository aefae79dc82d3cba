/*
 * Shows a React Native page as an overlay. The page URL comes from the CRN_URL intent extra, and a
 * CRNBaseFragment is added into the layer container only when none is attached yet. A tap on the
 * container or a load error finishes the activity, and finish runs without a transition animation.
 * Back presses and activity results are passed to the fragment so the RN page handles them first.
 */
package ctrip.android.flight.rn;

import ctrip.android.flight.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.business.ubt.CtripActionLogUtil;

public class FlightRNFloatLayerActivity extends CtripBaseActivity implements CRNBaseFragment.OnLoadRNErrorListener {

    public static final String CRN_URL = "CRN_URL";

    private String mCRNUrl;

    private CRNBaseFragment mCRNBaseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // May be null if the extra is absent; it is passed on to the fragment unchanged.
        mCRNUrl = intent.getStringExtra(CRN_URL);

        setContentView(R.layout.activity_flight_rn_float_layer);

        // Must come after setContentView, because the fragment is added into a view of that
        // layout.
        renderUI();

        findViewById(R.id.flight_rn_float_layer_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlightRNFloatLayerActivity.this.finish();
            }
        });

        // 禁止右滑
        isSlideSwitch = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() to replace the exit animation with none, so the overlay
        // disappears at once.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // renderUI returns early when the tagged fragment already exists, and mCRNUrl is not read
        // again here. A new intent therefore keeps the current page.
        renderUI();
    }

    private void renderUI(){
        // Looking the fragment up by tag finds one the FragmentManager restored after the activity
        // was recreated, so a second fragment is not stacked on top.
        mCRNBaseFragment = (CRNBaseFragment) getSupportFragmentManager().findFragmentByTag(CRNBaseFragment.class.getName());
        if (mCRNBaseFragment == null) {
            mCRNBaseFragment = new CRNBaseFragment();
            try {
                Bundle bundle = new Bundle();
                // CRNURLKey
                bundle.putString("CRNURLKey", mCRNUrl);
                mCRNBaseFragment.setArguments(bundle);
            } catch (Exception e) {
            }

            // 设置失败监听器
            mCRNBaseFragment.setLoadRNErrorListener(this);

            // commitAllowingStateLoss lets the add go through even after state has been saved. The
            // cost is that the transaction may not be restored later.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flight_rn_float_layer_fl, mCRNBaseFragment, CRNBaseFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onErrorBrokeCallback(int errorCode, String errorMessage) {
        // Logs a fixed tag and action code, not errorCode or errorMessage, then closes the
        // overlay.
        Log.e("flight_rn_float_layer", "float layer open error!");
        CtripActionLogUtil.logCode("flight_rn_float_layer_error");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment whenever it exists, whatever requestCode they carry.
        if(mCRNBaseFragment != null){
            mCRNBaseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to the RN page's goBack. The base class handling runs only
        // when no fragment is held or the key is not back.
        if(KeyEvent.KEYCODE_BACK == keyCode && mCRNBaseFragment != null){
            mCRNBaseFragment.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

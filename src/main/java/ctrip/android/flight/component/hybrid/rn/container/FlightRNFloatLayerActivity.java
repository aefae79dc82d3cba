/*
 * Shows a React Native page as an overlay inside a plain activity. onCreate reads the page URL and
 * an enter animation from the launching intent, inflates the layout and calls renderUI, which
 * attaches one CRNBaseFragment tagged with its class name. The fragment reference is kept so that
 * activity results and back presses can be passed on to it. A load error reported through
 * onErrorBrokeCallback logs two traces and closes the activity. finish is overridden so that
 * closing plays no exit transition.
 */
package ctrip.android.flight.component.hybrid.rn.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.reactnative.CRNBaseFragment;

@UIWatchIgnore
public class FlightRNFloatLayerActivity extends CtripBaseActivity implements CRNBaseFragment.OnLoadRNErrorListener {
    public static final String CRN_ENTER_ANIM = "CRN_ENTER_ANIM";
    public static final String CRN_URL = "CRN_URL";
    public static final String TRANSPARENT_STATUS_BAR = "TRANSPARENT_STATUS_BAR";
    private CRNBaseFragment mCRNBaseFragment;
    private String mCRNUrl;
    /**
     * Animation resource used when the fragment is added; the default 0 gives setCustomAnimations
     * no enter animation.
     */
    private int mEnterAnimId = 0;
    private boolean isTransparentStatusBar = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        this.mCRNUrl = intent.getStringExtra("CRN_URL");
        this.mEnterAnimId = intent.getIntExtra(CRN_ENTER_ANIM, 0);
        this.isTransparentStatusBar = intent.getBooleanExtra(TRANSPARENT_STATUS_BAR, false);
        setContentView(1510146180);
        renderUI();
        // Tapping the container closes the layer
        findViewById(1510670853).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlightRNFloatLayerActivity.this.finish();
            }
        });
        this.isSlideSwitch = false;
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setDefaultStatusBarColor(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the window transition for this close, so the
        // overlay disappears at once.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // renderUI reuses any fragment already found by tag, so a repeated launch keeps the
        // current page, and the URL carried by this new intent is not read.
        renderUI();
    }

    private void renderUI() {
        // Looking the fragment up by tag first means a fragment the manager restored after
        // recreation is reused, and no second fragment is stacked on it.
        this.mCRNBaseFragment = (CRNBaseFragment) getSupportFragmentManager().findFragmentByTag(CRNBaseFragment.class.getName());
        if (this.mCRNBaseFragment == null) {
            this.mCRNBaseFragment = new CRNBaseFragment();
            try {
                Bundle bundle = new Bundle();
                bundle.putString("CRNURLKey", this.mCRNUrl);
                this.mCRNBaseFragment.setArguments(bundle);
            } catch (Exception e) {
            }
            // The listener is set before the fragment is added, so any load failure reaches
            // onErrorBrokeCallback.
            this.mCRNBaseFragment.setLoadRNErrorListener(this);
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // which can happen when renderUI runs from onNewIntent; the fragment lands in the same
            // container view whose click finishes the activity.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(this.mEnterAnimId, 0).add(1510670853, this.mCRNBaseFragment, CRNBaseFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onErrorBrokeCallback(int errorCode, String errorMessage) {
        FlightActionLogUtil.logDevTrace("flight_rn_float_layer_error");
        FlightActionLogUtil.logDevTrace("dev_flight_onErrorBrokeCallback", String.valueOf(errorCode));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CRNBaseFragment cRNBaseFragment = this.mCRNBaseFragment;
        if (cRNBaseFragment != null) {
            // Results are forwarded so that the React Native page receives the outcome of
            // activities it started through this host; before renderUI has run there is no
            // fragment and nothing is forwarded.
            cRNBaseFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only the back key (code 4) is routed to the page's own goBack, and only while a fragment
        // exists; returning true consumes it, so the activity does not close on back.
        if (4 != i || this.mCRNBaseFragment == null) {
            return super.onKeyDown(i, keyEvent);
        }
        this.mCRNBaseFragment.goBack();
        return true;
    }
}

/*
 * Hosts a React Native (CRN) page as a float layer over the current screen. The page URL comes
 * from the "CRN_URL" intent extra, read in onCreate and again in each onNewIntent, and each time
 * addRnFragment puts a newly built fragment for that URL into the container. Tapping the container
 * closes the activity, and a load error reported by the fragment logs the failure and closes it
 * too. Activity results are passed on to whichever fragment is current.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.flight.R;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.crn.CRNBaseFragment;

/**
 * 机票弹层统一入口
 * 每次onNewIntent，重建RN对象
 */
public class FlightRNFloatLayerActivity extends CtripBaseActivityV2 implements CRNBaseFragment.OnErrorBrokeCallback {

    /**
     * Set from the "CRN_URL" extra before every addRnFragment call; it is null when the intent
     * carries no such extra.
     */
    private String crnUrl;
    /**
     * The fragment currently shown, kept so onActivityResult can pass results to it.
     */
    private CRNBaseFragment rnFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crnUrl=getIntent().getStringExtra("CRN_URL");
        setContentView(R.layout.flight_rn_float_layer_layout);
        addRnFragment();
        findViewById(R.id.rn_fragment_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 right after super.finish() drops the exit animation, so the layer vanishes
        // at once on a tap or on error.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        crnUrl=intent.getStringExtra("CRN_URL");
        addRnFragment();
    }

    private void addRnFragment() {
        // A fragment already added under the class-name tag is removed, so every
        // call, including onNewIntent, adds a freshly built RN fragment.
        rnFragment=(CRNBaseFragment)getSupportFragmentManager().findFragmentByTag(CRNBaseFragment.class.getName());
        if(rnFragment!=null&&rnFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(rnFragment).commitAllowingStateLoss();
            rnFragment=null;
        }
        if(rnFragment==null){
            rnFragment=new CRNBaseFragment();
            rnFragment.setCRNURL(crnUrl);
            rnFragment.setErrorBrokeCallback(this);
        }
        // commitAllowingStateLoss lets the add go through even when it runs after the activity's
        // state was saved, as can happen from onNewIntent.
        getSupportFragmentManager().beginTransaction().add(R.id.rn_fragment_container,rnFragment,CRNBaseFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onErrorBrokeCallback() {
        // Logs and records an action code before closing, so a layer that could not open leaves no
        // empty screen behind.
        Log.e("flight_rn_float_layer","float layer open error!");
        CtripActionLogUtil.logCode("flight_rn_float_layer_error");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards the case where no fragment has been set yet.
        if(rnFragment!=null){
            rnFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}

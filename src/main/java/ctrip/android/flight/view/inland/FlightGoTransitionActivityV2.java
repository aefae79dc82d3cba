/*
 * Hosts the outbound transition fragment. It resets ad state on creation and reports page
 * visibility to the ad controller on resume and pause. The back key goes first to the fragment and
 * then to the default handling. A new intent passes its need-refresh flag to the fragment,
 * defaulting to false.
 */
package ctrip.android.flight.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.inland.fragment.FlightGoTransitionFragment;

public class FlightGoTransitionActivityV2 extends CtripBaseActivity {
    /**
     * Created in onCreate; the back-key and new-intent handlers check it for null before use.
     */
    private FlightGoTransitionFragment transitionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlightBookingProcessADController.getInstance().resetADState(0);
        // The fragment's arguments are the page's bundle (the base class's savedInstanceState, the
        // intent extras on a first launch).
        transitionFragment = FlightGoTransitionFragment.newInstance(this.savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), transitionFragment, transitionFragment.getTagName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlightBookingProcessADController.getInstance().notifyADPageVisible(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlightBookingProcessADController.getInstance().notifyADPageVisible(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(KeyEvent.KEYCODE_BACK == keyCode){
            // The fragment's handling never consumes the key here; super.onKeyDown runs after it
            // in every case.
            if(transitionFragment != null)transitionFragment.onBackKeyControl();
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // An intent without the extra sets the fragment's flag to false rather than leaving it
            // as it was.
            boolean keepneedFresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH",false);
            if(transitionFragment != null){
                transitionFragment.setNeedRefresh(keepneedFresh);
            }
        }
    }
}

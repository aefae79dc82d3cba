/*
 * Loading screen for a dynamic float-layer request. It reads a service key from the intent, shows
 * a circular loading layout inside a FlightFloatLayerFragment, and looks up the
 * FlightDynamicFloatModel stored for that key in FlightDynamicFloatUtil. It then sends a
 * description search chosen by the model's source type. The success and failure callbacks report
 * the outcome through finishService and close the activity. onDestroy always cancels the service
 * for a non-empty key, and finish turns off the exit animation.
 */
package ctrip.android.flight.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.activity.FlightBaseActivity;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.business.comm.SOTPClient;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightDynamicFloatLoadingActivity extends FlightBaseActivity {

    private String taskKey = "";
    /**
     * Stays empty when there is no intent, so onDestroy then skips cancelService.
     */
    private String serviceKey = "";
    private FlightFloatLayerFragment layerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if(intent != null) {
            serviceKey = intent.getStringExtra("loading_service_key");
        }
        initLoadingView();
        // Fails only when no model is stored for the key; the activity then closes at once with
        // the loading view already set up.
        if(!startDynamicRequest(FlightDynamicFloatUtil.getInstance().getContext(serviceKey))) {
            finish();
        }
    }

    private void initLoadingView() {
        View rootView = getWindow().getDecorView();
        if(rootView != null) {
            // The window background is set before the loading fragment is attached.
            rootView.setBackgroundColor(getResources().getColor(2131100188));
        }
        layerFragment = new FlightFloatLayerFragment();
        layerFragment.setContentView((FlightDynamicFloatUtil.getInstance().generateCircleLoadingLayout(this)));
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), layerFragment, "");
    }

    private boolean startDynamicRequest(FlightDynamicFloatModel model) {
        boolean isSuccess = true;
        if(model == null) {
            isSuccess = false;
        } else {
            ArrayList<String> scriptKeys = model.getScriptKeys();
            FlightSOTPViewCallBack callback = new FlightSOTPViewCallBack() {

                @Override
                public void onUISuccess(String taskKey, Object responseBean) {
                    // The result is reported before finishing; onDestroy later still calls
                    // cancelService for the same key.
                    FlightDynamicFloatUtil.getInstance().finishService(serviceKey, true);
                    FlightDynamicFloatLoadingActivity.this.finish();
                }

                @Override
                public void onUIFailed(String taskKey, SOTPClient.SOTPError error) {
                    FlightDynamicFloatUtil.getInstance().finishService(serviceKey, false);
                    FlightDynamicFloatLoadingActivity.this.finish();
                }
            };
            int sourceType = model.getSourceType();
            // Source types 1 and 2 send the same request with the type as its first argument. Any
            // other value sends nothing but still returns true, so the activity stays open showing
            // the loading view.
            if(sourceType == 1) {
                FlightCommonSender.getIns().sendXDescriptionSearchSOTP(1, model.getBusinessType(), scriptKeys, model, callback, "sendXDescriptionSearchSOTP");
            } else if(sourceType == 2) {
                FlightCommonSender.getIns().sendXDescriptionSearchSOTP(2, model.getBusinessType(), scriptKeys, model, callback, "sendXDescriptionSearchSOTP");
            }
        }
        return isSuccess;
    }

    @Override
    public void onDestroy() {
        if (!StringUtil.emptyOrNull(taskKey)) {
            SOTPClient.getInstance().cancelTask(taskKey);
        }
        // Runs on every destroy with a non-empty key, whether the request finished or the user
        // left early.
        if(!StringUtil.emptyOrNull(serviceKey)) {
            FlightDynamicFloatUtil.getInstance().cancelService(serviceKey);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources, so the screen disappears without a transition.
        overridePendingTransition(0,0);
    }
}

/*
 * Acts as a short-lived loading page for a dynamic float service. onCreate reads the service key
 * from the launching Intent, shows a circular loading layer, then looks up the service's model by
 * that key and sends a description search for it. Both request callbacks report the outcome to
 * FlightDynamicFloatUtil under the same key and close the page; if no request can be sent, the
 * page closes at once. The request token and the service key are kept in fields so that onDestroy
 * can cancel both the pending request and the service.
 */
package ctrip.android.flight.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 动态浮层服务入口的中间页
 */
public class FlightDynamicFloatServiceActivity extends CtripBaseActivity {

    /**
     * Set only after a request is sent; while it is empty, onDestroy has no request to cancel.
     */
    private String token = "";
    /**
     * Stays null when the Intent lacks the extra; the lookup, both callbacks and onDestroy all use
     * this key.
     */
    private String serviceKey = "";

    private FlightFloatLayerFragment floatLayerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            serviceKey = intent.getStringExtra("loading_service_key");
        }
        // The loading layer is added before the request starts, so it is on screen while the
        // request runs.
        showLoadingLayer();
        // startService returns false when the lookup gives no model or no sender result is
        // produced, and the page then closes without waiting for anything.
        if (!startService(FlightDynamicFloatUtil.getInstance().getContext(serviceKey))) {
            finish();
        }
    }

    private void showLoadingLayer() {
        View view = getWindow().getDecorView();
        if (view != null) {
            view.setBackgroundColor(getResources().getColor(2131558672));
        }
        // The fragment's content is the circular loading view from the util, and it is added with
        // an empty tag.
        floatLayerFragment = new FlightFloatLayerFragment();
        floatLayerFragment.setContentView(FlightDynamicFloatUtil.getInstance().generateCircleLoadingLayout(this));
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), floatLayerFragment, "");
    }

    private boolean startService(FlightDynamicFloatModel model) {
        if (model != null) {
            boolean result = false;
            ArrayList<String> scriptKeyList = model.getScriptKeys();
            // Both callbacks pass the same key, with true on success and false on failure, and
            // then close the page, so the page lives only as long as the request.
            CtripServerInterfaceNormal serverInterfaceNormal = new CtripServerInterfaceNormal() {

                @Override
                public void bussinessSuccess(String businessCode,
                                             ResponseModel responseModel, boolean fromCache) {
                    FlightDynamicFloatUtil.getInstance().finishService(serviceKey, true);
                    finish();
                }

                @Override
                public void bussinessFail(String businessCode,
                                          ResponseModel responseModel, boolean fromCache) {
                    FlightDynamicFloatUtil.getInstance().finishService(serviceKey, false);
                    finish();
                }
            };
            SenderResultModel senderResultModel = null;
            // Source types 1 and 2 send the same search with the type passed through; any other
            // type leaves senderResultModel null, so the method returns false.
            if (model.getSourceType() == 1) {
                senderResultModel = FlightCommonSender.getIns().sendXDescriptionSearch(
                        1, model.getBusinessType(), scriptKeyList, model);
            } else if (model.getSourceType() == 2) {
                senderResultModel = FlightCommonSender.getIns().sendXDescriptionSearch(
                        2, model.getBusinessType(), scriptKeyList, model);
            }

            if (senderResultModel != null) {
                // The token is kept so that onDestroy can set this request's thread state to
                // cancel.
                token = senderResultModel.getToken();
                CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder =
                        new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
                modelBuilder.setJumpFirst(false).setbShowProcess(false).setbIsShowErrorInfo(false)
                        .setbGoBack(false);

                // The callback is attached before create(), so the built exchange model carries it
                // when the request starts.
                modelBuilder.addServerInterface(serverInterfaceNormal);

                CtripServerManager.getTargetNow(modelBuilder.create(), null, null);
                // true only means the request was handed to CtripServerManager; the outcome
                // arrives later through the callbacks.
                result = true;
            }
            return result;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, so a request still in flight is cancelled when the page goes away
        // early; the service cancel also runs after a callback has already finished the service.
        if (!StringUtil.emptyOrNull(token)) {
            ThreadStateManager.setThreadState(token, ThreadStateEnum.cancel);
        }
        if (!StringUtil.emptyOrNull(serviceKey)) {
            FlightDynamicFloatUtil.getInstance().cancelService(serviceKey);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 removes the transition animation on every close, including the ones
        // triggered by the callbacks.
        overridePendingTransition(0, 0);
    }
}

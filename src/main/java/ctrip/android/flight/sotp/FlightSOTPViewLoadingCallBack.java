/*
 * Shows a CtripLoadingLayout's process view while a request runs and removes it on finish, success
 * and failure. Each hook does nothing when the layout is null.
 */
package ctrip.android.flight.sotp;

import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.comm.SOTPClient;

public class FlightSOTPViewLoadingCallBack extends FlightSOTPViewCallBack {
    private CtripLoadingLayout loadingLayout;

    public FlightSOTPViewLoadingCallBack(CtripLoadingLayout layout) {
        loadingLayout = layout;
    }

    @Override
    public void onStart(String token) {
        if (loadingLayout != null) {
            loadingLayout.showProcess();
        }
    }

    @Override
    public void onUISuccess(String token, Object object) {
        if (loadingLayout != null) {
            // removeProcess also runs in onFinished, which the client calls before this method.
            loadingLayout.removeProcess();
        }

    }

    @Override
    public void onUIFailed(String token, SOTPClient.SOTPError error) {
        if (loadingLayout != null) {
            loadingLayout.removeProcess();
        }

    }

    @Override
    public void onFinished(String token) {
        if (loadingLayout != null) {
            loadingLayout.removeProcess();
        }
    }
}

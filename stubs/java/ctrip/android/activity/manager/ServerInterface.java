// Stand-in for the host app's oldest request listener (ctrip.android.activity.manager.ServerInterface): told by
// CtripServerManager when a request answered, failed or was cancelled.
package ctrip.android.activity.manager;

import ctrip.sender.SenderResultModel;

public interface ServerInterface {
    void onCancel(CtripHandleController controller);

    void onError(CtripHandleController controller, String errorInfo);

    void onResponse(CtripHandleController controller, SenderResultModel resultModel);
}

// Stand-in for the host app's request-finished listener (ctrip.android.activity.manager.OnServerInterface): told by
// CtripServerManager once a request is over, whatever its outcome.
package ctrip.android.activity.manager;

import ctrip.sender.SenderResultModel;

public interface OnServerInterface {
    void onComplete(SenderResultModel resultModel);
}

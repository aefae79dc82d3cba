/*
 * Adapter that narrows the OnServerInterface completion callback to one abstract onSuccess method
 * and passes each result model straight through.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.manager.OnServerInterface;
import ctrip.sender.SenderResultModel;

/**
 * 请求结束后把结果交给 onSuccess；结果成功与否由调用方自己看 resultModel
 */
public abstract class HandleMessageInterface implements OnServerInterface {

    public abstract void onSuccess(SenderResultModel resultModel);

    @Override
    public void onComplete(SenderResultModel resultModel) {
        onSuccess(resultModel);
    }
}

// Stand-in for the host app's ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout (old name): the
// loading / error / no-data frame of ctrip.base.ui.loadinglayout.CtripLoadingLayout, also serving as a request's
// old-style server interface (ctrip.android.activity.interfaces.BaseServerInterface).
package ctrip.base.logical.component.widget.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class CtripLoadingLayout extends ctrip.base.ui.loadinglayout.CtripLoadingLayout implements BaseServerInterface {

    private CtripLoadingCallBackListener oldCallBackListener;

    public CtripLoadingLayout(Context context) {
        super(context);
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallBackListener(CtripLoadingCallBackListener listener) {
        oldCallBackListener = listener;
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
        showProcess();
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        removeProcess();
        hideError();
        if (oldCallBackListener != null) {
            oldCallBackListener.businessSuccess(tag, responseModel, isFromCache);
            oldCallBackListener.loadingcompleteCallback(1);
        }
        notifyResponseView();
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        removeProcess();
        showErrorInfo(responseModel);
        if (oldCallBackListener != null) {
            oldCallBackListener.businessFail(tag, responseModel, isFromCache);
        }
    }

    public void bussinessCancel(String tag, ResponseModel responseModel) {
        removeProcess();
        if (oldCallBackListener != null) {
            oldCallBackListener.businessCancel(tag, responseModel);
        }
    }
}

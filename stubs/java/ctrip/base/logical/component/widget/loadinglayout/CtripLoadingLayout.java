// Stand-in for the host app's ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout (old name): the
// loading / error / no-data frame of ctrip.base.ui.loadinglayout.CtripLoadingLayout, also serving as a request's
// old-style server interface (ctrip.android.activity.interfaces.BaseServerInterface). Its listener hears the outcome
// (loadOver) and, when the page set no refresh listener of its own, the retry button. Told under the new interface
// (as the request manager tells it first), it answers as under the old one, so the page's old listener hears.
package ctrip.base.logical.component.widget.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class CtripLoadingLayout extends ctrip.base.ui.loadinglayout.CtripLoadingLayout implements BaseServerInterface {

    private CtripLoadingCallBackListener oldCallBackListener;
    private OnClickListener refreshClickListener;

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
        super.setRefreashClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (refreshClickListener != null) {
                    refreshClickListener.onClick(v);
                } else if (oldCallBackListener != null) {
                    oldCallBackListener.onRetryButtonClick();
                }
            }
        });
    }

    @Override
    public void setRefreashClickListener(OnClickListener listener) {
        refreshClickListener = listener;
        super.setRefreashClickListener(listener);
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
        showProcess();
        if (oldCallBackListener != null) {
            oldCallBackListener.onLoadingProcess(senderResultModel);
        }
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        removeProcess();
        hideError();
        if (oldCallBackListener != null) {
            oldCallBackListener.businessSuccess(tag, responseModel, isFromCache);
            oldCallBackListener.loadingcompleteCallback(1);
            oldCallBackListener.onLoadCompleted();
            oldCallBackListener.loadOver(true, false, false);
            oldCallBackListener.onLoadingFinish(tag);
        }
        notifyResponseView();
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        removeProcess();
        showErrorInfo(responseModel);
        if (oldCallBackListener != null) {
            oldCallBackListener.businessFail(tag, responseModel, isFromCache);
            oldCallBackListener.loadOver(false, false, false);
            oldCallBackListener.onLoadingError(new ctrip.business.CtripServiceException(responseModel.getErrorCode(), responseModel.getErrorInfo()), tag);
        }
    }

    public void bussinessCancel(String tag, ResponseModel responseModel) {
        removeProcess();
        if (oldCallBackListener != null) {
            oldCallBackListener.businessCancel(tag, responseModel);
            oldCallBackListener.onLoadingCancel(tag);
        }
    }

    @Override
    public void bussinessSuccess(String tag, ctrip.android.basebusiness.sotp.models.ResponseModel responseModel, boolean isFromCache) {
        bussinessSuccess(tag, (ResponseModel) responseModel, isFromCache);
    }

    @Override
    public void bussinessFail(String tag, ctrip.android.basebusiness.sotp.models.ResponseModel responseModel, boolean isFromCache) {
        bussinessFail(tag, (ResponseModel) responseModel, isFromCache);
    }

    @Override
    public void bussinessCancel(String tag, ctrip.android.basebusiness.sotp.models.ResponseModel responseModel) {
        bussinessCancel(tag, (ResponseModel) responseModel);
    }
}

// Stand-in for the host app's ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener (old
// name): hears how the request a loading layout stands for ended, with the old result type; owners override
// what they need: the outcome (loadOver) and the error overlay's retry button (onRetryButtonClick: true when handled).
package ctrip.base.logical.component.widget.loadinglayout;

import ctrip.business.viewmodel.ResponseModel;

public interface CtripLoadingCallBackListener {
    default void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    default void businessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    default void businessCancel(String tag, ResponseModel responseModel) {
    }

    default void loadOver(boolean isSuccess, boolean isEmpty, boolean isAuthentication) {
    }

    default boolean onRetryButtonClick() {
        return false;
    }

    default boolean onCancelButtonClick() {
        return false;
    }
}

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

    /** The oldest pages' hooks: a tap on the layout's buttons (code -3101 dial, -3102 reload) and the loading end (1 = loaded). */
    default void onLoadingCallBackListener(int type, int code) {
    }

    default void loadingcompleteCallback(int code) {
    }
    /** The loading ended with the request's answer. */
    default void onLoadCompleted() {
    }

    default void whenRefreshOrEmptyClick() {
    }

    default void trySomeRefreshOperation() {
    }

    default void whenErrorStatusCallBackClick() {
    }

    default void whenClickStatusNotReady() {
    }

    default void loadOver(boolean isSuccess, boolean isEmpty, boolean isAuthentication) {
    }

    default boolean onRetryButtonClick() {
        return false;
    }

    default boolean onCancelButtonClick() {
        return false;
    }

    /** Oldest form, with the request's handle or tag: it started, ended, failed or was cancelled. */
    default void onLoadingProcess(Object o) {
    }

    default void onLoadingFinish(Object o) {
    }

    default void onLoadingError(ctrip.business.CtripServiceException exception, Object o) {
    }

    default void onLoadingCancel(Object o) {
    }
}

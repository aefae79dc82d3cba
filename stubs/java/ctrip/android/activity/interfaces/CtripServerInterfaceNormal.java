// Stand-in for the host app's do-nothing request listener under its old name
// (ctrip.android.activity.interfaces.CtripServerInterfaceNormal): pages override what they need; getProcess is asked
// after a request succeeded, onServerComplete after it ended (either way), cancel when it was cancelled. Older pages
// take the outcome with the request's handle instead of its token (bussinessSuccess(handle, ...), onUpdate on success,
// onError on failure; onServerDone / onFailed with the reply's code).
package ctrip.android.activity.interfaces;

import ctrip.android.fragment.FragmentBase;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderModel;
import ctrip.sender.SenderResultModel;

public class CtripServerInterfaceNormal implements BaseServerInterface {

    private SenderResultModel startedModel;

    public void bussinessStar(SenderResultModel senderResultModel) {
        startedModel = senderResultModel;
    }

    /**
     * The oldest pages also hear the end of a request as dataRequestCompleted / dataRequestFaild with the result
     * model it started with, or serverResponseResult with the reply's state (status code 1 when it arrived).
     */
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        SenderResultModel handle = new SenderResultModel(tag);
        bussinessSuccess(handle, responseModel, isFromCache);
        onUpdate(handle);
        onServerDone(handle, responseModel == null ? 0 : responseModel.getErrorCode());
        dataRequestCompleted(startedModel);
        serverResponseResult(responseEntity("0", responseModel));
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        SenderResultModel handle = new SenderResultModel(tag);
        handle.setSuccess(false);
        onError(handle);
        onFailed(this, handle, responseModel == null ? 0 : responseModel.getErrorCode());
        dataRequestFaild(startedModel);
        serverResponseResult(responseEntity("1", responseModel));
    }

    public void bussinessSuccess(SenderResultModel senderResultModel, ResponseModel responseModel, boolean isFromCache) {
    }

    /** The request's data arrived. */
    public void onUpdate(SenderResultModel senderResultModel) {
    }

    /** The request failed. */
    public void onError(SenderResultModel senderResultModel) {
    }

    /** The request's data arrived; true when the page took over the result. */
    public boolean onServerDone(SenderResultModel senderResultModel, int businessCode) {
        return false;
    }

    /** The request failed. */
    public void onFailed(BaseServerInterface thisInterface, SenderResultModel senderResultModel, int businessCode) {
    }

    private static BusinessResponseEntity responseEntity(String state, ResponseModel responseModel) {
        BusinessResponseEntity entity = BusinessResponseEntity.getInstance();
        entity.setResponseState(state);
        if (responseModel != null) {
            entity.setErrorCode(responseModel.getErrorCode());
            entity.setErrorInfo(responseModel.getErrorInfo());
        }
        return entity;
    }

    public void serverResponseResult(BusinessResponseEntity responseEntity) {
    }

    public void dataRequestCompleted(SenderResultModel senderResultModel) {
    }

    public void dataRequestFaild(SenderResultModel senderResultModel) {
    }

    /** Asked after a request succeeded; true when the page took over the result. */
    public boolean getProcess(SenderModel senderModel, SenderResultModel senderResultModel, FragmentBase fragmentBase) {
        return false;
    }

    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }

    /** The request ended, with success or failure. */
    public void onServerComplete(SenderResultModel result) {
    }

    /** The request was cancelled. */
    public void cancel(SenderResultModel sender) {
    }

    /** After the business model of a request has run: the request and response models. */
    public void refreshDataAfterBussinessModelExcuate(ctrip.android.basebusiness.sotp.models.SenderResultModel senderResultModel,
                                                      java.io.Serializable requestModel, java.io.Serializable responseModel) {
    }
}

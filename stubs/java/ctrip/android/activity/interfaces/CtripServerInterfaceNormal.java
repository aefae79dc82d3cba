// Stand-in for the host app's do-nothing request listener under its old name
// (ctrip.android.activity.interfaces.CtripServerInterfaceNormal): pages override what they need; getProcess is asked
// after a request succeeded.
package ctrip.android.activity.interfaces;

import ctrip.android.fragment.FragmentBase;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderModel;
import ctrip.sender.SenderResultModel;

public class CtripServerInterfaceNormal implements BaseServerInterface {

    private SenderResultModel startedModel;

    public void bussinessStar(SenderResultModel senderResultModel) {
        startedModel = senderResultModel;
    }

    /** The oldest pages hear the end of a request here: dataRequestCompleted / dataRequestFaild with its result model. */
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        dataRequestCompleted(startedModel);
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        dataRequestFaild(startedModel);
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

    /** After the business model of a request has run: the request and response models. */
    public void refreshDataAfterBussinessModelExcuate(ctrip.android.basebusiness.sotp.models.SenderResultModel senderResultModel,
                                                      java.io.Serializable requestModel, java.io.Serializable responseModel) {
    }
}

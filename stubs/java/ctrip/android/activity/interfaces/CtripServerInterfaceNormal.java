// Stand-in for the host app's do-nothing request listener under its old name
// (ctrip.android.activity.interfaces.CtripServerInterfaceNormal): pages override what they need; getProcess is asked
// after a request succeeded, onServerComplete after it ended (either way), cancel when it was cancelled.
package ctrip.android.activity.interfaces;

import ctrip.android.fragment.FragmentBase;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderModel;
import ctrip.sender.SenderResultModel;

public class CtripServerInterfaceNormal implements BaseServerInterface {

    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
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

// Stand-in for the host app's do-nothing request listener under its old name
// (ctrip.android.activity.interfaces.CtripServerInterfaceNormal): pages override what they need.
package ctrip.android.activity.interfaces;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class CtripServerInterfaceNormal implements BaseServerInterface {

    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }
}

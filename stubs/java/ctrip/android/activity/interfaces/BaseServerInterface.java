// Stand-in for the host app's request listener under its old name (ctrip.android.activity.interfaces.BaseServerInterface),
// with the old result types; CtripServerManager tells it as it tells the new ctrip.android.basebusiness.sotp one.
package ctrip.android.activity.interfaces;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public interface BaseServerInterface {

    void bussinessStar(SenderResultModel senderResultModel);

    void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache);

    void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache);

    void bussinessCancel(String tag, ResponseModel responseModel);
}

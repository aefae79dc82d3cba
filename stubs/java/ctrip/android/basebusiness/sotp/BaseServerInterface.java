// Stand-in for the host app's request listener (ctrip.android.basebusiness.sotp.BaseServerInterface):
// CtripServerManager tells it when the request starts and how it ended; the tag is the request's token.
package ctrip.android.basebusiness.sotp;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

public interface BaseServerInterface {

    void bussinessStar(SenderResultModel senderResultModel);

    void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache);

    void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache);

    void bussinessCancel(String tag, ResponseModel responseModel);
}

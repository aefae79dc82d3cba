// Stand-in for the host app's do-nothing request listener (ctrip.business.sotp.CtripServerInterfaceNormal): pages
// override what they need.
package ctrip.business.sotp;

import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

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

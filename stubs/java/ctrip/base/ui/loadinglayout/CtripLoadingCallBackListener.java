// Stand-in for the host app's ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener: hears how the request a
// CtripLoadingLayout stands for ended.
package ctrip.base.ui.loadinglayout;

import ctrip.android.basebusiness.sotp.models.ResponseModel;

public interface CtripLoadingCallBackListener {
    void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache);

    void businessFail(String tag, ResponseModel responseModel, boolean isFromCache);

    void businessCancel(String tag, ResponseModel responseModel);
}

// Stand-in for the host app's prepared request (ctrip.android.basebusiness.sotp.SenderTask): a Sender's request
// entities under one token, their responses once sent, and the callback to tell.
package ctrip.android.basebusiness.sotp;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;

public class SenderTask {

    private final String token;
    private final BusinessRequestEntity[] requestEntityArr;
    private final BusinessResponseEntity[] responseEntityArr;
    private final SenderCallBack callBack;

    public SenderTask(String token, SenderCallBack callBack, BusinessRequestEntity... requestEntityArr) {
        this.token = token;
        this.callBack = callBack;
        this.requestEntityArr = requestEntityArr == null ? new BusinessRequestEntity[0] : requestEntityArr;
        this.responseEntityArr = new BusinessResponseEntity[this.requestEntityArr.length];
    }

    public String getToken() {
        return token;
    }

    public BusinessRequestEntity[] getRequestEntityArr() {
        return requestEntityArr;
    }

    public BusinessResponseEntity[] getResponseEntityArr() {
        return responseEntityArr;
    }

    public SenderCallBack getCallBack() {
        return callBack;
    }
}

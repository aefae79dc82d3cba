// Stand-in for the host's ctrip.business.viewmodel.ResponseModel: outcome of a request as the page layer sees it.
package ctrip.business.viewmodel;

import ctrip.business.ErrorCodeFromServerEnum;

public class ResponseModel {

    private boolean success = false;
    private int errorCode = 0;
    private String errorInfo = "";
    public ErrorCodeFromServerEnum errorCodeFromServer = ErrorCodeFromServerEnum.NULL;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}

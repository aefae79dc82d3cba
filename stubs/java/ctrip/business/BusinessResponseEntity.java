// Stand-in for the host's ctrip.business.BusinessResponseEntity: the outcome of one SOTP request.
// responseState "0" = the reply arrived and was parsed into responseBean; "1" = failed (errorCode/errorInfo).
package ctrip.business;

public class BusinessResponseEntity {

    public CtripBusinessBean responseBean;
    private String responseState = "0";
    private int errorCode = 0;
    private String errorInfo = "";
    /** Business error the server named in its reply header (NULL when it named none). */
    public ErrorCodeFromServerEnum errorCodeFromServer = ErrorCodeFromServerEnum.NULL;

    public static BusinessResponseEntity getInstance() {
        return new BusinessResponseEntity();
    }

    public CtripBusinessBean getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(CtripBusinessBean responseBean) {
        this.responseBean = responseBean;
    }

    public String getResponseState() {
        return responseState;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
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

    /** Logs the end of the task: how long the caller took to decode the reply (ms). */
    public void logTaskFinish(long deserializeTime) {
        ctrip.foundation.util.LogUtil.d("BusinessResponseEntity", "task finished, deserialize " + deserializeTime + "ms");
    }

    /** 1 when the reply arrived and was parsed ("0" state), 0 otherwise. */
    public int getStatusCode() {
        return "0".equals(responseState) ? 1 : 0;
    }
}

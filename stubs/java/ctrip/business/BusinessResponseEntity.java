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

    /** Milliseconds the caller spent decoding the reply body (logTaskFinish). */
    public long deserializeTime = 0L;

    /** Ends the request's task log: records the decode time and writes the task's developer trace. */
    public void logTaskFinish(long deserializeTime) {
        this.deserializeTime = deserializeTime;
        java.util.HashMap<String, Object> data = new java.util.HashMap<String, Object>();
        data.put("serviceCode", responseBean == null ? "" : responseBean.getRealServiceCode());
        data.put("responseState", responseState);
        data.put("deserializeTime", deserializeTime);
        ctrip.foundation.util.UBTLogUtil.logDevTrace("o_sotp_task_finish", data);
    }

    /** 1 when the reply arrived and was parsed ("0" state), 0 otherwise. */
    public int getStatusCode() {
        return "0".equals(responseState) ? 1 : 0;
    }
}

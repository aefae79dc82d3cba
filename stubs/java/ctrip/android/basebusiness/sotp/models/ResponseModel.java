// Stand-in for the host app's request outcome (ctrip.android.basebusiness.sotp.models.ResponseModel) handed to the
// server callbacks: error code and text (0 / "" on success).
package ctrip.android.basebusiness.sotp.models;

public class ResponseModel {

    private int errorCode = 0;
    private String errorInfo = "";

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

// Stand-in for the host app's request handle (ctrip.android.basebusiness.sotp.models.SenderResultModel): the token a
// Sender hands out for a request it prepared, and whether the request may go out.
package ctrip.android.basebusiness.sotp.models;

public class SenderResultModel {

    private String token = "";
    private String errorInfo = "";
    private boolean canSender = true;
    private boolean unSync = false;

    public SenderResultModel() {
    }

    public SenderResultModel(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** false when the sender's check refused the input: the request is not sent. */
    public boolean isCanSender() {
        return canSender;
    }

    public void setCanSender(boolean canSender) {
        this.canSender = canSender;
    }

    public boolean isUnSync() {
        return unSync;
    }

    /** The request runs without a page waiting on it. */
    public void setUnSync(boolean unSync) {
        this.unSync = unSync;
    }
}

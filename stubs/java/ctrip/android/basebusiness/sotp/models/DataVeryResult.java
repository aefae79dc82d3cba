// Stand-in for the host app's input check result (ctrip.android.basebusiness.sotp.models.DataVeryResult).
package ctrip.android.basebusiness.sotp.models;

public class DataVeryResult {

    private boolean varifyPass = true;
    private boolean shouldExcute = false;
    private String errorInfo = "";

    public boolean isVarifyPass() {
        return varifyPass;
    }

    public void setVarifyPass(boolean varifyPass) {
        this.varifyPass = varifyPass;
    }

    public boolean isShouldExcute() {
        return shouldExcute;
    }

    public void setShouldExcute(boolean shouldExcute) {
        this.shouldExcute = shouldExcute;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** Old name of the error text. */
    public String getErrorContent() {
        return errorInfo;
    }

    public void setErrorContent(String errorContent) {
        this.errorInfo = errorContent;
    }
}

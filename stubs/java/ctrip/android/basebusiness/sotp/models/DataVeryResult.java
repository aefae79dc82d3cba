// Stand-in for the host app's input check result (ctrip.android.basebusiness.sotp.models.DataVeryResult): the error
// is a string resource id (errorInfo, 0 = none) and may carry a text of its own (errorContent).
package ctrip.android.basebusiness.sotp.models;

public class DataVeryResult {

    private boolean varifyPass = true;
    private boolean shouldExcute = false;
    private int errorInfo = 0;
    private String errorContent = "";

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

    public int getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(int errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }
}

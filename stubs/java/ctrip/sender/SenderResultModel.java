// Stand-in for the host app's request handle / local result under its old name (ctrip.sender.SenderResultModel);
// the real stand-in is ctrip.android.basebusiness.sotp.models.SenderResultModel. Local work (DB look-ups) also
// answers with it: success flag, data, list and error code.
package ctrip.sender;

import java.util.ArrayList;

public class SenderResultModel extends ctrip.android.basebusiness.sotp.models.SenderResultModel {

    public boolean succeed = true;
    public String errorMsg = "";
    private int errCode = 0;
    private Object data;
    private Object returnObject;
    private ArrayList resultList;

    public SenderResultModel() {
    }

    public SenderResultModel(String token) {
        super(token);
    }

    public boolean isSuccess() {
        return succeed;
    }

    public void setSuccess(boolean succeed) {
        this.succeed = succeed;
    }

    /** Old name of isSuccess(). */
    public boolean succeed() {
        return succeed;
    }

    public boolean isSuccessResponseType() {
        return succeed && errCode == 0;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getReturnObject() {
        return returnObject;
    }

    public void setReturnObject(Object returnObject) {
        this.returnObject = returnObject;
    }

    public ArrayList getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList resultList) {
        this.resultList = resultList;
    }
}

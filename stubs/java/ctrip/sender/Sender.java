// Stand-in for the host app's request builder base under its old name (ctrip.sender.Sender); the real stand-in is
// ctrip.android.basebusiness.sotp.Sender. Old senders check their input first (CheckValueInterface): a refused
// check gives a handle that may not be sent, with the check's message.
package ctrip.sender;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

public class Sender extends ctrip.android.basebusiness.sotp.Sender {

    public interface CheckValueInterface {
        boolean checkValue(String senderName, StringBuilder errorMsg);
    }

    /** A new old-type handle for the method; not sendable when the check refuses the input. */
    protected SenderResultModel checkValueAndGetSenderResul(CheckValueInterface checkValue, String methodName) {
        SenderResultModel resultModel = new SenderResultModel(createSenderResult(methodName).getToken());
        StringBuilder errorMsg = new StringBuilder();
        if (checkValue != null && !checkValue.checkValue(methodName, errorMsg)) {
            resultModel.setCanSender(false);
            resultModel.setSuccess(false);
            resultModel.setErrorInfo(errorMsg.toString());
            resultModel.errorMsg = errorMsg.toString();
        }
        return resultModel;
    }

    /** Files the requests with an old-type callback under the handle's token until the request is sent. */
    protected void senderService(ctrip.android.basebusiness.sotp.models.SenderResultModel resultModel, SenderCallBack callBack, BusinessRequestEntity... requestEntities) {
        if (resultModel == null) {
            return;
        }
        fileTask(new SenderTask(resultModel.getToken(), callBack, requestEntities));
    }
}

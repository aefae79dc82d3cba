// Stand-in for the host app's request builder base (ctrip.android.basebusiness.sotp.Sender): a sender hands out a
// SenderResultModel (the token) and files its request entities and callback under it (senderService); the request
// goes out when a page hands the token to CtripServerManager. Sending = the bus job flight/ExecCommand (the
// module's BusinessRoute), which answers with the response entity.
package ctrip.android.basebusiness.sotp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.system.CustomerNotificationPushRequest;
import ctrip.business.system.CustomerNotificationPushResponse;

public class Sender {

    private static final Map<String, SenderTask> tasks = new HashMap<String, SenderTask>();
    private static final AtomicInteger sequence = new AtomicInteger();

    /** A new handle whose token names the sender's method, e.g. "sendGoSearch#12" (static: static senders call it too). */
    protected static SenderResultModel createSenderResult(String methodName) {
        return new SenderResultModel(methodName + "#" + sequence.incrementAndGet());
    }

    /** Files the request entities and the callback under the handle's token until the request is sent. */
    protected static void senderService(SenderResultModel resultModel, SenderCallBack callBack, BusinessRequestEntity... requestEntities) {
        if (resultModel == null) {
            return;
        }
        fileTask(new SenderTask(resultModel.getToken(), callBack, requestEntities));
    }

    /** Files a prepared task under its token. */
    protected static void fileTask(SenderTask task) {
        synchronized (tasks) {
            tasks.put(task.getToken(), task);
        }
    }

    /** Takes the task filed under the token (each is sent once). */
    public static SenderTask takeTask(String token) {
        synchronized (tasks) {
            return tasks.remove(token);
        }
    }

    /**
     * Sends the task's requests one after the other and tells its callback of each; stops at the first failure.
     * Returns the index of the failed request, or -1 when all succeeded.
     */
    public static int runTask(SenderTask task) {
        BusinessRequestEntity[] requests = task.getRequestEntityArr();
        BusinessResponseEntity[] responses = task.getResponseEntityArr();
        for (int i = 0; i < requests.length; i++) {
            responses[i] = send(requests[i]);
            boolean ok = responses[i] != null && "0".equals(responses[i].getResponseState());
            if (ok) {
                if (task.getCallBack() != null) {
                    task.getCallBack().senderSuccess(task, i);
                }
            } else {
                if (task.getCallBack() != null) {
                    task.getCallBack().senderFail(task, i);
                }
                return i;
            }
        }
        return -1;
    }

    /** One request through the bundle's business route (bus job flight/ExecCommand); the host's own system service
     *  (the notification push) goes to the server through the host's business. */
    public static BusinessResponseEntity send(BusinessRequestEntity requestEntity) {
        if (requestEntity.getRequestBean() instanceof CustomerNotificationPushRequest) {
            return CtripBusiness.sendServer(requestEntity, CustomerNotificationPushResponse.class);
        }
        Object response = Bus.callData(null, "flight/ExecCommand", requestEntity);
        if (response instanceof BusinessResponseEntity) {
            return (BusinessResponseEntity) response;
        }
        BusinessResponseEntity failed = BusinessResponseEntity.getInstance();
        failed.setResponseState("1");
        failed.setErrorCode(90001);
        failed.setErrorInfo("no business route for the request");
        return failed;
    }
}

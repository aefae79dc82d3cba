// Stand-in for the host app's ctrip.business.util.ThreadPool: runs the request a sender filed under a token on a
// background thread (no page involved) and tells a DataReadThreadCallBack how it ended.
package ctrip.business.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.viewmodel.ResponseModel;

public class ThreadPool {

    private static ThreadPool instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    /** Sends the task filed under token; the two page-side arguments (null from the module's receivers) are not
     *  used. callBack hears success, or the error of the first request that failed. */
    public void getResponseModel(final String token, Object serverInterface, Object page, final DataReadThreadCallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ResponseModel responseModel = new ResponseModel();
                SenderTask task = token == null ? null : Sender.takeTask(token);
                if (task == null) {
                    responseModel.setSuccess(false);
                    responseModel.setErrorInfo("no request filed under " + token);
                } else {
                    int failed = Sender.runTask(task);
                    responseModel.setSuccess(failed < 0);
                    if (failed >= 0) {
                        BusinessResponseEntity response = task.getResponseEntityArr()[failed];
                        if (response != null) {
                            responseModel.setErrorCode(response.getErrorCode());
                            responseModel.setErrorInfo(response.getErrorInfo());
                            responseModel.errorCodeFromServer = response.errorCodeFromServer;
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onBusinessFinish(responseModel);
                }
            }
        });
    }
}

// Stand-in for the host's ctrip.business.comm.SOTPClient: the client of the SOTP gateway. It sends each
// request (with the logged-in user's ticket in its header) on its own worker thread to the flight backend replacement (stubs/java/backend, in-process) and
// calls back on that worker thread with the response entity, or with the client's error when the server
// gave no answer.
package ctrip.business.comm;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import backend.FlightBackend;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.login.User;

public class SOTPClient {

    public interface SOTPCallback {
        void onResponse(BusinessResponseEntity responseEntity, SOTPError error);
    }

    public static class SOTPError {
        public int errorCode;
        public String errorInfo;
        public ErrorCodeFromServerEnum errorCodeFromServer = ErrorCodeFromServerEnum.NULL;

        public SOTPError(int errorCode, String errorInfo) {
            this.errorCode = errorCode;
            this.errorInfo = errorInfo == null ? "" : errorInfo;
        }
    }

    static {
        // The gateway client comes up with the host; so does the way CtripBusiness reaches the server.
        FlightBackend.install();
    }

    private static SOTPClient instance;

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sotp-" + (++count));
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Set<String> canceled = Collections.synchronizedSet(new HashSet<String>());
    private long taskCount;

    public static synchronized SOTPClient getInstance() {
        if (instance == null) {
            instance = new SOTPClient();
        }
        return instance;
    }

    /** Sends the request; returns the task id (the entity's token, made when it has none). */
    public String sendSOTPRequest(final BusinessRequestEntity requestEntity, final SOTPCallback callback) {
        String token = requestEntity.getToken();
        if (token == null || token.length() == 0) {
            synchronized (this) {
                token = "SOTP_" + (++taskCount) + "_" + System.currentTimeMillis();
            }
            requestEntity.setToken(token);
        }
        final String taskId = token;
        requestEntity.userAuth = User.getUserAuth();
        canceled.remove(taskId);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BusinessResponseEntity responseEntity = FlightBackend.answer(requestEntity, null);
                // A canceled task gets no callback, as with the real client.
                if (canceled.remove(taskId) || callback == null) {
                    return;
                }
                SOTPError error = null;
                if (!"0".equals(responseEntity.getResponseState())) {
                    error = new SOTPError(responseEntity.getErrorCode(), responseEntity.getErrorInfo());
                    error.errorCodeFromServer = responseEntity.errorCodeFromServer;
                }
                callback.onResponse(responseEntity, error);
            }
        });
        return taskId;
    }

    public void cancelTask(String taskId) {
        if (taskId != null) {
            canceled.add(taskId);
        }
    }
}

// Stand-in for the host app's request/page manager (ctrip.business.sotp.CtripServerManager): getTargetNow sends the
// request filed under the exchange model's token (Sender), tells the listeners (the model's) how it went, and on
// success starts the jump class with the CacheBean; goNext starts a page with its CacheBean directly. Requests run on
// a background thread (with a looper), listeners on the main thread. A jump-first request starts its page before it is sent; the
// page (its fragments, or the page itself) hands in its getServerInterfaces when it starts (pageStarted), and they
// hear the start and the answer as the others do.
package ctrip.business.sotp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.business.BusinessResponseEntity;

public class CtripServerManager {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Tokens whose answer is no longer wanted (a newer request of the same session took their place). */
    private static final Set<String> cancelledTokens = new HashSet<String>();
    /** Extra of a page started before its request was answered: the request's token. */
    public static final String JUMP_FIRST_TOKEN = "CtripJumpFirstToken";
    /** Jump-first requests by token: the callbacks of their page, and the answer once it came. */
    private static final HashMap<String, JumpFirstRequest> jumpFirstRequests = new HashMap<String, JumpFirstRequest>();

    private static class JumpFirstRequest {
        CtripBussinessExchangeModel model;
        ArrayList<Object> pageListeners = new ArrayList<Object>();
        ResponseModel answer;
    }

    public static void getTargetNow(final CtripBussinessExchangeModel model, final Fragment fragment, final FragmentActivity activity) {
        if (model == null) {
            return;
        }
        final SenderResultModel resultModel = model.getResultModel();
        final String token = resultModel == null ? "" : resultModel.getToken();
        final ArrayList<Object> listeners = new ArrayList<Object>(model.getServerInterfaces());
        // The page's own callbacks (getServerInterfaces, its loading layout) hear the request that opened it (jump
        // first, pageStarted), not the requests it sends itself: those carry their own listeners.
        if (resultModel == null || !resultModel.isCanSender()) {
            ResponseModel responseModel = new ResponseModel();
            responseModel.setErrorCode(-1);
            responseModel.setErrorInfo(resultModel == null ? "" : resultModel.getErrorInfo());
            notifyFail(model, listeners, token, responseModel);
            return;
        }
        notifyStart(listeners, resultModel);
        if (model.isJumpFirst()) {
            JumpFirstRequest request = new JumpFirstRequest();
            request.model = model;
            jumpFirstRequests.put(token, request);
            jump(model.getJumpClass(), model.getViewData(), model, fragment, activity);
        }
        final SenderTask task = Sender.takeTask(token);
        if (task == null) {
            // nothing to send (the sender built its result locally)
            finish(model, fragment, activity, listeners, token, null, -1);
            return;
        }
        executor.execute(new Runnable() {
            public void run() {
                // the host's request threads have a looper: senders' callbacks may show a toast
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                final int failed = Sender.runTask(task);
                mainHandler.post(new Runnable() {
                    public void run() {
                        finish(model, fragment, activity, listeners, token, task, failed);
                    }
                });
            }
        });
    }

    private static void finish(CtripBussinessExchangeModel model, Fragment fragment, FragmentActivity activity,
                               ArrayList<Object> listeners, String token, SenderTask task, int failed) {
        JumpFirstRequest jumpFirst = jumpFirstRequests.get(token);
        if (jumpFirst != null) {
            listeners.addAll(jumpFirst.pageListeners);
        }
        ResponseModel responseModel = new ResponseModel();
        if (jumpFirst != null) {
            jumpFirst.answer = responseModel;
        }
        if (failed >= 0) {
            BusinessResponseEntity response = task.getResponseEntityArr()[failed];
            if (response != null) {
                responseModel.setErrorCode(response.getErrorCode());
                responseModel.setErrorInfo(response.getErrorInfo());
            }
            Log.w("CtripServerManager", token + " failed: " + responseModel.getErrorCode() + " " + responseModel.getErrorInfo());
            notifyFail(model, listeners, token, responseModel);
            notifyComplete(model, listeners);
            return;
        }
        responseModel.setSuccess(true);
        notifySuccess(model, listeners, token, responseModel);
        notifyComplete(model, listeners);
        for (Object listener : listeners) {
            if (listener instanceof ctrip.android.activity.interfaces.CtripServerInterfaceNormal) {
                ((ctrip.android.activity.interfaces.CtripServerInterfaceNormal) listener).getProcess(new ctrip.sender.SenderModel(token), oldResultModel(model),
                        fragment instanceof ctrip.android.fragment.FragmentBase ? (ctrip.android.fragment.FragmentBase) fragment : null);
            }
        }
        if (!model.isJumpFirst()) {
            jump(model.getJumpClass(), model.getViewData(), model, fragment, activity);
        }
    }

    /** A page started by a jump-first request hands in its callbacks: they hear the start, and the answer now or
     *  when it comes. */
    public static void pageStarted(String token, ArrayList<?> pageListeners) {
        JumpFirstRequest request = token == null ? null : jumpFirstRequests.get(token);
        if (request == null || pageListeners == null || pageListeners.isEmpty()) {
            return;
        }
        ArrayList<Object> listeners = new ArrayList<Object>(pageListeners);
        request.pageListeners.addAll(listeners);
        notifyStart(listeners, request.model.getResultModel());
        if (request.answer != null) {
            if (request.answer.isSuccess()) {
                notifySuccess(request.model, listeners, token, request.answer);
            } else {
                notifyFail(request.model, listeners, token, request.answer);
            }
        }
    }

    private static void notifyComplete(CtripBussinessExchangeModel model, ArrayList<Object> listeners) {
        for (Object listener : listeners) {
            if (listener instanceof ctrip.android.activity.interfaces.CtripServerInterfaceNormal) {
                ((ctrip.android.activity.interfaces.CtripServerInterfaceNormal) listener).onServerComplete(oldResultModel(model));
            }
        }
    }

    private static void notifyStart(ArrayList<Object> listeners, SenderResultModel resultModel) {
        for (Object listener : listeners) {
            if (listener instanceof BaseServerInterface) {
                ((BaseServerInterface) listener).bussinessStar(resultModel);
            } else if (listener instanceof ctrip.android.activity.interfaces.BaseServerInterface && resultModel instanceof ctrip.sender.SenderResultModel) {
                ((ctrip.android.activity.interfaces.BaseServerInterface) listener).bussinessStar((ctrip.sender.SenderResultModel) resultModel);
            }
        }
    }

    private static void notifySuccess(CtripBussinessExchangeModel model, ArrayList<Object> listeners, String token, ResponseModel responseModel) {
        for (Object listener : listeners) {
            if (listener instanceof ctrip.android.activity.manager.ServerInterface) {
                ((ctrip.android.activity.manager.ServerInterface) listener).onResponse(
                        new ctrip.android.activity.manager.CtripHandleController<CtripBussinessExchangeModel>(model), oldResultModel(model));
            } else if (listener instanceof ctrip.android.activity.manager.OnServerInterface) {
                ((ctrip.android.activity.manager.OnServerInterface) listener).onComplete(oldResultModel(model));
            } else if (listener instanceof ctrip.sender.ISenderCallBack) {
                ((ctrip.sender.ISenderCallBack) listener).onSuccess(null, oldResultModel(model));
            }
            if (listener instanceof BaseServerInterface) {
                ((BaseServerInterface) listener).bussinessSuccess(token, responseModel, false);
            } else if (listener instanceof ctrip.android.activity.interfaces.BaseServerInterface) {
                ((ctrip.android.activity.interfaces.BaseServerInterface) listener).bussinessSuccess(token, responseModel, false);
            }
        }
    }

    private static void notifyFail(CtripBussinessExchangeModel model, ArrayList<Object> listeners, String token, ResponseModel responseModel) {
        for (Object listener : listeners) {
            if (listener instanceof ctrip.android.activity.manager.ServerInterface) {
                ((ctrip.android.activity.manager.ServerInterface) listener).onError(
                        new ctrip.android.activity.manager.CtripHandleController<CtripBussinessExchangeModel>(model), responseModel.getErrorInfo());
            } else if (listener instanceof ctrip.android.activity.manager.OnServerInterface) {
                ((ctrip.android.activity.manager.OnServerInterface) listener).onComplete(oldResultModel(model));
            } else if (listener instanceof ctrip.sender.ISenderCallBack) {
                ((ctrip.sender.ISenderCallBack) listener).onError(null, oldResultModel(model));
            }
            if (listener instanceof BaseServerInterface) {
                ((BaseServerInterface) listener).bussinessFail(token, responseModel, false);
            } else if (listener instanceof ctrip.android.activity.interfaces.BaseServerInterface) {
                ((ctrip.android.activity.interfaces.BaseServerInterface) listener).bussinessFail(token, responseModel, false);
            }
        }
    }

    /** The request's handle as the oldest listeners take it. */
    private static ctrip.sender.SenderResultModel oldResultModel(CtripBussinessExchangeModel model) {
        SenderResultModel resultModel = model.getResultModel();
        if (resultModel instanceof ctrip.sender.SenderResultModel) {
            return (ctrip.sender.SenderResultModel) resultModel;
        }
        ctrip.sender.SenderResultModel old = new ctrip.sender.SenderResultModel(resultModel == null ? "" : resultModel.getToken());
        if (resultModel != null) {
            old.setErrorInfo(resultModel.getErrorInfo());
            old.setCanSender(resultModel.isCanSender());
        }
        return old;
    }

    /** Starts the page with its data, as "CtripBaseExchangeModel"; nothing when there is no page to start. */
    private static void jump(Class<?> jumpClass, CacheBean viewData, CtripBussinessExchangeModel model, Fragment fragment, Activity activity) {
        if (jumpClass == null) {
            return;
        }
        Context context = activity != null ? activity : CtripBaseApplication.getInstance();
        Intent intent = new Intent(context, jumpClass);
        CtripPageExchangeModel pageModel = viewData instanceof ctrip.business.cache.CacheBean
                ? new ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel() : new CtripPageExchangeModel();
        pageModel.setViewData(viewData);
        intent.putExtra("CtripBaseExchangeModel", pageModel);
        int requestCode = -1;
        if (model != null) {
            intent.putExtras(model.getExtraBundle());
            if (model.isJumpFirst() && model.getResultModel() != null) {
                intent.putExtra(JUMP_FIRST_TOKEN, model.getResultModel().getToken());
            }
            requestCode = model.getRequestCode();
            intent.addFlags(model.getFlags());
        }
        // a result comes back to the activity with the request code as given (the pages' activities read their codes,
        // e.g. 26505 of the check-in pages, in onActivityResult); from the fragment only when no activity is given
        if (requestCode != -1 && activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (requestCode != -1 && fragment != null && fragment.getActivity() != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void goNext(Class<?> jumpClass, CacheBean cacheBean, CtripBussinessExchangeModel model, Fragment fragment, FragmentActivity activity) {
        jump(jumpClass, cacheBean, model, fragment, activity);
    }

    public static void showNoNetworkDialogFragment(FragmentManager fragmentManager, CtripDialogExchangeModel dialogModel, Fragment fragment, FragmentActivity activity) {
        CtripDialogManager.showNoNetworkDialogFragment(fragmentManager, dialogModel, fragment, activity);
    }

    /** Drops the answer of the request with this token: its listeners are not told and no page is started. */
    public static void cancelToken(String token) {
        if (token == null || token.length() == 0) {
            return;
        }
        synchronized (cancelledTokens) {
            cancelledTokens.add(token);
        }
    }
}

// Stand-in for the host app's request/page manager (ctrip.business.sotp.CtripServerManager): getTargetNow sends the
// request filed under the exchange model's token (Sender), tells the listeners (the model's, or when it has none the
// fragment's or page's getServerInterfaces) how it went, and on success starts the jump class with the CacheBean; goNext starts a page
// with its CacheBean directly. A page started before its request's answer (jump first) hears the answer through
// its fragments' and its own getServerInterfaces, once it is up. Requests run on a background thread, listeners on the main thread.
package ctrip.business.sotp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

    /** Extra of a page started before its request's answer (jump first): the request's token. */
    private static final String JUMP_FIRST_TOKEN = "CtripServerManager.jumpFirstToken";
    /** Pages started first, by their request's token, once they are up. */
    private static final HashMap<String, Activity> jumpedPages = new HashMap<String, Activity>();
    /** Answers of jump-first requests not yet told to their page, by token. */
    private static final HashMap<String, Runnable> jumpFirstAnswers = new HashMap<String, Runnable>();
    /** Jump-first requests whose page is not up yet, by token. */
    private static final HashMap<String, CtripBussinessExchangeModel> jumpFirstModels = new HashMap<String, CtripBussinessExchangeModel>();
    private static Application watchedApp;

    public static void getTargetNow(final CtripBussinessExchangeModel model, final Fragment fragment, final FragmentActivity activity) {
        if (model == null) {
            return;
        }
        final SenderResultModel resultModel = model.getResultModel();
        final String token = resultModel == null ? "" : resultModel.getToken();
        final ArrayList<Object> listeners = new ArrayList<Object>(model.getServerInterfaces());
        if (!listeners.isEmpty()) {
            // the request brings its own listeners: the page's are for the requests that bring none
        } else if (fragment instanceof CtripServiceFragment) {
            ArrayList<BaseServerInterface> own = ((CtripServiceFragment) fragment).getServerInterfaces(token);
            if (own != null) {
                listeners.addAll(own);
            }
        } else if (fragment instanceof ctrip.android.fragment.CtripServiceFragment) {
            ArrayList<ctrip.android.activity.interfaces.BaseServerInterface> own = ((ctrip.android.fragment.CtripServiceFragment) fragment).getServerInterfaces(token);
            if (own != null) {
                listeners.addAll(own);
            }
        } else if (fragment == null && activity instanceof ctrip.android.basebusiness.activity.CtripBaseActivity) {
            ArrayList<?> own = ((ctrip.android.basebusiness.activity.CtripBaseActivity) activity).getServerInterfaces(token);
            if (own != null) {
                listeners.addAll(own);
            }
        }
        if (resultModel == null || !resultModel.isCanSender()) {
            ResponseModel responseModel = new ResponseModel();
            responseModel.setErrorCode(-1);
            responseModel.setErrorInfo(resultModel == null ? "" : resultModel.getErrorInfo());
            notifyFail(model, listeners, token, responseModel);
            return;
        }
        notifyStart(listeners, resultModel);
        if (model.isJumpFirst()) {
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
        ResponseModel responseModel = new ResponseModel();
        if (failed >= 0) {
            BusinessResponseEntity response = task.getResponseEntityArr()[failed];
            if (response != null) {
                responseModel.setErrorCode(response.getErrorCode());
                responseModel.setErrorInfo(response.getErrorInfo());
            }
            Log.w("CtripServerManager", token + " failed: " + responseModel.getErrorCode() + " " + responseModel.getErrorInfo());
            notifyFail(model, listeners, token, responseModel);
            notifyComplete(model, listeners);
            if (model.isJumpFirst()) {
                answerJumpedPage(model, token, responseModel);
            }
            return;
        }
        responseModel.setSuccess(true);
        notifySuccess(model, listeners, token, responseModel);
        notifyComplete(model, listeners);
        if (model.isJumpFirst()) {
            answerJumpedPage(model, token, responseModel);
        }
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

    /** A jump-first request's answer goes to its page too (now, or when the page is up). */
    private static void answerJumpedPage(final CtripBussinessExchangeModel model, final String token, final ResponseModel responseModel) {
        jumpFirstAnswers.put(token, new Runnable() {
            public void run() {
                ArrayList<Object> pageListeners = pageListeners(jumpedPages.remove(token), token);
                if (responseModel.isSuccess()) {
                    notifySuccess(model, pageListeners, token, responseModel);
                } else {
                    notifyFail(model, pageListeners, token, responseModel);
                }
                notifyComplete(model, pageListeners);
            }
        });
        if (jumpedPages.containsKey(token)) {
            jumpFirstAnswers.remove(token).run();
        }
    }

    /** The listeners a page and its fragments give for the request with this token. */
    private static ArrayList<Object> pageListeners(Activity page, String token) {
        ArrayList<Object> listeners = new ArrayList<Object>();
        if (page instanceof ctrip.android.basebusiness.activity.CtripBaseActivity) {
            ArrayList<?> own = ((ctrip.android.basebusiness.activity.CtripBaseActivity) page).getServerInterfaces(token);
            if (own != null) {
                listeners.addAll(own);
            }
        }
        if (page instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                ArrayList<?> own = null;
                if (f instanceof CtripServiceFragment) {
                    own = ((CtripServiceFragment) f).getServerInterfaces(token);
                } else if (f instanceof ctrip.android.fragment.CtripServiceFragment) {
                    own = ((ctrip.android.fragment.CtripServiceFragment) f).getServerInterfaces(token);
                }
                if (own != null) {
                    listeners.addAll(own);
                }
            }
        }
        return listeners;
    }

    /** Notes jump-first pages as they come up; the first time, they hear their request's start or its answer. */
    private static void watchPages(Context context) {
        if (watchedApp == context.getApplicationContext() || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        watchedApp = (Application) context.getApplicationContext();
        watchedApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity page) {
                String token = page.getIntent() == null ? null : page.getIntent().getStringExtra(JUMP_FIRST_TOKEN);
                if (token == null) {
                    return;
                }
                page.getIntent().removeExtra(JUMP_FIRST_TOKEN);
                jumpedPages.put(token, page);
                CtripBussinessExchangeModel model = jumpFirstModels.remove(token);
                Runnable answer = jumpFirstAnswers.remove(token);
                if (answer != null) {
                    answer.run();
                } else if (model != null) {
                    notifyStart(pageListeners(page, token), model.getResultModel());
                }
            }

            public void onActivityCreated(Activity page, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity page) {
            }

            public void onActivityPaused(Activity page) {
            }

            public void onActivityStopped(Activity page) {
            }

            public void onActivitySaveInstanceState(Activity page, Bundle outState) {
            }

            public void onActivityDestroyed(Activity page) {
                jumpedPages.values().remove(page);
            }
        });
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
        if (model != null && model.isJumpFirst() && model.getResultModel() != null) {
            intent.putExtra(JUMP_FIRST_TOKEN, model.getResultModel().getToken());
            jumpFirstModels.put(model.getResultModel().getToken(), model);
            watchPages(context);
        }
        if (model != null) {
            intent.putExtras(model.getExtraBundle());
            requestCode = model.getRequestCode();
            intent.addFlags(model.getFlags());
        }
        if (requestCode != -1 && fragment != null && fragment.getActivity() != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (requestCode != -1 && activity != null) {
            activity.startActivityForResult(intent, requestCode);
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

/*
 * Gives the app a single static entry point to the prediction feature. Each method passes its
 * arguments unchanged to one shared IPredictionInteractive, built once by
 * PredictionProxy.getTarget from a new PredictionProcessor. Page-view, back, click,
 * page-lifecycle, user-data and logging events all go through that one target. Results come back
 * only through the callback passed to getPredictionResult, so threading and ordering depend on the
 * target.
 */
package ctrip.android.flight.data.prediction.data;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.data.prediction.model.PageType;
import ctrip.android.flight.data.prediction.model.PredictionInquirePageDataHolder;
import ctrip.android.flight.data.prediction.model.PredictionOrderPageDataHolder;
import ctrip.android.flight.data.prediction.proxy.IPredictionInteractive;
import ctrip.android.flight.data.prediction.proxy.PredictionProxy;

import org.json.JSONObject;

public class PredictionCore {
    /**
     * Created while the class initializes, so the first call to any method here builds it. An
     * exception thrown there makes class initialization fail, and every later use of
     * PredictionCore then fails too.
     */
    private static IPredictionInteractive interactive = new PredictionProxy().getTarget(new PredictionProcessor());

    public static void updatePV(String pageName) {
        interactive.updatePV(pageName);
    }

    public static void updateBack(PageType page) {
        interactive.updateBack(page);
    }

    /**
     * Same target call as the PageType overload, but with a JSONObject, so callers that already
     * hold JSON can use it directly.
     */
    public static void updateBack(JSONObject page) {
        interactive.updateBack(page);
    }

    public static void updateClick(String clickpos) {
        interactive.updateClick(clickpos);
    }

    public static void updateClick(JSONObject clickpos) {
        interactive.updateClick(clickpos);
    }

    public static void updateInquirePageUserData(boolean isBack, PredictionInquirePageDataHolder model) {
        interactive.updateInquirePageUserData(isBack, model);
    }

    public static void updateInlandListPageSource(boolean isBack) {
        interactive.updateInlandListPageSource(isBack);
    }

    public static void updateIntlListPageSource(boolean isBack) {
        interactive.updateIntlListPageSource(isBack);
    }

    public static void updateInlandOrderPageUserData(PredictionOrderPageDataHolder model) {
        interactive.updateInlandOrderPageUserData(model);
    }

    public static void updateUserInfo(JSONObject userInfoModel) {
        interactive.updateUserInfo(userInfoModel);
    }

    public static void notifyPageResume(String pageName, Class<?> pageclass) {
        interactive.notifyPageResume(pageName, pageclass);
    }

    public static void notifyPagePause(String pageName, Class<?> pageclass) {
        interactive.notifyPagePause(pageName, pageclass);
    }

    public static void notifyPageHiddenChanged(String pageName, Class<?> pageclass, boolean hidden) {
        interactive.notifyPageHiddenChanged(pageName, pageclass, hidden);
    }

    /**
     * Returns nothing; any answer reaches the caller only when the target calls callBack.
     */
    public static void getPredictionResult(JSONObject inparam, Callback callBack) {
        interactive.getPredictionResult(inparam, callBack);
    }

    public static void logPredictionData(JSONObject data) {
        interactive.logPredictionData(data);
    }


}

/*
 * Manages a React Native entry panel on the inquire page, turned on only when the A/B version read
 * at construction is "B". show() adds the RN fragment into the given layout once and records the
 * entry time. updateEntryVisibility() replaces the fragment with a fresh one and shows or hides
 * the layout depending on the result. updateHeight() resizes the container and the entry on the UI
 * thread and marks the first feedback moment. The state object collects timing and error flags,
 * including one set by the RN load-error listener, and logInquireTrace() sends them as a single
 * JSON trace. Both updateEntryVisibility() and updateHeight() do nothing useful until show() has
 * succeeded.
 */
package ctrip.android.flight.view.common.inquirex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.view.h5.url.H5URL;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;

public class FlightInquireXEntryManager {
    //    AB版本配置
    public final String abTestKey = "170314_fld_hxn";
    /**
     * Read once in the constructor. isAbTestEnabled treats only "B" as enabled, and an empty or
     * null value counts as "A".
     */
    public final String abTestVersion;
    //    记录Entry状态
    private FlightInquireXEntryState state = new FlightInquireXEntryState();
    //    布局相关参数
    private final int containerId;
    private View containerView;
    private View entryView;
    // RN
    private CRNBaseFragment rnFragment;
    /** Told when the entry's RN view is displayed. */
    protected CRNBaseFragment.OnReactViewDisplayListener reactViewDisplayListener;

    public FlightInquireXEntryManager(int containerId) {
        this.containerId = containerId;

        this.abTestVersion = FlightABTestUtilLocal.getABTestVersion(abTestKey, 0);
    }

    /**
     * 查询页呈现的时候打点
     */
    public void logInquireTrace(String logToken) {
        // Builds one nested trace with init, feedback, stay time, the state's token, error and
        // detail sections. Any exception is logged and the trace is dropped.
        JSONObject loggingJSON = new JSONObject();

        try {
//            初始化信息的打点
            JSONObject initLogJson = new JSONObject();
            initLogJson.put("isInit", state.initialized);
            initLogJson.put("ABTVersion", abTestVersion);
            UserInfoViewModel userModel = CtripLoginManager.getUserModel();
            initLogJson.put("isLogin", userModel != null && !StringUtil.emptyOrNull(userModel.userID));
            loggingJSON.put("init", initLogJson);

//            反馈调研的打点
            JSONObject feedbackLogJson = new JSONObject();
            feedbackLogJson.put("isFeedback", state.feedbackGiven);
            // Time from entry to the first height update. Example: enterTime 1000 and
            // feedbackStartTime 4000 give 3000. With no feedback, feedbackStartTime is still 0, so
            // the value is negative.
            feedbackLogJson.put("duration", state.feedbackStartTime - state.enterTime);
            loggingJSON.put("feedback", feedbackLogJson);

//          页面停留时间
            long stayTime = System.currentTimeMillis() - state.enterTime;
            loggingJSON.put("stayTime", stayTime);

            loggingJSON.put("logToken", state.logToken);

//            错误打点
            JSONObject errorLogJson = new JSONObject();
            errorLogJson.put("isError", state.loadFailed);
            errorLogJson.put("param", state.errorParam);
            loggingJSON.put("error", errorLogJson);

            // 附加信息
            JSONObject appendLogJson = new JSONObject();
            appendLogJson.put("rnExists", isRnBundleAvailable());
            // The caller's argument is sent as the reason, while the state's own token goes out as
            // logToken above.
            appendLogJson.put("reason", logToken);
            loggingJSON.put("details", appendLogJson);

            CtripActionLogUtil.logTrace("dev_flight_inquire_xproduct", loggingJSON);
        } catch (Exception e) {
            FlightLogUtil.logException("FlightInquireXEntryManager", e);
        }
    }

    /**
     * 首次展示Entry
     */
    public void show(FragmentManager fragmentManager, View entryLayout) {
//        add the RN Fragment
        if (isAbTestEnabled()) {
            // These are reset on every enabled call, even when the entry is already ready.
            state.initialized = true;
            state.enterTime = System.currentTimeMillis();

            // The views are kept only after the fragment is added, so a failed add leaves the
            // entry not ready and a later show() tries again. containerId is looked up inside
            // entryLayout.
            if (!isEntryReady() && fragmentManager != null && entryLayout != null) {
                if (addEntryFragment(fragmentManager)) {
                    entryView = entryLayout;
                    containerView = entryView.findViewById(containerId);
                    entryView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 更新Entry的可见性，用于展示和隐藏
     *
     * @param fragmentManager 添加Fragment的FragmentManager
     * @return 操作成功
     */
    public boolean updateEntryVisibility(@Nullable FragmentManager fragmentManager) {
        boolean _visible = false;

        // Works only after a successful show(). The current fragment is removed and a new one is
        // added, which reloads the RN content.
        if (isAbTestEnabled() && isEntryReady() && fragmentManager != null) {
//            如果Fragment已经添加到FragmentManager,那么就把它移除掉，释放相关资源
            if (rnFragment != null) {
                try {
                    CtripFragmentExchangeController.removeFragment(fragmentManager, rnFragment);
                } catch (Exception e) {
                    FlightLogUtil.logException("FlightInquireXEntryManager", e);
                } finally {
                    // Cleared even when removal throws, so the old fragment is never reused.
                    rnFragment = null;
                }
            }

            // On failure the entry is hidden; the method returns true only when the new fragment
            // was added.
            if (!addEntryFragment(fragmentManager)) {
                entryView.setVisibility(View.GONE);
            } else {
                entryView.setVisibility(View.VISIBLE);
                _visible = true;
            }
        }

        return _visible;
    }

    /**
     * 创建RNFragment并添加到FragmentManager
     */
    private boolean addEntryFragment(FragmentManager fragmentManager) {
        // Creates a new CRNBaseFragment on each call and passes it the URL in its arguments under
        // CRNURLKey.
        String url = FlightUrls.getInquireXEntryRNUrl();
        rnFragment = new CRNBaseFragment();

        try {
            Bundle bundle = new Bundle();
            bundle.putString("CRNURLKey", url);
            rnFragment.setArguments(bundle);
        } catch (Exception e) {
            // Ignore
        }

        CRNBaseFragment.OnLoadRNErrorListener onLoadRNErrorListener = new CRNBaseFragment.OnLoadRNErrorListener() {
            @Override
            public void onErrorBrokeCallback(int i, String s) {
                if (isAbTestEnabled()) {
                    state.loadFailed = true;
                }
            }
        };
//        assign error handler
        rnFragment.setLoadRNErrorListener(onLoadRNErrorListener);
        // The display listener is read at this point, so it must be assigned before show() or
        // updateEntryVisibility() to reach this fragment.
        rnFragment.setReactViewDisplayListener(reactViewDisplayListener);

//        create and add fragment to maintain fragment lifecycle
        boolean success;
        try {
            CtripFragmentExchangeController.initFragment(fragmentManager, rnFragment, "FlightInquireXEntryFragment", containerId);
            success = true;
        } catch (Exception e) {
            success = false;
            // Cleared on failure so that isEntryReady stays false.
            rnFragment = null;
            FlightLogUtil.logException("FlightInquireXEntryManager", e);
        }

        return success;
    }

    /**
     * 检查Entry的必要组件是否就绪
     *
     * @return 是否就绪
     */
    private boolean isEntryReady() {
        return rnFragment != null && rnFragment.isAdded() && entryView != null && containerView != null;
    }

    /**
     * 检查RN路径是否可以成功加载
     */
    private boolean isRnBundleAvailable() {
        String inquireXEntryRNUrl = FlightUrls.FlightInquireXEntryRNUrl;

        boolean fileExist;

        if (inquireXEntryRNUrl.startsWith("http")) {
            fileExist = true;
        } else {
            String modulePath = H5URL.getHybridModleFolderPath() + inquireXEntryRNUrl;
            if (modulePath.startsWith("file://")) {
                modulePath = modulePath.substring("file://".length());
            }

            try {
                fileExist = new File(modulePath).exists();
            } catch (Exception e) {
                fileExist = false;
                FlightLogUtil.logException("FlightInquireXEntryManager", e);
            }
        }

        return fileExist;
    }

    /**
     * 检测AB测试配置是否正确
     */
    private boolean isAbTestEnabled() {
        String abTestVersion = this.abTestVersion;
        if (StringUtil.emptyOrNull(abTestVersion)) {
            abTestVersion = "A";
        }
        return "B".equalsIgnoreCase(abTestVersion);
    }

    public void updateHeight(final float heightInDP) {
        if (isAbTestEnabled()) {
            // Only the first height update marks feedback and records its time; later calls only
            // resize.
            if (!state.feedbackGiven) {
                state.feedbackGiven = true;
                state.feedbackStartTime = System.currentTimeMillis();
            }
            if (isEntryReady()) {
                // post defers the resize to the view's message queue, so it runs on the UI thread.
                // Both views get the same pixel height, converted from dp, and the resize is
                // skipped if either has no layout params.
                containerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp1 = containerView.getLayoutParams();
                        ViewGroup.LayoutParams lp2 = entryView.getLayoutParams();
                        if (lp1 != null && lp2 != null) {
                            lp1.height = DeviceInfoUtil.getPixelFromDip(heightInDP);
                            lp2.height = lp1.height;
                            containerView.setLayoutParams(lp1);
                            entryView.setLayoutParams(lp2);
                            entryView.requestLayout();
                        }
                    }
                });
            }
        }
    }

    /**
     * 内部类保存State相关信息
     */
    private static class FlightInquireXEntryState {
        // RN状态信息，是否初始化完成，是否反馈，打点信息，错误信息
        boolean initialized;

        //        反馈相关打点信息
        boolean feedbackGiven = false;
        /**
         * Stays 0 until the first enabled updateHeight call.
         */
        long feedbackStartTime = 0;
        long enterTime = 0;

        //        错误打点信息
        boolean loadFailed = false;
        String errorParam = "";

        final String logToken;

        FlightInquireXEntryState() {
            initialized = false;
            // Combines this object's hash code with its creation time; for example, hash 12345 at
            // time 1000 gives "12345#1000".
            logToken = hashCode() + "#" + System.currentTimeMillis();
        }
    }
}

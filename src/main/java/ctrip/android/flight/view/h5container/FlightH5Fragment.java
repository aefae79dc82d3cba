/*
 * Hosts a flight H5 page inside the base H5 fragment and adds flight behaviour around its
 * lifecycle. onCreateView styles the views, attaches an optional full-window loading view, and
 * schedules queued page-loaded tasks for the first layout at which the root has a parent. It also
 * installs tap-to-dismiss when that is enabled. Page-finished and JS-finished events go to
 * FlightH5Plugin; with openPageFinishProxy set, the fragment itself shows either the page or a
 * failure overlay. isFinisedLoadH5Page is set by hideLoadingView, notifyH5BusinessReady or a
 * 10-second fallback, and FlightMaskH5Container reads it to decide how touches behave.
 */
package ctrip.android.flight.view.h5container;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.view.h5container.plugin.FlightH5Plugin;
import ctrip.android.flight.view.h5container.plugin.FlightH5WebViewListener;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.android.view.h5.view.H5WebView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.CtripURLUtil;

import java.util.ArrayList;

/**
 * Fragment专门用来托管H5页面
 */
public class FlightH5Fragment extends H5Fragment {

    private String visitInfo = "";

    /**
     * 是否监听外层proxy的OnPageFinished方法，如果是，就finished时就显示内容或错误界面
     */
    public boolean openPageFinishProxy = false;

    /**
     * Set when loading ends, by hideLoadingView, notifyH5BusinessReady or the fallback timer, and
     * never reset to false here; FlightMaskH5Container finishes on a tap while it is still false.
     */
    public boolean isFinisedLoadH5Page = false;

    /**
     * The page's console log view in test builds; null while none is attached.
     */
    public TextView consoleText;

    private View loadingView = null;

    /**
     * Tracks whether the custom loading view is visible, so show and hide only change visibility
     * on a real transition.
     */
    private boolean loadingViewShown = false;

    /**
     * Created with the fragment and not reassigned in this class; receives the page-loaded and
     * JS-load events.
     */
    protected FlightH5Plugin mFlightPlugin = new FlightH5Plugin(this);




    /**
     * 页面loaded后可能需要运行的一些特殊任务
     */
    private ArrayList<Runnable> pageLoadedCallbacks = new ArrayList<Runnable>();

    /**
     * onCreateView时记录的时间戳（ms）
     */
    private long createWebViewTime;

    /**
     * 滚动接口
     */
    private H5WebView.H5WebViewScrollListener scrollListener;
    /**
     * Can be called before or after the view exists: the flag is stored, the listener is applied
     * now if mWebView exists, and it is applied again in onCreateView.
     */
    public void enableClickDismiss(boolean enable) {
        clickDismissEnabled = enable;
        updateClickDismissListener();
    }

    private void updateClickDismissListener() {
        if (null != mWebView) {
            if (clickDismissEnabled) {
                mWebView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
            } else {
                mWebView.setOnTouchListener(null);
            }
        }
    }

    /**
     * Off by default; while on, a single tap on the web view finishes the host activity.
     */
    private boolean clickDismissEnabled = false;
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        // Only this callback consumes the touch; the others return false, so presses, scrolls and
        // flings still reach the web view.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Activity host = getActivity();
            if (null != host) {
                host.finish();
            }
            return true;
        }
    };
    private GestureDetector gestureDetector = new GestureDetector(gestureListener);


    /**
     * 运行一些需要在页面加载完成之后才执行的任务
     * @param task 任务
     */
    public void runAtPageLoaded(Runnable task) {
        // Tasks are posted only by the layout listener that onCreateView sets up, so a task added
        // after that layout has fired is not run.
        pageLoadedCallbacks.add(task);
    }

    private void runPendingOnLayout(final View view) {
        if (null != view) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (null != observer) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //布局合法性检查
                        if (view.getParent() != null) {
                            // Posting rather than running inline lets each task run after the
                            // current layout pass, when measured sizes such as the decor view's
                            // are available.
                            for (Runnable r : pageLoadedCallbacks) {
                                view.post(r);
                            }
                            // The listener removes itself only after it has posted the tasks;
                            // layouts while the view has no parent keep it registered.
                            ViewTreeObserver observer = view.getViewTreeObserver();
                            if (null != observer) {
                                observer.removeGlobalOnLayoutListener(this);
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Puts the caller-supplied loading view over the whole window by adding it to the activity's
     * decor view, hidden at first; showLoadingView and hideLoadingView then toggle it. A null host
     * or window raises a NullPointerException that is caught, so the view stays unattached.
     */
    private void attachLoadingView() {
        if (null != loadingView) {
            try {
                Activity host = getActivity();
                Window win = host.getWindow();
                View decorView = win.getDecorView();
                if (decorView instanceof ViewGroup) {
                    ViewGroup decorGroup = (ViewGroup)decorView;
                    decorGroup.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    loadingView.setVisibility(View.GONE);
                    loadingViewShown = false;
                }
            } catch (NullPointerException exp) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // The same color resource is applied to the web view, its container and the root layout,
        // so all three show one background.
        mWebView.setBackgroundColor(getResources().getColor(2131558672));
        mWebViewContainer.setBackgroundColor(getResources().getColor(2131558672));
        layout.setBackgroundColor(getResources().getColor(2131558672));

        if (scrollListener != null) {
            mWebView.webViewScrollListener = scrollListener;
        }
        attachLoadingView();
        // Calls the base version directly, skipping this class's override, so the base loading UI
        // is hidden without marking the page as loaded.
        super.hideLoadingView();
        mTitleView.setVisibility(View.GONE);

        runPendingOnLayout(layout);
        updateClickDismissListener();
        // Taken just before the view is returned and exposed through getCreateWebViewTime.
        createWebViewTime = System.currentTimeMillis();
        return layout;
    }

    @Override
    public void onPageFinishedForSubClass(WebView view, String url) {
        // The plugin is notified on every page finish, before either branch runs.
        mFlightPlugin.triggerPageLoaded(view, url);
        if (openPageFinishProxy) {
            showLoadResult(view, url);
        } else {
            super.onPageFinishedForSubClass(view, url);
        }
    }

    /**
     * Ends loading, which also sets isFinisedLoadH5Page, then shows the web view on success. On
     * failure, or when mWebView is null, it hides the web view and builds a full-size overlay with
     * a centered failure message on white at alpha 0xd0 (208 of 255).
     */
    private void showLoadResult(WebView view, String url) {
        this.hideLoadingView();
        if (mWebView != null && !mWebView.isWebPageLoadFailed) {
            view.setVisibility(View.VISIBLE);
            mWebViewContainer.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);

            RelativeLayout rl = new RelativeLayout(CtripBaseApplication.getInstance().getApplicationContext());
            rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView tv = new TextView(getActivity());
            tv.setTextAppearance(CtripBaseApplication.getInstance().getApplicationContext(), 2131428765);
            tv.setText("对不起，加载失败，请重试！");
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);

            rl.addView(tv, lp);
            int bgColor = 0xd0ffffff;
            rl.setBackgroundColor(bgColor);

            // The overlay is added only for URLs that CtripURLUtil treats as online HTTP; for any
            // other URL the failed page is only hidden, with nothing shown in its place.
            if (CtripURLUtil.isOnlineHTTPURL(url)) {
                mWebViewContainer.addView(rl);
            }
        }
    }

    public void setScrollChangedListener(H5WebView.H5WebViewScrollListener listener) {
        scrollListener = listener;
    }

    public void setVisitInfo(String info) {
        visitInfo = info;
    }

    public String getVisitInfo() {
        return visitInfo;
    }

    public long getCreateWebViewTime() {
        return createWebViewTime;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Every call marks the page as loaded, the 10-second fallback included; the custom loading
     * view is hidden only if showLoadingView made it visible, so repeated calls change nothing
     * further.
     */
    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        isFinisedLoadH5Page = true;
        if (this.loadingView != null && loadingViewShown) {
            this.loadingView.setVisibility(View.GONE);
            loadingViewShown = false;
        }
    }

    /**
     * 仅显示特殊设定的loadingView
     */
    public void showLoadingView() {
        if (this.loadingView != null && !loadingViewShown) {
            loadingView.setVisibility(View.VISIBLE);
            loadingViewShown = true;
        }
    }

    /**
     * The listener is told about the web view right after the base class creates it, so
     * setFlightWebViewListener must be called before this point for the listener to be notified.
     */
    @Override
    protected void addWebView() {
        super.addWebView();
        if (webViewListener != null) {
            webViewListener.onWebViewCreate(mWebView);
        }
    }

    private FlightH5WebViewListener webViewListener = null;

    public void setFlightWebViewListener(FlightH5WebViewListener listener) {
        webViewListener = listener;
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        if (mWebView != null) {
            // Forwards the web view's JS-load-finished signal to the plugin.
            mWebView.setOnJSLoadFinishCallback(new H5WebView.OnJSLoadFinishCallback() {
                public void onJsLoadFinished() {
                    if (mFlightPlugin != null) {
                        mFlightPlugin.triggerJsLoadFinish(mWebView);
                    }
                }
            });
        }

        // Fallback: ten seconds after initWebView, hideLoadingView runs even if no page-finished
        // event came, which also sets isFinisedLoadH5Page; the isAdded check skips it once the
        // fragment has left its activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    hideLoadingView();
                }
            }
         }, 10000);
    }

    @NonNull
    public FlightH5Plugin getFlightPlugin() {
        return mFlightPlugin;
    }

    /**
     * Lets the page signal it is ready: it marks loading as complete and removes the
     * tap-to-dismiss listener, so taps reach the page from then on.
     */
    public void notifyH5BusinessReady(){
        isFinisedLoadH5Page = true;
        enableClickDismiss(false);
    }



}

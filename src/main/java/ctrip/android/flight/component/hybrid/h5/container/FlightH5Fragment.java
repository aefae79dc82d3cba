/*
 * Adds flight behaviour to the shared H5Fragment. It can attach a custom loading overlay to the
 * activity window and queue runnables to post after the first attached layout. It can let a single
 * tap finish the activity, take an alternate page-finished path that shows a failure panel, and
 * load a page from an HTML string argument. onCreateView wires the overlay, the layout listener
 * and the tap mode. The loading-view, scroll-listener and web-view-listener setters only take
 * effect if called before the matching setup step. hideLoadingView marks the page as finished, and
 * a ten-second timer forces it.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.component.hybrid.h5.plugin.FlightH5Plugin;
import ctrip.android.flight.component.hybrid.h5.plugin.FlightH5WebViewListener;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.android.view.h5.view.H5WebView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightH5Fragment extends H5Fragment {

    private static final int AnimationDuration = 600;
    public static final String HTML_STRING_DATA_TO_LOAD = "HTML_STRING_DATA_TO_LOAD";

    private H5WebView.H5WebViewScrollListener webViewScrollListener;
    private String visitInfo = "";
    /**
     * When true, page finish goes through onPageFinishedProxyAction instead of the base handling;
     * set it before the page finishes loading.
     */
    public boolean openPageFinishProxy = false;
    /**
     * Set by hideLoadingView, including the ten-second timer, and by notifyH5BusinessReady.
     */
    public boolean isFinisedLoadH5Page = false;
    private View mLoadingView = null;
    private boolean mIsLoadingVisible = false;
    /**
     * When non-empty, loadWebview loads this HTML directly instead of loadURL.
     */
    private String htmlStringDataToloadURL = "";


    protected FlightH5Plugin mFlightPlugin = new FlightH5Plugin(this);
    /**
     * Filled by runAtPageLoaded; each entry is posted once, on the first layout pass after the
     * root view has a parent.
     */
    private ArrayList<Runnable> mCallWhenLoaded = new ArrayList<>();
    private boolean mIsClickDismiss = false;//是否打开点击消失事件

    /**
     * Applies at once if the web view exists; otherwise onCreateView applies the stored flag.
     */
    public void enableClickDismiss(boolean enable) {
        mIsClickDismiss = enable;
        setClickDismiss();
    }

    private GestureDetector.OnGestureListener mWebViewGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Any single tap finishes the whole hosting activity, not just this fragment.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here and from the other callbacks leaves those gestures unhandled,
            // so the web view still receives them.
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
    private GestureDetector mWebViewGesture = new GestureDetector(mWebViewGestureListener);

    private void setClickDismiss() {
        // Before the web view exists this is a no-op; onCreateView calls it again.
        if (mWebView != null) {
            if (mIsClickDismiss) {
                mWebView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A true result consumes the event before the web view sees it.
                        return mWebViewGesture.onTouchEvent(event);
                    }
                });
            } else {
                mWebView.setOnTouchListener(null);
            }
        }
    }

    /**
     * 这是一个在View加载完毕后执行的方法，可以执行多个
     *
     * @param runnable 加载完毕后的代码
     */
    public void runAtPageLoaded(Runnable runnable) {
        // Only runnables added before the first attached layout run: the listener removes itself
        // after posting the list once, and later additions are never posted.
        mCallWhenLoaded.add(runnable);
    }

    private void registerCallsAtLoaded(final View containerView) {
        if (containerView != null) {
            ViewTreeObserver observer = containerView.getViewTreeObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Global layout can fire before the view is attached, so the listener
                        // stays registered until a parent exists.
                        if (containerView.getParent() != null) {
                            for (Runnable r : mCallWhenLoaded) {
                                // Posting defers each runnable until after the current layout pass
                                // instead of running it inside the layout callback.
                                containerView.post(r);
                            }
                            ViewTreeObserver observer = containerView.getViewTreeObserver();
                            if (observer != null) {
                                // Removed so the runnables are posted only once; they stay in the
                                // list.
                                observer.removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });
            }
        }
    }

    private void initCustomedLoadingLayout() {
        if (mLoadingView != null) {
            // A null activity or window throws here and is swallowed, so the overlay is simply not
            // attached.
            try {
                View rootView = getActivity().getWindow().getDecorView();
                if (rootView instanceof ViewGroup) {
                    // The -1, -1 sizes are MATCH_PARENT, so the overlay covers the whole window,
                    // not just the fragment.
                    View view = mLoadingView;
                    ((ViewGroup) rootView).addView(view, -1, -1);
                    // The overlay starts hidden; showLoadingView reveals it.
                    mLoadingView.setVisibility(View.GONE);
                    mIsLoadingVisible = false;
                }
            } catch (NullPointerException ex) {
            }
        }
    }

    private long createWebViewTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The same colour goes on the web view, its container and the root view so no other
        // background shows through.
        mWebView.setBackgroundColor(getResources().getColor(2131100188));
        mWebViewContainer.setBackgroundColor(getResources().getColor(2131100188));
        view.setBackgroundColor(getResources().getColor(2131100188));
        if (webViewScrollListener != null) {
            mWebView.webViewScrollListener = webViewScrollListener;
        }
        initCustomedLoadingLayout();
        // Calls the base method directly so the base loader is hidden without marking the page as
        // finished.
        super.hideLoadingView();
        mTitleView.setVisibility(View.GONE);
        registerCallsAtLoaded(view);
        setClickDismiss();
        // Recorded when the view is created and exposed through getCreateWebViewTime.
        createWebViewTime = System.currentTimeMillis();
        return view;
    }

    /**
     * WebView页面已经加载完成
     * 1.WebView页面已经加载完成后，触发注册的回调事件。2.控制WebView是否显示
     */
    @Override
    public void onPageFinishedForSubClass(WebView view, String url) {
        // The plugin is notified first on both paths.
        mFlightPlugin.triggerPageLoaded(view, url);
        if (openPageFinishProxy) {
            onPageFinishedProxyAction(view, url);
        } else {
            super.onPageFinishedForSubClass(view, url);
        }
    }

    private void onPageFinishedProxyAction(WebView view, String url) {
        hideLoadingView();
        // The web view is shown only when it exists and its load-failed flag is false.
        if (mWebView != null && !(mWebView.isWebPageLoadFailed)) {
            view.setVisibility(View.VISIBLE);
            mWebViewContainer.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            // On failure the web view is hidden whatever the URL is, but the panel below is added
            // only for online HTTP URLs.
            RelativeLayout mLoadFailView = new RelativeLayout(CtripBaseApplication.getInstance().getApplicationContext());
            RelativeLayout.LayoutParams layoutParamsRoot = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mLoadFailView.setLayoutParams(layoutParamsRoot);
            TextView textView = new TextView(getActivity());
            textView.setTextAppearance(CtripBaseApplication.getInstance().getApplicationContext(),
                    2131822421);
            textView.setText("对不起，加载失败，请重试！");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mLoadFailView.addView(textView, layoutParams);
            // ARGB colour: mostly opaque white laid over the container.
            mLoadFailView.setBackgroundColor(0xd0ffffff);

            // filter other type url，keep original processing in H5Fragment
            if (CtripURLUtil.isOnlineHTTPURL(url)) {
                mWebViewContainer.addView(mLoadFailView);
            }
        }
    }

    /**
     * Copied into the web view only in onCreateView, so set it before the view is created.
     */
    public void setScrollChangedListener(H5WebView.H5WebViewScrollListener webViewScrollListener) {
        this.webViewScrollListener = webViewScrollListener;
    }

    public void setVisitInfo(String visitInfo) {
        this.visitInfo = visitInfo;
    }

    public String getVisitInfo() {
        return visitInfo;
    }

    public long getCreateWebViewTime() {
        return createWebViewTime;
    }

    /**
     * Attached to the window only in onCreateView, so set it before the view is created.
     */
    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    @Override
    public void hideLoadingView() {
        // The finished flag is set even when no custom overlay exists.
        super.hideLoadingView();
        isFinisedLoadH5Page = true;
        // The visibility flag makes repeated calls harmless.
        if (mLoadingView != null && mIsLoadingVisible) {
            mLoadingView.setVisibility(View.GONE);
            mIsLoadingVisible = false;
        }
    }

    public void showLoadingView() {
        if (mLoadingView != null && !mIsLoadingVisible) {
            mLoadingView.setVisibility(View.VISIBLE);
            mIsLoadingVisible = true;
        }
    }

    @Override
    protected void addWebView() {
        super.addWebView();
        // The listener only hears about web views created after it is set.
        if (mFlightWebViewListener != null) {
            mFlightWebViewListener.onWebViewCreate(mWebView);
        }
    }

    private FlightH5WebViewListener mFlightWebViewListener = null;

    public void setFlightWebViewListener(FlightH5WebViewListener flightWebViewListener) {
        this.mFlightWebViewListener = flightWebViewListener;
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        if (mWebView != null) {
            mWebView.setOnJSLoadFinishCallback(new H5WebView.OnJSLoadFinishCallback() {
                @Override
                public void onJsLoadFinished() {
                    // Passes the JS-load-finished signal from the web view on to the plugin.
                    if (mFlightPlugin != null) {
                        mFlightPlugin.triggerJsLoadFinish(mWebView);
                    }
                }
            });
        }
        //这是加载此方法的H5的loadingView的定时器，最终十秒后移除
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 10 * 1000 = 10,000 ms after initWebView even if the page already loaded;
                // isAdded skips a detached fragment.
                if (isAdded()) {
                    hideLoadingView();
                }
            }
        }, 10 * 1000);
    }

    @Override
    protected void loadWebview() {
        // After the base method runs, either the HTML string or loadURL is loaded.
        super.loadWebview();
        if (mWebView != null) {
            if (!StringUtil.emptyOrNull(htmlStringDataToloadURL)) {
                // The markup is sent as Base64 with the "base64" encoding, so characters such as #
                // or % are not read as URL syntax; getBytes uses the platform charset, UTF-8 on
                // Android, matching the declared charset.
                String data = Base64.encodeToString(htmlStringDataToloadURL.getBytes(), Base64.NO_PADDING);
                mWebView.loadData(data, "text/html; charset=UTF-8", "base64");
            } else {
                mWebView.loadUrlWithPackageCheck(loadURL, null);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Null when the argument is absent.
            htmlStringDataToloadURL = args.getString(HTML_STRING_DATA_TO_LOAD);
        }
    }


    /**
     * Marks the page as loaded and turns off tap-to-finish so later taps reach the page.
     */
    public void notifyH5BusinessReady() {
        isFinisedLoadH5Page = true;
        enableClickDismiss(false);
    }
}

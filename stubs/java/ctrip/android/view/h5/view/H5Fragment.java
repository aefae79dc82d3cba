// Stand-in for the host app's WebView page (ctrip.android.view.h5.view.H5Fragment): the web pages can't be had
// here, so it shows the URL it was asked to load (argument "load url") above a real H5WebView, records it
// (H5Container.openedUrls) and loads it into the web view, whose load counts as finished at once.
package ctrip.android.view.h5.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.base.component.CtripBaseFragment;

public class H5Fragment extends CtripBaseFragment {

    public static final String TAG = "H5Fragment";
    public static final String URL_LOAD = "load url";
    public static final String PAGE_NAME = "page name";

    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public H5WebView mWebView;
    protected FrameLayout mWebViewContainer;
    protected TextView mTitleView;
    /** The title's host name in the inject page (FlightInjectH5Fragment); the same view as mTitleView. */
    protected TextView mCenterTitle;
    protected TextView urlView;
    protected String loadURL = "";
    protected PermissionResultListener permissionResultListener;

    public H5Fragment() {
    }

    /** A page for the arguments (URL under "load url"). */
    public H5Fragment(Bundle arguments) {
        setArguments(arguments);
    }

    public String getLoadURL() {
        return loadURL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            loadURL = args.getString(URL_LOAD, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(getActivity());
        mCenterTitle = mTitleView;
        Bundle args = getArguments();
        mTitleView.setText(args == null ? "" : args.getString(PAGE_NAME, ""));
        root.addView(mTitleView);
        urlView = new TextView(getActivity());
        urlView.setText(loadURL);
        root.addView(urlView);
        mWebViewContainer = new FrameLayout(getActivity());
        root.addView(mWebViewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addWebView();
        return root;
    }

    /** Makes the web view, sets it up (initWebView) and puts it in the container. */
    protected void addWebView() {
        mWebView = new H5WebView(getActivity());
        initWebView();
        mWebViewContainer.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageFinishedForSubClass(view, url);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadWebview();
    }

    protected void loadWebview() {
        H5Container.openedUrls.add(loadURL);
        if (mWebView != null) {
            mWebView.loadUrl(loadURL);
        }
    }

    /** Loads another URL in this page. */
    public void loadURLWithCustomHeaderIfCan(String url) {
        loadURL = url == null ? "" : url;
        if (urlView != null) {
            urlView.setText(loadURL);
        }
        loadWebview();
    }

    /** The page has finished loading: the loading view goes. */
    public void onPageFinishedForSubClass(WebView view, String url) {
        hideLoadingView();
    }

    public void hideLoadingView() {
    }

    /** Back key: the page has no web history, so the container may close. */
    public boolean onKeyBack() {
        return false;
    }

    public void setPermissionResultListener(PermissionResultListener listener) {
        permissionResultListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultListener != null) {
            permissionResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static Fragment newInstance(String url) {
        H5Fragment fragment = new H5Fragment();
        Bundle args = new Bundle();
        args.putString(URL_LOAD, url);
        fragment.setArguments(args);
        return fragment;
    }
}

// Stand-in for the host app's WebView page (ctrip.android.view.h5.view.H5Fragment): the web pages can't be had
// here, so it records and shows the URL it was asked to load (argument "load url").
package ctrip.android.view.h5.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.base.component.CtripBaseFragment;

public class H5Fragment extends CtripBaseFragment {

    public static final String TAG = "H5Fragment";
    public static final String URL_LOAD = "load url";
    public static final String PAGE_NAME = "page name";

    public interface PermissionResultListener {
        void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }

    protected TextView urlView;
    protected PermissionResultListener permissionResultListener;

    public String getLoadURL() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString(URL_LOAD, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        urlView = new TextView(getActivity());
        urlView.setText(getLoadURL());
        return urlView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadWebview();
    }

    public void loadWebview() {
        H5Container.openedUrls.add(getLoadURL());
        onPageFinishedForSubClass(getLoadURL());
    }

    protected void onPageFinishedForSubClass(String url) {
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
            permissionResultListener.onPermissionResult(requestCode, permissions, grantResults);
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

package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Package confirm layer of the middle pages: the package clause page (a web url or a loaded
 * script file) under the confirm view the page built (tags, need / no need buttons).
 */
public class FlightPackageConfirmFragment extends FlightFloatLayerFragment {

    private String url;

    public static FlightPackageConfirmFragment newInstance(View confirmView, String url) {
        FlightPackageConfirmFragment fragment = new FlightPackageConfirmFragment();
        fragment.mContentView = confirmView;
        fragment.url = url;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root instanceof FrameLayout && !TextUtils.isEmpty(url)) {
            WebView webView = new WebView(root.getContext());
            webView.loadUrl(url);
            ((FrameLayout) root).addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }
}

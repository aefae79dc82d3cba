/*
 * Float-layer fragment that embeds a web page. The factory stores the content view and the URL,
 * and onCreate reads the URL back from the arguments. onCreateView lets the parent build the
 * layout first, then places a FlightH5Fragment inside the layout's web view container.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.R;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.foundation.util.StringUtil;

public class FlightHalfMaskFloatLayerFragment extends FlightFloatLayerFragment {

    protected String url;
    public static FlightHalfMaskFloatLayerFragment newInstance(View mContentView,
                                                               String webUrl) {
        Bundle args = new Bundle();
        FlightHalfMaskFloatLayerFragment fragment = new FlightHalfMaskFloatLayerFragment();
        // The content view is set directly on the field, not passed through the arguments bundle.
        fragment.mContentView = mContentView;
        // An empty URL is not stored, so onCreate reads the "" default and no web page loads.
        if (!StringUtil.emptyOrNull(webUrl))
            args.putString("web_url", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundData = getArguments();
        if (bundData != null) {
            url = bundData.getString("web_url", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        loadH5Fragment();
        return rootView;
    }

    void loadH5Fragment() {
        // Skips when the fragment has no activity or there is no URL.
        if (getActivity() == null || StringUtil.emptyOrNull(url))
            return;

        FlightH5Fragment h5Fragment = new FlightH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("load url", url);
        // The page loads without its own navigation bar; R.id.webview_container must already
        // exist, which is why this runs after super.onCreateView.
        bundle.putBoolean("hide nav bar flag", true);
        h5Fragment.setArguments(bundle);
        CtripFragmentExchangeController.initFragment(getChildFragmentManager(), h5Fragment, FlightH5Fragment.TAG, R.id.webview_container);
    }

}

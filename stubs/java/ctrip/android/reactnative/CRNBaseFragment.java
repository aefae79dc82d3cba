// Stand-in for the host's React Native page (ctrip.android.reactnative.CRNBaseFragment): the RN runtime and the
// JS bundles can't be had here, so it records and shows the CRN URL it was asked to load (argument "CRNURLKey" or
// setCRNURL) and its module name.
package ctrip.android.reactnative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.base.component.CtripBaseFragment;

public class CRNBaseFragment extends CtripBaseFragment {

    public static final String CRNURL_KEY = "CRNURLKey";

    /** Every CRN URL a page loaded, oldest first. */
    public static final List<String> openedUrls = new ArrayList<String>();

    public interface OnLoadRNErrorListener {
        void onErrorBrokeCallback(int errorCode, String errorMessage);
    }

    public interface OnReactViewDisplayListener {
        void reactViewDisplayed();
    }

    protected String crnUrl;
    protected OnLoadRNErrorListener loadRNErrorListener;
    protected OnReactViewDisplayListener reactViewDisplayListener;

    public void setCRNURL(String url) {
        crnUrl = url;
    }

    public String getCRNURL() {
        if (crnUrl == null && getArguments() != null) {
            crnUrl = getArguments().getString(CRNURL_KEY);
        }
        return crnUrl == null ? "" : crnUrl;
    }

    public void setLoadRNErrorListener(OnLoadRNErrorListener listener) {
        loadRNErrorListener = listener;
    }

    public void setReactViewDisplayListener(OnReactViewDisplayListener listener) {
        reactViewDisplayListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        CRNURL url = new CRNURL(getCRNURL());
        view.setText(url.getModuleName() + "\n" + url.urlStr);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        openedUrls.add(getCRNURL());
        if (reactViewDisplayListener != null) {
            reactViewDisplayListener.reactViewDisplayed();
        }
    }

    /** The RN page's back key: it has no page history of its own, so its Activity closes. */
    public void goBack() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

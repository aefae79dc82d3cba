package ctrip.android.flight.component.manager;

import android.support.v4.app.FragmentManager;
import android.view.View;

import org.json.JSONObject;

import ctrip.android.flight.view.common.inquirex.FlightInquireXEntryManager;
import ctrip.android.reactnative.CRNBaseFragment;

/**
 * The inquire page's X entry (an RN fragment in the page's bottom part), under the names the home page uses: attach
 * shows it in its container, a page action is logged as the entry's inquire trace, the RN side's height sizes it,
 * reset loads it again.
 */
public class XEntryManager extends FlightInquireXEntryManager {

    public XEntryManager(int containerId) {
        super(containerId);
    }

    public void setOnReactViewDisplayListener(CRNBaseFragment.OnReactViewDisplayListener listener) {
        reactViewDisplayListener = listener;
    }

    /** The trip info is what the entry's RN page reads from the page (it asks for it through the page's methods). */
    public void attachXEntryFragment(FragmentManager fragmentManager, View entryLayout, JSONObject tripInfo) {
        show(fragmentManager, entryLayout);
    }

    public void onPageAction(String action) {
        logInquireTrace(action);
    }

    public void setXProductHeight(Float heightInDP) {
        if (heightInDP != null) {
            updateHeight(heightInDP);
        }
    }

    public void resetXEntryFragment(FragmentManager fragmentManager) {
        updateEntryVisibility(fragmentManager);
    }
}

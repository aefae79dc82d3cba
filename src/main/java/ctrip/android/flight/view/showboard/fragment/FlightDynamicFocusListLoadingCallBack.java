/*
 * Reacts to the first load of the followed-flights list. Success switches between an empty-state
 * layout and the list, stamps the update time and renders the flights. Failure and cancel only
 * reveal the content area, except that failure can also open a no-network dialog. It reads and
 * writes views and the search cache held by the fragment.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.showboard.FlightDynamicMainActivity;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;

class FlightDynamicFocusListLoadingCallBack implements CtripLoadingCallBackListener {
    final FlightDynamicFocusListFragment fragment;

    FlightDynamicFocusListLoadingCallBack(FlightDynamicFocusListFragment fragment) {
        this.fragment = fragment;
    }

    public void businessSuccess(String sender, ResponseModel result, boolean fromCache) {
        // The content area is made visible on every outcome, including failure and cancel.
        this.fragment.focusContentLayout.setVisibility(View.VISIBLE);
        // An empty followed-flight list shows the no-follow layout, hides the refresh button and
        // skips rendering.
        if (this.fragment.searchCacheBean.attentionFlightList.size() == 0) {
            this.fragment.focusPullScrollView.setVisibility(View.GONE);
            this.fragment.noFocusLayout.setVisibility(View.VISIBLE);
            this.fragment.refreshButton.setVisibility(View.GONE);
            return;
        }
        this.fragment.refreshButton.setVisibility(View.VISIBLE);
        this.fragment.focusPullScrollView.setVisibility(View.VISIBLE);
        this.fragment.noFocusLayout.setVisibility(View.GONE);
        // The pull view's last-update time is set to now before the list is drawn.
        this.fragment.focusPullScrollView.setLastUpdateTime(DateUtil.getCurrentCalendar());
        this.fragment.renderFlightList();
    }

    public void businessFail(String sender, ResponseModel result, boolean fromcache) {
        this.fragment.focusContentLayout.setVisibility(View.VISIBLE);
        // The no-network dialog appears only when the fragment is attached to the flight dynamic
        // page (the inquire activity of this version never shows it) and the error code is 90001.
        // Every other failure shows nothing here.
        if (this.fragment.getActivity() != null
                && this.fragment.getActivity() instanceof FlightDynamicMainActivity
                && result != null && result.getErrorCode() == 90001) {
            // The dialog is of the EXCUTE type, tagged with this string, and both builder flags
            // below are turned off.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            builder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), builder.creat(), this.fragment, null);
        }
    }

    public void businessCancel(String sender, ResponseModel result) {
        // Cancelling still reveals the content so the page is not left blank.
        this.fragment.focusContentLayout.setVisibility(View.VISIBLE);
    }
}

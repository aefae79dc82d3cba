/*
 * Handles the result of a pull-to-refresh on the followed-flights list. It shares the loading
 * callback's success handling, but also ends the pull gesture and reports failures in dialogs.
 * Unlike the loading callback, it applies no check on which activity hosts the fragment. On
 * success it marks the refresh as done, and after failure it ends it as not done.
 */
package ctrip.android.flight.view.showboard.fragment;

import android.view.View;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;

class FlightDynamicFocusListRefreshCallback extends CtripServerInterfaceNormal {
    final FlightDynamicFocusListFragment fragment;

    FlightDynamicFocusListRefreshCallback(FlightDynamicFocusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String sender, ResponseModel result, boolean fromCache) {
        this.fragment.focusContentLayout.setVisibility(View.VISIBLE);
        // With no followed flights, the list, refresh button and no-follow layout switch just as
        // in the first load, and the method returns early.
        if (this.fragment.searchCacheBean.attentionFlightList.size() == 0) {
            this.fragment.focusPullScrollView.setVisibility(View.GONE);
            this.fragment.noFocusLayout.setVisibility(View.VISIBLE);
            this.fragment.refreshButton.setVisibility(View.GONE);
            return;
        }
        this.fragment.refreshButton.setVisibility(View.VISIBLE);
        this.fragment.focusPullScrollView.setVisibility(View.VISIBLE);
        this.fragment.noFocusLayout.setVisibility(View.GONE);
        // Ends the pull animation as successful before the time stamp and redraw.
        this.fragment.focusPullScrollView.finishRefresh(true);
        this.fragment.focusPullScrollView.setLastUpdateTime(DateUtil.getCurrentCalendar());
        this.fragment.renderFlightList();
    }

    @Override
    public void bussinessFail(String sender, ResponseModel result, boolean fromcache) {
        this.fragment.focusContentLayout.setVisibility(View.VISIBLE);
        // Three cases: a null result shows no dialog, code 90001 shows the no-network dialog, and
        // any other code shows a SINGLE-type dialog.
        if (result == null || result.getErrorCode() != 90001) {
            if (result != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                // The dialog text is the server's error info from the result.
                builder.setBackable(false).setSpaceable(false).setDialogContext(result.getErrorInfo());
                CtripDialogManager.showDialogFragment(this.fragment.getFragmentManager(), builder.creat(), this.fragment, null);
            }
        } else {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetworkDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            noNetworkDialogBuilder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.fragment.getFragmentManager(), noNetworkDialogBuilder.creat(), this.fragment, null);
        }
        // Runs after every failure branch, including a null result, so the pull gesture always
        // ends.
        this.fragment.focusPullScrollView.finishRefresh(false);
    }
}

/*
 * Rebuilds a vertical list of tip lines on each refresh: the identify text first, then the order
 * view model's new-user tip and comfort tip. Each line is added only if its text is non-empty, and
 * the layout hides when no line was added. setParentFrgmt supplies the detail bean, and
 * setOrderIdentifyText stores its text and redraws. A refresh before onCreateView does nothing,
 * and onCreateView draws once itself.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.base.component.CtripServiceFragment;
import ctrip.foundation.util.StringUtil;

/**
 * Tip area of the inland fill-in page: the order's new-user and comfort tips, and on the
 * airline-train page the ticket's identify text (the segment's remark). refresh() redraws it from
 * the detail bean once the order page has loaded.
 */
public class FlightOrderTipFragment extends CtripServiceFragment {

    private FlightOrderFragment parentFrgmt;
    private FlightDetailBaseCacheBean detailBean;
    private LinearLayout tipLayout;
    /**
     * Starts empty, so refresh adds no identify line until one is set.
     */
    private String orderIdentifyText = "";

    public void setParentFrgmt(FlightOrderFragment parentFrgmt, FlightDetailBaseCacheBean detailBean) {
        this.parentFrgmt = parentFrgmt;
        this.detailBean = detailBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tipLayout = new LinearLayout(getActivity());
        tipLayout.setOrientation(LinearLayout.VERTICAL);
        refresh();
        return tipLayout;
    }

    public void setOrderIdentifyText(String orderIdentifyText) {
        this.orderIdentifyText = orderIdentifyText;
        refresh();
    }

    public void refresh() {
        // Calls made before onCreateView are dropped; onCreateView's own refresh later draws the
        // stored text.
        if (tipLayout == null) {
            return;
        }
        // Clearing first keeps repeated refreshes from stacking duplicate lines.
        tipLayout.removeAllViews();
        addTip(orderIdentifyText);
        FlightOrderViewModel orderViewModel = detailBean == null ? null : detailBean.flightOrderViewModel;
        if (orderViewModel != null) {
            addTip(orderViewModel.newUserTip);
            addTip(orderViewModel.comfortTip);
        }
        // Example: with an empty identify text, a new-user tip and no comfort tip there is one
        // child, so the layout shows; with all three empty there are none, so it is gone.
        tipLayout.setVisibility(tipLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addTip(String tip) {
        // Null and empty tips are both skipped, so no blank lines appear.
        if (StringUtil.emptyOrNull(tip)) {
            return;
        }
        TextView textView = new TextView(getActivity());
        textView.setText(tip);
        tipLayout.addView(textView);
    }
}

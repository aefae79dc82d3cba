/*
 * Shows a vertical list of ad flow rows. onCreateView inflates the layout and caches the row
 * container and the footer. Each call to addFlightADFlowItemViewModel then appends one
 * FlightADFlowItemView per model. hitBottom switches the footer to a loading message, and
 * finishDownload switches it to a no-more message. Rows can only be added after onCreateView has
 * run, because itemContainer and footerText are first set there.
 */
package ctrip.android.flight.view.common.advertisement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightADFlowItemViewModel;
import ctrip.base.ui.fragment.CtripServiceFragment;

import java.util.ArrayList;

public class FlightADFlowFragment extends CtripServiceFragment {

    private LinearLayout itemContainer;
    /**
     * Holds every model passed in so far, in call order. The row views are built from the method
     * argument, not from this list.
     */
    private ArrayList<FlightADFlowItemViewModel> itemViewModels = new ArrayList<>();
    private TextView footerText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_flight_ad_flow, null);
        itemContainer = (LinearLayout) view.findViewById(R.id.fragment_flight_flow_item_container);
        footerText = (TextView) view.findViewById(R.id.fragment_flight_flow_footer);
        return view;
    }

    public void addFlightADFlowItemViewModel(ArrayList<FlightADFlowItemViewModel> itemViewModels) {
        this.itemViewModels.addAll(itemViewModels);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (FlightADFlowItemViewModel model : itemViewModels) {
            // Stops building rows once the fragment has no activity, because a row view needs an
            // activity context. Models already appended to the list stay stored.
            if (getActivity() == null) {
                break;
            }
            FlightADFlowItemView itemView = new FlightADFlowItemView(getActivity());
            itemView.setFlightADFlowItemViewModel(model);
            itemContainer.addView(itemView, layoutParams);
        }
    }

    public void hitBottom() {
        footerText.setText("加载中...");
        footerText.setVisibility(View.VISIBLE);
    }

    public void finishDownload() {
        footerText.setText("没有更多了");
        footerText.setVisibility(View.VISIBLE);
    }
}

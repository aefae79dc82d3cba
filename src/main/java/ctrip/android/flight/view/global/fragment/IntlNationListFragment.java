/*
 * Nationality picker that adds a no-results message and search filtering to NationalityView.
 * onCreateView builds the base view, adds a hidden centred message to it and attaches an
 * IntlNationSearchWatcher to the input. The watcher swaps the nation list and toggles the message
 * against the list. doMethod forwards the selected nation to the listener when one is set.
 */
package ctrip.android.flight.view.global.fragment;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.base.logical.component.commonview.nation.NationalityView;
import ctrip.business.util.DeviceInfoUtil;

public class IntlNationListFragment extends NationalityView {
    private ViewGroup container;
    /**
     * Package-visible so IntlNationSearchWatcher can toggle it; null until onCreateView runs.
     */
    TextView emptyView;
    /**
     * Built with the fragment and holding a back reference to it; registered on actv in
     * onCreateView.
     */
    private TextWatcher watcher = new IntlNationSearchWatcher(this);

    public IntlNationListFragment(String tag, int type) {
        super(tag, type);
    }

    protected void doMethod() {
        // With no listener set, the selection is dropped.
        if (this.nationSelectListener != null) {
            this.nationSelectListener.OnNationSelected(this.selectNationModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view must be a ViewGroup for this cast and for the addView call below.
        ViewGroup inflate = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflate;
        this.emptyView = new TextView(getActivity());
        this.emptyView.setGravity(Gravity.CENTER);
        this.emptyView.setText(getResources().getString(R.string.flight_passenger_nationality_search_no_result));
        this.emptyView.setTextAppearance(getActivity(), 2131166003);
        // The message is full width, 50 dp tall and offset 95 dp from the top, converted to pixels
        // for the screen density.
        RelativeLayout.LayoutParams linearLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(50.0f));
        linearLayoutParam.setMargins(0, DeviceInfoUtil.getPixelFromDip(95.0f), 0, 0);
        this.container.addView(this.emptyView, linearLayoutParam);
        // Hidden until a search finds nothing.
        this.emptyView.setVisibility(View.GONE);
        // The watcher is attached last, after emptyView exists, because it reads emptyView on any
        // non-empty input.
        this.actv.addTextChangedListener(this.watcher);
        return inflate;
    }
}

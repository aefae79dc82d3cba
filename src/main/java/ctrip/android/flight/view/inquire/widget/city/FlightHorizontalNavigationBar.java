/*
 * Draws a horizontally scrolling row of continent tabs from a list of destinations and reports the
 * tapped continent's id to one listener. setDestinations inflates one item per destination that is
 * not listed as having no data, and tags each item with its index into the list. From then on the
 * tags, not the child positions, drive styling, click binding and scrolling, so a skipped
 * continent leaves a gap between child index and destination index. selectedIndex is shared state:
 * styling compares each tag with it, and a tap moves it, restyles every child and scrolls the
 * chosen tab into view.
 */
package ctrip.android.flight.view.inquire.widget.city;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.model.city.DestinationModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;

class FlightHorizontalNavigationBar extends HorizontalScrollView {

    private LinearLayout containerLayout;

    /**
     * Index into destinations of the highlighted tab. It starts at 0 and is not reset when
     * destinations are set again.
     */
    private int selectedIndex = 0;

    private ArrayList<DestinationModel> destinations;

    private SelectListener selectListener;

    public FlightHorizontalNavigationBar(Context context) {
        super(context);
        initContainer();
    }

    public FlightHorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * The first call inflates the tabs. Later calls, when children already exist, only restyle and
     * rebind those children from their tags against the new list, so no tab is added or removed
     * and continentIdsNoData is not consulted. A null list leaves everything unchanged.
     */
    public void setDestinations(ArrayList<DestinationModel> destinations, ArrayList<String> continentIdsNoData) {
        this.destinations = destinations;
        if (this.destinations != null) {
            if (containerLayout != null && containerLayout.getChildCount() > 0) {
                for (int i = 0; i < containerLayout.getChildCount(); i++) {
                    View view = containerLayout.getChildAt(i);
                    int position = destinationIndexOf(view, i);
                    updateItemStyle(view, position, selectedIndex);
                    bindClick(view, position);
                }
            } else {
                // For example, with five destinations and the third listed in continentIdsNoData,
                // the children get tags 0, 1, 3 and 4, so the fourth child stands for destination
                // 3.
                for (int i = 0; i < this.destinations.size(); i++) {
                    // continents without data get no tab
                    if (continentIdsNoData == null || !continentIdsNoData.contains(this.destinations.get(i).continentId)) {
                        View view = View.inflate(getContext(), R.layout.flight_center_city_horizontal_nav_item_normal, null);
                        view.setTag(i);
                        updateItemStyle(view, i, selectedIndex);
                        bindClick(view, i);
                        containerLayout.addView(view);
                    }
                }
            }
            // Resets the scroll position to the start, while selectedIndex keeps its value.
            scrollTo(0, 0);
        }
    }

    /**
     * Returns the destination index stored in the view's tag, or the given child index when the
     * tag is not an Integer.
     */
    private int destinationIndexOf(View view, int fallback) {
        Object tag = view.getTag();
        return tag instanceof Integer ? (Integer) tag : fallback;
    }

    /**
     * A HorizontalScrollView takes a single direct child, so all tabs go into this one horizontal
     * LinearLayout, which is added as that child.
     */
    private void initContainer() {
        containerLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerLayout.setLayoutParams(params);
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLayout.removeAllViews();
        setHorizontalScrollBarEnabled(false);
        addView(containerLayout);
    }

    /**
     * Returns early for a position past the end of the list, such as a reused child whose tag
     * exceeds a shorter new list. The selected tab gets the highlight text color and a visible
     * underline, and the other tabs get the plain color with no underline.
     */
    private void updateItemStyle(View view, int position, int selectedPosition) {
        if (position >= destinations.size()) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv);
        textView.setText(destinations.get(position).continentName);
        textView.setTextColor(position == selectedPosition ? Color.parseColor("#FF08A9E5") : Color.parseColor("#FF3C4D5D"));
        View line = view.findViewById(R.id.line);
        line.setVisibility(position == selectedPosition ? VISIBLE : GONE);
        // Only the item for destination 0 gets 10dp side margins on its text and underline and
        // shows the extra icon text view.
        if (position == 0) {
            ViewGroup.LayoutParams itemParams = textView.getLayoutParams();
            if (itemParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) itemParams).setMargins(DeviceUtil.getPixelFromDip(10), DeviceUtil.getPixelFromDip(2), DeviceUtil.getPixelFromDip(10), DeviceUtil.getPixelFromDip(2));
            }
            TextView ticon = (TextView) view.findViewById(R.id.i_tv);
            ticon.setVisibility(VISIBLE);
            itemParams = line.getLayoutParams();
            if (itemParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) itemParams).setMargins(DeviceUtil.getPixelFromDip(10), DeviceUtil.getPixelFromDip(2), DeviceUtil.getPixelFromDip(10), 0);
            }
        }
    }

    /**
     * position is fixed at bind time, while destinations and selectListener are read when the
     * click happens.
     */
    private void bindClick(View view, final int position) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the current tab still notifies the listener and is logged, because only
                // selectTab ignores repeats.
                if (destinations != null) {
                    selectTab(position);
                    if (selectListener != null && position < destinations.size()) {
                        selectListener.select(destinations.get(position).continentId);
                    }
                    trackTabClick();
                }
            }
        });
    }

    private void trackTabClick() {
        JSONObject properties = new JSONObject();
        properties.put("TriggerType", "Action");
        CtripActionLogUtil.logTrace("o_cty_tab", properties);
    }

    private void selectTab(int num) {
        int childnum = containerLayout.getChildCount();
        // Out-of-range indexes and the current tab are ignored, so nothing is restyled or
        // scrolled. With 5 destinations, num 5 does nothing.
        if (num < destinations.size() && num != selectedIndex) {
            this.selectedIndex = num;
            for (int i = 0; i < childnum; i++) {
                View child = containerLayout.getChildAt(i);
                updateItemStyle(child, destinationIndexOf(child, i), selectedIndex);
            }
            // Destination 0 is the first child, so scrolling to x 0 shows it. Any other tab is
            // found by its tag and smooth-scrolled so its left edge sits at the start; for
            // example, picking destination 3 when the tags are 0, 1, 3 and 4 scrolls to the fourth
            // child.
            if (selectedIndex == 0) {
                scrollTo(0, 0);
            } else {
                for (int i = 0; i < childnum; i++) {
                    View child = containerLayout.getChildAt(i);
                    if (destinationIndexOf(child, i) == num) {
                        smoothScrollTo(child.getLeft(), 0);
                    }
                }
            }
        }
    }

    interface SelectListener {
        void select(String continentId);
    }
}

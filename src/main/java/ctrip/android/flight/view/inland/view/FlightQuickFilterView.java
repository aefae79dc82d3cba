/*
 * Horizontal strip of quick-filter tags whose child views come from a FlightQuickFilterAdapter.
 * setAdapter registers this view as the adapter's observer and builds the tags.
 * setQuickFilterTagList swaps in a new list and asks the adapter to notify, which returns through
 * onChanged and rebuilds every child view. Tapping a tag flips its selected state and records it
 * in tagList. The tap also logs an action event and hands the whole list to the listener.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.inland.model.FlightQuickFilterTagViewModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 国内列表快速筛选标签栏
 */
public class FlightQuickFilterView extends LinearLayout implements FlightQuickFilterAdapter.FlightQuickFilterObserver {
    private OnTagClickListener tagClickListener;
    private FlightQuickFilterAdapter adapter;
    /**
     * Starts empty. setQuickFilterTagList stores the caller's list by reference, so selection
     * changes made here are visible to whoever passed it in.
     */
    private ArrayList<FlightQuickFilterTagViewModel> tagList = new ArrayList<>();

    public FlightQuickFilterView(Context context) {
        this(context, null);
    }

    public FlightQuickFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightQuickFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Outer padding is 5.51dp left and right and 8.4dp top and bottom; each tag adds its own
        // 5.51dp side margins.
        setPadding(DeviceUtil.getPixelFromDip(5.51f), DeviceUtil.getPixelFromDip(8.4f), DeviceUtil.getPixelFromDip(5.51f), DeviceUtil.getPixelFromDip(8.4f));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * adapter must be non-null, since it is registered and read straight away.
     */
    public void setAdapter(FlightQuickFilterAdapter adapter) {
        this.adapter = adapter;
        adapter.registerObserver(this);
        rebuildTagViews();
    }

    /**
     * With no adapter set yet, the new list is only stored and no views are rebuilt. A null list
     * is accepted and replaced by an empty one on the next tap.
     */
    public void setQuickFilterTagList(ArrayList<FlightQuickFilterTagViewModel> tagList) {
        this.tagList = tagList;
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    private void rebuildTagViews() {
        // Clearing first stops repeated rebuilds from stacking duplicate tag views.
        removeAllViews();
        if (adapter != null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                // The click handler needs each returned view's tag to be a
                // FlightQuickFilterTagViewModel; the cast below depends on it.
                final View tagView = adapter.getView(this, i, adapter.getItem(i));
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // v is the same view as tagView, so the state read from v is the one
                        // flipped on tagView.
                        boolean isSelected = v.isSelected();
                        tagView.setSelected(!isSelected);
                        FlightQuickFilterTagViewModel tag = (FlightQuickFilterTagViewModel) tagView.getTag();
                        updateSelectedState(tag, tagView.isSelected());
                        Map<String, Object> tagType = new HashMap<>();
                        tagType.put("tagName", tag.content);
                        tagType.put("tagCode", tag.filterCode);
                        // Logs the tapped tag's name and filter code under the quick-filter event
                        // key.
                        CtripActionLogUtil.logCode("c_transit_quickfilter", tagType);
                        if (tagClickListener != null) {
                            // The listener receives the full list after the selection update, not
                            // just the tapped tag.
                            tagClickListener.onTagClick(tagList);
                        }
                    }
                });
                addView(tagView);
            }
        }
    }

    /**
     * Every entry matching both type and filterCode is updated, so duplicate entries all change
     * together. A null tagList is replaced with an empty list and the tap records nothing.
     */
    private void updateSelectedState(FlightQuickFilterTagViewModel tag, boolean selected) {
        if (tag == null) {
            return;
        }
        FlightQuickFilterTagViewModel tagViewModel;
        if (tagList == null) {
            tagList = new ArrayList<>();
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            tagViewModel = tagList.get(i);
            if (tagViewModel.type == tag.type && tagViewModel.filterCode == tag.filterCode) {
                tagViewModel.isSelected = selected;
            }
        }
    }

    /**
     * Called back by the adapter after notifyDataChanged, so every data change rebuilds all tag
     * views.
     */
    @Override
    public void onChanged() {
        rebuildTagViews();
    }

    /**
     * Styled tag view. The selector background lets setSelected from a tap change its look. Its
     * LayoutParams resolve to LinearLayout params, so the 5.51dp side margins apply inside this
     * strip.
     */
    public static class FlightQuickFliterTagView extends TextView {

        public FlightQuickFliterTagView(Context context) {
            this(context, null);
        }

        public FlightQuickFliterTagView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FlightQuickFliterTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setTextAppearance(context, R.style.common_flight_light_text_color_999999_font_size_12);
            setBackgroundResource(R.drawable.flight_quick_filter_tag_bg_selector);
            setPadding(DeviceInfoUtil.getPixelFromDip(7.45F), DeviceInfoUtil.getPixelFromDip(3), DeviceInfoUtil.getPixelFromDip(7.45F), DeviceInfoUtil.getPixelFromDip(3));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(5.51F), 0, DeviceInfoUtil.getPixelFromDip(5.51F), 0);
            this.setLayoutParams(layoutParams);
        }

        /**
         * Null or empty content leaves the previous text shown.
         */
        public void setTagText(String content) {
            if (StringUtil.isEmpty(content)) {
                return;
            }
            setText(content);
        }
    }

    /**
     * Called after each tap, once the tapped tag's selection has been written into the list.
     */
    public interface OnTagClickListener {
        void onTagClick(ArrayList<FlightQuickFilterTagViewModel> tagList);
    }
}

/*
 * Stacks tagged TextViews vertically. Both add methods ignore empty text and any tag already
 * present among the views, so a repeated call with the same tag keeps the first text. An
 * expandable entry toggles between a two-line ellipsized view and the full text when tapped.
 * addInfoItem passes its arguments straight to addExpandableInfo.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 航段详情下方的提示信息区（特殊提示、学生票、PU 舱位说明），每条以 tag 区分，同一 tag 只加一次
 */
public class FlightIntlDetailInfoLayout extends LinearLayout {

    /** 可展开的提示收起时显示的行数 */
    private static final int COLLAPSED_LINES = 2;

    public FlightIntlDetailInfoLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FlightIntlDetailInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 加一条完整显示的提示
     */
    public void addInfo(String info, String tag) {
        // findViewWithTag looks through this layout and its children, so a second entry with the
        // same tag is dropped.
        if (TextUtils.isEmpty(info) || findViewWithTag(tag) != null) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setTag(tag);
        textView.setText(info);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 加一条提示；expandable 为 true 时点击在收起（两行）与展开之间切换，expanded 为开始时是否展开
     */
    public void addExpandableInfo(boolean expandable, boolean expanded, String info, String tag) {
        if (TextUtils.isEmpty(info) || findViewWithTag(tag) != null) {
            return;
        }
        final TextView textView = new TextView(getContext());
        textView.setTag(tag);
        textView.setText(info);
        // A non-expandable entry gets no line limit and no click handler, so it shows in full like
        // addInfo.
        if (expandable) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Integer.MAX_VALUE removes the line limit.
            textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current limit decides the direction: 2 means collapsed, so the tap
                    // expands; anything else collapses back to 2.
                    boolean collapsed = textView.getMaxLines() == COLLAPSED_LINES;
                    textView.setMaxLines(collapsed ? Integer.MAX_VALUE : COLLAPSED_LINES);
                }
            });
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addInfoItem(boolean expandable, boolean expanded, String info, String tag) {
        addExpandableInfo(expandable, expanded, info, tag);
    }
}

/*
 * Builds all of its children in code: title, subtitle, a vertical container for the deadline rows,
 * and a row of cancel and start buttons. setViewModel fills in the texts and builds one row per
 * deadline item. A tap on a row rewrites isSelect across all items and then rebuilds every row
 * from those flags. The two buttons only forward to the listener set through setRobTicketListener,
 * and are ignored while none is set.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.viewmodel.inland.model.FlightRobTicketItemViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightRobTicketViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 抢票截止时间选择层：标题、副标题、截止时间列表（单选，带成功率）、开始抢票/取消。
 * A tap on a deadline marks it isSelect (and clears the others) on the view model itself, so the
 * order request reads the chosen deadline from the policy's rob ticket settings.
 */
public class FlightRobTicketsTimeLayout extends LinearLayout {

    /**
     * The layout never dismisses itself; whoever implements these callbacks decides what each
     * button does.
     */
    public interface RobTicketListener {
        void onStartRob();

        void onCancel();
    }

    private TextView titleText;
    private TextView subTitleText;
    private LinearLayout itemsLayout;
    private FlightRobTicketViewModel viewModel;
    private RobTicketListener robTicketListener;

    public FlightRobTicketsTimeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        subTitleText = new TextView(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        LinearLayout buttonLayout = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        Button startButton = new Button(context);
        startButton.setText("开始抢票");
        // Width 0 with weight 1 on both buttons splits the row into two equal halves.
        buttonLayout.addView(cancelButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttonLayout.addView(startButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(subTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(buttonLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The listener is read at click time, so it may be set after the layout is built.
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (robTicketListener != null) {
                    robTicketListener.onCancel();
                }
            }
        });
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (robTicketListener != null) {
                    robTicketListener.onStartRob();
                }
            }
        });
    }

    /**
     * Needs a non-null view model with a non-null robItems list. The title and subtitle are read
     * only here, so later changes to them are not shown.
     */
    public void setViewModel(FlightRobTicketViewModel viewModel) {
        this.viewModel = viewModel;
        titleText.setText(viewModel.robTitle);
        subTitleText.setText(viewModel.robSubTitle);
        // An empty subtitle is removed from the layout so it leaves no blank gap.
        subTitleText.setVisibility(StringUtil.emptyOrNull(viewModel.robSubTitle) ? GONE : VISIBLE);
        refreshItems();
    }

    public void setRobTicketListener(RobTicketListener listener) {
        this.robTicketListener = listener;
    }

    /**
     * Rebuilds every row from scratch. Each row's selected state comes from item.isSelect, so a
     * selected-state drawable or text color shows the choice.
     */
    private void refreshItems() {
        itemsLayout.removeAllViews();
        for (final FlightRobTicketItemViewModel item : viewModel.robItems) {
            TextView itemView = new TextView(getContext());
            String text = item.displayDateTime;
            // The ratio is appended after two spaces only when present. For example, a date text D
            // and a ratio R give "D  成功率R".
            if (!StringUtil.emptyOrNull(item.successRatio)) {
                text += "  成功率" + item.successRatio;
            }
            itemView.setText(text);
            itemView.setSelected(item.isSelect);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice by object identity: the tapped item becomes true and every
                    // other item false, even items with equal fields.
                    for (FlightRobTicketItemViewModel other : viewModel.robItems) {
                        other.isSelect = other == item;
                    }
                    // The rows are rebuilt to show the new flags, which also replaces the view
                    // that was just tapped.
                    refreshItems();
                }
            });
            itemsLayout.addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

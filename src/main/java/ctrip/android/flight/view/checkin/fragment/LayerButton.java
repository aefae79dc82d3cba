/*
 * Holds one tab of a LayerGroup. LayerGroup compares buttonId with tapped ids and sets click
 * listeners and visibility on buttonView. setText changes only the label.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 值机选座页的上层/下层切换按钮：按钮 id、按钮容器和文字
 */
class LayerButton {

    final int buttonId;
    final ViewGroup buttonView;
    private final TextView textView;

    LayerButton(CheckInSeatSelectFragment fragment, int buttonId, ViewGroup buttonView, TextView textView) {
        this.buttonId = buttonId;
        this.buttonView = buttonView;
        this.textView = textView;
    }

    void setText(String text) {
        textView.setText(text);
    }
}

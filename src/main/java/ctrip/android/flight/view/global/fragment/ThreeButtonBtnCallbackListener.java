/*
 * Dispatches clicks from any view that shares this listener to one of three abstract handlers,
 * chosen by the view's id.
 */
package ctrip.android.flight.view.global.fragment;

import android.view.View;

import ctrip.android.flight.R;

/**
 * 三按钮提示框（flight_alert_three_btn_layout）的按钮回调：第一个按钮为左，第二个为中，其余为右
 */
public abstract class ThreeButtonBtnCallbackListener implements View.OnClickListener {

    public abstract void onButtonLeftClick(View v);

    public abstract void onButtonRightClick(View v);

    public abstract void onButtonMiddleClick(View v);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_one) {
            onButtonLeftClick(v);
        } else if (id == R.id.btn_two) {
            onButtonMiddleClick(v);
        } else {
            // Any other id, including a view outside that layout, reaches the right-hand handler.
            onButtonRightClick(v);
        }
    }
}

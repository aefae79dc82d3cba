/*
 * Places the popup so that its content's bottom-centre sits on a point given in the anchor view's
 * coordinates, and the argument-free show() reopens it at the last stored point. The content is
 * measured unconstrained before each placement because its size is needed before it is laid out in
 * the popup.
 */
package ctrip.android.flight.view.common.widget.seatselect;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 座位上方弹出的提示框：内容底边中点对准座位位置（x, y 为座位在视图中的位置）
 */
public class SeatTipPopup extends PopupWindow {

    private View anchor;
    private int anchorX;
    private int anchorY;

    public SeatTipPopup(Context context, View contentView, int animationStyle) {
        this(context, contentView, animationStyle, false);
    }

    /**
     * focusable 为 true 时弹框取得焦点，点击框外即关闭
     */
    public SeatTipPopup(Context context, View contentView, int animationStyle, boolean focusable) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        setAnimationStyle(animationStyle);
        // A background drawable lets touches outside dismiss the popup, and a fully transparent
        // colour leaves the content's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    /**
     * 在 anchor 视图内的 (x, y) 处弹出
     */
    public void show(View anchor, int x, int y) {
        this.anchor = anchor;
        this.anchorX = x;
        this.anchorY = y;
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Window position is the anchor's window origin plus the point, less half the content
        // width and its full height. For example, an anchor at (0, 200), a point of (100, 50) and
        // an 80×40 content give left 60 and top 210.
        int left = location[0] + x - content.getMeasuredWidth() / 2;
        int top = location[1] + y - content.getMeasuredHeight();
        if (isShowing()) {
            // An open popup is moved in place, and -1 keeps its current width and height.
            update(left, top, -1, -1);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, left, top);
        }
    }

    /**
     * 在上次的位置再次弹出（已关闭时）
     */
    public void show() {
        // Requires an earlier show and an anchor that is still attached to a window, shown by a
        // non-null window token.
        if (anchor != null && !isShowing() && anchor.getWindowToken() != null) {
            show(anchor, anchorX, anchorY);
        }
    }
}

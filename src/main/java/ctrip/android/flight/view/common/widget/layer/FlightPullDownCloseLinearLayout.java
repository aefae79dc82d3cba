/*
 * A LinearLayout that, when enabled, takes over downward drags once its scrollable child can no
 * longer scroll up. It reports the drag distance to a PullDownCloseAction while the finger moves
 * and again on release. Interception decides when to steal the gesture, and onTouchEvent then
 * turns each move and the release into callbacks. downY, recorded at press time during
 * interception, is the shared origin for every distance. The scrollable child is cleared on
 * release, so it must be set again before a later gesture for it to have any effect.
 */
package ctrip.android.flight.view.common.widget.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class FlightPullDownCloseLinearLayout extends LinearLayout {

    /////////////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                             //
    //                                 点击手势（监听滚动view）                                        //
    //                                                                                             //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 触摸滑动监听器，用于手势滑动处理
     */
    private PullDownCloseAction pullDownAction;

    /**
     * 下拉关闭开关，默认关闭
     */
    private boolean pullDownEnabled = false;

    /**
     * 按下的坐标点和滑动后的坐标点
     */
    private float downY = 0;
    /**
     * Latest raw Y. Distances are moveY minus downY in screen pixels, positive downward.
     */
    private float moveY = 0;

    /**
     * Child consulted by canPullDown; when it is null, a drag can always begin.
     */
    private View scrollableView;

    public FlightPullDownCloseLinearLayout(Context context) {
        super(context);
    }

    public FlightPullDownCloseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightPullDownCloseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlightPullDownCloseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPullDownCloseAction(PullDownCloseAction action) {
        this.pullDownAction = action;
    }

    /**
     * 设置是否开放下拉关闭功能
     */
    public void setPullDownControl(boolean enable) {
        this.pullDownEnabled = enable;
    }

    /**
     * 设置可以滑动的View
     */
    public void setScrollableView(View mScrollableView) {
        this.scrollableView = mScrollableView;
    }

    /**
     * 是否能下拉
     * scrollableView实现了FlightLayerInnerTouchableView时不开启下拉动作
     * scrollableView是AbsListView时，判断是否还能向上滚动，不能滚动才可下拉
     * 其他View则判断其scrollY是否等于0
     * 未设置scrollableView时可下拉
     */
    private boolean canPullDown() {
        boolean ret = true;
        if (scrollableView != null) {
            if (scrollableView instanceof FlightLayerInnerTouchableView) {
                ret = false;
            } else {
                if (scrollableView instanceof AbsListView) {
                    // canScrollList(-1) stays true while rows remain above the visible ones, so
                    // pull-down waits until the list is at its top.
                    ret = !((AbsListView) scrollableView).canScrollList(-1);
                } else {
                    // Other views count as being at the top only when scrollY is exactly 0.
                    if (scrollableView.getScrollY() != 0) {
                        ret = false;
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The default result is kept while pull-down is disabled, so the layout then behaves as a
        // plain LinearLayout.
        boolean ret = super.onInterceptTouchEvent(ev);
        if (!pullDownEnabled) {
            return ret;
        }
        switch (ev.getAction()) {
            // Raw screen coordinates keep distances independent of where this view sits or how it
            // moves.
            case MotionEvent.ACTION_DOWN: {
                //记住按下的坐标点
                downY = ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                moveY = ev.getRawY();
                // Steals the gesture after more than 2 px of downward movement while the child is
                // at its top. Example: a press at 500 and a move to 503 gives 3 px and intercepts.
                // A downY of 0 counts as no recorded press.
                if (downY > 0 && (moveY - downY) > 2 && canPullDown()) {
                    ret = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The child is forgotten on release, so the next gesture uses whatever child is
                // set afresh.
                scrollableView = null;
                break;
            }
        }
        return ret;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        if (!pullDownEnabled) {
            return ret;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //获取手指按住滑动的坐标点
                moveY = event.getRawY();
                // Every move reports the current distance, which is negative when the finger is
                // above the press point.
                if (pullDownAction != null) {
                    pullDownAction.pullDown(moveY - downY);
                }
                // Claiming move events keeps the rest of the gesture arriving here.
                ret = true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                moveY = event.getRawY();

                if (pullDownAction != null) {
                    // The release distance decides, in the action, between closing and springing
                    // back.
                    pullDownAction.actionUP(moveY - downY);
                    ret = true;
                }

                scrollableView = null;


                // Resetting downY to 0 blocks interception until the next press records a new
                // origin.
                downY = 0;
                moveY = 0;
                break;
            }
        }
        return ret;
    }

    /**
     * Distances are in screen pixels, positive downward, measured from the press point.
     */
    public interface PullDownCloseAction {
        /**
         * @param category 下拉距离
         */
        void pullDown(float category);

        /**
         * @param category 下拉距离
         */
        void actionUP(float category);
    }

}

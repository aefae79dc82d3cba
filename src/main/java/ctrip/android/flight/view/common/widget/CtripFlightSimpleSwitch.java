/*
 * A CompoundButton that can be toggled by a horizontal swipe as well as by a tap. Its touch
 * listener passes every event to a GestureDetector, whose onScroll sets the checked state from the
 * swipe direction and marks the gesture as dragged. When a dragged gesture ends, the listener
 * swallows the release so the normal tap toggle cannot undo the swipe. setDisable turns off
 * swiping only.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

public class CtripFlightSimpleSwitch extends CompoundButton {
    private GestureDetector gestureDetector;

    private boolean isDisabled;
    private String disableText;

    private OnTouchListener touchListener;

    private boolean dragged;

    public CtripFlightSimpleSwitch(Context context) {
        this(context, null);
    }

    public CtripFlightSimpleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(this.isChecked());
        setEnabled(true);
        setClickable(true);
        setFocusable(true);
        Drawable imageDrawable = getResources().getDrawable(R.drawable.flight_minprice_remind_icon);
        if (imageDrawable != null) {
            // setCompoundDrawables uses the bounds exactly as given, so they are set first: the
            // width comes from fl_margin_16 and the height from a second dimension resource.
            imageDrawable.setBounds(0, 0, (int) getContext().getResources().getDimension(R.dimen.fl_margin_16), (int) getContext().getResources().getDimension(1510473739));//设置图片大小
            setCompoundDrawables(imageDrawable, null, null, null);// 其中的一个可以设置成null
        }

        gestureDetector = new GestureDetector(context, new GestureListener());
        touchListener = new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Cleared at the start of each gesture so a previous swipe doesn't affect the
                    // next tap.
                    dragged = false;
                }
                boolean handled = gestureDetector.onTouchEvent(event);
                // After a swipe has changed the state, the ACTION_UP is consumed and a copy is
                // sent to onTouchEvent as ACTION_CANCEL. This clears the pressed state without
                // CompoundButton's click toggle, which would otherwise flip the state straight
                // back.
                if (dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return handled;
            }
        };

        setOnTouchListener(touchListener);
    }

    @SuppressLint("NewApi")
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    public void setDisable(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setDisableText(String disableText) {
        this.disableText = disableText;
    }


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // isDisabled blocks only swipes; a tap still toggles through CompoundButton.
            if (isDisabled) {
                return false;
            }
            // Distance is measured in pixels from the down event e1 to the current event e2 and
            // must be more than 8 either way. For example, a press at x=100 moved to x=90 gives
            // 10, so the switch turns off. A move within 8 changes nothing and leaves dragged as
            // it was.
            if (e1.getX() - e2.getX() > 8) {//如果向左滑动，则关闭
                dragged = true;
                setChecked(false);
                return true;
            } else if (e2.getX() - e1.getX() > 8) {//如果向右滑动，则打开
                dragged = true;
                setChecked(true);
                return true;
            }

            return false;
        }
    }


}

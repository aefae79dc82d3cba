// Stand-in for the host app's ctrip.base.logical.component.widget.FlightCtripCityChangeView: departure and arrival
// city texts with a swap button between them; the swap plays an animation whose listener does the swap.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlightCtripCityChangeView extends LinearLayout {

    protected TextView mDepartText;
    protected TextView mArriveText;
    protected ImageView mSwitchButton;
    private boolean clickSwitch = true;
    private Animation.AnimationListener animationEndListener;

    public FlightCtripCityChangeView(Context context) {
        this(context, null);
    }

    public FlightCtripCityChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mDepartText = new TextView(context);
        mArriveText = new TextView(context);
        mArriveText.setGravity(Gravity.RIGHT);
        mSwitchButton = new ImageView(context);
        mSwitchButton.setImageResource(android.R.drawable.ic_menu_rotate);
        mSwitchButton.setContentDescription("switch");
        addView(mDepartText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mSwitchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mArriveText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setDepartText(CharSequence text) {
        mDepartText.setText(text);
    }

    public void setArriveText(CharSequence text) {
        mArriveText.setText(text);
    }

    public void setDepartListener(OnClickListener listener) {
        mDepartText.setOnClickListener(listener);
    }

    public void setArriverListener(OnClickListener listener) {
        mArriveText.setOnClickListener(listener);
    }

    public void setAnimationEndListener(Animation.AnimationListener listener) {
        animationEndListener = listener;
    }

    /** Whether the swap button reacts to taps. */
    public void setCLickSwitch(boolean enable) {
        clickSwitch = enable;
    }

    /** Binds the swap button: a tap plays the swap animation with the listener set before. */
    public void buildListener() {
        mSwitchButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!clickSwitch) {
                    return;
                }
                RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(300);
                animation.setAnimationListener(animationEndListener);
                mSwitchButton.startAnimation(animation);
            }
        });
    }

    /** Puts the animated views back in place after a swap. */
    public void refreshAnimView() {
        mSwitchButton.clearAnimation();
        mDepartText.clearAnimation();
        mArriveText.clearAnimation();
    }
}

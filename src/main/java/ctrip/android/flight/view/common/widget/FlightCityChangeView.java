/*
 * Shows a departure and an arrival city with a switch button between them, and animates a swap
 * when the switch is tapped. On a valid tap, the city names are copied into two overlay text views
 * and the real texts and hints are blanked. The overlays then slide toward each other's side for
 * 500 ms while the circle button turns half a turn. The names are not written back here, so the
 * caller's animation listener, attached to the arrival slide, must set the new texts. The city
 * click listeners take effect only when buildListener runs after they are set.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.anim.OnAnimationEndListener;
import ctrip.android.flight.R;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

public class FlightCityChangeView extends LinearLayout {

    private TextView departText, arriveText;
    private View switchView;
    private TextView departAnimView, arriveAnimView;
    private View insideButton;
    private View circleButton;
    private boolean animating = false;
    private Animation.AnimationListener animationEndListener;
    private OnAnimationEndListener onAnimationEndListenerField;

    private OnClickListener departListener;
    private OnClickListener arriveListener;
    /**
     * A no-op listener set on both city texts during initView, until buildListener replaces it
     * with the caller's listeners.
     */
    private OnClickListener emptyListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public FlightCityChangeView(Context context) {
        super(context);
        initView(setView());
    }

    public FlightCityChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(setView());
    }

    /**
     * Called from the constructors. A layout returned by a subclass must contain every id looked
     * up in initView, or the casts and listener calls there fail on null.
     */
    protected int setView() {
        return 1510146072;
    }

    public void setButtonInsideBackground(Drawable drawable) {
        if (drawable != null && insideButton != null) {
            insideButton.setBackgroundDrawable(drawable);
        }
    }

    public void setButtonCircleBackground(Drawable drawable) {
        if (drawable != null && circleButton != null) {
            circleButton.setBackgroundDrawable(drawable);
        }
    }

    public void initView(int resId) {
        // Inflates with this view as the attached root, so the layout's views become direct
        // content of this LinearLayout.
        View view = inflate(getContext(), resId, this);

        departText = (TextView) view.findViewById(R.id.dep_city_text);
        departAnimView = (TextView) view.findViewById(R.id.dep_city_animationview);
        departText.setOnClickListener(emptyListener);
        arriveText = (TextView) view.findViewById(R.id.arrive_city_text);
        arriveText.setOnClickListener(emptyListener);
        arriveAnimView = (TextView) view.findViewById(R.id.arrive_city_animationview);
        switchView = view.findViewById(R.id.flight_change_button);
        insideButton = view.findViewById(R.id.change_button_inside);
        // The circle is searched inside the switch view, so in the layout it must be a descendant
        // of the switch button.
        circleButton = switchView.findViewById(R.id.change_button_circle);

        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_change_city");
                // A tap does nothing when either city text is empty, so a swap never starts with a
                // blank side.
                if (CheckDoubleClick.isFastDoubleClick() || StringUtil.emptyOrNull(departText.getText().toString()) ||
                        StringUtil.emptyOrNull(arriveText.getText().toString())) {
                    return;
                }
                doAnimation();
            }
        });

        // At construction both caller listeners are still null, so callers must set them and call
        // buildListener again before taps on the city texts reach them.
        buildListener();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    protected void doAnimation() {
        departAnimView.clearAnimation();
        arriveAnimView.clearAnimation();

        departAnimView.setText(departText.getText());
        arriveAnimView.setText(arriveText.getText());

        // Estimates text width as character count times text size in pixels, treating each
        // character as a square; for example, 3 characters at 42 px give 126.
        int departWidth = (int) (departText.getText().length() * departText.getTextSize());
        int arriveWidth = (int) (arriveText.getText().length() * arriveText.getTextSize());

        // Rightward distance for the departure overlay. With departText left 40, arriveText right
        // 680, departWidth 126 and right padding 10, it is 680 - (126 + 20) - 40 = 494.
        int dep2arriveWidth =
                arriveText.getRight() - (departWidth + arriveText.getPaddingRight() * 2) - departText.getLeft();
        // Leftward, so normally negative. With departText left 40, arriveText right 680,
        // arriveWidth 84 and left padding 10, it is 40 - (680 - 84 - 20) = -536.
        int arrive2depWidth =
                departText.getLeft() - (arriveText.getRight() - arriveWidth - departText.getPaddingLeft() * 2);
        // Texts and hints are blanked so only the moving overlays show during the slide;
        // setDepartText and setArriveText restore the hints.
        departText.setText("");
        arriveText.setText("");
        departText.setHint("");
        arriveText.setHint("");
        TranslateAnimation inAnimation = new TranslateAnimation(0, dep2arriveWidth, 0, 0);
        inAnimation.setDuration(500);
        TranslateAnimation outAnimation = new TranslateAnimation(0, arrive2depWidth, 0, 0);
        outAnimation.setDuration(500);

        // Only the arrival slide reports to the caller's listener; both slides share the 500 ms
        // duration, so its end marks the end of the swap.
        outAnimation.setAnimationListener(animationEndListener);

        departAnimView.startAnimation(inAnimation);
        arriveAnimView.startAnimation(outAnimation);
        // While the flag is true, onLayout skips laying out the children, so they are not
        // repositioned mid-animation. It is cleared once the 500 ms slide is over, and the
        // children are laid out again.
        animating = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animating = false;
                requestLayout();
            }
        }, 500);

        // The pivot is the circle's centre in its own coordinates; before the first layout, width
        // and height are 0 and the pivot falls at its corner.
        RotateAnimation ra = new RotateAnimation(0, 180, circleButton.getWidth() / 2, circleButton.getHeight() / 2);
        ra.setDuration(500);
        circleButton.startAnimation(ra);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While the flag is set, children keep the positions from the last layout pass.
        if (!animating) {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Clears the overlay texts so nothing remains visible where the slides ended.
     */
    public void refreshAnimView() {
        departAnimView.setText("");
        arriveAnimView.setText("");
    }

    public void buildListener() {
        departText.setOnClickListener(departListener);
        arriveText.setOnClickListener(arriveListener);
    }

    public OnClickListener getDepartListener() {
        return departListener;
    }

    public void setDepartListener(OnClickListener departListener) {
        this.departListener = departListener;
    }

    public OnClickListener getArriverListener() {
        return arriveListener;
    }

    public void setArriverListener(OnClickListener arriverListener) {
        this.arriveListener = arriverListener;
    }

    public void setCLickSwitch(boolean clickable) {
        if (switchView != null) {
            switchView.setClickable(clickable);
        }
    }

    /**
     * The hint shows whenever the text is empty, including after a swap has blanked it.
     */
    public void setDepartText(String cityName) {
        departText.setText(cityName);
        departText.setHint("出发城市");
    }

    public void setArriveText(String cityName) {
        arriveText.setText(cityName);
        arriveText.setHint("到达城市");
    }

    public Animation.AnimationListener getAnimationEndListener() {
        return animationEndListener;
    }

    public void setAnimationEndListener(Animation.AnimationListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public OnAnimationEndListener getOnAnimationEndListener() {
        return onAnimationEndListenerField;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener inAnimationEndListener) {
        this.onAnimationEndListenerField = inAnimationEndListener;
    }

    /**
     * Stops both slides and blanks the overlays. The real city texts are left blank, and the
     * layout flag stays set until the posted runnable clears it.
     */
    public void cancelAnimation() {
        departAnimView.clearAnimation();
        arriveAnimView.clearAnimation();
        refreshAnimView();
    }
}

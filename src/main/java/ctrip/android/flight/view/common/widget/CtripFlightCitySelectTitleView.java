/*
 * Title bar with a departure label, an arrival label and a swap button. Tapping swap, unless it is
 * a fast repeat, toggles swapped, rebinds the click listeners and slides the two labels past each
 * other. Afterwards the text setters and listeners target whichever label now holds each role, and
 * while swapped onLayout skips the standard child layout.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.anim.OnAnimationEndListener;
import ctrip.android.flight.view.animation.CtripFlightTitleAnimation;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;

public class CtripFlightCitySelectTitleView extends LinearLayout {
    private View.OnClickListener departListener;
    private View.OnClickListener arriveListener;
    private TextView departView;
    private TextView arriveView;
    private ImageButton swapButton;
    private boolean swapped = false;
    private OnAnimationEndListener animationEndListener;

    /**
     * Placeholder installed in initView, before any real listener exists.
     */
    private View.OnClickListener emptyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


    public CtripFlightCitySelectTitleView(Context context) {
        super(context);
        initView();
    }

    public CtripFlightCitySelectTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public void initView() {
        View contentView = inflate(getContext(), R.layout.flight_titleview_3, this);
        departView = (TextView) contentView.findViewById(R.id.txt_depart_title);
        departView.setOnClickListener(emptyListener);
        arriveView = (TextView) contentView.findViewById(R.id.txt_arrive_title);
        arriveView.setOnClickListener(emptyListener);
        swapButton = (ImageButton) contentView.findViewById(R.id.btn_swap_title);
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged on every tap; the animation starts only when the tap is not a fast
                // repeat.
                CtripActionLogUtil.logCode("c_change_city");
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    doAnimation();
                }
            }
        });
        // Runs before any setter call, so listeners set later reach the labels only after
        // buildListener is called again or a swap happens.
        buildListener();
    }

    @Override
    public void invalidate() {
        super.invalidate();

    }

    protected void doAnimation() {
        departView.clearAnimation();
        arriveView.clearAnimation();
        // Positions are read before animating; each label moves by the gap between the two left
        // edges, e.g. lefts 0 and 200 give moves of +200 and -200.
        int locDepart = departView.getLeft();
        int locArrive = arriveView.getLeft();
        // Flipped before the animation starts, so listeners and text setters already use the new
        // roles.
        swapped = !swapped;
        buildListener();
        CtripFlightTitleAnimation departTA = new CtripFlightTitleAnimation(locArrive - locDepart, departView, arriveView);
        departTA.setDuration(300);
        CtripFlightTitleAnimation arriveTA = new CtripFlightTitleAnimation(locDepart - locArrive, arriveView, departView);
        arriveTA.setDuration(300);
        // Only the arrival animation reports its end to the listener.
        arriveTA.setEndListener(animationEndListener);

        departView.startAnimation(departTA);
        arriveView.startAnimation(arriveTA);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r,
                                int b) {
        // While swapped, children are not laid out again and keep the positions they were last
        // given.
        if (swapped) {
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    public void buildListener() {
        // When swapped, each label takes the other role's listener, matching the side it moved to.
        if (swapped) {
            departView.setOnClickListener(arriveListener);
            arriveView.setOnClickListener(departListener);
        } else {
            departView.setOnClickListener(departListener);
            arriveView.setOnClickListener(arriveListener);
        }
    }

    public View.OnClickListener getDepartListener() {
        return departListener;
    }

    /**
     * Only stores the listener; buildListener must run for it to reach a label.
     */
    public void setDepartListener(View.OnClickListener departListener) {
        this.departListener = departListener;
    }

    public View.OnClickListener getArriverListener() {
        return arriveListener;
    }

    public void setArriverListener(View.OnClickListener arriveListener) {
        this.arriveListener = arriveListener;
    }

    /**
     * Writes to the label that currently holds the departure role, which is arriveView while
     * swapped.
     */
    public void setDepartText(String text) {
        if (swapped) {
            arriveView.setText(text);
            setTextOnView(arriveView, text);
        } else {
            departView.setText(text);
            setTextOnView(departView, text);
        }
    }

    public void setArriveText(String text) {
        if (swapped) {
            departView.setText(text);
            setTextOnView(departView, text);
        } else {
            arriveView.setText(text);
            setTextOnView(arriveView, text);
        }
    }

    private void setTextOnView(TextView view, String text) {

    }

    public OnAnimationEndListener getOnAnimationEndListener() {
        return animationEndListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }
}

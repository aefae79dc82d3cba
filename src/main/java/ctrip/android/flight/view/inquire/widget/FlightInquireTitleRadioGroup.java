/*
 * Three-tab radio header. It reports each checked change to a listener as index 0, 1 or 2 and
 * stores that index. The tabs come from an inflated layout added as one wrap-content child.
 * Callers can check a tab directly with setDefaultTab, or click one programmatically with
 * setSelectedButton. A real tap on the first two tabs clears isUsePerformClick, which callers set
 * and read to tell the two kinds of selection apart.
 */
package ctrip.android.flight.view.inquire.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ctrip.android.flight.R;
import ctrip.business.util.CheckDoubleClick;

import java.util.List;

public class FlightInquireTitleRadioGroup extends LinearLayout implements View.OnClickListener {
    private RadioGroup radioGroup;
    private RadioButton firstRadioButton;
    private RadioButton secondRadioButton;
    private RadioButton thirdRadioButton;
    private View firstSeparationView;
    private View secondSeparationView;
    private OnTabItemSelectedListener onTabItemSelectedListener;
    /**
     * Holds -1 until a tab is first checked.
     */
    private int index = -1;
    /**
     * Lowered by a finger tap on the first or second tab; only callers raise it again.
     */
    private boolean isUsePerformClick = false;

    public FlightInquireTitleRadioGroup(Context context) {
        super(context);
        initView();
    }

    public FlightInquireTitleRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too fast after the previous one is ignored and leaves the flag
        // unchanged. The third tab has no click listener, so it never changes the flag.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.flight_home_radio_oneway://选择单程tab
                case R.id.flight_home_radio_roundtrip://选择往返tab
                    isUsePerformClick = false;//采用手指点击过程
                    return;
                default:
                    break;
            }
        }
    }

    private void initView() {
        // Inflated without a parent, so the root takes its size from rootParam when it is added
        // below.
        View rootView = inflate(getContext(), R.layout.flight_inquire_radio_group_layout, null);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.flight_home_radio_radiogroup);
        firstRadioButton = (RadioButton) rootView.findViewById(R.id.flight_home_radio_oneway);
        secondRadioButton = (RadioButton) rootView.findViewById(R.id.flight_home_radio_roundtrip);
        thirdRadioButton = (RadioButton) rootView.findViewById(R.id.flight_home_radio_international);
        firstSeparationView = rootView.findViewById(R.id.separator_radioButton1);
        secondSeparationView = rootView.findViewById(R.id.separator_radioButton2);
        ViewGroup.LayoutParams rootParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView, rootParam);
        bindListener();
    }

    public void setDefaultTab(int selectType) {
        // Values other than 0, 1 and 2 are ignored. RadioGroup.check fires the checked-change
        // listener when the checked button changes, so the listener also hears the default tab.
        switch (selectType) {
            case 0:
                radioGroup.check(R.id.flight_home_radio_oneway);
                break;
            case 1:
                radioGroup.check(R.id.flight_home_radio_roundtrip);
                break;
            case 2:
                radioGroup.check(R.id.flight_home_radio_international);
                break;
        }
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener onTabItemSelectedListener) {
        this.onTabItemSelectedListener = onTabItemSelectedListener;
    }

    private void bindListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener runs before index is updated, so getIndex called inside
                // onTabSelected still returns the previous tab.
                if (checkedId == R.id.flight_home_radio_oneway) {
                    if (onTabItemSelectedListener != null) {
                        onTabItemSelectedListener.onTabSelected(0);
                    }
                    index = 0;
                } else if (checkedId == R.id.flight_home_radio_roundtrip) {
                    if (onTabItemSelectedListener != null) {
                        onTabItemSelectedListener.onTabSelected(1);
                    }
                    index = 1;
                } else if (checkedId == R.id.flight_home_radio_international) {
                    if (onTabItemSelectedListener != null) {
                        onTabItemSelectedListener.onTabSelected(2);
                    }
                    index = 2;
                }
            }
        });
        firstRadioButton.setOnClickListener(this);
        secondRadioButton.setOnClickListener(this);
    }

    public void setTabItemArrayText(List<String> textList) {
        // More than three entries change nothing. The second button is set and shown only for two
        // or more, the third only for exactly three.
        if (textList.size() > 0 && textList.size() <= 3) {
            firstRadioButton.setText(textList.get(0));
            firstRadioButton.setVisibility(VISIBLE);
            // Buttons beyond the list's length keep their current text and visibility; nothing
            // here hides them.
            if (textList.size() > 1) {
                secondRadioButton.setText(textList.get(1));
                secondRadioButton.setVisibility(VISIBLE);
            }
        }
        if (textList.size() == 3) {
            thirdRadioButton.setText(textList.get(2));
            thirdRadioButton.setVisibility(VISIBLE);
        }
    }

    /**
     * The click is skipped only when the target button reports the selected state. performClick
     * runs the click listener and checks the radio button, which reaches onCheckedChanged.
     */
    public void setSelectedButton(int index) {
        if (index == 0 && !this.firstRadioButton.isSelected()) {
            firstRadioButton.performClick();
        } else if (index == 1 && !this.secondRadioButton.isSelected()) {
            secondRadioButton.performClick();
        } else if (index == 2 && !this.thirdRadioButton.isSelected()) {
            thirdRadioButton.performClick();
        }
    }

    public void setAlpha(int alpha) {
        // Maps 0..255 to 0..1; for example, 128 becomes about 0.502.
        float a = (float) alpha / 0xff;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The float argument resolves to View.setAlpha(float), not this int overload, so the
            // call does not recurse.
            this.setAlpha(a);
        } else {
            this.setAlphaCompat(a);
        }
    }

    private void setAlphaCompat(float a) {
        // Below Honeycomb, a zero-length animation from and to the same alpha, with fillAfter set,
        // keeps the view drawn at that alpha.
        AlphaAnimation alphaAnimation = new AlphaAnimation(a, a);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        this.startAnimation(alphaAnimation);
    }

    public RadioButton getRadioButton(int index) {
        // Any index other than 0 or 1, negatives included, returns the third button.
        if (index == 0) {
            return firstRadioButton;
        } else if (index == 1) {
            return secondRadioButton;
        } else {
            return thirdRadioButton;
        }
    }

    public int getIndex() {
        return this.index;
    }

    public boolean getIsUsePerformClick() {
        return isUsePerformClick;
    }

    public void setIsUsePerformClick(boolean isUsePerformClick) {
        this.isUsePerformClick = isUsePerformClick;
    }

    /**
     * Receives the index of the newly checked tab, from 0 to 2.
     */
    public interface OnTabItemSelectedListener {
        void onTabSelected(int index);
    }
}

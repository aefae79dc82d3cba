/*
 * Wraps an inflated layout that holds a RadioGroup of three RadioButtons and two indicator views,
 * and reports tab changes as indices 0 to 2. Every change goes through the RadioGroup's
 * checked-change listener, which calls the optional OnTabItemSelectedListener and then records
 * selectedIndex, so getIndex returns the last checked tab. Callers fill the buttons with the text
 * setters or with setTabItemArrayText, which also make them visible, and select a tab with
 * setDefaultTab (RadioGroup.check) or setSelectedButton (performClick). The tab listener has to be
 * set before either selection call if the caller wants a callback for that first selection.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.business.util.CheckDoubleClick;

import java.util.List;

@SuppressLint("PrivateResource")
public class CtripFlightRadioGroup extends LinearLayout implements View.OnClickListener {

    private RadioButton firstButton;
    private RadioButton secondButton;
    private RadioButton thirdButton;

    public interface OnTabItemSelectedListener {
        void onTabItemSelected(int i);
    }

    private OnTabItemSelectedListener tabSelectedListener;
    private View firstIndicator;
    private View secondIndicator;
    /**
     * Index of the last checked tab, written only by the checked-change listener. It stays -1
     * until a tab is first checked, and clearing the group keeps the old value because no branch
     * matches an id of -1.
     */
    private int selectedIndex = -1;
    private RadioGroup radioGroup;
    /**
     * Exposed through a getter and setter; inside this class it is only ever cleared, by a click
     * on the first or second button.
     */
    private boolean isUsePerformClick = false;

    public CtripFlightRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CtripFlightRadioGroup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated with a null root, which drops its own root layout params, so
        // addView below supplies explicit WRAP_CONTENT params.
        View ctrip_flight_radiogroup = inflate(getContext(), R.layout.ctrip_flight_radiogroup, null);
        radioGroup = (RadioGroup) ctrip_flight_radiogroup.findViewById(R.id.tabs_rg);
        firstButton = (RadioButton) ctrip_flight_radiogroup.findViewById(R.id.button0_rb);
        secondButton = (RadioButton) ctrip_flight_radiogroup.findViewById(R.id.button1_rb);
        thirdButton = (RadioButton) ctrip_flight_radiogroup.findViewById(R.id.button2_rb);
        firstIndicator = ctrip_flight_radiogroup.findViewById(R.id.tab0_indicator_v);
        secondIndicator = ctrip_flight_radiogroup.findViewById(R.id.tab1_indicator_v);
        addView(ctrip_flight_radiogroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Listeners are bound last because they need radioGroup and the buttons found above.
        bindListeners();
    }

    /**
     * RadioGroup.check fires onCheckedChanged when the checked id changes, so the tab listener and
     * selectedIndex are updated from here too; indices outside 0 to 2 are ignored.
     */
    public void setDefaultTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                radioGroup.check(R.id.button0_rb);
                break;
            case 1:
                radioGroup.check(R.id.button1_rb);
                break;
            case 2:
                radioGroup.check(R.id.button2_rb);
                break;
            default:
                break;
        }
    }

    public void setMRadioButton0(SpannableString ss, EFlightDispatchActivityType tag) {
        firstButton.setText(ss);
        // The tag keeps the dispatch type on the button, where a caller can read it back through
        // getRadioButton(0).getTag().
        firstButton.setTag(tag);
        firstButton.setVisibility(View.VISIBLE);
    }

    public void setMRoadioButton1(SpannableString ss, EFlightDispatchActivityType tag) {
        secondButton.setText(ss);
        secondButton.setTag(tag);
        secondButton.setVisibility(View.VISIBLE);
    }

    public void setMRoadioButton2(SpannableString ss, EFlightDispatchActivityType tag) {
        thirdButton.setText(ss);
        thirdButton.setTag(tag);
        thirdButton.setVisibility(View.VISIBLE);
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    private void bindListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int chkdRdioBtnId) {
                // The listener is called before selectedIndex changes, so a callback that reads
                // getIndex still sees the previous tab.
                if (chkdRdioBtnId == R.id.button0_rb) {
                    if (CtripFlightRadioGroup.this.tabSelectedListener != null) {
                        CtripFlightRadioGroup.this.tabSelectedListener.onTabItemSelected(0);
                    }
                    CtripFlightRadioGroup.this.selectedIndex = 0;
                } else if (chkdRdioBtnId == R.id.button1_rb) {
                    if (CtripFlightRadioGroup.this.tabSelectedListener != null) {
                        CtripFlightRadioGroup.this.tabSelectedListener.onTabItemSelected(1);
                    }
                    CtripFlightRadioGroup.this.selectedIndex = 1;
                } else if (chkdRdioBtnId == R.id.button2_rb) {
                    if (CtripFlightRadioGroup.this.tabSelectedListener != null) {
                        CtripFlightRadioGroup.this.tabSelectedListener.onTabItemSelected(2);
                    }
                    CtripFlightRadioGroup.this.selectedIndex = 2;
                }
            }
        });
        // Only the first two buttons get this class's click handler; the third button reaches the
        // tab listener through the group alone.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
    }

    /**
     * A list of one to three items sets the first button and, if present, the second; the third is
     * set only when there are exactly three. An empty list or more than three changes nothing, and
     * buttons not covered keep their text and visibility. For example, ["A", "B"] shows A and B
     * and leaves the third button as it was.
     */
    public void setTabItemArrayText(List<String> items) {
        if (items.size() > 0 && items.size() <= 3) {
            firstButton.setText(items.get(0));
            firstButton.setVisibility(View.VISIBLE);
            if (items.size() > 1) {
                secondButton.setText(items.get(1));
                secondButton.setVisibility(View.VISIBLE);
            }
        }
        if (items.size() == 3) {
            thirdButton.setText(items.get(2));
            thirdButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The guard reads View.isSelected, a state separate from the radio's checked state.
     * performClick checks the radio, which fires onCheckedChanged, and for button 0 or 1 also runs
     * onClick. Any other index does nothing.
     */
    public void setSelectedButton(int index) {
        if (index == 0 && !firstButton.isSelected()) {
            firstButton.performClick();
        } else if (index == 1 && !secondButton.isSelected()) {
            secondButton.performClick();
        } else if (index == 2 && !thirdButton.isSelected()) {
            thirdButton.performClick();
        }
    }

    /**
     * Maps 0 to 255 onto 0.0 to 1.0, so 204 gives 0.8. API 11 and later use View.setAlpha(float);
     * older releases fall back to the animation below.
     */
    public void setAlpha(int alpha) {
        float a = alpha / 255.0f;
        if (Build.VERSION.SDK_INT >= 11) {
            setAlpha(a);
        } else {
            setAlphaCompat(a);
        }
    }

    private void setAlphaCompat(float alpha) {
        // A zero-length animation from the alpha to the same alpha. fillAfter keeps it applied
        // after it ends; without it the view would return to full opacity.
        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
        alphaAnimation.setDuration(0L);
        alphaAnimation.setFillAfter(true);
        startAnimation(alphaAnimation);
    }

    /**
     * Any index other than 0 or 1, including a negative one, returns the third button.
     */
    public RadioButton getRadioButton(int index) {
        if (index == 0) {
            return firstButton;
        }
        if (index == 1) {
            return secondButton;
        }
        return thirdButton;
    }

    public int getIndex() {
        return selectedIndex;
    }

    public boolean getIsUsePerformClick() {
        return isUsePerformClick;
    }

    public void setIsUsePerformClick(boolean flag) {
        this.isUsePerformClick = flag;
    }

    @Override
    public void onClick(View v) {
        // A click is ignored when CheckDoubleClick.isFastDoubleClick reports true; otherwise a
        // click on the first or second button clears isUsePerformClick.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            int id = v.getId();
            if (id == R.id.button0_rb || id == R.id.button1_rb) {
                isUsePerformClick = false;
            }
        }
    }
}

/*
 * Provides a two- or three-tab radio strip with an animated sliding indicator. setUpViews inflates
 * the layout, reads the tab count from an attribute, and installs a checked-change listener
 * matching that count. On each check the listener slides mAnimView0 from the previous tab's
 * position (mIndex) to the new one, notifies the listener, then stores the new index; the slide
 * must run first because it reads the old mIndex. setSelectedButton (performClick) and
 * setDefaultTab (RadioGroup.check) both reach this same listener. isUsePerformClick is a flag the
 * caller sets, which clicks on the first two buttons clear.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ctrip.android.flight.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;

import java.util.List;

public class FlightTabGroupButton extends LinearLayout implements View.OnClickListener {
    private View bottomLineView;
    private View dividerView;
    protected View mAnimView0;
    protected View mAnimView1;
    protected Animation mAnimation;
    protected OnTabItemSelectedListener mOnTabItemSelectedListener;
    public RadioButton mRadioButton0;
    public RadioButton mRadioButton1;
    public RadioButton mRadioButton2;
    protected RadioGroup mRadioGroup;
    public View mRadioGroupBgView;
    private int tabCount;
    protected int mWidth;
    /**
     * -1 until the first tab is checked; the slide methods treat -1 like tab 0.
     */
    protected int mIndex = -1;
    private boolean isUsePerformClick = false;

    public interface OnTabItemSelectedListener {
        void onTabItemSelected(int i);
    }

    @Override
    public void onClick(View view) {
        // A click judged a fast double click returns early and leaves isUsePerformClick as it was.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        // These are the ids setUpViews looks up as mRadioButton0 and mRadioButton1, the only
        // buttons given this click listener.
        if (id == 2131624657 || id == 2131624659) {
            this.isUsePerformClick = false;
        }
    }

    public FlightTabGroupButton(Context context) {
        this(context, null);
    }

    public FlightTabGroupButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setUpViews(context, attributeSet);
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener onTabItemSelectedListener) {
        this.mOnTabItemSelectedListener = onTabItemSelectedListener;
    }

    public void setTabItemArrayText(List<String> list) {
        // An empty list or one longer than 3 changes nothing; one item sets only the first button,
        // two items set the first two.
        if (list.size() > 0 && list.size() <= 3) {
            this.mRadioButton0.setText(list.get(0));
            if (list.size() > 1) {
                this.mRadioButton1.setText(list.get(1));
            }
        }
        if (list.size() == 3) {
            this.mRadioButton2.setText(list.get(2));
        }
    }

    public void setSelectedButton(int i) {
        // performClick checks an unchecked radio button, which fires the group's checked-change
        // listener; an already-selected button and indexes outside 0–2 are skipped.
        if (i == 0 && !this.mRadioButton0.isSelected()) {
            this.mRadioButton0.performClick();
        } else if (i == 1 && !this.mRadioButton1.isSelected()) {
            this.mRadioButton1.performClick();
        } else if (i == 2 && !this.mRadioButton2.isSelected()) {
            this.mRadioButton2.performClick();
        }
    }

    public void setDefaultTab(int i) {
        // RadioGroup.check fires the checked-change listener only when the id differs from the one
        // already checked; other indexes do nothing.
        switch (i) {
            case 0:
                this.mRadioGroup.check(2131624657);
                break;
            case 1:
                this.mRadioGroup.check(2131624659);
                break;
            case 2:
                this.mRadioGroup.check(2131624658);
                break;
            default:
                break;
        }
    }

    public void hineBottomLine() {
        View view = this.bottomLineView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected void setUpViews(Context context, AttributeSet attributeSet) {
        // Every view is found before the others run: applyAttributes needs dividerView, and
        // setupTabListener needs the tabCount that applyAttributes reads, so this order must hold.
        View inflate = inflate(getContext(), 1510146190, null);
        this.mRadioGroupBgView = inflate.findViewById(1510671184);
        this.mRadioGroup = (RadioGroup) inflate.findViewById(2131624656);
        this.mRadioButton0 = (RadioButton) inflate.findViewById(2131624657);
        this.mRadioButton1 = (RadioButton) inflate.findViewById(2131624659);
        this.mRadioButton2 = (RadioButton) inflate.findViewById(2131624658);
        this.mAnimView0 = inflate.findViewById(2131624872);
        this.mAnimView1 = inflate.findViewById(2131624873);
        this.dividerView = inflate.findViewById(2131624874);
        this.bottomLineView = inflate.findViewById(2131624875);
        addView(inflate);
        applyAttributes(context, attributeSet);
        setupTabListener();
        bindClickListeners();
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CtripTabGroupButton);
        // Attribute index 0 of the styleable, defaulting to three tabs.
        this.tabCount = obtainStyledAttributes.getInt(0, 3);
        if (this.tabCount == 3) {
            // INVISIBLE keeps the divider's space in three-tab mode; GONE removes it otherwise.
            this.dividerView.setVisibility(View.INVISIBLE);
        } else {
            this.dividerView.setVisibility(View.GONE);
        }
        obtainStyledAttributes.recycle();
    }

    private void setupTabListener() {
        this.mWidth = DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[0];
        // The indicator track is the screen width minus getPixelFromDip(20). If that gives 60 px
        // on a 1080 px screen, mWidth is 1020, so halves are 510 and thirds 340 and 680.
        this.mWidth -= DeviceInfoUtil.getPixelFromDip(20.0f);
        // A tab count other than 2 or 3 installs no listener, so checks neither animate nor
        // notify.
        if (this.tabCount == 2) {
            this.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == 2131624657) {
                        FlightTabGroupButton.this.slideIndicatorTwoTabs(0);
                        if (FlightTabGroupButton.this.mOnTabItemSelectedListener != null) {
                            FlightTabGroupButton.this.mOnTabItemSelectedListener.onTabItemSelected(0);
                        }
                        FlightTabGroupButton.this.mIndex = 0;
                    } else if (i == 2131624659) {
                        FlightTabGroupButton.this.slideIndicatorTwoTabs(1);
                        if (FlightTabGroupButton.this.mOnTabItemSelectedListener != null) {
                            FlightTabGroupButton.this.mOnTabItemSelectedListener.onTabItemSelected(1);
                        }
                        FlightTabGroupButton.this.mIndex = 1;
                    }
                }
            });
        } else if (this.tabCount == 3) {
            // The third button is made visible only in three-tab mode.
            this.mRadioButton2.setVisibility(View.VISIBLE);
            this.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == 2131624657) {
                        FlightTabGroupButton.this.slideIndicatorThreeTabs(0);
                        if (FlightTabGroupButton.this.mOnTabItemSelectedListener != null) {
                            FlightTabGroupButton.this.mOnTabItemSelectedListener.onTabItemSelected(0);
                        }
                        FlightTabGroupButton.this.mIndex = 0;
                    } else if (i == 2131624659) {
                        FlightTabGroupButton.this.slideIndicatorThreeTabs(1);
                        if (FlightTabGroupButton.this.mOnTabItemSelectedListener != null) {
                            FlightTabGroupButton.this.mOnTabItemSelectedListener.onTabItemSelected(1);
                        }
                        FlightTabGroupButton.this.mIndex = 1;
                    } else if (i == 2131624658) {
                        FlightTabGroupButton.this.slideIndicatorThreeTabs(2);
                        if (FlightTabGroupButton.this.mOnTabItemSelectedListener != null) {
                            FlightTabGroupButton.this.mOnTabItemSelectedListener.onTabItemSelected(2);
                        }
                        FlightTabGroupButton.this.mIndex = 2;
                    }
                }
            });
        }
    }

    private void bindClickListeners() {
        this.mRadioButton0.setOnClickListener(this);
        this.mRadioButton1.setOnClickListener(this);
    }

    /**
     * Offsets are measured from the indicator's laid-out position: tab 0 sits at 0 and tab 1 at
     * mWidth/2, using integer division. Moving to tab 0 animates only when coming from tab 1.
     */
    private void slideIndicatorTwoTabs(int i) {
        if (i == 0) {
            if (this.mIndex == 1) {
                this.mAnimation = new TranslateAnimation(this.mWidth / 2, 0.0f, 0.0f, 0.0f);
                startAnimation();
            }
        } else if (i == 1 && (this.mIndex == 0 || this.mIndex == -1)) {
            this.mAnimation = new TranslateAnimation(0.0f, this.mWidth / 2, 0.0f, 0.0f);
            startAnimation();
        }
    }

    /**
     * Tab positions are 0, mWidth/3 and 2*(mWidth/3). With mWidth 1020, moving from tab 2 to tab 1
     * animates from 680 to 340.
     */
    private void slideIndicatorThreeTabs(int i) {
        int fromX;
        if (i == 0) {
            if (this.mIndex == 1) {
                fromX = this.mWidth / 3;
            } else {
                // From tab 0 or the unset -1, fromX is 0, so the indicator animates in place at 0.
                fromX = this.mIndex == 2 ? (this.mWidth / 3) * 2 : 0;
            }
            this.mAnimation = new TranslateAnimation(fromX, 0.0f, 0.0f, 0.0f);
            startAnimation();
        } else if (i == 1) {
            if (this.mIndex == 0 || this.mIndex == -1) {
                this.mAnimation = new TranslateAnimation(0.0f, this.mWidth / 3, 0.0f, 0.0f);
            } else if (this.mIndex == 2) {
                this.mAnimation = new TranslateAnimation((this.mWidth / 3) * 2, this.mWidth / 3, 0.0f, 0.0f);
            }
            startAnimation();
        } else if (i == 2) {
            if (this.mIndex == 0 || this.mIndex == -1) {
                this.mAnimation = new TranslateAnimation(0.0f, (this.mWidth / 3) * 2, 0.0f, 0.0f);
            } else if (this.mIndex == 1) {
                this.mAnimation = new TranslateAnimation(this.mWidth / 3, (this.mWidth / 3) * 2, 0.0f, 0.0f);
            }
            startAnimation();
        }
    }

    public void setAlpha(int i) {
        // Maps 0–255 to 0.0–1.0; for example, 128 gives about 0.502.
        float f = i / 255.0f;
        if (Build.VERSION.SDK_INT >= 11) {
            // The float argument calls View.setAlpha(float), not this int overload.
            setAlpha(f);
        } else {
            setAlphaCompat(f);
        }
    }

    private void setAlphaCompat(float f) {
        // A zero-length AlphaAnimation with fill-after holds the given alpha on older platform
        // levels.
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, f);
        alphaAnimation.setDuration(0L);
        alphaAnimation.setFillAfter(true);
        startAnimation(alphaAnimation);
    }

    protected void startAnimation() {
        Animation animation = this.mAnimation;
        if (animation != null) {
            // A TranslateAnimation does not move the view's layout, so fill-after is what keeps
            // the indicator at its end position for 300 ms and after.
            animation.setFillAfter(true);
            this.mAnimation.setDuration(300L);
            // Only mAnimView0 moves; mAnimView1 is never animated here.
            this.mAnimView0.startAnimation(this.mAnimation);
        }
    }

    public int getIndex() {
        return this.mIndex;
    }

    public boolean getIsUsePerformClick() {
        return this.isUsePerformClick;
    }

    public void setIsUsePerformClick(boolean z) {
        this.isUsePerformClick = z;
    }
}

/*
 * Builds a tab bar from an inflated RadioGroup of four radio buttons and a highlight TextView that
 * slides under the checked tab. Construction inflates the layout and reads the tab count from
 * styled attributes, adding one when either A/B flag is on. It then posts a width measurement and
 * installs one checked-change listener for that count. On each check change the listener moves the
 * highlight from the previous index's offset to the new one, sets its text from the stored tab
 * texts, notifies the registered listener and only then records the new index. mIndex, viewWidth,
 * tabWidth and tabTexts are shared by the posted runnable, the listeners and the offset helpers.
 */
package ctrip.android.flight.view.inquire.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class FlightInquireTabGroup extends LinearLayout implements View.OnClickListener {

    protected RadioGroup mRadioGroup;
    protected TextView mAnimView;

    public RadioButton mRadioButton0;
    public RadioButton mRadioButton1;
    public RadioButton mRadioButton2;
    public RadioButton mRadioButton3;

    /**
     * Starts at -1, meaning nothing selected yet; each offset helper sends -1 to its default
     * branch, so the first animation starts from position 0.
     */
    protected int mIndex = -1;
    /**
     * tabPadding, viewWidth and tabWidth stay zero until the runnable posted in setUpListeners
     * runs after layout, so offsets computed before then use a zero width.
     */
    private int tabPadding;
    private int viewWidth;
    private int tabWidth;
    private int tabCount;

    /**
     * Set from outside through setIsUsePerformClick and cleared by onClick when the first or
     * second button is tapped.
     */
    private boolean usePerformClick = false;
    private List<String> tabTexts;

    public FlightInquireTabGroup(Context context) {
        this(context, null);
    }

    public FlightInquireTabGroup(Context context, AttributeSet ats) {
        super(context, ats);
        setUpViews(context, ats);
    }

    @Override
    public void onClick(View view) {
        // A tap inside the fast double click window is ignored, so the flag keeps its value.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            int id = view.getId();
            if (id == R.id.flight_main_inquire_tab_btn_domestic || id == R.id.flight_main_inquire_tab_btn_int) {
                usePerformClick = false;
            }
        }
    }

    protected TabItemSelectedListener mOnTabItemSelectedListener;

    public interface TabItemSelectedListener {
        void onTabItemSelected(int position);
    }

    public void setOnTabItemSelectedListener(TabItemSelectedListener onTabItemSelectedListener) {
        this.mOnTabItemSelectedListener = onTabItemSelectedListener;
    }

    /**
     * Buttons are relabelled only for one to four entries; an empty or longer list changes no
     * button, but it is still stored and used later by the selection handlers.
     */
    public void setTabItemArrayText(List<String> list) {
        tabTexts = list;
        if (list.size() > 0 && list.size() <= 4) {
            mRadioButton0.setText(list.get(0));
            if (list.size() > 1) {
                mRadioButton1.setText(list.get(1));
            }
            if (list.size() > 2) {
                mRadioButton2.setText(list.get(2));
            }
            if (list.size() > 3) {
                mRadioButton3.setText(list.get(3));
            }
            // Runs after the fourth entry is applied, so that entry is always replaced by the
            // flag-driven text.
            mRadioButton3.setText(getFouthTabText());
            // The highlight starts under tab 0, so it shows the first entry.
            if (mAnimView != null) {
                mAnimView.setText(list.get(0));
            }
        }
    }

    /**
     * Handles indices 0 to 2 only. performClick runs the button's click handling, which checks it
     * in the group and fires the checked-change listener; for the first two buttons it also
     * reaches onClick through the listener bound in bindClickListeners.
     */
    public void setSelectedButton(int index) {
        if (index == 0 && !mRadioButton0.isSelected()) {
            mRadioButton0.performClick();
        } else if (index == 1 && !mRadioButton1.isSelected()) {
            mRadioButton1.performClick();
        } else if (index == 2 && !mRadioButton2.isSelected()) {
            mRadioButton2.performClick();
        }
    }

    /**
     * RadioGroup.check notifies the checked-change listener only when the id differs from the
     * current one; indices outside 0 to 2 do nothing.
     */
    public void setDefaultTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                mRadioGroup.check(R.id.flight_main_inquire_tab_btn_domestic);
                break;
            case 1:
                mRadioGroup.check(R.id.flight_main_inquire_tab_btn_int);
                break;
            case 2:
                mRadioGroup.check(R.id.flight_main_inquire_tab_btn_interchange);
                break;
        }
    }

    /**
     * readStyledAttributes has to run before setUpListeners, because setUpListeners branches on
     * tabCount. The layout is inflated without a root and then added at full width and 44dp
     * height.
     */
    protected void setUpViews(Context context, AttributeSet ats) {
        View mInflaterView = inflate(getContext(), R.layout.view_inquire_tab_group, null);
        mRadioGroup = (RadioGroup) mInflaterView.findViewById(R.id.flight_main_inquire_tab_radio_group);
        mRadioButton0 = (RadioButton) mInflaterView.findViewById(R.id.flight_main_inquire_tab_btn_domestic);
        mRadioButton1 = (RadioButton) mInflaterView.findViewById(R.id.flight_main_inquire_tab_btn_int);
        mRadioButton2 = (RadioButton) mInflaterView.findViewById(R.id.flight_main_inquire_tab_btn_interchange);
        mRadioButton3 = (RadioButton) mInflaterView.findViewById(R.id.flight_main_inquire_tab_btn_fouth);
        mAnimView = (TextView) mInflaterView.findViewById(R.id.flight_main_inquire_tab_btn_fouth_selected);
        addView(mInflaterView, LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(44));
        readStyledAttributes(context, ats);
        setUpListeners();
        bindClickListeners();
    }

    /**
     * Starts from a built-in default. With the special-order flag on, a non-empty configured fare
     * text replaces it. The smart flag is checked second, so when both flags are on its configured
     * text, or its own default, wins.
     */
    private String getFouthTabText(){
        String text = "特价机票";
        if(FlightABTestUtilLocal.isVisibleSpecialOrder()){
            String fareText = IncrementDBUtil.getTableFlightStaticDataByKey("FlightMainFouthTabFare");
            if(!StringUtil.emptyOrNull(fareText)){
                text = fareText;
            }
        }

        if(FlightABTestUtilLocal.isFourthTabMutilSmart()){
            String smartText = IncrementDBUtil.getTableFlightStaticDataByKey("FlightMainFouthTabSmart");
            text = !StringUtil.emptyOrNull(smartText) ? smartText : "多交通比价";
        }

        return text;
    }

    private void readStyledAttributes(Context context, AttributeSet ats) {
        // Reads attribute index 0 with a default of 3; for example, no attribute plus either flag
        // on gives 4. The TypedArray is recycled right after the read.
        TypedArray mTypedArray = context.obtainStyledAttributes(ats, R.styleable.CtripTabGroupButton);
        tabCount = mTypedArray.getInt(0, 3);
        mTypedArray.recycle();
        // A count other than 2, 3 or 4 gets no checked-change listener and leaves button
        // visibility as inflated.
        if (FlightABTestUtilLocal.isVisibleSpecialOrder() || FlightABTestUtilLocal.isFourthTabMutilSmart()) {
            tabCount += 1;
        }
    }

    private void setUpListeners() {
        // Posted so that getWidth returns the laid-out width instead of zero.
        mRadioGroup.post(new Runnable() {
            @Override
            public void run() {
                tabPadding = DeviceInfoUtil.getPixelFromDip(9);
                viewWidth = FlightInquireTabGroup.this.getWidth();
                // Each highlight spans one tab slot plus the padding on both sides. Example: width
                // 1080 px, 3 tabs, 27 px padding gives 360 + 54 = 414.
                tabWidth = viewWidth / tabCount + tabPadding * 2; //seletctLayer的宽度

                if (mAnimView != null && mAnimView.getLayoutParams() != null) {
                    mAnimView.setVisibility(View.VISIBLE);
                    // The cast requires the highlight's layout parent to be a FrameLayout.
                    FrameLayout.LayoutParams mAnimViewLp = (FrameLayout.LayoutParams) mAnimView.getLayoutParams();
                    mAnimViewLp.width = tabWidth;
                    mAnimView.setLayoutParams(mAnimViewLp);
                    // From and to are equal, so the highlight jumps to the three-tab position 0
                    // without visible motion, whatever tabCount is. With the numbers above that is
                    // 180 - 207 = -27.
                    startAnimation(getThreeTabOffset(0), getThreeTabOffset(0));
                }
            }
        });

        // Each branch shows only the buttons its count uses and maps button ids to indices.
        if (tabCount == 2) {
            mRadioButton2.setVisibility(View.GONE);
            mRadioButton3.setVisibility(View.GONE);
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.flight_main_inquire_tab_btn_domestic) {
                        // The move animates from the old mIndex, so mIndex is updated only after
                        // this call.
                        onTwoTabSelected(0);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(0);
                        }
                        mIndex = 0;
                    } else if (checkedId == R.id.flight_main_inquire_tab_btn_int) {
                        onTwoTabSelected(1);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(1);
                        }
                        mIndex = 1;
                    }
                }
            });
        } else if (tabCount == 3) {
            mRadioButton2.setVisibility(View.VISIBLE);
            mRadioButton3.setVisibility(View.GONE);
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.flight_main_inquire_tab_btn_domestic) {
                        onThreeTabSelected(0);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(0);
                        }
                        mIndex = 0;
                    } else if (checkedId == R.id.flight_main_inquire_tab_btn_int) {
                        onThreeTabSelected(1);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(1);
                        }
                        mIndex = 1;
                    } else if (checkedId == R.id.flight_main_inquire_tab_btn_interchange) {
                        onThreeTabSelected(2);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(2);
                        }
                        mIndex = 2;
                    }
                }
            });
        } else if (tabCount == 4) {
            mRadioButton2.setVisibility(View.VISIBLE);
            mRadioButton3.setVisibility(View.VISIBLE);
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.flight_main_inquire_tab_btn_domestic) {
                        onFourTabSelected(0);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(0);
                        }
                        mIndex = 0;
                    } else if (checkedId == R.id.flight_main_inquire_tab_btn_int) {
                        onFourTabSelected(1);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(1);
                        }
                        mIndex = 1;
                    } else if (checkedId == R.id.flight_main_inquire_tab_btn_interchange) {
                        onFourTabSelected(2);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(2);
                        }
                        mIndex = 2;
                    } else if (checkedId == R.id.flight_main_inquire_tab_btn_fouth) {
                        onFourTabSelected(3);
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemSelected(3);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the first two buttons clear usePerformClick when tapped.
     */
    private void bindClickListeners() {
        mRadioButton0.setOnClickListener(this);
        mRadioButton1.setOnClickListener(this);
    }

    /**
     * Each offset is the slot centre minus half the highlight width, in integer pixels. With two
     * tabs the centres are at 1/4 and 3/4. Example: width 1080, tabWidth 540 + 54 = 594, position
     * 1 gives 810 - 297 = 513.
     */
    private int getTwoTabOffset(int position) {
        int offset;
        switch (position) {
            case 1:
                offset = viewWidth * 3 / 4 - tabWidth / 2;
                break;
            case 0:
            default:
                offset = viewWidth / 4 - tabWidth / 2;
                break;
        }
        return offset;
    }

    /**
     * With three tabs the slot centres are at 1/6, 1/2 and 5/6 of the width.
     */
    private int getThreeTabOffset(int position) {
        int offset;
        switch (position) {
            case 1:
                offset = viewWidth / 2 - tabWidth / 2;
                break;
            case 2:
                offset = viewWidth * 5 / 6 - tabWidth / 2;
                break;
            case 0:
            default:
                offset = viewWidth / 6 - tabWidth / 2;
                break;
        }
        return offset;
    }

    /**
     * With four tabs the slot centres are at 1/8, 3/8, 5/8 and 7/8 of the width.
     */
    private int getFourTabOffset(int position) {
        int offset;
        switch (position) {
            case 1:
                offset = viewWidth * 3 / 8 - tabWidth / 2;
                break;
            case 2:
                offset = viewWidth * 5 / 8 - tabWidth / 2;
                break;
            case 3:
                offset = viewWidth * 7 / 8 - tabWidth / 2;
                break;
            default:
                offset = viewWidth / 8 - tabWidth / 2;
                break;
        }
        return offset;
    }

    private void onTwoTabSelected(int index) {
        // The text is changed only when tabTexts has an entry for every tab; otherwise the
        // highlight keeps its previous label.
        if (mAnimView != null && tabTexts != null && tabTexts.size() > 1) {
            mAnimView.setText(tabTexts.get(index));
        }
        startAnimation(getTwoTabOffset(mIndex), getTwoTabOffset(index));
    }

    private void onThreeTabSelected(int index) {
        if (mAnimView != null && tabTexts != null && tabTexts.size() > 2) {
            mAnimView.setText(tabTexts.get(index));
        }
        startAnimation(getThreeTabOffset(mIndex), getThreeTabOffset(index));
    }

    private void onFourTabSelected(int index) {
        // Position 3 is excluded, so selecting the fourth tab leaves the highlight and its text
        // unchanged.
        if (index != 3) {
            if (mAnimView != null && tabTexts != null && tabTexts.size() > 3) {
                mAnimView.setText(tabTexts.get(index));
            }
            startAnimation(getFourTabOffset(mIndex), getFourTabOffset(index));
        }
    }

    protected void startAnimation(int from, int to) {
        if (mAnimView != null) {
            // Deltas are absolute pixel offsets from the view's laid-out position, so each
            // animation starts wherever the previous one ended, as long as from matches the last
            // target.
            TranslateAnimation animation_item = new TranslateAnimation(from, to, 0, 0);
            // Without fillAfter the highlight would snap back to its layout position when the 200
            // ms animation ends.
            animation_item.setFillAfter(true);
            animation_item.setInterpolator(new AccelerateDecelerateInterpolator());
            animation_item.setDuration(200);
            mAnimView.startAnimation(animation_item);
        }
    }

    /**
     * Returns -1 before any selection, and the index stays unchanged when the fourth tab is
     * chosen.
     */
    public int getIndex() {
        return mIndex;
    }

    public boolean getIsUsePerformClick() {
        return usePerformClick;
    }

    public void setIsUsePerformClick(boolean use) {
        this.usePerformClick = use;
    }
}

// Stand-in for the host app's ctrip.base.logical.component.widget.CtripTabGroupButton: two to four tab buttons
// in a radio group, each with an underline view; selecting one tells the listener its index.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

public class CtripTabGroupButton extends LinearLayout {

    /** Older pages hear onTabItemSelected, newer ones onTabItemClicked (the host's newer name of the same call). */
    public interface OnTabItemSelectedListener {
        default void onTabItemSelected(int index) {
            onTabItemClicked(index);
        }

        default void onTabItemClicked(int index) {
        }
    }

    protected RadioGroup mRadioGroup;
    protected RadioButton mRadioButton0;
    protected RadioButton mRadioButton1;
    protected RadioButton mRadioButton2;
    protected RadioButton mRadioButton3;
    protected View mAnimView0;
    protected View mAnimView1;
    protected View mAnimView2;
    protected View mAnimView3;
    protected final ArrayList<RadioButton> mButtons = new ArrayList<RadioButton>();
    protected final ArrayList<View> mAnimViews = new ArrayList<View>();
    private OnTabItemSelectedListener tabItemSelectedListener;
    private int currentTab = -1;

    public CtripTabGroupButton(Context context) {
        this(context, null);
    }

    public CtripTabGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRadioGroup = new RadioGroup(context);
        mRadioGroup.setOrientation(HORIZONTAL);
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(HORIZONTAL);
        int lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 4; i++) {
            RadioButton button = new RadioButton(context);
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setId(View.generateViewId());
            final int index = i;
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        onTabChecked(index);
                    }
                }
            });
            mRadioGroup.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            View line = new View(context);
            line.setBackgroundColor(Color.rgb(0x09, 0x9f, 0xde));
            line.setVisibility(INVISIBLE);
            lines.addView(line, new LayoutParams(0, lineHeight, 1));
            mButtons.add(button);
            mAnimViews.add(line);
        }
        mRadioButton0 = mButtons.get(0);
        mRadioButton1 = mButtons.get(1);
        mRadioButton2 = mButtons.get(2);
        mRadioButton3 = mButtons.get(3);
        mAnimView0 = mAnimViews.get(0);
        mAnimView1 = mAnimViews.get(1);
        mAnimView2 = mAnimViews.get(2);
        mAnimView3 = mAnimViews.get(3);
        addView(mRadioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(lines, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
        setTabItemArrayText(new String[]{"", ""});
    }

    /** One tab per text (2 to 4). */
    public void setTabItemArrayText(String[] texts) {
        int count = texts == null ? 0 : Math.min(texts.length, mButtons.size());
        for (int i = 0; i < mButtons.size(); i++) {
            boolean shown = i < count;
            mButtons.get(i).setVisibility(shown ? VISIBLE : GONE);
            mAnimViews.get(i).setVisibility(shown ? (i == currentTab ? VISIBLE : INVISIBLE) : GONE);
            if (shown) {
                mButtons.get(i).setText(texts[i]);
            }
        }
    }

    /** One tab per text (2 to 4). */
    public void setTabItemArrayText(java.util.List<String> texts) {
        setTabItemArrayText(texts == null ? null : texts.toArray(new String[0]));
    }

    /** Selects tab index (the listener hears it). */
    public void setDefaultTab(int index) {
        if (index < 0 || index >= mButtons.size()) {
            return;
        }
        if (mButtons.get(index).isChecked()) {
            onTabChecked(index);
        } else {
            mButtons.get(index).setChecked(true);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    protected void onTabChecked(int index) {
        currentTab = index;
        for (int i = 0; i < mButtons.size(); i++) {
            if (i != index && mButtons.get(i).isChecked()) {
                mButtons.get(i).setChecked(false);
            }
            if (mAnimViews.get(i).getVisibility() != GONE) {
                mAnimViews.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
            }
        }
        if (tabItemSelectedListener != null) {
            tabItemSelectedListener.onTabItemSelected(index);
        }
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener listener) {
        tabItemSelectedListener = listener;
    }
}

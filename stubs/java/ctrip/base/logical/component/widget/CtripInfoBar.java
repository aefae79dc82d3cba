// Stand-in for the host app's ctrip.base.logical.component.widget.CtripInfoBar: a tappable row with a label on
// the left, a value and an optional arrow on the right.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

public class CtripInfoBar extends LinearLayout {

    protected CtripTextView mLabelText;
    protected CtripTextView mValueText;
    protected boolean mHasArrow = true;
    /** Which arrow a subclass draws: 0 right, 1 top, 2 bottom. */
    protected int nArrowDirection = 0;
    /** Gap between the value and its arrow, in px. */
    protected int nDrawablePadding = 0;

    public CtripInfoBar(Context context) {
        this(context, null);
    }

    public CtripInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        readLabel(attrs);
    }

    public CtripInfoBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        readLabel(attrs);
    }

    /** The label a layout gives the bar (android:text), as the host's bar takes its title from its layout. */
    private void readLabel(AttributeSet attrs) {
        if (attrs != null) {
            android.content.res.TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            setLabelText(a.getText(0));
            a.recycle();
        }
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mLabelText = new CtripTextView(context);
        mValueText = new CtripTextView(context);
        mValueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addView(mLabelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mValueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setHasArrow(true);
    }

    public void setLabelText(CharSequence text) {
        mLabelText.setText(text);
    }

    /** The label, and whether the bar shows its arrow. */
    public void setLabelText(CharSequence text, boolean hasArrow) {
        setLabelText(text);
        setHasArrow(hasArrow);
    }

    public void setValueText(CharSequence text) {
        mValueText.setText(text);
    }

    /** A value of several lines, one per entry (e.g. name and phone, then the address). */
    public void setValueText(java.util.ArrayList<String> lines) {
        mValueText.setText(android.text.TextUtils.join("\n", lines));
    }

    public CtripTextView getmValueText() {
        return mValueText;
    }

    public CtripTextView getmLabelText() {
        return mLabelText;
    }

    public void setLabelStyle(int styleResId) {
        mLabelText.setTextAppearance(getContext(), styleResId);
    }

    public void setValueStyle(int styleResId) {
        mValueText.setTextAppearance(getContext(), styleResId);
    }

    public void setValueHintText(CharSequence hint) {
        mValueText.setHint(hint);
    }

    public void setLabelWidth(int width) {
        LayoutParams params = (LayoutParams) mLabelText.getLayoutParams();
        params.width = width;
        mLabelText.setLayoutParams(params);
    }

    public void setValueGravity(int gravity) {
        mValueText.setGravity(gravity);
    }

    /** Shows a "›" after the value when true. */
    public void setHasArrow(boolean hasArrow) {
        mHasArrow = hasArrow;
        mValueText.setCompoundDrawables(null, null, null, null);
        mValueText.setCompoundDrawablePadding(0);
        if (hasArrow) {
            mValueText.setCompoundDrawablePadding(nDrawablePadding);
            mValueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mLabelText.setEnabled(enabled);
        mValueText.setEnabled(enabled);
    }
}

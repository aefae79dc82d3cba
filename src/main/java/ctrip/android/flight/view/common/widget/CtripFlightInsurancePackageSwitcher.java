/*
 * Builds a horizontal row with a text column on the left and a CtripFlightSwitcher toggle on the
 * right. The text column holds a label and a value side by side, with an optional hint line below
 * them. The constructor builds the child views first and then applies the XML attributes through
 * the public setters. The setters only write to those child views, while the switch state, the
 * change listener and the disabled state all pass straight to the switcher. In hint text, a "$"
 * marks where a highlighted prefix ends.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The row itself is not clickable, so clicks reach only the switcher or a listener set on the
 * label.
 */
public class CtripFlightInsurancePackageSwitcher extends LinearLayout {
    private CtripFlightSwitcher switcher;
    private LinearLayout labelRow;
    private CtripTextView labelView;
    private CtripTextView valueView;
    private TextView hintView;
    /**
     * Text appearance resources used when XML gives no style; the two hint styles are applied as
     * spans in setHintText.
     */
    private int defaultLabelStyle = 2131165623;
    private int defaultValueStyle = 2131165699;
    private int hintHighlightStyle = 2131165881;
    private int hintStyle = 2131165595;
    private Drawable labelDrawable;
    private boolean drawableEnabled = true;
    private int drawablePadding = 0;
    private int drawableWidth = 0;
    private int drawableHeight = 0;
    String disableText;

    private CompoundButton.OnCheckedChangeListener checkedListener;
    private LinearLayout contentLayout;

    public CtripFlightInsurancePackageSwitcher(Context context, AttributeSet attrs) {
        // defStyleAttr reaches only obtainStyledAttributes, not the superclass constructor.
        this(context, attrs, 0);
    }

    public CtripFlightInsurancePackageSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Views must exist before parseAttributes runs, because every setter skips a null child
        // view and would silently drop the XML values.
        initViews();
        parseAttributes(context, attrs, defStyleAttr);
        setClickable(false);
        setFocusable(false);
    }

    private void initViews() {
        setGravity(Gravity.CENTER_VERTICAL);
        // 1.内容区域
        contentLayout = new LinearLayout(getContext());
        // A width of 0 with weight 1 lets the text column take whatever width the switcher leaves.
        LayoutParams localLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        int padding = DeviceInfoUtil.getPixelFromDip(10);
        int padding2 = DeviceInfoUtil.getPixelFromDip(15);
        // The right padding keeps long text away from the switch.
        contentLayout.setPadding(0, padding, padding2, padding);

        // 1.1内容区域的标签和内容
        labelRow = new LinearLayout(getContext());
        labelRow.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams labelRowLayout = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelRow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        LayoutParams labeViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelView = new CtripTextView(getContext());
        labelView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        labelRow.addView(labelView, labeViewLayoutParams);

        LinearLayout valueLayout = new LinearLayout(getContext());
        LayoutParams valueLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        valueLayout.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0, 0, 0);

        LayoutParams valueViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueView = new CtripTextView(getContext());
        valueView.setGravity(Gravity.CENTER_VERTICAL);
        valueLayout.addView(valueView, valueViewLayoutParams);
        labelRow.addView(valueLayout, valueLayoutParams);
        contentLayout.addView(labelRow, labelRowLayout);
        // 1.2标签和内容区域的提示
        hintView = new TextView(getContext());
        hintView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams hintViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        contentLayout.addView(hintView, hintViewLayoutParams);

        addView(contentLayout, localLayoutParams);
        // 2.开关区域
        switcher = new CtripFlightSwitcher(getContext());
        switcher.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams switcherLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(switcher, switcherLayoutParams);
    }

    private void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The last argument is the style resource used when neither the XML nor the theme supplies
        // a value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CtripFlightPackageSwitcher, defStyleAttr,
                2131165212);
        if (array != null) {
            // The numeric indexes follow the order of the CtripFlightPackageSwitcher styleable;
            // index 5 is not read here. Missing strings come back null, which hides the hint.
            setLabelText(array.getString(0));
            setLabelStyle(array.getResourceId(1,
                    defaultLabelStyle));

            setValueText(array.getString(2));
            setValueStyle(array.getResourceId(3, defaultValueStyle));

            setHintText(array.getString(4));

            // Kept in a field as well as passed on, because the touch listener below also shows it
            // as a toast.
            disableText = array.getString(11);
            switcher.setDisableStr(disableText);

            // If the attribute is absent this defaults to false, which overrides the field's
            // initial true, so no drawable is set.
            drawableEnabled = array.getBoolean(6, false);
            if (drawableEnabled) {
                labelDrawable = array.getDrawable(7);
                drawableHeight = array
                        .getDimensionPixelSize(10, 0);
                drawableWidth = array
                        .getDimensionPixelSize(9, 0);
                drawablePadding = array.getDimensionPixelSize(
                        8, 0);
                setLabelDrawable(labelDrawable, drawableWidth, drawableHeight, drawablePadding);
            }
            // A TypedArray must be recycled after use so the framework can reuse it.
            array.recycle();
        }
    }

    public void setLabelText(String labelText) {
        if (labelView != null) {
            labelView.setText(labelText);
        }
    }

    public void setLabelStyle(int labelStyle) {
        if (labelView != null) {
            labelView.setTextAppearance(getContext(), labelStyle);
        }
    }

    public void setValueText(String valueText) {
        if (valueView != null) {
            valueView.setText(valueText);
        }
    }

    /**
     * This overload keeps spans, such as a styled price, that the String version cannot carry.
     */
    public void setValueText(CharSequence spannStringBuilder) {
        if (valueView != null) {
            valueView.setText(spannStringBuilder);
        }
    }

    public void setValueStyle(int valueStyle) {
        if (valueView != null) {
            valueView.setTextAppearance(getContext(), valueStyle);
        }
    }

    public void setHintText(String hintText) {
        if (hintView != null) {
            // Null or empty text collapses the hint so it takes no vertical space.
            if (StringUtil.emptyOrNull(hintText)) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
                // Only the first "$" sets the split point, but every "$" is removed. For example,
                // "a$b$c" gives index 1 and text "abc", so only "a" is highlighted.
                int highightPositionStart = hintText.indexOf("$");
                String finalStr = hintText.replaceAll("\\$", "");

                SpannableStringBuilder ssb = new SpannableStringBuilder(finalStr);
                if (highightPositionStart != -1) {
                    ssb.setSpan(new TextAppearanceSpan(getContext(), hintHighlightStyle), 0, highightPositionStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // For "abc$def", "abc" (0 to 3) is highlighted and "def" (3 to 6) gets
                    // hintStyle. For "abc$" the length equals the index, so no second span is
                    // added.
                    if (finalStr.length() > highightPositionStart) {
                        ssb.setSpan(new TextAppearanceSpan(getContext(), hintStyle), highightPositionStart,
                                finalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Without a marker, the whole hint uses the plain hint style.
                    ssb.setSpan(new TextAppearanceSpan(getContext(), hintStyle), 0, finalStr.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                hintView.setText(ssb);
            }
        }
    }

    public void setHintStyle(int hintStyle) {
        if (hintView != null) {
        }
    }

    public void setLabelDrawable(Drawable drawable, int width, int height, int padding) {
        // The width and height are passed explicitly, so the drawable keeps the size set in XML
        // rather than its own size.
        labelView.setCompoundDrawablePadding(padding);
        labelView.setCompoundDrawable(drawable, 2, width, height);
    }

    public void setSwitchOn(boolean switchOn) {
        // Only changes the switcher; whether a listener fires depends on CtripFlightSwitcher.
        switcher.setSwitchChecked(switchOn);
    }

    public void setSwitchEnable(boolean enable) {
    }

    public void setOnCheckedListener(CompoundButton.OnCheckedChangeListener l) {
        checkedListener = l;
        // Passing null clears the field but leaves any listener already set on the switcher in
        // place.
        if (checkedListener != null) {
            switcher.setOnCheckdChangeListener(checkedListener);
        }
    }

    public void setOnTitleListener(OnClickListener l) {
        // Only the label text responds to this listener, not the value or the hint.
        labelView.setOnClickListener(l);
    }

    boolean disabled = false;

    private OnTouchListener disableTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true while not disabled consumes the touch; when disabled it shows
            // disableText and lets the touch pass on.
            if (disabled) {
                CommonUtil.showToast(disableText);
                return false;
            }
            return true;
        }
    };

    public void setDisable(boolean disableEnable) {
        // The switcher handles the disabled look and uses the disable text it received during
        // attribute parsing.
        switcher.setDisableStatus(disableEnable);
    }
}

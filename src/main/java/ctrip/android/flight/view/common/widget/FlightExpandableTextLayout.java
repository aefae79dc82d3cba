/*
 * Shows a long text and, on the first measure after setText, compares its line count with a limit.
 * Text longer than collapsedLineCount lines is clamped to collapsedMaxLines with an end ellipsis,
 * and a toggle button is shown. Shorter text shows in full with the button hidden. The inner
 * LineCountTextView makes that check in onMeasure through the shared expanded and firstLayout
 * flags. A tap on the button flips expanded and clears firstLayout, so later measures keep the
 * user's choice. XML attributes are read into the fields before the child views are built, so the
 * views use those values.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

/**
 * 一个用于展示长文本的组件<br/>
 * 初次布局时，会根据TextView的LineCount结果进行判断，对于超过最大行数的文本，默认收起只显示最大行数，可选择展开<br/>
 * 对于不超过的文本，直接展示文本，不显示展开/收起按钮
 * <p>可在xml中设置相关属性，也有方法来手动设置：
 * <ul>
 * <li>{@link FlightExpandableTextLayout#setExpandedButtonDrawable(int)}/{@link FlightExpandableTextLayout#setShrinkedButtonDrawable(int)}
 * 来设置展开或收起按钮的图片</li>
 * <li>{@link FlightExpandableTextLayout#setExpandedButtonText(String)}/{@link FlightExpandableTextLayout#setShrinkedButtonText(String)}
 * 来设置展开或收起按钮的文本</li>
 * <li>{@link FlightExpandableTextLayout#setExpandContentDrawable(int)}设置该组件对于内容部分左边显示的图片</li>
 * </ul>
 */
public class FlightExpandableTextLayout extends LinearLayout {

    private Context context;
    private LineCountTextView contentText;
    private TextView toggleButton;
    private ImageView expandIcon;

    /**
     * With the defaults, text longer than 2 lines collapses to a single line.
     */
    private int collapsedLineCount = 2, collapsedMaxLines = 1;
    private String collapseText = "收起", expandText = "更多";
    /**
     * -1 in any of these means no drawable. When XML attributes exist, a missing icon attribute
     * becomes -1; the no-attribute constructor keeps these initial values.
     */
    private int collapsedIconRes = 1510080745,
            expandedIconRes = 1510080751,
            expandContentIconRes = 1510080896;
    private int toggleTextAppearance = 2131428126,
            contentTextAppearance = 2131428405;

    private boolean expanded = false;
    /**
     * Stays true until a measure finds text over the limit or the button is tapped; setText sets
     * it again.
     */
    private boolean firstLayout = true;

    public FlightExpandableTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlightExpandableTextLayout(Context context) {
        this(context, null);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // Attributes are read by index 0 to 8, which must follow the order of the
            // FlightExpandableTextView styleable.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlightExpandableTextView);
            collapsedLineCount = ta.getInt(0, 2);
            collapsedMaxLines =
                    ta.getInt(1, 1);
            collapseText = ta.getString(2);
            expandText = ta.getString(3);
            expandedIconRes = ta.getResourceId(4, -1);
            collapsedIconRes = ta.getResourceId(5, -1);
            expandContentIconRes =
                    ta.getResourceId(6, -1);
            toggleTextAppearance =
                    ta.getResourceId(7,
                            toggleTextAppearance);
            contentTextAppearance =
                    ta.getResourceId(8,
                            contentTextAppearance);
            // getString gives null for a missing attribute, so the default labels are put back.
            if (collapseText == null) {
                collapseText = "收起";
            }
            if (expandText == null) {
                expandText = "更多";
            }
            ta.recycle();
        }
        // Runs for both constructors, after any attributes are read, so the child views pick up
        // the read values.
        initLayout();
    }

    private void initContentViews() {
        LinearLayout expandContentContainer = new LinearLayout(context);
        expandContentContainer.setOrientation(HORIZONTAL);
        expandContentContainer.setGravity(Gravity.TOP);
        expandIcon = new ImageView(context);
        // expandIcon has to exist before this call, since setExpandContentDrawable changes it
        // directly.
        setExpandContentDrawable(expandContentIconRes);
        // The icon is fixed at 14 by 14 dip, with a 1 dip top margin to line it up with the first
        // text line.
        LinearLayout.LayoutParams lp = new LayoutParams(DeviceInfoUtil.getPixelFromDip(14f)
                , DeviceInfoUtil.getPixelFromDip(14f));
        lp.rightMargin = DeviceInfoUtil.getPixelFromDip(5f);
        lp.topMargin = DeviceInfoUtil.getPixelFromDip(1f);
        expandContentContainer.addView(expandIcon, lp);
        contentText = new LineCountTextView(context);
        contentText.setTextAppearance(context, contentTextAppearance);
        contentText.setGravity(Gravity.TOP);
        contentText.setIncludeFontPadding(false);
        // Adds 3 dip between lines with a multiplier of 1.
        contentText.setLineSpacing(DeviceInfoUtil.getPixelFromDip(3f), 1.0f);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the text the width left in the row after the icon and its 5 dip right
        // margin.
        lp.weight = 1;
        expandContentContainer.addView(contentText, lp);
        addView(expandContentContainer);
    }

    private void initToggleButton() {
        toggleButton = new TextView(context);
        toggleButton.setTextAppearance(context, toggleTextAppearance);
        toggleButton.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DeviceInfoUtil.getPixelFromDip(2f);
        addView(toggleButton, lp);
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing firstLayout here stops the next onMeasure from applying its default
                // state over the user's choice.
                expanded = !expanded;
                firstLayout = false;
                if (expanded) {
                    CtripActionLogUtil.logCode("c_booktips_open");
                    showExpanded();
                } else {
                    CtripActionLogUtil.logCode("c_booktips_close");
                    showCollapsed();
                }
            }
        });
    }

    private void initLayout() {
        // Clears existing children, so the layout is rebuilt from scratch.
        removeAllViews();
        setOrientation(VERTICAL);
        // Right gravity places the toggle button at the right edge below the text.
        setGravity(Gravity.RIGHT);
        initContentViews();
        initToggleButton();
    }

    private void updateButtonText() {
        if (expanded) {
            toggleButton.setText(collapseText);
        } else {
            toggleButton.setText(expandText);
        }
    }

    /**
     * When the id for the current state is -1, nothing is changed, so any drawable set earlier
     * stays on the button.
     */
    private void updateButtonDrawable() {
        if (expanded) {
            //展开状态
            if (expandedIconRes != -1) {
                Drawable drawable = context.getResources().getDrawable(expandedIconRes);
                // setCompoundDrawables uses the drawable's bounds as they are, so they are set
                // here to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toggleButton.setCompoundDrawables(null, null, drawable, null);
                toggleButton.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(3f));
            }
        } else {
            if (collapsedIconRes != -1) {
                Drawable drawable = context.getResources().getDrawable(collapsedIconRes);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toggleButton.setCompoundDrawables(null, null, drawable, null);
                toggleButton.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(3f));
            }
        }
    }

    /**
     * Re-stores the current icon and label through the setters so the button is refreshed for the
     * collapsed state.
     */
    private void showCollapsed() {
        contentText.setMaxLines(collapsedMaxLines);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        setShrinkedButtonDrawable(collapsedIconRes);
        setShrinkedButtonText(expandText);
    }

    private void showExpanded() {
        // Integer.MAX_VALUE lifts the line limit, and a null ellipsize removes truncation.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setEllipsize(null);
        setExpandedButtonDrawable(expandedIconRes);
        setExpandedButtonText(collapseText);
    }

    /**
     * 设置到内容部分左边显示的图片
     *
     * @param drawableRes -1表示不显示图片
     */
    public void setExpandContentDrawable(@DrawableRes int drawableRes) {
        if (drawableRes != -1) {
            expandIcon.setVisibility(VISIBLE);
            expandIcon.setBackgroundResource(drawableRes);
        } else {
            expandIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置展开状态下的按钮图片
     *
     * @param drawableRes -1表示不设置图片
     */
    public void setExpandedButtonDrawable(@DrawableRes int drawableRes) {
        this.expandedIconRes = drawableRes;
        updateButtonDrawable();
    }

    /**
     * 设置收起状态下的按钮图片
     *
     * @param drawableRes -1表示不设置图片
     */
    public void setShrinkedButtonDrawable(@DrawableRes int drawableRes) {
        this.collapsedIconRes = drawableRes;
        updateButtonDrawable();
    }

    /**
     * 设置展开状态下的按钮文本
     */
    public void setExpandedButtonText(String text) {
        // Stores the label shown while expanded, which asks to collapse; it appears at once only
        // if the view is expanded now.
        this.collapseText = text;
        updateButtonText();
    }

    /**
     * 设置收起状态下的按钮文本
     */
    public void setShrinkedButtonText(String text) {
        // Stores the label shown while collapsed; it appears at once only if the view is collapsed
        // now.
        this.expandText = text;
        updateButtonText();
    }

    /**
     * Resets to unlimited lines and no ellipsis, so the next measure counts every line of the new
     * text and decides again.
     */
    public void setText(String text) {
        firstLayout = true;
        expanded = false;
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setEllipsize(null);
        contentText.setText(text);
    }

    /**
     * An inner class so that onMeasure can read and change the outer layout's flags and views.
     */
    class LineCountTextView extends TextView {

        public LineCountTextView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The line count is valid only after super.onMeasure has laid out the text.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (firstLayout) {
                // With collapsedLineCount 2, a 3-line text is collapsed to collapsedMaxLines and
                // the button appears, while a 2-line text is shown in full.
                if (contentText.getLineCount() > collapsedLineCount) {
                    expanded = false;
                    firstLayout = false;
                    toggleButton.setVisibility(VISIBLE);
                    showCollapsed();
                } else {
                    // firstLayout stays true on this branch, so every later measure repeats the
                    // check, and a narrower width that adds lines can still collapse the text.
                    expanded = true;
                    toggleButton.setVisibility(GONE);
                    showExpanded();
                }
            }
        }
    }
}

/*
 * Builds a selectable row with a title, an optional subtitle, an optional detail icon and a
 * checked indicator, which change checked state together. The children exist only when the view is
 * built with attributes, as from XML. Every setter checks a field for null first, so with no
 * attributes the setters do nothing.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.flight.FlightResources;
import ctrip.android.flight.R;
import ctrip.foundation.util.StringUtil;

/**
 * <p>新的机票除法流公用选择层</p>
 *
 */
public class FlightDispatchCheckLayout extends LinearLayout {
    private CheckedTextView titleText;     // 标题
    private CheckedTextView subText;       // 副标题
    private ImageView contentImg;          // 详细信息按钮
    private CheckedTextView checkedText;

    public FlightDispatchCheckLayout(Context context) {
        this(context, null);
    }

    public FlightDispatchCheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, and initView runs after the superclass is set up.
     */
    public FlightDispatchCheckLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Reads four styleable attributes by index, inflates the row layout and adds it as the only
     * child. Each resource id defaults to -1 when the attribute is absent. The subtitle starts
     * hidden. The typed array is recycled after the last read.
     */
    protected void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, FlightResources.styleable.FlightDispatchCheckLayout);
            View rootView = View.inflate(context, R.layout.flight_dispatch_check_layout, null);
            titleText = (CheckedTextView)rootView.findViewById(R.id.flight_text);
            subText = (CheckedTextView)rootView.findViewById(R.id.flight_sub_text);
            subText.setVisibility(View.GONE);
            contentImg = (ImageView)rootView.findViewById(R.id.flight_img);
            checkedText = (CheckedTextView)rootView.findViewById(R.id.flight_checked_text);
            
            // Index 1 is the title's text appearance and index 2 the icon background; either is
            // applied only when set.
            int textStyle = ta.getResourceId(1, -1);
            if (textStyle != -1) {
                titleText.setTextAppearance(context, textStyle);
            }
            int iconStyle = ta.getResourceId(2, -1);
            if (iconStyle != -1) {
                contentImg.setBackgroundResource(iconStyle);
            }
            // Index 3 decides whether the icon shows, and it is hidden when the attribute is
            // absent.
            if (ta.getBoolean(3, false)) {
                contentImg.setVisibility(View.VISIBLE);
            } else {
                contentImg.setVisibility(View.GONE);
            }
            
            // Index 0 is the checked indicator's background.
            int checkedStyle = ta.getResourceId(0, -1);
            if (checkedStyle != -1) {
                checkedText.setBackgroundResource(checkedStyle);
            }
            ta.recycle();
            this.addView(rootView);
        }
    }

    public void setContentImgClickListener(View.OnClickListener listener) {
        if (contentImg != null) {
            contentImg.setOnClickListener(listener);
        }
    }

    public void setContentImgVisible(int visibility) {
        if (contentImg != null) {
            contentImg.setVisibility(visibility);
        }
    }

    /**
     * Sets the indicator, title and subtitle to the same checked state. initView assigns all three
     * fields together, so checking one covers the others.
     */
    public void setChecked(boolean checked) {
        if (checkedText != null) {
            checkedText.setChecked(checked);
            titleText.setChecked(checked);
            subText.setChecked(checked);
        }
    }

    public void setText(CharSequence text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    /**
     * Shows the subtitle only for non-null, non-empty text. Null or empty text hides it and leaves
     * its previous text in place.
     */
    public void setSubContent(CharSequence text) {
        if (subText != null) {
            if (text != null && !StringUtil.emptyOrNull(text.toString())) {
                subText.setVisibility(View.VISIBLE);
                subText.setText(text);
            } else {
                subText.setVisibility(View.GONE);
            }
        }
    }

}

/*
 * Shows label, content and button text in one TextView, each part with its own size and color
 * taken from XML attributes or defaults. The text setters only store values and return this for
 * chaining. refresh builds the styled text from the current fields and must be called for changes
 * to show. A click on the whole view reaches the listener only when button text is set.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.foundation.util.StringUtil;

/**
 * 三种文案一行，可设置不同样式，右侧有按钮的标签
 */


public class FlightOnelineTagText extends FrameLayout {
    private TextView textView;
    /**
     * Sizes are in dp, since refresh passes true to AbsoluteSizeSpan.
     */
    private int labelSize = 11;
    /**
     * Color strings go to Color.parseColor in refresh, so each must be a format it accepts or
     * refresh throws.
     */
    private String labelColor = "#ff0000";
    private String labelText = "";
    private int contentSize = 11;
    private String contentColor = "#333333";
    private String contentText = "";
    private int buttonSize = 11;
    private String buttonColor = "#0095d4";
    private String buttonText = "";
    private OnClickListener clickListener;

    public FlightOnelineTagText(Context context) {
        this(context, null);
    }

    public FlightOnelineTagText(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public FlightOnelineTagText(Context context, AttributeSet attr, int defstyle) {
        super(context, attr, defstyle);
        // Attributes are read by raw index, so 0 to 5 must line up with the entries of
        // R.styleable.FlightOnelineTagText. They are used as label size, label color, content
        // size, content color, button size and button color.
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.FlightOnelineTagText, defstyle, 0);
        try {
            labelSize = array.getInt(0, 11);
            // 未设置的颜色属性保留默认值
            String attrLabelColor = array.getString(1);
            if (attrLabelColor != null) {
                labelColor = attrLabelColor;
            }
            contentSize = array.getInt(2, 11);
            String attrContentColor = array.getString(3);
            if (attrContentColor != null) {
                contentColor = attrContentColor;
            }
            buttonSize = array.getInt(4, 11);
            String attrButtonColor = array.getString(5);
            if (attrButtonColor != null) {
                buttonColor = attrButtonColor;
            }
        } finally {
            array.recycle();
        }
        // Inflation and the first refresh run after the attributes are read, so the initial empty
        // text already uses the XML styles.
        initView(context);
    }


    public FlightOnelineTagText setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public FlightOnelineTagText setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public FlightOnelineTagText setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public FlightOnelineTagText setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.flight_oneline_tagtext, this, true);
        textView = findViewById(R.id.text_view);
        refresh();
    }

    public void refresh(){

        // Each part's spans cover only the characters it appended. For example, label "A", content
        // "BC" and button "Go" give label 0–1, content 1–3 and button 3–7, the two spaces
        // included.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        builder.append(labelText);
        builder.setSpan(new AbsoluteSizeSpan(labelSize, true), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(labelColor)),0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int lenth2 = builder.length();

        builder.append(contentText);
        builder.setSpan(new AbsoluteSizeSpan(contentSize, true), lenth2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(contentColor)), lenth2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int lenth3 = builder.length();
        // The two spaces fall inside the button span, so they take the button size and color.
        builder.append("  ").append(buttonText);
        builder.setSpan(new AbsoluteSizeSpan(buttonSize, true), lenth3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(buttonColor)), lenth3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A new listener is set on each refresh. It reads clickListener and buttonText when
        // clicked, so setter calls affect clicks even before the next refresh.
        setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                if(clickListener != null && !StringUtil.emptyOrNull(buttonText)){
                    clickListener.onClick(v);
                }
            }
        });
        textView.setText(builder);
    }

}

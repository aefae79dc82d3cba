/*
 * Shows a label followed by content text whose first line is indented by the label's width, plus a
 * button text. The button text is padded with line breaks so it lands on the content's last line.
 * The constructor reads the XML attributes, inflates the layout and calls refresh. refresh sets
 * the texts and, once the label is laid out, hands the content to setContentIndented.
 * setContentIndented indents the content, lets contentProcessor adjust it, and a moment later
 * checks for overflow. When expanded and overflowing, it shows the button and re-renders the
 * content cut short with an ellipsis. The chained setters only store values; refresh must be
 * called to show them.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.flight.R;

public class FlightInlineTagText extends FrameLayout {
    /**
     * Overwritten in the constructor with an attribute default of 2. A value of 0 or less turns
     * off the line limits, the button padding and overflow detection.
     */
    private int maxLines = -1;
    private String labelText = "";
    private int labelAppearance = -1;
    private int labelBackground = -1;
    private String contentText = "";
    private int contentAppearance = -1;
    private String buttonText = "";
    private int buttonAppearance = -1;
    private boolean expanded = false;
    private TextView labelView;
    private TextView contentView;
    private TextView buttonView;
    private OnClickListener clickListener;

    /**
     * Default processor that returns the builder unchanged.
     */
    private ContentProcessor contentProcessor = new ContentProcessor() {

        @Override
        public SpannableStringBuilder process(SpannableStringBuilder builder, String contentText) {
            return builder;
        }
    };

    public FlightInlineTagText(Context context) {
        this(context, null);
    }

    public FlightInlineTagText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightInlineTagText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlightInlineTagText, defStyle, 0);

        try {

            // Indices are positions in the R.styleable.FlightInlineTagText array, so they must
            // follow that array's attribute order.
            maxLines = a.getInt(0, 2);
            labelText = a.getString(1);
            labelAppearance = a.getResourceId(2, -1);
            labelBackground = a.getResourceId(3, -1);
            contentText = a.getString(4);
            contentAppearance = a.getResourceId(5, -1);
            buttonText = a.getString(6);
            buttonAppearance = a.getResourceId(7, -1);
            expanded = a.getBoolean(8, false);

            // getString returns null for an absent attribute. Empty strings keep the later
            // concatenation and length calls working.
            if (labelText == null) labelText = "";
            if (contentText == null) contentText = "";
            if (buttonText == null) buttonText = "";
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }

        initView(context);
    }

    /**
     * Stores only; nothing is redrawn until refresh is called.
     */
    public FlightInlineTagText setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public FlightInlineTagText setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public FlightInlineTagText setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public FlightInlineTagText setContentProcessor(ContentProcessor contentProcessor) {
        this.contentProcessor = contentProcessor;
        return this;
    }

    public FlightInlineTagText setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.flight_inline_tag_text_layout, this, true);
        labelView = (TextView) findViewById(ctrip.android.flight.R.id.flight_inline_tag_label);
        contentView = (TextView) findViewById(ctrip.android.flight.R.id.flight_inline_tag_content);
        if (maxLines > 0) {
            contentView.setMaxLines(maxLines);
        }
        buttonView = (TextView) findViewById(ctrip.android.flight.R.id.flight_inline_tag_button);
        if (maxLines > 0) {
            buttonView.setMaxLines(maxLines);
        }

        refresh();
    }

    public void refresh() {
        // 按钮文字前补换行，使其落在最后一行
        String space = "";
        // Adds maxLines - 1 line breaks. For example, maxLines 2 gives one "\n", so the button
        // text sits on the second line.
        for (int i = 0; i < maxLines - 1; i++) {
            space += "\n";
        }
        buttonView.setText(space + buttonText);
        labelView.setText(labelText);

        // Posted so labelView has been measured and its width is known. The extra 20 px leaves a
        // gap between the label and the content.
        labelView.post(new Runnable() {
            @Override
            public void run() {
                setContentIndented(labelView.getWidth() + 20, contentText);
            }
        });

        // Resource ids stay -1 when unset, so only positive ids are applied.
        if (labelAppearance > 0) {
            labelView.setTextAppearance(getContext(), labelAppearance);
        }
        if (labelBackground > 0) {
            labelView.setBackgroundResource(labelBackground);
        }
        if (buttonAppearance > 0) {
            buttonView.setTextAppearance(getContext(), buttonAppearance);
        }
        if (contentAppearance > 0) {
            contentView.setTextAppearance(getContext(), contentAppearance);
        }
        // Installed again on every refresh. A click is forwarded only while the button is visible,
        // meaning only once overflow has been detected.
        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null && buttonView.getVisibility() == View.VISIBLE) {
                    clickListener.onClick(v);
                }
            }
        });

    }

    // 首行缩进出标签的宽度，内容超长时截断并显示按钮
    private void setContentIndented(int contentLeftPadding, String text) {
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(text);
        // LeadingMarginSpan.Standard(first, rest) indents only the first line by
        // contentLeftPadding and the other lines by 0.
        ssbuilder.setSpan(new LeadingMarginSpan.Standard(contentLeftPadding, 0), 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (contentProcessor != null) {
            ssbuilder = contentProcessor.process(ssbuilder, text);
        }
        contentView.setText(ssbuilder);
        // Delayed 10 ms so contentView has a layout with line counts and ellipsis data. Truncated
        // text goes back through this method and posts again, and the cycle stops once the content
        // no longer overflows.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isTextOverflowing() && expanded) {
                    buttonView.setVisibility(View.VISIBLE);
                    String showText = getTruncatedContent();
                    setContentIndented(labelView.getWidth() + 20, showText);
                }
            }
        };
        contentView.postDelayed(runnable, 10L);
    }

    /**
     * Overflow means the content reached maxLines and its last line reports an ellipsis start
     * beyond offset 0.
     */
    private boolean isTextOverflowing() {
        return maxLines > 0
                && contentView.getLineCount() >= maxLines
                && contentView.getLayout().getEllipsisStart(contentView.getLineCount() - 1) > 0;
    }

    // 取可见部分的内容，再为按钮文字留出位置并补上省略号
    private String getTruncatedContent() {
        String showText = contentText;
        int ellipsisStart = contentView.getLayout().getEllipsisStart(contentView.getLineCount() - 1);
        if (ellipsisStart > 0) {
            int startPos = 0;
            for (int i = 0; i <= maxLines - 2; i++) {
                startPos = contentView.getLayout().getLineEnd(i);
            }
            showText = contentText.substring(0, startPos + ellipsisStart);
        }
        int removeEnd = buttonText.length() + 1;
        return showText.substring(0, showText.length() - removeEnd) + "...";
    }

    /**
     * Hook that receives the already indented builder together with the raw text and returns the
     * builder to display.
     */
    public static interface ContentProcessor {
        SpannableStringBuilder process(SpannableStringBuilder ssb, String contentText);
    }

}

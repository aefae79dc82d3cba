package ctrip.android.flight.view.common.widget.provincewheel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose items are plain TextViews showing getItemText; subclasses restyle each one
 * in configureTextView.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    /** Text size of an item, in sp. */
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside the items gives no view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        configureTextView(textView);
        return textView;
    }

    /**
     * One centred line, cut at the end when too long.
     */
    protected void configureTextView(TextView view) {
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        view.setLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }
}

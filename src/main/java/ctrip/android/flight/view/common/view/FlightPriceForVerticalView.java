/*
 * A plain TextView for the bottom bar's price text. Its constructors pass straight to TextView, so
 * it works from code or XML, and setContent only sets the text.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 底栏竖排的价格文字（如“预付总额¥100”）
 */
public class FlightPriceForVerticalView extends TextView {

    public FlightPriceForVerticalView(Context context) {
        super(context);
    }

    public FlightPriceForVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
    }
}

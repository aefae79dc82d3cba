/*
 * Shows the time left until a target moment as HH:MM:SS. Each handleNewTime call ignores its
 * argument, recomputes the remaining time from the system clock and targetMillis, then rewrites
 * the text. On detach the view removes itself from the TickerRegistry.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.view.common.util.TickerRegistry;
import ctrip.android.flight.view.common.util.TimeListener;
import ctrip.foundation.util.LogUtil;

public class CtripPureTimeTicker extends LinearLayout implements TimeListener {
    private long hours = 0;
    private long minutes = 0;
    private long seconds = 0;

    private long totalSeconds;
    private long targetMillis;

    public CtripPureTimeTicker(Context context) {
        super(context);
        initView();
    }

    public CtripPureTimeTicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated without a parent and added as this layout's only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_pure_ticker, null);
        this.addView(view);
    }

    private void updateDisplay() {
        TextView txtPrxxxxyTime = (TextView) findViewById(R.id.txt_common_pure_ticker_time);
        String hourStr = String.valueOf(hours);
        // Pads single digits to two; hours of 100 or more print in full.
        if (hours < 10) {
            hourStr = "0" + hours;
        }

        String minuteStr = String.valueOf(minutes);
        if (minutes < 10) {
            minuteStr = "0" + minutes;
        }

        String secondsStr = String.valueOf(seconds);
        if (seconds < 10) {
            secondsStr = "0" + seconds;
        }

        txtPrxxxxyTime.setText(hourStr + ":" + minuteStr + ":" + secondsStr);
    }

    @Override
    public void handleNewTime(long newtime) {
        refreshCountdown();
    }

    private void refreshCountdown() {
        // Any exception is caught and only printed, leaving the previous text on screen.
        try {
            Long now = System.currentTimeMillis();
            if (targetMillis > now) {
                // Integer division truncates, so 1999 ms left shows one second; a target at or
                // before now shows 00:00:00.
                totalSeconds = (targetMillis - now) / 1000;
            } else {
                totalSeconds = 0;
            }
            LogUtil.v("setTotalSeconds", "totalSeconds " + totalSeconds);

            // E.g. 3725 s gives 1 h, 2 min and 5 s, shown as 01:02:05.
            hours = totalSeconds / 3600;
            minutes = (totalSeconds % 3600) / 60;
            seconds = ((totalSeconds % 3600) % 60);

            updateDisplay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only stores the target; the display changes on the next handleNewTime.
     */
    public void setTargetMillsSeconds(long targetMills) {
        targetMillis = targetMills;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.v("CtripIimeTicker", "this is onDetachedFromWindow");
        TickerRegistry.getInstance().unregister(this);
    }
}

/*
 * Shows a countdown as zero-padded hours, minutes and seconds until a wall-clock target time. As a
 * TimeListener, each handleNewTime call recomputes the remaining time from
 * System.currentTimeMillis and rewrites the three digit fields, so a missed tick doesn't make the
 * display drift. setTargetMillsSeconds should be called before the ticks start, and the view
 * removes itself from TickerRegistry when it leaves the window. The color setters restyle the
 * inflated layout's views.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.view.common.util.TickerRegistry;
import ctrip.android.flight.view.common.util.TimeListener;
import ctrip.foundation.util.LogUtil;

@SuppressLint("NewApi")
public class CtripTimeTicker extends LinearLayout implements TimeListener {

    /**
     * Target time in epoch milliseconds. It is 0 until set, which makes every refresh show
     * 00:00:00.
     */
    private long targetMillis;
    private long totalSeconds;


    private long hours = 0, minutes = 0, seconds = 0;

    public CtripTimeTicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CtripTimeTicker(Context context) {
        super(context);
        initView();
    }

    @Override
    public void handleNewTime(long lastView) {
        refreshCountdown();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ctrip_time_ticker, null);
        this.addView(view);
    }


    private void updateViews() {
        TextView countdownTV1 = (TextView) findViewById(R.id.countdownTV1);
        TextView countdownTV2 = (TextView) findViewById(R.id.countdownTV2);
        TextView countdownTV3 = (TextView) findViewById(R.id.countdownTV3);

        // 时
        String hr = String.valueOf(hours);

        // Single digits get a leading zero, so 5 shows as "05"; values of 100 or more show in
        // full.
        if (hours < 10) {
            hr = "0" + hours;
        }

        // 分
        String min = String.valueOf(minutes);
        if (minutes < 10) {
            min = "0" + minutes;
        }

        // 秒
        String s = String.valueOf(seconds);
        if (seconds < 10) {
            s = "0" + seconds;
        }
        countdownTV1.setText(hr);
        countdownTV2.setText(min);
        countdownTV3.setText(s);

    }

    public void setTargetMillsSeconds(long targetMillis) {
        this.targetMillis = targetMillis;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();

    }

    /**
     * 刷新倒计时
     */
    private void refreshCountdown() {
        // Example: a target 3,725,500 ms ahead gives 3725 s after integer division. That is 1
        // hour, 3725 % 3600 = 125 so 2 minutes, and 125 % 60 = 5 seconds, shown as 01:02:05. A
        // target that is already past clamps to zero.
        try {

            long currentMillis = System.currentTimeMillis();
            if (targetMillis > currentMillis) {
                totalSeconds = (targetMillis - currentMillis) / 1000;
            } else {
                totalSeconds = 0;
            }

            LogUtil.v("setTotalSeconds", "totalSeconds " + totalSeconds);


            // 时
            hours = totalSeconds / (60 * 60);

            // 分
            minutes = (totalSeconds % (60 * 60)) / 60;

            // 秒
            seconds = (totalSeconds % (60 * 60)) % 60;

            updateViews();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.v("CtripIimeTicker", "this is onDetachedFromWindow");
        // This view is not registered again here if it is attached once more.
        TickerRegistry.getInstance().unregister(this);
    }

    public void setTimerBackground(String bgColor) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a few color names and throws
        // IllegalArgumentException for anything else. The child is found by a raw numeric id.
        findViewById(1510671991).setBackgroundColor(Color.parseColor(bgColor));

    }

    /**
     * The same parsed color goes to the three digit fields and the two
     * countdownTV1tt/countdownTV3tt views; a bad string throws before any color changes.
     */
    public void setTimerTextColor(String color) {

        TextView countdownTV1 = (TextView) findViewById(R.id.countdownTV1);
        TextView countdownTV2 = (TextView) findViewById(R.id.countdownTV2);
        TextView countdownTV3 = (TextView) findViewById(R.id.countdownTV3);

        TextView countdownTV1tt = (TextView) findViewById(R.id.countdownTV1tt);
        TextView countdownTV3tt = (TextView) findViewById(R.id.countdownTV3tt);

        countdownTV1.setTextColor(Color.parseColor(color));
        countdownTV2.setTextColor(Color.parseColor(color));
        countdownTV3.setTextColor(Color.parseColor(color));

        countdownTV1tt.setTextColor(Color.parseColor(color));
        countdownTV3tt.setTextColor(Color.parseColor(color));
    }
}

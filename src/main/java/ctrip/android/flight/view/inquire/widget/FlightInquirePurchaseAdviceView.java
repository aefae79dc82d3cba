/*
 * Shows a coloured advice strip in an up or down style and can hide it again automatically after a
 * given number of seconds. showView sets the background, arrow and text colour from the style.
 * Only when the advice text is non-empty and the local A/B check allows it does showView log a
 * trace, set the text, hide the optional exclusive view and start the hide countdown. scheduleHide
 * uses a java.util.Timer whose task posts message 1 to the handler, so hideView runs on the
 * handler's looper thread rather than on the timer thread. hideView restores the exclusive view
 * when it hides this one.
 */
package ctrip.android.flight.view.inquire.widget;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.business.model.PurchaseAdviceModel;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FlightInquirePurchaseAdviceView extends LinearLayout {
    private Context context;
    private View contentView;
    private ImageView arrowImage;
    private TextView adviceText;

    public static final String STYLE_UP = "Up";
    public static final String STYLE_DOWN = "Down";
    private View exclusiveView;
    private Timer hideTimer;

    public FlightInquirePurchaseAdviceView(Context context) {
        super(context);
        initView(context);
    }

    public FlightInquirePurchaseAdviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.flight_inquire_purchase_advice_view, this);

        arrowImage = (ImageView) contentView.findViewById(R.id.flight_inquire_purchase_advice_arrow);
        adviceText = (TextView) contentView.findViewById(R.id.flight_inquire_purchase_advice_text);
    }

    public void setExclusiveView(View exclusiveView) {
        this.exclusiveView = exclusiveView;
    }

    public void showView(PurchaseAdviceModel data) {
        if (data != null) {
            // Null data is ignored, leaving the view unchanged.
            showView(data.advice, data.trendType, data.duration, data.adviceType);
        }
    }

    public void showView(String advice, String style, int duration, String adviceType) {
        // style is dereferenced directly, so it must be non-null. Any value other than the two
        // constants keeps whatever appearance was set before.
        if (style.equals(STYLE_UP)) {
            contentView.setBackgroundResource(R.drawable.bg_purchase_advice_view_up);
            arrowImage.setImageResource(R.drawable.purchase_advice_up_arrow);
            adviceText.setTextColor(Color.parseColor("#fc6008"));
        } else if (style.equals(STYLE_DOWN)) {
            contentView.setBackgroundResource(R.drawable.bg_purchase_advice_view_down);
            arrowImage.setImageResource(R.drawable.purchase_advice_down_arrow);
            adviceText.setTextColor(Color.parseColor("#00a876"));
        }

        // If this check fails, the call changes only the colours; visibility, text and any running
        // countdown stay as they were.
        if (!StringUtil.emptyOrNull(advice) && FlightABTestUtilLocal.isShowPurchaseAdvice()) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("type",adviceType);
            CtripActionLogUtil.logTrace("o_flt_purchaseadvice_show", stringStringHashMap);

            adviceText.setText(advice);
            if (exclusiveView != null) {
                exclusiveView.setVisibility(View.GONE);
            }

            this.setVisibility(VISIBLE);
            scheduleHide(duration);
        }
    }

    private void scheduleHide(int second) {
        // Cancelling the previous timer and any pending message restarts the countdown. For
        // example, calling with 5 seconds and then with 3 seconds hides the view 3 seconds after
        // the second call.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        handler.removeMessages(1);
        // With zero or a negative duration, no timer is started and the strip stays visible until
        // hideView is called.
        if (second > 0) {
            hideTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            // Seconds are converted to milliseconds, so a duration of 3 schedules the task after
            // 3000 ms.
            hideTimer.schedule(task, second * 1000);
        }
    }

    public void hideView() {
        // The exclusive view is shown again only when this view was visible, so a repeated call
        // does not toggle it.
        if (FlightInquirePurchaseAdviceView.this.getVisibility() == View.VISIBLE) {
            FlightInquirePurchaseAdviceView.this.setVisibility(View.GONE);
            if (exclusiveView != null) {
                exclusiveView.setVisibility(View.VISIBLE);
            }
        }

        // Also stops a pending countdown when the view is hidden by hand. A message that was
        // already posted simply calls hideView again, which then finds the view hidden.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * 气泡自动隐藏
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, the value the timer task posts, triggers hiding.
            switch (msg.what) {
                case 1:
                    hideView();
                    break;
            }
            super.handleMessage(msg);
        }
    };

}

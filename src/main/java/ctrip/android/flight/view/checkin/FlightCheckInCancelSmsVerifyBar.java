/*
 * Provides an SMS verification row: an editable code field and a send button that is disabled
 * during a 60-second countdown. startCountdown disables the button and starts a chain of
 * one-second ticks. tickCountdown updates the label and reposts itself until it reaches zero, then
 * resetSendButton restores the button. The countingDown flag is shared by these three methods, and
 * clearing it ends the chain.
 */
package ctrip.android.flight.view.checkin;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.flight.R;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.util.DeviceInfoUtil;

public class FlightCheckInCancelSmsVerifyBar extends RelativeLayout {
    CtripEditableInfoBar verifyCodeBar;

    boolean countingDown;
    private Handler handler = new Handler();
    private int countdownSeconds;

    /**
     * Checks the flag on every run, so a tick that is already posted when resetSendButton clears
     * it does nothing and the chain ends.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countingDown) {
                tickCountdown();
            }
        }
    };

    /**
     * 重置
     */
    public void resetSendButton() {
        countingDown = false;
        sendButton.setEnabled(true);
        sendButton.setText(R.string.flight_checkin_cancel_sms_title);
        sendButton.setTextAppearance(getContext(), R.style.text_com_head5_f35200);
    }

    /**
     * 得到验证码
     */
    public String getVerifyCode() {
        // Returns an empty string when the code field was never inflated.
        String result = "";

        if (verifyCodeBar != null) {
            result = verifyCodeBar.getEditorText();
        }
        return result;
    }

    /**
     * 开始倒计时
     */
    public boolean startCountdown() {
        boolean result = false;

        // A call made while a countdown is running returns false and leaves that countdown alone.
        if (!countingDown) {
            countingDown = true;
            sendButton.setEnabled(false);
            sendButton.setText(getResources().getString(R.string.flight_checkin_cancel_sms_title_retry) + "(" + 60 + ")");
            countdownSeconds = 60;

            // Runs the first tick at once: 60 drops to 59, and the label reads "(59s)" right away,
            // replacing the "(60)" text set above. Later ticks follow every second.
            countdownTask.run();
            result = true;
        }

        return result;
    }


    private TextView sendButton;

    public void setSendButtonClickListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public FlightCheckInCancelSmsVerifyBar(Context context) {
        super(context);
        setupChildViews(context);
    }

    public FlightCheckInCancelSmsVerifyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupChildViews(context);
    }

    private void setupChildViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added as a child, so the inflated root's own layout
        // params are not applied.
        View view = inflater.inflate(R.layout.flight_checkin_cancel_sms_verify, null);
        if (view != null) {
            verifyCodeBar = (CtripEditableInfoBar) view.findViewById(R.id.ceibVerifyCode);
            verifyCodeBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(60));
            verifyCodeBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    boolean isOK = false;
                    // Done or Next hides the keyboard and consumes the action; any other action is
                    // left to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        isOK = true;
                        CtripInputMethodManager.hideSoftInput(verifyCodeBar.getmEditText());
                    }
                    return isOK;
                }
            });
            sendButton = (TextView) view.findViewById(R.id.tvFlightCheckInCancelGetVerifyCode);

            addView(view);
        }
    }

    /**
     * Example: from 59 the label shows "58s", and so on; from 1 it drops to 0 and resetSendButton
     * restores the original text. Values below zero are clamped to 0 first.
     */
    final void tickCountdown() {
        countdownSeconds--;
        if (countdownSeconds < 0) {
            countdownSeconds = 0;
        }
        if (countdownSeconds == 0) {
            resetSendButton();
        } else {
            sendButton.setText(getResources().getString(R.string.flight_checkin_cancel_sms_title_retry) + "(" + countdownSeconds + "s)");
            handler.postDelayed(countdownTask, 1000);
        }
    }
}

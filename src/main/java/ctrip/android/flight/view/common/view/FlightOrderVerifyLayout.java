/*
 * Shows a phone field, a verification code field and a send button with a 60-second resend
 * countdown. startVerifyCodeTimer disables the button and posts a runnable one second later. Each
 * tick lowers the count and relabels the button until the count reaches zero, when resetView
 * enables it again. timerRunning is the shared flag: resetView and stopVerifyCodeTimer clear it,
 * and a pending runnable then does nothing. The caller supplies the send action through
 * setSendButtonClickListener.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.flight.R;

public class FlightOrderVerifyLayout extends LinearLayout {
	
	private CtripEditableInfoBar phoneInfoBar;
	private TextView sendCodeButton;
	private CtripEditableInfoBar verifyCodeInfoBar;
	
	private boolean timerRunning;
	private int countdownSeconds;
	/**
	 * Bound to the looper of the thread that builds the view, so ticks run on that thread.
	 */
	private Handler handler = new Handler();
	private Runnable countdownRunnable = new Runnable() {
		
		@Override
		public void run() {
			if (timerRunning){
				tickCountdown();
			}
		}
	};
	

	public FlightOrderVerifyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupChildViews(context);
	}

	public FlightOrderVerifyLayout(Context context) {
		super(context);
		setupChildViews(context);
	}
	
	/**
	 * Fields stay null when inflation yields nothing, and the getters then return empty strings.
	 */
	private void setupChildViews(Context context){
		View contentView = LayoutInflater.from(context).inflate(R.layout.common_order_verify_view, null);
		if (contentView != null){
			phoneInfoBar = (CtripEditableInfoBar) contentView.findViewById(1510671777);
			phoneInfoBar.showTitleTextView(false);
			CtripEditableInfoBar codeInfoBar = ((CtripEditableInfoBar) contentView.findViewById(1510671778));
			codeInfoBar.showTitleTextView(false);
			sendCodeButton = (TextView) contentView.findViewById(R.id.send_code_button);
			verifyCodeInfoBar = (CtripEditableInfoBar) contentView.findViewById(1510671778);
			addView(contentView);
		}
		
	}
	
	public void resetView(){
		this.timerRunning = false;
		this.sendCodeButton.setEnabled(true);
		this.sendCodeButton.setText(R.string.flight_order_send_verify_code);
		this.sendCodeButton.setTextAppearance(getContext(), R.style.flight_tip1_blue);
	}
	
	/**
	 * Returns false without restarting when a countdown is already running, so repeated taps
	 * cannot start a second chain of ticks.
	 */
	public boolean startVerifyCodeTimer(){
		boolean result = false;
		
		if (!timerRunning){
			this.timerRunning = true;
			this.sendCodeButton.setEnabled(false);
			this.sendCodeButton.setText(getResources().getString(R.string.myinfo_get_phonecode) + "(60)");
			this.sendCodeButton.setTextAppearance(getContext(), R.style.flight_tip1_grey);
			this.countdownSeconds = 60;
			this.handler.postDelayed(countdownRunnable, 1000);
			result = true;
		}
		
		return result;
	}
	
	public void setSendButtonClickListener(View.OnClickListener listener){
		sendCodeButton.setOnClickListener(listener);
	}
	
	/**
	 * Counting from 60, the first tick shows 59 and the last shows 1. The tick that reaches 0
	 * calls resetView and posts nothing more. The clamp keeps the count from going below zero.
	 */
	private void tickCountdown(){
		countdownSeconds--;
		if (countdownSeconds < 0){
			countdownSeconds = 0;
		}
		if (countdownSeconds == 0){
			resetView();
		} else {
			sendCodeButton.setText(getResources().getString(R.string.myinfo_get_phonecode) + "(" + countdownSeconds + ")");
			this.handler.postDelayed(countdownRunnable, 1000);
		}
	}
	
	public String getVerifyCode(){
		return this.verifyCodeInfoBar != null ? this.verifyCodeInfoBar.getEditorText() : "";
	}
	
	public String getVerifyPhoneNum(){
		return this.phoneInfoBar != null ? this.phoneInfoBar.getEditorText() : "";
	}

	/**
	 * Also toggles the code field's clear button and the send button, so disabling locks the whole
	 * form.
	 */
	public void setEditEnable(boolean enable){
		this.verifyCodeInfoBar.setEnabled(enable);
		this.verifyCodeInfoBar.getEditText().showClearButton(enable);
		this.phoneInfoBar.setEnabled(enable);
		this.sendCodeButton.setEnabled(enable);
	}
	
	public void setPhoneNum(String phoneNum){
		this.phoneInfoBar.setEditorText(phoneNum);
	}
	
	/**
	 * Drops any pending tick but leaves the button's label and disabled state as they are;
	 * resetView restores those.
	 */
	public void stopVerifyCodeTimer(){
		this.timerRunning = false;
		this.handler.removeCallbacks(countdownRunnable);
	}
	
	public void setVerifyCodeEditTextWatcher(TextWatcher watcher){
		verifyCodeInfoBar.getmEditText().addTextChangedListener(watcher);
	}
}

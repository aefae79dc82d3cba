/*
 * Shows a web page in an overlay activity that can be dismissed. onCreate reads its options from
 * the launching intent and paints the window's decor view with the chosen background color. It
 * then copies the page options into a Bundle and hands it to initFragment, which builds and
 * attaches a FlightH5Fragment. Back presses go to the fragment first. Until the fragment reports
 * the page loaded, and when no cancel button is enabled, every touch is swallowed and lifting a
 * finger closes the activity. finish plays the configured exit animation.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.util.FlightDynamicFloatUtil;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;

/**
 * 通用H5容器
 *
 */
@UIWatchIgnore()
public class FlightMaskH5Container extends FlightH5Container{
	/**
	 * Read from the launching intent in onCreate and kept in fields; these are not copied into the
	 * fragment's arguments.
	 */
	public static final String ENABLE_CANCEL_BTN = "enable_cancel_btn";
	public static final String ENABLE_CLICK_DISMISS = "enable_click_dismiss";
	/**
	 * Copied from the intent into the fragment's Bundle under the same key, so senders and the
	 * fragment must use these exact strings, spaces included.
	 */
	public static final String HIDE_NAVBAR_FLAG = "hide nav bar flag";
	public static final String URL_LOAD = "load url";
	
	public static final String URL_TITLE = "url title";
	public static final String PAGE_NAME = "page name";
	/**
	 * Container-only options: background color, exit animation and loading view are applied here
	 * and never reach the fragment.
	 */
	public static final String CONTAINER_BACKGROUND_COLOR = "container_background_color";
	public static final String DISMISS_ANIMATION_ID = "dismiss_animation_id";
	public static final String ONLY_USE_WEBVIEW_HISTORY_BACK = "ONLY_USE_WEBVIEW_HISTORY_BACK";
	public static final String USE_FLIGHT_LOADING_VIEW = "use_flight_loading_view";
	public static final String UPDATEWEBVIEW = "update web view";
	
	/**
	 * Holds the window's decor view, set in onCreate; the cancel-button runnable later adds a
	 * child to it.
	 */
	private View mRootView = null;
	private boolean mEnableCancelBtn = false;
	/**
	 * Defaults to true, matching the getBooleanExtra default below, so a missing extra leaves
	 * click dismissal enabled.
	 */
	private boolean mEnableClickDismiss = true;
	/**
	 * Passed as the exit animation to overridePendingTransition in finish; 0 means no animation.
	 */
	private int mDismissAnimId = 0;							// 退出动画
	private boolean mUseFlightLoadingView = false;
	
	//提供子类访问:
	public FlightH5Fragment h5Fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String loadUrl = "";
		// Fallback color from a resource; an intent extra of the same key overrides it.
		int backGroundColor = getResources().getColor(2131099743);
		Intent argIntent = getIntent();
		if (argIntent != null) {
			loadUrl = argIntent.getStringExtra(URL_LOAD);
			backGroundColor = argIntent.getIntExtra(CONTAINER_BACKGROUND_COLOR, backGroundColor);
			mEnableCancelBtn = argIntent.getBooleanExtra(ENABLE_CANCEL_BTN, false);
			mDismissAnimId = argIntent.getIntExtra(DISMISS_ANIMATION_ID, 0);
			mUseFlightLoadingView = argIntent.getBooleanExtra(USE_FLIGHT_LOADING_VIEW, false);
			mEnableClickDismiss = argIntent.getBooleanExtra(ENABLE_CLICK_DISMISS,true);
		}

		// The Bundle always carries URL_LOAD, even when there is no intent.
		Bundle bundle = new Bundle();
		bundle.putString(URL_LOAD, loadUrl);
		LogUtil.d("load url " + loadUrl);
		//传递Bundle参数
		if(argIntent != null)
		{
			// Passed through under a literal key that has no constant in this class.
			bundle.putString("HTML_STRING_DATA_TO_LOAD", argIntent.getStringExtra("HTML_STRING_DATA_TO_LOAD"));
			bundle.putString(PAGE_NAME,argIntent.getStringExtra(PAGE_NAME));
			bundle.putString(URL_TITLE,argIntent.getStringExtra(URL_TITLE));
			bundle.putBoolean(HIDE_NAVBAR_FLAG,
					argIntent.getBooleanExtra(HIDE_NAVBAR_FLAG, false));
			bundle.putBoolean(ONLY_USE_WEBVIEW_HISTORY_BACK,
					argIntent.getBooleanExtra(ONLY_USE_WEBVIEW_HISTORY_BACK, false));

		}
		// The decor view is the window's root, so the color fills the whole window behind the
		// fragment.
		mRootView = getWindow().getDecorView();
		if (mRootView != null){
			mRootView.setBackgroundColor(backGroundColor);
		}
		// Runs last because initFragment reads the flags set above.
		initFragment(bundle);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for this request code are forwarded to the fragment.
		if(requestCode == 16385)
			h5Fragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first press; auto-repeats of a held key go to the
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			// If the fragment's onKeyBack returns true, the press is consumed; otherwise the
			// activity's default back handling runs.
			if(h5Fragment.onKeyBack())
				return true;
			else
				return super.onKeyDown(keyCode, event);
		}
		else {
			return super.onKeyDown(keyCode,event);
		}
	}

	//提供子类复用, 然后进行修改:
	protected void initFragment(Bundle args) {
		// Arguments and hooks are set before the fragment is attached; subclasses can override
		// this method to change the setup.
		h5Fragment = new FlightH5Fragment();
		h5Fragment.setArguments(args);
		if (mEnableCancelBtn){
			// The runnable is queued to run once the page has loaded, when the decor view has
			// usually been measured.
			h5Fragment.runAtPageLoaded(initFloatCancelBtn());
		}
		h5Fragment.enableClickDismiss(mEnableClickDismiss);
		if (mUseFlightLoadingView){
			h5Fragment.setLoadingView(initFlightLoadingView());
		}
		h5Fragment.openPageFinishProxy=true;
		// Attaches the fragment under H5Fragment.TAG through the support fragment manager.
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), h5Fragment, H5Fragment.TAG);
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish(); enter animation 0, exit animation from the intent extra.
		overridePendingTransition(0, mDismissAnimId);
	}

	private View initFlightLoadingView() {
		return FlightDynamicFloatUtil.getInstance().generateCircleLoadingLayout(this);
	}

	private Runnable initFloatCancelBtn() {
		return new Runnable() {
			@Override
			public void run() {
				// The button is only added when the root can hold children.
				if (mRootView != null && mRootView instanceof ViewGroup){
					Context context = FlightMaskH5Container.this;
					View buttonView = new View(context);
					// The button is a 34dp square, placed 22dp above the bottom edge.
					int buttonWidth = DeviceInfoUtil.getPixelFromDip(34.0F);
					int marginBottom = DeviceInfoUtil.getPixelFromDip(22.0F);
					((ViewGroup)mRootView).addView(buttonView,buttonWidth, buttonWidth);
					buttonView.setBackground(context.getResources().getDrawable(1510080546));
					buttonView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
					// When either size is 0 (not yet measured), the method returns early and the
					// button stays added but keeps its default placement.
					int rootWidth = mRootView.getMeasuredWidth();
					int rootHeight = mRootView.getMeasuredHeight();
					if (rootWidth == 0 || rootHeight == 0){
						return;
					}
					// 按钮水平居中, 距底部 marginBottom
					int marginLeft = (rootWidth-buttonWidth)/2;
					// Example: root 1080x1920 px, button 102 px, margin 66 px gives left =
					// (1080-102)/2 = 489 and top = 1920-102-66 = 1752.
					int marginTop = rootHeight - buttonWidth - marginBottom;

					// The button is placed through top and left margins.
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) buttonView.getLayoutParams();
					if (layoutParams != null){
						layoutParams.topMargin = (int) marginTop;
						layoutParams.leftMargin = (int) marginLeft;
						buttonView.setLayoutParams(layoutParams);
					}

				}
			}
		};
	}

	/**
	 * 如果webview没有完成加载且未启用取消按钮, 则消费掉一切 Touch 事件
	 * 否则交给父类 Activity 来处理
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches are blocked only while the page is still loading and no cancel button is
		// offered; otherwise normal dispatch resumes.
		if (h5Fragment != null && !h5Fragment.isFinisedLoadH5Page && !mEnableCancelBtn){
			handleTouchEvent(ev);
			// Returning true means no child view receives the event.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 处理弹框触摸事件
	 */
	private void handleTouchEvent(MotionEvent ev) {
		// Only ACTION_UP closes the activity, so a full tap anywhere dismisses it while down and
		// move events are silently consumed.
		if (ev.getAction() == MotionEvent.ACTION_UP){
			finish();
		}
	}



}

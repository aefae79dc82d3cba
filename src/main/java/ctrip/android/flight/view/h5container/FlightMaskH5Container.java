/*
 * Activity that shows a flight H5 page as an overlay on a tinted window. Intent extras set its
 * background color, a cancel button, tap-to-dismiss, a custom loading view and an exit animation.
 * onCreate reads these before createFragment, which applies them to a FlightH5Fragment and turns
 * on the fragment's own page-finished handling. Until the page reports loaded, touches on the
 * window are consumed and lifting a finger finishes the activity, unless the cancel button is
 * enabled. The cancel button is built after the first layout and is centered near the bottom of
 * the decor view.
 */
package ctrip.android.flight.view.h5container;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;

/**
 * @Description： 一个用于悬浮式展示Flight内部H5页面的容器
 */

public class FlightMaskH5Container extends FlightH5Container {

	public FlightH5Fragment fragment;

	private View decorView = null;
	private boolean cancelButtonEnabled = false;
	private boolean clickDismissEnabled = true;
	private int dismissAnimationId = 0;
	private boolean useFlightLoadingView = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//检查传参，应用样式
		String url = "";
		// The default background comes from a color resource and is replaced only when the intent
		// carries container_background_color.
		int containerBGColor = getResources().getColor(2131558444);
		Intent intent = getIntent();
		if (null != intent) {
			url = intent.getStringExtra("load url");
			containerBGColor = intent.getIntExtra("container_background_color", containerBGColor);
			cancelButtonEnabled = intent.getBooleanExtra("enable_cancel_btn", false);
			dismissAnimationId = intent.getIntExtra("dismiss_animation_id", 0);
			useFlightLoadingView = intent.getBooleanExtra("use_flight_loading_view", false);
			// Tap-to-dismiss defaults to on here, unlike the fragment's own default of off.
			clickDismissEnabled = intent.getBooleanExtra("enable_click_dismiss", true);
		}
		Bundle bundle = new Bundle();
		bundle.putString("load url", url);
		LogUtil.d("load url "+ url);
		bundle.putString("page name", getIntent().getStringExtra("page name"));
		bundle.putString("url title", getIntent().getStringExtra("url title"));
		bundle.putBoolean("hide nav bar flag", getIntent().getBooleanExtra("hide nav bar flag", false));
		bundle.putBoolean("ONLY_USE_WEBVIEW_HISTORY_BACK", getIntent().getBooleanExtra("ONLY_USE_WEBVIEW_HISTORY_BACK", false));

		Window window = getWindow();
		// Kept in a field because the cancel-button task later adds the button to this same decor
		// view.
		decorView = window.getDecorView();
		if (null != decorView) {
			decorView.setBackgroundColor(containerBGColor);
		}

		createFragment(bundle);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 16385)
		{
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			//back键被H5回退拦截，不关闭当前H5页面
			if (fragment.onKeyBack()) {
				return true;
			}
			return super.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void createFragment(Bundle bundle){
		fragment = new FlightH5Fragment();
		fragment.setArguments(bundle);
		// The button task is queued before the fragment's view exists, which runPendingOnLayout
		// needs in order to run it.
		if (cancelButtonEnabled) {
			fragment.runAtPageLoaded(createCancelButtonTask());
		}
		fragment.enableClickDismiss(clickDismissEnabled);
		if (useFlightLoadingView) {
			fragment.setLoadingView(createLoadingView());
		}
		// Makes the fragment itself show either the page or its failure overlay when a page
		// finishes.
		fragment.openPageFinishProxy = true;
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, H5Fragment.TAG);
	}

	@Override
	public void finish() {
		super.finish();
		// Applied after finish; with the default id 0 the activity closes without an exit
		// animation.
		overridePendingTransition(0, dismissAnimationId);
	}

	private View createLoadingView() {
		FlightDynamicFloatUtil dynamicFloatUtil = FlightDynamicFloatUtil.getInstance();
		return dynamicFloatUtil.generateCircleLoadingLayout(this);
	}

	/**
	 * Builds a square button, 34 dp a side, positioned by margins: the left margin centers it and
	 * the top margin leaves belowBound below it. For a 1080x1920 decor with side 102 and
	 * belowBound 66 px, leftBound is (1080-102)/2 = 489 and topBound is 1920-102-66 = 1752.
	 */
	private Runnable createCancelButtonTask() {
		return new Runnable() {
			@Override
			public void run() {
				if (null != decorView && decorView instanceof ViewGroup) {
					Context ctx = FlightMaskH5Container.this;
					View cancelBtnView = new View(ctx);
					int side = DeviceInfoUtil.getPixelFromDip(34.0F);
					int belowBound = DeviceInfoUtil.getPixelFromDip(22.0F);
					ViewGroup g = (ViewGroup)decorView;
					g.addView(cancelBtnView, side, side);
					Drawable bgD = ctx.getResources().getDrawable(1510080558);
					cancelBtnView.setBackground(bgD);
					cancelBtnView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
					int cWidth = decorView.getMeasuredWidth();
					int cHeight = decorView.getMeasuredHeight();
					// If the decor view has not been measured, the button stays added at its
					// default position with no margins set.
					if (cWidth == 0 || cHeight == 0) {
						return;
					}
					int leftBound = (cWidth - side) / 2;
					int topBound = cHeight - side - belowBound;
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)cancelBtnView.getLayoutParams();
					if (null != lp) {
						lp.topMargin = topBound;
						lp.leftMargin = leftBound;
						cancelBtnView.setLayoutParams(lp);
					}
				}
			}
		};
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Touches pass through normally when there is no fragment, when the page has loaded, or
		// when a cancel button is present.
		if (null == fragment || fragment.isFinisedLoadH5Page || cancelButtonEnabled) {
			return super.dispatchTouchEvent(event);
		} else {
			finishOnTouchUp(event);
			return true;
		}
	}

	/**
	 * Only ACTION_UP finishes, so a tap closes the overlay when the finger lifts; down and move
	 * events are only consumed.
	 */
	private void finishOnTouchUp(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			finish();
		}
	}

}

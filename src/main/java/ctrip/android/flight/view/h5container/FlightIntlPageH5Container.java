/*
 * Activity that shows a flight H5 page in a FlightH5Fragment and copies the page settings from its
 * intent into the fragment's arguments. Before the fragment is attached it hands the fragment to
 * the callback registered for containerTag. Back presses go first to the fragment's web history,
 * and only results for request code 16385 are passed on to the fragment.
 */
package ctrip.android.flight.view.h5container;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.foundation.util.LogUtil;

public class FlightIntlPageH5Container extends FlightH5Container {
	public FlightH5Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
		// Extras missing from the intent become null strings or false flags in the bundle.
		bundle.putString("load url", getIntent().getStringExtra("load url"));
		LogUtil.d("load url "+getIntent().getStringExtra("load url"));
		bundle.putString("page name", getIntent().getStringExtra("page name"));
		bundle.putString("url title", getIntent().getStringExtra("url title"));
		bundle.putBoolean("hide nav bar flag", getIntent().getBooleanExtra("hide nav bar flag", false));
		bundle.putBoolean("ONLY_USE_WEBVIEW_HISTORY_BACK", getIntent().getBooleanExtra("ONLY_USE_WEBVIEW_HISTORY_BACK", false));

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
	public void onResume() {
		super.onResume();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeated events from a held back key skip the fragment and go straight to the default
		// handling.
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
		// containerTag is already set here, because the base onCreate runs before createFragment.
		FlightDynamicFloatUtil.WebContainerCallBack callBack = FlightDynamicFloatUtil.getInstance().getContainerCallBack(containerTag);
		if (null != callBack && fragment != null) {
			callBack.onContainerStart(containerTag, fragment);
		}
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, H5Fragment.TAG);
	}

}

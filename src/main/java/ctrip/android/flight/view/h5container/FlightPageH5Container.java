/*
 * Activity that shows an H5 page in the base H5Fragment, built straight from the intent's load
 * url, page name, title and two flags. Unlike the other flight containers it uses neither
 * FlightH5Fragment nor the tag callback's start notification, though pause and destroy still
 * report through the base class. Back presses are offered to the fragment first, and only results
 * for request code 16385 are passed on to it.
 */
package ctrip.android.flight.view.h5container;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.foundation.util.LogUtil;

/**
 * @Description： H5Container
 */

public class FlightPageH5Container extends FlightH5Container {
	public H5Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeated back events from a held key skip the fragment's history and get the default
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

		// The bundle is passed to the H5Fragment constructor rather than through setArguments.
		fragment = new H5Fragment(bundle);
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, H5Fragment.TAG);
	}

}

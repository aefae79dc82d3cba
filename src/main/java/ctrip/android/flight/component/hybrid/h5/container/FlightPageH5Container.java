/*
 * Shows a web page with injected scripts in a full-screen activity. onCreate copies the URL,
 * script names, loading tips, title, page name and two flags from the intent into a Bundle using
 * literal keys, then initFragment creates a FlightInjectH5Fragment with those arguments and
 * attaches it. Back presses and results for one request code are forwarded to that fragment.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.foundation.util.LogUtil;

/**
 * 通用H5容器
 *
 */
@UIWatchIgnore()
public class FlightPageH5Container extends FlightH5Container{
	
	//提供子类访问:
	public H5Fragment h5Fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//处理参数:
		Bundle bundle = new Bundle();
		// The literal keys match the FlightMaskH5Container constants, so the fragment reads the
		// same argument names.
		bundle.putString("load url", getIntent().getStringExtra("load url"));
		// Keys for script injection and loading tips, which only this container passes on.
		bundle.putString("INJECTJS_NAME", getIntent().getStringExtra("INJECTJS_NAME"));
		bundle.putString("LOADED_FINISHED_NAME", getIntent().getStringExtra("LOADED_FINISHED_NAME"));
		bundle.putString("LOADING_TIPS", getIntent().getStringExtra("LOADING_TIPS"));
		LogUtil.d("load url " + getIntent().getStringExtra("load url"));

		//传递Bundle参数
		bundle.putString("url title",getIntent().getStringExtra("url title"));

		bundle.putString("page name",getIntent().getStringExtra("page name"));
		bundle.putBoolean("hide nav bar flag",
				getIntent().getBooleanExtra("hide nav bar flag", false));
		bundle.putBoolean("ONLY_USE_WEBVIEW_HISTORY_BACK",
				getIntent().getBooleanExtra("ONLY_USE_WEBVIEW_HISTORY_BACK", false));
		// Called after the Bundle is complete, because setArguments takes it as it is now.
		initFragment(bundle);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this request code is forwarded to the fragment.
		if(requestCode == 16385)
			h5Fragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			// If the fragment consumes back, it is not propagated; otherwise the activity's
			// default back handling runs.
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
		// The field is typed H5Fragment, but the instance created here is FlightInjectH5Fragment.
		h5Fragment = new FlightInjectH5Fragment();
		h5Fragment.setArguments(args);
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), h5Fragment, H5Fragment.TAG);
	}

}

/*
 * Flight H5 activity that copies a fixed set of intent extras into a FlightH5Fragment and hosts
 * it. The parent onCreate must run first so the container tag is set before initFragment.
 * initFragment hands the new fragment to the tag's container callback before adding it. Results
 * for one request code and the first back press are passed on to the fragment.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.util.FlightDynamicFloatUtil;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.foundation.util.LogUtil;

@UIWatchIgnore
public class FlightIntlPageH5Container extends FlightH5Container {

    public FlightH5Fragment h5Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets mContainerTag, which initFragment uses for the callback lookup.
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("load url", getIntent().getStringExtra("load url"));
        LogUtil.d("load url " + getIntent().getStringExtra("load url"));
        bundle.putString("page name", getIntent().getStringExtra("page name"));
        bundle.putString("url title", getIntent().getStringExtra("url title"));
        // Both flags default to false when the extra is absent.
        bundle.putBoolean("hide nav bar flag", getIntent().getBooleanExtra("hide nav bar flag", false));
        bundle.putBoolean("ONLY_USE_WEBVIEW_HISTORY_BACK", getIntent().getBooleanExtra("ONLY_USE_WEBVIEW_HISTORY_BACK", false));
        initFragment(bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        // Only that request code is forwarded; other results stay with the activity.
        super.onActivityResult(requestCode, resultCode, i);
        //根据回调的requestCode,将结果转交给h5Fragment处理
        if (requestCode == 16385) {
            h5Fragment.onActivityResult(requestCode, resultCode, i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 limits this to the first event of a held key; the fragment may consume
        // it, e.g. by going back in its history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (h5Fragment.onKeyBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void initFragment(Bundle bundle) {
        h5Fragment = new FlightH5Fragment();
        h5Fragment.setArguments(bundle);
        FlightDynamicFloatUtil.WebContainerCallBack containerCallBack = FlightDynamicFloatUtil.getInstance().getContainerCallBack(mContainerTag);
        if (containerCallBack != null && h5Fragment != null) {
            // The callback gets the fragment before it is added to the fragment manager.
            containerCallBack.onContainerStart(mContainerTag, h5Fragment);
        }
        // Added under the base H5Fragment tag.
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), h5Fragment, H5Fragment.TAG);
    }
}

// Stand-in for the host app's WebView container Activity (ctrip.android.view.h5.view.H5Container): opens an
// H5Fragment for the URL of its Intent (extra "load url") and shows the title; every URL opened is recorded.
package ctrip.android.view.h5.view;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;

public class H5Container extends CtripBaseActivity {

    public static final List<String> openedUrls = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(H5Fragment.PAGE_NAME);
        if (title != null) {
            setTitle(title);
        }
        if (savedInstanceState == null) {
            H5Fragment fragment = new H5Fragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, H5Fragment.TAG);
        }
    }
}

/*
 * Activity that shows a FlightH5Fragment in a frame over a background view; tapping the background
 * finishes the activity. The URL and HTML-string extras are passed straight into the fragment's
 * arguments with the nav bar hidden. The proxy page-finish path is turned on, so failed loads show
 * the fragment's failure panel. Finishing skips the default exit animation.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;

@UIWatchIgnore
public class FlightHalfMaskH5Container extends CtripBaseActivity {

    private String url = "";
    private String htmlString = "";

    private View bg;
    private FrameLayout h5Container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(1510146109);
        bg = findViewById(1510670596);
        h5Container = (FrameLayout) findViewById(1510670597);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent() != null) {
            // Absent extras leave null here, and the null is passed on to the fragment unchanged.
            url = getIntent().getStringExtra("load url");
            htmlString = getIntent().getStringExtra(FlightH5Fragment.HTML_STRING_DATA_TO_LOAD);
        }
        FlightH5Fragment h5Fragment = new FlightH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("load url", url);
        bundle.putString(FlightH5Fragment.HTML_STRING_DATA_TO_LOAD, htmlString);
        bundle.putBoolean("hide nav bar flag", true);
        h5Fragment.setArguments(bundle);
        // Set before the fragment is attached, so its first page finish already takes the proxy
        // path.
        h5Fragment.openPageFinishProxy = true;
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), h5Fragment, FlightH5Fragment.TAG, h5Container.getId());

    }

    @Override
    public void finish() {

        super.finish();

        /**
         * 这里面解决退出时需要平滑退出的问题，可能用户有点不适
         * 默认有一个退出的动画，需要将他变为0；
         */
        overridePendingTransition(0, 0);
    }
}

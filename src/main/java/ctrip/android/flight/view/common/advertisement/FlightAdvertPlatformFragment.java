/*
 * Fragment that shows an H5 ad view inside a container layout, sized by the advert_platform_height
 * argument. onCreate reads the height. onCreateView inflates the container, expands its ViewStub,
 * adds the ad view and starts loading it with a query string that carries the size.
 */
package ctrip.android.flight.view.common.advertisement;

import ctrip.android.flight.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import ctrip.base.component.CtripBaseFragment;
import ctrip.base.ui.advertisement.H5AdView;

public class FlightAdvertPlatformFragment extends CtripBaseFragment {

    private int advertPlatformHeight = 0;

    /**
     * Callers put the advert_platform_height int in the bundle; without it the height stays 0.
     */
    public static FlightAdvertPlatformFragment newInstance(Bundle bundle) {
        FlightAdvertPlatformFragment fragment = new FlightAdvertPlatformFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            advertPlatformHeight = arguments.getInt("advert_platform_height", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flight_inland_fragment_advert_container_layout,null);
        ViewStub advertStubView = (ViewStub) rootView.findViewById(R.id.flight_advert_platform_stub);
        // The stub is expanded before the lookup below, which searches rootView for the ad
        // container.
        advertStubView.inflate();
        LinearLayout advertLinearLayout = (LinearLayout) rootView.findViewById(R.id.flight_advert_platform_layout);
        H5AdView advert_platform = new H5AdView(getActivity());
        // A height of 0 or less makes the ad fill its parent's height; the width always fills.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(advertPlatformHeight > 0 ? advertPlatformHeight : LinearLayout.LayoutParams.MATCH_PARENT));
        if(advertLinearLayout != null && advert_platform != null){
            advertLinearLayout.addView(advert_platform,layoutParams);
        }
        // AdvWidth carries layoutParams.width, which is the MATCH_PARENT constant. AdvHeight
        // carries the raw argument, which is 0 when none was given, rather than the fill size.
        advert_platform.initWebView(this, "&BizType=111&PageCode=1&TraceName=flight"+"&AdvWidth=" + layoutParams.width + "&AdvHeight=" + advertPlatformHeight, new H5AdView.onResultListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
        advert_platform.setDefaultAdView(R.drawable.flight_home_advert_page_default_bg);
        return rootView;
    }

}

/*
 * Fragment that fetches a banner ad through the bus and shows it at the top of a page. onCreate
 * works out the banner size and margins, and onCreateView inflates the layout and asks for the ad.
 * The ad request runs on the UI thread. Its asynchronous result is used only when it arrives on
 * the main thread with callback id "1"; the returned view is then added to the banner container.
 * onDestroyView passes that view back through the bus to be destroyed and then clears both view
 * references.
 */
package ctrip.android.flight.view.inquire.fragment;

import ctrip.android.flight.R;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.base.component.CtripBaseFragment;
import ctrip.foundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class FlightAdvertPlatformFragment extends CtripBaseFragment {
    public static final String TAG = "FlightAdvertPlatformFragment";
    /**
     * Pixel sizes set in onCreate and passed with the ad request, so onCreate must run before
     * loadBannerAd.
     */
    private int screenWidth = 0;
    private int bannerHeight = 0;
    private int bottomMargin = 0;
    private View rootView;
    private View bannerView;

    public static FlightAdvertPlatformFragment newInstance(Bundle bundle) {
        FlightAdvertPlatformFragment fragment = new FlightAdvertPlatformFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = DeviceUtil.getScreenWidth();
        // The banner height is a fixed ratio of the screen width, truncated to an int. For
        // example, a width of 1080 gives 1080 × 0.4722222 ≈ 509.99998, which becomes 509.
        bannerHeight = (int) (DeviceUtil.getScreenWidth() * 0.4722222f);
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            // With a transparent status bar the banner also covers the status bar, so its height
            // is added.
            bannerHeight += DeviceUtil.getStatusBarHeight(getContext());
        }
        // 52dp in pixels, used as the bottom margin for both the rotation dots and the label.
        bottomMargin = DeviceUtil.getPixelFromDip(52f);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so any layout params on the root are not applied against a
        // container.
        rootView = inflater.inflate(R.layout.flight_fragment_ad_platform, null);
        loadBannerAd();
        return rootView;
    }

    private void loadBannerAd() {
        // The container is looked up here, outside the posted Runnable, and the callback below
        // captures it.
        final FrameLayout bannerContainer = rootView.findViewById(R.id.flt_id_inquire_ad_banner_container);
        FlightThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String adId = "01JPUPKC019MOUEOE1121";
                String channelId = "JPUPKC";
                String positionId = "019MOUEOE";
                // 非生产环境使用另一组广告位
                if (!Env.isProductEnv()) {
                    adId = "01JPXZDI012MORWZQ1121";
                    channelId = "JPXZDI";
                    positionId = "012MORWZQ";
                }
                // Display options for the ad SDK: visible dots that rotate automatically, dot
                // position 2, and the same bottom margin for the dots and the label.
                Map<String, Object> extInfo = new HashMap<>();
                extInfo.put("isVisibleDots", true);
                extInfo.put("isAutoRotation", true);
                extInfo.put("dotsSite", 2);
                extInfo.put("dotsBottomMargin", bottomMargin);
                extInfo.put("isVisibleLabel", true);
                extInfo.put("labelBottomMargin", bottomMargin);
                // The argument array is positional: business name, ad id, channel id, position id,
                // width, height, two empty strings, 0, and the option map.
                Bus.asyncCallData(getContext(), "adsdk/getBannerAd", new BusObject.AsyncCallResultListener() {
                    @Override
                    public void asyncCallResult(final String callbackID, Object... result) {
                        // A result delivered off the main thread is ignored, so the banner is
                        // never added from a background thread.
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            // Only callback id "1" is handled, and its first result is taken as
                            // the banner view. Any other id leaves bannerView unset.
                            if (callbackID.equals("1")) {
                                bannerView = (View) result[0];
                                if (bannerView != null) {
                                    bannerContainer.addView(bannerView);
                                }
                                // Logs whether a banner view was actually received.
                                FlightActionLogUtil.logDevTrace("dev_inquire_ad_show", String.valueOf(bannerView != null));
                            }
                        }
                    }
                }, new Object[]{"flight", adId, channelId, positionId, screenWidth, bannerHeight, "", "", 0, extInfo});
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bannerView != null) {
            // The banner is passed to the ad SDK for destruction before the reference is cleared
            // below. Reversing the order would skip the destroy call.
            Bus.callData(getContext(), "adsdk/destroyBannerAd", new Object[]{bannerView});
        }
        if (rootView != null) {
            rootView = null;
        }
        if (bannerView != null) {
            bannerView = null;
        }
    }
}

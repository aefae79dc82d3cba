/*
 * Shows an enrollment banner whose look depends on the static registeredCatz flag. When the flag
 * is set, it shows a logo, remark and enrolled icon inside an orange bar. Otherwise it shows a
 * turn-on image scaled to screen width. The flag comes from the arguments in onCreate and is
 * changed by an H5 callback registered under a business tag, which onDestroy unregisters. render
 * runs on every onResume, and a tap opens an H5 page chosen by the same flag.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightCatzManager;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethod;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FlightCatzFragment extends FlightBaseServiceFragment implements View.OnClickListener {
    /**
     * Static, so it is shared by all instances and outlives them; each onCreate overwrites it with
     * its own argument.
     */
    private static boolean registeredCatz = false;
    private ImageView turnOnImageView;
    private ImageView catzLogoView;
    private TextView catzRemarkView;
    private View enrollArea;
    private View catzContainer;
    private ImageView enrolledIconView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = getArguments().getString("PageCode");
        registeredCatz = getArguments().getBoolean("isRegisteredCATZ");
        Map<String, H5FlightNativeMethod> nativeMethodMap = new HashMap<>();
        // Status 0 clears the flag and any other value sets it, then the matching show trace is
        // logged. This callback does not call render, so the banner changes on the next onResume.
        nativeMethodMap.put("h5_catz_callback", new H5FlightNativeMethod() {
            @Override
            public void execute(JSONObject jsonObject, H5BusinessJob.BusinessResultListener businessResultListener) {
                FlightActionLogUtil.logTrace("h5_catz_callback", PageCode, "从H5活动页回调Native");
                Integer status = FlightCommUtil.getFromJSON(jsonObject, "status", Integer.class);
                registeredCatz = status == 0 ? false : true;
                logTraceForShowCatz();
            }
        });
        // The same tag is used to unregister in onDestroy.
        registerNativeMethod4H5("h5_flightCatzBusinessTag", nativeMethodMap);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gt_catz_fragment, null);
        enrollArea = view.findViewById(R.id.catz_service_container);
        catzContainer = view.findViewById(R.id.catz_container);
        catzLogoView = (ImageView) view.findViewById(R.id.catzLogo);
        catzRemarkView = (TextView) view.findViewById(R.id.catzRemark);
        enrolledIconView = (ImageView) view.findViewById(R.id.enrolledIcon);
        turnOnImageView = (ImageView) view.findViewById(R.id.catzTurnOnImage);
        enrollArea.setOnClickListener(this);

        return view;
    }

    /**
     * onCreate reads these arguments back, which restores the flag and page code whenever the
     * fragment is created from them.
     */
    public static FlightCatzFragment newInstance(boolean isRegisteredCATZ, String pageCode){
        FlightCatzFragment view = new FlightCatzFragment();
        Bundle args = new Bundle();
        args.putBoolean("isRegisteredCATZ", isRegisteredCATZ);//已开通
        args.putString("PageCode", pageCode);
        view.setArguments(args);
        return view;
    }

    /**
     * Needs the views from onCreateView. It picks all content from registeredCatz and
     * FlightCatzManager at call time.
     */
    public void render(){
        if (registeredCatz){
            String catzLogo = FlightCatzManager.getCatzLogo();
            if (catzLogoView != null){
                // An empty logo URL uses the bundled logo drawable; otherwise the URL is loaded,
                // with that drawable passed along.
                if (StringUtil.emptyOrNull(catzLogo)){
                    catzLogoView.setImageResource(R.drawable.img_catz_logo);
                }else {
                    FlightUtil.loadUrlImage(catzLogoView, catzLogo, R.drawable.img_catz_logo, true);
                }
            }

            // In the enrolled state the container gets full width and a fixed 34dp height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(34));
            catzContainer.setLayoutParams(layoutParams);
            catzContainer.setBackgroundResource(R.drawable.bg_orange_half_circle);
            catzRemarkView.setText(FlightCatzManager.getCatzRegRmk());
            enrolledIconView.setVisibility(View.VISIBLE);
            catzContainer.setVisibility(View.VISIBLE);
            turnOnImageView.setVisibility(View.GONE);

        }else {
            catzContainer.setVisibility(View.GONE);
            turnOnImageView.setVisibility(View.VISIBLE);
            String catzTurnOnImage = FlightCatzManager.getCatzTurnOnImage();
            // With no URL the bundled image is shown; otherwise only load completion is handled.
            if (StringUtil.emptyOrNull(catzTurnOnImage)){
                turnOnImageView.setImageResource(R.drawable.img_flight_catz);
            }else {
                ImageLoader.getInstance().displayImage(catzTurnOnImage, turnOnImageView, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (null != bitmap && view != null){
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            // The getActivity check guards getContext below, which returns null
                            // once the fragment is detached. For example, a 600x200 bitmap on a
                            // 1080px screen where 10dp is 30px gives 1050 wide and 350 high.
                            if (height > 0 && width > 0 && getActivity() != null){
                                int imgWidth = getContext().getResources().getDisplayMetrics().widthPixels - DeviceUtil.getPixelFromDip(10);
                                // 按图片宽高比缩放到屏幕宽度
                                view.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, (int) ((float) height / width * imgWidth)));
                            }
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        }
    }

    public void logTraceForShowCatz(){
        // Trace code follows the current flag, so after the H5 callback it reports the new state.
        FlightActionLogUtil.logTrace(registeredCatz ? "c_catz_enrolled_show" : "c_catz_enroll_show", PageCode, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        render();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved here; the flag is rebuilt from the arguments in onCreate.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Logs the click for the current state, then opens the activity page when registered or
        // the registration page when not.
        if (v.getId() == R.id.catz_service_container) {
            if (registeredCatz){
                FlightActionLogUtil.logTraceForUserOpt("c_catz_enrolled_click", PageCode, "");
                CtripH5Manager.openUrl(getContext(), FlightCatzManager.getCatzH5ActivityPage(), "", true);
            }else {
                FlightActionLogUtil.logTraceForUserOpt("c_catz_enroll_click", PageCode, "");
                CtripH5Manager.openUrl(getContext(), FlightCatzManager.getCatzH5RegisteredPage(), "", true);
            }
        }
    }

    @Override
    public void onDestroy() {
        unregisterNativeMethod4H5("h5_flightCatzBusinessTag");
        super.onDestroy();
    }
}

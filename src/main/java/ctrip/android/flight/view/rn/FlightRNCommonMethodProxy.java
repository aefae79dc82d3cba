/*
 * Exposes two Android permission operations to React Native pages through the shared
 * RNFlightPageBridge: one asks the system for a permission and one reports whether it is already
 * granted. init binds each operation under its own business tag and enables it, and it must run
 * before RN calls either tag. A request stores the RN callback and the full permission name,
 * attaches this object as the current CRN activity's permission-result listener, then starts the
 * check with request code 3. The answer can reach RN through the inline PermissionListener or
 * through onRequestPermissionsResult.
 */
package ctrip.android.flight.view.rn;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.rn.bridge.FlightRNBusinessTags;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.base.component.CtripBaseApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class FlightRNCommonMethodProxy implements CRNBaseActivity.PermissionResultListener {
    private static FlightRNCommonMethodProxy sInstance;
    private boolean hasInitialized;

    private FlightRNCommonMethodProxy(){
        hasInitialized = false;
    }

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static FlightRNCommonMethodProxy getsInstance() {
        if (sInstance == null) {
            sInstance = new FlightRNCommonMethodProxy();
        }
        return sInstance;
    }

    public void init(){
        // The flag makes repeated init calls no-ops, so bindings made later under the same tags
        // are not replaced from here.
        if (!hasInitialized) {
            Map<String, RNFlightNativeMethod> methodMap = new HashMap<>();
            // These tags are not in the bridge's wrapper set, so the bridge looks the method up by
            // the tag itself; the map key must equal the business tag.
            methodMap.put(FlightRNBusinessTags.FLIGHT_RN_REQUEST_PERMISSION, requestPermission);
            RNFlightPageBridge.getsInstance().bindPageBusiness(FlightRNBusinessTags.FLIGHT_RN_REQUEST_PERMISSION, methodMap);
            RNFlightPageBridge.getsInstance().setPageBusinessEnabled(FlightRNBusinessTags.FLIGHT_RN_REQUEST_PERMISSION, true);

            Map<String, RNFlightNativeMethod> checkMethodMap = new HashMap<>();
            checkMethodMap.put(FlightRNBusinessTags.FLIGHT_RN_CHECK_PERMISSION, checkPermission);
            RNFlightPageBridge.getsInstance().bindPageBusiness(FlightRNBusinessTags.FLIGHT_RN_CHECK_PERMISSION, checkMethodMap);
            RNFlightPageBridge.getsInstance().setPageBusinessEnabled(FlightRNBusinessTags.FLIGHT_RN_CHECK_PERMISSION, true);
            hasInitialized = true;
        }
    }

    /**
     * Hold the latest request for onRequestPermissionsResult; each new request overwrites both
     * fields.
     */
    private Callback permissionCallback = null;
    private String permissionName = "";
    private RNFlightNativeMethod requestPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject arg, final Callback callback) {
            // Only an "android." prefix is added to the JSON value, e.g. "permission.CAMERA"
            // becomes "android.permission.CAMERA".
            String permission = "android." + FlightCommUtil.getFromJSON(arg, "permission", String.class);
            permissionCallback = callback;
            permissionName = permission;
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionsGranted(int requestCode, int[] grantResults, String... arg_) {
                    // Each outcome answers RN with a status-0 map plus a boolean telling whether
                    // the permission is granted.
                    callback.invoke(FlightRNPlugin.buildSuccessMap(""), true);
                }

                @Override
                public void onPermissionsDenied(int requestCode, int[] grantResults, String... arg_) {
                    callback.invoke(FlightRNPlugin.buildSuccessMap(""), false);
                }

                @Override
                public void onShowRequestPermissionRationale(int requestCode, boolean isShow, String... arg_) {
                    // When a rationale is due, the same permission is requested again directly
                    // from the current activity with the same request code.
                    String permissions_[] = {permission};
                    PermissionsDispatcher.requestPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), requestCode, permissions_);
                }

                @Override
                public void onPermissionsError(int requestCode, int[] grantResults, String message,
                                               String... arg_) {
                    callback.invoke(FlightRNPlugin.buildSuccessMap(""), false);
                }
            };
            // The listener is attached before the check so that a system dialog result delivered
            // to the activity reaches onRequestPermissionsResult.
            setPermissionListener();
            // Request code 3 is the value onRequestPermissionsResult filters on.
            PermissionsDispatcher.checkPermissions(CtripBaseApplication.getInstance().getCurrentActivity(),
                    3, permissionListener, new String[]{permission});
        }
    };

    private RNFlightNativeMethod checkPermission = new RNFlightNativeMethod() {
        @Override
        public void execute(JSONObject arg, final Callback callback) {
            String permission = "android." + FlightCommUtil.getFromJSON(arg, "permission", String.class);
            boolean findPermission = false;
            // Case-insensitive scan of the granted list; an empty list leaves the answer false.
            Iterator iterator = PermissionUtils.getGrantedPermissions().iterator();
            while (iterator.hasNext()) {
                if (permission.equalsIgnoreCase((String) iterator.next())) {
                    findPermission = true;
                    break;
                }
            }
            callback.invoke(FlightRNPlugin.buildSuccessMap(""), findPermission);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code-3 results whose first permission matches the stored name are forwarded;
        // grantResults[0] >= 0 counts PERMISSION_GRANTED (0) as true and PERMISSION_DENIED (-1) as
        // false.
        if (requestCode == 3){
            if (permissionCallback != null && permissions.length > 0 && grantResults.length > 0 && permissionName.equalsIgnoreCase(permissions[0])){
                permissionCallback.invoke(FlightRNPlugin.buildSuccessMap(""), grantResults[0] >= 0);
                // Clearing the callback makes any later code-3 result be ignored, so this path
                // answers RN at most once per request.
                permissionCallback = null;
            }
        }
    }

    private void setPermissionListener(){
        // Only a CRNBaseActivity can forward permission results here; with any other current
        // activity only the PermissionListener answers.
        if (CtripBaseApplication.getInstance().getCurrentActivity() instanceof CRNBaseActivity){
            CRNBaseActivity baseActivity = (CRNBaseActivity) CtripBaseApplication.getInstance().getCurrentActivity();
            baseActivity.setPermissionResultListener(this);
        }
    }
}

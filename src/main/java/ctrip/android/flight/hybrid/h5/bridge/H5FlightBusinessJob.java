/*
 * Handles numbered business calls from H5 pages and maps each code to a native action.
 * doBusinessJob first lets the base H5BusinessJob run, then matches the code against the constants
 * here. Some codes navigate or close things (the enquiry page, a simulated back press, finishing
 * the activity, dismissing a float layer). Others answer with data (A/B test version, order-result
 * context, calendar permission), and four forward the raw param to H5FlightPageBridge under a
 * FlightH5BusinessTags key. Answers always carry the success code, and calendar permission
 * requests answer later from a fragment callback.
 */
package ctrip.android.flight.hybrid.h5.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.ctrip.ubt.mobile.util.StringUtil;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.bus.Bus;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class H5FlightBusinessJob extends H5BusinessJob {
    /**
     * These are compared with the code argument in doBusinessJob. Each value must stay unique,
     * because only the first matching branch runs.
     */
    private static final String FLIGHT_GOTO_INQUIREPAGE = "10005";
    private static final String FLIGHT_ORDER_RESULT_H5_PARAM = "10009";

    /**
     * Mask-page codes: 20001 finishes the hosting activity, 20004 dismisses the parent
     * FlightFloatLayerFragment, and 20002 tells a FlightH5Fragment that the H5 side is ready.
     */
    private static final String FLIGHT_CLOSE_MASK_PAGE = "20001";
    private static final String FLIGHT_FINISH_LOAD_MASK_H5PAGE = "20002";
    private static final String FLIGHT_CLOSE_3X_MASK_PAGE = "20004";
    private static final String FLIGHT_ABTEST = "20003";
    private static final String FLIGHT_CLAIM_INSURANCE = "20006";
    private static final String FLIGHT_CALENDAR_PERMISSION = "20007"; // 日历权限接口

    private static final String FLIGHT_INLAND_ORDER_X_PRODUCT = "30001";  // 国内机票产品列表
    private static final String FLIGHT_INTL_ORDER_X_PRODUCT = "30002"; // 国际机票产品列表
    private static final String FLIGHT_ORDER_RESULT_BUSINESS = "30003"; // 预订结果页面业务处理

    private static final String FLIGHT_CATZ_BUSINESS_CODE = "40001"; // catz

    private static final String FLIGHT_H5_LAYER = "40000"; // 从H5页面返回上一个Native页面

    @Override
    public void doBusinessJob(String code, H5Fragment h5Fragment, JSONObject param, BusinessResultListener listener) {
        // Runs before the flight codes so that codes the base class knows are still served. A code
        // that matches none of the branches below gets only this call.
        super.doBusinessJob(code, h5Fragment, param, listener);
        if (FLIGHT_GOTO_INQUIREPAGE.equals(code)) {
            goToInquirePage(h5Fragment, param);
        } else if (FLIGHT_H5_LAYER.equalsIgnoreCase(code)) {
            finishFlightLayerh5Fragment(h5Fragment);
        } else if (FLIGHT_ORDER_RESULT_H5_PARAM.equals(code)) {
            setFlightOrderResultH5Param(h5Fragment, listener);
        } else if (FLIGHT_CLOSE_MASK_PAGE.equals(code)) {
            finishMaskActivity(h5Fragment);
        } else if (FLIGHT_CLOSE_3X_MASK_PAGE.equals(code)) {
            finish3XMaskFragment(h5Fragment);
        } else if (FLIGHT_FINISH_LOAD_MASK_H5PAGE.equals(code)) {
            notifyH5BusinessReady(h5Fragment);
        } else if (FLIGHT_CLAIM_INSURANCE.equals(code)) {
            goToFlightCliamInsurance(h5Fragment, param);
        } else if (FLIGHT_CALENDAR_PERMISSION.equals(code)) {
            handleCalendarPermission(h5Fragment, param, listener);
        } else if (FLIGHT_INLAND_ORDER_X_PRODUCT.equals(code)) {
            // The bridge reads "tagname" from this param to pick the registered method and passes
            // it the nested "param" object. Nothing happens if the page tag has no binding.
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_ORDER_FRAGMENT_TAG, param, listener);
        } else if (FLIGHT_ABTEST.equals(code)) {
            getABTestVersion(param, listener);
        } else if (FLIGHT_INTL_ORDER_X_PRODUCT.equals(code)) {
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_INTL_ORDER_FRAGMENT_TAG, param, listener);
        } else if (FLIGHT_ORDER_RESULT_BUSINESS.equals(code)) {
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_ORDER_RESULT_BUSINESS_TAG, param, listener);
        } else if (FLIGHT_CATZ_BUSINESS_CODE.equals(code)) {
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_CATZ_BUSINESS_TAG, param, listener);
        }
    }

    /**
     * 如果有ABTest，返回ABTest分支后台为3的版本（客户端），提供给H5作为版本号
     */
    private void getABTestVersion(JSONObject param, BusinessResultListener listener) {
        // abtCode may be missing, in which case null is passed to both lookups. The server table
        // is asked first, and the local table only when the server gives null or an empty string.
        // Both lookups receive the same branch argument 3.
        String abTestCode = FlightCommUtil.getFromJSON(param, "abtCode", String.class);
        String ABTestVersion = FlightABTestUtilServer.getInstance().getABTestVersion(abTestCode, 3);

        if (StringUtil.emptyOrNull(ABTestVersion)) {
            ABTestVersion = FlightABTestUtilLocal.getABTestVersion(abTestCode, 3);
        }

        JSONObject json = new JSONObject();
        try {
            json.put("abtCode", abTestCode);
            // If the version is still null, org.json's put drops the key, so H5 receives abtCode
            // with no abtVersion.
            json.put("abtVersion", ABTestVersion);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reported as success even when no version was found.
        listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, json, "");
    }

    /**
     * 打开机票查询页
     */
    private void goToInquirePage(H5Fragment h5Fragment, JSONObject h5Param) {
        try {
            Boolean isReturnToHomeTemp = FlightCommUtil.getFromJSON(h5Param, "isReturnToHome", Boolean.class);
            // A missing flag, read as null, counts as false.
            boolean isReturnToHome = isReturnToHomeTemp == null ? false : isReturnToHomeTemp;
            Integer entranceNeedRelaod = FlightCommUtil.getFromJSON(h5Param, "ENTERANCE_NEED_RELOAD", Integer.class);
            boolean needReload = false;
            // Only the integer 1 turns reload on; a missing value, 0 or 2 all leave needReload
            // false.
            if (entranceNeedRelaod != null && entranceNeedRelaod == 1) {
                needReload = true;
            }
            Activity activity = null;
            // Prefers the calling fragment's activity and falls back to the application's current
            // activity. If neither exists, no page is opened.
            if (h5Fragment != null) {
                activity = h5Fragment.getActivity();
            } else {
                activity = CtripBaseApplication.getInstance().getCurrentActivity();
            }
            if (activity != null) {
                // The enquiry activity class is fetched through the Bus by key. Any exception in
                // this block, including one from building or starting the intent, is only logged.
                Class<?> mClass = (Class<?>) Bus.callData(null, "flight/GET_INQUIRE_CLASS");
                Intent intent = new Intent(CtripBaseApplication.getInstance(), mClass);
                if (isReturnToHome) {
                    intent.setAction("flight_enquire_return_to_home");
                }
                intent.putExtra("flight_inquire_xentrace_need_reload", needReload);
                // With SINGLE_TOP plus CLEAR_TOP, if the enquiry activity is already in the task,
                // the activities above it are closed and that instance receives the intent instead
                // of a new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            FlightLogUtil.logException("H5FlightBusJob", e);
        }

    }

    private void finishFlightLayerh5Fragment(H5Fragment h5fragment) {
        Activity activity = h5fragment.getActivity();
        if (activity != null) {
            // Sends a back key-down straight to the activity's onKeyDown, so the activity's own
            // back handling decides what closes instead of a direct finish.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    private void finishMaskActivity(H5Fragment h5Fragment) {
        Activity activity = h5Fragment.getActivity();
        if (activity != null) {
            // Closes the whole hosting activity, not just the H5 fragment.
            activity.finish();
        }
    }

    private void finish3XMaskFragment(H5Fragment h5Fragment) {
        // The parent, when present, must be a FlightFloatLayerFragment or the cast throws. With no
        // parent, nothing is dismissed.
        FlightFloatLayerFragment floatLayerFragment = (FlightFloatLayerFragment) h5Fragment.getParentFragment();
        if (floatLayerFragment != null) {
            floatLayerFragment.dismissSelf();
        }
    }

    private void notifyH5BusinessReady(H5Fragment h5Fragment) {
        // Only FlightH5Fragment hosts are notified; other fragments are ignored.
        if (h5Fragment instanceof FlightH5Fragment) {
            FlightH5Fragment fragment = (FlightH5Fragment) h5Fragment;
            fragment.notifyH5BusinessReady();
        }
    }


    private void setFlightOrderResultH5Param(H5Fragment h5Fragment, BusinessResultListener listener) {
        // For a null host or one that is not a FlightH5Fragment, the listener is never called, so
        // the H5 side gets no answer.
        if (h5Fragment == null) {
            return;
        }
        if (h5Fragment instanceof FlightH5Fragment) {
            FlightH5Fragment fragment = (FlightH5Fragment) h5Fragment;
            String visitInfo = fragment.getVisitInfo();
            long loadH5Time = fragment.getCreateWebViewTime();
            // The reply has the shape {Visitinfo, Pos:{ctype, lati, longi}, Log:{CreateTime}},
            // with CreateTime taken from the fragment's WebView creation time.
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("Visitinfo", visitInfo);
                JSONObject posJson = new JSONObject();
                // Uses the cached coordinates without requesting a new fix. Both are sent as
                // strings, so 31.23 becomes "31.23".
                double lat = CTLocationUtil.getCachedLatitude();
                double lon = CTLocationUtil.getCachedLongitude();
                posJson.put("ctype", 2);
                posJson.put("lati", String.valueOf(lat));
                posJson.put("longi", String.valueOf(lon));
                resultJson.put("Pos", posJson);
                JSONObject logJson = new JSONObject();
                logJson.put("CreateTime", loadH5Time);
                resultJson.put("Log", logJson);
            } catch (JSONException e) {
                // A failed put still sends whatever was filled in before it.
                e.printStackTrace();
            }
            listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, resultJson, null);
        }
    }

    /**
     * Empty body, so code 20006 produces no action and no listener reply.
     */
    private void goToFlightCliamInsurance(H5Fragment h5Fragment, JSONObject param) {
    }

    private JSONObject buildPermissionResult(String tagname, boolean result) {
        // The reply has the shape {tagname, result}; echoing the tagname lets H5 tell a check
        // answer from a request answer.
        JSONObject resultJson = new JSONObject();
        FlightCommUtil.putToJSON(resultJson, "tagname", tagname);
        FlightCommUtil.putToJSON(resultJson, "result", result);
        return resultJson;
    }

    private void handleCalendarPermission(final H5Fragment h5Fragment, JSONObject param, final BusinessResultListener listener) {
        final String tagname = FlightCommUtil.getFromJSON(param, "tagname", String.class);

        // Only "check_permission" and "request_permission" are answered; a missing or different
        // tagname gets no reply.
        if (tagname != null) {
            if (tagname.equals("check_permission")) {
                // check if permission for write calendar is granted
                List<String> permissions = PermissionUtils.getGrantedPermissions();
                boolean isPermissionGranted = false;
                // Case-insensitive search of the granted list; an empty list leaves the result
                // false.
                for (String permission : permissions) {
                    if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permission)) {
                        isPermissionGranted = true;
                        break;
                    }
                }
                listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess,
                        buildPermissionResult(tagname, isPermissionGranted), null);
            } else if (tagname.equals("request_permission")) {
                // create a custom listener to handle the permission grant response
                final PermissionListener permissionListener = new PermissionListener() {

                    @Override
                    public void onPermissionsError(int i, int[] ints, String s, String... strings) {
                        // Error and denial both answer false. Every outcome still uses the success
                        // code, so H5 must read "result".
                        listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess,
                                buildPermissionResult(tagname, false), null);
                    }

                    @Override
                    public void onPermissionsGranted(int i, int[] ints, String... strings) {
                        listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess,
                                buildPermissionResult(tagname, true), null);

                    }

                    @Override
                    public void onPermissionsDenied(int i, int[] ints, String... strings) {
                        listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess,
                                buildPermissionResult(tagname, false), null);
                    }

                    @Override
                    public void onShowRequestPermissionRationale(int i, boolean b, String... strings) {
                        // Re-issues the WRITE_CALENDAR request with the code it was given, against
                        // the application's current activity instead of the fragment.
                        PermissionsDispatcher.requestPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), i, Manifest.permission.WRITE_CALENDAR);
                    }
                };

                // set a listener when fragment receives the permission request callback
                h5Fragment.setPermissionResultListener(new H5Fragment.PermissionResultListener() {
                    @Override
                    public void onRequestPermissionsResult(int requestCode, String[] permission,
                            int[] grantResults) {
                        // This filter and the checkPermissionsByFragment call below both use 4, so
                        // changing one requires changing the other. The listener is installed
                        // before the request is made so that the result has a handler.
                        if (requestCode == 4) { // we use 4 as a h5 calendar permission requestCode
                            PermissionsDispatcher.onRequestPermissionsResult(requestCode, permission,
                                    grantResults, permissionListener);
                        }
                    }
                });
                // request permission
                PermissionsDispatcher.checkPermissionsByFragment(h5Fragment, 4, permissionListener,
                        Manifest.permission.WRITE_CALENDAR);

            }
        }
    }
}

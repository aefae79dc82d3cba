/*
 * Handles the flight business codes that H5 pages send through the hybrid bridge. doBusinessJob
 * first lets the base H5BusinessJob process the call, then dispatches on the code string. Some
 * codes drive the hosting activity or fragment directly (closing layers, opening the inquire page,
 * starting the AR luggage view). Others answer through the BusinessResultListener (A/B test
 * version, order-result parameters, calendar permission, AR support), and four are forwarded to
 * H5FlightPageBridge under a tag from FlightH5BusinessTags. Several handlers fall back to the
 * application's current activity when no fragment is given, and some paths return without calling
 * the listener.
 */
package ctrip.android.flight.component.hybrid.h5.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.ctrip.ubt.mobile.util.StringUtil;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.bundle.pluginload.loader.LoaderBaseListener;
import ctrip.android.bundle.pluginload.loader.PluginLoaderManager;
import ctrip.android.bus.Bus;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.hybrid.h5.container.FlightH5Fragment;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightABTestUtilServer;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class H5FlightBusinessJob extends H5BusinessJob {
    /**
     * Codes are matched as exact strings; an unknown code falls through every branch and is
     * handled only by super.
     */
    private static final String FLIGHT_H5_LAYER = "40000";
    private static final String FLIGHT_GOTO_INQUIREPAGE = "10005";
    private static final String FLIGHT_ABTEST = "20003";
    private static final String FLIGHT_CLOSE_MASK_PAGE = "20001";
    private static final String FLIGHT_CLOSE_3X_MASK_PAGE = "20004";
    private static final String FLIGHT_FINISH_LOAD_MASK_H5PAGE = "20002";
    private static final String FLIGHT_ORDER_RESULT_H5_PARAM = "10009";
    private static final String FLIGHT_CLAIM_INSURANCE = "20006";
    private static final String FLIGHT_CALENDAR_PERMISSION = "20007";
    //给H5的X产品表单提供数据的通用Key对应的接口
    private static final String FLIGHT_INLAND_ORDER_X_PRODUCT = "30001";
    private static final String FLIGHT_INTL_ORDER_X_PRODUCT = "30002";
    private static final String FLIGHT_ORDER_RESULT_BUSINESS = "30003";

    //虚拟穿透相关-开始
    private static final String FLIGHT_CATZ_BUSINESS_CODE = "40001";

    //AR相关
    private static final String FLIGHT_AR_CHECK_IF_DEVICE_SUPPORT = "50000";
    private static final String FLIGHT_AR_MEASURE_LUGGAGE_CALL = "50001";

    @Override
    public void doBusinessJob(String bussinessCode, H5Fragment h5Fragment, JSONObject paramValue, BusinessResultListener businessResultListener) {
        // Runs before the flight dispatch for every code, including the ones handled below.
        super.doBusinessJob(bussinessCode, h5Fragment, paramValue, businessResultListener);

        // The inquire-page jump returns early; the remaining codes form one else-if chain, so at
        // most one handler runs per call.
        if (FLIGHT_GOTO_INQUIREPAGE.equals(bussinessCode)) {
            goToInquirePage(h5Fragment,paramValue);
            return;
        }
        if (FLIGHT_H5_LAYER.equalsIgnoreCase(bussinessCode)) {
            finishFlightLayerh5Fragment(h5Fragment);
        } else if (FLIGHT_ORDER_RESULT_H5_PARAM.equals(bussinessCode)) {
            setFlightOrderResultH5Param(h5Fragment,businessResultListener);
        } else if (FLIGHT_CLOSE_MASK_PAGE.equals(bussinessCode)) {
            finishMaskActivity(h5Fragment);
        } else if (FLIGHT_CLOSE_3X_MASK_PAGE.equals(bussinessCode)) {
            finish3XMaskFragment(h5Fragment);
        } else if (FLIGHT_FINISH_LOAD_MASK_H5PAGE.equals(bussinessCode)) {
            notifyH5BusinessReady(h5Fragment);
        } else if (FLIGHT_CLAIM_INSURANCE.equals(bussinessCode)) {
            //receipt insurance
            goToFlightCliamInsurance(h5Fragment, paramValue);
        }else if(FLIGHT_CALENDAR_PERMISSION.equals(bussinessCode)){
            handleCalendarPermission(h5Fragment,paramValue,businessResultListener);
        }else if (FLIGHT_INLAND_ORDER_X_PRODUCT.equals(bussinessCode)) {
            //给Flight专用的FlightOrderFragment提供所需的数据
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_ORDER_FRAGMENT_TAG, paramValue, businessResultListener);
        }else if(FLIGHT_ABTEST.equals(bussinessCode)) {
            //给Flight专注提供所需的abtest数据
            getABTestVersion(paramValue, businessResultListener);
        }else if (FLIGHT_INTL_ORDER_X_PRODUCT.equals(bussinessCode)) {
            // The four forwarded codes pass paramValue and the listener to H5FlightPageBridge
            // keyed by a tag; whether H5 gets a reply depends on what the bridge holds for that
            // tag.
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_INTL_ORDER_FRAGMENT_TAG, paramValue, businessResultListener);
        }else if(FLIGHT_ORDER_RESULT_BUSINESS.equals(bussinessCode)) {
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_ORDER_RESULT_BUSINESS_TAG, paramValue, businessResultListener);
        } else if (FLIGHT_CATZ_BUSINESS_CODE.equals(bussinessCode)) {
            H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_CATZ_BUSINESS_TAG, paramValue, businessResultListener);
        } else if (FLIGHT_AR_CHECK_IF_DEVICE_SUPPORT.equals(bussinessCode)) {
            checkIfDeviceSupportAR(h5Fragment,businessResultListener);
        } else if (FLIGHT_AR_MEASURE_LUGGAGE_CALL.equals(bussinessCode)) {
            callMeasureLuggageView(h5Fragment,paramValue);
        }
    }

    /**
     * Prefers the server-side version and falls back to the locally stored one only when the
     * server returns null or empty; both lookups pass 3. It always replies success with abtCode
     * and abtVersion, even when neither lookup found a version.
     */
    private void getABTestVersion(JSONObject paramValue, BusinessResultListener businessResultListener) {
        String abTCode = FlightJsonParser.getFromJSON(paramValue, "abtCode", String.class);
        String abTVersion = FlightABTestUtilServer.getInstance().getABTestVersion(abTCode, 3);
        if (StringUtil.emptyOrNull(abTVersion)){
            abTVersion = FlightABTestUtilLocal.getABTestVersion(abTCode, 3);
        }
        JSONObject abtInfo = new JSONObject();
        try{
            abtInfo.put("abtCode",abTCode);
            abtInfo.put("abtVersion",abTVersion);
        }catch (Exception e){
            e.printStackTrace();
        }
        businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, abtInfo,"");
    }


    private void goToInquirePage(H5Fragment h5Fragment, JSONObject paramValue) {
        try {
            // A missing value defaults to false.
            Boolean isReturnToHome = FlightJsonParser.getFromJSON(paramValue, "isReturnToHome", Boolean.class);
            if (isReturnToHome == null) {
                isReturnToHome = false;
            }

            Integer intEntranceNeedReload = FlightJsonParser.getFromJSON(paramValue, "ENTERANCE_NEED_RELOAD", Integer.class);
            boolean entranceNeedReload = false;
            // Only the integer 1 means reload; an absent value, 0 or any other number leaves it
            // false.
            if (intEntranceNeedReload != null && intEntranceNeedReload == 1) {
                entranceNeedReload = true;
            }

            Activity activity;
            if (h5Fragment != null) {
                activity = h5Fragment.getActivity();
            } else {
                // Used when H5 calls without a fragment; if neither source yields an activity,
                // nothing is started.
                activity = CtripBaseApplication.getInstance().getCurrentActivity();
            }
            if (null != activity) {
                // The inquire activity class comes from the bus rather than a direct reference.
                // The intent is built on the application context, but the launch goes through the
                // activity found above.
                Intent intent = new Intent(CtripBaseApplication.getInstance(), (Class) Bus.callData(null, "flight/GET_INQUIRE_CLASS", new Object[0]));
                if (isReturnToHome) {
                    intent.setAction("flight_enquire_return_to_home");
                }
                intent.putExtra("flight_inquire_xentrace_need_reload", entranceNeedReload);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing inquire activity, closing
                // the activities above it and delivering this intent through onNewIntent instead
                // of creating a duplicate.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("H5FlightBusJob", e);
        }
    }

    /**
     * Sends a synthetic back key to the activity, so its own back handling closes the layer rather
     * than the activity being finished outright. h5Fragment must be non-null.
     */
    private void finishFlightLayerh5Fragment(H5Fragment h5Fragment) {
        Activity activity = h5Fragment.getActivity();
        if (null != activity) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * Finishes the whole hosting activity; h5Fragment must be non-null.
     */
    private void finishMaskActivity(H5Fragment h5Fragment) {
        Activity activity = h5Fragment.getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * Expects the H5 fragment to be nested in a FlightFloatLayerFragment and dismisses that
     * parent; when there is no parent, nothing happens.
     */
    private void finish3XMaskFragment(H5Fragment h5Fragment){
        FlightFloatLayerFragment flightFloatLayerFragment = (FlightFloatLayerFragment) h5Fragment.getParentFragment();
        if (flightFloatLayerFragment != null) {
            flightFloatLayerFragment.dismissSelf();
        }
    }

    /**
     * Only FlightH5Fragment takes part in business readiness; other fragment types ignore this
     * code.
     */
    private void notifyH5BusinessReady(H5Fragment h5Fragment) {
        if (h5Fragment instanceof FlightH5Fragment) {
            FlightH5Fragment flightH5Fragment = (FlightH5Fragment) h5Fragment;
            flightH5Fragment.notifyH5BusinessReady();
        }
    }


    /**
     * Replies with Visitinfo, Pos (ctype 2, plus lati and longi sent as strings from the cached
     * location) and Log (CreateTime, the web view creation time). For any other fragment type, or
     * a null one, no reply is sent.
     */
    private void setFlightOrderResultH5Param(H5Fragment h5Fragment, BusinessResultListener listener) {
        if (h5Fragment != null && h5Fragment instanceof FlightH5Fragment) {
            FlightH5Fragment fragment = (FlightH5Fragment) h5Fragment;
            String paratam = fragment.getVisitInfo();
            long createTime = fragment.getCreateWebViewTime();
            JSONObject object = new JSONObject();
            try {
                JSONObject logObj;
                object.put("Visitinfo", paratam);
                logObj = new JSONObject();
                logObj.put("ctype", 2);
                logObj.put("lati", String.valueOf(CTLocationUtil.getCachedLatitude()));
                logObj.put("longi", String.valueOf(CTLocationUtil.getCachedLongitude()));
                object.put("Pos", logObj);
                logObj = new JSONObject();
                logObj.put("CreateTime", createTime);
                object.put("Log", logObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Sent even if building failed part way, so H5 may receive a partial object.
            listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, object, null);
        }
    }

    private void goToFlightCliamInsurance(H5Fragment h5Fragment, JSONObject paramValue) {
    }

    /**
     * Handles two tag names from params; a null or unknown tag sends no reply. Every reply uses
     * the success code, and the outcome travels in the result flag built by buildPermissionResult.
     */
    private void handleCalendarPermission(final H5Fragment h5Fragment,JSONObject params,final BusinessResultListener listener){

        //Param->"tagname":"check_permission/request_permission"
        final String tagName = FlightJsonParser.getFromJSON(params,"tagname",String.class);
        if(tagName==null)
            return;

        if(tagName.equals("check_permission")) {
            // Reads the current grant state without prompting, and matches the permission name
            // case-insensitively.
            List<String> grantedPermissions = PermissionUtils.getGrantedPermissions();
            boolean granted = false;
            for (String permission : grantedPermissions) {
                if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permission)) {
                    granted = true;
                    break;
                }
            }
            listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName, granted), null);
        } else if(tagName.equals("request_permission")){
            // Turns each permission outcome into a reply; granted, denied and error all report
            // through the same success code.
            final PermissionListener proxyListener = new PermissionListener() {
                @Override
                public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
                    listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName,true), null);
                }

                @Override
                public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
                    listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName,false), null);
                }

                @Override
                public void onShowRequestPermissionRationale(final int requestCode, boolean shouldRequest, String... rationales) {
                    // When a rationale would be shown, the request is repeated straight away on
                    // the current activity with the same request code instead of showing an
                    // explanation.
                    PermissionsDispatcher.requestPermissions(CtripBaseApplication.getInstance().getCurrentActivity(),
                            requestCode,
                            Manifest.permission.WRITE_CALENDAR);
                }

                @Override
                public void onPermissionsError(int requestCode, int[] grantResults, String errorMessage, String... source) {
                    listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName,false), null);
                }
            };
            // Installed before the request is made, so the system's answer for request code 4
            // reaches the dispatcher and then proxyListener; results for other codes are ignored.
            h5Fragment.setPermissionResultListener(new H5Fragment.PermissionResultListener() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (requestCode == 4) {
                        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, proxyListener);
                    }
                }
            });
            // Uses request code 4, which must match the filter in the fragment listener above.
            PermissionsDispatcher.checkPermissionsByFragment(h5Fragment, 4, proxyListener,
                    Manifest.permission.WRITE_CALENDAR);

        }
    }

    /**
     * Builds an object with tagname and result, for example
     * {"tagname":"check_permission","result":true}.
     */
    private JSONObject buildPermissionResult(String tagName,boolean result){
        JSONObject returnObj = new JSONObject();
        FlightJsonParser.putToJSON(returnObj,"tagname",tagName);
        FlightJsonParser.putToJSON(returnObj,"result",result);

        return returnObj;
    }


    private void checkIfDeviceSupportAR(H5Fragment h5Fragment, final BusinessResultListener businessResultListener){
        // Reads the AR switch from static data, passing "1" as the default value.
        String functionArSwitch = IncrementDBUtil.getTableFlightStaticDataByKey("FlightARMeasureLuggageSwitchAndroidV2", "1");
        Activity activity;
        if (h5Fragment != null) {
            activity = h5Fragment.getActivity();
        } else {
            activity = CtripBaseApplication.getInstance().getCurrentActivity();
        }
        // An effectively final copy, so the anonymous callback can capture it.
        final Activity finalActivity = activity;
        // With the switch off, H5 gets isSupport false at once; with the switch on but no
        // activity, no reply is sent.
        if(!IncrementDBUtil.checkIfIncrementValueSwitchOn(functionArSwitch)){
            invokeCheckSupportARListener(activity, businessResultListener, false);
        }else{
            if(activity!=null){
                // The support check reports through a callback, so the reply arrives
                // asynchronously.
                FlightCommonUtil.isArAvailable(activity, new FlightCommonUtil.IArAvailableCallback() {
                    @Override
                    public void invokeCallback(boolean supportAR) {
                        invokeCheckSupportARListener(finalActivity, businessResultListener, supportAR);
                    }
                });
            }


        }
    }

    /**
     * Does nothing without a listener, and then also skips the plugin download.
     */
    private void invokeCheckSupportARListener(Context context, BusinessResultListener businessResultListener, boolean isSupportAR){
        try{
            if(businessResultListener!=null){
                JSONObject returnJson = new JSONObject();
                // isSupport is the string "true" or "false", not a JSON boolean.
                returnJson.put("isSupport", ((isSupportAR)?"true":"false"));
                businessResultListener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, returnJson,"");
                // The reply goes out first. When AR is supported, the flightAR plugin download
                // starts in the background, and its outcome is only traced, never reported to H5.
                if(isSupportAR){
                    PluginLoaderManager.getInstance().downLoadPluginBackGroundIfNeed(context, "flightAR",new LoaderBaseListener() {
                        @Override
                        public void onDownloadSize(int l, int l1) {

                        }

                        @Override
                        public void onDownloadSucess() {
                            FlightActionLogUtil.logDevTrace("c_ar_background_load_success");
                        }

                        @Override
                        public void onDownLoadFail() {
                            FlightActionLogUtil.logDevTrace("c_ar_background_load_fail");
                        }
                    });
                }
            }
        }catch (Exception e){
            FlightExceptionLogUtil.logException("checkIfDeviceSupportAR",e);
        }
    }

    /**
     * Starts the luggage measurement through the bus with arguments {false, paramValue}. Nothing
     * is returned to H5, and the parameter trace is logged even when no activity was found.
     */
    private void callMeasureLuggageView(H5Fragment h5Fragment, JSONObject paramValue){
        Activity activity;
        if (h5Fragment != null) {
            activity = h5Fragment.getActivity();
        } else {
            activity = CtripBaseApplication.getInstance().getCurrentActivity();
        }
        if(activity!=null){
            Bus.asyncCallData(activity,"flightAR/callMeasureLuggage",null,new Object[]{false,paramValue});
        }
        FlightActionLogUtil.logDevTrace("flight_ar_call_params_h5", paramValue==null?"null":paramValue.toString());

    }

}

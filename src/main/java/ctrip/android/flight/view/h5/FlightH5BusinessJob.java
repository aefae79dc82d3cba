/*
 * Handles the numeric business tags that H5 pages send, and turns each one into a native flight
 * action. The actions are opening the flight inquire screen, simulating a back press, finishing or
 * dismissing the host, reporting page info and AB test versions, opening the claim insurance
 * screen, and checking or requesting calendar permission. Four tags are forwarded unchanged to
 * H5FlightPageBridge under the constants in FlightH5BusinessTags. Results go back through the
 * BusinessResultListener. The navigation, close and ready actions never call it, and a tag that
 * matches no branch does nothing here.
 */
package ctrip.android.flight.view.h5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.ctrip.ubt.mobile.util.StringUtil;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.bus.Bus;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.FlightClaimInsuranceActivity;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightABTestUtilServer;
import ctrip.android.flight.view.h5.bridge.FlightH5BusinessTags;
import ctrip.android.flight.view.h5.bridge.H5FlightPageBridge;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 业务模块重写H5plugin，注册自己的业务编码
 */
public class FlightH5BusinessJob extends H5BusinessJob {

	@Override
	public void doBusinessJob(String businessTag, H5Fragment fragment,
			JSONObject param, BusinessResultListener listener) {
		// The base class's handling runs for every tag before the flight checks below. At most one
		// of the branches then matches.
		super.doBusinessJob(businessTag, fragment, param,listener);
		if ("10005".equals(businessTag)) {
			startInquireActivity(fragment,param);
		} else if ("40000".equalsIgnoreCase(businessTag)) {
			pressBack(fragment);
		} else if ("10009".equals(businessTag)) {
			sendPageInfo(fragment,listener);
		} else if ("20001".equals(businessTag)) {
			finishActivity(fragment);
		} else if ("20004".equals(businessTag)) {
			dismissFloatLayer(fragment);
		} else if ("20002".equals(businessTag)) {
			notifyBusinessReady(fragment);
		} else if ("20006".equals(businessTag)) {
			openClaimInsurance(fragment,param);
		}else if("20007".equals(businessTag)){
			handlePermissionTag(fragment, param, listener);
		}else if("30001".equals(businessTag)){
			// The whole param object is passed on. The bridge reads "tagname" from it to pick a
			// handler, and the nested "param" object becomes that handler's input.
			H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_ORDER_FRAGMENT_TAG,param,listener);
		}else if("20003".equals(businessTag)){
			queryAbTestVersion(param, listener);
		}else if("30002".equals(businessTag)){
			H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_INTL_ORDER_FRAGMENT_TAG,param,listener);
		}else if("30003".equals(businessTag)){
			H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_ORDER_RESULT_BUSINESS_TAG,param,listener);
		}else if("40001".equals(businessTag)){
			H5FlightPageBridge.getsInstance().invokeNativeMethod(FlightH5BusinessTags.FLIGHT_CATZ_BUSINESS_TAG,
					param,listener);
		}
	}

	/**
	 * 获取ABTest实验版本号
	 * @param param
	 * @param listener
	 */
	private void queryAbTestVersion(JSONObject param,BusinessResultListener listener){
		String paramName = FlightCommUtil.getFromJSON(param, "abtCode", String.class);
		// The server version is tried first. The local version is used only when the server gives
		// null or an empty string, and the same argument of 3 is passed to both lookups.
		String abtestver = FlightABTestUtilServer.getInstance().getABTestVersion(paramName, 3);
		if (StringUtil.emptyOrNull(abtestver)) {
			abtestver = FlightABTestUtilLocal.getABTestVersion(paramName, 3);
		}
		JSONObject result = new JSONObject();
		try {
			result.put("abtCode", paramName);
			result.put("abtVersion",abtestver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is always given the success code, so an experiment with no version still
		// arrives as success, with an empty or missing abtVersion.
		listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, result, "");
	}
	
	/**
	 * startInquireActivity:跳转到机票主页. <br/>
	 * 
	 * @param fragment h5fragment
	 * @param param 对应的param
	 */
	private void startInquireActivity(H5Fragment fragment,JSONObject param) {
		try {
			boolean isReturnToHome = false;
			Boolean isReturnToHomeTemp = null;
			boolean needReload = false;
			Integer needReloadTemp = null;

			// A missing or non-boolean isReturnToHome falls back to false.
			isReturnToHomeTemp = FlightCommUtil.getFromJSON(param, "isReturnToHome", Boolean.class);
			if(isReturnToHomeTemp == null){
				isReturnToHome = false;
			} else {
				isReturnToHome = isReturnToHomeTemp;
			}
			needReloadTemp = FlightCommUtil.getFromJSON(param, "ENTERANCE_NEED_RELOAD", Integer.class);
			if(needReloadTemp == null){
				needReload = false;
			} else {
				// Only the value 1 means reload. For example, 0 or 2 both leave needReload false.
				needReload = (needReloadTemp == 1);
			}
			Activity tempActivity = null;
			if(fragment != null){
				tempActivity = fragment.getActivity();
			} else {
				// When no fragment is passed, the start falls back to whatever activity is current
				// in the application.
				tempActivity = CtripBaseApplication.getInstance().getCurrentActivity();
			}
			if (tempActivity != null) {
				// The target class comes from the bus under "flight/GET_INQUIRE_CLASS". A result
				// that is not a Class makes the cast throw, which the catch below logs.
				Intent in = new Intent(CtripBaseApplication.getInstance(), (Class<?>)Bus.callData(null,"flight/GET_INQUIRE_CLASS"));
				if (isReturnToHome ) {
					in.setAction("flight_enquire_return_to_home");
				}
				in.putExtra("flight_inquire_xentrace_need_reload", needReload);
				// CLEAR_TOP together with SINGLE_TOP reuses an inquire activity already in the
				// task: the activities above it are cleared and that instance receives this intent
				// instead of a new copy being made.
				in.addFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);

				tempActivity.startActivity(in);
			}
		} catch (Exception e) {
			// Every failure is logged and swallowed, and no result is sent back to the page.
			FlightLogUtil.logException("H5FlightBusJob",e);
		}

	}

	private void pressBack(H5Fragment fragment) {
		// A synthetic BACK key-down goes to the activity's own onKeyDown, so its normal back
		// handling runs. The fragment itself must be non-null; only its activity may be missing.
		Activity the = fragment.getActivity();
		if(the!= null){
			the.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
					KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}


	}
	
	private void finishActivity(H5Fragment fragment) {
		Activity tempActivity = fragment.getActivity();
		if(tempActivity==null) return;
		tempActivity.finish();
	}
	
	private void dismissFloatLayer(H5Fragment fragment) {
		FlightFloatLayerFragment dialogfragment = null;
		// The parent fragment must be a FlightFloatLayerFragment or null. Any other parent type
		// makes this cast throw.
		dialogfragment = (FlightFloatLayerFragment) fragment.getParentFragment(); 
		if (dialogfragment != null){
			dialogfragment.dismissSelf();
		}			
	} 
	
	private void notifyBusinessReady(H5Fragment fragment) {
		// Other fragment types are ignored without any callback.
		if(fragment instanceof FlightH5Fragment){
			((FlightH5Fragment)fragment).notifyH5BusinessReady();
		}
	}
	
	/**
	 * sendPageInfo:发送页面基本数据. <br/>
	 * 
	 * @param fragment h5fragment
	 * @param listener H5BusinessJob
	 */
	private void sendPageInfo(H5Fragment fragment, BusinessResultListener listener){
		// For a null or non-flight fragment the method returns early, so the page gets no reply at
		// all.
		if(fragment == null || fragment instanceof FlightH5Fragment == false){
			return;
		}
		FlightH5Fragment flightFragment = (FlightH5Fragment)fragment;
		String visitInfo = flightFragment.getVisitInfo();
		long createWebViewTime = flightFragment.getCreateWebViewTime();
		JSONObject result = new JSONObject();
		try{
			// The result has the shape
			// {"Visitinfo":…,"Pos":{"ctype":2,"lati":"…","longi":"…"},"Log":{"CreateTime":ms}}.
			// Latitude and longitude are the cached values, written as strings.
			result.put("Visitinfo", visitInfo);
			JSONObject posInfo = new JSONObject();
			posInfo.put("ctype", 2);
			posInfo.put("lati", String.valueOf(CTLocationUtil.getCachedLatitude()));
			posInfo.put("longi", String.valueOf(CTLocationUtil.getCachedLongitude()));
			result.put("Pos", posInfo);
			
			JSONObject logInfo = new JSONObject();
			logInfo.put("CreateTime", createWebViewTime);
			result.put("Log", logInfo);
			
		}catch(JSONException e){
			// A JSON error leaves a partly filled result, and that result is still reported as
			// success below.
			e.printStackTrace();
		}
		listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, result, null);
	}
	
	private void openClaimInsurance(H5Fragment fragment, JSONObject param){
		// Every exception, including one from a null fragment or param, is swallowed silently.
		try{
			Activity tempActivity = fragment.getActivity();
			if(tempActivity == null){
				return;
			}
			Intent intent = new Intent();
			// The whole H5 param object travels to the claim screen as a single string extra.
			intent.putExtra("inJsonObj", param.toString());
			intent.setClass(CtripBaseApplication.getInstance(), FlightClaimInsuranceActivity.class);
			tempActivity.startActivity(intent);
		}catch (Exception e){

		}
	}

	private void handlePermissionTag(final H5Fragment fragment, final JSONObject param, final BusinessResultListener listener){
		// "tagname" chooses between checking and requesting. A missing or other value returns
		// without calling the listener.
		final String tagName = FlightCommUtil.getFromJSON(param, "tagname", String.class);
		if(tagName != null){
			if(tagName.equals("check_permission")){
				boolean hasCalendarPermission = false;
				// Only WRITE_CALENDAR is looked for among the granted permissions, and names are
				// compared case-insensitively.
				for (String permission : PermissionUtils.getGrantedPermissions()) {
					if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permission)) {
						hasCalendarPermission = true;
						break;
					}
				}
				listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName, hasCalendarPermission), null);
			}else if(tagName.equals("request_permission")){
				// Grant, denial and error are all reported with the success code. Only the boolean
				// "result" carries the outcome.
				PermissionListener listener1 = new PermissionListener() {
					@Override
					public void onPermissionsGranted(int requestCode, int[] grantResults, String... permission) {
						listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName, true), null);
					}

					@Override
					public void onPermissionsDenied(int requestCode, int[] grantResults, String... permission) {
						listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName, false), null);
					}

					@Override
					public void onShowRequestPermissionRationale(int requestCode, boolean isGranted, String... permission) {
						// In the rationale case the same permission is requested again straight
						// from the current activity, using the same request code, with no
						// explanation shown here.
						PermissionsDispatcher.requestPermissions(CtripBaseApplication.getInstance().getCurrentActivity(), requestCode, Manifest.permission.WRITE_CALENDAR);

					}

					@Override
					public void onPermissionsError(int requestCode, int[] grantResults, String error, String... permissions) {
						listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, buildPermissionResult(tagName, false), null);
					}
				};

				// The result listener is set before the check starts, so the system's answer for
				// this request can reach listener1.
				fragment.setPermissionResultListener(new H5Fragment.PermissionResultListener() {
					@Override
					public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
						// 4 is the request code used for the calendar permission below
						if (requestCode == 4){
							PermissionsDispatcher.onRequestPermissionsResult(requestCode, permission, grantResult, listener1);
						}
					}
				});

				// The check goes through the fragment with request code 4, which is the code the
				// listener above filters on.
				PermissionsDispatcher.checkPermissionsByFragment(fragment, 4, listener1, Manifest.permission.WRITE_CALENDAR);
			}
		}
	}

	/**
	 * Builds the reply for both tags. For example, a granted request gives
	 * {"tagname":"request_permission","result":true}.
	 */
	private JSONObject buildPermissionResult(String tagName,boolean hasCalendarPermission){
		JSONObject permissionResult = new JSONObject();
		FlightCommUtil.putToJSON(permissionResult, "tagname", tagName);
		FlightCommUtil.putToJSON(permissionResult, "result", hasCalendarPermission);
		return permissionResult;
	}
}

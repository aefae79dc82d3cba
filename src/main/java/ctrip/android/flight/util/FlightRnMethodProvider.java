/*
 * Single entry point through which flight React Native pages call native helpers by name.
 * execCommNativeMethod matches methodName against fixed strings and forwards the params and
 * callback to one private handler; empty or unknown names do nothing. The handlers open the
 * inquiry screen, record and read A/B test versions, and pass page lifecycle and click data to
 * PredictionCore. Others read home-page and search history and read React Native package versions
 * from disk. Handlers that reply invoke the callback with a CRNPluginManager success map followed
 * by a JSON or plain string.
 */
package ctrip.android.flight.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.global.model.FlightControlABTInformationModel;
import ctrip.android.flight.data.prediction.data.PredictionCore;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.planthome.CtripPlantHomeManager;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @title FlightRnMethodProvider
 * @description 定义flight rn页面调用的native通用方法
 */
public class FlightRnMethodProvider {

    public static final String SAVE_SEARCH_PARAM_FOR_RN_BACK_INQUIRE = "SAVE_SEARCH_PARAM_FOR_RN_BACK_INQUIRE";

    /**
     * Only the A/B test and module-version handlers are wrapped, so their failures, such as
     * missing keys, are swallowed and their callback is never invoked. Exceptions from the other
     * handlers reach the caller.
     */
    public static void execCommNativeMethod(String methodName, JSONObject paramsObj, Callback callback) {
        if (!StringUtil.isNotEmpty(methodName)) {
            return;
        }
        if ("gotoInquirePage".equals(methodName)) {
            gotoInquirePage(paramsObj);
        } else if ("setServerABTestInfoList".equals(methodName)) {
            try {
                setServerABTestInfoList(paramsObj);
            } catch (Exception e) {
                // 异常不处理
            }
        } else if ("getServerABTestInfoList".equals(methodName)) {
            try {
                getServerABTestInfoList(paramsObj, callback);
            } catch (Exception e) {
                // 异常不处理
            }
        } else if ("pageDidAppear".equals(methodName)) {
            pageDidAppear(paramsObj);
        } else if ("pageDidDisappear".equals(methodName)) {
            pageDidDisappear(paramsObj);
        } else if ("pageDidClick".equals(methodName)) {
            pageDidClick(paramsObj);
        } else if ("pageDidBack".equals(methodName)) {
            pageDidBack(paramsObj);
        } else if ("pageDidRecordUserInfo".equals(methodName)) {
            pageDidRecordUserInfo(paramsObj);
        } else if ("getPredictionResult".equals(methodName)) {
            getPredictionResult(paramsObj, callback);
        } else if ("logPredictionData".equals(methodName)) {
            logPredictionData(paramsObj);
        } else if ("getOrderPageMessageToken".equals(methodName)) {
            getOrderPageMessageToken(callback);
        } else if ("triggerNativeCrash".equals(methodName)) {
            rnTriggerNativeCrash();
        } else if ("getHomePageLastRecordData".equals(methodName)) {
            getHomePageLastRecordData(callback);
        } else if ("getSearchHistory".equals(methodName)) {
            getSearchHistory(callback);
        } else if ("getRNModuleVersion".equals(methodName)) {
            try {
                getRNModuleVersion(paramsObj, callback);
            } catch (Exception e) {
                // 异常不处理
            }
        }

    }

    /**
     * 跳转查询页面
     */
    private static void gotoInquirePage(JSONObject paramsObj) {
        // Without a foreground activity nothing is started.
        final Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // A missing isExternalRedirect flag counts as false.
        final boolean isExternalRedirect = FlightJsonParser.getFromJSON(paramsObj, "isExternalRedirect", Boolean.class, false);
        if (isExternalRedirect) {
            // 外跳
            if (CtripBaseApplication.getInstance().isHomeCreated) {
                FlightActionLogUtil.logDevTrace("dev_rn_gotoInquirePage_homeCreated");
                final Intent tabBar = new Intent(CtripBaseApplication.getInstance(), (Class<?>) Bus.callData(null,
                        "home/GET_HOME_CLASSNAME", new Object[0]));
                tabBar.putExtra("type", "TabBarHome");
                tabBar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                final Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightInquireActivity.class);
                activity.startActivities(new Intent[]{tabBar, intent});
            } else {
                FlightActionLogUtil.logDevTrace("dev_rn_gotoInquirePage_external");
                // Before home exists, either the plant home or the inquiry screen opens, and both
                // are given sourceType 4.
                if (FlightABTestUtilLocal.isOpenPlantHomeEntrance()) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("sourceType", 4);
                    CtripPlantHomeManager.getInstance().startPlantHomeActivity("flight/flightNewPlantHome", bundle);
                } else {
                    final Intent intent = new Intent(activity, FlightInquireActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing inquiry activity instead of
                    // stacking a new one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("sourceType", 4);
                    activity.startActivity(intent);
                }
            }
        } else {
            FlightActionLogUtil.logDevTrace("dev_rn_gotoInquirePage_non_external");
            final Intent intent = new Intent(activity, FlightInquireActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }

    }

    /**
     * 设置服务器AB测试值
     */
    private static void setServerABTestInfoList(JSONObject paramsObj) throws Exception {
        // getJSONArray and getString throw when a key is missing, so one incomplete entry aborts
        // the whole batch before anything is recorded.
        JSONArray ABTestInfoListArray = paramsObj.getJSONArray("ABTestInfoList");
        ArrayList<FlightControlABTInformationModel> ABTestInfoList = new ArrayList<>();
        for (int i = 0; i < ABTestInfoListArray.length(); ++i) {
            final String experimentNo = ABTestInfoListArray.getJSONObject(i).getString("experimentNo");
            final String version = ABTestInfoListArray.getJSONObject(i).getString("version");
            if (StringUtil.isNotEmpty(experimentNo) && StringUtil.isNotEmpty(version)) {
                final FlightControlABTInformationModel model = new FlightControlABTInformationModel();
                model.experimentNo = experimentNo;
                model.version = version;
                ABTestInfoList.add(model);
            }
        }
        // Recording happens only when at least one entry had both a non-empty experiment number
        // and version.
        if (!ABTestInfoList.isEmpty()) {
            FlightABTestUtilServer.getInstance().recordCommonABTest(ABTestInfoList);
        }
    }

    /**
     * 获取当前AB测试值
     */
    private static void getServerABTestInfoList(JSONObject paramsObj, Callback callback) throws Exception {
        // A single experimentNo takes precedence over experimentNoList. An empty experimentNo
        // skips the server lookup and still falls through to the local lookup, with "" as the
        // experiment number.
        if (paramsObj.has("experimentNo")) {
            final String experimentNo = paramsObj.getString("experimentNo");
            String version;
            if (StringUtil.isEmpty(experimentNo)) {
                version = "";
            } else {
                // 先取服务端记录的版本，为空再取本地版本
                version = FlightABTestUtilServer.getInstance().getABTestVersion(experimentNo, 3);
            }
            if (StringUtil.emptyOrNull(version)) {
                version = FlightABTestUtilLocal.getABTestVersion(experimentNo, 3);
            }
            callback.invoke(CRNPluginManager.buildSuccessMap(""), version);

        } else if (paramsObj.has("experimentNoList")) {
            // The list path reads local versions only. For example, ["a","b"] returns
            // {"a":versionA,"b":versionB}, and an empty list sends no reply.
            final JSONArray experimentNoArray = paramsObj.getJSONArray("experimentNoList");
            if (experimentNoArray != null && experimentNoArray.length() > 0) {
                JSONObject versionSet = new JSONObject();
                for (int i = 0; i < experimentNoArray.length(); i++) {
                    String experimentNo = experimentNoArray.getString(i);
                    String version = FlightABTestUtilLocal.getABTestVersion(experimentNo, 3);
                    versionSet.put(experimentNo, version);
                }
                callback.invoke(CRNPluginManager.buildSuccessMap(""), versionSet.toString());
            }
        }
    }



    /**
     * A page view is counted before the resume notice is sent for the same pageCode.
     */
    private static void pageDidAppear(JSONObject jsonObject){
        final String pageCode = FlightJsonParser.getFromJSON(jsonObject, "pageCode", String.class);
        PredictionCore.updatePV(pageCode);
        PredictionCore.notifyPageResume(pageCode, null);
    }

    private static void pageDidDisappear(JSONObject jsonObject){
        final String pageCode = FlightJsonParser.getFromJSON(jsonObject, "pageCode", String.class);
        PredictionCore.notifyPagePause(pageCode, null);
    }

    private static void pageDidClick(JSONObject jsonObject){
        PredictionCore.updateClick(jsonObject);
    }

    private static void pageDidBack(JSONObject jsonObject){
        PredictionCore.updateBack(jsonObject);
    }

    private static void pageDidRecordUserInfo(JSONObject jsonObject){
        PredictionCore.updateUserInfo(jsonObject);
    }

    private static void getPredictionResult(JSONObject jsonObject, Callback callback){
        PredictionCore.getPredictionResult(jsonObject, callback);
    }

    private static void logPredictionData(JSONObject jsonObject){
        PredictionCore.logPredictionData(jsonObject);
    }

    private static void getOrderPageMessageToken(Callback callback) {
        // The callback travels as the Bus argument; this method does not invoke it itself.
        Bus.callData(CtripBaseApplication.getInstance(), "flightOrder/getOrderPageMessageToken", callback);
    }

    //触发Native Crash
    public static void rnTriggerNativeCrash(){
        // Posted to the UI thread, where get(1) on an empty list throws IndexOutOfBoundsException.
        FlightThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ArrayList<>().get(1);
                FlightActionLogUtil.logDevTrace("dev_flight_rn_trigger_native_crash","");
            }
        });
    }

    /**
     * 获取机票首页上次记录数据
     */

    private static void getHomePageLastRecordData(Callback callback){
        JSONObject recordData = FlightInquireHistoryManager.getHomePageLastRecordData();
        // The record is sent as a JSON string in the second callback argument.
        callback.invoke(CRNPluginManager.buildSuccessMap(""), recordData.toString());
    }

    /**
     * 获取常用搜索记录
     */
    private static void getSearchHistory(Callback callback) {
        com.alibaba.fastjson.JSONArray ja = new com.alibaba.fastjson.JSONArray();
        List<FlightInquireSearchHistoryBean> list = FlightInquireSearchHistoryManager.Companion.getSearchHistory();
        if (list != null && !list.isEmpty()) {
            // Each history entry becomes {dCityCode, aCityCode, aCountryCode, departDate,
            // returnDate}, with returnDate "" when the trip type is 1. A null or empty history
            // yields "[]".
            for (FlightInquireSearchHistoryBean bean : list) {
                com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
                jo.put("dCityCode", bean.getDepartCity().cityModel.cityCode);
                jo.put("aCityCode", bean.getArriveCity().cityModel.cityCode);
                jo.put("aCountryCode", bean.getArriveCity().cityModel.countryCodeOrAreaCode);
                jo.put("departDate", bean.getDepartDate());
                jo.put("returnDate", bean.getTripType() == 1 ? "" : bean.getReturnDate());
                ja.add(jo);
            }
        }
        final String resultStr = ja.toString();
        // The result is logged before the callback is invoked.
        FlightActionLogUtil.logDevTrace("o_rn_getSearchHistoryData", resultStr);
        callback.invoke(CRNPluginManager.buildSuccessMap(""), resultStr);
    }

    private static void getRNModuleVersion(JSONObject paramsObj, Callback callback) throws Exception {
        // Without a non-empty moduleNameList no reply is sent. Otherwise the reply maps each
        // module name to its version, for example {"m1":"<pkgId of m1>"}.
        if (paramsObj.has("moduleNameList")) {
            final JSONArray moduleNameArray = paramsObj.getJSONArray("moduleNameList");
            if (moduleNameArray != null && moduleNameArray.length() > 0) {
                JSONObject moduleVersionSet = new JSONObject();
                for (int i = 0; i < moduleNameArray.length(); i++) {
                    String moduleName = moduleNameArray.getString(i);
                    String moduleVersion = getRNModuleVersionByName(moduleName);
                    moduleVersionSet.put(moduleName, moduleVersion);
                }
                callback.invoke(CRNPluginManager.buildSuccessMap(""), moduleVersionSet.toString());
            }
        }
    }

    /**
     * 根据RN包名获取对应RN包的版本
     */
    public static String getRNModuleVersionByName(String moduleName) {
        // Reads the JSON version file in the module's directory and returns its pkgId. It returns
        // "" when the file is absent, empty, not valid JSON or lacks pkgId, since that exception
        // is caught.
        String versionInfo = "";
        String versionFileName = PackageUtil.getHybridModuleDirectoryPath(moduleName) +
                File.separator + "_xmcd_version.cfg";
        File versionFile = new File(versionFileName);
        if (versionFile != null && versionFile.exists()) {
            String versionInfoStr = FileUtil.file2String(versionFile);
            if (!StringUtil.emptyOrNull(versionInfoStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(versionInfoStr);
                    versionInfo = jsonObject.getString("pkgId");
                } catch (Exception e) {
                }
            }
        }
        return versionInfo;
    }

}

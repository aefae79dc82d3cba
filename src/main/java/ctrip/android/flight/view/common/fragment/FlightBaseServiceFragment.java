/*
 * Base for flight service pages that adds three things to CtripServiceFragment: action trace
 * logging, one-time emergency notice display, and registration of native methods that H5 and React
 * Native pages can call. logActionTrace sends whatever getActionTrace returns, tagged with a
 * trigger type, under actionTraceCode; subclasses supply both. showEmergencyNotice picks the
 * newest notice of each level and passes it to an overridable hook. Registered bridge tags are
 * kept in two lists so that onDestroy can remove every one from RNFlightPageBridge and
 * H5FlightPageBridge. isAlive is true from onCreate until onDestroy.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.trace.JsonProvider;
import ctrip.android.flight.view.global.fragment.FlightIntlListFragment;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethod;
import ctrip.android.flight.view.h5.bridge.H5FlightNativeMethodManager;
import ctrip.android.flight.view.h5.bridge.H5FlightPageBridge;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;
import ctrip.android.flight.view.rn.RNFlightNativeMethodManager;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge;
import ctrip.base.component.CtripServiceFragment;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightBaseServiceFragment extends CtripServiceFragment implements H5FlightNativeMethodManager,RNFlightNativeMethodManager {

    /**
     * Read once when the class loads; it only decides whether logActionTrace writes its debug log
     * line.
     */
    private static final boolean DEBUG = Env.isTestEnv();

    /**
     * Set through setFlightLogTracePlugin and cleared in onDestroy; this class never reads it.
     */
    protected JsonProvider flightLogTracePlugin;
    /**
     * Empty by default, which makes logActionTrace a no-op until a subclass sets a code.
     */
    protected String actionTraceCode = "";
    private boolean hasShownEmergencyNotice=false;//防止重复显示急事


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
    }

    /**
     * Called by the page's activity after a login this page asked for; tag is the login's tag.
     */
    public void onLoginSuccess(String tag) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void logActionTrace() {
        // Uses LOAD as the trigger type.
        logActionTrace(TraceLogTriggerType.LOAD);
    }

    public void logActionTrace(TraceLogTriggerType triggerType) {
        if (actionTraceCode == null || actionTraceCode.isEmpty()) {
            return;
        }
        JSONObject traceObject = getActionTrace();
        // The base getActionTrace returns null, so nothing is logged unless a subclass overrides
        // it.
        if (traceObject == null) return;
        // The trigger's value, for example Browse, overwrites any TriggerType key the subclass
        // already put in.
        traceObject.put("TriggerType", triggerType.getValue());
        CtripActionLogUtil.logTrace(actionTraceCode, traceObject);
        if (DEBUG) {
            LogUtil.d("trace_debug", traceObject.toString() + ", _pageCode = " + PageCode);
        }
    }

    public JSONObject getActionTrace() {
        return null;
    }

    public enum TraceLogTriggerType {
        LOAD("Load"),
        BROWSE("Browse"),
        ACTION("Action"),
        EXIT("Exit")
        ;
        private String value;

        TraceLogTriggerType(String value) {
            this.value = value;
        }

        /**
         * Enum constants are single shared instances, so this changes the value for every caller
         * of that constant.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // LOAD prints as LoadLOAD; logActionTrace uses getValue, not this.
            return value + name();
        }
    }

    /**
     * 每个级别只保留 notificationId 最大的通知，并按 AD、STRICT、IMPORTANT、NORMAL 顺序显示一次
     * @param arrayList 通知列表
     */
    public final void showEmergencyNotice(ArrayList<FlightEmergencyNoticeModel> arrayList){
       // Holds one candidate per level; a level with no notice in the list stays null.
       FlightEmergencyNoticeModel nomalMsg=null;
        FlightEmergencyNoticeModel importantMsg=null;
        FlightEmergencyNoticeModel strictMsg=null;
        FlightEmergencyNoticeModel advMsg=null;
        // arrayList must not be null. The loop visits every notice once.
        for (FlightEmergencyNoticeModel item:arrayList){
            switch (item.level){
                case NORMAL:
                    if(nomalMsg==null
                            || StringUtil.toInt(nomalMsg.notificationId) < StringUtil.toInt(item.notificationId)){
                        nomalMsg = item;
                    }
                    break;
                case IMPORTANT:
                    if(importantMsg==null
                            || StringUtil.toInt(importantMsg.notificationId) < StringUtil.toInt(item.notificationId)){
                        importantMsg = item;
                    }
                    break;
                case STRICT:
                    if(strictMsg==null
                            || StringUtil.toInt(strictMsg.notificationId) < StringUtil.toInt(item.notificationId)){
                        strictMsg = item;
                    }
                    break;
                case AD:
                    if(advMsg==null
                            || StringUtil.toInt(advMsg.notificationId) < StringUtil.toInt(item.notificationId)){
                        advMsg = item;
                    }
                    break;
            }
        }
        // These two list pages get the IMPORTANT notice on every call, even after the one-time
        // display and even when it is null, so their override must accept null.
        if(this instanceof FlightListFragment || this instanceof FlightIntlListFragment){
            showEmergencyNoticeImportance(importantMsg);
        }

        // Only the first call on a fragment instance displays anything; later calls still pick
        // notices but show nothing past the check above.
        if(!hasShownEmergencyNotice){
            if(advMsg!=null){
                showEmergencyNoticeAD(advMsg);
            }
            if(strictMsg!=null){
                showEmergencyNoticeStrict(strictMsg);
            }
            if(importantMsg!=null){
                showEmergencyNoticeImportance(importantMsg);
            }
            if(nomalMsg!=null){
                showEmergencyNoticeNormal(nomalMsg);
            }

            // Set even when every level was empty, so a first call with no notices also blocks
            // later ones.
            hasShownEmergencyNotice=true;
        }

    }

    /**
     * These four hooks are empty here; subclasses override the levels they display.
     */
    public void showEmergencyNoticeAD(FlightEmergencyNoticeModel model){
    }
    public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel model){

    }
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel model){

    }
    public void showEmergencyNoticeNormal(FlightEmergencyNoticeModel model){
    }

    /**
     * Stores the provider for subclasses; onDestroy drops it.
     */
    public void setFlightLogTracePlugin(JsonProvider flightLogTracePlugin){
        this.flightLogTracePlugin=flightLogTracePlugin;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Lets code holding this fragment check whether onDestroy has already run.
        isAlive = false;
        flightLogTracePlugin = null;
        // Removes every tag this page still has registered from both bridges, so their methods can
        // no longer be reached once the page is gone.
        unregisterAllNativeMethod4H5();
        unregisterAllNativeMethod4RN();
    }

    protected boolean isAlive = false;

    /**
     * RN机票框架
     */
     private List<String> mNativeMethod4RNTags = new ArrayList<String>();

    /**
     * Records the tag for onDestroy, binds the map on the RN bridge and enables it. Registering
     * the same tag twice adds two list entries; unregistering it once removes only one of them.
     */
    @Override
    public void registerNativeMethod4RN(String tag, Map<String,RNFlightNativeMethod> methodMap) {
        mNativeMethod4RNTags.add(tag);
        RNFlightPageBridge.getsInstance().bindPageBusiness(tag,methodMap);
        RNFlightPageBridge.getsInstance().setPageBusinessEnabled(tag,true);
    }

    @Override
    public void registerNativeMethod4RN(String tag, RNFlightNativeMethod method) {
        // Wraps the single method in a map keyed by the tag itself.
        Map<String,RNFlightNativeMethod> methodMap = new HashMap<>();
        methodMap.put(tag,method);
        mNativeMethod4RNTags.add(tag);
        RNFlightPageBridge.getsInstance().bindPageBusiness(tag,methodMap);
        RNFlightPageBridge.getsInstance().setPageBusinessEnabled(tag,true);
    }

    /** A method in the home pages' form (component.hybrid): bound as the others, on the bridge the bus calls. */
    public void registerNativeMethod4RN(String tag, final ctrip.android.flight.component.hybrid.rn.bridge.RNFlightNativeMethod method) {
        // Adapts the hybrid interface to the bridge's RNFlightNativeMethod by passing execute's
        // arguments through unchanged.
        registerNativeMethod4RN(tag, new RNFlightNativeMethod() {
            @Override
            public void execute(org.json.JSONObject arg, com.facebook.react.bridge.Callback callback) {
                method.execute(arg, callback);
            }
        });
    }

    @Override
    public void unregisterNativeMethod4RN(String tag) {
        // Removes the first matching entry from the list and the binding from the bridge, even if
        // this page never registered that tag.
        mNativeMethod4RNTags.remove(tag);
        RNFlightPageBridge.getsInstance().removePageBusiness(tag);
    }

    private void unregisterAllNativeMethod4RN() {
        // The list is assigned only at construction. Clearing it after the loop makes a second
        // call do nothing.
        if (mNativeMethod4RNTags != null) {
            for (String tag : mNativeMethod4RNTags) {
                RNFlightPageBridge.getsInstance().removePageBusiness(tag);
            }
            mNativeMethod4RNTags.clear();
        }
    }

    /**
     * H5机票框架
     */
    private List<String> mNativeMethod4H5Tags = new ArrayList<String>();

    @Override
    public void registerNativeMethod4H5(String tag,
                                        Map<String, H5FlightNativeMethod> methodMap) {
        // Same steps as the RN version, on the H5 bridge.
        mNativeMethod4H5Tags.add(tag);
        H5FlightPageBridge.getsInstance().bindPageBusiness(tag, methodMap);
        H5FlightPageBridge.getsInstance().setPageBusinessEnabled(tag, true);
    }

    @Override
    public void unregisterNativeMethod4H5(final String tag) {
        // Drops one matching list entry and the bridge binding for this tag.
        mNativeMethod4H5Tags.remove(tag);
        H5FlightPageBridge.getsInstance().removePageBusiness(tag);
    }

    private void unregisterAllNativeMethod4H5() {
        if (mNativeMethod4H5Tags != null) {
            for (String tag : mNativeMethod4H5Tags) {
                H5FlightPageBridge.getsInstance().removePageBusiness(tag);
            }
            mNativeMethod4H5Tags.clear();
        }
    }

}

/*
 * Caches A/B experiment versions per experiment code in one lazily created shared instance. The
 * testing manager is queried only on the first lookup of each code. Whatever that lookup yields,
 * even an empty string, is stored and returned afterwards until the cache is cleared.
 */
package ctrip.android.flight.util;

import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FlightABTestCacheBean {

   private Map<String,String > abTestResultMap = new HashMap<>();

    private FlightABTestCacheBean(){}

    public static FlightABTestCacheBean getInstance(){
        return FlightABTestCacheBean.SingletonHolder.instance;
    }

    /**
     * The JVM creates the holder's instance on the first getInstance call, and only once.
     */
    private static class SingletonHolder {
        private static final FlightABTestCacheBean instance = new FlightABTestCacheBean();
    }


    public String getABTestVersionByExpCode(String expCode) {
        String expVersion = "";
        if(StringUtil.emptyOrNull(expCode)){
            // A null or empty code returns an empty version and is never stored.
            return expVersion;
        }
        // Testing the key rather than the value means a stored null or empty version still counts
        // as cached.
        if(abTestResultMap.containsKey(expCode)){
            expVersion = abTestResultMap.get(expCode);
        }else {
            CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(expCode, null);
            if (resultModel != null) {
                // For example, when state is false the experiment's default version is used
                // instead of the assigned one.
                if (resultModel.state) {
                    expVersion = resultModel.expVersion;
                } else {
                    expVersion = resultModel.expDefaultVersion;
                }
            }
            abTestResultMap.put(expCode,expVersion);
        }
        return expVersion;
    }

    /**
     * After clearing, each code is fetched from the testing manager again on its next lookup.
     */
    public void cleanABTestResultMap(){
        abTestResultMap.clear();
    }
}

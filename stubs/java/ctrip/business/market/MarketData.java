// Stand-in for the host app's ctrip.business.market.MarketData: marketing data of the app; logs how a page of a
// business unit performs to the marketing log (UBT).
package ctrip.business.market;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

public class MarketData {

    private static MarketData instance;

    public static synchronized MarketData Instance() {
        if (instance == null) {
            instance = new MarketData();
        }
        return instance;
    }

    public void logMarketPagePerformance(String bizType, String pageCode, Map<String, Object> extInfo) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("bizType", bizType);
        if (extInfo != null) {
            data.putAll(extInfo);
        }
        UBTLogUtil.logMarketingWithPageCode(pageCode, data);
    }
}

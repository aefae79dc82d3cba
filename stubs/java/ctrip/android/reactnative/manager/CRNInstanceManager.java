// Stand-in for the host's RN instance pool (ctrip.android.reactnative.manager.CRNInstanceManager): preloading a page's
// JS bundle ahead of time. No RN runtime is here: the request is recorded (preloadedUrls).
package ctrip.android.reactnative.manager;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.reactnative.CRNURL;

public class CRNInstanceManager {

    public static final List<String> preloadedUrls = new ArrayList<String>();

    public static void preloadReactInstanceBusiness(CRNURL crnUrl) {
        if (crnUrl != null) {
            preloadedUrls.add(crnUrl.urlStr);
        }
    }
}

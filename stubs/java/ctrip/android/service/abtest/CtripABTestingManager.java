// Stand-in for the host's A/B test service (ctrip.android.service.abtest.CtripABTestingManager): the version of an
// experiment the server assigned to this client. No A/B server is here: an experiment has a result only when the
// launcher or a test sets one (setABTestResult); otherwise null (not assigned).
package ctrip.android.service.abtest;

import java.util.HashMap;
import java.util.Map;

public class CtripABTestingManager {

    public static class CtripABTestResultModel {
        public String expCode = "";
        public String expVersion = "";
        public String expDefaultVersion = "";
        /** true when the experiment is running; false = use expDefaultVersion. */
        public boolean state = false;
    }

    private static final CtripABTestingManager instance = new CtripABTestingManager();
    private final HashMap<String, CtripABTestResultModel> results = new HashMap<String, CtripABTestResultModel>();

    public static CtripABTestingManager getInstance() {
        return instance;
    }

    public synchronized CtripABTestResultModel getABTestResultModelByExpCode(String expCode, Map logData) {
        return results.get(expCode);
    }

    /** The launcher's or a test's stand-in for a downloaded experiment result. */
    public synchronized void setABTestResult(String expCode, String expVersion, boolean state) {
        CtripABTestResultModel model = new CtripABTestResultModel();
        model.expCode = expCode;
        model.expVersion = expVersion;
        model.expDefaultVersion = "A";
        model.state = state;
        results.put(expCode, model);
    }
}

/*
 * Keeps one process-wide map from experiment number to version, filled from three kinds of
 * server-supplied experiment lists and read back per page. The three record methods put each
 * item's experimentNo and version into the same map, so a later entry for a number replaces an
 * earlier one, whichever list it came from. getABTestVersion answers only for numbers already
 * recorded, and on a hit it also reports the pair to FlightABTestCache with the page type.
 * setDebugExpVersion can only change versions of numbers already present.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.business.global.model.FlightControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandControlABTInformationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightABTestUtilServer {

    private static FlightABTestUtilServer sInstance;
    private FlightABTestUtilServer() {}

    /**
     * Shared by every record and read method; getAbContainer returns this same map, so changes
     * made through it are seen here.
     */
    private Map<String, String> mABTContainer = new HashMap<>();

    public static FlightABTestUtilServer getInstance() {
        if (sInstance == null) {
            synchronized (FlightABTestUtilServer.class) {
                // Checked again inside the lock so a thread that waited on it does not create a
                // second instance.
                if (sInstance == null) {
                    sInstance = new FlightABTestUtilServer();
                }
            }
        }
        return sInstance;
    }


    /**
     * A null list is ignored; when one list holds the same experimentNo twice, the last item wins.
     */
    public void recordABTest(ArrayList<FlightInlandControlABTInformationModel> data) {
        if (data == null || mABTContainer == null) {
            return;
        }
        for (FlightInlandControlABTInformationModel item : data) {
            String key = item.experimentNo;
            String value = item.version;
            mABTContainer.put(key, value);
        }
    }

    public void recordIntlABTest(ArrayList<FlightIntlControlABTInformationModel> data) {
        if (data == null || mABTContainer == null) {
            return;
        }
        for (FlightIntlControlABTInformationModel item : data) {
            String key = item.experimentNo;
            String value = item.version;
            mABTContainer.put(key, value);
        }
    }


    public void recordCommonABTest(ArrayList<FlightControlABTInformationModel> data) {
        if (data == null || mABTContainer == null) {
            return;
        }
        for (FlightControlABTInformationModel item : data) {
            String key = item.experimentNo;
            String value = item.version;
            mABTContainer.put(key, value);
        }
    }


    private boolean isABTestFromServer(String experimentNo) {
        // Uses containsKey, so a number recorded with a null version still counts as present.
        return (experimentNo != null && mABTContainer != null)
                && mABTContainer.containsKey(experimentNo);
    }

    private String getABTestVersionFromServer(String experimentNo) {
        return experimentNo == null || mABTContainer == null ?
                "" : mABTContainer.get(experimentNo);
    }

    /**
     * Unlike the one-argument overload, also records the looked-up pair for the given page type.
     */
    private String getABTestVersionFromServer(String experimentNo, int pageType) {
        String version = experimentNo == null || mABTContainer == null ?
                "" : mABTContainer.get(experimentNo);
        FlightABTestCache.getInstance().recordABTForPage(experimentNo, version, pageType);
        return version;
    }

    /**
     * Example: after recording "123"→"B", getABTestVersion("123", t) returns "B" and records it
     * for page t; an unrecorded or null number returns "" and records nothing.
     */
    public String getABTestVersion(String experimentNo, int pageType) {
        if (isABTestFromServer(experimentNo)) {
            return getABTestVersionFromServer(experimentNo, pageType);
        }
        return "";
    }

    public Map<String, String> getAbContainer() {
        return mABTContainer;
    }

    public void setDebugExpVersion(String key, String versionStr) {
        // Only replaces an existing entry: with "123"→"A" recorded, setDebugExpVersion("123", "B")
        // makes it "B", while an unknown key or a null version changes nothing.
        if (mABTContainer == null || !mABTContainer.containsKey(key) || versionStr == null) {
            return;
        }
        mABTContainer.put(key, versionStr);
    }

}

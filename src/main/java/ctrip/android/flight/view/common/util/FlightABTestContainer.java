/*
 * Keeps one process-wide table from experiment code to version. Three record methods fill it from
 * the inland, international and common server model lists, and all of them write into the same
 * map, so a code seen in several lists keeps whichever version was recorded last. getABTestVersion
 * answers only for codes already recorded and returns an empty string for any other code. For a
 * known code it also reports the code and version to FlightABTestPageContainer under the caller's
 * page type.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.business.global.model.FlightControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandControlABTInformationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightABTestContainer {
    private static FlightABTestContainer sInstance = null;
    /**
     * Maps experiment code to version. getAbContainer returns this same map rather than a copy, so
     * changes made through it show up in every later lookup.
     */
    private Map<String, String> mABTContainer = new HashMap<>();

    public static FlightABTestContainer getInstance() {
        if (sInstance == null) {
            synchronized (FlightABTestContainer.class) {
                if (sInstance == null) {
                    sInstance = new FlightABTestContainer();
                }
            }
        }
        return sInstance;
    }

    private FlightABTestContainer() {

    }

    /**
     * A null list is ignored. Within a list, a repeated experimentNo keeps its last version.
     */
    public void recordABTest(ArrayList<FlightInlandControlABTInformationModel> modelList) {
        if (modelList != null && mABTContainer != null) {
            for (FlightInlandControlABTInformationModel item : modelList) {
                String exp = item.experimentNo;
                String ver = item.version;

                mABTContainer.put(exp, ver);
            }
        }
    }

    public void recordIntlABTest(ArrayList<FlightIntlControlABTInformationModel> modelList) {
        if (modelList != null && mABTContainer != null) {
            for (FlightIntlControlABTInformationModel item : modelList) {
                String exp = item.experimentNo;
                String ver = item.version;

                mABTContainer.put(exp, ver);
            }
        }
    }

    public void recordCommonABTest(ArrayList<FlightControlABTInformationModel> modelList) {
        if (modelList != null && mABTContainer != null) {
            for (FlightControlABTInformationModel item : modelList) {
                String exp = item.experimentNo;
                String ver = item.version;

                mABTContainer.put(exp, ver);
            }
        }
    }

    private boolean isABTestFromServer(String expCode) {
        if (expCode != null && mABTContainer != null) {
            return mABTContainer.containsKey(expCode);
        }
        return false;
    }

    private String getABTestVersionFromServer(String expCode) {
        if (expCode != null && mABTContainer != null) {
            return mABTContainer.get(expCode);
        }
        return "";
    }

    private String getABTestVersionFromServer(String expCode, int pageType) {
        String strVersion = "";

        if (expCode != null && mABTContainer != null) {
            strVersion = mABTContainer.get(expCode);
        }

        FlightABTestPageContainer.getInstance().recordABTForPage(expCode, strVersion, pageType);

        return strVersion;
    }

    /**
     * For example, after an inland list recorded X with version B, getABTestVersion("X", 1)
     * returns B and also records X with B in the inland page map. An unrecorded code returns an
     * empty string and nothing is recorded.
     */
    public String getABTestVersion(String expCode, int pageType) {
        if (isABTestFromServer(expCode))
            return getABTestVersionFromServer(expCode, pageType);
        else {
            return "";
        }
    }


    public Map<String, String> getAbContainer() {
        return mABTContainer;
    }

    /**
     * Only overwrites codes that are already recorded, so it cannot add an experiment. A null
     * version leaves the entry unchanged.
     */
    public void setDebugExpVersion(String expCode, String expVersion) {
        if (mABTContainer != null) {
            if (mABTContainer.containsKey(expCode) && expVersion != null) {
                mABTContainer.put(expCode, expVersion);
            }
        }
    }
}

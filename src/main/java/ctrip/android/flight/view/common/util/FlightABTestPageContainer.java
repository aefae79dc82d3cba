/*
 * Collects the experiment versions that were actually evaluated, split into common, inland and
 * international maps by the page type given to recordABTForPage. It then turns them into lists of
 * experiment number and version for order submission. The inland and international builders both
 * start with every common entry and then add only the page-specific entries whose code is not in
 * the common map, so a common version wins on a clash. The two clear methods decide which maps
 * survive: one keeps the common map, the other empties all three.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightABTestPageContainer {
    private static FlightABTestPageContainer sInstance = null;

    /**
     * Holds entries recorded with FLIGHT_COMMON_PAGE. These go into both the inland and the
     * international order lists.
     */
    private Map<String, String> mABTCommonContainer = new HashMap<>();

    private Map<String, String> mABTInlandContainer = new HashMap<>();

    private Map<String, String> mABTIntlContainer = new HashMap<>();

    public static final int FLIGHT_COMMON_PAGE = 0;

    public static final int FLIGHT_INLAND_PAGE = 1;

    public static final int FLIGHT_INTL_PAGE = 2;

    /**
     * Page type 3 writes the same pair into both the inland and the international map, so the
     * experiment appears in either order list.
     */
    public static final int FLIGHT_DOUBLE_USE_PAGE = 3;

    public static FlightABTestPageContainer getInstance() {
        if (sInstance == null) {
            synchronized (FlightABTestPageContainer.class) {
                if (sInstance == null) {
                    sInstance = new FlightABTestPageContainer();
                }
            }
        }
        return sInstance;
    }

    private FlightABTestPageContainer() {

    }

    /**
     * A repeated code overwrites its earlier version in the chosen map. A page type outside 0 to 3
     * falls to the default branch and records nothing.
     */
    public void recordABTForPage(String expCode, String expVersion, int pageType) {
        switch (pageType) {
            case FLIGHT_DOUBLE_USE_PAGE: {
                if (mABTInlandContainer != null && mABTIntlContainer != null) {
                    mABTInlandContainer.put(expCode, expVersion);
                    mABTIntlContainer.put(expCode, expVersion);
                }
                break;
            }
            case FLIGHT_COMMON_PAGE: {
                if (mABTIntlContainer != null) {
                    mABTCommonContainer.put(expCode, expVersion);
                }
            }
            break;
            case FLIGHT_INLAND_PAGE: {
                if (mABTInlandContainer != null) {
                    mABTInlandContainer.put(expCode, expVersion);
                }
            }
            break;

            case FLIGHT_INTL_PAGE: {
                if (mABTIntlContainer != null) {
                    mABTIntlContainer.put(expCode, expVersion);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Common entries survive, so order lists built afterwards still start with them.
     */
    public void clearNonCommonContainer() {
        if (mABTInlandContainer != null && mABTIntlContainer != null) {
            mABTInlandContainer.clear();
            mABTIntlContainer.clear();
        }
    }

    public void clearAllContainer() {
        if (mABTInlandContainer != null && mABTIntlContainer != null && mABTCommonContainer != null) {
            mABTCommonContainer.clear();
            mABTInlandContainer.clear();
            mABTIntlContainer.clear();
        }
    }


    /**
     * For example, common {A to B} and inland {A to C, D to B} give A/B then D/B. The inland A is
     * dropped because the common map already holds it.
     */
    public ArrayList<FlightInlandABTInformationModel> getInlandABInfoModelForOrder() {
        ArrayList<FlightInlandABTInformationModel> data = new ArrayList<>();

        if (mABTCommonContainer != null && mABTInlandContainer != null) {
            // Within each map, the order follows HashMap iteration, not recording order.
            for (Map.Entry<String, String> entry : mABTCommonContainer.entrySet()) {
                FlightInlandABTInformationModel item = new FlightInlandABTInformationModel();
                item.experimentNo = entry.getKey();
                item.version = entry.getValue();
                data.add(item);
            }

            for (Map.Entry<String, String> entry : mABTInlandContainer.entrySet()) {
                FlightInlandABTInformationModel item = new FlightInlandABTInformationModel();
                String key = entry.getKey();
                String value = entry.getValue();
                // Skipping codes already found in the common map keeps each code at most once in
                // the result.
                if (!mABTCommonContainer.containsKey(key)) {
                    item.experimentNo = key;
                    item.version = value;
                    data.add(item);
                }
            }
        }

        return data;
    }

    /**
     * Same selection and order as getInlandABInfoModelForOrder, but each row is a HashMap with the
     * keys experimentNo and version instead of a model object.
     */
    public ArrayList getInlandABInfoMapForOrder() {
        ArrayList data = new ArrayList();

        if (mABTCommonContainer != null && mABTInlandContainer != null) {

            for (Map.Entry<String, String> entry : mABTCommonContainer.entrySet()) {
                HashMap ht = new HashMap();
                ht.put("experimentNo", entry.getKey());
                ht.put("version", entry.getValue());
                data.add(ht);
            }

            for (Map.Entry<String, String> entry : mABTInlandContainer.entrySet()) {
                HashMap ht = new HashMap();
                String key = entry.getKey();
                if (!mABTCommonContainer.containsKey(key)) {
                    ht.put("experimentNo", key);
                    ht.put("version", entry.getValue());
                    data.add(ht);
                }
            }
        }

        return data;
    }


    /**
     * International counterpart: common entries come first, then international entries whose code
     * is not common. The inland map is not read.
     */
    public ArrayList<FlightIntlABTInformationModel> getIntlABInfoModelForOrder() {
        ArrayList<FlightIntlABTInformationModel> data = new ArrayList<>();

        if (mABTCommonContainer != null && mABTIntlContainer != null) {
            for (Map.Entry<String, String> entry : mABTCommonContainer.entrySet()) {
                FlightIntlABTInformationModel item = new FlightIntlABTInformationModel();
                item.experimentNo = entry.getKey();
                item.version = entry.getValue();
                data.add(item);
            }

            for (Map.Entry<String, String> entry : mABTIntlContainer.entrySet()) {
                FlightIntlABTInformationModel item = new FlightIntlABTInformationModel();
                String key = entry.getKey();
                String value = entry.getValue();
                if (!mABTCommonContainer.containsKey(key)) {
                    item.experimentNo = key;
                    item.version = value;
                    data.add(item);
                }
            }
        }

        return data;
    }
}

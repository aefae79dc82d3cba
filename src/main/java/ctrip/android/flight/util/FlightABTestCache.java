/*
 * Records the version handed out for each A/B experiment code in three maps chosen by page type:
 * common, inland and international. The version lookups in FlightABTestUtilLocal and
 * FlightABTestUtilServer call recordABTForPage on every resolve. Order building later reads a
 * merged view, in which common entries come first and a page's own entries are added only for
 * codes not already in common. Every public method except getInstance is synchronized on the
 * single instance, so a record and a read cannot interleave. clearNonCommonContainer and
 * clearAllContainer reset the state.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightABTestCache {
    /**
     * These pageType values are accepted by recordABTForPage; any other value matches no case and
     * records nothing.
     */
    public static final int FLIGHT_COMMON_PAGE        =     0x00;
    public static final int FLIGHT_INLAND_PAGE        =     0x01;
    public static final int FLIGHT_INTL_PAGE          =     0x02;
    public static final int FLIGHT_DOUBLE_USE_PAGE    =     0x03;//国内、国际容器都记录

    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built object to other threads.
     */
    private static volatile FlightABTestCache instance;

    /**
     * Each map goes from experiment code to version. Recording a code again replaces its earlier
     * version, and a null version is stored as is.
     */
    private Map<String, String> commonContainer = new HashMap<>();
    private Map<String, String> inlandContainer = new HashMap<>();
    private Map<String, String> intlContainer = new HashMap<>();

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building one.
     */
    public static FlightABTestCache getInstance() {
        if (instance == null){
            synchronized (FlightABTestCache.class){
                if (instance == null){
                    instance = new FlightABTestCache();
                }
            }
        }
        return instance;
    }

    private FlightABTestCache() {}

    /**
     * Example: recordABTForPage("X", "B", FLIGHT_DOUBLE_USE_PAGE) puts X→B into both the inland
     * and intl maps, but not into the common map.
     */
    public synchronized void recordABTForPage(String code, String version, int pageType) {
        switch (pageType) {
        case FLIGHT_COMMON_PAGE:
            if (intlContainer != null) {
                commonContainer.put(code, version);
            }
            break;
        case FLIGHT_INLAND_PAGE:
            if (inlandContainer != null) {
                inlandContainer.put(code, version);
            }
            break;
        case FLIGHT_INTL_PAGE:
            if (intlContainer != null) {
                intlContainer.put(code, version);
            }
            break;
        case FLIGHT_DOUBLE_USE_PAGE:
            if (inlandContainer != null && intlContainer != null) {
                inlandContainer.put(code, version);
                intlContainer.put(code, version);
            }
            break;
        }
    }

    /**
     * Common entries survive this call, so common codes still appear in later order lists.
     */
    public synchronized void clearNonCommonContainer() {
        if (inlandContainer != null && intlContainer != null) {
            inlandContainer.clear();
            intlContainer.clear();
        }
    }

    /**
     * Empties all three maps, so the order lists come back empty until new records arrive.
     */
    public synchronized void clearAllContainer() {
        if (inlandContainer != null && intlContainer != null && commonContainer != null) {
            commonContainer.clear();
            inlandContainer.clear();
            intlContainer.clear();
        }
    }

    //获取保存的ABTInfoMap 给国内订单使用
    public synchronized ArrayList<FlightInlandABTInformationModel> getInlandABInfoModelForOrder() {
        // A new list is built on each call, and empty maps give an empty list. Example: common
        // {A:B} and inland {A:C, D:A} give [A/B, D/A], because A is already in common. Order
        // within each group follows HashMap iteration, not recording order.
        ArrayList<FlightInlandABTInformationModel> abTInformationMapList = new ArrayList<>();
        if (commonContainer != null && inlandContainer != null) {
            for (Map.Entry<String, String> entry : commonContainer.entrySet()) {
                FlightInlandABTInformationModel abtInformationModel = new FlightInlandABTInformationModel();
                abtInformationModel.experimentNo = entry.getKey();
                abtInformationModel.version = entry.getValue();
                abTInformationMapList.add(abtInformationModel);
            }
            for (Map.Entry<String, String> entry : inlandContainer.entrySet()) {
                FlightInlandABTInformationModel abtInformationModel = new FlightInlandABTInformationModel();
                String code = entry.getKey();
                if (!commonContainer.containsKey(code)) {
                    abtInformationModel.experimentNo = code;
                    abtInformationModel.version = entry.getValue();
                    abTInformationMapList.add(abtInformationModel);
                }
            }
        }
        return abTInformationMapList;
    }


    /**
     * Same merge as getInlandABInfoModelForOrder, but each entry is a raw HashMap with keys
     * "experimentNo" and "version" instead of a model object.
     */
    public synchronized ArrayList getInlandABInfoMapForOrder() {
        ArrayList abTInformationMapList = new ArrayList();
        if (commonContainer != null && inlandContainer != null) {
            for (Map.Entry<String, String> entry : commonContainer.entrySet()) {
                HashMap map = new HashMap();
                map.put("experimentNo", entry.getKey());
                map.put("version", entry.getValue());
                abTInformationMapList.add(map);
            }
            for (Map.Entry<String, String> entry : inlandContainer.entrySet()) {
                HashMap map = new HashMap();
                String code = entry.getKey();
                if (!commonContainer.containsKey(code)) {
                    map.put("experimentNo", code);
                    map.put("version", entry.getValue());
                    abTInformationMapList.add(map);
                }
            }
        }
        return abTInformationMapList;
    }

    //获取保存的ABTInfoMap 给国际订单使用
    public synchronized ArrayList<FlightIntlABTInformationModel> getIntlABInfoModelForOrder() {
        // Mirror of the inland merge for the intl map. A code in both maps keeps its common
        // version and appears once.
        ArrayList<FlightIntlABTInformationModel> abTInformationMapList = new ArrayList<>();
        if (commonContainer != null && intlContainer != null) {
            for (Map.Entry<String, String> entry : commonContainer.entrySet()) {
                FlightIntlABTInformationModel abtInformationModel = new FlightIntlABTInformationModel();
                abtInformationModel.experimentNo = entry.getKey();
                abtInformationModel.version = entry.getValue();
                abTInformationMapList.add(abtInformationModel);
            }
            for (Map.Entry<String, String> entry : intlContainer.entrySet()) {
                FlightIntlABTInformationModel abtInformationModel = new FlightIntlABTInformationModel();
                String code = entry.getKey();
                if (!commonContainer.containsKey(code)) {
                    abtInformationModel.experimentNo = code;
                    abtInformationModel.version = entry.getValue();
                    abTInformationMapList.add(abtInformationModel);
                }
            }
        }
        return abTInformationMapList;
    }
}

/*
 * Keeps one shared record of which A/B experiment codes were read and which version each returned,
 * so that order requests can report them later. Records are split into a common map, an inland map
 * and an international map. recordABTForPage sends each code and version pair to a map chosen by
 * the page constant. The order getters then merge the common map with either the inland or the
 * international map, and a common entry wins when both hold the same code. Every recording,
 * clearing and export method synchronizes on the single instance, so a record never interleaves
 * with an export.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightABTestCache {
    /**
     * Page selectors passed to recordABTForPage; its switch matches the literal values 0 to 3, so
     * changing a value here changes which map receives a record.
     */
    public static final int FLIGHT_COMMON_PAGE = 0;
    public static final int FLIGHT_INLAND_PAGE = 1;
    public static final int FLIGHT_INTL_PAGE = 2;
    public static final int FLIGHT_DOUBLE_USE_PAGE = 3;
    /**
     * Created on the first getInstance call and then reused by every caller in the process.
     */
    private static FlightABTestCache instance;
    /**
     * Experiment code to version maps; recording the same code again in a map overwrites the
     * earlier version there.
     */
    private Map<String,String> commonContainer=new HashMap<>();
    private Map<String,String> inlandContainer=new HashMap<>();
    private Map<String,String> intlContainer=new HashMap<>();

    private FlightABTestCache(){

    }

    public static FlightABTestCache getInstance(){
        if(instance==null){
            synchronized (FlightABTestCache.class){
                if (instance==null){
                    instance=new FlightABTestCache();
                }
            }
        }
        return instance;
    }


    /**
     * Stores version under expCode in the map or maps chosen by page. Page 3 writes the same pair
     * into both the inland and international maps, so it appears in either export. A page outside
     * 0 to 3 matches no case and records nothing. A null version is stored as is, because HashMap
     * accepts null values.
     */
    public synchronized void recordABTForPage(String expCode,String version,int page){
        switch(page){
            case 0:
                if(intlContainer != null) {
                    commonContainer.put(expCode,version);
                }
                break;
            case 1:
                if(inlandContainer != null) {
                    inlandContainer.put(expCode,version);
                }
                break;
            case 2:
                if(intlContainer != null) {
                    intlContainer.put(expCode,version);
                }
                break;
            case 3:
                if(inlandContainer != null && intlContainer != null) {
                    inlandContainer.put(expCode,version);
                    intlContainer.put(expCode,version);
                }
                break;
        }
    }

    /**
     * Empties only the inland and international maps and keeps the common records, so later
     * exports still include experiments recorded with page 0.
     */
    public synchronized void clearNonCommonContainer(){
        if(inlandContainer != null && intlContainer != null) {
            inlandContainer.clear();
            intlContainer.clear();
        }
    }

    /**
     * Resets all three maps, so every export returns an empty list until new versions are
     * recorded.
     */
    public synchronized void clearAllContainer(){
        if(inlandContainer != null && intlContainer != null && commonContainer != null) {
            commonContainer.clear();
            inlandContainer.clear();
            intlContainer.clear();
        }
    }

    /**
     * Builds the inland export: one model per common entry, then one per inland entry whose code
     * is not already in the common map. Example: common {X=A} and inland {X=B, Y=C} give X=A and
     * Y=C. Order within each group follows HashMap iteration, which is unspecified.
     */
    public synchronized ArrayList<FlightInlandABTInformationModel> getInlandABInfoModelForOrder(){
        ArrayList<FlightInlandABTInformationModel> result=new ArrayList<>();
        if(commonContainer != null && inlandContainer != null) {
            for (Map.Entry<String, String> entry : commonContainer.entrySet()) {
                FlightInlandABTInformationModel model = new FlightInlandABTInformationModel();
                model.experimentNo = entry.getKey();
                model.version = entry.getValue();
                result.add(model);
            }

            for (Map.Entry<String, String> entry : inlandContainer.entrySet()) {
                FlightInlandABTInformationModel model = new FlightInlandABTInformationModel();
                String key = entry.getKey();
                if(!commonContainer.containsKey(key)){  //去重，以common中的为标准
                    model.experimentNo = key;
                    model.version = entry.getValue();
                    result.add(model);
                }
            }
        }
        return result;
    }

    /**
     * Same merge as getInlandABInfoModelForOrder, but each element is a HashMap with the keys
     * experimentNo and version instead of a typed model.
     */
    public synchronized ArrayList getInlandABInfoMapForOrder(){
        ArrayList result=new ArrayList();
        if(commonContainer != null && inlandContainer != null) {
            for (Map.Entry<String, String> entry : commonContainer.entrySet()) {
                Map<String,String> model = new HashMap();
                model.put("experimentNo",entry.getKey());
                model.put("version",entry.getValue());
                result.add(model);
            }

            for (Map.Entry<String, String> entry : inlandContainer.entrySet()) {
                Map<String,String> model = new HashMap();
                String key = entry.getKey();
                if(!commonContainer.containsKey(key)){  //去重，以common中的为标准
                    model.put("experimentNo",key);
                    model.put("version",entry.getValue());
                    result.add(model);
                }
            }
        }
        return result;
    }


    /**
     * International counterpart of the inland export: common entries first, then international
     * entries whose code is not already in the common map.
     */
    public synchronized ArrayList<FlightIntlABTInformationModel> getIntlABInfoModelForOrder(){
        ArrayList<FlightIntlABTInformationModel> result=new ArrayList<>();
        if(commonContainer != null && intlContainer != null) {
            for (Map.Entry<String, String> entry : commonContainer.entrySet()) {
                FlightIntlABTInformationModel model = new FlightIntlABTInformationModel();
                model.experimentNo = entry.getKey();
                model.version = entry.getValue();
                result.add(model);
            }

            for (Map.Entry<String, String> entry : intlContainer.entrySet()) {
                FlightIntlABTInformationModel model = new FlightIntlABTInformationModel();
                String key = entry.getKey();
                if(!commonContainer.containsKey(key)){  //去重，以common中的为标准
                    model.experimentNo = key;
                    model.version = entry.getValue();
                    result.add(model);
                }
            }
        }
        return result;
    }

}

/*
 * Holds a list of FlightCityThinkModel results and a result message. Both start empty, so readers
 * can iterate without null checks.
 */
package ctrip.android.flight.bean.inland;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.model.city.FlightCityThinkModel;

import java.util.ArrayList;
import java.util.List;

public class FlightCityThinkCacheBean extends FlightCacheBean {
    public List<FlightCityThinkModel> thinkResultList;
    public String resultMsg = "";
    public FlightCityThinkCacheBean() {
        this.thinkResultList = new ArrayList();
    }
}

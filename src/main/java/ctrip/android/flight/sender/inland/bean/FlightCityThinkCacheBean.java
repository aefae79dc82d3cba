/*
 * Caches the city suggestions for a search term and the message from the suggestion request, both
 * starting empty rather than null.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.model.city.FlightCityThinkModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内模块-城市联想结果cache
 */
public class FlightCityThinkCacheBean extends FlightCacheBean {
    /**
     * 搜索词联想结果列表
     */
    public List<FlightCityThinkModel> thinkResultList;
    /**
     * 搜索词联想接口返回信息
     */
    public String resultMsg;

    public FlightCityThinkCacheBean() {
        thinkResultList = new ArrayList<>();
        resultMsg = "";
    }
}

/*
 * Holds order detail page state: order id, status, trip entities and entry flags. saveViewData has
 * an empty body and skips the base call, so this page passes nothing on to another page's cache.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.inland.model.FlightEntityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;

/**
 * 机票订单详情页数据cache
 */
public class FlightOrderDetailCacheBean extends FlightCacheBean {
    /**
     * 机票订单id
     */
    public long orderIdOfFlight;

    public int orderStatus;
    /**
     * 行程信息
     */
    public ArrayList<FlightEntityModel> flightEntityList;
    public boolean isBackToInquire;
    /** 从订单填写/确认页进入 */
    public boolean isFromOrderEdit;
    public String operateType;


    public FlightOrderDetailCacheBean() {
        orderIdOfFlight = 0l;
        orderStatus = 0;
        flightEntityList = new ArrayList<>();
        isBackToInquire = false;
        // isFromOrderEdit is not set here and keeps the Java default of false.
        operateType = "";
    }

    @Override
    public void saveViewData(String sourcePage, FlightCacheBean sourceData) {
        // 不向其他页面传递数据
    }
}

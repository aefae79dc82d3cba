package ctrip.android.flight.sender.global.bean;

import ctrip.android.flight.sender.common.bean.FlightOrderDetailModifyDeliveryBaseCacheBean;

/**
 * IBU机票订单详情修改配送方式 CacheBean
 */
public class IntlFlightOrderDetailModifyDeliveryCacheBean extends FlightOrderDetailModifyDeliveryBaseCacheBean {

}

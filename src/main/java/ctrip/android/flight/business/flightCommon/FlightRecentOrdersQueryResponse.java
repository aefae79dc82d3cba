/*
 * Response bean for the recent-orders query that adds no serialized fields of its own. The
 * constructor tags it with service code 13005101, and clone returns a superclass copy, or null
 * after logging when that copy fails.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询最近订单
 *
 */
public class FlightRecentOrdersQueryResponse extends CtripBusinessBean implements Cloneable {
    public FlightRecentOrdersQueryResponse() {
        super.realServiceCode = "13005101";
    }

    public FlightRecentOrdersQueryResponse clone() {
        FlightRecentOrdersQueryResponse bean = null;
        try {
            bean = (FlightRecentOrdersQueryResponse) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}

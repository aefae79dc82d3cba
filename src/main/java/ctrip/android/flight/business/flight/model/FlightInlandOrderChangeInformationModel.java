/*
 * Identifies an order being changed by its order number, an airline-side order number and an
 * agency id, each tagged for serialization. The constructor fixes the inherited service code.
 * clone returns a shallow copy, which fully separates the two objects because every field is a
 * long or a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单变更信息
 */
public class FlightInlandOrderChangeInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"orderId":0,"airLineOrderId":0,"agencyID":""}
    public FlightInlandOrderChangeInformationModel() {
        super.realServiceCode = "10002001";
    }

    /**
     * Uses the Int20 wire type backed by a Java long. Unlike the two fields below it is marked
     * require = true, and it defaults to 0.
     */
    @SerializeField(format = "", serverType = "", require = true, length = 0, type = SerializeType.Int20, index = 0)
    public long orderId = 0;//订单号

    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Int20, index = 1)
    public long airLineOrderId = 0;//航司订单号

    /**
     * Defaults to the empty string rather than null.
     */
    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 2)
    public String agencyID = "";//agencyId

    @Override
    public FlightInlandOrderChangeInformationModel clone() {
        // Null is returned if copying fails, after the exception is logged.
        FlightInlandOrderChangeInformationModel result = null;
        try {
            result = (FlightInlandOrderChangeInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};

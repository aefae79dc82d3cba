/*
 * Holds the ID of a booking that already exists, with the same single-long shape and service code
 * as the duplicate-order ID model in this package. The two are separate types and cannot be
 * assigned to each other.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderIdInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPublicExistOrderIdInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 已存在预订订单ID
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int20
    )
    public long orderID = 0;


    public FlightPublicExistOrderIdInfoModel() {
        super();

        super.realServiceCode = "13001201";

    }

    /**
     * orderID stays 0 until set. The copy comes from super.clone() alone, and null is returned
     * after logging if that throws.
     */
    @Override
    public FlightPublicExistOrderIdInfoModel clone() {
        FlightPublicExistOrderIdInfoModel newModel = null;
        try {
            newModel = (FlightPublicExistOrderIdInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}

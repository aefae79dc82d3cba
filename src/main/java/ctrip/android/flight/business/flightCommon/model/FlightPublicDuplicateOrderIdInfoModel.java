/*
 * Carries, as a single long orderID, the ID of a booking that already exists and was found by a
 * duplicate-order check. It uses the service code shared by the repeat-check models here.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPublicDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 已存在预订订单ID
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int20
    )
    public long orderID = 0;


    public FlightPublicDuplicateOrderIdInfoModel() {
        super();

        super.realServiceCode = "13001201";

    }

    /**
     * orderID is the only field and is a primitive long, so super.clone() needs no follow-up. On
     * an exception the log call runs and null comes back.
     */
    @Override
    public FlightPublicDuplicateOrderIdInfoModel clone() {
        FlightPublicDuplicateOrderIdInfoModel newModel = null;
        try {
            newModel = (FlightPublicDuplicateOrderIdInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}

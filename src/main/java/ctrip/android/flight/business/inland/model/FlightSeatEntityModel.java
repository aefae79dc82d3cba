/*
 * Holds two seat strings, a short summary and a longer detail, each starting empty. They are
 * mapped only through SerializeField indexes 0 and 1, with no ProtoBufferField annotations; the
 * constructor tags the instance with a fixed service code.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightSeatEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * 座位描述信息
     */
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 0)
    public String seatSummary = "";

    /**
     * 座位详细信息
     */
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 1)
    public String seatDetail = "";

    public FlightSeatEntityModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * Copies via super.clone(); if that throws, the stack trace is printed and null is returned,
     * so callers get null instead of an exception.
     */
    public FlightSeatEntityModel clone() {
        FlightSeatEntityModel bean = null;
        try {
            bean = (FlightSeatEntityModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}

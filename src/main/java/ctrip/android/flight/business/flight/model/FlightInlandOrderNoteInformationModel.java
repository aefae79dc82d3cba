/*
 * An order control note: a type code plus a text value whose meaning depends on that code. Code 1
 * carries a number of minutes as text, so callers that need a number must parse noteContent
 * themselves. clone is a plain shallow copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单信息控制
 */
public class FlightInlandOrderNoteInformationModel extends
        CtripBusinessBean implements Cloneable {

    //{"noteType":0,"noteContent":""}
    public FlightInlandOrderNoteInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * Code 1 is the time limit, in minutes after the order is created, during which the order may
     * be modified. Code 2 is the display text for the latest ticketing time.
     */
    @SerializeField(format = "1=创建完订单后可修改订单的时长限制（分钟）（6.10）;2=最晚出票时间显示文案（6.11）", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 0)
    public int noteType = 0;

    /**
     * For type 1 the value is a string such as "15", meaning 15 minutes. Parsing an empty or
     * non-numeric value is left to the caller.
     */
    @SerializeField(format = "当1时：下发修改订单的条件之一时长限制（例如：15）", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 1)
    public String noteContent = "";


    @Override
    public FlightInlandOrderNoteInformationModel clone() {
        // Null if super.clone() throws; the exception is only logged.
        FlightInlandOrderNoteInformationModel result = null;
        try {
            result = (FlightInlandOrderNoteInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};

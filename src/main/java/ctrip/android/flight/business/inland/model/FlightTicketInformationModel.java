/*
 * Holds one electronic ticket number as a required String, serialized at SerializeField index 0
 * without a ProtoBufferField annotation.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightTicketInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 电子客票号
     */
    @SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 0)
    public String ticketNo = "";

    /**
     * Shares its service code with FlightSeatEntityModel.
     */
    public FlightTicketInformationModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * Copies through super.clone(), returning null after printing the trace if that throws.
     */
    public FlightTicketInformationModel clone() {
        FlightTicketInformationModel bean = null;
        try {
            bean = (FlightTicketInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}

/*
 * Wraps a single int passengerID (tag 1, default 0) so that passengers can be held in a repeated
 * message list, as the passenger list in FlightHotelInformationModel is, and copies itself through
 * the superclass in clone().
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightHotelInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelPassengerformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 0X00000001
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int passengerID = 0;


    public FlightHotelPassengerformationModel() {
        // Shares its fixed realServiceCode with FlightHotelInformationModel rather than with the
        // room models.
        super.realServiceCode = "10401002";
    }

    /**
     * 深拷贝
     */
    public FlightHotelPassengerformationModel clone() {
        FlightHotelPassengerformationModel baseEntity = null;
        try {
            baseEntity = (FlightHotelPassengerformationModel) super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        return baseEntity;
    }
}

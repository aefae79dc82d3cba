/*
 * A business bean with no declared fields; its constructor sets the inherited service code, and
 * clone makes a copy that is null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;

/**
 * One entry of FlightHotelRoomBasicInMidformationModel.roomExtendList (server type FlightRoomMidExtentInformation). No file reads its fields.
 */
public class FlightRoomMidExtentInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightRoomMidExtentInformationModel() {
        super.realServiceCode = "10003202";
    }

    @Override
    public FlightRoomMidExtentInformationModel clone() {
        FlightRoomMidExtentInformationModel result = null;
        try {
            // A shallow copy through the parent; an exception prints its trace and leaves null.
            result = (FlightRoomMidExtentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

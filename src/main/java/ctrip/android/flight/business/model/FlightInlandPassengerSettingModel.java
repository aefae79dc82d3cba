/*
 * Holds a passenger setting under ProtoBufferField tags 1 to 4: segment number, passenger id,
 * ticket type enum and a 64-bit flag value. clone() is a plain super.clone() that prints and
 * returns null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPassengerSettingModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandPassengerSettingModel() {
        super.realServiceCode = "10401002";
    }

    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int segmentNo = 0;
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
    public int passengerID = 0;
    /**
     * ticketType uses BasicPassengerTypeEnum and starts at its NULL constant.
     */
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.ENUM)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

    /**
     * flag is the only INT64 field in these models and is held as a Java long.
     */
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT64)
    public long flag = 0;

    /**
     * With only primitive and enum fields, super.clone() is the whole copying step.
     */
    @Override
    public FlightInlandPassengerSettingModel clone() {
        FlightInlandPassengerSettingModel mClone = null;
        try {
            mClone = (FlightInlandPassengerSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}

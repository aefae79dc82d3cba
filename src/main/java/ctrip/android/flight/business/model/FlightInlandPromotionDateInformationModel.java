/*
 * Holds one promotion date window: travel start and end dates, booking start and end dates, a day
 * count, a purchase limit, a 64-bit control flag and a remark. The dates are plain strings that
 * are never parsed here, so their format is whatever the sender supplies.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Date information
 */
public class FlightInlandPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The service code string matches the one set by every other model in this package.
     */
    public FlightInlandPromotionDateInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }

    /**
     * Start date
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=1) public String startDate = "";

    /**
     * EndDate
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=2) public String endDate = "";

    /**
     * Reservation deadline (start)
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=3) public String bookStartDate = "";

    /**
     * Reservation deadline (end)
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=4) public String bookEndDate = "";

    /**
     * Days of application
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=5) public int applyDayCount = 0;

    /**
     * Purchase number
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=6) public int limitCount = 0;

    /**
     * Mark
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT64,tag=7) public long controlFlag = 0;

    /**
     * Remarks
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=8) public String remark = "";

    /***
     * clone
     */
    public FlightInlandPromotionDateInformationModel clone() {
        FlightInlandPromotionDateInformationModel item = null;
        try {
            // All fields are strings or primitives, so nothing needs reassigning after
            // super.clone(). If it throws, the printed trace is the only sign and null is
            // returned.
            item = (FlightInlandPromotionDateInformationModel)super.clone();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return item;
    }
}

/*
 * Holds an order's trip type, 64-bit order ID, anonymous flag, check string and price as protobuf
 * fields with tags 1 to 5. Its clone() uses super.clone() alone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightOrderCreateInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * ENUM field that starts at the NULL constant rather than a Java null, so code can compare it
     * without a null check.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /**
     * INT64 maps to a Java long, so order IDs above the int range fit; 0 is the unset default.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderID = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isAnonymous = false;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkNo = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();

    public FlightOrderCreateInformationModel() {
        realServiceCode = "10401002";
    }

    @Override
    public FlightOrderCreateInformationModel clone() {
        FlightOrderCreateInformationModel cloneobj = null;
        try {
            // No field is reassigned after super.clone(), so price in the copy is whatever that
            // call leaves, not a fresh PriceType. Any exception is printed and null is returned.
            cloneobj = (FlightOrderCreateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneobj;
    }
}

/*
 * Response bean that sets the same service code, 13005202, as the matching request bean and
 * carries one optional protobuf string field, tag 1, initialised non-null.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetFlightHotelNoteResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String flightHotelNote="";

    public GetFlightHotelNoteResponse() {
        this.realServiceCode = "13005202";
    }

    @Override
    public GetFlightHotelNoteResponse clone() {
        GetFlightHotelNoteResponse o = null;
        try {
            // Any exception from super.clone() is printed and swallowed, so callers may get null
            // back.
            o = (GetFlightHotelNoteResponse) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }
}

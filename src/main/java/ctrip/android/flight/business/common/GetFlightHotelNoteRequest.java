/*
 * Request bean that sets the inherited service code to 13005202 and carries one optional protobuf
 * int32 field, tag 1, which defaults to 0.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetFlightHotelNoteRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type=0;

    public GetFlightHotelNoteRequest() {
        this.realServiceCode = "13005202";
    }

    @Override
    public GetFlightHotelNoteRequest clone() {
        GetFlightHotelNoteRequest o = null;
        try {
            // Callers must handle null: if super.clone() throws, the stack trace is printed and
            // null is returned.
            o = (GetFlightHotelNoteRequest) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }
}

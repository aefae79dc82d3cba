/*
 * Carries three free-text notes for a flight detail, serialized by indices 0 to 2 with no protobuf
 * mapping, and clones itself by calling super.clone().
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightDetailNoteModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    public String refNote = "";

    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String rerNote = "";

    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    public String endNote = "";

    public FlightDetailNoteModel() {
        // Each instance is tagged with this fixed realServiceCode at construction.
        super.realServiceCode = "10400201";
    }

    @Override
    public FlightDetailNoteModel clone() {
        FlightDetailNoteModel mode = null;
        try {
            mode = (FlightDetailNoteModel) super.clone();
        } catch (Exception e) {
            // On failure the trace is only printed, and null is returned because mode was never
            // assigned.
            e.printStackTrace();
        }
        return mode;
    }

}

/*
 * Holds three free-text notes for a flight as dynamic-length strings. The constructor sets the
 * same service code as the other flight detail beans, and clone is a plain field copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDetailNoteModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    public String refNote = "";
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String rerNote = "";
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    public String endNote = "";

    public FlightDetailNoteModel() {
        super.realServiceCode = "10400201";
    }

    /**
     * Returns null only if super.clone throws, after logging; the strings need no deeper copy.
     */
    public FlightDetailNoteModel clone() {
        FlightDetailNoteModel result = null;
        try {
            result = (FlightDetailNoteModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}

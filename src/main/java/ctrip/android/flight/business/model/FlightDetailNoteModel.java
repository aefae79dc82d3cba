/*
 * Holds three free-text notes for a flight: refund, rebooking and endorsement, at SerializeField
 * indexes 0 to 2. Its fields carry only SerializeField annotations and no ProtoBufferField tags,
 * unlike most of the models beside it.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 描述航班【机场】或【退改签】等的实体
 */
public class FlightDetailNoteModel extends CtripBusinessBean implements Cloneable {

    public FlightDetailNoteModel() {
        super();
        // Sets the inherited service code for this note bean.
        this.realServiceCode = "10400201";
    }

    //退票 Note
    @SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, require = false)
    public String refNote = "";
    //改签 Note
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false)
    public String rerNote = "";
    //签转 Note
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false)
    public String endNote = "";

    @Override
    public FlightDetailNoteModel clone() {
        FlightDetailNoteModel model = null;
        try {
            // All three fields are Strings, so the super.clone() copy needs no per-field step.
            // Null is returned if it throws.
            model = (FlightDetailNoteModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

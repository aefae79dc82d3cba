/*
 * Holds one note under a second-level title: a passenger-kind flag, a title-kind flag and the note
 * text. It copies itself through clone().
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlDetailStringModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String noteSecondTitle = "";
    /**
     * Per the annotation, 1 is adult, 2 child and 3 infant; the default 0 matches none.
     */
    @SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int noteFlag = 0;
    /**
     * Per the annotation, 1 is refund conditions, 2 date changes and 3 endorsement conditions.
     */
    @SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明", index = 2, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int secondTitleType = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String desc = "";

    public FlightIntlDetailStringModel() {
        // Uses 11000902 as realServiceCode, unlike most sibling models here.
        this.realServiceCode = "11000902";
    }

    /**
     * The fields are only ints and immutable Strings, so super.clone() is the whole copy. If it
     * throws, the exception is logged and null is returned.
     */
    public FlightIntlDetailStringModel clone() {
        FlightIntlDetailStringModel stringModel = null;
        try {
            stringModel = (FlightIntlDetailStringModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return stringModel;
    }
}

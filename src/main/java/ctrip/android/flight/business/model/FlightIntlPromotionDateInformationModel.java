/*
 * Describes one promotion's validity window: travel start and end dates, booking start and end
 * dates, a day count and a remark. All dates are plain strings, serialized as DateTime in the
 * tagged layout and as protobuf strings, with index n paired to tag n+1. clone returns the
 * inherited copy, or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightIntlPromotionDateInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Dates default to an empty string rather than null and are carried as text, so any date
     * comparison needs a parse by the reader.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String startDate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String endDate = "";
    /**
     * The booking window is kept separate from the startDate/endDate pair, so the two ranges can
     * differ for one promotion.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String bookStartDate = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String bookEndDate = "";
    /**
     * Stays 0 when the payload omits it; it is the only numeric field here.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int applyDayCount = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String remark = "";

    /**
     * Returns the inherited copy unchanged; all fields are Strings and an int, so there is no
     * nested object to replace.
     */
    @Override
    public FlightIntlPromotionDateInformationModel clone() {
        FlightIntlPromotionDateInformationModel flightIntlPromotionDateInformationModel = null;
        try {
            // If super.clone throws, the trace is printed and null is returned.
            flightIntlPromotionDateInformationModel = (FlightIntlPromotionDateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightIntlPromotionDateInformationModel;
    }
}

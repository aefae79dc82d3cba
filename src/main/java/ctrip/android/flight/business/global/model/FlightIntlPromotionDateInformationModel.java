/*
 * Describes one promotion's date windows: an activity period, a booking period, a day count and a
 * remark. Instances sit in the promotionDateList of FlightIntlPromotionMainDetailInformationModel,
 * whose clone passes them through BusinessListUtil.cloneList. This class's own clone uses
 * super.clone alone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 活动日期信息
 */

public class FlightIntlPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * All four dates are typed DateTime for SerializeField but kept as protobuf STRING fields, so
     * they stay as unparsed text here. An empty string means the server sent no date.
     */
    @SerializeField(type = SerializeType.DateTime, require = false, serverType = "DateTime", format = "", index = 0, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startDate = "";

    @SerializeField(type = SerializeType.DateTime, require = false, serverType = "DateTime", format = "", index = 1, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endDate = "";

    @SerializeField(type = SerializeType.DateTime, require = false, serverType = "DateTime", format = "", index = 2, length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bookStartDate = "";

    @SerializeField(type = SerializeType.DateTime, require = false, serverType = "DateTime", format = "", index = 3, length = 0)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bookEndDate = "";

    /**
     * A plain count with no range check. Because 0 is both the default and the value when the
     * field is absent, zero cannot be told apart from missing.
     */
    @SerializeField(type = SerializeType.Int4, require = false, serverType = "Int32", format = "", index = 4, length = 0)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int applyDayCount = 0;

    @SerializeField(type = SerializeType.Dynamic, require = false, serverType = "String", format = "", index = 5, length = 0)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    public FlightIntlPromotionDateInformationModel() {
        super.realServiceCode = "11000302";
    }

    @Override
    public FlightIntlPromotionDateInformationModel clone() {
        // Returns null after printing the stack trace if super.clone fails.
        FlightIntlPromotionDateInformationModel clone = null;
        try {
            clone = (FlightIntlPromotionDateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}

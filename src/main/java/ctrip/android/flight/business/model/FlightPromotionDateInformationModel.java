/*
 * Holds a promotion's validity window as two date strings plus an integer step value. Each field
 * carries both a positional serializer index and a protobuf tag, and the tag is always the index
 * plus one. Fields start as empty strings and zero, so an unset window reads as empty rather than
 * null.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightPromotionPolicyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 促销政策申请时间<br>
 *
 */
public class FlightPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 机票促销有效开始时间
     */
    @SerializeField(index = 0, length = 0, require = false, format = "", serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String startDate = "";

    /**
     * 机票促销有效截止时间
     */
    @SerializeField(index = 1, length = 0, require = false, format = "", serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String endDate = "";

    /**
     * 阶梯值
     */
    @SerializeField(index = 2, length = 0, require = false, format = "", serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int applyDayCount = 0;

    /**
     * Stamps the inherited realServiceCode with the same fixed code the policy model in this
     * package uses; field defaults come from their initializers.
     */
    public FlightPromotionDateInformationModel() {
        this.realServiceCode = "11001701";

    }

    @Override
    public FlightPromotionDateInformationModel clone() {
        FlightPromotionDateInformationModel _tempModel = null;
        try {
            // Object.clone copies the fields one by one, and with only two Strings and an int here
            // the copy shares no mutable state.
            _tempModel = (FlightPromotionDateInformationModel) super.clone();
        } catch (Exception ex) {
            // If super.clone throws, the trace is printed, _tempModel stays null and null is
            // returned.
            ex.printStackTrace();
        }
        return _tempModel;
    }
}

/*
 * Carries one summary line for refund and change rules: a sequence string and a remark. Its fields
 * carry SerializeField annotations only, with no protobuf tags, so they are described only for the
 * index-based serializer.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 退改签摘要内容描述
 * 服务号：10200301
 */
public class FlightChangeSummaryInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightChangeSummaryInformationModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * Indexes 0 and 1 fix the serializer order of sequence and remark, and both default to empty
     * strings.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String sequence = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";

    @Override
    public FlightChangeSummaryInformationModel clone() {
        FlightChangeSummaryInformationModel object = null;
        try {
            object = (FlightChangeSummaryInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}

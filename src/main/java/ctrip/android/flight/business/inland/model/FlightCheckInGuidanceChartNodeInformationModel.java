/*
 * Describes one node of a check-in guidance chart: an int index plus a title and a subtitle. Like
 * the change summary model, it carries only SerializeField annotations with no protobuf tags.
 * Every field defaults to 0 or an empty string.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 单个节点元信息
 * 服务号：10001901
 */
public class FlightCheckInGuidanceChartNodeInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightCheckInGuidanceChartNodeInformationModel() {
        super.realServiceCode = "10001901";
    }

    /**
     * @field index
     * @title 从1开始
     */
    @SerializeField(format = "\u4ece1\u5f00\u59cb", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int index = 0;

    /**
     * title and subTitle use the Dynamic serializer type at indexes 1 and 2, after the int field
     * at index 0.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subTitle = "";

    /**
     * A base copy only; the method returns null on any Exception from super.clone.
     */
    @Override
    public FlightCheckInGuidanceChartNodeInformationModel clone() {
        FlightCheckInGuidanceChartNodeInformationModel object = null;
        try {
            object = (FlightCheckInGuidanceChartNodeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}

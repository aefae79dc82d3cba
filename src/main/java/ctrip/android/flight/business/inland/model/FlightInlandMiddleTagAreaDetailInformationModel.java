/*
 * Holds one tag inside a tag area: its index, content text, description text, logo image address
 * and code, with SerializeField indexes 0 to 4 matching protobuf tags 1 to 5. All five fields
 * start as 0 or empty strings, so a new instance holds no nulls. tagIndex has the same name as the
 * field in FlightInlandMiddleTagStyleInformationModel, but nothing in these files links the two
 * values.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 标签区域
 */
public class FlightInlandMiddleTagAreaDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标签下标
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int tagIndex = 0;
    /**
     * 针对现金红包，礼品卡做标签下发（6.19）
     */
    @SerializeField(format = "针对现金红包，礼品卡做标签下发（6.19）", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String tagContent = "";
    /**
     * 针对舱位标签的标签说明文案下发（现金红包，礼品卡的说明服务端配置下发）
     */
    @SerializeField(format = "针对舱位标签的标签说明文案下发（现金红包，礼品卡的说明服务端配置下发）", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String tagDesc = "";
    /**
     * 针对标签的营销Logo的图片地址
     */
    @SerializeField(format = "针对标签的营销Logo的图片地址", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String tagLogoUrl = "";
    /**
     * 标签code
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String tagCode = "";

    public FlightInlandMiddleTagAreaDetailInformationModel() {
        // Assigns the same realServiceCode string the other models in these files use.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleTagAreaDetailInformationModel clone() {
        FlightInlandMiddleTagAreaDetailInformationModel model = null;
        try {
            // Four Strings and an int need no deeper copy, so the object from super.clone is
            // returned as is.
            model = (FlightInlandMiddleTagAreaDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

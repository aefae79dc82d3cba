/*
 * Carries one display item of a formatted content block as a type code and a string value, with no
 * nested lists, so clone needs only the base clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 通用类型文案展示详细信息结构
 *
 */
public class FlightXFormatItemDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text gives 1 for a title, 2 for an image and 3 for content whose several lines
     * are split by a newline in value; 0 is the default before any data.
     */
    @SerializeField(format = "1=标题;2=图片;3=内容（多条文案用\n分割）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String value = "";


    public FlightXFormatItemDetailInformationModel() {
        super.realServiceCode = "13009301";
    }

    @Override
    public FlightXFormatItemDetailInformationModel clone() {
        FlightXFormatItemDetailInformationModel theResult = null;
        try {
            theResult = (FlightXFormatItemDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }
}

/*
 * Carries a product's itinerary attribute value and a free-text remark. Like the other models
 * here, its fields are serialized by index and by protobuf tag.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 产品的属性信息
 */

public class FlightIntlProductAttributeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Marked require = true for SerializeField, while its protobuf label stays OPTIONAL. The
     * format gives 0 for no attribute and 1 for an abandoned leg (弃程).
     */
    @SerializeField(format = "0=无属性（无需定义行程属性） 1=弃程", index = 0, length = 0, type = SerializeType.Int10, require = true, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int attributeBitMap = 0;
    /**
     * Free display text, for example buy one leg and get one free (买一程送一程).
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false, serverType = "String", format = "“买一程送一程”")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String specialRemark = "";

    public FlightIntlProductAttributeInformationModel() {
        super.realServiceCode = "11000102";
    }

    @Override
    public FlightIntlProductAttributeInformationModel clone() {
        // Returns null after printing the stack trace rather than throwing.
        FlightIntlProductAttributeInformationModel clone = null;
        try {
            clone = (FlightIntlProductAttributeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }
}

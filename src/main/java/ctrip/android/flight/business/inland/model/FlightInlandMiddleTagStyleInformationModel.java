/*
 * Describes how one tag is drawn. tagType picks the style from the codes in its format string (1
 * Image, 2 Text, 3 Background+Text, 4 BorderColor+Text, 5 DIY). sizeInforModel gives image height
 * and width, colorInforModel gives colours and the bold flag, and fontSize gives the text size.
 * Both nested models start as fresh instances and are tagged NullableClass, and clone checks each
 * for null. Unlike the list-holding models, which rely on BusinessListUtil, this one copies its
 * nested objects through their own clone methods.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 标签样式
 */
public class FlightInlandMiddleTagStyleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标签下标
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int tagIndex = 0;
    /**
     * 标签类型：
     */
    @SerializeField(format = "1=Image（图片类型） 2=Text（纯文案） 3=Background+Text 4=BorderColor+Text 5=DIY(限时抢购)", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int tagType = 0;
    /**
     * 标签的图片大小信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandMiddleTagImageSizeInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandMiddleTagImageSizeInformationModel sizeInforModel = new FlightInlandMiddleTagImageSizeInformationModel();
    /**
     * 标签颜色及文字大小控制信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandMiddleTagContentInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandMiddleTagContentInformationModel colorInforModel = new FlightInlandMiddleTagContentInformationModel();
    /**
     * 字体大小
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int fontSize = 0;

    public FlightInlandMiddleTagStyleInformationModel() {
        // Sets the realServiceCode value every model in these files shares.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleTagStyleInformationModel clone() {
        FlightInlandMiddleTagStyleInformationModel model = null;
        try {
            // super.clone copies only the two nested references. Without the steps below, the copy
            // and the original would share the same size and colour objects.
            model = (FlightInlandMiddleTagStyleInformationModel) super.clone();
            // A null nested model is left alone, so the copy keeps the null that super.clone
            // copied.
            if (sizeInforModel != null) {
                // The size model's clone copies two ints, so the new object is independent. If
                // that clone fails it returns null, and this field of the copy becomes null.
                model.sizeInforModel = sizeInforModel.clone();
            }
            if (colorInforModel != null) {
                // The colour model holds two Strings and an int, so its own shallow clone already
                // yields an independent object.
                model.colorInforModel = colorInforModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

/*
 * Describes one tag to display: its subtype, the area it is shown in and its content.
 * FlightTagListInformationModel keeps a list of these, and each holds a
 * FlightTagContentInformationModel. That is why clone() copies the nested model as well as the
 * bean itself.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightTagDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1=Image（图片类型对应的Key） 2=Text（纯文案） 3=Background+Text 4=BorderColor+Text
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "1=Image（图片类型对应的Key） 2=Text（纯文案） 3=Background+Text 4=BorderColor+Text", index = 0)
    public int subTagType = 0;

    /**
     * 标签展示区域
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "", index = 1)
    public int displayArea = 0;

    /**
     * 标签内容
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.NullableClass, serverType = "FlightTagContentInformation", length = 0, format = "", index = 2)
    public FlightTagContentInformationModel contentInforModel = new FlightTagContentInformationModel();

    /**
     * New instances start with subTagType 0, outside the listed codes 1 to 4, displayArea 0 and a
     * fresh empty content model.
     */
    public FlightTagDetailInformationModel() {
        super.realServiceCode = "10401002";
    }

    public FlightTagDetailInformationModel clone() {
        FlightTagDetailInformationModel bean = null;
        try {
            bean = (FlightTagDetailInformationModel) super.clone();
            // Null content is left as super.clone() left it. Otherwise the copy takes the content
            // model's clone() result, which is null if that copy failed.
            if (contentInforModel != null) {
                bean.contentInforModel = contentInforModel.clone();
            }
        } catch (Exception e) {
            // The content model's clone() catches its own exceptions, so this is reached by a
            // failing super.clone(); the trace is printed and null returned.
            e.printStackTrace();
        }
        return bean;
    }


}

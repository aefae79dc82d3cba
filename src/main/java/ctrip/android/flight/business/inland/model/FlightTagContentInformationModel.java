/*
 * Holds what a tag displays: background color, text color and text content, all strings starting
 * empty. It serves as the nested contentInforModel of FlightTagDetailInformationModel, whose
 * clone() calls this class's clone() to copy it. Fields map to ProtoBufferField tags 1 to 3 and
 * SerializeField indexes 0 to 2.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightTagContentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 背景颜色
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "", index = 0)
    public String backgroundColor = "";

    /**
     * 文案颜色
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "", index = 1)
    public String textColor = "";

    /**
     * 文案内容
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "", index = 2)
    public String content = "";

    /**
     * The colors are kept as raw strings, and nothing here checks their form.
     */
    public FlightTagContentInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Returns the super.clone() copy, or null after printing the trace.
     * FlightTagDetailInformationModel's clone() stores that result as it is, null included.
     */
    public FlightTagContentInformationModel clone() {
        FlightTagContentInformationModel bean = null;
        try {
            bean = (FlightTagContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}

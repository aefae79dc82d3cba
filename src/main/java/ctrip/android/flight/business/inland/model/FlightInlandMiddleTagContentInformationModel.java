/*
 * Gives a tag's colours and weight: background and text colours as strings, and a bold flag whose
 * format string lists 0 as normal and 1 as bold. The default 0 therefore means not bold. The
 * colour strings start empty and are not parsed or checked here.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 标签内容
 */
public class FlightInlandMiddleTagContentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 背景色
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String backgroundColor = "";
    /**
     * 文字色
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String textColor = "";
    /**
     * text字体是否粗体
     */
    @SerializeField(format = "0-非粗 默认，1-粗体", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int bold = 0;

    public FlightInlandMiddleTagContentInformationModel() {
        // Sets realServiceCode to the value shared by every model in these files.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleTagContentInformationModel clone() {
        FlightInlandMiddleTagContentInformationModel model = null;
        try {
            // Two Strings and an int make a shallow copy fully independent of the original.
            model = (FlightInlandMiddleTagContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

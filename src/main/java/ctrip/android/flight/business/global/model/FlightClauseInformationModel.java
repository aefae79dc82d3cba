/*
 * Data bean for a booking clause shown before payment: a title, a code that says how to read the
 * content, and the content string. The fields carry protobuf tags and positional serializer
 * indexes, and clone returns a shallow copy or null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightClauseInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightClauseInformationModel() {
        // Fixed service code; FlightControlABTInformationModel sets the same string.
        super.realServiceCode = "11001701";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "点击去支付表示已阅读并同意|预订须知（6.21.2）", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String clauseTitle = "";
    /**
     * Per the format, 0 means clauseContent is the text itself, 1 means it is a key used to look
     * the content up, and 2 means it is a URL. A new instance starts at 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "0=内容 1=内容索引的Key 2=内容的URL", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int clauseContentType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String clauseContent = "";

    @Override
    public FlightClauseInformationModel clone() {
        FlightClauseInformationModel flightClauseInformationModel;
        try {
            flightClauseInformationModel = (FlightClauseInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            // Null signals that the copy failed, and callers must handle it.
            flightClauseInformationModel = null;
        }
        return flightClauseInformationModel;
    }
}

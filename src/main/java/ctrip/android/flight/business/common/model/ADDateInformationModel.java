/*
 * Holds a time span as two strings, a start and an end time. Each is serialized as a DateTime
 * value and carried as a protobuf string. Both fields are immutable Strings, so clone() has no
 * nested state to copy after super.clone().
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 时间段相关活动信息
 *
 */
public class ADDateInformationModel extends CtripBusinessBean implements Cloneable {
    public ADDateInformationModel() {
        super.realServiceCode = "13003001";
    }

    /**
     * Both times default to empty rather than null. The serialize indexes 0 and 1 line up with
     * protobuf tags 1 and 2.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startTime = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endTime = "";

    @Override
    public ADDateInformationModel clone() {
        // Returned as null if super.clone() throws, after the trace is printed.
        ADDateInformationModel model = null;
        try {
            model = (ADDateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

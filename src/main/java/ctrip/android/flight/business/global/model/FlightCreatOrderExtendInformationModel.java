/*
 * Data bean for one extension entry sent with an order. extendType says what the entry is, and
 * extendParams holds a string whose layout depends on that type. Both fields have protobuf and
 * positional serializer mappings, and clone returns a shallow copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCreatOrderExtendInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightCreatOrderExtendInformationModel() {
        super.realServiceCode = "11000502";
    }

    /**
     * Per the format, 1 marks seat-preference data for a check-in service product and 11 marks an
     * OpenId used only by the H5 client. The default 0 matches neither.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1=值机服务产品的选座偏好数据 11=微信OpenId(H5专用)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int extendType = 0;
    /**
     * For extendType 1 the value is a code and a label separated by a pipe, as in the RAND
     * example.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "当1时：例如：RAND|随机", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extendParams = "";

    @Override
    public FlightCreatOrderExtendInformationModel clone() {
        FlightCreatOrderExtendInformationModel flightCreatOrderExtendInformationModel;
        try {
            flightCreatOrderExtendInformationModel = (FlightCreatOrderExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is only printed, so a null return is the single sign that cloning did
            // not work.
            flightCreatOrderExtendInformationModel = null;
        }
        return flightCreatOrderExtendInformationModel;
    }
}

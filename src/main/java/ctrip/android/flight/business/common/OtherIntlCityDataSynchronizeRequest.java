/*
 * Request bean for the international city data sync, sending the service version, the current
 * local data version and a data-purpose code. Unlike the airline, airport-city and craft-type sync
 * requests, all three fields are optional (require = false). They also carry protobuf tags 1 to 3,
 * so they map to both serialization formats. The service code matches
 * OtherIntlCityDataSynchronizeResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OtherIntlCityDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本
     */
    @SerializeField(index = 0, length = 4, serverType = "Int32", require = false, type = SerializeType.Default, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion;
    /**
     * 当前本地数据版本
     */
    @SerializeField(index = 1, length = 4, serverType = "Int32", require = false, type = SerializeType.Default, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataVersion;
    /**
     * 数据用途
     */
    @SerializeField(index = 2, length = 10, serverType = "Int32", require = false, type = SerializeType.Default, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataFor;

    public OtherIntlCityDataSynchronizeRequest() {
        super();
        serviceVersion = 0;
        dataVersion = 0;
        // dataFor starts at 0 like the two versions. Its SerializeField length is 10, where the
        // version fields use 4.
        dataFor = 0;

        super.realServiceCode = "95001701";
    }

    @Override
    public OtherIntlCityDataSynchronizeRequest clone() {
        OtherIntlCityDataSynchronizeRequest cloneResult = null;
        try {
            // The class has three int fields, so the shallow copy is complete. Null is returned if
            // super.clone() throws.
            cloneResult = (OtherIntlCityDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}

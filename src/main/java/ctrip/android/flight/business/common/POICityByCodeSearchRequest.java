/*
 * Request bean for looking up a city by its code, sending a service version and a three-letter
 * city code, both required. Each field has a protobuf tag (1 and 2) alongside its SerializeField
 * index. Its service code matches POICityByCodeSearchResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class POICityByCodeSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion;
    /**
     * 三字码城市Code
     */
    @SerializeField(index = 1, length = 0, serverType = "", require = true, type = SerializeType.Code3, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityCode;

    public POICityByCodeSearchRequest() {
        super();
        serviceVersion = 0;
        // cityCode starts empty, and its SerializeType is Code3, so the caller sets a
        // three-character code before sending.
        cityCode = "";

        super.realServiceCode = "13005501";
    }

    @Override
    public POICityByCodeSearchRequest clone() {
        POICityByCodeSearchRequest cloneResult = null;
        try {
            // An int and an immutable String make the shallow copy complete. Null is returned if
            // super.clone() throws.
            cloneResult = (POICityByCodeSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}

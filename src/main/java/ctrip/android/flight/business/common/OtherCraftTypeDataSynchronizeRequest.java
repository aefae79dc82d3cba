/*
 * Request bean for the craft type data sync, holding the client's service version and data version
 * as required 4-byte Int32 fields. Its service code matches OtherCraftTypeDataSynchronizeResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OtherCraftTypeDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 客户端服务版本
     */
    @SerializeField(index = 0, length = 4, serverType = "Int32", require = true, type = SerializeType.Default, format = "")
    public int serviceVersion;
    /**
     * 客户端数据版本
     */
    @SerializeField(index = 1, length = 4, serverType = "Int32", require = true, type = SerializeType.Default, format = "")
    public int dataVersion;

    public OtherCraftTypeDataSynchronizeRequest() {
        super();
        serviceVersion = 0;
        // Both versions default to 0 until the caller sets the client's stored values.
        dataVersion = 0;

        super.realServiceCode = "95001301";
    }

    @Override
    public OtherCraftTypeDataSynchronizeRequest clone() {
        OtherCraftTypeDataSynchronizeRequest cloneResult = null;
        try {
            // Only ints are copied, so the shallow super.clone() result is complete. If it throws,
            // null is returned after the trace is printed.
            cloneResult = (OtherCraftTypeDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }

}

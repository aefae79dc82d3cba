/*
 * Bundles the keys for a third-party payment: pid, refNo, a payment detail id, referenceNo and a
 * payInfoXml text. All five are annotated for serialization at indices 0 to 4. The constructor
 * tags the bean with service code 10401001, and clone returns a superclass copy or null on
 * failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class KeyForThirdPayInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = false)
    public String pid = "";
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false)
    public String refNo = "";
    /**
     * Kept as a String although the server type is Int64. A 20-character width covers every signed
     * 64-bit value written in decimal, e.g. -9223372036854775808.
     */
    @SerializeField(index = 2, length = 20, type = SerializeType.Default, require = false, serverType = "Int64")
    public String paymentDetailId = "";
    @SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, require = false)
    public String referenceNo = "";
    @SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, require = false)
    public String payInfoXml = "";

    public KeyForThirdPayInfoModel() {
        super.realServiceCode = "10401001";
    }

    /**
     * On any exception from super.clone the error is logged and null is returned, so the result
     * must be null-checked.
     */
    public KeyForThirdPayInfoModel clone() {
        KeyForThirdPayInfoModel o = null;
        try {
            o = (KeyForThirdPayInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}

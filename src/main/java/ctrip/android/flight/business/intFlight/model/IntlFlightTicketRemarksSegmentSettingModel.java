/*
 * Serializable bean for one segment setting of ticket remarks: a segment number, a product id and
 * a policy id. All three are required, at serialization indexes 0 to 2. The constructor sets the
 * service code, and clone returns a copy made by the superclass.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class IntlFlightTicketRemarksSegmentSettingModel extends CtripBusinessBean implements Cloneable{

    /**
     * 0或没有代表不分航程，1代表第一程（去程），2代表第二程（返程）
     */
    @SerializeField(format = "0=\u4e0d\u5206\u822a\u7a0b;1=\u7b2c\u4e00\u7a0b\uff08\u53bb\u7a0b\uff09;2=\u7b2c\u4e8c\u7a0b\uff08\u8fd4\u7a0b\uff09", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String productId = "";

    /**
     * 策略id
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String policyId = "";

    public IntlFlightTicketRemarksSegmentSettingModel () {
        realServiceCode = "11001601";
    }

    @Override
    public IntlFlightTicketRemarksSegmentSettingModel clone() {
        // If super.clone throws, the exception is only logged and null is returned, so callers
        // must be ready for a null copy.
        IntlFlightTicketRemarksSegmentSettingModel obj = null;
        try {
            obj = (IntlFlightTicketRemarksSegmentSettingModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}

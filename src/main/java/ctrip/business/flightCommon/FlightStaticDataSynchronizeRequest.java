/*
 * Request bean for a static-data synchronization service: it carries a data version and a data
 * type, serialized in index order, and is bound to its service code at construction.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightStaticDataSynchronizeRequest extends CtripBusinessBean implements Cloneable{
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int dataVersion = 0;
    /**
     * The format labels codes 1, 2 and 4 as airline logo, product tag icon and first-order
     * discount switch.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Int20, format = "1=航司Logo;2=产品标签图标;4=首单立减开关", require = true, serverType = "")
    public long dataType = 0;

    public FlightStaticDataSynchronizeRequest() {
        // Each new instance gets this service code, so callers need not set it.
        realServiceCode = "13004401";
    }

    @Override
    public FlightStaticDataSynchronizeRequest clone() {
        try {
            // Any exception is logged and null returned, so callers must handle a null copy.
            return (FlightStaticDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}

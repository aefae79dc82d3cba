/*
 * Carries the parameters of this request: qTESNNo, shoppingIndex and policyIndex, all required,
 * plus an optional serviceVersion. The constructor sets the service code. Every field is an int or
 * a String, so clone needs only super.clone, and a failed clone is logged and yields null.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class IntlFlightQTESearchRequest  extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, require = false, type = SerializeType.Int4, format = "")
    public int serviceVersion = 0;
    @SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format = "")
    public String qTESNNo = "";
    @SerializeField(index = 2, require = true, type = SerializeType.Int4, format = "")
    public int shoppingIndex = 0;
    @SerializeField(index = 3, require = true, type = SerializeType.Int4, format = "")
    public int policyIndex = 0;


    public IntlFlightQTESearchRequest()
    {
        super.realServiceCode = "11000901";
    }

    @Override
    public IntlFlightQTESearchRequest clone() {
        IntlFlightQTESearchRequest obj = null;
        try {
            obj = (IntlFlightQTESearchRequest) super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return obj;
    }
}

/*
 * Pairs an airline code with its name for serialization. The code is a Default string declared
 * with length 2, and the name is a Dynamic string with length 0. The constructor sets a fixed
 * service code, and clone returns a copy, or null when copying throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class IntlAirlineModel extends CtripBusinessBean implements Cloneable {


    public IntlAirlineModel() {
        super.realServiceCode = "11000101";
    }

    @SerializeField(index = 0, format = "", length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineCode = "";

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airLineName = "";


    @Override
    public IntlAirlineModel clone() {
        IntlAirlineModel cloneObj = null;
        try {
            cloneObj = (IntlAirlineModel) super.clone();
        } catch (Exception exception) {
            BusinessLogUtil.d("Exception", exception);
            cloneObj = null;
        }
        return cloneObj;
    }
}

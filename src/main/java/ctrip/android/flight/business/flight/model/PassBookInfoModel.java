/*
 * Holds a pass record as three optional serialized fields: a hasPass flag, a Dynamic passType and
 * a fixed-width serialNumber. The constructor sets realServiceCode to 10200301, and clone returns
 * a superclass copy or null after logging a failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.PassengerEntityModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PassBookInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 1, type = SerializeType.Default, require = false, serverType = "Boolean")
    public boolean hasPass = false;
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    public String passType = "";
    /**
     * Stored as a String although the server type is Int64. The length of 20 covers the longest
     * signed 64-bit decimal text, -9223372036854775808.
     */
    @SerializeField(format = "", index = 2, length = 20, type = SerializeType.Default, require = false, serverType = "Int64")
    public String serialNumber = "";

    public PassBookInfoModel() {
        super.realServiceCode = "10200301";
    }

    /**
     * Any exception from super.clone is logged rather than rethrown, and the method then returns
     * null.
     */
    public PassBookInfoModel clone() {
        PassBookInfoModel o = null;
        try {
            o = (PassBookInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }

        return o;
    }
}

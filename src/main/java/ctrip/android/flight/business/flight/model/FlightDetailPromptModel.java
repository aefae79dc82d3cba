/*
 * Holds the departure and arrival message texts for a flight as two dynamic strings, and the
 * constructor sets its own service code. Clone is a plain field copy that returns null, after
 * logging, if super.clone throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班出发与到达提示信息
 *
 */
public class FlightDetailPromptModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String departMsg = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String arriveMsg = "";

    public FlightDetailPromptModel() {
        super.realServiceCode = "10200501";
    }

    public FlightDetailPromptModel clone() {
        FlightDetailPromptModel result = null;
        try {
            result = (FlightDetailPromptModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }


}

/*
 * Holds one typed request parameter for a serialized business call. paramterType picks the kind:
 * per its format, 0 needs no parameter and 1 is an airport filter. paramterValue carries the
 * value, and clone gives a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 参数信息
 *
 *
 */
public class FlightIntlParamterInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "0=无需参数;1=机场筛选参数", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int paramterType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paramterValue = "";

    public FlightIntlParamterInformationModel() {
        realServiceCode = "11000102";
    }

    @Override
    public FlightIntlParamterInformationModel clone() {
        FlightIntlParamterInformationModel model = null;
        try {
            // super.clone copies each field value as it is, so paramterValue in the copy refers to
            // the same immutable String.
            model = (FlightIntlParamterInformationModel) super.clone();
        }
        catch (Exception e) {
            // On failure the exception is only logged, so callers get null back and must check for
            // it.
            BusinessLogUtil.d("Exception", e);
        }

        return model;
    }

}

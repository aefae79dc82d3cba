/*
 * Holds one added-value product as a single opaque string, submitData, for the annotation-driven
 * serializer. The constructor tags each instance with a service code, and clone copies it through
 * the superclass.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 增值产品实体
 *
 */
public class FlightIntlSaveAddValueProductInfoModel extends CtripBusinessBean
        implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Dynamic)
    public String submitData = "";

    public FlightIntlSaveAddValueProductInfoModel() {
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightIntlSaveAddValueProductInfoModel clone() {
        FlightIntlSaveAddValueProductInfoModel model = null;
        try {
            model = (FlightIntlSaveAddValueProductInfoModel) super.clone();
        } catch (Exception e) {
            // If cloning fails, the exception is only logged and the method returns null, so
            // callers must check for null.
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}

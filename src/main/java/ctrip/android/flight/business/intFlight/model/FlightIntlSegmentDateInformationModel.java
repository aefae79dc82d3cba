/*
 * Carries per-segment date data for the annotation serializer: which leg it is (segmentNo,
 * required), a duration and a day count, all ints. clone only delegates to the superclass, and it
 * logs and returns null on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 日期信息实体
 *
 */
public class FlightIntlSegmentDateInformationModel extends CtripBusinessBean
        implements Cloneable {

    /**
     * Per the format note, 1 means the first (outbound) segment and 2 means the second (return)
     * segment. 0 is only the initial default.
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Int4, format = "1=第一程（去程）;2=第二程（返程）")
    public int segmentNo = 0;

    @SerializeField(index = 1, type = SerializeType.Int10)
    public int duration = 0;

    @SerializeField(index = 2, type = SerializeType.Int4)
    public int dayCount = 0;

    public FlightIntlSegmentDateInformationModel() {
        super.realServiceCode = "11001301";
    }

    @Override
    public FlightIntlSegmentDateInformationModel clone() {
        FlightIntlSegmentDateInformationModel model = null;
        try {
            model = (FlightIntlSegmentDateInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}

/*
 * Holds a segment's total duration in minutes and the number of days its arrival crosses. It is
 * nested as segmentInfoModel inside FlightPublicSegmentInforModel and cloned from there.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Example: a segment leaving at 22:00 with duration 300 arrives at 03:00 and carries dayCount 1.
 * Both fields start at 0.
 */
public class FlightPublicSegmentDateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 航段全程所需时间(分钟)
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int10
    )
    public int duration = 0;

    /**
     * 航段到达是否跨天(跨天天数,0表示不跨天，1表示跨一天)
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.Int4
    )
    public int dayCount = 0;


    public FlightPublicSegmentDateInformationModel() {
        super();

        super.realServiceCode = "13001601";

    }

    /**
     * Both fields are ints, so super.clone() alone gives the copy. Failures are logged and produce
     * null.
     */
    @Override
    public FlightPublicSegmentDateInformationModel clone() {
        FlightPublicSegmentDateInformationModel newModel = null;
        try {
            newModel = (FlightPublicSegmentDateInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}

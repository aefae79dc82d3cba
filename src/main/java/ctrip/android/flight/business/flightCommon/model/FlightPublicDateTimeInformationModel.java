/*
 * Holds the date and time facts for one flight: departure and arrival timestamps as strings, total
 * journey minutes, days crossed and punctuality rate. Annotated field indices 0 to 5 fix the
 * serialization order. FlightPublicDetailInformationModel embeds it as dateInfoModel and copies it
 * through clone().
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Fields are public and start as empty strings, false or zero, so an unfilled model serializes
 * those defaults. For example, a 23:30 departure with journeyTime 150 lands at 02:00 the next day
 * and carries dayCount 1. punctualityRate is kept as a String even though it is serialized as
 * Decimal1.
 */
public class FlightPublicDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 航班出发日期时间
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.DateTime
    )
    public String departDate = "";

    /**
     * 航班到达日期时间
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.DateTime
    )
    public String arriveDate = "";

    /**
     * 是否当天多航段(true：是，false：否)
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.Boolean
    )
    public boolean isFly = false;

    /**
     * 航班全程所需时间(分钟)
     *
     */
    @SerializeField(index = 3,
            type = SerializeType.Int4
    )
    public int journeyTime = 0;

    /**
     * 航班到达是否跨天(跨天天数，0表示不跨天，1表示跨1天)
     *
     */
    @SerializeField(index = 4,
            type = SerializeType.Int4
    )
    public int dayCount = 0;

    /**
     * 航段的准点率
     *
     */
    @SerializeField(index = 5,
            type = SerializeType.Decimal1
    )
    public String punctualityRate = "";


    public FlightPublicDateTimeInformationModel() {
        super();

        // Set after super() so it replaces whatever the base constructor leaves there. It is the
        // same service code the flight-detail, segment and order-temp models in this package use.
        super.realServiceCode = "13001601";

    }

    /**
     * Every field is a primitive or an immutable String, so no field needs its own clone call
     * after super.clone().
     */
    @Override
    public FlightPublicDateTimeInformationModel clone() {
        FlightPublicDateTimeInformationModel newModel = null;
        try {
            newModel = (FlightPublicDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            // Any exception from super.clone() is only logged, and null is returned, so callers
            // must check the result for null.
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}

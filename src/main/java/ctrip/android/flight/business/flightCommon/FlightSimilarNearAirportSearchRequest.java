/*
 * Request bean for the similar or nearby airport search: keyword is the search term, searchMode 0
 * asks for cities and 1 for airports, and channelType 0 means domestic and 1 international
 * flights. All four fields are marked required. The constructor sets service code 13002501, which
 * the response bean shares.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightSimilarNearAirportSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询机票的相似/临近机场信息
 *
 */
public class FlightSimilarNearAirportSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 接口版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 查询关键字
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String keyword = "";

    /**
     * 临近机场匹配模式，0：返回城市，1：返回机场
     */
    @SerializeField(format = "临近机场匹配模式，0：返回城市，1：返回机场", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int searchMode = 0;

    /**
     * 0=国内机票;1=国际机票
     */
    @SerializeField(format = "0=国内机票;1=国际机票", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int channelType = 0;

    public FlightSimilarNearAirportSearchRequest() {
        super.realServiceCode = "13002501";
    }

    public FlightSimilarNearAirportSearchRequest clone() {
        // Null is returned when super.clone throws; the fields are an int, a String and two more
        // ints, so the superclass copy needs no follow-up.
        FlightSimilarNearAirportSearchRequest bean = null;
        try {
            bean = (FlightSimilarNearAirportSearchRequest) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}

/*
 * Builds a request carrying the departure and arrival city codes, the outbound departure date, an
 * optional flight number and cabin code, the outbound price and an extension string. Each field is
 * tagged both for @SerializeField and as an optional protobuf field. The constructor sets the
 * service code, and clone() returns a copy made by super.clone().
 */
package ctrip.android.flight.business.inland;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 单程推荐往返请求
 */
public class FlightSingleRecommendRoundTripSearchRequest extends CtripBusinessBean implements Cloneable {

    public FlightSingleRecommendRoundTripSearchRequest() {

        // Every instance built through this constructor carries the same realServiceCode.
        super.realServiceCode = "10002801";
    }

    /** 必填,出发城市的三字码 */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";                 /** 必填,到达城市的三字码 */
    /**
     * Each field's protobuf tag is its serialize index plus one, from index 0 with tag 1 through
     * index 6 with tag 7. The doc comment trailing each line describes the following field.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";                 /** 必填,去程航班出发日期 */
    /**
     * startDate is a DateTime in the serialize metadata and a STRING in protobuf, so it travels as
     * text in both encodings.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String startDate = "";                       /** 选填,去程航班号 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String flightNo = "";                       /** 选填,舱位码 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code2)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String subClass = "";                       /** 必填,去程航班价格 */
    /**
     * price is the only field holding a mutable object. clone() does not reassign it, so the copy
     * keeps the reference super.clone() produced.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();                      /** 选填,扩展字段 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String extendString = "";

    @Override
    public FlightSingleRecommendRoundTripSearchRequest clone() {
        // Starting from null means a failure in super.clone() returns null instead of throwing.
        FlightSingleRecommendRoundTripSearchRequest response = null;
        try {
            response = (FlightSingleRecommendRoundTripSearchRequest) super.clone();
        } catch (Exception e) {

            // The exception is printed and swallowed, so callers must check the result for null.
            e.printStackTrace();
        }
        return response;
    }


}

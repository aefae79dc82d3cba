/*
 * Describes one recommended flight for a round trip: flight number, date, whether it is the
 * default pick, sale price and discount. Fields map to ProtoBufferField tags 1 to 5 and
 * SerializeField indexes 0 to 4. The price is held as a PriceType object. The discount is kept as
 * a String, serialized as Decimal1 in one mapping and as STRING in the other.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSingleRecommendRoundTripInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航班号
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Code8, serverType = "", length = 0, format = "", index = 0)
    public String flightNo = "";

    /**
     * 航班日期
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.DateTime, serverType = "", length = 0, format = "", index = 1)
    public String startDate = "";

    /**
     * 是否为默认推荐
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Boolean, serverType = "", length = 0, format = "", index = 2)
    public boolean isDefault = false;

    /**
     * 销售价格
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Price, serverType = "", length = 0, format = "", index = 3)
    public PriceType salePrice = new PriceType();

    /**
     * 折扣
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Decimal1, serverType = "", length = 0, format = "", index = 4)
    public String rate = "";

    /**
     * startDate is typed DateTime but, unlike the stop-city times, gives no format pattern.
     * isDefault starts false and salePrice starts as a fresh PriceType.
     */
    public FlightSingleRecommendRoundTripInformationModel() {
        super.realServiceCode = "10002801";
    }

    /**
     * Unlike the models that clone their nested beans, this one does not reassign salePrice, so
     * the copy holds whatever super.clone() leaves in that field. A failure prints the trace and
     * returns null.
     */
    public FlightSingleRecommendRoundTripInformationModel clone() {
        FlightSingleRecommendRoundTripInformationModel bean = null;
        try {
            bean = (FlightSingleRecommendRoundTripInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}

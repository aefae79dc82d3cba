/*
 * Carries one low-price subscription entry for a route, with the current reference price and how
 * it moved against the price the user subscribed at. Protobuf tags again equal the serialization
 * index plus one, running from 1 to 8. Several fields are marked require = true for the serializer
 * while their protobuf label stays OPTIONAL, so the two annotations disagree on whether a value
 * must be present. Prices are held as PriceType objects, and flag is held as a long.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 用来展示低价列表中的低价订阅，每个低价订阅的属性值
 * PROTOCOL: 13018001
 */
public class FlightLowPriceItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 出发城市代码
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";
    /**
     * 抵达城市代码
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";
    /**
     * 出发日期
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String departDate = "";
    /**
     * 涨幅比例
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String rate = "";
    /**
     * 当前参考低价
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();
    /**
     * 相比订阅的参考价上升 or 下降 or 无变化
     */
    @SerializeField(format = "0=相比订阅的参考价无变化;1=相比订阅的参考价上升;2=相比订阅的参考价下降", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int priceChangeType = 0;
    /**
     * 相比订阅的参考价涨幅报价
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.Price)
    public PriceType priceChange = new PriceType();
    /**
     * 区分国际国内（0：国内，1：国际）
     * map1=0国内，1国际
     */
    @SerializeField(format = "1=区分国际国内（0：国内，1：国际）", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;
    
    /**
     * A fresh bean reports priceChangeType 0, which its format string reads as no change against
     * the subscribed reference price. An unset entry therefore looks unchanged rather than rising
     * or falling.
     */
    public FlightLowPriceItemInformationModel() {
        super.realServiceCode = "13018001";
    }
    
    /**
     * Returns a typed copy, or null if super.clone() throws. Unlike
     * FlightMarketCardInformationModel.clone, it does not itself reassign the price and
     * priceChange PriceType fields after the base copy.
     */
    @Override
    public FlightLowPriceItemInformationModel clone() {
        FlightLowPriceItemInformationModel obj = null;
        try {
            obj = (FlightLowPriceItemInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is printed and then dropped, which leaves obj null.
            e.printStackTrace();
        }
        return obj;
    }
}

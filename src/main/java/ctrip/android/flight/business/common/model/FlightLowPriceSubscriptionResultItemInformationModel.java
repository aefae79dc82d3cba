/*
 * Describes one low-price subscription result: the subscription task, the depart and arrive
 * cities, the push window, the lowest price found and how it moved against the subscribed
 * reference price, plus contact and push-channel data. Every field has a positional SerializeField
 * index and a protobuf tag one higher than that index. The constructor zeroes the numeric fields
 * and sets the service code, while the strings start empty and the prices start as new PriceType
 * objects. clone has no list fields to copy, so it only calls the base clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightLowPriceSubscriptionResultItemInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int taskId;
    /**
     * require is true for most fields. Only taskId, discoundRate and countryCode are marked
     * optional.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String departCityName = "";
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityName = "";
    /**
     * The push dates are typed DateTime for serialization but are held as strings and sent as
     * protobuf STRING, so no date parsing happens in this class.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String beginPushDate = "";
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String endPushDate = "";
    /**
     * This field is typed Decimal2 for serialization yet stored as a String, so the rate is
     * carried as text rather than as a number.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String discoundRate = "";
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.Price)
    public PriceType lowestPrice = new PriceType();
    /**
     * Per the format, 0 means no change from the subscribed reference price, 1 means a rise and 2
     * means a drop. The constructor's 0 therefore reads as no change until a value arrives.
     */
    @SerializeField(format = "0=相比订阅的参考价无变化;1=相比订阅的参考价上升;2=相比订阅的参考价下降", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int priceChangeType;
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.Price)
    public PriceType priceChange = new PriceType();
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String paramString = "";
    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String mobilephone = "";
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";
    /**
     * The listed push channels are 1, 2 and 4, which are powers of two, so one long can hold
     * several at once: system push plus SMS would be 1 | 4 = 5. The format marks 1 as the default
     * for one-tap subscribe.
     */
    @SerializeField(format = "1=系统推送订阅消息（一键订阅时默认）;2=微信服务号推送订阅消息;4=短信推送订阅消息", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT64)
    public long flagMap;

    public FlightLowPriceSubscriptionResultItemInformationModel() {
        this.taskId = 0;
        this.priceChangeType = 0;
        this.flagMap = 0L;
        this.realServiceCode = "13017801";
    }

    public FlightLowPriceSubscriptionResultItemInformationModel clone() {
        FlightLowPriceSubscriptionResultItemInformationModel o = null;
        try {
            // If the base clone fails, the stack trace is printed and the result stays null.
            o = (FlightLowPriceSubscriptionResultItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }
}

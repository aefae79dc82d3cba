/*
 * Describes one existing order reported by a duplicate-booking check: order id, flight number,
 * departure and arrival city codes and names, departure and arrival date-times, payment status and
 * amount. It sets the same service code as the other duplicate-order models in this package and
 * can be copied through clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPublicDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable{
    public FlightPublicDuplicateOrderIdInfoModel() {
        // This is the same code that FlightPublicDuplicateOrderPromptButtonInfoModel,
        // FlightPublicExistOrderIdInfoModel and FlightPublicRepeatCheckInformationModel set.
        super.realServiceCode = "13001201";
    }

    @Override
    public FlightPublicDuplicateOrderIdInfoModel clone() {
        FlightPublicDuplicateOrderIdInfoModel o = null;
        try {
            // The copy is shallow: orderAmount is a PriceType object, so the clone and the
            // original hold the same instance, and a change made through one shows in both.
            o = (FlightPublicDuplicateOrderIdInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            // If cloning fails, the stack trace is printed and null is returned, so callers must
            // check the result before using it.
            o = null;
        }
        return o;
    }

    @SerializeField(index = 0, type = SerializeType.Int20, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderID = 0;

    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flightNo = "";

    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departCityCode = "";

    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departCityName = "";

    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveCityCode = "";

    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveCityName = "";

    /**
     * departDate and arriveDate are Java Strings tagged STRING, while their SerializeField type is
     * DateTime; this class does no date parsing.
     */
    @SerializeField(index = 6, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate = "";

    @SerializeField(index = 7, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveDate = "";

    /**
     * Per the format string, 1 means unpaid and 2 means paid; the default 0 matches neither, so an
     * unset value can be told apart from both.
     */
    @SerializeField(index = 8, type = SerializeType.Int4, format = "1=未支付;2=已支付", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payStatus = 0;

    /**
     * It starts as a new PriceType so readers need no null check, and it uses the Price type in
     * both annotations.
     */
    @SerializeField(index = 9, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 10, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType orderAmount = new PriceType();

}

/*
 * Holds one valet-driver offer for a flight segment as public fields that the framework fills
 * from, and writes to, a server message. Each field has both a SerializeField position and a
 * protobuf tag, and throughout the class the tag equals the index plus one: segmentNo is index 0
 * and tag 1, and requestJsonString is index 16 and tag 17. Numbers start at 0 and strings start
 * empty. The nested contact model and the coupon list start as instances, not null. The
 * constructor sets a fixed service code, and clone replaces the contact model and the coupon list
 * with copies made by their own clone and by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlValetDriverInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Code 1 marks the first (outbound) leg and 2 the second (return) leg; the default 0 is
     * neither, so an unset field does not read as a real leg.
     */
    @SerializeField(format = "1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;

    /**
     * 1 means a domestic driver service and 2 an international (overseas) one; 0 matches neither
     * code.
     */
    @SerializeField(format = "1=国内代驾 2=国际代驾（海外代驾）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int serviceType = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String priceRemark = "";

    /**
     * Initialised to a new PriceType, so a model built locally has a non-null price before any
     * data arrives.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType salePrice = new PriceType();

    /**
     * The serializer treats this as DateTime while the protobuf mapping carries it as STRING, so
     * the time is held as text in whatever form the wire delivers.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String startTime = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String address = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String estimateTimeRemark = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String vehicleNo = "";

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String vehicleDesc = "";

    /**
     * Levels 1 to 5 run economy, comfort, luxury, premium luxury and business; the default 0 is
     * none of them.
     */
    @SerializeField(format = "1=经济型 2=舒适型 3=豪华型 4=奢华型 5=商务型", index = 9, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int vehicleType = 0;

    /**
     * Seat figures travel as strings, not integers, so arithmetic needs a parse that copes with
     * the empty default.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String seatCount = "";

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String maxSeat = "";

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String carRiageDesc = "";

    /**
     * Marked NullableClass for the serializer; clone tests this for null before copying, so a null
     * value passes through clone without an exception.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightIntlCarContactInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightIntlCarContactInformationModel carContactInfoModel = new FlightIntlCarContactInformationModel();

    /**
     * Repeated message field: each coupon entry on the wire maps to one element of this list,
     * which starts empty rather than null.
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightIntlCarCouponInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 15, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlCarCouponInformationModel> carCouponInforList = new ArrayList<>();

    /**
     * 1 means airport pickup and 2 airport drop-off; the default 0 is neither.
     */
    @SerializeField(format = "1=接机 2=送机", index = 15, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.INT32)
    public int extendType = 0;

    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String requestJsonString = "";

    /**
     * Stores a fixed service code in the inherited realServiceCode field, so every new instance
     * starts with the same code.
     */
    public FlightIntlValetDriverInformationModel(){
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightIntlValetDriverInformationModel clone() {
        // Stays null if super.clone throws, and in that case null is what the method returns, so
        // callers must allow for it.
        FlightIntlValetDriverInformationModel cloneModel = null;
        try {
            // Only the contact model and the coupon list are replaced below; every other field,
            // the PriceType included, keeps whatever super.clone put in the copy.
            cloneModel = (FlightIntlValetDriverInformationModel) super.clone();
            if (this.carContactInfoModel != null) {
                cloneModel.carContactInfoModel = this.carContactInfoModel.clone();
            }
            // No null check is made on the coupon list here, so how a null list is handled depends
            // on BusinessListUtil.cloneList.
            cloneModel.carCouponInforList = BusinessListUtil.cloneList(this.carCouponInforList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }
}

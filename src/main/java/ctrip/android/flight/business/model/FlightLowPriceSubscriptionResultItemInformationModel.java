/*
 * Holds one low-price subscription record from the server. Its fields map to protobuf tags 1 to 31
 * in declaration order, and it has no SerializeField annotations, so only the protobuf path fills
 * it. The record covers the route by city codes and names, push date windows for outbound and
 * return, three PriceType values, 64-bit flag fields, flight number lists, and two nested
 * flight-info models. The constructor sets a fixed service code. clone copies the object and then
 * replaces the two nested flight-info models with their own clones.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class FlightLowPriceSubscriptionResultItemInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int taskId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String departCityName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityName = "";

    /**
     * Begin and end dates form the push window as a pair of strings; returnBeginPushDate and
     * returnEndPushDate form the same pair for the return leg.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String beginPushDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String endPushDate = "";

    /**
     * Held as a string, so any numeric rate must be parsed by the reader, with the empty default
     * handled.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String discoundRate = "";

    /**
     * Each of the three PriceType fields (lowestPrice, priceChange, referencePrice) starts as a
     * new instance, so none is null on a freshly built model.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.Price)
    public PriceType lowestPrice = new PriceType();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int priceChangeType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.Price)
    public PriceType priceChange = new PriceType();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String paramString = "";

    /**
     * The phone number and its country code travel as two separate strings and must be read
     * together.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String mobilephone = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";

    /**
     * flagMap, serviceFlag and timeIntervalCheckedFlag are INT64 on the wire and long here, so all
     * 64 bits are kept; an int field would drop the upper 32.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String departDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.INT64)
    public long serviceFlag = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT64)
    public long timeIntervalCheckedFlag = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
    public String returnBeginPushDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.STRING)
    public String returnEndPushDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.INT32)
    public int roundTripFlag = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.INT32)
    public int roundNearFlag = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 23, type = ProtoBufferField.Datatype.Price)
    public PriceType referencePrice = new PriceType();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 24, type = ProtoBufferField.Datatype.INT32)
    public int exceptPriceSource = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 25, type = ProtoBufferField.Datatype.INT32)
    public int subscriptionType = 0;

    /**
     * Repeated STRING field: each flight number on the wire becomes one element, and the list
     * starts empty rather than null; returnFlightNoList works the same way.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 26, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> flightNoList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 27, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> returnFlightNoList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 28, type = ProtoBufferField.Datatype.INT32)
    public int flightType = 0;

    /**
     * Shares its type with returnFlightBasicInfoListModel at tag 31, and clone copies each of the
     * two separately.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 29, type = ProtoBufferField.Datatype.MESSAGE)
    public LowPriceFlightInfoModel flightBasicInfoListModel = new LowPriceFlightInfoModel();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 30, type = ProtoBufferField.Datatype.STRING)
    public String attentionCreateTime = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 31, type = ProtoBufferField.Datatype.MESSAGE)
    public LowPriceFlightInfoModel returnFlightBasicInfoListModel = new LowPriceFlightInfoModel();

    public FlightLowPriceSubscriptionResultItemInformationModel(){
        // Stores a fixed service code in the inherited realServiceCode field when an instance is
        // built.
        super.realServiceCode = "13017801";
    }

    @Override
    public FlightLowPriceSubscriptionResultItemInformationModel clone() {
        // Stays null if super.clone throws, and that null is then returned.
        FlightLowPriceSubscriptionResultItemInformationModel cloneModel = null;
        try {
            // Only the two flight-info models are replaced below; the string lists and the
            // PriceType fields keep whatever super.clone put in the copy.
            cloneModel = (FlightLowPriceSubscriptionResultItemInformationModel) super.clone();
            // Each nested model is cloned only when it is non-null, so a null value passes through
            // without an exception.
            if (this.flightBasicInfoListModel != null) {
                cloneModel.flightBasicInfoListModel = this.flightBasicInfoListModel.clone();
            }
            if (this.returnFlightBasicInfoListModel != null) {
                cloneModel.returnFlightBasicInfoListModel = this.returnFlightBasicInfoListModel.clone();
            }
        } catch (Exception ex) {
            // Exceptions are printed, not rethrown; if cloning the second nested model fails, the
            // returned copy already has its own first model while the second still holds what
            // super.clone gave.
            ex.printStackTrace();
        }
        return cloneModel;
    }
}

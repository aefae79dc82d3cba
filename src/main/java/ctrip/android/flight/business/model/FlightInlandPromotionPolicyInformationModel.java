/*
 * Describes one pricing policy for a passenger type. It holds a unit type, minimum and maximum
 * counts, an alert message and an extension string, plus a repeated list of price configuration
 * entries. clone() starts from super.clone() and replaces that list with a cloneList result,
 * leaving the strings, ints and the enum field as super.clone() set them.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionPriceinformationModel;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Pricing policy
 */
public class FlightInlandPromotionPolicyInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Defaults are zero, empty strings, an empty list and BasicPassengerTypeEnum.NULL. A new
     * instance therefore has no null fields.
     */
    public FlightInlandPromotionPolicyInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }

    /**
     * Price Multi Unit
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=1) public int promotionUnitType = 0;

    /**
     * Minimum
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=2) public int minCount = 0;

    /**
     * Maximum
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=3) public int maxCount = 0;

    /**
     * Alert Message
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=4) public String alertMessage = "";

    /**
     * Configuration list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=5) public ArrayList<FlightInlandPromotionPriceinformationModel> priceSetingInforList = new ArrayList<>();

    /**
     * Passenger Type
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.ENUM,tag=6) public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * Extended message
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=7) public String extendInformation = "";

    /***
     * clone
     */
    public FlightInlandPromotionPolicyInformationModel clone() {
        FlightInlandPromotionPolicyInformationModel item = null;
        try {
            item = (FlightInlandPromotionPolicyInformationModel)super.clone();
            // The list element type comes from the inland.model import, not from this package.
            // This is the only field reassigned after super.clone().
            item.priceSetingInforList = BusinessListUtil.cloneList(this.priceSetingInforList);
        } catch (Exception ex) {
            // On an exception the trace is printed. Null is returned if super.clone() failed.
            ex.printStackTrace();
        }

        return item;
    }
}

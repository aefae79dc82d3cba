/*
 * Describes one promotion attached to a flight segment. It holds the segment number, two
 * enum-typed categories, an integer ID and category, display and clause names, a URL and key for
 * the clause text, and an extra price with its currency. Two repeated fields hold its pricing
 * policies and date windows. clone() starts from super.clone() and replaces only those two lists
 * with cloneList results. The enum fields start at their NULL constants and the price starts as a
 * new PriceType.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionPolicyInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionDateInformationModel;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The two list element types are imported from inland.model, and a single-type import takes
 * precedence over a same-named class in this package. These lists therefore hold the inland.model
 * types, not the same-named business.model classes.
 */
public class FlightInlandPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightInlandPromotionDetailInformationModel() {
        super();
        super.realServiceCode = "10400202";
    }

    /**
     * Segment number
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=1) public int segmentNo = 0;

    /**
     * Promotion category
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.ENUM,tag=2) public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;

    /**
     * Promotion ID
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=3) public int promotionID = 0;

    /**
     * Promotion type
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.ENUM,tag=4) public FlightInlandPromotionTypeEnum promotionType = FlightInlandPromotionTypeEnum.NULL;

    /**
     * Promotional category
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=5) public int promotionNewType = 0;

    /**
     * DisplayName
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=6) public String promotionName = "";

    /**
     * ClauseName
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=7) public String promotionClauseName = "";

    /**
     * Promotional clauses URL
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=8) public String promotionDescUrl = "";

    /**
     * Promotional clauses Key
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=9) public String promotionDescKey = "";

    /**
     * Addition currency
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=10) public String currency = "";

    /**
     * Additional original price
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.Price,tag=11) public PriceType price = new PriceType();

    /**
     * Promotion policy list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=12) public ArrayList<FlightInlandPromotionPolicyInformationModel> promotionPolicyList = new ArrayList<>();

    /**
     * Promotional period list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=13) public ArrayList<FlightInlandPromotionDateInformationModel> promotionDateList = new ArrayList<>();

    /***
     * clone
     */
    public FlightInlandPromotionDetailInformationModel clone() {
        FlightInlandPromotionDetailInformationModel item = null;
        try {
            item = (FlightInlandPromotionDetailInformationModel)super.clone();
            // Both repeated fields are replaced with cloneList results. The PriceType field price
            // is not reassigned and keeps what super.clone() set.
            item.promotionPolicyList = BusinessListUtil.cloneList(this.promotionPolicyList);
            item.promotionDateList = BusinessListUtil.cloneList(this.promotionDateList);
        } catch (Exception ex) {
            // Only the trace is printed. If the second cloneList threw, item is returned with a
            // new promotion policy list but the date list it got from super.clone().
            ex.printStackTrace();
        }

        return item;
    }
}

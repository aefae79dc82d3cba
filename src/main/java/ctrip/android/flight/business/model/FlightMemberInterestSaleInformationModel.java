/*
 * One priced item inside a package option. It records the segment number and passenger type it
 * applies to, a code, a quantity and an item type, free extension and match-index strings, and
 * three PriceType amounts for sale, original and extra price. All fields map through protobuf tags
 * 1 to 10 in declaration order. The three prices use the Price datatype, and each starts as its
 * own new PriceType, so none is null on a fresh object. Instances sit in the price list of
 * FlightMemberInterestPackageDetailInformationModel.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 特惠和销售信息
 */

public class FlightMemberInterestSaleInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightMemberInterestSaleInformationModel(
    ) {
        // Fixed service code shared with the other package-record classes.
        super.realServiceCode = "13011301";
    }

    /**
     * 航段号（segmentNo） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;

    /**
     * 销售编码（packageCode） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String packageCode = "";

    /**
     * 乘机人类型（passengerType） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int passengerType = 0;

    /**
     * 优惠价（salePrice） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType salePrice = new PriceType();

    /**
     * 底价（originalPrice） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.Price)
    public PriceType originalPrice = new PriceType();

    /**
     * 金额（interestPlusPrice） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.Price)
    public PriceType interestPlusPrice = new PriceType();

    /**
     * 数量（quantity） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int quantity = 0;

    /**
     * 项目类型（packageItemType） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int packageItemType = 0;

    /**
     * 扩展信息（extendString） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String extendString = "";

    /**
     * 匹配索引（matchIndex） 	
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String matchIndex = "";


    @Override
    public FlightMemberInterestSaleInformationModel clone() {

        FlightMemberInterestSaleInformationModel cloneObj = null;

        try {
            // Only the base copy is taken. Unlike the list fields in the package classes, the
            // three PriceType fields are not reassigned here. They hold whatever the base copy put
            // in them, so whether the copy and the original share price objects depends on that
            // step.
            cloneObj = (FlightMemberInterestSaleInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the trace is printed and the result stays null.
            e.printStackTrace();
        }

        return cloneObj;
    }
}

/*
 * Describes one purchasable add-on product option. It holds a title and subtitle, a unit value and
 * an original price as display strings, the actual price as a PriceType, a description,
 * submitData, and a piece count with its weight text. Only protobuf tags 1 to 9 map it; it has no
 * SerializeField mapping. FlightAddValueSegmentInformationModel lists these beans in its
 * productList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightAddValueProductInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightAddValueProductInformationModel() {
        super();
        // Shares its service code with FlightAddValueNoteInformationModel and
        // FlighMemberInterestPackageInformationModel.
        super.realServiceCode = "13011301";
    }

    /**
     * 标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    /**
     * 子标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    /**
     * 单位价值（原价）
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String unitValue = "";

    /**
     * 产品实际价格 currencyType为币种
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    /**
     * 产品简述(币种描述)
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String productDesc = "";

    /**
     * 产品提交时需要传值的数据，针对不同产品，意义不同 例如：套餐类产品数据值为ProductId
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String submitData = "";

    /**
     * 件数
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int piecesCount = 0;

    /**
     * 原价，有折扣时才有
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String originalPrice = "";

    /**
     * 件数重量描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String countWeightDesc = "";

    /**
     * price is a PriceType object rather than a primitive. clone() does not clone it separately,
     * so the copy's price is whatever reference super.clone produced.
     */
    @Override
    public FlightAddValueProductInformationModel clone() {
        FlightAddValueProductInformationModel cloneModel = null;
        try {
            cloneModel = (FlightAddValueProductInformationModel) super.clone();
        } catch (Exception ex) {
            // On failure the exception is printed and null is returned.
            ex.printStackTrace();
        }
        return cloneModel;
    }

}

/*
 * Describes one promotion on a flight policy: a numeric ID, a promotion type, display names and a
 * description key, plus three lists (policies, dates and notes) and a flag bit set. Fields pair
 * protobuf tags with serializer indexes one lower. clone() copies the bean and then replaces the
 * three lists in declaration order.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightPromotionDetailTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text reserves -99 for one exclusive offer, so negative IDs carry meaning. This
     * field uses the Int10 serializer type, not the Int4 used by the count fields in the sibling
     * models.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Int10, serverType = "Int32", format = "-99=广发专享")
    public int promotionID = 0;
    /**
     * Codes per the format text: 1 rebate, 2 promotion, 3 gift, 4 meal, 5 travel package, 6
     * first-order reduction, 7 gift box, 8 airline direct sale, 9 business preferred, 10 an X
     * product shown in advance. The default is the NULL constant.
     */
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Enum,format = "1=Rebate=返现 2=Promote=促销（国航特惠，其他航特惠等，比如直接减机票价格的活动，国航下单立减10元等（6.21.2））" +
            " 3=Gift=礼品 4=Meal=餐饮（国际不用）" +
            " 5=Package=旅行套餐 6=Coupon=首单立减 7=GiftPackage=礼盒 8=AirlineMarketing=航司直销" +
            " 9=BusinessFirst=商务优选 10=PreXPackage=X产品前置活动（例如：旅行险前置）（7.02）", serverType = "FlightPromotionDetailType")
    public FlightPromotionDetailTypeEnum promotionType = FlightPromotionDetailTypeEnum.NULL;
    /**
     * Per the format text, when the promotion type is 5 (travel package), this names what the
     * package includes, such as the air ticket.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String", format = "promotype=5时：（套餐包含：机票）")
    public String promotionName = "";
    /**
     * The format text gives this as the upgrade note title for code 29 and a view-details label
     * for code 30.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "String", format = "当29时：升舱说明" +
            " 当30时：查看说明（7.04）")
    public String promotionClauseName = "";
    /**
     * For code 29 this carries the key of the upgrade description whose title is in
     * promotionClauseName.
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "String", format = "当29时：升舱说明对应的Key")
    public String promotionDescKey = "";
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightPromotionPolicyInformation")
    public ArrayList<FlightPromotionPolicyInformationModel> promotionPolicyList = new ArrayList<FlightPromotionPolicyInformationModel>();
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 6, type = SerializeType.List, serverType = "FlightPromotionDateInformation")
    public ArrayList<FlightPromotionDateInformationModel> promotionDateList = new ArrayList<FlightPromotionDateInformationModel>();
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 7, type = SerializeType.List, serverType = "FlightPromotionBasicNoteInformation")
    public ArrayList<FlightPromotionBasicNoteInformationModel> promotionNoteList = new ArrayList<FlightPromotionBasicNoteInformationModel>();
    /**
     * Per the format text, the value 1 carries the ControlFlag from service 202. The field is a
     * long to match the Int64 server type.
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 8, type = SerializeType.Int20, serverType = "Int64", format = "1=202服务中ControlFlag的值")
    public long flagMap = 0;

    {
        realServiceCode="11001701";
    }

    /**
     * Returns null if super.clone() throws. If a later cloneList call fails, the lists already
     * replaced are copies, and the rest stay as super.clone() left them.
     */
    public FlightPolicyPromotionDetailInformationModel clone() {
        FlightPolicyPromotionDetailInformationModel o = null;
        try {
            o = (FlightPolicyPromotionDetailInformationModel) super.clone();
            o.promotionPolicyList = BusinessListUtil.cloneList(promotionPolicyList);
            o.promotionDateList = BusinessListUtil.cloneList(promotionDateList);
            o.promotionNoteList = BusinessListUtil.cloneList(promotionNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}

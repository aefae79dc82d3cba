/*
 * Models a market card that promotes a related product, with a title, an image, button text and
 * link, and lists of feature, extension and coupon entries. The codes in productType and flagMap
 * are spelled out in their format strings, and flagMap's format gives 1 as the forced-push flag.
 * Serialization indices 0 to 10 pair with protobuf tags 1 to 11. Each list field is marked
 * REPEATED MESSAGE, with a serverType that names the element type without its Model suffix. Its
 * clone also replaces the list fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.inland.model.FlightXProductExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 市场卡片
 * PROTOCOL: 13015801
 */
public class FlightMarketCardInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标记位
     */
    @SerializeField(format = "1=是否强推（1：强推；0：不强推）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0l;
    /**
     * 标题
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String marketTitle = "";
    /**
     * 图片
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String marketImage = "";
    /**
     * 产品类型
     */
    @SerializeField(format = "1=推荐酒店;2=推接送机;3=推休息室;4=推安检通道;5=推行李额;6=外币兑换;7=海外租车;8=目的地攻略;9=海外签证;10=单程推往返", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int productType = 0;
    /**
     * 名称
     */
    @SerializeField(format = "例如：;1=北京酒店;2=接送机;3=贵宾休息室;4=快速安检;5=拖延行李额;6=外币兑换;7=[目的地]租车;8=[目的地]吃喝玩乐;9=海外签证;10=[上海-[北京]", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String procuctName = "";
    /**
     * 特性
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightXProductFeatureInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXProductFeatureInformationModel> productFeatureList = new ArrayList<FlightXProductFeatureInformationModel>();
    /**
     * 按钮文案
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String buttonName = "";
    /**
     * 按钮链接
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String buttonURL = "";
    /**
     * 扩展信息列表
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightXProductExtendInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXProductExtendInformationModel> extendInfoList = new ArrayList<FlightXProductExtendInformationModel>();
    /**
     * 优惠卡券信息
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightCompletionXProductCouponInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCompletionXProductCouponInformationModel> couponInfoList = new ArrayList<FlightCompletionXProductCouponInformationModel>();
    /**
     * 产品参数
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String productParamString = "";
    
    /**
     * A new card starts with productType 0, which is outside the 1 to 10 listed in its format. Its
     * three lists start empty but non-null, so callers can iterate or add to them without a null
     * check.
     */
    public FlightMarketCardInformationModel() {
        // FlightMarketCardNoteInformationModel's constructor sets this same code.
        super.realServiceCode = "13015801";
    }
    
    /**
     * Copies the bean, then sets each of the copy's three list fields to
     * BusinessListUtil.cloneList of the original's list. The String and numeric fields come only
     * from super.clone().
     */
    @Override
    public FlightMarketCardInformationModel clone() {
        // Stays null if super.clone() throws, and the method then returns null.
        FlightMarketCardInformationModel obj = null;
        try {
            obj = (FlightMarketCardInformationModel) super.clone();
            // The three list replacements run in order. If one throws, obj is still returned, with
            // the earlier lists already replaced and the later ones as super.clone() left them.
            // For example, a failure at extendInfoList leaves only productFeatureList replaced.
            obj.productFeatureList = BusinessListUtil.cloneList(productFeatureList);
            obj.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
            obj.couponInfoList = BusinessListUtil.cloneList(couponInfoList);
        } catch (Exception e) {
            // Swallows the failure after printing it, whether it came from the base copy or from a
            // list clone.
            e.printStackTrace();
        }
        return obj;
    }
}

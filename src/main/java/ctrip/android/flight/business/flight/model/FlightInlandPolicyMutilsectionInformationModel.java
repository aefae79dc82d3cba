/*
 * Describes one fare combination in a one-way or round-trip list: product type and ID, cabin
 * classes, discount rate, total price, adult count, rebate amounts, activity bits, fare notes and
 * display-area tags. flag is a long bit sum of the codes in its comment, so 264 (8 + 256) means
 * one-click ordering is supported and price comparison applies. activityBitMap works the same way,
 * so 3 (1 + 2) means mobile-only plus flash sale. clone re-copies the three lists after the
 * field-by-field copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.TagAreasetInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 单程/往返地址列表，单个运价组合
 */
public class FlightInlandPolicyMutilsectionInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited service code, which differs from the one used by the policy detail model.
     * Every field keeps its value from its initializer.
     */
    public FlightInlandPolicyMutilsectionInformationModel() {
        super.realServiceCode = "10400102";
    }


    /**
     * 标记 目前定义： 1=可以返现，设计返现和国内返现考核；返现的金额会在运价相关信息中显示
     * 2=K位舱位（列表页底部配送说明） , 不区分国内、国际，客户端满足想要的特板和舱位等级情况，出发前48小时显示配送说明
     * 4=直连舱位（由于客户端控制：出发前24小时显示配送说明），不区分国内、国际，客户端满足想要的特板和舱位等级情况，出发前24小时显示配送说明
     * 8=是否支持一键下单,无此标记时前台展示带入后台的价格
     * 16=可以返现，设计返现和国内返现考核；返现的金额会在运价相关信息中显示
     * 32=是否共享资源
     * 64=候补申请（经济舱售完）
     * 128=候补申请（全部舱位售完）
     * 256=是否比价
     * 512=学生特惠（学生版专享）
     * 1024=往返特惠（h5专用）；
     * 2048=推荐列表显示（推荐中间页）；
     * 4096=X航往返特惠
     * 8192=往返多返
     * 16384=列表推荐（1推荐，0不推荐）（6.6增加）；
     */
    @SerializeField(format = "1=可以返现;" +
            "2=K位舱位;" +
            "4=直连舱位;" +
            "8=是否支持一键下单;" +
            "16=可以返现;" +
            "32=是否共享资源;" +
            "64=候补申请（经济舱售完）;" +
            "128=候补申请（全部舱位售完）;" +
            "256=是否比价;" +
            "512=学生特惠（学生版专享）;" +
            "1024=往返特惠（h5专用）;" +
            "2048=推荐列表显示（推荐中间页）;" +
            "4096=X航往返特惠;" +
            "8192=往返多返;" +
            "16384=列表推荐（1推荐，0不推荐）（6.6增加）",
            index = 0, length = 0, require = false, serverType = "",
            type = SerializeType.Int20)
    public long flag = 0;


    /**
     * 产品类属性
     */
    @SerializeField(format = "0=NA=未定义;1=Normal=普通;2=SingleTrip=提前预售;3=RoundTrip=往返特打包;4=AirHotel=特机;5=Corperation=商旅;6=OPRound=往返折上折;7=OPSingle=单程折上折产品,直减;8=OLDMAN=老年特;9=YOUNGMAN=青年特;10=Transit=中转联程;11=SingleRule=规则运价",
            index = 1, length = 0, require = false,
            serverType = "ProductType",
            type = SerializeType.Enum)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;

    /**
     * 运价ID,如果是号百，则只返回航司
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";

    /**
     * 舱位信息
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandListClassInformation", type = SerializeType.List)
    public ArrayList<FlightInlandListClassInformationModel> classInforList = new ArrayList<>();

    /**
     * 扣率 扩展：通过这个可以区分扣率还是直减 1 无效；0 未定义；>0：折扣；<0：直减(例如：-100，表示直减100元)
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String discoundRate = "";

    /**
     * 政策总价
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType totalPrice = new PriceType();

    /**
     * 人数（成人）， 默认是 1
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;


    /**
     * 可返现
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType rebateAmount = new PriceType();

    /**
     * 当producttype是往返时，返回去程，以及返程中某一个产品对应的最小的返现基金额。 使用时要注意！！！！！！ 多航司的返现金额可能不一样。 若是去程，显示的是最低多返金额
     */
    @SerializeField(format = "若是去程，显示的是最低多返金额", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType additionalRebateAmount = new PriceType();

    /**
     * 营销活动标志 0=无活动;1=手机专享;2=限时抢购;4=旅行套餐;8=优飞币（H5使用）
     */
    @SerializeField(format = "0=无活动;1=手机专享;2=限时抢购;4=旅行套餐;8=优飞币（H5使用）", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int activityBitMap = 0;


    /**
     * 运价注意事项
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "FlightInlandClassNoteItemInformation", type = SerializeType.List)
    public ArrayList<FlightInlandClassNoteItemInformationModel> classNoteList = new ArrayList<>();


    /**
     * Holds display-area tags as FlightListTagAreasetInformationModel. As on the other list
     * fields, the serverType string names the element type used for serialization and matches the
     * element class.
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlightListTagAreasetInformation", type = SerializeType.List)
    public ArrayList<FlightListTagAreasetInformationModel> areaSettingList = new ArrayList<>();

    /**
     * Returns null only when super.clone throws. A failure in a later cloneList call leaves the
     * returned copy with that list and the ones after it still shared with the original.
     * Exceptions are logged, not rethrown.
     */
    @Override
    public FlightInlandPolicyMutilsectionInformationModel clone() {
        FlightInlandPolicyMutilsectionInformationModel object = null;
        try {
            object = (FlightInlandPolicyMutilsectionInformationModel) super.clone();
            // Only the three lists are re-copied. The three PriceType fields stay as super.clone
            // sets them, and productType holds an enum constant, which needs no copy.
            object.classInforList = BusinessListUtil.cloneList(classInforList);
            object.classNoteList = BusinessListUtil.cloneList(classNoteList);
            // A new list or other mutable field needs its own line here, or the clone will share
            // it with the original.
            object.areaSettingList = BusinessListUtil.cloneList(areaSettingList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return object;
    }
}

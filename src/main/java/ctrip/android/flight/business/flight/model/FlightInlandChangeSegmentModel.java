/*
 * Holds one passenger's flight segment for an inland change: segment order, passenger name,
 * takeoff and arrival times, target flight number, airports, cabin class, terminals, an optional
 * reference-information block, passenger type and a set of price amounts. Each public field
 * carries a SerializeField annotation whose index, require flag and SerializeType tell the
 * serializer how to write or read it. The class itself does no conversion, validation or
 * arithmetic. The constructor fixes the service code, and clone() copies the bean and gives the
 * copy its own refInfoModel.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandChangeSegment业务对象
 */
public class FlightInlandChangeSegmentModel extends CtripBusinessBean implements Cloneable {
    /**
     * Every instance reports service code "10400801" through the inherited realServiceCode field,
     * whichever way it is created; the V2 segment model uses "10400802" instead.
     */
    public FlightInlandChangeSegmentModel() {
        super.realServiceCode = "10400801";
    }

    /**
     * 航段顺序
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
    public int segmentId = 0;

    /**
     * 乘机人姓名
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * 起飞时间：yyyy-MM-dd HH:mm:ss（旅客可以乘坐本屏返回的航班）
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "DateTime", type = SerializeType.DateTime)
    public String takeoffDate = "";

    /**
     * 到达时间：yyyy-MM-dd HH:mm:ss
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String arriveTime = "";

    /**
     * 目标航班号
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String destinFlightNo = "";

    /**
     * 支付价格（FareAmount + AirportTax +FuelTax + PSFBasePrice - 退票费 - 协议价-返点）
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType payAmount = new PriceType();

    /**
     * 出发机场三字码
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String aPort = "";

    /**
     * 到达机场三字码
     */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String dPort = "";

    /**
     * 航段的舱位等级
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String subClass = "";

    /**
     * 航段的舱位等级详细
     */
    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String theNewClass = "";

    /**
     * 出港航站楼
     */
    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String aPortBuildingName = "";

    /**
     * 到达航站楼
     */
    @SerializeField(format = "", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String dPortBuildingName = "";

    /**
     * 国际改签目前不用传
     */
    @SerializeField(format = "国际改签目前不用传", index = 15, length = 0, require = false, serverType = "ReferenceInformation", type = SerializeType.NullableClass)
    public ReferenceInformationModel refInfoModel = new ReferenceInformationModel();

    /**
     * 旅客乘机人类型: 0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 16, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * 票面价
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType standPrice = new PriceType();

    /**
     * 总结算价（FareAmount + AirportTax +FuelTax + PSFBasePrice - 退票费）
     */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * 结算折扣
     */
    @SerializeField(format = "", index = 19, length = 2, require = false, serverType = "", type = SerializeType.Decimal)
    public String rate = "";

    /**
     * 票面价差（= ClientSettlementFare + NewFareAmount + NewAirportTax）
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType priceDifferential = new PriceType();

    /**
     * 手续费
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType serviceFee = new PriceType();

    /**
     * 携程收费（取消时返回使用，表示收取的协议价减去抵扣的，不需要填值）
     */
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType ctripShareFee = new PriceType();

    /**
     * 税费（NewAirportTax + NewFuelTax - PSFBasePrice）
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType oilFee = new PriceType();

    /**
     * This tax amount has no description of its own. Like every price field from index 17 on, it
     * is optional (require = false). Nothing in this class derives it from, or checks it against,
     * oilFee, changeTotalFee or any other amount, so the sum described for changeTotalFee is only
     * carried, never computed here. Indexes are set explicitly and skip 4, 5 and 8, so a new
     * field's index must be chosen by reading the existing annotations rather than by counting
     * fields.
     */
    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType tax = new PriceType();

    /**
     * 改期费
     */
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType dateChangeFee = new PriceType();

    /**
     * 升舱费
     */
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType upgradeFee = new PriceType();

    /**
     * 合计（差价 +改期费  +     升舱费  +        税费 + 手续费）
     */
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType changeTotalFee = new PriceType();

    /**
     * Returns a copy typed as this class. The only field this method re-clones itself is
     * refInfoModel; the PriceType amounts, strings and passengerType stay exactly as super.clone()
     * left them.
     */
    @Override
    public FlightInlandChangeSegmentModel clone() {
        // Starts as null, so if super.clone() throws, the method returns null instead of a copy,
        // and callers must handle a null result.
        FlightInlandChangeSegmentModel result = null;
        try {
            result = (FlightInlandChangeSegmentModel) super.clone();
            // refInfoModel is public and its annotation type is NullableClass, so it may be null;
            // it is cloned only when present, and a null stays null in the copy. If this inner
            // clone throws, result already holds the outer copy, which is then returned still
            // pointing at the original's refInfoModel.
            if (this.refInfoModel != null)
                result.refInfoModel = this.refInfoModel.clone();

        } catch (Exception e) {
            // Exceptions from either clone step are only handed to BusinessLogUtil.d under the tag
            // "Exception" and are not rethrown, so failure shows up only as a null or partly
            // shared result.
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}

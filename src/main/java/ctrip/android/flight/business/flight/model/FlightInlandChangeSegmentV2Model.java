/*
 * Holds one passenger's segment for the second form of the inland change request. It keeps the
 * same kind of data as FlightInlandChangeSegmentModel plus rebookingFlightData at index 0, which
 * shifts every later index up by one. Fewer fields are required here: arrival time, airports,
 * cabin class and terminals are optional. The passenger type list stops at Baby, and rate uses
 * SerializeType.Decimal2 instead of Decimal with length 2. The constructor fixes the service code,
 * and clone() copies the bean and gives the copy its own refInfoModel, the only nested object it
 * re-clones.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandChangeSegmentV2业务对象
 */
public class FlightInlandChangeSegmentV2Model extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited realServiceCode to "10400802" for every instance; code that tells the two
     * segment models apart by service code depends on this value differing from the first model's
     * "10400801".
     */
    public FlightInlandChangeSegmentV2Model() {
        super.realServiceCode = "10400802";
    }

    /**
     * 表示本航班的原始数据 T.FlightCode
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String rebookingFlightData = "";

    /**
     * 航段顺序
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int segmentId = 0;

    /**
     * 乘机人姓名
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * 起飞时间：yyyy-MM-dd HH:mm
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String takeoffDate = "";

    /**
     * 到达时间：yyyy-MM-dd HH:mm
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String arriveTime = "";

    /**
     * 目标航班号
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String destinFlightNo = "";

    /**
     * 支付价格（FareAmount + AirportTax +FuelTax + PSFBasePrice - 退票费 - 协议价-返点）
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType payAmount = new PriceType();

    /**
     * 出发机场三字码
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String aPort = "";

    /**
     * 到达机场三字码
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String dPort = "";

    /**
     * 航段的舱位等级
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subClass = "";

    /**
     * 航段的舱位等级详细
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String theNewClass = "";

    /**
     * 出港航站楼
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String aPortBuildingName = "";

    /**
     * 到达航站楼
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String dPortBuildingName = "";

    /**
     * 国际改签目前不用传
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "ReferenceInformation", type = SerializeType.NullableClass)
    public ReferenceInformationModel refInfoModel = new ReferenceInformationModel();

    /**
     * 旅客乘机人类型: 0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿", index = 17, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * 票面价
     */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType standPrice = new PriceType();

    /**
     * 总结算价（FareAmount + AirportTax +FuelTax + PSFBasePrice - 退票费））
     */
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * 结算折扣（100点=文档返回1；10折=文档返回0.1）
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    public String rate = "";

    /**
     * 票面价差（= NewFareAmount + NewAirportTax + NewFuelTax -(Fareamount+AirportTax+FuelTax)）
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType priceDifferential = new PriceType();

    /**
     * 手续费
     */
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType serviceFee = new PriceType();

    /**
     * 携程收费（取消时返回使用）
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType ctripShareFee = new PriceType();

    /**
     * 燃油费（NewFuelTax-FuelTax = 燃油费价差）
     */
    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType oilFee = new PriceType();

    /**
     * 机建费（NewAirportTax-AirportTax = 机建费价差）
     */
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType tax = new PriceType();

    /**
     * 改期费
     */
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType dateChangeFee = new PriceType();

    /**
     * 升级费
     */
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType upgradeFee = new PriceType();

    /**
     * 合计（票面价差 +改期费 + 升级费 + 燃油费价差 + 机建费价差 + 手续费）
     */
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType changeTotalFee = new PriceType();

    /**
     * Overrides clone() with a covariant return type so callers get this class without a cast. The
     * price amounts are not re-cloned here, so whether they are shared with the original depends
     * entirely on super.clone(). The defaults (empty strings, zero segmentId,
     * BasicPassengerTypeEnum.NULL, fresh PriceType objects) are whatever the source instance held
     * at copy time. The indexes in this class skip 5, 6 and 9, so a new field's index must be
     * picked from the annotations, not from field order.
     */
    @Override
    public FlightInlandChangeSegmentV2Model clone() {
        // Left null if super.clone() throws, and then returned as null; callers must check before
        // using the copy.
        FlightInlandChangeSegmentV2Model result = null;
        try {
            result = (FlightInlandChangeSegmentV2Model) super.clone();
            // The null check matters because refInfoModel is public and marked NullableClass, so a
            // sender or caller may clear it. A null in the source stays null in the copy.
            if (this.refInfoModel != null) {
                // If this call throws, result already holds the outer copy. That copy is returned
                // with refInfoModel still referring to the original's object, so changes through
                // either instance would then be seen by both.
                result.refInfoModel = this.refInfoModel.clone();
            }
        } catch (Exception e) {
            // Any exception is passed to BusinessLogUtil.d with the tag "Exception" and swallowed;
            // no error reaches the caller except through the returned value.
            BusinessLogUtil.d("Exception", e);
        }

        // Either null (outer clone failed) or the copy, which has its own refInfoModel only when
        // the inner clone succeeded.
        return result;
    }
}

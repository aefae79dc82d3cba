/*
 * Holds the result of a QTE price recheck: its serial number, change type, booking result,
 * sold-out and price-change flags and the rechecked fare, tax and fuel charge. It also keeps
 * price-change tip texts, the state used when the QTE service is off, and the seconds already
 * waited in the booking wait layer. cleanQteInfo and clean reset two separate groups of fields,
 * and neither resets currentQTEChangeType, isQteInefficientChannel, priceTag, the tip texts,
 * oldPrice, qtedPrice or the waited seconds.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.enumclass.FlightQTEChangeTypeEnum;
import ctrip.android.flight.business.enumclass.IntlFlightBookQueryResultEnum;
import ctrip.business.handle.PriceType;

public class QTEInfoModel {

    // ---- Response -- QTE InfoModel from searchFlightPriceQTE ----
    /*
     * QTE查价SN号
     */
    public String qTESnNo = "";

    /*
        QTE查询与当前价格：变价类型
     */
    public FlightQTEChangeTypeEnum currentQTEChangeType = FlightQTEChangeTypeEnum.NULL;

    public IntlFlightBookQueryResultEnum bookQueryResult = IntlFlightBookQueryResultEnum.NULL;

    // QTE查询与当前价格：是否存在航班舱位售罄
    public boolean isSeatSoldOut = false;

    // QTE查询与当前价格：是否存在价格变化
    public boolean isPriceChange = false;

    // 是否低效渠道（QTEInfoModelConfirm.resetQteActionStatus 清除）
    public boolean isQteInefficientChannel = false;

    // QTE查询与当前价格：QTE票面价
    public PriceType qTEPrice = new PriceType();

    // QTE查询与当前价格：QTE机场建设费
    public PriceType qTETax = new PriceType();

    // QTE查询与当前价格：是否存在燃油税
    public boolean isContainOil = false;

    // QTE查询与当前价格：QTE燃油税
    public PriceType qTEFuelCharge = new PriceType();

    // QTE价格查询服务：是否需要在填写订单页再次进行QTE查询
    public boolean isNeedQTESearchInOrderPage = true;

    // QTE价格查询服务：是否需要在提交页订单页再次进行QTE查询
    public boolean isNeedQTESearchInPaymentPage = true;

    // ---- 变价配置相关 ----
    public int priceTag = 0;

    // 变价值配置相关
    public String adultUpLessTagTips = "";
    public String adultUpMoreTagTips = "";

    public String adultDownLessTagTips = "";
    public String adultDownMoreTagTips = "";

    public String allUpLessTagTips = "";
    public String allUpMoreTagTips = "";

    public String allDownLessTagTips = "";
    public String allDownMoreTagTips = "";
    public long priceGap = 0;

    //qte服务不开时失败原因
    public String serviceFailReason = null;

    //qte服务不开时用户选择
    public String qteCustomerChoice = null;

    //未查询qte 时获取的实时价格
    public long oldPrice = 0;

    //qte服务开启时qte价格
    public long qtedPrice = 0;

    // 预定等待浮层：页面内已耗去的等待秒数（从总等待时长中扣除）
    public float blockIntervalDeviationInPage = 0;

    /**
     * Resets only the gap and the service-off failure reason and user choice, leaving the recheck
     * results intact.
     */
    public void cleanQteInfo()
    {
        this.priceGap = 0;
        this.serviceFailReason = null;
        this.qteCustomerChoice = null;
    }

    /**
     * Both recheck flags return to true, and the three prices are replaced with new objects, so
     * references taken earlier keep the old values.
     */
    public void clean() {
        this.bookQueryResult = IntlFlightBookQueryResultEnum.NULL;
        this.isSeatSoldOut = false;
        this.isPriceChange = false;
        this.qTESnNo = "";
        this.qTEPrice = new PriceType();
        this.qTETax = new PriceType();
        this.isContainOil = false;
        this.qTEFuelCharge = new PriceType();
        this.isNeedQTESearchInOrderPage = true;
        this.isNeedQTESearchInPaymentPage = true;
    }
}

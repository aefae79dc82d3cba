package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightInlandPromotionTypeEnum implements IEnum{

    /**
     * Shared names do not share numbers: Coupon is 9 here but 6 in
     * FlightInlandOrderPromotionTypeEnum, and H5Only is 20 here against 11 there.
     */
    NULL(-1),
    Rebate(1),  //返现
    Promote(2),
    Gift(3),        //赠送礼品
    Meal(4),
    Package(5),
    Insurance(6),
    Mobileonly(7),       //移动专享
    BusinessFirst(8),        //商旅优先
    Coupon(9),
    FlashSale(10), //秒杀
    InWaiting(11),//待定
    TravelVoucher(12),//旅游券
    DIYPackage(13),//订制礼包
    GiftPackage(14),//增值礼包
    Competitor(15),//竞价
    AirlineMarketing(16),//航司营销
    OnlyStudent(17),//学生专享
    KApply(18),//下单赠送K币
    /**
     * 19 is unused; numbering resumes at 20.
     */
    H5Only(20),    //专享包
    Hot(21),    //火爆
    CtripShare(22),
    XFltPromo(23), //极速特惠
    AddRebate(24), //加赠返现
    BindingOne(25), //加一元，捆绑1元机票
    OverPrice(26), //超值价
    AirlinePrivilege(27), //超级航司
    FreeActivity(28), //免费抽心仪目的地
    UpdateClass(29), //升舱上座
    AgreementGRSL(30); //机酒人班

    private int value;

    private FlightInlandPromotionTypeEnum(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + name();
    }

    @Override
    public int getValue() {
        return value;
    }
}

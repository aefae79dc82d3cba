/*
 * Holds one add-on package offered with a domestic flight booking, as a bean whose fields each
 * carry a positional serialize index and a protobuf tag, so the same object can be filled from
 * either wire format. The package kind arrives twice: as the enum packageType and as the integer
 * packageNewType, whose code list is longer than the enum's. Some fields, such as extendParams,
 * ruleID and packagePriceType, only have a meaning for certain packageNewType codes. Every field
 * starts at a non-null default, and clone copies the bean and then separately clones the nested
 * limit model.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.BasicInlandPackageTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Across all fields the protobuf tag is the serialize index plus one, from index 0 and tag 1 up to
 * index 17 and tag 18 with no gaps, so a new field would take index 18 and tag 19 to keep both
 * orders in step.
 */
public class FlightInlandPackageSettingModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(
            format = "0=不分航程 1=第一程（去程） 2=第二程（返程）",
            index = 0,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * Enum view of the package kind, defaulting to NULL when nothing was set, so compare against
     * NULL before reading a meaning from it.
     */
    @SerializeField(
            format = "1=Insurance=20元航意险 2=Coupon=礼品卡(30元) 3=DelayInsurance=延误险 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额） 8=CouponH5=礼品卡（30元）（H5往返特惠专用，2.5.7变更为酒店消费卷，支持多金额） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用）",
            index = 1,
            length = 0,
            require = true,
            serverType = "BasicInlandPackageType",
            type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicInlandPackageTypeEnum packageType = BasicInlandPackageTypeEnum.NULL;

    /**
     * Integer view of the package kind; its format lists codes such as 20 or 46 that are not in
     * packageType's list, so those kinds can only be matched through this field.
     */
    @SerializeField(
            format = "1=Insurance=20元航意险 2=Coupon=礼品卡(30元) 3=DelayInsurance=延误险 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额） 8=CouponH5=礼品卡（30元）（H5往返特惠专用，2.5.7变更为酒店消费卷，支持多金额） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用） 20=Parking=停车场产品（6.11） 21=MenPiaoCoupon =门票优惠券  22=BindingZFPackage =助飞套餐 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发） 25=DelayInsurance30=30元航延险 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon 34=AllYearInsurance=全年航意险（7.01） 46=飞行家权益包（7.04）",
            index = 2,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageNewType = 0;

    /**
     * Per its format this only has a meaning when packageNewType is the parking code 20; 0 means
     * unknown.
     */
    @SerializeField(
            format = "0=未知 1=代泊（当是停车场产品时6.11） 2=自助（当是停车场产品时6.11）",
            index = 3,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packagePriceType = 0;

    /**
     * 0 is listed as the default, recommended-purchase case, so an unset value reads as that case
     * rather than as no subtype.
     */
    @SerializeField(
            format = "0=默认值(推荐购买类) 1=绑定 2=赠送 3=营销",
            index = 4,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSubType = 0;

    @SerializeField(
            format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",
            index = 5,
            length = 0,
            require = false,
            serverType = "BasicPassengerType",
            type = SerializeType.Enum)
    @ProtoBufferField(tag = 6, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageID = "";

    @SerializeField(
            format = "",
            index = 7,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageCode = "";

    /**
     * Per its format this is only filled for package code 10.
     */
    @SerializeField(
            format = "10:目前支持休息室",
            index = 8,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ruleID = "";

    @SerializeField(
            format = "",
            index = 9,
            length = 0,
            require = true,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageName = "";
    /**
     * Required, yet the default 0 is neither of the listed codes 1 and 2, so 0 means no flag was
     * sent.
     */
    @SerializeField(
            format = "1=用户特权优惠 2=休息室按年龄段优惠（例如：儿童节优惠）（7.05）",
            index = 10,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageFlag = 0;
    /**
     * Declared as Code4 rather than the Dynamic type the other string fields use, and not
     * required.
     */
    @SerializeField(
            format = "",
            index = 11,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Code4)
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";
    /**
     * Starts as a fresh PriceType, so a bean that was never filled still has a non-null price
     * object; the same holds for amount below.
     */
    @SerializeField(
            format = "",
            index = 12,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Price)
    @ProtoBufferField(tag = 13, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    @SerializeField(
            format = "",
            index = 13,
            length = 0,
            require = true,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    public int count = 0;
    @SerializeField(
            format = "",
            index = 14,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Price)
    @ProtoBufferField(tag = 15, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();

    /**
     * Its meaning depends on packageNewType, per its format: for 9 and 10 a rule ID, for 17 a
     * payout ratio, for 20 a parking rule ID.
     */
    @SerializeField(
            format = "9：上传安检通道的规则ID 10:休息室时下发产品的规则ID 17:退票险的赔付比率（航班详情会下发） 20：传停车场产品规则ID",
            index = 15,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendParams = "";
    /**
     * Declared NullableClass, and clone checks it for null before cloning it, so code reading it
     * should also allow for null.
     */
    @SerializeField(
            format = "",
            index = 16,
            length = 0,
            require = false,
            serverType = "FlightInlandPackageLimitInformation",
            type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandPackageLimitInformationModel packageLimitInfoModel = new FlightInlandPackageLimitInformationModel();

    /**
     * Per its format 1 is an active selection and 2 a passive one; the default 0 is neither, so it
     * means no selection was recorded.
     */
    @SerializeField(
            format = "1=主动勾选购买 2=被动勾选购买",
            index = 17,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
    public int userSelecte = 0;

    public FlightInlandPackageSettingModel(){
        super();
        // The sibling models set "10400202" here instead, so this code is fixed per class and not
        // shared between them.
        super.realServiceCode = "10401002";
    }

    @Override
    public FlightInlandPackageSettingModel clone() {
        // Stays null if super.clone throws, and null is then returned, so callers must handle a
        // null copy.
        FlightInlandPackageSettingModel mModel = null;
        try{
            mModel = (FlightInlandPackageSettingModel)super.clone();

            // Only this reference is replaced with its own clone; every other field, price and
            // amount included, is left as super.clone produced it.
            if(this.packageLimitInfoModel != null){
                mModel.packageLimitInfoModel =  this.packageLimitInfoModel.clone();
            }
        }catch(Exception e){
            // Exceptions are printed and swallowed; if the nested clone throws, the copy is still
            // returned with packageLimitInfoModel as super.clone left it.
            e.printStackTrace();
        }
        return mModel;
    }
}

/*
 * Holds one sale package's basic description: its type codes, sale switch, identifiers, names,
 * clause and description text, a nested switch-settings model and a list of note items. Each
 * public field carries two mappings, a protobuf tag and an index for the other serializer. In
 * every field here the index equals the tag minus one, so tag 16 pairs with index 15, and a new
 * field takes the next pair of both. clone() starts from the copy super.clone() returns and then
 * replaces the nested model and the note list, so the copy gets its own instances of those.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageBaseInformationModel extends CtripBusinessBean
    implements Cloneable {

    /**
     * The constructor fixes the service code string, so every instance starts with the same value.
     * FlightInlandPackageInformationModel and FlightInlandPackageItemSettingTypeInformationModel
     * set this identical code.
     */
    public FlightInlandPackageBaseInformationModel() {
        super.realServiceCode = "10400202";
    }

    /** <br>1=Insurance=保险(20元航意险)
     *  <br>2=Coupon=礼品卡（30元）
     *  <br>3=DelayInsurance=延误险（20元航延险）
     *  <br>4=RentCarCoupons=租车优惠券（30元）
     *  <br>5=TravelCoupons=旅游优惠券
     *  <br>6=Insurance30=30元航意险
     *  <br>7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））
     *  <br>8=CouponH5=礼品卡（30元）（H5往返特惠专用）
     *  <br>9=FastPass=快速安检通道（6.4）
     *  <br>10=VIPLounge=贵宾休息室（6.4）
     *  <br>11=FastPassAndVIPLounge=安检通道加休息室（6.4）
     *  <br>12=InsuranceAndDelay40=40元组合险（6.4）
     *  <br>13=HotelCoupon=酒店优惠券
     *  <br>14=TripCoupon=景酒优惠券
     *  <br>15=Insurance40=航空组合险
     *  <br>16=BindingCoupons=绑定卷（东航直减，机+卷6.6）
     *  <br>17=RefundInsurance=退票险（6.9）
     *  <br>18=UseCarBigPackage=用车大礼包（H5使用）
     * */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Enum, format = "1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35）） 8=CouponH5=礼品卡（30元）（H5往返特惠专用） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用）",serverType = "FlightInlandDetailPackageType")
    public FlightInlandDetailPackageTypeEnum packageType = FlightInlandDetailPackageTypeEnum.NULL;

   /**
     *<br>1=Insurance=保险(20元航意险)
     *<br>2=Coupon=礼品卡（30元）
     *<br>3=DelayInsurance=延误险（20元航延险）
     *<br>4=RentCarCoupons=租车优惠券（30元）
     *<br>5=TravelCoupons=旅游优惠券
     *<br>6=Insurance30=30元航意险
     *<br>7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35））
     *<br>8=CouponH5=礼品卡（30元）（H5往返特惠专用）
     *<br>9=FastPass=快速安检通道（6.4）
     *<br>10=VIPLounge=贵宾休息室（6.4）
     *<br>11=FastPassAndVIPLounge=安检通道加休息室（6.4）
     *<br>12=InsuranceAndDelay40=40元组合险（6.4）
     *<br>13=HotelCoupon=酒店优惠券
     *<br>14=TripCoupon=景酒优惠券
     *<br>15=Insurance40=航空组合险
     *<br>16=BindingCoupons=绑定卷（东航直减，机+卷6.6）
     *<br>17=RefundInsurance=退票险（6.9）
     *<br>18=UseCarBigPackage=用车大礼包（H5使用）
     *<br>19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用）
     *<br>20=Parking=停车场产品（6.11）
     *<br>21=MenPiaoCoupon =门票优惠券
     *<br>22=BindingZFPackage =助飞套餐
     *<br>23=JSJTicket=售卖8元接送机卷（6.14常规增加）
     *<br>24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发）
     *<br>25=DelayInsurance30=30元航延险
     *<br>26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19）
     *<br>27=InsuranceProduct_1
     *<br>28=InsuranceProduct_2
     *<br>29=InsuranceProduct_3
     *<br>30=TravelCouponProduct_1
     *<br>31=TravelCouponProduct_2
     *<br>32=TravelCouponProduct_3
     *<br>33=FlightCoupon
     * **/
    
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Int4, format = "1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） 3=DelayInsurance=延误险（20元航延险） 4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35）） 8=CouponH5=礼品卡（30元）（H5往返特惠专用） 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 11=FastPassAndVIPLounge=安检通道加休息室（6.4） 12=InsuranceAndDelay40=40元组合险（6.4） 13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券 15=Insurance40=航空组合险 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） 17=RefundInsurance=退票险（6.9） 18=UseCarBigPackage=用车大礼包（H5使用） 19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用） 20=Parking=停车场产品（6.11） 21=MenPiaoCoupon =门票优惠券  22=BindingZFPackage =助飞套餐 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发） 25=DelayInsurance30=30元航延险 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19） 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon", serverType = "Int32")
    public int packageNewType = 0;
    
    /**
     *<br>0=默认值
     *<br>1=绑定
     *<br>2=赠送
     *<br>3=营销
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 2, type = SerializeType.Int4, format = "0=默认值 1=绑定 2=赠送 3=营销", serverType = "Int32")
    public int packageSubType = 0;

    /**
     *<br>0=不售卖(在填写页不显示，相当于针对Package的一个开关)
     *<br>1=售卖
     */
    
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.BOOL, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 3, type = SerializeType.Boolean, format = "0=不售卖(在填写页不显示，相当于针对Package的一个开关) 1=售卖", serverType = "Boolean")
    public boolean isSale = false;

    /**
     * This and the other String fields default to the empty string rather than null, so code
     * reading a model that never received a value sees "" and not a null reference.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "String")
    public String packageID = "";

    /**
     * The index serializer marks this field require = true, as it does packageFlag, while the
     * protobuf mapping keeps it OPTIONAL. The two descriptions therefore differ on whether a value
     * must be present.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 5, type = SerializeType.Dynamic, require = true, serverType = "String")
    public String packageCode = "";

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 6, type = SerializeType.Dynamic, serverType = "String")
    public String ruleID = "";

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 7, type = SerializeType.Dynamic, serverType = "String")
    public String packageName = "";

    //1=用户特权优惠
    //2=免费赠送多张券（1：标识赠送的，0：标识非赠送）（例如接送机券，机票代金券，当乘机人数超过设置的阀值MaxCount时，客户端老版本展示多少份数和非赠送券的展示区分）（6.21）
    //3=免费赠送（6.22）
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 8, type = SerializeType.Int4, format = "1=用户特权优惠 2=免费赠送多张券（1：标识赠送的，0：标识非赠送）（例如接送机券，机票代金券，当乘机人数超过设置的阀值MaxCount时，客户端老版本展示多少份数和非赠送券的展示区分）（6.21） 3=免费赠送（6.22）", require = true, serverType = "Int32")
    public int packageFlag = 0;

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 9, type = SerializeType.Dynamic, serverType = "String")
    public String packageShortName = "";

    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 10, type = SerializeType.Dynamic, serverType = "String")
    public String packageRemark = "";

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 11, type = SerializeType.Dynamic, serverType = "String")
    public String packageClauseName = "";

    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 12, type = SerializeType.Dynamic, serverType = "String")
    public String packageClauseKey = "";

    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 13, type = SerializeType.Dynamic, serverType = "String")
    public String packageDescriptionURL = "";

    /**
     * Starts as an empty instance rather than null, though the index serializer treats it as
     * NullableClass. clone() checks it for null before copying, so setting it to null is tolerated
     * there.
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 14, type = SerializeType.NullableClass, serverType = "FlightInlandPackageSwitchInformation")
    public FlightInlandPackageSwitchInformationModel packageSwitchInforModel = new FlightInlandPackageSwitchInformationModel();

    /**
     * A repeated field: REPEATED in protobuf and List for the index serializer. It begins as an
     * empty list, not null.
     */
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(index = 15, type = SerializeType.List, serverType = "FlightPackageNoteItemInformation")
    public ArrayList<FlightPackageNoteItemInformationModel> noteList = new ArrayList<FlightPackageNoteItemInformationModel>();

    /**
     * Primitive and String fields stay as super.clone() left them, and Strings cannot change, so
     * sharing them is harmless. Only the nested switch model and the note list are swapped for
     * copies.
     */
    public FlightInlandPackageBaseInformationModel clone(){
        FlightInlandPackageBaseInformationModel cloneModel = null;
        try{
            // Every exception in the try is caught and printed. If super.clone() itself throws,
            // cloneModel is still null and null is returned.
            cloneModel = (FlightInlandPackageBaseInformationModel)super.clone();
            // A null packageSwitchInforModel stays null in the copy, because super.clone() already
            // copied that null reference.
            if (this.packageSwitchInforModel != null) {
                cloneModel.packageSwitchInforModel =this.packageSwitchInforModel.clone();
            }
            // The copy receives the list returned by BusinessListUtil.cloneList instead of the
            // original noteList reference that super.clone() copied.
            cloneModel.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}

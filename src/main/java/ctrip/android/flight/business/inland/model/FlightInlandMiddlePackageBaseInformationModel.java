/*
 * Holds the descriptive data for one bundled add-on package as a serializable bean. It carries a
 * numeric type code, integer flags for the promotion, the default selection and the bundling
 * relation, a boolean for whether the package is sold, and several identifier and text strings. It
 * also holds a nested switch-information object and a list of note items. Every public field has
 * two annotations: one drives the framework's indexed serializer and one drives protocol-buffer
 * encoding, and in every field the protocol tag equals the serializer index plus one. The
 * enclosing package model embeds one of these and copies it through clone, which also replaces the
 * nested switch object and the note list with copies.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Every field starts at 0, false, an empty String or a freshly built object, so a new instance
 * holds no null until a deserializer or caller assigns one. Among the serializer annotations, only
 * packageCode is marked require = true. Implementing Cloneable lets the field-by-field copy
 * reached through super.clone run instead of throwing CloneNotSupportedException.
 */
public class FlightInlandMiddlePackageBaseInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightInlandMiddlePackageBaseInformationModel() {
        super();
        // The value is written to the inherited field after super() returns, so it replaces
        // whatever the base constructor left there. The note-item and package-information models
        // in this package assign the identical string.
        this.realServiceCode = "10003201";
    }

    /**
     * 套餐的类型 1=保险（20元航意险） 2=礼品卡（30元） 3=延误险 4=租车优惠券（30元）
     * 5=旅游优惠券 6=30元航意险 7=30元航意险（H5往返特惠专用，支持多金额（25，35）） 8=礼品卡（30元）（H5往返特惠专用）
     * 9=快速安检通道（6.4） 10=贵宾休息室（6.4）11=安检通道加休息室（6.4） 12=40元保险加延误（6.4）
     * 13=酒店优惠券 14=景酒优惠券 15=航空组合险 16 = 绑定卷（东航直减，机+卷6.6）
     * 17 = 退票险（6.9） 18 = 用车大礼包（H5使用） 19 = H5往返特惠政策搭售卷（H5专用）
     * 20 = 停车场产品（6.11）21= 门票优惠券 22= 助飞套餐 23 = 售卖8元接送机卷（6.14常规增加）  24 = 优惠券（赠送类型的券，多种以list的形式下发） 25=30元航延险
        26 = 抢票保证金(Y+政策包装成抢票)
     */
    @SerializeField(index = 0, format = "1=Insurance=保险(20元航意险) 2=Coupon=礼品卡（30元） "
                              + "3=DelayInsurance=延误险（20元航延险） "
                              + "4=RentCarCoupons=租车优惠券（30元） 5=TravelCoupons=旅游优惠券 "
                              + "6=Insurance30=30元航意险 7=Insurance30H5=30元航意险（H5往返特惠专用，支持多金额（25，35）） " + 
                            "8=CouponH5=礼品卡（30元）（H5往返特惠专用）" + 
                            " 9=FastPass=快速安检通道（6.4）" + 
                            " 10=VIPLounge=贵宾休息室（6.4） " + 
                            "11=FastPassAndVIPLounge=安检通道加休息室（6.4）" + 
                            " 12=InsuranceAndDelay40=40元组合险（6.4） " + 
                            "13=HotelCoupon=酒店优惠券 14=TripCoupon=景酒优惠券" + 
                            " 15=Insurance40=航空组合险" + 
                            " 16=BindingCoupons=绑定卷（东航直减，机+卷6.6） "
                            + "17=RefundInsurance=退票险（6.9） "
                            + "18=UseCarBigPackage=用车大礼包（H5使用） "
                            + "19=RoundTripAddCoupon=H5往返特惠政策搭售卷（H5专用） "
                            + "20=Parking=停车场产品（6.11） "
                            + "21=MenPiaoCoupon =门票优惠券  "
                            + "22=BindingZFPackage =助飞套餐 "
                            + "23=JSJTicket=售卖8元接送机卷（6.14常规增加） "
                            + "24=FreeCoupons=优惠券（赠送类型的券，多种以list的形式下发）" + 
                            " 25=30元航延险 "
                            + "26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19）",
                    length = 0, serverType = "Int32", type = SerializeType.Int4,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int packageType = 0;
    /**
     * 套餐的活动类型
     * 0=不属于任何活动（默认）
     */
    @SerializeField(index = 1, format = "0=不属于任何活动（默认）",
                    length = 0, serverType = "Int32", type = SerializeType.Int4,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int promotionIndex = 0;
    /**
     * 套餐是否默认
     * 0=无默认  1=默认（活动中默认选中的项）
     */
    @SerializeField(index = 2, format = "0=无默认 1=默认（活动中默认选中的项）",
                    length = 0, serverType = "Int32", type = SerializeType.Int4,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int packageDefault = 0;
    /**
     * 搭售关系
     */
    @SerializeField(index = 3, format = "0=推荐 1=绑定 2=赠送 3=营销",
                    length = 0, serverType = "Int32", type = SerializeType.Int4,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int packageRelationType = 0;
    /**
     * 是否售卖标识
     * 0：不售卖（填写页不显示，相当于只作为Package的一个开关）
     * 1：售卖
     */
    @SerializeField(index = 4, format = "0=不售卖(在填写页不显示，相当于针对Package的一个开关) 1=售卖",
                    length = 0, serverType = "Boolean", type = SerializeType.Boolean,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSale = false;
    /**
     * 套餐的ID
     */
    @SerializeField(index = 5, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String packageID = "";
    /**
     * 套餐的Code
     */
    @SerializeField(index = 6, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String packageCode = "";
    /**
     * 规则ID
     */
    @SerializeField(index = 7, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String ruleID = "";
    /**
     * 套餐的名字
     */
    @SerializeField(index = 8, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String packageName = "";
    /**
     * 套餐的简称
     */
    @SerializeField(index = 9, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String packageShortName = "";
    /**
     * 套餐备注
     */
    @SerializeField(index = 10, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String packageRemark = "";
    /**
     * 套餐的条款名称
     */
    @SerializeField(index = 11, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String packageClauseName = "";
    /**
     * 套餐的描述说明链接地址
     */
    @SerializeField(index = 12, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String packageDescriptionURL = "";
    /**
     * 包装的切换逻辑
     */
    @SerializeField(index = 13, format = "",
                    length = 0, serverType = "FlightInlandMiddlePackageSwitchInformation", type = SerializeType.NullableClass,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandMiddlePackageSwitchInformationModel packageSwitchInforModel = new FlightInlandMiddlePackageSwitchInformationModel();
    /**
     * 说明列表文档
     */
    @SerializeField(index = 14, format = "",
                    length = 0, serverType = "FlightInlandMiddlePackageNoteItemInformation", type = SerializeType.List,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 15, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddlePackageNoteItemInformationModel> noteList = new ArrayList<>();

    /**
     * 套餐的条款Key
     */
    @SerializeField(index = 15, format = "",
                    length = 0, serverType = "String", type = SerializeType.Dynamic,require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String packageClauseKey = "";
    
    /**
     * Builds the copy in two stages. super.clone carries over every field, then the two mutable
     * reference fields get their own copies so changes to the clone's nested objects do not reach
     * this instance.
     */
    public FlightInlandMiddlePackageBaseInformationModel clone(){
        // Starts as null, so if super.clone throws, the catch leaves it null and null is what gets
        // returned.
        FlightInlandMiddlePackageBaseInformationModel model = null;
        try{
            // The ints, the boolean and the String references are all carried over here. Strings
            // are immutable, so sharing them needs no further copying.
            model = (FlightInlandMiddlePackageBaseInformationModel) super.clone();
            // The field is public and may have been set to null by a deserializer or a caller. In
            // that case the copy simply keeps the null it received from super.clone.
            if(this.packageSwitchInforModel != null) {
                // Without this line the clone and the source would point at the same switch
                // object, so editing one would change the other.
                model.packageSwitchInforModel = this.packageSwitchInforModel.clone();
            }
            // This step has no null guard, unlike the switch object. The result of
            // BusinessListUtil.cloneList replaces the list reference that super.clone shared with
            // this instance.
            model.noteList = BusinessListUtil.cloneList(this.noteList);
        }catch(Exception e){
            // If super.clone succeeded but a later step throws, model is already assigned. The
            // method then returns that partly built copy, and any reference field not yet replaced
            // is still shared with the source.
            e.printStackTrace();
        }
        // Returns null only when super.clone itself failed; otherwise it returns the copy,
        // complete or partial.
        return model;
    }
}

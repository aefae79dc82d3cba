/*
 * Describes one add-on package sold with an international flight as a serializable bean. Its
 * public fields are read and written through the ProtoBufferField and SerializeField annotations,
 * and each field's protobuf tag is one more than its serializer index. The format strings on those
 * annotations record which values a field carries for each package type, so many fields matter
 * only for some types. The constructor fixes the service code, and clone() returns a copy in which
 * both lists and the nested switch model are replaced by copies.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Every field starts at zero, false, an empty string, an empty list, the enum's NULL value or a
 * fresh nested model, so a newly built bean has no null fields.
 */
public class FlightIntlDetailPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightIntlDetailPackageBaseInformationModel() {
        // Each constructed instance gets this fixed service code; clone() carries it over through
        // super.clone() without running this constructor.
        this.realServiceCode = "11000802";
    }

    /**
     * Page the package belongs to; per the format, 0 is the order-fill page, 1 the search detail
     * page with multi-select packages and 2 the middle page's baggage package.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4, format = "0=订单填写页X产品（国际购物券，值机服务等） 1=航班搜索详情页多选套餐（默认三选一，可否选0份看SalePolicyInfo.Flag） 2=航班中间页套餐包装（行李额套餐）（6.20）")
    public int pageType = 0;

    /**
     * Numeric type code, marked required for the serializer; the format lists codes 1 to 21 plus
     * 997, 998 and 999, which is more than the enum below names.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4, format = "1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 12=休息室 13=国际延误险 14=行李额（套餐包装中的行李额）（6.20） 15=国际购物券（6.22） 16=外币兑换券（7.01） 17=旅游券礼包（7.01） 18=国际接送机抵用券（7.02） 19=国际退改险（7.02） 20=国际组合险（7.02） 21=值机服务（7.04）  997=经港飞车船产品 998=国际接送机产品 999=国际行李额产品")
    public int packageTypeId = 0;

    /**
     * Enum form of the type; the NULL default means an unset type is never a Java null.
     */
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = true, serverType = "FlightIntlPackageType", type = SerializeType.Enum, format = "1=Insurance=保险 2=Coupon=礼品卡 3=TravelCoupons=旅游优惠券 4=Insurance40=40航空意外险 5=Wifi=wifi租用（6.7） 6=IntlTravelInsurance=国际旅行险")
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;

    /**
     * The format gives 0 as the subtype for every type it lists.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4, format = "当5时：0 当6时：0 当13时：0 当15时：0 当16时：0 当17时：0 当18时：0 当19时：0 当21时：0")
    public int packageSubType = 0;

    /**
     * Switch for the whole package: false means it is not sold and not shown on the fill page.
     */
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    @SerializeField(index = 4, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean, format = "0=不售卖(在填写页不显示，相当于针对Package的一个开关) 1=售卖")
    public boolean isSale = false;

    /**
     * For type 6 this holds the insurance ID, and for type 15 the package ID of the coupon
     * service.
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当6时：下发保险ID 当15时：购物券的SOA接口的PackageID")
    public String packageID = "";

    /**
     * Marked required; for types 15 and 18 the server builds this code so the client can send it
     * back when it asks for the package's description.
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic, format = "当15时：PackageCode服务端拼接相关购物券返查接口需要的参数，当客户端请求购物券说明时，服务端通过查询购物券返查接口获取具体的购物券的详细说明然后通过X产品说明服务下发给客户端（6.22） 当18时：PackageCode服务端下发（如需带参，服务端拼接）（7.02）")
    public String packageCode = "";

    /**
     * Server-built parameters that the client returns unchanged, such as baggage submit data for
     * type 14 or order-creation parameters for types 15 to 18 and 21.
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当5时：下发接口PickupAddrID字段值 当6时：空 当14时：下发行李额的SubmitData(服务端拼接)（6.20） 当12时：服务端可以拼接休息室相关信息（是否免费等，客户端在创建订单是上传）（6.21） 当15时：服务端下发创建SOA订单接口需要的相关参数(6.22) 当16时：服务端下发创建SOA订单接口需要的相关参数(7.01) 当17时：服务端下发创建SOA订单接口需要的相关参数(7.01) 当18时：服务端下发创建SOA订单接口需要的相关参数(7.02) 当21时：服务端下发创建SOA订单接口需要的相关参数（CheckInKey等）(7.04)")
    public String extendParams = "";

    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当5时：例如：加拿大WIFI租用 当6时：保险名称，例如：国际旅行险 当14时：例如：行李额（6.20） 当15时：购物卷礼包名称（6.22，对应SOA的PackageName） 当16时：购物卷礼包名称（7.01，对应SOA的PackageName） 当17时：购物卷礼包名称（7.01，对应SOA的PackageName） 当15时：购物卷礼包名称（7.02，对应SOA的PackageName） 当21时：下发值机服务名（例如：值机服务）（7.04）")
    public String packageName = "";

    /**
     * For type 6 this can hold several insurance names joined by |, so code reading it must handle
     * one name or several.
     */
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当5时：空 当6时：下发保险说明中的保险名称（多个用|分隔，例如：阳光国际旅行险|月光国际旅行险） 当14时：空 当15时：空 当16时：说明文案 当17时：说明文案 当18时：空（说明文案通过PackageCode查询")
    public String packageRemark = "";

    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "当6时：下发国际旅行险的说明URL 其他情况下发休息室或Wi-Fi的浮层链接 当14时：空 当15时：空")
    public String packageDescriptionURL = "";

    /**
     * Empty for types 14 to 18, per the format.
     */
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 11, length = 0, require = false, serverType = "FlightIntlPackageDiscountInformation", type = SerializeType.List, format = "当14时：空 当15时：空 当16时：空 当17时：空 当18时：空")
    public ArrayList<FlightIntlPackageDiscountInformationModel> discountList = new ArrayList<>();

    /**
     * Marked nullable for the serializer, and clone() copies it only when it is non-null.
     */
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    @SerializeField(index = 12, length = 0, require = false, serverType = "FlightIntlPackageSwitchInformation", type = SerializeType.NullableClass, format = "")
    public FlightIntlPackageSwitchInformationModel packageSwitchInforModel = new FlightIntlPackageSwitchInformationModel();

    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 13, length = 0, require = false, serverType = "FlightIntlPackageNoteItemInformation", type = SerializeType.List, format = "")
    public ArrayList<FlightIntlPackageNoteItemInformationModel> noteList = new ArrayList<>();

    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "")
    public String packageClauseKey = "";

    /**
     * A bitmask, not a single value: 1 marks free, 2 sellable on the old fill page, 4 retention
     * wanted on the middle page, 8 expanded lounge list, and 16 new-style lounge sale. For
     * example, a value of 5 has bits 1 and 4 set, which means free with retention.
     */
    @ProtoBufferField(tag = 16, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 15, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20, format = "0=默认值（无特殊业务要求） 1=免费（比如免费送休息室） 2=国际填写页老版本固定售卖的保险标识（1：标识该保险可以在老版本售卖，0：标识该保险不能在老版本售卖）（7.02） 4=中间页三选X是否需要挽留功能（0：不需要；1：需要）（7.04） 8=多个休息室时，页面展示收起还是展开的控制标记（1：展开，0：收起）（7.05） 16=填写页中转点多价格售卖休息室走新版还是老版的标记（1：新版，0：老版）（7.05）")
    public long packageFlagMap = 0;

    /**
     * Object.clone copies the primitives and the enum as they are, and it shares the immutable
     * strings. Both lists are then replaced with BusinessListUtil.cloneList results, and the
     * switch model with its own clone.
     */
    @Override
    public FlightIntlDetailPackageBaseInformationModel clone() {
        FlightIntlDetailPackageBaseInformationModel ret = null;
        try {
            // The cast matches the covariant return type, and the class implements Cloneable,
            // which super.clone() requires.
            ret = (FlightIntlDetailPackageBaseInformationModel) super.clone();
            ret.discountList = BusinessListUtil.cloneList(this.discountList);
            // A null switch model stays null in the copy, because super.clone() has already copied
            // that null reference.
            if (this.packageSwitchInforModel != null) {
                ret.packageSwitchInforModel = this.packageSwitchInforModel.clone();
            }
            ret.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            // The exception is printed and not rethrown. If super.clone() failed, null is
            // returned; if a later step failed, the copy is returned with any members not yet
            // replaced still shared.
            e.printStackTrace();
        }
        return ret;
    }
}

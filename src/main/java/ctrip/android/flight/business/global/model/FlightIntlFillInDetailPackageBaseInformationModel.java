/*
 * Holds the base description of one add-on package: its numeric type and subtype, identifying
 * strings, display text, a detail URL, a nested switch model, note items, a clause key and a
 * 64-bit flag field. packageTypeId decides how most string fields are read. The annotation format
 * strings give their meaning per type: for type 6, packageID carries the insurance ID and
 * packageRemark lists several insurance names joined by "|". For type 15, packageID carries the
 * PackageID used by the shopping-voucher interface. The constructor sets every field to a default,
 * and clone() clones the switch model and rebuilds the note list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 套餐基本信息
 */
public class FlightIntlFillInDetailPackageBaseInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 套餐类型，取值见format
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "1=保险;2=礼品卡;3=旅游优惠券;4=0=40航空意外险;5=wifi租用;6=国际旅行险;7=租车优惠券;8=酒店优惠券;9=玩乐券;10=签证券;11=接送机券;12=休息室;13=国际延误险;14=行李额（套餐包装中的行李额）（6.20）;15=国际购物券（6.22）;16=外币兑换券（7.01）;17=旅游券礼包（7.01）;18=国际接送机抵用券（7.02）;19=国际退改险（7.02）;20=国际组合险（7.02）;21=值机服务（7.04）;;;997=经港飞车船产品;998=国际接送机产品;999=国际行李额产品")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageTypeId;

    /**
     * 分类包装情况，各套餐类型下的取值见format
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "当5时：0;当6时：0;当13时：0;当15时：0;当16时：0;当17时：0;当18时：0;当19时：0")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSubType;

    /**
     * 套餐ID，保险类套餐时为下发保险ID
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "当6时：下发保险ID;当15时：购物券的SOA接口的PackageID")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageID;

    /**
     * 套餐代码
     */
    @SerializeField(index = 3, type = SerializeType.Dynamic, require = true, format = "当15时：PackageCode服务端拼接相关购物券返查接口需要的参数，当客户端请求购物券说明时，服务端通过查询购物券返查接口获取具体的购物券的详细说明然后通过X产品说明服务下发给客户端（6.22）;当18时：PackageCode服务端下发（如需带参，服务端拼接）（7.02）")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageCode;

	/**
     * 扩展参数，各套餐类型下的含义见format
     */
    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "当5时：下发接口PickupAddrID字段值;当6时：空;当14时：下发行李额的SubmitData(服务端拼接)（6.20）;当12时：服务端可以拼接休息室相关信息（是否免费等，客户端在创建订单是上传）（6.21）;当15时：服务端下发创建SOA订单接口需要的相关参数(6.22);当16时：服务端下发创建SOA订单接口需要的相关参数(7.01);当17时：服务端下发创建SOA订单接口需要的相关参数(7.01);当18时：服务端下发创建SOA订单接口需要的相关参数(7.02);当21时：服务端下发创建SOA订单接口需要的相关参数（CheckInKey等）(7.04)")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendParams;

    /**
     * 套餐名称，例如：加拿大WIFI租用
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "当5时：例如：加拿大WIFI租用;当6时：保险名称，例如：国际旅行险;当14时：例如：行李额（6.20）;当15时：购物卷礼包名称（6.22，对应SOA的PackageName）;当16时：购物卷礼包名称（7.01，对应SOA的PackageName）;当17时：购物卷礼包名称（7.01，对应SOA的PackageName）;当15时：购物卷礼包名称（7.02，对应SOA的PackageName）;当21时：下发值机服务名（例如：值机服务）（7.04）")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageName;

    /**
     * 说明文案，保险类型时为多个保险名称，用|分隔
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, format = "当5时：空;当6时：下发保险说明中的保险名称（多个用|分隔，例如：阳光国际旅行险|月光国际旅行险）;当14时：空;当15时：空;当16时：说明文案;当17时：说明文案;当18时：空（说明文案通过PackageCode查询")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageRemark;

    /**
     * 「详细说明」的URL，保险时是国际旅行险的说明URL，其他类型时是Wi-Fi或休息室的浮层链接
     */
    @SerializeField(index = 7, type = SerializeType.Dynamic, format = "当6时：下发国际旅行险的说明URL;其他情况下发休息室或Wi-Fi的浮层链接;当14时：空;当15时：空")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageDescriptionURL;

    /**
     * 开关信息
     */
    @SerializeField(index = 8, type = SerializeType.NullableClass, serverType = "FlightIntlFillInPackageSwitchInformation")
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlFillInPackageSwitchInformationModel packageSwitchInforModel;

    /** 套餐说明条目信息. */
    @SerializeField(index = 9, type = SerializeType.List, serverType = "FlightIntlFillInPackageNoteItemInformation")
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInPackageNoteItemInformationModel> noteList;

    /** 套餐条款key. */
    @SerializeField(index = 10, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageClauseKey;

    /**
     * 套餐标记位，取值见format
     */
    @SerializeField(index = 11, type = SerializeType.Int20, format = "1=免费（比如免费送休息室）;2=多个休息室时，页面展示收起还是展开的控制标记（1：展开，0：收起）（7.05）")
    @ProtoBufferField(tag = 12, type = Datatype.INT64, label = Label.OPTIONAL)
    public long packageFlagMap;

    /**
     * The defaults leave every string empty and both numeric type fields at 0, so no String field
     * is ever null on a fresh instance.
     */
    public FlightIntlFillInDetailPackageBaseInformationModel() {
        super.realServiceCode = "11001701";
        this.packageTypeId = 0;
        this.packageSubType = 0;
        this.packageID = "";
        this.packageCode = "";
        this.extendParams = "";
        this.packageName = "";
        this.packageRemark = "";
        this.packageDescriptionURL = "";
        // The switch model is created right away even though its serialize type is NullableClass.
        // The public field can still be set to null later, which is why clone() checks it.
        this.packageSwitchInforModel = new FlightIntlFillInPackageSwitchInformationModel();
        this.noteList = new ArrayList<FlightIntlFillInPackageNoteItemInformationModel>();
        this.packageClauseKey = "";
        // A flag value of 0 matches neither marker listed in the format: 1 for a free item, 2 for
        // the control that expands or collapses several lounges.
        this.packageFlagMap = 0;
    }

    @Override
    public FlightIntlFillInDetailPackageBaseInformationModel clone() {
        FlightIntlFillInDetailPackageBaseInformationModel o = null;
        try {
            o = (FlightIntlFillInDetailPackageBaseInformationModel) super.clone();
            // Without this check a null switch model would cause a NullPointerException inside the
            // try. That exception would be caught, and the clone would be returned half-built.
            // When the model is null, the clone keeps whatever super.clone() left in the field.
            if (this.packageSwitchInforModel != null) {
                o.packageSwitchInforModel = this.packageSwitchInforModel.clone();
            }
            // Unlike the switch model, noteList has no null check here, so what happens to a null
            // list depends on BusinessListUtil.cloneList.
            o.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            // Any exception from the steps above ends here. The method then returns null if
            // super.clone() failed, or otherwise the partly updated clone.
            e.printStackTrace();
        }
        return o;
    }
}

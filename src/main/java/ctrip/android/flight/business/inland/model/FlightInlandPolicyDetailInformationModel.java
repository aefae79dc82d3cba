/*
 * Holds the detail of one inland flight policy as a plain data bean. It has scalar fields (an ID,
 * a bit-flag word, display weights, quantity and currency) and many lists of nested models for
 * grades, promotions, prices, remarks, invoices, packages, notes, area settings and hotels. Every
 * field carries both a ProtoBufferField tag and a SerializeField index, which give its position
 * for the two encodings those annotations describe. The constructor sets the inherited service
 * code. clone makes a copy in which each list field and the sale-policy object are replaced by
 * per-field clones instead of staying shared with the source.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Implements Cloneable, which Object.clone requires before it will copy an instance; clone below
 * reaches that copy through super.clone.
 */
public class FlightInlandPolicyDetailInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * Tags run from 1 to 33 and serialize indexes from 0 to 32 in declaration order, so each tag
     * equals its index plus one. A new field would continue both sequences, with tag 34 and index
     * 33, to keep the numberings aligned.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=1,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=0,length=0,require=false,type=SerializeType.Dynamic,serverType="String",format="")
    public String policyID = "";

    /**
     * Bit field whose format string lists twenty power-of-two meanings, from 1 up to 524288. Test
     * a bit with (flag & bit) != 0. For example, flag = 96 = 32 + 64 sets the bit that allows
     * separate child or infant booking and the bit that shows registration info for
     * airline-exclusive activities. The format string notes that 2 is not combined with 1.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=2,type=ProtoBufferField.Datatype.INT32)
    @SerializeField(index=1,length=0,require=false,type=SerializeType.Int10,serverType="Int32",format="1=单程推往返（去程） 2=往返特惠（单程推的返程舱位列表标记，不与1求与） 4=高频政策（6.8增加） 8=公务员政策（6.8增加） 16=往返特惠标记（H5专用，H5接入中间页服务） 32=是否允许儿童婴儿单订（置位1标识允许，0标识不允许） 64=航司专享活动是否展示注册信息（默认联系人注册）（6.14） 128=支持儿童婴儿成人一起预订开关（6.16） 256=支持儿童预订（1支持，0不支持）（6.18儿童成人婴儿组合预订） 512=支持婴儿预订（1支持，0不支持）（6.18儿童成人婴儿组合预订） 1024=接送机券即买即用回退取消时，提示框的控制开关（1：开关开弹提示框，0关闭不弹）（6.21） 2048=航司专享活动按单个乘机人注册（单人注册）（6.22） 4096=航司专享活动按多个乘机人注册（多个人注册）（6.22） 8192=空铁产品预订询问是否单订机票提示框的展示开关（7.02） 16384=是否支持升舱（0：不支持；1：支持） 32768=机+酒（飞宿）组合产品（7.03） 65536=尊享行（川航）（7.04） 131072=个人商旅（川航）（7.04） 262144=国航金银卡挑战活动（7.06） 524288=按乘机人维度的航司注册（7.08）")
    public int flag = 0;

    /**
     * One of the four fields marked require=true, along with salePolicyInfoModel, packageList and
     * noteList. Its format maps T to shown by default and F to not shown by default.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=3,type=ProtoBufferField.Datatype.BOOL)
    @SerializeField(index=2,length=0,require=true,type=SerializeType.Boolean,serverType="Boolean",format="T=默认显示 F=非默认显示")
    public boolean defaultShow = false;

    /**
     * Like every int field here it starts at 0, so an unset weight and an explicit zero look the
     * same.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=4,type=ProtoBufferField.Datatype.INT32)
    @SerializeField(index=3,length=0,require=false,type=SerializeType.Int4,serverType="Int32",format="")
    public int defaultShowWeight = 0;

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=5,type=ProtoBufferField.Datatype.INT32)
    @SerializeField(index=4,length=0,require=false,type=SerializeType.Int4,serverType="Int32",format="")
    public int moreShowWeight = 0;

    /**
     * Starts as an empty list rather than null, as every list field here does, so a freshly
     * constructed bean can be iterated without a null check.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=6,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=5,length=0,require=false,type=SerializeType.List,serverType="FlightInlandGradeDetailInformation",format="")
    public ArrayList<FlightInlandGradeDetailInformationModel> gradesList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=7,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=6,length=0,require=false,type=SerializeType.Dynamic,serverType="String",format="")
    public String gradesDisplayName = "";

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=8,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=7,length=0,require=false,type=SerializeType.Dynamic,serverType="String",format="")
    public String gradeDescription = "";

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=9,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=8,length=0,require=false,type=SerializeType.Dynamic,serverType="String",format="")
    public String gradesFillDisplayName = "";

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=10,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=9,length=0,require=false,type=SerializeType.List,serverType="FlightInlandPromotionDetailInformation",format="")
    public ArrayList<FlightInlandPromotionDetailInformationModel> promotionList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=11,type=ProtoBufferField.Datatype.INT32)
    @SerializeField(index=10,length=0,require=false,type=SerializeType.Int4,serverType="Int32",format="")
    public int quantity = 0;

    /**
     * Uses SerializeType.Code4, while every other String field here uses Dynamic.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=12,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=11,length=0,require=false,type=SerializeType.Code4,serverType="String",format="")
    public String currency = "";

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=13,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=12,length=0,require=false,type=SerializeType.List,serverType="FlightInlandPriceDetailInformation",format="")
    public ArrayList<FlightInlandPriceDetailInformationModel> priceList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=14,type=ProtoBufferField.Datatype.INT32)
    @SerializeField(index=13,length=0,require=false,type=SerializeType.Int4,serverType="Int32",format="")
    public int buttonRemarkIndex = 0;

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=15,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=14,length=0,require=false,type=SerializeType.Dynamic,serverType="String",format="")
    public String checkNo = "";

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=16,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=15,length=0,require=false,type=SerializeType.Dynamic,serverType="String",format="")
    public String remarkTitle = "";

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=17,type=ProtoBufferField.Datatype.STRING)
    @SerializeField(index=16,length=0,require=false,type=SerializeType.Dynamic,serverType="String",format="")
    public String ticketTimeRemark = "";

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=18,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=17,length=0,require=false,type=SerializeType.List,serverType="FlightRemarkInformation",format="")
    public ArrayList<FlightRemarkInformationModel> flightRemarkList = new ArrayList<>();

    /**
     * Marked require=true yet typed NullableClass, so it can hold null. It is created eagerly
     * here, and clone checks it for null before copying it.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=19,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=18,length=0,require=true,type=SerializeType.NullableClass,serverType="FlightSalePolicyInformation",format="")
    public FlightSalePolicyInformationModel salePolicyInfoModel = new FlightSalePolicyInformationModel();

    /**
     * Per its format string, true means an invoice can be issued and false means it cannot.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=20,type=ProtoBufferField.Datatype.BOOL)
    @SerializeField(index=19,length=0,require=false,type=SerializeType.Boolean,serverType="Boolean",format="True：可以开发票 False:不可以开发票")
    public boolean isNeedInvoice = false;

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=21,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=20,length=0,require=false,type=SerializeType.List,serverType="FlightInlandDetailInvoiceInformation",format="")
    public ArrayList<FlightInlandDetailInvoiceInformationModel> invoiceTypeInfoList = new ArrayList<>();

    /**
     * One of the two list fields marked require=true; noteList is the other.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=22,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=21,length=0,require=true,type=SerializeType.List,serverType="FlightInlandPackageInformation",format="")
    public ArrayList<FlightInlandPackageInformationModel> packageList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=23,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=22,length=0,require=false,type=SerializeType.List,serverType="FlightMutilPackageInformation",format="")
    public ArrayList<FlightMutilPackageInformationModel> mutilPricePackageInforList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=24,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=23,length=0,require=false,type=SerializeType.List,serverType="FlightInlandPackageSortordInformation",format="")
    public ArrayList<FlightInlandPackageSortordInformationModel> packageSortordList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=25,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=24,length=0,require=false,type=SerializeType.List,serverType="DeliveryPackageSettingInformation",format="")
    public ArrayList<DeliveryPackageSettingInformationModel> deliveryPackageSettingList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=26,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=25,length=0,require=false,type=SerializeType.List,serverType="FlightClassInlandNoteInformation",format="")
    public ArrayList<FlightClassInlandNoteInformationModel> flightClassNoteList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=27,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=26,length=0,require=true,type=SerializeType.List,serverType="FlightInlandNoteInformation",format="")
    public ArrayList<FlightInlandNoteInformationModel> noteList = new ArrayList<>();

    /**
     * Spells out the type argument where the other lists use the diamond; the resulting list is
     * the same.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=28,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=27,length=0,require=false,type=SerializeType.List,serverType="TagAreasetInformation",format="")
    public ArrayList<TagAreasetInformationModel> areaSettingList = new ArrayList<TagAreasetInformationModel>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=29,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=28,length=0,require=false,type=SerializeType.List,serverType="FlightInlandPackageNewInformation",format="")
    public ArrayList<FlightInlandPackageNewInformationModel> packageNewList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=30,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=29,length=0,require=false,type=SerializeType.List,serverType="FlightInlandDetailPopFormatNoteInformation",format="")
    public ArrayList<FlightInlandDetailPopFormatNoteInformationModel> popNewFormatNoteList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=31,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=30,length=0,require=false,type=SerializeType.List,serverType="FlightInlandFreeZoneInformation",format="")
    public ArrayList<FlightInlandFreeZoneInformationModel> freeZoneList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=32,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=31,length=0,require=false,type=SerializeType.List,serverType="FlightInlandHotelInformation",format="")
    public ArrayList<FlightInlandHotelInformationModel> hotelInfoList = new ArrayList<>();

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED,tag=33,type=ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(index=32,length=0,require=false,type=SerializeType.List,serverType="FlightHotelNoteInformation",format="")
    public ArrayList<FlightHotelNoteInformationModel> hotelNoteInfoList = new ArrayList<>();

    /* 初始化 */
    public FlightInlandPolicyDetailInformationModel() {
        // Runs on every construction. A copy made by clone keeps this value through super.clone
        // rather than through this constructor.
        super.realServiceCode = "10400202";
    }

    /* 克隆复制 */
    @Override
    public FlightInlandPolicyDetailInformationModel clone() {
        // Starts as null, so the method returns null only if super.clone itself throws before any
        // assignment.
        FlightInlandPolicyDetailInformationModel bean = null;
        try {
            // super.clone makes a shallow copy: primitives and String references are duplicated,
            // and Strings are immutable, so sharing them is harmless. Every list and the
            // sale-policy object still point at the source's instances until the lines below
            // replace them.
            bean = (FlightInlandPolicyDetailInformationModel) super.clone();
            // Each list field is reassigned from BusinessListUtil.cloneList so that adding to or
            // removing from the clone's list does not change the source's list. The same pattern
            // repeats for all seventeen list fields down to hotelNoteInfoList.
            bean.gradesList = BusinessListUtil.cloneList(this.gradesList);
            bean.promotionList = BusinessListUtil.cloneList(this.promotionList);
            bean.priceList = BusinessListUtil.cloneList(this.priceList);
            bean.flightRemarkList = BusinessListUtil.cloneList(this.flightRemarkList);
            // salePolicyInfoModel can be null, so it is cloned only when present. When it is null,
            // the copy keeps the null reference that super.clone already carried over.
            if (this.salePolicyInfoModel != null) {
                bean.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
            // Invoice types and the package-related lists that follow get the same per-list copy.
            // Their order carries no meaning, because each assignment is independent of the
            // others.
            bean.invoiceTypeInfoList = BusinessListUtil.cloneList(this.invoiceTypeInfoList);
            bean.packageList = BusinessListUtil.cloneList(this.packageList);
            bean.mutilPricePackageInforList = BusinessListUtil.cloneList(this.mutilPricePackageInforList);
            bean.packageSortordList = BusinessListUtil.cloneList(this.packageSortordList);
            bean.deliveryPackageSettingList = BusinessListUtil.cloneList(this.deliveryPackageSettingList);
            bean.flightClassNoteList = BusinessListUtil.cloneList(this.flightClassNoteList);
            bean.noteList = BusinessListUtil.cloneList(this.noteList);
            bean.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);
            bean.packageNewList = BusinessListUtil.cloneList(this.packageNewList);
            bean.popNewFormatNoteList = BusinessListUtil.cloneList(this.popNewFormatNoteList);
            // Free-zone, hotel and hotel-note lists are copied last. A new list field must get its
            // own line here, or the clone and the source will share that list.
            bean.freeZoneList= BusinessListUtil.cloneList(this.freeZoneList);
            bean.hotelInfoList = BusinessListUtil.cloneList(this.hotelInfoList);
            bean.hotelNoteInfoList = BusinessListUtil.cloneList(this.hotelNoteInfoList);
        } catch (Exception e) {
            // Any exception is printed and swallowed. If it happens after super.clone, the partly
            // built bean is still returned, and lists not yet reassigned stay shared with the
            // source.
            e.printStackTrace();
        }
        // The caller receives either the copy or null when super.clone failed, so a null check on
        // the result covers only that first failure.
        return bean;
    }

}

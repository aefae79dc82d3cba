/*
 * Holds one add-on package item of a domestic flight offer as a data bean whose every field
 * carries two wire mappings: a SerializeField index from 0 to 16 and a protobuf tag from 1 to 17,
 * so each tag is its index plus one and both must move together when a field is added or
 * reordered. All fields are optional and start at 0, false, an empty string or an empty list, so
 * an absent value reads as that default rather than null. The packageFlag long is a bit set whose
 * meanings are listed in its format string; for example a value of 5 has bits 1 and 4 set, and a
 * bit is tested with (packageFlag & 4) != 0. The constructor stamps the inherited service code,
 * and clone gives each copy its own four list fields so that editing one copy's lists leaves the
 * other's list objects untouched.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国内航班 新产品详细信息
 */
public class FlightInlandNewPackageDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 套餐项子类型。
	 */
	@SerializeField(format = "3=DelayInsurance=延误险（20元航延险） 6=Insurance30=30元航意险 12=InsuranceAndDelay40=40元组合险（6.4） 17=RefundInsurance=退票险（6.9）"+
			" 9=FastPass=快速安检通道（6.4） 10=VIPLounge=贵宾休息室（6.4） 23=JSJTicket=售卖8元接送机卷（6.14常规增加） 20=Parking=停车场产品（6.11） 26=ApplyTicket=抢票保证金(Y+政策包装成抢票)（6.19）"
			+" 27=InsuranceProduct_1 28=InsuranceProduct_2 29=InsuranceProduct_3 30=TravelCouponProduct_1 31=TravelCouponProduct_2 32=TravelCouponProduct_3 33=FlightCoupon"
			+" 34=AllYearInsurance=全年航意险（7.01） 35=35～45预留给保险（张三负责） 46=飞行家权益包（7.04） 47=餐饮券（7.06） 48=超级会员（旅行家产品）（7.08） "
			+" 999=接送机产品（用999代表确认页接送机产品，如果从确认页选择了接送机产品Back回填写页，去掉机场自取的配送方式选择，并提示客人的判断条件）（6.19）(7.02增加在填写页下发999代表是接送机产品购买可一下享受的优惠活动，例如购接送机享受休息室免费)"
			, length = 0, type = SerializeType.Int4,serverType="Int32",require = false,index = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
	public int packageSubType = 0;
	/**
	 * 套餐项简称
	 */
	@SerializeField(format = "1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道 6=贵宾休息室 7=8元接送机卷 8=代客泊车 34=全年航空意外险（7.01） 46=携程飞行家权益（7.04）", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 1)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
	public String packageShortName = "";
	/**
	 * 套餐项描述
	 */
	@SerializeField(format = "1.保险类的产品说明不下发 2.服务类的说明下发纯文案（文案内容产品做最大化精简）"
			+" 46时：下发飞行家权益包的文案（SOA接口PackageDescription+RefundRemarks字段的组合）（如果产品有特殊要求，服务端这边处理一下）", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 2)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
	public String packageDescription = "";
	/**
	 * 套餐项条款名称
	 */
	@SerializeField(format = "34=全年航空意外险 46=空", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 3)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 4)
	public String packageClauseName = "";
	/**
	 * 套餐项条款关键字
	 */
	@SerializeField(format = "46=空", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 5)
	public String packageClauseKey = "";
	/**
	 * 套餐选择标记
0=开（用户可以关闭）
1=关（用户可以打开）
	 */
	@SerializeField(format = "0=开（用户可以关闭） 1=关（用户可以打开）", length = 0, type = SerializeType.Int4,serverType="Int32",require = false,index = 5)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 6)
	public int packageSwitchType = 0;
	/**
	 * 是否使用默认开关值, true-以服务端下发的值优先, false-不使用默认开关值, 取客户端记忆逻辑
	 */
	@SerializeField(format = "0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）", length = 0, type = SerializeType.Boolean,serverType="Boolean",require = false,index = 6)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL, tag = 7)
	public boolean isUseDefaultSwitch = false;
	/**
	 * 套餐项销售政策信息列表
	 */
	@SerializeField( format="", length = 0, type = SerializeType.List,serverType="FlightInlandNewPackageSaleInformation",require = false,index = 7)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 8)
	public ArrayList<FlightInlandNewPackageSaleInformationModel> packageSalePolicyInfoList = new ArrayList<FlightInlandNewPackageSaleInformationModel>();
	/**
	 * 套餐项推荐理由
	 */
	@SerializeField(format = "1=保险类X产品不下发 2=休息室：航班准点率20%，为您订制2项服务 3=安检通道：航班准点率20%，为您订制2项服务 4=接送机卷：携程接机保证延误免费等 5=停车场：出租难等，有车最方便 46：权益包的推荐理由（例如：诚邀您开启首批飞行家权益，￥30尊享全年）", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 8)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 9)
	public String packageRecommendRemark = "";
	/**
	 * 套餐项大图Url
	 */
	@SerializeField( format = "", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 9)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 10)
	public String packageBigIconUrl = "";
	/**
	 * 套餐项小图Url
	 */
	@SerializeField( format = "", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 11)
	public String packageSmallIconUrl = "";
	/**
	 * 套餐项图地址
	 */
	@SerializeField( format = "", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 11)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 12)
	public String packageImageUrl = "";
	/**
	 * 特点
	 */
	@SerializeField( format = "", length = 0, type = SerializeType.List, serverType="FlightInlandPacakgeFeatureInformation",require = false,index = 12)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 13)
	public ArrayList<FlightInlandPacakgeFeatureInformationModel> packageFeatureList = new ArrayList<FlightInlandPacakgeFeatureInformationModel>();
	/**
	 * 备注列表
	 */
	@SerializeField( format = "", length = 0, type = SerializeType.List, serverType="FlightPackageNoteItemInformation",require = false,index = 13)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 14)
	public ArrayList<FlightPackageNoteItemInformationModel> packageNoteList = new ArrayList<FlightPackageNoteItemInformationModel>();
	
	/**
	 * 套餐项文案
	 */
	@SerializeField( format = "", length = 0, type = SerializeType.Dynamic,serverType="String",require = false,index = 14)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 15)
	public String packageString = "";
	/**
	 * 标记位，按位组合
	 */
	@SerializeField(format = "1=附加产品的份数展示开关（1：展示，0：不展示，默认不展示） 2=免费赠送多张券（1：标识赠送的，0：标识非赠送）（例如接送机券，机票代金券，当乘机人数超过设置的阀值MaxCount时，客户端老版本展示多少份数和非赠送券的展示区分）（6.21） 4=在特惠区域（1：标识在特惠区域，0：标识不在）（7.01） 8=与全年航意险互斥的险种标记（1：标识互斥，0：标记非互斥）（4.01） 16=权益人后置（1：后置，0：不能后置）（7.06） 32=会员权益新版（1：新版，0：老版）（7.06）  64=保险大类意外事故Tab（0：不勾选，1:标识默认选中Tab时勾选）（7.6.3） 128=保险大类航班延误Tab（0：不勾选，1:标识默认选中Tab时勾选）（7.6.3） 256=保险大类我最担心Tab（0：不勾选，1:标识默认选中Tab时勾选）（7.6.3） 512=X产品是否赠送标记位（0：不赠送，1：赠送）（7.06 目前客户还未使用，王五） 1024=保险未购买时候拦截强推的险种（张三) 2048=保险产品选择开关展示文案样式控制（0：勾选与否颜色变化，1：勾选与否颜色不变化）（李四）", length = 0, type = SerializeType.Int20,serverType="Int64",require = false,index = 15)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64, tag = 16)
	public long packageFlag = 0;
	/**
	 * 促销活动列表
	 */
	@SerializeField(format = "注释：如果购接送机享其他X，客户端把该活动信息从填写页带到确认页，当完成接送机的购买后，修改订单时需要重新修改享X的产品的金额传值给服务端在Modify订单时。", length = 0, type = SerializeType.List,serverType="FlightPackagePromotionInformation",require = false,index = 16)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 17)
	public ArrayList<FlightPackagePromotionInformationModel> promotionList = new ArrayList<FlightPackagePromotionInformationModel>();
	/**
	 * Every instance, however it is created through this constructor, gets the same service code
	 * on the inherited realServiceCode field; the code value itself is passed through as given.
	 */
	public FlightInlandNewPackageDetailInformationModel(){
		// Writing through super makes clear the field belongs to CtripBusinessBean, which owns how
		// the code is used.
		super.realServiceCode = "10400202";
	}
	/**
	 * The covariant return type lets callers use the copy without a cast, and the catch below
	 * means this method never throws to its caller.
	 */
	@Override
	public FlightInlandNewPackageDetailInformationModel clone() {
		// Starts as null so that, if super.clone fails, the method returns null instead of a
		// partly built object.
		FlightInlandNewPackageDetailInformationModel o = null;
        // Any exception from super.clone or from the list copies lands in the single catch below.
        try {
            // The inherited clone copies every field by value, so at this point the copy still
            // shares all four list objects with this instance; primitives and immutable strings
            // need no further handling.
            o = (FlightInlandNewPackageDetailInformationModel) super.clone();
            // Each list reference from super.clone is replaced with the result of
            // BusinessListUtil.cloneList, so adding or removing items on the copy's list does not
            // change this instance's list; whether the elements themselves are copied is up to
            // that utility.
            o.packageSalePolicyInfoList = BusinessListUtil.cloneList(this.packageSalePolicyInfoList);
            // Same replacement for the feature list, which would otherwise stay shared after
            // super.clone.
            o.packageFeatureList = BusinessListUtil.cloneList(this.packageFeatureList);
            // Same replacement for the note list.
            o.packageNoteList = BusinessListUtil.cloneList(this.packageNoteList);
            // The promotion list is replaced last; if any cloneList call throws, o is already
            // non-null and the lists not yet replaced remain shared with this instance.
            o.promotionList = BusinessListUtil.cloneList(this.promotionList);
        } catch (Exception e) {
            // The failure is only printed, so callers learn of it solely through a null result or,
            // after a late failure, through lists still shared with the source.
            e.printStackTrace();
        }
        // Returns null when super.clone failed, otherwise the copy with as many lists replaced as
        // succeeded; in the normal case all four are separate list objects.
        return o;
    }
}

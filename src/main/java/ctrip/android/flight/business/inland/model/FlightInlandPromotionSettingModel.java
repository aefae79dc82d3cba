/*
 * Holds one promotion setting of an inland flight order as a bean of public fields, each carrying
 * a ProtoBufferField tag exactly one above its SerializeField index. The promotion kind is given
 * twice: promotionType as an enum whose format lists codes 1 to 12, and promotionNewType as a
 * plain int whose format adds 26, 29 and 30. Per the format texts, price, amount and
 * extendInformation change meaning with that code. For 29 they carry the upgrade fee and upgrade
 * data, such as passenger names. For 30 they carry the discount fee and the server's
 * ExtendInformation. For 8, extendInformation carries each coupon code, and promotionTimeLimit is
 * filled when the code is 7.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.android.flight.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Every field starts non-null: strings are empty, ints are zero, the enums sit at their NULL
 * member and both prices are fresh PriceType objects, so a new or partly filled bean can be read
 * without null checks. Only promotionType, promotionNewType and amount are marked require=true.
 */
public class FlightInlandPromotionSettingModel extends CtripBusinessBean implements
        Cloneable {
    /**
    1=Normal=一般活动	|	Enum	|	BasicPromotionCategory	|	0	|	FALSE
     */
    @ProtoBufferField(tag=1,type=Datatype.ENUM,label=Label.OPTIONAL)
    @SerializeField(index=0,type=SerializeType.Enum,serverType = "BasicPromotionCategory",require=false,format="1=Normal=一般活动")
    public BasicPromotionCategoryEnum promotionCategory= BasicPromotionCategoryEnum.NULL;
	
    /**
    	|	Int	|	Int32	|	1	|	FALSE
     */
    @ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
    @SerializeField(index=1,type=SerializeType.Int10,serverType = "Int32",require=false)
    public int promotionID= 0;
    
    /**
    1=Rebate=返现	2=Promote=促销	3=Gift=礼品	4=Meal=餐饮	5=Package=旅行套餐	6=Coupon=首单立减	7=InWaiting=候补申请	8=AdditionalCoupon=优惠券	9=TravelVoucher=消费卷	10=DIYPackage=优选套餐	11=H5Only=往返特惠（H5专用，支持多金额）	12=WX10=微信首单减10元	|	Enum	|	FlightInlandOrderPromotionType	|	2	|	TRUE
    */
   @ProtoBufferField(tag=3,type=Datatype.ENUM,label=Label.OPTIONAL)
   @SerializeField(index=2,type=SerializeType.Enum,serverType = "FlightInlandOrderPromotionType",require=true,format="1=Rebate=返现 2=Promote=促销 3=Gift=礼品 4=Meal=餐饮 5=Package=旅行套餐 6=Coupon=首单立减 7=InWaiting=候补申请 8=AdditionalCoupon=优惠券 9=TravelVoucher=消费卷 10=DIYPackage=优选套餐 11=H5Only=往返特惠（H5专用，支持多金额） 12=WX10=微信首单减10元")
   public FlightInlandOrderPromotionTypeEnum promotionType= FlightInlandOrderPromotionTypeEnum.NULL;
    
    /**
    1=Rebate=返现	2=Promote=促销	3=Gift=礼品	4=Meal=餐饮	5=Package=旅行套餐	6=Coupon=首单立减	7=InWaiting=候补申请（6.19候补申请包装成抢票）	8=AdditionalCoupon=优惠券	9=TravelVoucher=消费卷	10=DIYPackage=优选套餐	11=H5Only=往返特惠（H5专用，支持多金额）	12=WX10=微信首单减10元	26=OverPrice=满金额立减活动（川航直连立减活动6.12）	29=UpdateClass=升舱（7.03）	30=个人商旅政策享受立减活动（7.04）	|	Int	|	Int32	|	3	|	TRUE
     */
    @ProtoBufferField(tag=4,type=Datatype.INT32,label=Label.OPTIONAL)
    @SerializeField(index=3,type=SerializeType.Int4,serverType = "Int32",require=true,format="1=Rebate=返现 2=Promote=促销 3=Gift=礼品 4=Meal=餐饮 5=Package=旅行套餐 6=Coupon=首单立减 7=InWaiting=候补申请（6.19候补申请包装成抢票） 8=AdditionalCoupon=优惠券 9=TravelVoucher=消费卷 10=DIYPackage=优选套餐 11=H5Only=往返特惠（H5专用，支持多金额） 12=WX10=微信首单减10元 26=OverPrice=满金额立减活动（川航直连立减活动6.12） 29=UpdateClass=升舱（7.03） 30=个人商旅政策享受立减活动（7.04）")
    public int promotionNewType= 0;
	/**
	 *  	|	String	|	String	|	4	|	FALSE
	 */
    @ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=4,type=SerializeType.Code4,serverType = "String",require=false)
    public String currency= "";
    
	/**
	 *  	|	Price	|		|	5	|	FALSE
	 */
    @ProtoBufferField(tag=6,type=Datatype.Price,label=Label.OPTIONAL)
    @SerializeField(index=5,type=SerializeType.Price,serverType = "",require=false,format="29：上传升舱费用 30：上传优惠费用")
    public PriceType price= new PriceType();
    
    /**
    	|	Int	|	Int32	|	6	|	FALSE
     */
    @ProtoBufferField(tag=7,type=Datatype.INT32,label=Label.OPTIONAL)
    @SerializeField(index=6,require=false,format="",type=SerializeType.Int4,serverType = "Int32")
    public int count= 0;
	/**
	 *  	|	Price	|		|	7	|	TRUE
	 */
    @ProtoBufferField(tag=8,type=Datatype.Price,label=Label.OPTIONAL)
    @SerializeField(index=7,type=SerializeType.Price,serverType = "",require=true,format="29：上传升舱费用 30：上传优惠费用")
    public PriceType amount= new PriceType();
    /**
    	|	String	|	String	|	8	|	FALSE
     */
    @ProtoBufferField(tag=9,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=8,type=SerializeType.Dynamic,serverType = "String",require=false,format="29：上传升舱扩展数据（客户端上传对应升舱的乘客姓名） 30：上传服务端航班详情下发的ExtendInformation 当8时：上传每一个优惠券的Code（7.07）")
    public String extendInformation= "";
    /**
    1=Normal=一般活动	2=使用用车（接送机）优惠券活动（6.17用车产品优惠券功能客户端传入）	3=休息室或安检通道或者休息室和安检通道使用对应优惠券（6.18）（6.19包括仅休息室对应的优惠券）	4=停车场使用对应优惠券（6.18）	5=仅安检通道产品对应的优惠券（6.19）	|	Int	|	Int32	|	9	|	FALSE
    */
    @ProtoBufferField(tag=10,type=Datatype.INT32,label=Label.OPTIONAL)
    @SerializeField(index=9,type=SerializeType.Int4,serverType = "Int32",require=false,format="1=Normal=一般活动 2=使用用车（接送机）优惠券活动（6.17用车产品优惠券功能客户端传入） 3=休息室或安检通道或者休息室和安检通道使用对应优惠券（6.18）（6.19包括仅休息室对应的优惠券） 4=停车场使用对应优惠券（6.18） 5=仅安检通道产品对应的优惠券（6.19）")
    public int promotionNewCategory= 0;
    
    /**
    当7时上传截至抢票的时间（6.19客户端从中间页服务带入）（抢票保障金不需要客户端上传，SOA接口返查）	|	String	|	DateTime	|	10	|	FALSE
    */
    @ProtoBufferField(tag=11,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=10,type=SerializeType.DateTime,serverType = "DateTime",require=false,format="当7时上传截至抢票的时间（6.19客户端从中间页服务带入）（抢票保障金不需要客户端上传，SOA接口返查）")
    public String promotionTimeLimit= "";



  public FlightInlandPromotionSettingModel()
  {
	  // The constructor only sets the inherited realServiceCode; every field keeps its declared
	  // default.
	  super.realServiceCode = "10401002";
  }
/**
 * The copy comes from super.clone() alone and no field is copied separately here, so the two
 * PriceType fields are left exactly as super.clone() leaves them.
 */
@Override
public FlightInlandPromotionSettingModel clone()
{
	FlightInlandPromotionSettingModel model = null;
	try
	{
		model = (FlightInlandPromotionSettingModel) super.clone();
	}
	catch (Exception e)
	{
		// Any exception from super.clone() is only printed, and model stays null.
		e.printStackTrace();
	}
	// A failed copy returns null instead of throwing, so callers must check the result.
	return model;
}
}

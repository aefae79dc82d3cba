/*
 * Carries one promotion attached to a segment of the middle page: its id, an integer type code, a
 * display name, clause text, a detail URL, a price, a flag for whether the main cabin ticket is
 * included, and a list of sale-policy entries. promotionType is a plain int whose meanings appear
 * only in the annotation's format text. Nothing here checks it, so a value such as 19, which that
 * text does not list, is stored like any other. clone() copies the base fields and then the
 * sale-policy list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePromotionSalePolicyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/******特价产品信息***********/
 public class FlightInlandMiddlePromotionDetailInformationModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(必填)(使用长度:0) : 使用该特价的航程。1=来程;2=回程 */
   @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
   public int
   segmentNo = 0;
  /** 文档说明(非必填)(使用长度:0) : 特价或政策的编号 */
   @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
   public int
   promotionID = 0;
  /** 文档说明(非必填)(使用长度:0) : 特价类型1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Insurance=惠飞宝;7=Mobileonly=手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;10=FlashSale=限时抢购;11=InWaiting=候补申请;12=TravelVoucher=消费卷;13=DIYPackage=优选套餐;14=GiftPackage=礼盒;15=Competitor=比价功能;16=AirlineMarketing=航司直销;17=OnlyStudent=学生特惠（学生版）;18=KApply=K位申请;20=H5Only=往返特惠（H5专用，支持多金额）;21=Hot=高人气;22=CtripShare=携程补贴（优飞币）;23=XFltPromo=X航往返特惠;24=AddRebate=往返多返;25=BindingOne=多选一（机+卷，东航直减政策6.6）;26=OverPrice=满金额立减活动（川航直连立减活动6.12） */
   @SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Insurance=惠飞宝;7=Mobileonly=手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;10=FlashSale=限时抢购;11=InWaiting=候补申请;12=TravelVoucher=消费卷;13=DIYPackage=优选套餐;14=GiftPackage=礼盒;15=Competitor=比价功能;16=AirlineMarketing=航司直销;17=OnlyStudent=学生特惠（学生版）;18=KApply=K位申请;20=H5Only=往返特惠（H5专用，支持多金额）;21=Hot=高人气;22=CtripShare=携程补贴（优飞币）;23=XFltPromo=X航往返特惠;24=AddRebate=往返多返;25=BindingOne=多选一（机+卷，东航直减政策6.6）;26=OverPrice=满金额立减活动（川航直连立减活动6.12）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
   public int
   promotionType = 0;
  /** 文档说明(非必填)(使用长度:0) : 特价名称 */
   @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
   public String
   promotionName = "";
  /** 文档说明(非必填)(使用长度:0) : 政策要点描述，针对H5Only限制,默认为空 */
   @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
   public String
   promotionClauseName = "";
  /** 文档说明(非必填)(使用长度:0) : 特价详情URL */
   @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
   public String
   promotionDescUrl = "";
  /** 文档说明(非必填)(使用长度:0) : 价格 */
   @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
   public PriceType
   price = new PriceType();
  /** 文档说明(非必填)(使用长度:0) : 是否包含机票主舱,0不包含，1包含 */
   @SerializeField(format = "0=不包含;1=包含", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
   public boolean
   isContainPackage = false;
  /** 文档说明(非必填)(使用长度:0) : 支持XF限定的销售政策 */
   @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightInlandMiddlePromotionSalePolicyInformation", type = SerializeType.List)
   public ArrayList<FlightInlandMiddlePromotionSalePolicyInformationModel>
  promotionSalePolicyList = new ArrayList<FlightInlandMiddlePromotionSalePolicyInformationModel>();

  public FlightInlandMiddlePromotionDetailInformationModel() {
   // Sets the inherited realServiceCode; every model class in this document assigns the same
   // value.
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddlePromotionDetailInformationModel clone() {
   FlightInlandMiddlePromotionDetailInformationModel obj = null;
   try {
    // The base copy carries over the ints, Strings, boolean and the price reference as
    // super.clone() produces them.
    obj = (FlightInlandMiddlePromotionDetailInformationModel) super.clone();
    // The sale-policy list is the only field reassigned after the base copy. A new list or object
    // field would need its own line like this one to be copied the same way.
    obj.promotionSalePolicyList = BusinessListUtil.cloneList(promotionSalePolicyList);
   }
   catch (Exception ex) {
    // If super.clone() threw, null is returned. If cloneList threw, the copy is returned with
    // promotionSalePolicyList as super.clone() left it.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }

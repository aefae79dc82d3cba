/*
 * Describes one bookable sub-cabin: product id, grade and grade index, display class, code,
 * product type, discount, price, remaining count, feature flags, rebate and activity flags. Only
 * productID, classGradeIndex and activityBitMap are marked required. discoundRate, price and
 * rebateAmount hold decimal values as Strings rather than numbers. classGrade uses 0, 2 and 3 for
 * Y, C and F. flag and activityBitMap are bit sets listed in their format strings. For example,
 * flag 6 = 2 | 4 marks both a K cabin and a direct-connect cabin, and activityBitMap 3 = 1 | 2
 * marks mobile-only plus flash sale, while 0 means no activity.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *    子舱位信息
 * FlightSubClassItemModel
 */
public class FlightSubClassItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 子舱位产品ID
	 */
	@SerializeField(format = "",index = 0,length = 0,require = true,serverType = "", type = SerializeType.Dynamic)
	public String productID = "";
	/**
	 * 子舱位等级
	 */
	@SerializeField(format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)",index = 1,length = 2,require = false,serverType = "Int32", type = SerializeType.Default)
	public int classGrade = 0;
	/**
	 * 子舱位等级序号
	 */
	@SerializeField(format = "",index = 2,length = 0,require = true,serverType = "", type = SerializeType.Int4)
	public int classGradeIndex = 0;
	/**
	 * 1=高端;2=超值;3=豪华;4=商务舱(5.3后弃用);5=头等舱(5.3后弃用);6=经济舱(5.3后弃用);7=空中
	 */
	@SerializeField(format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;",index = 3,length = 2,require = false,serverType = "Int32", type = SerializeType.Default)
	public int classForDisplay = 0;
	/**
	 * 子舱位等级 (Y,C,F等)
	 */
	@SerializeField(format = "",index = 4,length = 2,require = false,serverType = "String", type = SerializeType.Default)
	public String subClass = "";
	/**
	 * 产品类型
	 */
	@SerializeField(format = "0=NA=未定义;1=Normal=普通;2=SingleTrip=提前预售;3=RoundTrip=往返特打包;4=AirHotel=特机;5=Corperation=商旅;6=OPRound=往返折上折;7=OPSingle=单程折上折产品,直减;8=OLDMAN=老年特;9=YOUNGMAN=青年特;10=Transit=中转联程;11=SingleRule=规则运价",index = 5,length = 0,require = false,serverType = "ProductType", type = SerializeType.Enum)
	public ProductTypeEnum productType = ProductTypeEnum.NULL;
	/**
	 * 舱位折扣
	 */
	@SerializeField(format = "",index = 6,length = 8,require = false,serverType = "Decimal", type = SerializeType.Decimal)
	public String discoundRate = "";
	/**
	 * 子舱位价格
	 */
	@SerializeField(format = "",index = 7,length = 8,require = false,serverType = "Decimal", type = SerializeType.Default)
	public String price = "";
	/**
	 * 剩余张数
	 */
	@SerializeField(format = "",index = 8,length = 4,require = false,serverType = "Int32", type = SerializeType.Default)
	public int quantity = 0;
	/**
	 * 2=K位舱位;4=直连舱位;8=是否支持一键下单;16=可以返现;32=是否共享资源;64=候补申请（经济舱售完）;128=候补申请（全部舱位售完）;256=是否比价;512=学生特惠（学生版专享）;1024=往返特惠（h5专用）
	 */
	@SerializeField(format = "2=K位舱位;4=直连舱位;8=是否支持一键下单;16=可以返现;32=是否共享资源;64=候补申请（经济舱售完）;128=候补申请（全部舱位售完）;256=是否比价;512=学生特惠（学生版专享）;1024=往返特惠（h5专用）",index = 9,length = 4,require = false,serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	/**
	 * 返现金额
	 */
	@SerializeField(format = "",index = 10,length = 8,require = false,serverType = "Decimal", type = SerializeType.Default)
	public String rebateAmount = "";
	/**
	 * 活动类型位图
	 */
	@SerializeField(format = "0=无活动;1=手机专享;2=限时抢购;4=旅行套餐",index = 11,length = 0,require = true,serverType = "", type = SerializeType.Int4)
	public int activityBitMap = 0;
	
	/**
	 * Assigns this model's fixed realServiceCode each time an instance is built.
	 */
	public FlightSubClassItemModel(){
		super.realServiceCode = "10400101";
	}

	/**
	 * Returns a typed copy from the superclass clone, so callers avoid casting.
	 */
	@Override
	public FlightSubClassItemModel clone(){
		
		FlightSubClassItemModel outclone = null;
		try {
			
			outclone = (FlightSubClassItemModel) super.clone();
		} catch (Exception e) {
			// A failed clone is only logged, so the method returns null instead of propagating the
			// exception.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}

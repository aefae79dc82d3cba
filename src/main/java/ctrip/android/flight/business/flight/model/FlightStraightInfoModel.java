/*
 * Bundles what a single-trip price check sends: flight number, route, date, cabin and sub-cabin,
 * price, product type, booking channel and agreement id. All ten fields are marked require = true.
 * City codes are fixed at length 3, cabin codes at length 1, and departDate is an eight-character
 * yyyyMMdd String under serverType DateTime. price starts as a fresh PriceType rather than null.
 * productType starts at ProductTypeEnum.NULL, and its format string pairs names with codes, for
 * example Transit=10.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 单程价格校验请求信息
 * FlightStraightInfoModel
 */
public class FlightStraightInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 航班号
	 */
	@SerializeField(format = "",index = 0,length = 8,require = true,serverType = "String", type = SerializeType.Default)
	public String flight = "";
	/**
	 * 起飞城市三字码
	 */
	@SerializeField(format = "",index = 1,length = 3,require = true,serverType = "String", type = SerializeType.Default)
	public String departCityCode = "";
	/**
	 * 到达城市三字码
	 */
	@SerializeField(format = "",index = 2,length = 3,require = true,serverType = "String", type = SerializeType.Default)
	public String arriveCityCode = "";
	/**
	 * 出发日期，格式datetime=yyyyMMdd
	 */
	@SerializeField(format = "",index = 3,length = 8,require = true,serverType = "DateTime", type = SerializeType.Default)
	public String departDate = "";
	/**
	 * 舱位等级
	 */
	@SerializeField(format = "",index = 4,length = 1,require = true,serverType = "String", type = SerializeType.Default)
	public String flightClass = "";
	/**
	 * 子舱位等级
	 */
	@SerializeField(format = "",index = 5,length = 1,require = true,serverType = "String", type = SerializeType.Default)
	public String flightSubClass = "";
	/**
	 * 价格
	 */
	@SerializeField(format = "",index = 6,length = 8,require = true,serverType = "Decimal", type = SerializeType.Default)
	public PriceType price = new PriceType();
	/**
	 * 产品类型
	 */
	@SerializeField(format = "NA=0=未定义;Normal=1=普通;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机;Corperation=5=商旅;OPRound=6=往返折上折;OPSingle=7=单程折上折产品,直减;OLDMAN=8=老年特;YOUNGMAN=9=青年特;Transit=10=中转联程;SingleRule=11=规则运价",index = 7,length = 0,require = true,serverType = "ProductType", type = SerializeType.Enum)
	public ProductTypeEnum productType = ProductTypeEnum.NULL;
	/**
	 * 预订渠道
	 */
	@SerializeField(format = "",index = 8,length = 20,require = true,serverType = "String", type = SerializeType.Default)
	public String bookingChannel = "";
	/**
	 * 协议号
	 */
	@SerializeField(format = "",index = 9,length = 20,require = true,serverType = "String", type = SerializeType.Default)
	public String agreementId = "";
	
	/**
	 * Shares this realServiceCode value with FlightStraightPassengerModel.
	 */
	public FlightStraightInfoModel(){
		super.realServiceCode = "10200201";
	}

	/**
	 * Returns a typed copy from the superclass clone, or null if that call throws.
	 */
	@Override
	public FlightStraightInfoModel clone(){
		
		FlightStraightInfoModel outclone = null;
		try {
			
			outclone = (FlightStraightInfoModel) super.clone();
		} catch (Exception e) {
			// The failure is logged rather than rethrown, so the caller sees only a null result.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}

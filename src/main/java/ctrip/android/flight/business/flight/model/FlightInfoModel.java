/*
 * Carries the price data for one flight segment. It holds the flight number, cabin grade and
 * subclass, the depart and arrive city and airport codes and times, a product type enum, a
 * PriceType cost amount, a list of PriceInfoModel entries and an extension string. Unlike most
 * beans here, its fields use SerializeType.Default with an explicit serverType and length. Every
 * field except priceList is marked required. clone() copies the bean and then replaces only the
 * price list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 航班价格信息
 */
public class FlightInfoModel extends CtripBusinessBean implements Cloneable {
	/* 航班号 */
	// note:如CZ3101
	// 类型:字符串，长度:8
	@SerializeField(index = 0, serverType = "String", length = 8, require = true, type = SerializeType.Default)
	public String flightNo = "";
	/* 等级 */
	// note:为单舱类型
	// 类型:整数，长度:2
	@SerializeField(format = "", index = 1, serverType = "Int32", length = 2, require = true, type = SerializeType.Default)
	public int classGrade = 0;
	/* 运价小类 */
	// note:如Y
	// 类型:字符串，长度:2
	@SerializeField(index = 2, serverType = "String", length = 2, require = true, type = SerializeType.Default)
	public String subClass = "";
	/* 出发城市三字码 */
	// note:如SHA
	// 类型:字符串，长度:3
	@SerializeField(index = 3, serverType = "String", length = 3, require = true, type = SerializeType.Default)
	public String departCityCode = "";
	/* 出发城市id */
	// note:如1
	// 类型:整数，长度:4
	@SerializeField(format = "", index = 4, serverType = "Int32", length = 4, require = true, type = SerializeType.Default)
	public int departCityId = 0;
	/* 到达城市三字码 */
	// note:如：PEK
	// 类型:字符串，长度:3
	@SerializeField(index = 5, serverType = "String", length = 3, require = true, type = SerializeType.Default)
	public String arriveCityCode = "";
	/* 到达城市id */
	// note:如2
	// 类型:整数，长度:4
	@SerializeField(format = "", index = 6, serverType = "Int32", length = 4, require = true, type = SerializeType.Default)
	public int arriveCityId = 0;
	/* 出发机场三字码 */
	// note:如PEK
	// 类型:字符串，长度:3
	@SerializeField(index = 7, serverType = "String", length = 3, require = true, type = SerializeType.Default)
	public String departAirportCode = "";
	/* 到达机场三字码 */
	// note:如PEK
	// 类型:字符串，长度:3
	@SerializeField(index = 8, serverType = "String", length = 3, require = true, type = SerializeType.Default)
	public String arriveAirportCode = "";
	/* 出发时间 */
	// note:如：2012-01-28T08:35:00
	// 类型:时间，长度:14
	@SerializeField(index = 9, serverType = "DateTime", length = 14, require = true, type = SerializeType.Default)
	public String departTime = "";
	/* 到达时间 */
	// note:如：2012-01-28T08:35:00
	// 类型:时间，长度:14
	@SerializeField(index = 10, serverType = "DateTime", length = 14, require = true, type = SerializeType.Default)
	public String arriveTime = "";
	/* 代理商产品类型 */
	// 类型:枚举，产品类型枚举
	@SerializeField(format = "NA=0=未定义;Normal=1=普通 ;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机 ;Corperation=5=商旅 ;OPRound=6=往返折上折 ;OPSingle =7=单程折上折产品,直减 ;OLDMAN =8=老年特 ;YOUNGMAN =9=青年特 ;Transit =10=中转联程 ;SingleRule =11=规则运价 ", index = 11, serverType = "ProductType", length = 0, require = true, type = SerializeType.Enum)
	public ProductTypeEnum productType = ProductTypeEnum.NULL;
	/* 成本金额 */
	// note:为机票签证成本总金额
	// 类型:小数，长度:8
	@SerializeField(index = 12, serverType = "Decimal", length = 8, require = true, type = SerializeType.Default)
	public PriceType price = new PriceType();
	/* 价格列表 */
	// 类型:列表，实体类型:PriceInfoModel
	@SerializeField(index = 13, serverType = "PriceInfo", length = 0, require = false, type = SerializeType.List)
	public ArrayList<PriceInfoModel> priceList = new ArrayList<PriceInfoModel>();
	/* 扩展字段 */
	// note:格式是 "key=value;key2=value2;..." 
	// 类型:动态解析
	@SerializeField(index = 14, length = 0, require = true, type = SerializeType.Dynamic)
	public String extention = "";

	/**
	 * 航班价格信息
	 */
	public FlightInfoModel() {
		// Sets a fixed realServiceCode that no other class in this set uses.
		super.realServiceCode = "10401001";
	}

	/**
	 * Returns a copy whose priceList comes from BusinessListUtil.cloneList.
	 */
	@Override
	public FlightInfoModel clone() {
		FlightInfoModel __result = null;
		try {
			// price is a PriceType object and is not reassigned afterwards, so the copy keeps
			// whatever super.clone() gives it. The enum and String fields need no extra step.
			__result = (FlightInfoModel) super.clone();
			__result.priceList = BusinessListUtil.cloneList(priceList);
		} catch (Exception e) {
			// If super.clone() throws, null is returned. If cloneList throws, the copy is returned
			// with priceList left as super.clone() set it.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}

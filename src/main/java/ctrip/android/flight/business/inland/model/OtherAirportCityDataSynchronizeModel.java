/*
 * Describes one city or airport record in a synchronized city list. It holds names in several
 * scripts, city and airport codes, country, data version, operation type, flags, coordinates and
 * the ID of the city an airport belongs to. Fields map only to the SerializeField format, with
 * consecutive indices 0 through 19. Default-typed fields give a fixed length, while Dynamic ones
 * use length 0. Latitude and longitude are held as Strings even though their serverType is Double.
 * The constructor sets the service code and clone returns a typed copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.foundation.util.LogUtil;

/**
 * 民航信息等往程城市数据
 */
public class OtherAirportCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

	// CityID
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityID = 0;
	// 城市名
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String cityName = "";
	// 城市名EN
	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String cityNameEN = "";
	// 城市名PY
	@SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic)
	public String cityNamePY = "";
	// 城市名JP
	@SerializeField(index = 4, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String cityNameJP = "";
	// CityCode
	@SerializeField(index = 5, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String cityCode = "";
	// AirportCode
	@SerializeField(index = 6, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String airportCode = "";
	// 机场名称
	@SerializeField(index = 7, length = 0, require = false, type = SerializeType.Dynamic)
	public String airportName = "";
	// 首字母
	@SerializeField(index = 8, length = 1, require = false, serverType = "String", type = SerializeType.Default)
	public String firstLetter = "";
	// 国家ID
	@SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int countryID = 0;
	// 国家名称
	@SerializeField(index = 10, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String countryName = "";
	// 数据版本号
	@SerializeField(format = "", index = 11, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int dataVersion = 0;
	// 操作类型
	@SerializeField(format = "", index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int operateType = 0;
	// 标记
	@SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	// 权重标记
	@SerializeField(format = "", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int weightFlag = 0;
	// 纬度
	@SerializeField(index = 15, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
	public String latitude = "";
	// 经度
	@SerializeField(index = 16, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
	public String longitude = "";
	// 热门城市标记
	@SerializeField(index = 17, length = 18, require = false, type = SerializeType.Decimal)
	public String hotFlag = "";
	// 机场所在城市ID
	@SerializeField(format = "", index = 18, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int airportCityDataId = 0;
	// 城市名备注
	@SerializeField(index = 19, length = 0, require = false, type = SerializeType.Dynamic)
	public String cityAirportName = "";

	public OtherAirportCityDataSynchronizeModel() {
		// Assigned here, so instances created empty for parsing already carry this service code.
		this.realServiceCode = "95001401";
	}

	/**
	 * Typed override, so callers get this model back without a cast. Every field is a primitive or
	 * a String, so nothing is reassigned after super.clone.
	 */
	@Override  
	 public OtherAirportCityDataSynchronizeModel clone() {  
		// Null is the fallback result: if super.clone throws, LogUtil.d records the exception and
		// null is returned instead of a copy.
		OtherAirportCityDataSynchronizeModel object = null;  
		try {  
			object = (OtherAirportCityDataSynchronizeModel) super.clone();  
	    } catch (Exception e) {  
			LogUtil.d("Exception", e);
	    }  
	    return object;
	 }
}

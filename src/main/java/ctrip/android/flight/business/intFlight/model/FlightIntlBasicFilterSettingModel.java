/*
 * Carries the paging, sort and token settings of a list query. The constructor sets every number
 * to 0, direction to the NULL enum constant and tokenNumber to "". It then stamps realServiceCode
 * with the value also used by the cartridge and craft-type models. clone() relies on super.clone()
 * alone, since every field is a primitive, String or enum constant.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlBasicFilterSettingModel extends CtripBusinessBean implements Cloneable {
	/**
	 * pageIndex, pageSize, orderBy, direction and tokenNumber are marked require = true;
	 * memoryOrderBy is the one optional field.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int pageIndex;//page
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int pageSize;//pageSize
	/**
	 * Sort codes by the format text: 1 recommended (direct flights first), 2 price, 3 departure
	 * time, 4 arrival time, 5 flight duration counting air time only, 6 total price with tax, 7
	 * fare plus tax. The constructor default of 0 is none of these.
	 */
	@SerializeField(format = "1=推荐排序（直飞优先）;2=价格排序;3=起飞时间;4=到达时间;5=飞行时长排序（仅天空飞行用时）;6=含税总价查询;7=票价+税费查询", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int orderBy;
	/**
	 * Remembered sort: 0 none, 1 sorted by tax, 2 by price with tax, 3 by price without tax. It is
	 * serialized as Int10, where the other numbers here use Int4.
	 */
	@SerializeField(format = "0=无需要记忆的排序;1=按税价排序过;2=按含税价排序;3=按不含税价排序", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int memoryOrderBy;
	/**
	 * 1 means descending and 2 ascending; the NULL constant set by the constructor is neither.
	 */
	@SerializeField(format = "1=DESC=降序;2=ASC=升序", index = 4, length = 0, require = true, serverType = "BasicDirectionType", type = SerializeType.Enum)
	public BasicDirectionTypeEnum direction;//direction
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String tokenNumber;
	
	
	/** 构造方法 */
	public FlightIntlBasicFilterSettingModel() {
		super();
		pageIndex = 0;
		pageSize = 0;
		orderBy = 0;
		memoryOrderBy = 0;
		direction = BasicDirectionTypeEnum.NULL;
		tokenNumber = "";
		
		super.realServiceCode = "11001301";
	}
	
	/**
	 * Logs and returns null if super.clone() throws.
	 */
	@Override
	public FlightIntlBasicFilterSettingModel clone(){
		FlightIntlBasicFilterSettingModel cloneObj = null;
		try {
			cloneObj = (FlightIntlBasicFilterSettingModel)super.clone();
		}catch (Exception ex) {BusinessLogUtil.d("Exception", ex);}
		return cloneObj;
	}
}

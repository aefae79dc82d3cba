/*
 * Describes one low-price watch task: task id, departure and arrival city three-letter codes and
 * names, push date range, daily push time window, discount rate, mobile number, a tile id and the
 * operation to apply. Fields other than taskId, discoundRate and tileId are marked required. The
 * dedicated SerializeType kinds Int10, Code3, Date, Decimal and Enum set the wire format here,
 * unlike FlightLowPriceAttendItemModel, which uses Default with explicit lengths. operateType
 * starts as OperateTypeEnum.NULL, and its format lists 1 add, 2 delete, 4 modify, 8 check and 16
 * search.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询低价关注产品信息
 * */
public class FlightLowPriceAttendItemInformationModel extends CtripBusinessBean implements Cloneable{


	/**
	 * 任务ID,整数类型
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	public int taskId = 0;
	
	
	/**
	 *出发城市三字码
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "String", type = SerializeType.Code3, require = true)
	public String departCityCode = "";
	
	
	/**
	 *到达城市三字码
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "String", type = SerializeType.Code3, require = true)
	public String arriveCityCode = "";
	
	
	/**
	 * 出发城市的名称
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "String", type = SerializeType.Dynamic, require = true)
	public String departCityName = "";
	
	/**
	 *到达城市的名称
	 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "String", type = SerializeType.Dynamic, require = true)
	public String arriveCityName = "";
	
	/**
	 * 推送的起始日期
	 */
	@SerializeField(format = "", index = 5, length = 0, serverType = "DateTime", type = SerializeType.Date, require = true)
	public String beginPushDate = "";
	
	/**
	 *推送的终止日期
	 */
	@SerializeField(format = "", index = 6, length = 0, serverType = "DateTime", type = SerializeType.Date, require = true)
	public String endPushDate = "";
	
	/**
	 *推送的起始时间
	 */
	@SerializeField(format = "", index = 7, length = 0, serverType = "String", type = SerializeType.Dynamic, require = true)
	public String beginPushTime = "";
	
	/**
	 *推送的终止时间
	 */
	@SerializeField(format = "", index = 8, length = 0, serverType = "String", type = SerializeType.Dynamic, require = true)
	public String endPushTime = "";
	
	/**
	 * 折扣率
	 */
	@SerializeField(format = "", index = 9, length = 8, require = false, serverType = "decimal", type= SerializeType.Decimal)
	public String discoundRate = "";
	
	/**
	 * 手机号码
	 */
	@SerializeField(format = "", index = 10, length = 0, serverType = "String", type = SerializeType.Dynamic, require = true)
	public String mobilephone = "";
	
	/**
	 * 产品TileId
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tileId = "";
	
	/**
	 * 操作类型
	 */
	@SerializeField(require = true, format = "1=Add=添加;2=Delete=删除;4=Modify=修改;8=Check=检查;16=Search=查询", index = 12, length = 0, serverType = "OperateType", type = SerializeType.Enum)
	public OperateTypeEnum operateType = OperateTypeEnum.NULL;
	
	
	
	public FlightLowPriceAttendItemInformationModel()
	{
		// Set on every instance; it differs from the value that the sibling
		// FlightLowPriceAttendItemModel sets.
		realServiceCode = "10399802";
	}
	
	public FlightLowPriceAttendItemInformationModel clone(){
		FlightLowPriceAttendItemInformationModel cloneModel = null;
		try {
			// The copy shares every field with the source. The strings are immutable and
			// operateType holds an enum constant, so no nested copy is made.
			cloneModel = (FlightLowPriceAttendItemInformationModel)super.clone();
		} catch (Exception e) {
			// On failure null is returned after logging, so callers must handle a missing copy.
			cloneModel = null;
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
	
}

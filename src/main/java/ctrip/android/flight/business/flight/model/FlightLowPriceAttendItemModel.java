/*
 * Holds the same low-price watch task fields as FlightLowPriceAttendItemInformationModel, but
 * mostly in fixed-width form. Most fields use SerializeType.Default with an explicit length and
 * pattern: 10 for taskId, 3 for each city code, yyyyMMdd with length 8 for push dates, HHmm with
 * length 4 for push times and 16 for the mobile number. Every field except discoundRate and tileId
 * is required. operateType's format lists only add, delete, modify and check, with no search
 * entry.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightLowPriceAttendItemModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 任务ID
	 */
	@SerializeField(format="",index=0,length=10,serverType="Int32",type=SerializeType.Default,require=true)
	public int taskId = 0;
	
	
	/**
	 *出发城市三字码
	 */
	@SerializeField(format="",index=1,length=3,serverType="String",type = SerializeType.Default,require=true)
	public String departCityCode = "";
	
	
	/**
	 *到达城市三字码
	 */
	@SerializeField(format="",index=2,length=3,serverType="String",type = SerializeType.Default,require=true)
	public String arriveCityCode = "";
	
	
	/**
	 * 出发城市的名称
	 */
	@SerializeField(format="",index=3,length=0,serverType="String",type=SerializeType.Dynamic,require = true)
	public String departCityName = "";
	
	
	/**
	 *到达城市的名称
	 */
	@SerializeField(format="",index=4,length=0,serverType="String",type=SerializeType.Dynamic,require = true)
	public String arriveCityName = "";
	
	/**
	 * 推送的起始日期
	 */
	@SerializeField(format="yyyyMMdd",index=5,serverType="DateTime",type= SerializeType.Default,length=8,require=true)
	public String beginPushDate = "";
	
	
	/**
	 *推送的终止日期
	 */
	@SerializeField(format="yyyyMMdd",index=6,serverType="DateTime",type= SerializeType.Default,length=8,require=true)
	public String endPushDate = "";
	
	
	/**
	 *推送的起始时间
	 */
	@SerializeField(format="HHmm",index=7,serverType="String",type= SerializeType.Default,length=4,require=true)
	public String beginPushTime = "";
	
	
	/**
	 *推送的终止时间
	 */
	@SerializeField(format="HHmm",index=8,serverType="String",type= SerializeType.Default,length=4,require=true)
	public String endPushTime = "";
	
	
	/**
	 * 折扣率
	 */
	@SerializeField(format="",index=9,length = 8,require=false,serverType="Decimal", type= SerializeType.Default)
	public String discoundRate = "";
	
	
	/**
	 * 手机号码
	 */
	@SerializeField(format="",index=10,length=16,serverType="String",type= SerializeType.Default,require=true)
	public String mobilephone = "";
	
	/**
	 * 产品TileId
	 */
	@SerializeField(format="",index=11,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String tileId = "";
	
	
	/**
	 * 操作类型
	 */
	@SerializeField(format = "Add=1=添加;Delete=2=删除;Modify=4=修改;Check=8=检查",index=12,length=0,serverType="OperateType",type=SerializeType.Enum,require=true)
	public OperateTypeEnum operateType = OperateTypeEnum.NULL;
	
	
	
	public FlightLowPriceAttendItemModel()
	{
		// Each instance gets this code on construction; the Information variant sets a different
		// one.
		realServiceCode = "10399801";
	}
	
	public FlightLowPriceAttendItemModel clone(){
		FlightLowPriceAttendItemModel cloneModel = null;
		try {
			// A plain Object.clone is a full copy here, because every field is an int, a String or
			// an enum constant.
			cloneModel = (FlightLowPriceAttendItemModel)super.clone();
		} catch (Exception e) {
			// On failure the error is logged and the caller receives null instead of a copy.
			cloneModel = null;
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}

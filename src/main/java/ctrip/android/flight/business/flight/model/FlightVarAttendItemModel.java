/*
 * Identifies one flight a user follows for live status, keyed by flight number, airports and
 * departure date, with planned times, a status tag and the operation to apply. Six fields are
 * marked require=true, and the fixed-width ones declare lengths that match their formats, for
 * example 3 for a code like "SHA" and 8 for "YYYYMMDD". The constructor sets a service code and
 * clone returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @功能描述 关注动态航班项
 */
public class FlightVarAttendItemModel extends CtripBusinessBean implements Cloneable{
	/** 航班号编码（IATA 代码，例如"MU5101”） */
    @SerializeField(format="",index=0,length=8,require=true,serverType="String",type=SerializeType.Default)
    public String flightNo = "";    

	/** 起飞机场代码（3 位，例如“SHA”） */
    @SerializeField(format="",index=1,length=3,require=true,serverType="String",type=SerializeType.Default)
    public String departAirportCode = "";    

	/** 抵达机场代码（3 位，例如“SHA”） */
    @SerializeField(format="",index=2,length=3,require=true,serverType="String",type=SerializeType.Default)
    public String arriveAirportCode = "";    

	/** 航班起飞日期（"YYYYMMDD"）（去程第一航段起飞时间） */
    @SerializeField(format="",index=3,length=8,require=true,serverType="DateTime",type=SerializeType.Default)
    public String departDate = "";    

	/** 航班计划起飞时间 */
    @SerializeField(format="",index=4,length=0,require=true,type=SerializeType.DateTime)
    public String takeOffTime = "";    

	/** 航班计划到达时间 */
    @SerializeField(format="",index=5,length=0,require=false,type=SerializeType.DateTime)
    public String arrivePlanTime = "";    

	/** 动态标识，处于关注状态勾选就有，否则不勾选 */
    @SerializeField(format="",index=6,length=0,require=false,type=SerializeType.Dynamic)
    public String tileId = "";    

	/** 操作类型 * @readonly 1 =	 添加;2 =	 删除;4 =	 修改;8 =	 检查 */
    @SerializeField(format="Add=1=添加;Delete=2=删除;Modify=4=修改;Check=8=检查",index=7,length=0,require=true,serverType="OperateType",type=SerializeType.Enum)
    public OperateTypeEnum operateType = OperateTypeEnum.NULL;    

	/**
	 * Sets the inherited realServiceCode on each new instance; operateType still starts as
	 * OperateTypeEnum.NULL, which is not one of the four codes in its format string.
	 */
	public FlightVarAttendItemModel() {
		super.realServiceCode = "10400001";
	}

	/**
	 * Uses super.clone() alone, since the fields are Strings and an enum; any exception is logged
	 * and null is returned.
	 */
	@Override
	public FlightVarAttendItemModel clone(){
		FlightVarAttendItemModel myClone = null;
		try {
			myClone = (FlightVarAttendItemModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}

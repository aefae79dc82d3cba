/*
 * Describes one numbered segment of a train itinerary for display: stations, times, transfer
 * minutes, train type and number, and seat class. Its nine fields carry SerializeField positions 0
 * to 8, with counts as Int4, text as Dynamic and times as DateTime. The constructor fixes the
 * service code and clone returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightTrainSectionInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @功能描述 用于展示期段信息
 */
public class FlightTrainListSectionInformationModel extends CtripBusinessBean implements Cloneable{
	/** 序号 */
    @SerializeField(format="",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
    public int indexNo = 0;    

	/** 出发站名 */
    @SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String departStationName = "";    

	/**	到达站名 */
    @SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String arrivalStationName = "";    

	/**	出发时间 */
    @SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.DateTime)
    public String departDate = "";    

	/**	到达时间 */
    @SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.DateTime)
    public String arrivalDate = "";    

	/**	中转分钟，例如，飞行 30 分钟 */
    @SerializeField(format="",index=5,length=0,require=false,serverType="",type=SerializeType.Int4)
    public int changeTime = 0;    

	/**	火车类型名称，例如，普动 */
    @SerializeField(format="",index=6,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String trainTypeName = "";    

	/**	火车车次，例如，T15 */
    @SerializeField(format="",index=7,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String trainNumber = "";    

	/**	坐席名称，例如,二等座 */
    @SerializeField(format="",index=8,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String seatName = "";    

	/**
	 * Sets the inherited realServiceCode to this bean's fixed code; the field initializers have
	 * already run by this point.
	 */
	public FlightTrainListSectionInformationModel() {
		super.realServiceCode = "10002501";
	}

	/**
	 * Only super.clone() is called and no field is reassigned, because every field is a primitive
	 * or an immutable String; on any exception the error is logged and null comes back.
	 */
	@Override
	public FlightTrainListSectionInformationModel clone(){
		FlightTrainListSectionInformationModel myClone = null;
		try {
			myClone = (FlightTrainListSectionInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}

/*
 * Holds one train leg of a combined air-and-rail trip, with its station names and times, as a bean
 * whose fields carry SerializeField annotations at positions 0 to 4 and which can copy itself
 * through clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @功能描述 空铁组合中的火车段信息
 */
public class FlightTrainListInformationModel extends CtripBusinessBean implements Cloneable{
	/** 1=出发火车（出发第一段）（携程空铁） ;
     * 2=到达火车（到达后一段）（携程空铁） ;
     * 3=航司空铁组合火车段（出发第一段） ;
     * 4=航司空铁组合火车段（到达后一段） */
    @SerializeField(format="1=出发火车（出发第一段）（携程空铁）;2=到达火车（到达后一段）（携程空铁）;3=航司空铁组合火车段（出发第一段）;4=航司空铁组合火车段（到达后一段）",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
    public int flag = 0;    

	/** 出发站名 */
    @SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String departStationName = "";    

	/** 到达站名 */
    @SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
    public String arriveStationName = "";    

	/** 出发时间 */
    @SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.DateTime)
    public String departDate = "";    

	/** 到达时间 */
    @SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.DateTime)
    public String arriveDate = "";    

	/**
	 * Each new instance stamps the inherited realServiceCode with a fixed code; the field
	 * initializers have already given empty strings and flag 0.
	 */
	public FlightTrainListInformationModel() {
		super.realServiceCode = "10400102";
	}

	/**
	 * Copies through super.clone(); any exception is logged and null is returned, so callers must
	 * check for null.
	 */
	@Override
	public FlightTrainListInformationModel clone(){
		FlightTrainListInformationModel myClone = null;
		try {
			myClone = (FlightTrainListInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}

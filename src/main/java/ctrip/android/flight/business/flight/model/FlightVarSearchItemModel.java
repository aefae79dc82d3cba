/*
 * Describes a live-status flight query, plus subscription data stored locally for a followed
 * flight. Only the first five fields carry SerializeField annotations, and the rest are plain
 * public fields. The constructor sets a service code and clone returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.airportInfo.model.SmsSubscribeItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @功能描述 动态航班查询实体，航班号+日期，或者航班号+机场编码+日期 查询一个动态
 */
public class FlightVarSearchItemModel extends CtripBusinessBean implements Cloneable{
	/** 航班号编码（IATA 代码，例如“MU5101”） */
    @SerializeField(format="",index=0,length=8,require=false,serverType="String",type=SerializeType.Default)
    public String flightNo = "";    

	/** 起飞机场代码（3 位，例如“SHA”） */
    @SerializeField(format="",index=1,length=3,require=false,serverType="String",type=SerializeType.Default)
    public String departAirportCode = "";    

	/** 抵达机场代码（3 位，例如“SHA”） */
    @SerializeField(format="",index=2,length=3,require=false,serverType="String",type=SerializeType.Default)
    public String arriveAirportCode = "";    

	/** 航班状态（参见状态标识） */
    @SerializeField(format="",index=3,length=8,require=false,serverType="String",type=SerializeType.Default)
    public String statusRemark = "";    

	/** 航班起飞日期（"YYYYMMDD"）（去程第一航段起飞时间） */
    @SerializeField(format="",index=4,length=8,require=false,serverType="DateTime",type=SerializeType.Default)
    public String searchDate = "";    

    /** 以下为本地保存的关注记录所带的订阅信息（不随查询发送） */
    public String subscribeId = "";
    /**
     * departDate is unannotated and kept separate from searchDate, which is the annotated date at
     * position 4.
     */
    public String departDate = "";
    public String newsLinkedUrl = "";
    public int agrType = 0;
    public String agrName = "";
    public boolean isShared = false;
    public String marketAirline = "";
    public long flightVarPushTaskKey = 0;
    /**
     * Starts as an empty list rather than null, so callers can add to it without a null check.
     */
    public ArrayList<SmsSubscribeItemModel> smsSubscribeItemList = new ArrayList<SmsSubscribeItemModel>();
    public boolean isReachMaxCount = false;

	public FlightVarSearchItemModel() {
		super.realServiceCode = "10200501";
	}

	/**
	 * Calls only super.clone(), so smsSubscribeItemList is not given a new list here, unlike the
	 * list-bearing beans that use BusinessListUtil.cloneList; on any exception the error is logged
	 * and null is returned.
	 */
	@Override
	public FlightVarSearchItemModel clone(){
		FlightVarSearchItemModel myClone = null;
		try {
			myClone = (FlightVarSearchItemModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return myClone;
	}
}

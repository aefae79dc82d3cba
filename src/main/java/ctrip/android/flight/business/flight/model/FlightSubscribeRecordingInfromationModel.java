/*
 * Aggregates everything a booking page needs for one subscribed flight: basic, departure-airport,
 * arrival-airport, date/time and aircraft models as nullable nested objects, a stop-city list, the
 * manufacturer, flag bits and the policy list. clone builds its copy top-down. It calls each
 * nested model's own clone, and it rebuilds both lists through BusinessListUtil.cloneList, which
 * in turn calls the element models' clone methods such as
 * FlightSubscribePolicyInformationModel.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 预订页订阅使用的信息
 *
 */
public class FlightSubscribeRecordingInfromationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 基础信息
	 */
	@SerializeField(index = 0 , serverType = "FlightSubscribeBasicInformation", type = SerializeType.NullableClass)
	public FlightSubscribeBasicInformationModel basicInfoModel = new FlightSubscribeBasicInformationModel();
	
	/**
	 * 出发机场信息
	 */
	@SerializeField(index = 1 , type = SerializeType.NullableClass, serverType = "FlightSubscribeDepartAirportInfromation")
	public FlightSubscribeDepartAirportInfromationModel departAirportInfoModel = new FlightSubscribeDepartAirportInfromationModel();
	
	/**
	 * 到达机场信息
	 */
	@SerializeField(index = 2 , serverType = "FlightSubscribeArriveAirportInformation", type = SerializeType.NullableClass)
	public FlightSubscribeArriveAirportInformationModel arriveAirportInfoModel = new FlightSubscribeArriveAirportInformationModel();
	
	/**
	 * 日期/时间信息
	 */
	@SerializeField(index = 3 , serverType = "FlightSubscribeDateTimeInformation", type = SerializeType.NullableClass)
	public FlightSubscribeDateTimeInformationModel dateInfoModel = new FlightSubscribeDateTimeInformationModel();
	
	/**
	 * 飞机信息
	 */
	@SerializeField(index = 4 , serverType = "FlightSubscribeCraftTypeInformation", type = SerializeType.NullableClass)
	public FlightSubscribeCraftTypeInformationModel craftInfoModel = new FlightSubscribeCraftTypeInformationModel();
	
	/**
	 * List<经停城市信息>
	 */
	@SerializeField(index = 5 , type = SerializeType.List, serverType = "FlightGroupStopCityInformation")
	public ArrayList<FlightGroupStopCityInformationModel> flightGroupStopCityInfoList = new ArrayList<FlightGroupStopCityInformationModel>();

	/**
	 * 制造商
	 */
	@SerializeField(index = 6 , type = SerializeType.Dynamic)
	public String manufacturer = "";

	/**
	 * 航班标识
	 *<br>1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态
	 */
	@SerializeField(format="1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态",index = 7 , type = SerializeType.Int4)
	public int flag = 0;
	
	//unit : 政策列表
	@SerializeField(index = 8 , type = SerializeType.List, serverType = "FlightSubscribePolicyInformation")
	public ArrayList<FlightSubscribePolicyInformationModel> flightPolicyList = new ArrayList<FlightSubscribePolicyInformationModel>();
	

	/**
	 * Every nested model starts as a new instance and both lists start empty. Only a later
	 * assignment can make a nested field null, which clone guards against.
	 */
	public FlightSubscribeRecordingInfromationModel() {
		super();
	    super.realServiceCode = "10399702";
	}
	
	/**
	 * flag is a bit set from its format: 1, 2, 4 and 8 can combine, so a value of 6 sets the
	 * stopover bit (2) and the bit-4 fare type together.
	 */
	public FlightSubscribeRecordingInfromationModel clone() {
		FlightSubscribeRecordingInfromationModel cloneModel = null;
		try {
			cloneModel = (FlightSubscribeRecordingInfromationModel) super.clone();
			
			// Each nested model is cloned only when it is non-null, so a null field does not throw
			// here and the copy keeps the value super.clone gave it.
			if(this.basicInfoModel != null)
				cloneModel.basicInfoModel = this.basicInfoModel.clone();
			
			if(this.departAirportInfoModel != null)
				cloneModel.departAirportInfoModel = this.departAirportInfoModel.clone();
			
			if(this.arriveAirportInfoModel != null)
				cloneModel.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
			
			if(this.dateInfoModel != null)
				cloneModel.dateInfoModel = this.dateInfoModel.clone();
			
			if(this.craftInfoModel != null)
				cloneModel.craftInfoModel = this.craftInfoModel.clone();
			
			// Both lists are replaced through BusinessListUtil.cloneList instead of keeping the
			// list references taken by super.clone.
			cloneModel.flightGroupStopCityInfoList = BusinessListUtil.cloneList(this.flightGroupStopCityInfoList);
			
			cloneModel.flightPolicyList = BusinessListUtil.cloneList(this.flightPolicyList);

		} catch( Exception ex ) {
			// Any exception in the steps above is logged rather than rethrown. The result is null
			// if super.clone failed; otherwise it is a copy whose remaining fields were not yet
			// replaced.
			BusinessLogUtil.d("Exception", ex);
		}
	    
		return cloneModel;
	  }

}

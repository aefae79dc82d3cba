/*
 * Describes one flight segment in a grouped list result. It holds which leg it is (1 outbound, 2
 * return), basic info, departure and arrival airports, date and time, aircraft type, comfort
 * level, stopover cities, aircraft maker and a flag. flag adds the powers of two listed in its
 * format, so 6 = 2 + 4 sets both the stopover bit and the 4 bit, and 1 alone marks the first
 * listed kind. clone starts from a field copy, then replaces each nested model and the stop-city
 * list with a cloned one.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightListGroupItemInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 航班程序号
	 */
	@SerializeField(format="1=第一程（去程）;2=第二程（返程）",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
	public int segmentNo = 0;
		
	/**
	 * 航班基本信息
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="FlightInlandBasicListInformation",type=SerializeType.NullableClass)
	public FlightInlandBasicListInformationModel basicInfoModel = new FlightInlandBasicListInformationModel();
	
	/**
	 * 出发站机场信息
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="FlightAirportInformation",type=SerializeType.NullableClass)
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
	
	/**
	 * 到达站机场信息
	 */
	@SerializeField(format="",index=3,length=0,require=false,serverType="FlightAirportInformation",type=SerializeType.NullableClass)
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
	
	/**
	 * 航班日期和时间信息
	 */
	@SerializeField(format="",index=4,length=0,require=false,serverType="FlightDateTimeInformation",type=SerializeType.NullableClass)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
	
	
	/**
	 * 航班机型信息
	 */
	@SerializeField(format="",index=5,length=0,require=false,serverType="FlightIntlCraftTypeInformation",type=SerializeType.NullableClass)
	public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();
	
	
	/**
	 * 舒适度（标准/豪华）
	 */
	@SerializeField(format="",index=6,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	public String comfortLevel = "";
	
	
	/**
	 * 经停的城市信息
	 */
	@SerializeField(format="",index=7,length=0,require=false,serverType="FlightGroupStopCityInformation",type=SerializeType.List)
	public ArrayList<FlightGroupStopCityInformationModel> flightGroupStopCityInfoList = new ArrayList<FlightGroupStopCityInformationModel>();
	
	/**
	 *	机型制造商
	 */
	@SerializeField(format="",index=8,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	public String manufacturer = "";
	
	/**
	 *标记
	 */
	@SerializeField(format="1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=往返特惠（H5专用）",index=9,length=0,require=false,serverType="",type=SerializeType.Int4)
	public int flag = 0;
	
	public FlightListGroupItemInformationModel()
	{
		// Every instance is stamped with this code at construction; a clone keeps it, because
		// super.clone copies inherited fields too.
		realServiceCode = "10002301";
	}
	
	public FlightListGroupItemInformationModel clone(){
		FlightListGroupItemInformationModel cloneModel = null;
		try {
			// Object.clone copies all fields, including the inherited realServiceCode, by
			// reference; the steps below replace the object-typed ones.
			cloneModel = (FlightListGroupItemInformationModel)super.clone();
			
			// Each nested model is cloned only if present; a null, which the NullableClass type
			// permits, is left null in the copy.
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
			
			// The list is passed to BusinessListUtil.cloneList in every case, and the result
			// replaces the list reference that super.clone shared with the source.
			cloneModel.flightGroupStopCityInfoList = BusinessListUtil.cloneList(this.flightGroupStopCityInfoList);
		} catch (Exception e) {
			// Errors from super.clone or any nested clone are logged and swallowed rather than
			// thrown; if super.clone itself failed, null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}

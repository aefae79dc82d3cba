/*
 * Describes one flight in an international result: basic data, departure and arrival airports,
 * dates, aircraft type, whether it stops and the stop cities. Five fields are nested models
 * serialized as NullableClass and one is a list. clone() makes a shallow copy, clones each present
 * nested model and replaces the stop-city list rather than sharing the original's references.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * isStop is the only field marked require = true; the nested models and the list start as fresh
 * empty instances, not null.
 */
public class FlightIntlItemInformationModel extends CtripBusinessBean implements Cloneable {
	//基础信息
	@SerializeField(index = 0,serverType = "FlightBasicListInformation",type = SerializeType.NullableClass)
	public FlightBasicListInformationModel basicInfoModel = new FlightBasicListInformationModel();
	//出发机场
	@SerializeField(index = 1,serverType = "FlightAirportInformation",type = SerializeType.NullableClass)
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
	//到达机场
	@SerializeField(index = 2,serverType = "FlightAirportInformation",type = SerializeType.NullableClass)
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
	//日期
	@SerializeField(index = 3,serverType = "FlightDateTimeInformation",type = SerializeType.NullableClass)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
	//机型
	@SerializeField(index = 4,serverType = "FlightIntlCraftTypeInformation",type = SerializeType.NullableClass)
	public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();
	//是否经停
	@SerializeField(index = 5,require = true,type = SerializeType.Boolean)
	public boolean isStop = false;
	//经停城市列表
	@SerializeField(index = 6,serverType = "FlightIntlStopCityItem",type = SerializeType.List)
	public ArrayList<FlightIntlStopCityItemModel> flightIntlStopCityItemList = new ArrayList<FlightIntlStopCityItemModel>();
	public FlightIntlItemInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlItemInformationModel clone() {
		FlightIntlItemInformationModel ret = null;
		try {
			ret = (FlightIntlItemInformationModel)super.clone();
			// Each nested model is cloned only when non-null; a null field stays null in the copy
			// because super.clone() copied the null reference.
			if(basicInfoModel != null) {
				ret.basicInfoModel = basicInfoModel.clone();
			}
			if(departAirportInfoModel != null) {
				ret.departAirportInfoModel = departAirportInfoModel.clone();
			}
			// The arrival airport is cloned on its own even though it has the same type as the
			// departure airport, keeping the two fields separate in the copy.
			if(arriveAirportInfoModel != null) {
				ret.arriveAirportInfoModel = arriveAirportInfoModel.clone();
			}
			if(dateInfoModel != null) {
				ret.dateInfoModel = dateInfoModel.clone();
			}
			if(craftInfoModel != null) {
				ret.craftInfoModel = craftInfoModel.clone();
			}
			// The stop-city list is replaced last, with what BusinessListUtil.cloneList returns,
			// after the five nested models.
			ret.flightIntlStopCityItemList = BusinessListUtil.cloneList(flightIntlStopCityItemList);
		}catch(Exception exc) {
			// Any exception is logged; if it happens midway, the returned copy mixes cloned fields
			// with references still shared with the original.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}

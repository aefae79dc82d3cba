/*
 * Holds the flight-list filter choices: departure time range, depart and arrive airports, aircraft
 * type, airline and cabin class. It also carries depart and arrive city codes and an airline list.
 * Callers read and replace each choice through getters and setters. clean resets the filter
 * choices to fresh empty objects, and clone yields a shallow copy that shares the contained
 * objects.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

/*
 * 过滤条件
 */
public class FlightFilterInfoModel extends CtripBusinessBean implements Cloneable {
	
	private static final long serialVersionUID = -6208493327282299343L;
	
	
	/*
	 * 国内飞机过滤条件
	 */
	
	/**
	 * 起飞时间区间
	 */
	private String fCTimeHorizon = "";
	
	private String departCityCode = "";
	
	public String getArriveCityCode() {
		return arriveCityCode;
	}


	public void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
	}


	public String getDepartCityCode() {
		return departCityCode;
	}


	public void setDepartCityCode(String departCityCode) {
		this.departCityCode = departCityCode;
	}

	private String arriveCityCode = "";
	/**
	 * 出发机场
	 */
	private SimpleDataModel fCDepartAirport = new SimpleDataModel();
	
	/**
	 * 到达机场
	 */
	private SimpleDataModel fCArriveAirport = new SimpleDataModel();
	
	/**
	 * 机型
	 */
	private SimpleDataModel fCCraftType = new SimpleDataModel();
	
	/**
	 * 航空公司
	 */
	private SimpleDataModel fCAirlineModel = new SimpleDataModel();
	
	/**
	 * 舱位 头等舱、公务舱、经济舱
	 */
	private FlightClassModel fCFlightClassModel = new FlightClassModel();

	private ArrayList<SimpleDataModel> airlineList=new ArrayList<SimpleDataModel>();
	
	public ArrayList<SimpleDataModel> getAirlineList() {
		return airlineList;
	}


	public void setAirlineList(ArrayList<SimpleDataModel> airlineList) {
		this.airlineList = airlineList;
	}

	
	public String getfCTimeHorizon() {
		return fCTimeHorizon;
	}


	public void setfCTimeHorizon(String fCTimeHorizon) {
		this.fCTimeHorizon = fCTimeHorizon;
	}


	public SimpleDataModel getfCDepartAirport() {
		return fCDepartAirport;
	}


	public void setfCDepartAirport(SimpleDataModel fCDepartAirport) {
		this.fCDepartAirport = fCDepartAirport;
	}


	public SimpleDataModel getfCArriveAirport() {
		return fCArriveAirport;
	}


	public void setfCArriveAirport(SimpleDataModel fCArriveAirport) {
		this.fCArriveAirport = fCArriveAirport;
	}


	public SimpleDataModel getfCCraftType() {
		return fCCraftType;
	}


	public void setfCCraftType(SimpleDataModel fCCraftType) {
		this.fCCraftType = fCCraftType;
	}


	public SimpleDataModel getfCAirlineModel() {
		return fCAirlineModel;
	}


	public void setfCAirlineModel(SimpleDataModel fCAirlineModel) {
		this.fCAirlineModel = fCAirlineModel;
	}


	public FlightClassModel getfCFlightClassModel() {
		return fCFlightClassModel;
	}


	public void setfCFlightClassModel(FlightClassModel fCFlightClassModel) {
		this.fCFlightClassModel = fCFlightClassModel;
	}


	/**
	 * Resets only the filter selections; departCityCode, arriveCityCode and airlineList keep their
	 * values, so the route and available airlines survive a reset. New objects are assigned
	 * instead of clearing the old ones, so references obtained earlier from the getters keep their
	 * previous contents.
	 */
	public void clean(){
		fCTimeHorizon = "";
		fCDepartAirport =new SimpleDataModel();
		fCArriveAirport = new SimpleDataModel();
		fCCraftType =new SimpleDataModel();
		fCAirlineModel =new SimpleDataModel();
		fCFlightClassModel = new FlightClassModel();
	}

	@Override
	public FlightFilterInfoModel clone() {
		FlightFilterInfoModel dTO = null;
		try {
			// super.clone copies fields by reference, so the copy shares the SimpleDataModel,
			// FlightClassModel and airlineList instances with this object. Changing one of those
			// objects through either model affects both, while replacing one with a setter or
			// clean does not.
			dTO = (FlightFilterInfoModel) super.clone();
		} catch (Exception e) {
			// If cloning throws, the exception is only logged and null is returned, so callers
			// must handle a null result.
			LogUtil.d("Exception", e);
		}
		return dTO;
	}
}

/*
 * Assembles the full description of one inland flight from nested models: basic details, departure
 * and arrival airports, timing, aircraft type and stop information, plus a list of comfort entries
 * and an int flightIndex. clone runs super.clone first, because every later step writes into the
 * object it returns. It then replaces each non-null nested model with its own clone and rebuilds
 * the comfort list through BusinessListUtil.cloneList, so a copy can be edited without touching
 * the original.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.model.FlightInlandStopInformationModel;

import ctrip.android.flight.business.model.FlightInlandDepartAirportInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandDateTimeInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandBasicDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandArriveAirportInformationModel;

import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;

import ctrip.android.flight.business.flightCommon.model.FlightCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightInlandDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The only primitive at the top level, and the one field clone leaves as copied by
	 * super.clone.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flightIndex = 0;
	/**
	 * Every NullableClass field starts as an empty instance, not null. Code reading a fresh object
	 * can dereference them directly, but a value set to null later must be checked, as clone does.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandBasicDetailInformation", type = SerializeType.NullableClass)
	public FlightInlandBasicDetailInformationModel basicInfoModel = new FlightInlandBasicDetailInformationModel();
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandDepartAirportInformation", type = SerializeType.NullableClass)
	public FlightInlandDepartAirportInformationModel departAirportInfoModel = new FlightInlandDepartAirportInformationModel();
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandArriveAirportInformation", type = SerializeType.NullableClass)
	public FlightInlandArriveAirportInformationModel arriveAirportInfoModel = new FlightInlandArriveAirportInformationModel();
	/**
	 * This timing model holds only strings and primitives, so its own clone is a plain copy.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandDateTimeInformation", type = SerializeType.NullableClass)
	public FlightInlandDateTimeInformationModel dateInfoModel = new FlightInlandDateTimeInformationModel();
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightCraftTypeInformation", type = SerializeType.NullableClass)
	public FlightCraftTypeInformationModel craftInfoModel = new FlightCraftTypeInformationModel();
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandStopInformation", type = SerializeType.NullableClass)
	public FlightInlandStopInformationModel stopInfoModel = new FlightInlandStopInformationModel();
	/**
	 * The comfort list starts empty, not null, and is the only collection in this model.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightComfortInformation", type = SerializeType.List)
	public ArrayList<FlightComfortInformationModel> comfortInfoList = new ArrayList<FlightComfortInformationModel>();
	public FlightInlandDetailInformationModel(){super.realServiceCode = "10400202";}
	/**
	 * Each of the six nested models is cloned only when non-null, in declaration order, and the
	 * list is copied last. If any step throws, the exception is logged. The returned copy then has
	 * the already-replaced fields cloned and the remaining ones still shared with the original, or
	 * is null if super.clone itself failed.
	 */
	public FlightInlandDetailInformationModel clone(){
		FlightInlandDetailInformationModel tempModel = null;
		try{
			tempModel = (FlightInlandDetailInformationModel)super.clone();
		if(this.basicInfoModel != null){
			tempModel.basicInfoModel = this.basicInfoModel.clone();
		}
		if(this.departAirportInfoModel != null){
			tempModel.departAirportInfoModel = this.departAirportInfoModel.clone();
		}
		if(this.arriveAirportInfoModel != null){
			tempModel.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
		}
		if(this.dateInfoModel != null){
			tempModel.dateInfoModel = this.dateInfoModel.clone();
		}
		if(this.craftInfoModel != null){
			tempModel.craftInfoModel = this.craftInfoModel.clone();
		}
		if(this.stopInfoModel != null){
			tempModel.stopInfoModel = this.stopInfoModel.clone();
		}
			// The list is replaced by the result of BusinessListUtil.cloneList, so the copy gets
			// its own list instead of sharing the original's.
			tempModel.comfortInfoList = BusinessListUtil.cloneList(this.comfortInfoList);
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}

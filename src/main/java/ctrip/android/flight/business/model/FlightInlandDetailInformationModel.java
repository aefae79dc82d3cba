/*
 * Gathers one domestic flight's detail into a single message bean: an index, six nested models for
 * basic data, departure and arrival airports, date and time, aircraft type and stops, plus
 * repeated comfort and note lists. Clone first makes the superclass copy. It then replaces each
 * non-null nested model with that model's own clone, and each list with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandDateTimeInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandBasicDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandArriveAirportInformationModel;

import ctrip.android.flight.business.flightCommon.model.FlightCraftTypeInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandDetailInformationModel extends CtripBusinessBean 
implements Cloneable{

	public FlightInlandDetailInformationModel(){
		super();
		// Set after super() so this service code is the one the bean carries.
		super.realServiceCode = "10400202";
	}
	@Override
	public FlightInlandDetailInformationModel clone() {
		FlightInlandDetailInformationModel fidim =null;
		try
		  {
			  fidim = (FlightInlandDetailInformationModel) super.clone();
			  // The null checks matter. Without them a null member would throw here, the catch
			  // would swallow it, and none of the later members would be re-cloned.
			  if(basicInfoModel!=null){
				  fidim.basicInfoModel = basicInfoModel.clone();
			  }
			  if(departAirportInfoModel!=null){
				  // FlightInlandDepartAirportInformationModel.clone returns null when its own copy
				  // fails, so this member can come out null even when the source's is set.
				  fidim.departAirportInfoModel = departAirportInfoModel.clone();
			  }
			  if(arriveAirportInfoModel!=null){
				  fidim.arriveAirportInfoModel = arriveAirportInfoModel.clone();
			  }
			  if(dateInfoModel!=null){
				  fidim.dateInfoModel = dateInfoModel.clone();
			  }
			  if(craftInfoModel!=null){
				  fidim.craftInfoModel = craftInfoModel.clone();
			  }
			  if(stopInfoModel!=null){
				  fidim.stopInfoModel = stopInfoModel.clone();
			  }

			  fidim.comfortInfoList = BusinessListUtil.cloneList(comfortInfoList);
			  fidim.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
		  }
		  catch (Exception e)
		  {
			  e.printStackTrace();
		  }
	  // This is null only if super.clone() itself throws; a later failure still returns the copy,
	  // with the remaining members as the superclass copy left them.
	  return fidim;
	}
	

	/**
	 * A plain int needs no step in clone; only the object-typed members below are replaced there.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int flightIndex = 0;

	/**
	 * Nested members start as fresh models, so a new bean never has them null; the checks in clone
	 * cover later reassignment of these public fields.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
	public FlightInlandBasicDetailInformationModel basicInfoModel = new FlightInlandBasicDetailInformationModel();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
	public FlightInlandDepartAirportInformationModel departAirportInfoModel = new FlightInlandDepartAirportInformationModel();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
	public FlightInlandArriveAirportInformationModel arriveAirportInfoModel = new FlightInlandArriveAirportInformationModel();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.MESSAGE)
	public FlightInlandDateTimeInformationModel dateInfoModel = new FlightInlandDateTimeInformationModel();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.MESSAGE)
	public FlightCraftTypeInformationModel craftInfoModel = new FlightCraftTypeInformationModel();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.MESSAGE)
	public FlightInlandStopInformationModel stopInfoModel = new FlightInlandStopInformationModel();
	/**
	 * Repeated tags 8 and 9 hold lists, and tag numbers must stay unique across the class for
	 * encoding to work.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
	public ArrayList<FlightComfortInformationModel> comfortInfoList = new ArrayList<FlightComfortInformationModel>();
	@ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
	public ArrayList<FlightListInlandNoteInformationModel> flightNoteList = new ArrayList<FlightListInlandNoteInformationModel>();
	
	
}

/*
 * Response to the comfort search, holding three lists: rate entries, aircraft details and cabin
 * class service entries. Each list can be read or written in the indexed format or as protobuf.
 * The clone makes a shallow copy and then passes each list through BusinessListUtil.cloneList, so
 * the clone does not share list objects with the original. The constructor sets the same service
 * code as FlightInlandComfortSearchRequest.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightClassServerInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandCraftDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandRateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandComfortSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * The format text says the first entry is by default the punctuality rate, so code that reads
	 * index 0 depends on the order in which the server fills this list.
	 */
	@SerializeField(index = 0,format="(默认第一条是准点率)", 
					serverType = "FlightInlandRateInformation",type = SerializeType.List)
	@ProtoBufferField(tag = 1 , type = Datatype.MESSAGE , label = Label.REPEATED)	
	public  ArrayList<FlightInlandRateInformationModel>   flightPunctualityRateInfoList = new ArrayList<FlightInlandRateInformationModel>();
				
	@SerializeField(index = 1,  
					serverType = "FlightInlandCraftDetailInformation",type = SerializeType.List)
	@ProtoBufferField(tag = 2 , type = Datatype.MESSAGE , label = Label.REPEATED)	
	public  ArrayList<FlightInlandCraftDetailInformationModel>   flightCraftInfoList = new ArrayList<FlightInlandCraftDetailInformationModel>();
				
	@SerializeField(index = 2,  
					serverType = "FlightClassServerInformation",type = SerializeType.List)
	@ProtoBufferField(tag = 3 , type = Datatype.MESSAGE , label = Label.REPEATED)	
	public  ArrayList<FlightClassServerInformationModel>   flightClassServerInfoList = new ArrayList<FlightClassServerInformationModel>();
				
	@Override
	public FlightInlandComfortSearchResponse clone() {
		FlightInlandComfortSearchResponse cloneValue = null;
		try {
			// If this cast or any cloneList call throws, the exception is only printed and the
			// method returns null, even if some lists were already copied.
			cloneValue = (FlightInlandComfortSearchResponse)super.clone();
			
			// The three lists are copied in turn; dropping any one line would leave that list
			// shared between the original and the clone.
			cloneValue.flightPunctualityRateInfoList = BusinessListUtil.cloneList(flightPunctualityRateInfoList);
			
			cloneValue.flightCraftInfoList = BusinessListUtil.cloneList(flightCraftInfoList);
			
			cloneValue.flightClassServerInfoList = BusinessListUtil.cloneList(flightClassServerInfoList);
			
		} catch (Exception e) {e.printStackTrace();}
		return cloneValue;
	}

	/**
	 * 初始化配置
	 */	
	 public FlightInlandComfortSearchResponse() {
		 super.realServiceCode = "10003401";

	} 
}

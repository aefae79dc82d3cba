/*
 * Describes the international ticketing airline, its full and short names, and a list of
 * frequent-flyer card entries as a serializable bean. The list is the only repeated field, marked
 * List and REPEATED at index 1 and tag 2. It is also the only field that clone handles after
 * super.clone, because the other fields are plain strings.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlAirlineInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 国际出票航司
	 */
	@SerializeField(format="", index=0,length=0,require=false,serverType="",type=SerializeType.Code2)
	@ProtoBufferField(label=Label.OPTIONAL,tag=1,type=Datatype.STRING)
	public String ticketingAirlineCode= "" ;
	
	/**
	 * 常旅客卡信息
	 */
	@SerializeField(format="", index=1,length=0,require=false,serverType="FlightFFPInformation",type=SerializeType.List)
	@ProtoBufferField(label=Label.REPEATED,tag=2,type=Datatype.MESSAGE)
	public ArrayList<FlightFFPInformationModel> fFPInfoList= new ArrayList<>() ;
	
	/**
	 * 航空公司名称
	 */
	@SerializeField(format="", index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL,tag=3,type=Datatype.STRING)
	public String airlineName= "" ;
	
	/**
	 * 航空简称
	 */
	@SerializeField(format="", index=3,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL,tag=4,type=Datatype.STRING)
	public String airlineShortName= "" ;
	

	public FlightIntlAirlineInformationModel() {
		// Sets the inherited service code to the same value that
		// FlightIntlBasicDetailInformationModel uses; every field keeps its empty default.
		this.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlAirlineInformationModel clone() {
		FlightIntlAirlineInformationModel newModel = null;
		try {
			newModel = (FlightIntlAirlineInformationModel) super.clone();
			// Gives the copy the list returned by cloneList for this list, in place of the list
			// reference that super.clone carried over. If this step throws, newModel is already
			// set, so the copy is still returned, holding that carried-over reference.
			newModel.fFPInfoList = BusinessListUtil.cloneList(this.fFPInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newModel;
	}

}

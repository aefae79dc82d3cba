/*
 * Carries a price mark string and a list of VehicleInformationModel entries. They use
 * SerializeField indexes 0 and 1 and protobuf tags 1 and 2, and both are marked require=false.
 * clone copies through super.clone() and then replaces vehicleInfoList with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.VehicleInformationModel;

import ctrip.android.flight.business.common.model.FlightCarInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarQueryResultInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	* 价格标示
	*/
	@SerializeField(format = "",index = 0,length = 0,type=SerializeType.Dynamic,require=false,serverType="")
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String priceMark = "";
	
	/**
	* 车型信息
	*/
	@SerializeField(format = "",index = 1,length = 0,type=SerializeType.List,require=false,serverType="VehicleInformation")
	@ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<VehicleInformationModel> vehicleInfoList = new ArrayList<VehicleInformationModel>();
		
	public FlightCarQueryResultInformationModel(){
		// Same realServiceCode string that FlightCarInformationModel sets in its constructor.
		this.realServiceCode = "13006601";
	}
	
	@Override
	public FlightCarQueryResultInformationModel clone() {
		FlightCarQueryResultInformationModel cloneObj = null;
		try {
			cloneObj = (FlightCarQueryResultInformationModel)super.clone();
			// If this call throws, the copy from super.clone() is still returned, with
			// vehicleInfoList as super.clone() left it. Only when super.clone() itself fails is
			// the result null.
			cloneObj.vehicleInfoList = BusinessListUtil.cloneList(vehicleInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
		
	}
}

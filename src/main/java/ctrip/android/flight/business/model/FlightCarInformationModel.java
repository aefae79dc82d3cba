/*
 * Describes a flight by number and class, plus a list of FlightCarBasicInformationModel entries.
 * Each field is annotated for two encodings: SerializeField indexes 0 to 2 and protobuf tags 1 to
 * 3. The constructor sets the inherited realServiceCode. clone copies the bean through
 * super.clone() and then swaps in the list that BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "",index = 0,length = 0,type=SerializeType.Code8,require=true,serverType="")
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String filghtNo = "";
	
	@SerializeField(format = "",index = 1,length = 0,type=SerializeType.Code2,require=true,serverType="")
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String flightClass = "";
	
	/**
	 * Repeated message under tag 3. serverType names the element type for the SerializeField side.
	 * The list starts empty, not null.
	 */
	@SerializeField(format = "",index = 2,length = 0,type=SerializeType.List,require=true,serverType="FlightCarBasicInformation")
	@ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<FlightCarBasicInformationModel> flightBasicInfoList = new ArrayList<FlightCarBasicInformationModel>();
	
	public FlightCarInformationModel(){
		this.realServiceCode = "13006601";
	}
	
	@Override
	public FlightCarInformationModel clone() {
		FlightCarInformationModel cloneObj = null;
		try {
			cloneObj = (FlightCarInformationModel)super.clone();
			// Without this line the copy would keep the list value super.clone() produced. If
			// cloneList throws, the catch still returns that partly built copy rather than null.
			cloneObj.flightBasicInfoList = BusinessListUtil.cloneList(flightBasicInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
		
	}
}

/*
 * Request bean for the passenger search: a source type, a user id and a list of parameter pairs,
 * each with a serial index and a protobuf tag one above it. The constructor sets a service code
 * string identical to the one FlightCommonPassengerSearchResponse sets. clone re-copies the one
 * list field after the shallow copy.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightParameterInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCommonPassengerSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 1=国内App;2=国际App;3=国内H5;4=国际H5; 
	 */
	@SerializeField(format="1=国内App;2=国际App;3=国内H5;4=国际H5", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int sourceType=0;

	/**
	 * Marked required but defaults to an empty string, so it carries a value only if the caller
	 * sets one before sending.
	 */
	@SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String uID="";

	@SerializeField(format="", index=2, length=0, require=false, serverType="FlightParameterInformation", type=SerializeType.List)
	@ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightParameterInformationModel> parameterPairList=new ArrayList<FlightParameterInformationModel>();



	public FlightCommonPassengerSearchRequest(){
		this.realServiceCode = "13010901";
	}

	@Override
	public FlightCommonPassengerSearchRequest clone() {
		// Returned as null if super.clone throws.
		FlightCommonPassengerSearchRequest clone = null;
		try {
			clone = (FlightCommonPassengerSearchRequest) super.clone();
			// Only the list needs its own copy; sourceType is an int and uID an immutable String,
			// so the field copy from super.clone covers both.
			clone.parameterPairList=(ArrayList<FlightParameterInformationModel>) BusinessListUtil.cloneList(this.parameterPairList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}



}

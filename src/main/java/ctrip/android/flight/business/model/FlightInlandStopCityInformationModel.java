/*
 * Holds one stop of an inland flight as three protobuf fields. The constructor sets defaults, and
 * clone falls back to null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandStopCityInformationModel extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag =1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airportCode;//经停机场缩写
	@ProtoBufferField(tag =2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName;//经停城市名
	@ProtoBufferField(tag =3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int stopTime;//经停时长
    public FlightInlandStopCityInformationModel(){
    	// Uses the same service code string as the segment and stop-list models in this package.
    	super.realServiceCode = "10400202";
    	airportCode = "";
    	cityName = "";
    	// stopTime defaults to 0, which a reader cannot tell apart from an explicit zero-length
    	// stop.
    	stopTime = 0;
    }
    
	@Override
	public FlightInlandStopCityInformationModel clone() {
		FlightInlandStopCityInformationModel cloneModel = null;
		try {
			cloneModel = (FlightInlandStopCityInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}

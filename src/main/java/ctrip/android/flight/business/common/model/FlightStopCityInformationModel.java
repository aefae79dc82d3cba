/*
 * Describes one stop on a flight, given as an airport code and a stop time, each annotated for
 * both the SerializeField and the protobuf serializer.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightStopCityInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightStopCityInformationModel(){
        super.realServiceCode = "11000802";
    }
    /**
     * Serialized as Code3; empty by default.
     */
    @SerializeField(index=0 , format="" , serverType="" , type=SerializeType.Code3 , length=0 , require=false)
    @ProtoBufferField(tag=1 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String airportCode="";
    /**
     * Here the SerializeField index is 3 while the protobuf tag is 2, so neither number can be
     * derived from the other in this class.
     */
    @SerializeField(index=3 , format="" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
    @ProtoBufferField(tag=2 , type=Datatype.INT32 , label=Label.OPTIONAL)
public
    int stopTime=0;
public
    FlightStopCityInformationModel clone()
{
    FlightStopCityInformationModel _result = null;
    try {
        // The class adds only a String and an int, so super.clone() is the entire copy; on an
        // exception null is returned.
        _result = (FlightStopCityInformationModel)super.clone();
    } catch (Exception e) {
        e.printStackTrace();
        }
        return _result;
    }
}

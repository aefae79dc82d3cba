/*
 * Describes one card by a type code and two names, under a different service code from the ad
 * models. Each field carries both a SerializeField and a ProtoBufferField annotation. In this
 * class each protobuf tag equals its SerializeField index plus one, so both must be kept in step
 * when a field is added or moved.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightFFPInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightFFPInformationModel(){
        super.realServiceCode = "11000802";
    }
    /**
     * Serialized as Code2; empty by default, so it is never null at construction.
     */
    @SerializeField(index=0 , format="" , serverType="" , type=SerializeType.Code2 , length=0 , require=false)
    @ProtoBufferField(tag=1 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String cardType="";
    @SerializeField(index=1 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
    @ProtoBufferField(tag=2 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String cardName="";
    @SerializeField(index=2 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
    @ProtoBufferField(tag=3 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String cardNameCHN="";
public
    FlightFFPInformationModel clone()
{
    FlightFFPInformationModel _result = null;
    try {
        // The class adds only strings, so super.clone() is the whole copy; on an exception a trace
        // is printed and null is returned.
        _result = (FlightFFPInformationModel)super.clone();
    } catch (Exception e) {
        e.printStackTrace();
        }
        return _result;
    }
}

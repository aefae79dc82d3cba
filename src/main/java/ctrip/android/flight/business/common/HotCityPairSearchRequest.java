/*
 * Request bean for service code "13130329", shared with HotCityPairSearchResponse, carrying
 * departure and arrival city codes and names as optional strings (tags 1 to 4) and a trip type
 * enum (tag 5). clone() relies only on the superclass. String and enum values are immutable, so
 * these fields need no nested cloning.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotCityPairSearchRequest extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=1,type=ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=2,type=ProtoBufferField.Datatype.STRING)
    public String departCityName = "";
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=3,type=ProtoBufferField.Datatype.STRING)
    public String arrivalCityCode = "";
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=4,type=ProtoBufferField.Datatype.STRING)
    public String arrivalCityName = "";
    /**
     * Defaults to the TripTypeEnum.NULL constant, so the field holds an enum constant, not a Java
     * null, unless a caller assigns null.
     */
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=5,type=ProtoBufferField.Datatype.ENUM)
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    public HotCityPairSearchRequest(){
        super.realServiceCode="13130329";
    }

    @Override
    public HotCityPairSearchRequest clone(){

        // If super.clone throws, object stays null and the cast returns null.
        Object object=null;
        try {
            object=super.clone();
        }catch (Exception e){
            e.printStackTrace();
        }
        return (HotCityPairSearchRequest)object;
    }
}

/*
 * Response bean for service code "13130329" with an int hot-city-pair type (tag 1) and a boolean
 * flag (tag 2), defaulting to 0 and false. Both fields are primitives, so clone() needs nothing
 * beyond the superclass clone.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotCityPairSearchResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=1,type=ProtoBufferField.Datatype.INT32)
    public int hotCityPairType = 0;
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL,tag=2,type=ProtoBufferField.Datatype.BOOL)
    public boolean macroTransportCityPairType = false;
    public HotCityPairSearchResponse(){
        super.realServiceCode="13130329";
    }

    @Override
    public HotCityPairSearchResponse clone(){
        // On an exception from super.clone, object stays null and the method returns null.
        Object object=null;
        try {
            object=super.clone();
        }catch (Exception e){
            e.printStackTrace();
        }
        return (HotCityPairSearchResponse) object;
    }
}

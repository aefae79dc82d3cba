/*
 * Request bean that sends a repeated list of strings under tag 1 and sets service code "13009101",
 * the same code GetHomePageActivityResponse sets; clone() relies entirely on the superclass clone
 * and has no field-level copying of its own.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GetHomePageActivityRequest extends CtripBusinessBean implements Cloneable{
    
    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=1, type=ProtoBufferField.Datatype.STRING)
    public ArrayList<String> extensionList=new ArrayList<String>();
    
    public GetHomePageActivityRequest(){
        super.realServiceCode="13009101";
    }
    
    @Override
    public GetHomePageActivityRequest clone(){
        // If super.clone throws, the stack trace is printed, object stays null, and the cast
        // returns null to the caller.
        Object object = null;
        try {
            object = super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (GetHomePageActivityRequest) object;
    }
}

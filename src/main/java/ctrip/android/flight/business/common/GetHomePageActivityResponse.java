/*
 * Response bean for service code "13009101", holding one optional message field (tag 1) of type
 * HomePageActivityModel, which starts as a new empty model rather than null. clone() copies the
 * bean through the superclass and then replaces the model reference with the model's own clone().
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.HomePageActivityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetHomePageActivityResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.MESSAGE)
    public HomePageActivityModel homePageActivityModel=new HomePageActivityModel();
    
    public GetHomePageActivityResponse(){
        super.realServiceCode="13009101";
    }
    
    @Override
    public GetHomePageActivityResponse clone(){
        GetHomePageActivityResponse response=null;
        try {
            response=(GetHomePageActivityResponse)super.clone();
            // The field is public and may have been set to null; without this check clone() would
            // throw, and the catch would return the copy built so far.
            if(this.homePageActivityModel!=null)
                response.homePageActivityModel=this.homePageActivityModel.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}

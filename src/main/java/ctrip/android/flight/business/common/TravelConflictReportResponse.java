/*
 * Response bean for service code "13033001", matching TravelConflictReportRequest, holding one
 * optional ResultInformationModel under tag 1 that starts as a new empty model. clone() copies the
 * bean via the superclass and then replaces that model with its own clone() when it is non-null.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.ResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * @description 行程校验返回
 *
 */
public class TravelConflictReportResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.MESSAGE)
    public ResultInformationModel sr=new ResultInformationModel();
    
    public TravelConflictReportResponse(){
        super.realServiceCode="13033001";
    }
    
    @Override
    public TravelConflictReportResponse clone(){
        TravelConflictReportResponse response=null;
        try {
            response=(TravelConflictReportResponse) super.clone();
            // A null sr is left as is, which avoids a NullPointerException that the catch would
            // otherwise swallow.
            if(sr!=null)
                response.sr=sr.clone();   
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}

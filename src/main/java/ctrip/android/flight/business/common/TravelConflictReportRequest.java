/*
 * Request bean for service code "13033001", shared with TravelConflictReportResponse, carrying an
 * int actype under tag 1 and a repeated list of FlightTravelExtendInformationModel under tag 2.
 * The int defaults to 0 and the list starts empty rather than null. clone() copies the bean via
 * the superclass and then reassigns the list from BusinessListUtil.cloneList, leaving the int as
 * super.clone produced it.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightTravelExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 行程校验请求
 *
 */
public class TravelConflictReportRequest extends CtripBusinessBean implements Cloneable{
    
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
    public int actype=0;
    
    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=2, type=ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightTravelExtendInformationModel> extlst=new ArrayList<FlightTravelExtendInformationModel>();
    
    public TravelConflictReportRequest(){
        super.realServiceCode="13033001";
    }
    
    @Override
    public TravelConflictReportRequest clone(){
        TravelConflictReportRequest request=null;
        try {
            request=(TravelConflictReportRequest)super.clone();
            request.extlst=BusinessListUtil.cloneList(this.extlst);
        } catch (Exception e) {
            // If super.clone throws, request is still null and null is returned; if cloneList
            // throws, the copy keeps the list super.clone produced.
            e.printStackTrace();
        }
        return request;
    }
}

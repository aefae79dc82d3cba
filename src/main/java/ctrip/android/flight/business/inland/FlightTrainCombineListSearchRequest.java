/*
 * Carries a combined flight and train list search request as a single list of segment models,
 * which its serialize annotation marks as required. clone copies the bean and then replaces the
 * list reference in the copy with a cloned list.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightTrainListRequestSegmentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTrainCombineListSearchRequest extends CtripBusinessBean implements Cloneable {
  public FlightTrainCombineListSearchRequest() { super.realServiceCode = "10003801"; }
  
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE , label = ProtoBufferField.Label.REPEATED)
  @SerializeField(index = 0 , length = 0 , require = true  , type = SerializeType.List , serverType = "FlightTrainListRequestSegmentInformation" , format = "")
  public ArrayList<FlightTrainListRequestSegmentInformationModel> searchParamsList = new ArrayList<FlightTrainListRequestSegmentInformationModel>();
  
public FlightTrainCombineListSearchRequest clone() {
    FlightTrainCombineListSearchRequest o = null;
    try {
      o = (FlightTrainCombineListSearchRequest) super.clone();
      // If super.clone throws, null is returned; if cloneList throws, the caller still gets the
      // shallow copy, which shares searchParamsList with the original.
      o.searchParamsList = BusinessListUtil.cloneList(searchParamsList);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return o;
  }
}

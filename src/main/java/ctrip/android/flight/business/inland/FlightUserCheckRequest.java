/*
 * Builds a user verification request from a numeric operation type, a passenger list, an optional
 * gUID and a product id. The serialize annotations mark the operation type, the passenger list and
 * the product id as required, and gUID as optional. clone copies the bean and gives the copy a
 * cloned passenger list.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightPassengerGovernmentCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUserCheckRequest extends CtripBusinessBean implements Cloneable {
  public FlightUserCheckRequest() { super.realServiceCode = "10002901"; }
  
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64 , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 0 , length = 0 , require = true  , serverType = "" , type = SerializeType.Int20 , format = "1=高频用户验证（航司高频和携程高频）;2=公务员用户验证")
  public long operateType = 0;
  
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE , label = ProtoBufferField.Label.REPEATED)
  @SerializeField(index = 1 , length = 0 , require = true  , type = SerializeType.List , serverType = "FlightPassengerGovernmentCheckInformation" , format = "")
  public ArrayList<FlightPassengerGovernmentCheckInformationModel> passengerList = new ArrayList<FlightPassengerGovernmentCheckInformationModel>();
  
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 2 , length = 0 , require = false  , serverType = "" , type = SerializeType.Dynamic , format = "")
  public String gUID = "";
  
  @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 3 , length = 0 , require = true  , serverType = "" , type = SerializeType.Dynamic , format = "")
  public String productID = "";
  
  public FlightUserCheckRequest clone() {
    FlightUserCheckRequest o = null;
    try {
      o = (FlightUserCheckRequest) super.clone();
      // If super.clone throws, null is returned. If cloneList throws, the returned copy still
      // shares passengerList with the original, while the strings and the long need no separate
      // copy.
      o.passengerList = BusinessListUtil.cloneList(passengerList);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return o;
  }
}

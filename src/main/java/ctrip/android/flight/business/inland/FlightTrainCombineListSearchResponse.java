/*
 * Holds the reply to a combined flight and train list search: an outcome code, a message, a list
 * of segment models and two plain strings, logoPath and tripCities. Tags run 1 to 5 and serialize
 * indexes run 0 to 4 in step, and together they fix each field's place on the wire. clone makes a
 * shallow copy and then replaces only the list.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightTrainListResponseSegmentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTrainCombineListSearchResponse extends CtripBusinessBean implements Cloneable {
  public FlightTrainCombineListSearchResponse() { super.realServiceCode = "10003801"; }
  
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32 , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 0 , length = 0 , require = true  , serverType = "" , type = SerializeType.Int4 , format = "0=成功;1=失败")
  public int result = 0;
  
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 1 , length = 0 , require = false  , serverType = "" , type = SerializeType.Dynamic , format = "")
  public String resultMessage = "";
  
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE , label = ProtoBufferField.Label.REPEATED)
  @SerializeField(index = 2 , length = 0 , require = false  , type = SerializeType.List , serverType = "FlightTrainListResponseSegmentInformation" , format = "")
  public ArrayList<FlightTrainListResponseSegmentInformationModel> segmentList = new ArrayList<FlightTrainListResponseSegmentInformationModel>();
  
  @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 3 , length = 0 , require = false  , serverType = "" , type = SerializeType.Dynamic , format = "")
  public String logoPath = "";
  
  @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 4 , length = 0 , require = false  , serverType = "" , type = SerializeType.Dynamic , format = "")
  public String tripCities = "";
  
  public FlightTrainCombineListSearchResponse clone() {
    FlightTrainCombineListSearchResponse o = null;
    try {
      o = (FlightTrainCombineListSearchResponse) super.clone();
      // Strings are immutable and result is a primitive, so only segmentList needs its own copy; a
      // throw from super.clone makes this return null.
      o.segmentList = BusinessListUtil.cloneList(segmentList);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return o;
  }
}

/*
 * Holds the reply to a round-trip recommendation search: an integer outcome code, a message whose
 * meaning depends on that code, and a list of round-trip information models. Each field's protobuf
 * tag and serialize index fix its place on the wire, so a new field needs fresh values for both.
 * clone copies the bean and then puts a cloned list into the copy.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightSingleRecommendRoundTripInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightSingleRecommendRoundTripSearchResponse extends CtripBusinessBean implements Cloneable {
  /**
   * Stores a fixed service code in the inherited field on every construction, so no caller has to
   * set it.
   */
  public FlightSingleRecommendRoundTripSearchResponse() { super.realServiceCode = "10002801"; }
  
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32 , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 0 , length = 0 , require = true  , serverType = "" , type = SerializeType.Int4 , format = "0=成功;1=失败;2=返程无匹配数据")
  public int result = 0;
  
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
  @SerializeField(index = 1 , length = 0 , require = false  , serverType = "" , type = SerializeType.Dynamic , format = "当0时：下发提示文案（例如：以下日期均可享受往返特惠，价格为返程单价，如果仅剩一个日期则是：返程仅剩xxx日期可享特惠价）;当1时：返回错误提示信息;当2时：返回无数据信息（产品定义）")
  public String resultMsg = "";
  
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE , label = ProtoBufferField.Label.REPEATED)
  @SerializeField(index = 2 , length = 0 , require = false  , type = SerializeType.List , serverType = "FlightSingleRecommendRoundTripInformation" , format = "")
  public ArrayList<FlightSingleRecommendRoundTripInformationModel> flightSingleRecommendRoundTripList = new ArrayList<FlightSingleRecommendRoundTripInformationModel>();
  
  public FlightSingleRecommendRoundTripSearchResponse clone() {
    FlightSingleRecommendRoundTripSearchResponse o = null;
    try {
      o = (FlightSingleRecommendRoundTripSearchResponse) super.clone();
      // super.clone leaves both objects pointing at one list, so this line gives the copy the
      // cloneList result instead. If super.clone throws, the stack trace is printed and null is
      // returned.
      o.flightSingleRecommendRoundTripList = BusinessListUtil.cloneList(flightSingleRecommendRoundTripList);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return o;
  }
}

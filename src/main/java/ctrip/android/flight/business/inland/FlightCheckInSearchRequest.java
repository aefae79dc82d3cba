/*
 * Request bean for check-in search that carries only SerializeField annotations and no protobuf
 * tags; clone is a plain super.clone that returns null on failure.
 */
package ctrip.android.flight.business.inland;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightCheckInSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(serverType="", length=0, require=true, index=0, format="", type=SerializeType.Int4)
  public int serviceVersion = 0;

  /**
   * Per the format text, 0 asks for the check-in list of all the user's orders not yet travelled,
   * while a real order id asks for that order's check-in information alone.
   */
  @SerializeField(serverType="", length=0, require=true, index=1, format="传0：下发该用户所有的未出行订单的值机列表;传具体的订单号：下发该订单的值机信息", type=SerializeType.Int20)
  public long orderID = 0L;

  @SerializeField(serverType="", length=0, require=false, index=2, format="", type=SerializeType.Dynamic)
  public String token = "";

  public FlightCheckInSearchRequest()
  {
    this.realServiceCode = "10001901";
  }

  public FlightCheckInSearchRequest clone()
  {
    FlightCheckInSearchRequest flightCheckInSearch = null;
    try {
      flightCheckInSearch = (FlightCheckInSearchRequest)super.clone();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return flightCheckInSearch;
  }
}

/*
 * Response bean for check-in search. It shares its service code with FlightCheckInSearchRequest
 * and, like the request, carries only SerializeField annotations. It holds a flag, the required
 * list of check-in entries, an optional list of cartridge entries and an optional guidance model.
 * clone copies the bean, then replaces both list references with cloneList results and the
 * guidance model with its own clone.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.FlightCheckInSearchRequest;

import ctrip.android.flight.business.flight.model.CheckInCartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckinGuidanceModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCheckInSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  /**
   * Per the format text, 1 means the client may jump straight ahead, for one person on a one-way
   * trip; the default is 0.
   */
  @SerializeField(serverType="", length=0, require=true, index=0, format="1:可以跳转（单人单程）", type=SerializeType.Int4)
  public int flag = 0;

  @SerializeField(serverType="FlightCheckInInformation", length=0, require=true, index=1, format="", type=SerializeType.List)
  public ArrayList<FlightCheckInInformationModel> flightCheckInInfoList = new ArrayList();

  @SerializeField(serverType="CheckInCartridgeInformation", length=0, require=false, index=2, format="", type=SerializeType.List)
  public ArrayList<CheckInCartridgeInformationModel> flightCheckInCartridgeList = new ArrayList();

  /**
   * NullableClass lets this value be absent. It starts as a new instance, but clone still checks
   * it for null in case it was later set to null.
   */
  @SerializeField(serverType="FlightCheckinGuidance", length=0, require=false, index=3, format="", type=SerializeType.NullableClass)
  public FlightCheckinGuidanceModel flightCheckInGuidanceModel = new FlightCheckinGuidanceModel();

  public FlightCheckInSearchResponse()
  {
    this.realServiceCode = "10001901";
  }

  public FlightCheckInSearchResponse clone()
  {
    FlightCheckInSearchResponse flightCheckInSearchResponse = null;
    try {
      flightCheckInSearchResponse = (FlightCheckInSearchResponse)super.clone();
      flightCheckInSearchResponse.flightCheckInInfoList = ((ArrayList)BusinessListUtil.cloneList(this.flightCheckInInfoList));
      flightCheckInSearchResponse.flightCheckInCartridgeList = ((ArrayList)BusinessListUtil.cloneList(this.flightCheckInCartridgeList));
      // When the guidance model is null, the clone step is skipped and the copy's field stays null
      // as super.clone left it. A throw at any step after super.clone leaves the remaining fields
      // shared with the original.
      if (this.flightCheckInGuidanceModel != null)
        flightCheckInSearchResponse.flightCheckInGuidanceModel = this.flightCheckInGuidanceModel.clone();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return flightCheckInSearchResponse;
  }
}

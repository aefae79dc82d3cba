/*
 * Holds one city entry as a code and a display name, mapped for both serializers. Clone returns a
 * super.clone copy or null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightChangeCityListInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  public FlightChangeCityListInformationModel()
  {
    // Uses a different service code from the car/ship models in this package.
    this.realServiceCode = "11000102";
  }
  
  /**
   * Marked SerializeType.Code3, while cityName uses Dynamic.
   */
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Code3)
  @ProtoBufferField(type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL, tag=1)
  public String cityCode = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  @ProtoBufferField(type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL, tag=2)
  public String cityName = "";
  
  @Override
  public FlightChangeCityListInformationModel clone()
  {
    FlightChangeCityListInformationModel model;
    
    try
    {
      model = (FlightChangeCityListInformationModel)super.clone();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // On failure the method prints the error and returns an explicit null.
      model = null;
    }
    return model;
  }
}

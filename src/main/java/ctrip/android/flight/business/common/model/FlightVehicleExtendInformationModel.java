/*
 * Holds one extension entry as a type code plus free-text content, and clone produces a copy
 * through super.clone alone, returning null on failure.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightVehicleExtendInformationModel extends CtripBusinessBean
    implements Cloneable {

  /**
   * Per the format, extendType codes 1 to 3 stand for the departure time, the rider count and the
   * trip number a user picked for a bus product, and extendContent holds the matching value as
   * text.
   */
  @SerializeField(format = "1=超级巴士用户选择的出发班次时间（前端拿到相关参数就传给服务端）;2=超级巴士用户选择的乘车人数（前端拿到相关参数就传给服务端）;3=超级巴士用户选择的班次号", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int extendType = 0;

  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String extendContent = "";

  public FlightVehicleExtendInformationModel() {
    super.realServiceCode = "13006601";
  }

  /**
   * Returns null instead of throwing when super.clone fails, since the exception is only printed.
   */
  @Override
  public FlightVehicleExtendInformationModel clone() {
    FlightVehicleExtendInformationModel model = null;
    try {
      model = (FlightVehicleExtendInformationModel) super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return model;
  }
}

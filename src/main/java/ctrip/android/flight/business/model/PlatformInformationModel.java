/*
 * Carries four request context strings, the source, language, currency and user id, mapped to
 * protobuf tags 1 to 4. Each starts as an empty string rather than null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PlatformInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * 请求端标识
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String source = "";
  /**
   * 语言
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String language = "";
  /**
   * 币种
   */
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String currency = "";
  /**
   * 用户ID
   */
  @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String userId = "";



  public PlatformInformationModel(){
    // Uses the same service code as the flight-hotel city beans and DefaultCityRecommendModel.
    super.realServiceCode = "13107801";
  }

  @Override
  public PlatformInformationModel clone() {
    // Null is returned if super.clone() throws.
    PlatformInformationModel clone = null;

    try {
      clone = (PlatformInformationModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}

/*
 * Holds one string, detailinfo, as a serializable business bean; the constructor binds it to a
 * fixed service code, and clone copies it through the parent's clone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PackageSettingInformationModel extends CtripBusinessBean
  implements Cloneable
{

  /**
   * Required for the SerializeField encoding and optional with tag 1 for protobuf; it starts as an
   * empty string, not null.
   */
  @SerializeField(serverType="String", length=0, require=true, index=0, format="", type=SerializeType.Dynamic)
  @ProtoBufferField(tag=1, type=Datatype.STRING, label=Label.OPTIONAL) 
  public String detailinfo = "";

  public PackageSettingInformationModel()
  {
    this.realServiceCode = "11000502";
  }

  /**
   * If super.clone throws, the stack trace is printed and null is returned, so callers get either
   * a copy or null.
   */
  public PackageSettingInformationModel clone()
  {
    PackageSettingInformationModel packageSettingInformation = null;
    try {
      packageSettingInformation = (PackageSettingInformationModel)super.clone();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return packageSettingInformation;
  }
}

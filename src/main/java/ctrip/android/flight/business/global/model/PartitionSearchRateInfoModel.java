/*
 * Carries three values for a partition search (timeline, tokenNumber and nextRequestTimeInterval)
 * as a bean tied to a fixed service code. Each field's ProtoBufferField tag is one higher than its
 * SerializeField index: timeline has index 0 and tag 1, and tokenNumber has index 1 and tag 2.
 * clone relies only on super.clone, because every field is a primitive or a String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PartitionSearchRateInfoModel extends CtripBusinessBean
  implements Cloneable
{

  /**
   * Only timeline is marked required for SerializeField; the other two are optional and default to
   * 0 or an empty string.
   */
  @SerializeField(serverType="Int32", length=0, require=true, index=0, format="", type=SerializeType.Int4)
  @ProtoBufferField(tag=1, type=Datatype.INT32, label=Label.OPTIONAL) 
  public int timeline = 0;

  @SerializeField(serverType="String", length=0, require=false, index=1, format="", type=SerializeType.Dynamic)
  @ProtoBufferField(tag=2, type=Datatype.STRING, label=Label.OPTIONAL) 
  public String tokenNumber = "";

  @SerializeField(serverType="Int32", length=0, require=false, index=2, format="", type=SerializeType.Int4)
  @ProtoBufferField(tag=3, type=Datatype.INT32, label=Label.OPTIONAL) 
  public int nextRequestTimeInterval = 0;

  public PartitionSearchRateInfoModel()
  {
    this.realServiceCode = "11000102";
  }

  public PartitionSearchRateInfoModel clone()
  {
    PartitionSearchRateInfoModel partitionSearchRateInfo = null;
    try {
      partitionSearchRateInfo = (PartitionSearchRateInfoModel)super.clone();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return partitionSearchRateInfo;
  }
}

/*
 * Wraps a single repeated string field, domesticArriveList, mapped to protobuf tag 1. The list is
 * created empty at construction, so a new bean never holds null there.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class DefaultCityRecommendModel extends CtripBusinessBean implements Cloneable {
  /**
   * Not reassigned in clone(), so the copy holds whatever list reference the superclass copy
   * leaves in it.
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<String> domesticArriveList = new ArrayList<>();



  public DefaultCityRecommendModel(){
    super.realServiceCode = "13107801";
  }

  @Override
  public DefaultCityRecommendModel clone() {
    DefaultCityRecommendModel clone = null;

    try {
      clone = (DefaultCityRecommendModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}

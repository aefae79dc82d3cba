/*
 * Represents one tab: a display name and a repeated list of HotelRecommendItemModel entries,
 * mapped to protobuf tags 1 and 2. clone() takes the superclass copy and then gives it its own
 * list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHotelCustomizedTabModel extends CtripBusinessBean implements Cloneable {
  /**
   * Tab名称
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String displayName = "";
  /**
   * 推荐项列表
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<HotelRecommendItemModel> recommendItemList = new ArrayList<>();



  public FlightHotelCustomizedTabModel(){
    super.realServiceCode = "13107801";
  }

  @Override
  public FlightHotelCustomizedTabModel clone() {
    FlightHotelCustomizedTabModel clone = null;

    try {
      clone = (FlightHotelCustomizedTabModel)super.clone();

      // If this throws, the catch returns the clone with the list the superclass copy left. If
      // super.clone() threw first, null is returned instead.
      clone.recommendItemList = BusinessListUtil.cloneList(recommendItemList);

    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}

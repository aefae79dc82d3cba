/*
 * Pairs a departure city code string with a repeated list of FlightHotelHotCityInfoModel entries,
 * mapped to protobuf tags 1 and 2. clone() takes the superclass copy and then gives it its own
 * list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHotelRecommendInfoModel extends CtripBusinessBean implements Cloneable {
  /**
   * 机票出发城市代码
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String departCityCode = "";
  /**
   * 热门城市列表
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<FlightHotelHotCityInfoModel> hotCityInfoList = new ArrayList<>();



  public FlightHotelRecommendInfoModel(){
    super.realServiceCode = "13107801";
  }

  @Override
  public FlightHotelRecommendInfoModel clone() {
    // Null comes back only when super.clone() throws; a failure in cloneList still returns the
    // clone.
    FlightHotelRecommendInfoModel clone = null;

    try {
      clone = (FlightHotelRecommendInfoModel)super.clone();

      clone.hotCityInfoList = BusinessListUtil.cloneList(hotCityInfoList);

    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}

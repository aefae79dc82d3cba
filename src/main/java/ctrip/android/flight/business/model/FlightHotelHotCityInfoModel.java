/*
 * Links a hotel city code string to an int flight city id, mapped to protobuf tags 1 and 2. Lists
 * of these sit in FlightHotelRecommendInfoModel and HotelRecommendItemModel.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelHotCityInfoModel extends CtripBusinessBean implements Cloneable {
  /**
   * 酒店城市代码
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityCode = "";
  /**
   * 机票城市ID
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int flightCityId = 0;



  public FlightHotelHotCityInfoModel(){
    // Shares this service code with the other flight-hotel beans in this package.
    super.realServiceCode = "13107801";
  }

  @Override
  public FlightHotelHotCityInfoModel clone() {
    FlightHotelHotCityInfoModel clone = null;

    try {
      clone = (FlightHotelHotCityInfoModel)super.clone();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}

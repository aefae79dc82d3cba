/*
 * Describes one city for flight-hotel use: a code, Chinese and English names, an int city type,
 * city and country ids, a repeated list of airport entries and a nested time zone entry, mapped to
 * protobuf tags 1 to 8. Strings start empty, numbers at 0, and the list and time zone object are
 * created at construction. clone() takes the superclass copy and then gives the clone its own
 * airport list and time zone object.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHotelCityInfoModel extends CtripBusinessBean implements Cloneable {
  /**
   * 机酒城市代码
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityCode = "";
  /**
   * 城市名称中文
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityName = "";
  /**
   * 城市类型（国内／国际）
   */
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int cityType = 0;
  /**
   * 城市ID
   */
  @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int cityId = 0;
  /**
   * 城市英文
   */
  @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityNameEN = "";
  /**
   * 国家ID
   */
  @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int countryID = 0;
  /**
   * 机场信息列表
   */
  @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<FlightAirportInfoModel> airportInfoList = new ArrayList<>();
  /**
   * 时区信息
   */
  @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
  public TimeZoneInfoModel timeZoneInfoModel = new TimeZoneInfoModel();



  public FlightHotelCityInfoModel(){
    super.realServiceCode = "13107801";
  }

  @Override
  public FlightHotelCityInfoModel clone() {
    // Returned as null when super.clone() throws, with both nested copies skipped.
    FlightHotelCityInfoModel clone = null;

    try {
      clone = (FlightHotelCityInfoModel)super.clone();

      // Copied before the time zone, so if cloneList throws the returned clone still holds the
      // superclass copy's timeZoneInfoModel.
      clone.airportInfoList = BusinessListUtil.cloneList(airportInfoList);
      // A null time zone is not cloned; the copy keeps what super.clone() gave it.
      if (timeZoneInfoModel != null) {
        clone.timeZoneInfoModel = timeZoneInfoModel.clone();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}

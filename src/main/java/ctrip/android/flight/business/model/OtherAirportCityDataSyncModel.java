/*
 * Flat record for one city and airport row, with 21 fields mapped to protobuf tags 1 to 21. It
 * holds the city id, city names in Chinese, English, pinyin and Japanese, city and airport codes,
 * airport names, a first letter, country id and name, data version, operate type, flag, weight,
 * coordinates, hot flag and a row id. Latitude, longitude and hotFlag are carried as strings,
 * while the ids, version, operate type, flag and weight are int32 values. The bean holds no nested
 * beans or lists, so clone() does nothing beyond the superclass copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OtherAirportCityDataSyncModel extends CtripBusinessBean implements Cloneable {
  /**
   * 城市ID
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int cityID = 0;
  /**
   * 城市名称中文
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityName = "";
  /**
   * 城市英文
   */
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityNameEN = "";
  /**
   * 城市中文拼音
   */
  @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityNamePY = "";
  /**
   * 城市日文名
   */
  @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityNameJP = "";
  /**
   * 城市三字码
   */
  @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityCode = "";
  /**
   * 机场三字代码
   */
  @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String airportCode = "";
  /**
   * 机场名称中文
   */
  @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String airportName = "";
  /**
   * 拼音首字母
   */
  @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String firstLetter = "";
  /**
   * 国家ID
   */
  @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int countryID = 0;
  /**
   * 国家名称
   */
  @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String countryName = "";
  /**
   * 版本号
   */
  @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int dataVersion = 0;
  /**
   * 操作类型
   */
  @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int operateType = 0;
  /**
   * 标识
   */
  @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int flag = 0;
  /**
   * 权重
   */
  @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
  public int weightFlag = 0;
  /**
   * 纬度
   */
  @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String latitude = "";
  /**
   * 经度
   */
  @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String longitude = "";
  /**
   * 是否热门城市
   */
  @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String hotFlag = "";
  /**
   * 表索引
   */
  @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String airportCityDataId = "";
  /**
   * 城市机场名称
   */
  @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String cityAirportName = "";
  /**
   * 机场简称
   */
  @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String airportShortName = "";



  public OtherAirportCityDataSyncModel(){
    // This service code differs from every other bean in this package, which use 13009103,
    // 13000401 or 13107801.
    super.realServiceCode = "95001402";
  }

  @Override
  public OtherAirportCityDataSyncModel clone() {
    // Null is returned if super.clone() throws.
    OtherAirportCityDataSyncModel clone = null;

    try {
      clone = (OtherAirportCityDataSyncModel)super.clone();
    } catch (Exception e) {
      // Printing the stack trace is the only handling, so callers see the failure only as a null
      // result.
      e.printStackTrace();
    }

    return clone;
  }


}

/*
 * One recommendation entry with a title, an area code string and a repeated list of
 * FlightHotelHotCityInfoModel cities, mapped to protobuf tags 1 to 3.
 * FlightHotelCustomizedTabModel holds a list of these. clone() takes the superclass copy and then
 * gives it its own city list.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class HotelRecommendItemModel extends CtripBusinessBean implements Cloneable {
  /**
   * 推荐项标题
   */
  @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String title = "";
  /**
   * 地区代号
   */
  @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
  public String areaCode = "";
  /**
   * 热门城市列表
   */
  @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
  public ArrayList<FlightHotelHotCityInfoModel> hotCityInfoList = new ArrayList<>();



  public HotelRecommendItemModel(){
    super.realServiceCode = "13107801";
  }

  @Override
  public HotelRecommendItemModel clone() {
    HotelRecommendItemModel clone = null;

    try {
      clone = (HotelRecommendItemModel)super.clone();

      // Done through BusinessListUtil.cloneList. title and areaCode are strings and stay as the
      // superclass copy set them.
      clone.hotCityInfoList = BusinessListUtil.cloneList(hotCityInfoList);

    } catch (Exception e) {
      e.printStackTrace();
    }

    return clone;
  }


}

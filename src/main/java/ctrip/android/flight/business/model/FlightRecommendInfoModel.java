/*
 * Bundles recommendation data for one departure city code: a single hot-city bean, a list of
 * hot-continent beans and a single topic bean. Its service code, "13031201", differs from the
 * hotel models in this document. clone copies the two single beans through their own clone methods
 * and the list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightRecommendInfoModel extends CtripBusinessBean implements Cloneable {
  /**
   * 出发城市的code
   */
   @ProtoBufferField(tag=1,type = Datatype.STRING,label = Label.OPTIONAL)
  public String departCityCode = "";
  /**
   * 热门城市
   */
   @ProtoBufferField(tag=2,type = Datatype.MESSAGE,label = Label.OPTIONAL)
  public FlightHotCityInfoModel hotCityInfoModel = new FlightHotCityInfoModel();
  /**
   * 热门大洲
   */
   @ProtoBufferField(tag=3,type = Datatype.MESSAGE,label = Label.REPEATED)
  public ArrayList<FlightHotContinentInfoModel> hotContinentInfoList = new ArrayList<FlightHotContinentInfoModel>();
  /**
   * 国内国外话题
   */
   @ProtoBufferField(tag=4,type = Datatype.MESSAGE,label = Label.OPTIONAL)
  public TopicInfoModel topicInfoModel = new TopicInfoModel();
  public FlightRecommendInfoModel(){
	  super.realServiceCode = "13031201";
  }
  
  @Override public FlightRecommendInfoModel clone() {
    FlightRecommendInfoModel deepClone = null;
    try {
      deepClone = (FlightRecommendInfoModel) super.clone();
      // The null guard matters here: when hotCityInfoModel is null, the copy keeps what
      // super.clone gave it instead of failing on a call to clone on null. topicInfoModel below is
      // handled the same way.
      if(hotCityInfoModel != null) deepClone.hotCityInfoModel = hotCityInfoModel.clone();
      // The list is passed to cloneList directly, with no null check like the one used for the two
      // single beans.
      deepClone.hotContinentInfoList = BusinessListUtil.cloneList(hotContinentInfoList);
      if(topicInfoModel != null) deepClone.topicInfoModel = topicInfoModel.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return deepClone;
  }
}

/*
 * Reply bean for the flight-hotel city-page call, paired with FlightHotelCityPageDateRequest
 * through the same realServiceCode. It bundles a ServiceResultModel, three repeated lists
 * (recommendations, customized tabs and city info) and a DefaultCityRecommendModel. clone starts
 * from a shallow copy and then replaces each of the five object fields. The two single models go
 * through their own clone methods, guarded against null, and the three lists go through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.DefaultCityRecommendModel;
import ctrip.android.flight.business.model.FlightHotelCityInfoModel;
import ctrip.android.flight.business.model.FlightHotelCustomizedTabModel;
import ctrip.android.flight.business.model.FlightHotelRecommendInfoModel;
import ctrip.android.flight.business.model.ServiceResultModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
* 13107801接口
*/
public class FlightHotelCityPageDateResponse extends CtripBusinessBean implements Cloneable {

/**
* result信息 = ServiceResultModel
*/
@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.MESSAGE)
public ServiceResultModel serviceResultModel = new ServiceResultModel();
/**
* 推荐信息模型 = FlightHotelRecommendInfoModel
*/
@ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<FlightHotelRecommendInfoModel> recommendInfoList = new ArrayList<FlightHotelRecommendInfoModel>();
/**
* 自定义TAB页信息模型 = FlightHotelCustomizedTabModel
*/
@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<FlightHotelCustomizedTabModel> customizedTabList = new ArrayList<FlightHotelCustomizedTabModel>();
/**
* 飞机酒店城市信息模型 = FlightHotelCityInfoModel
*/
@ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<FlightHotelCityInfoModel> flightHotelCityInfoList = new ArrayList<FlightHotelCityInfoModel>();
/**
* 默认推荐城市 = DefaultCityRecommendModel
*/
@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.MESSAGE)
public DefaultCityRecommendModel defaultCityRecommendModel = new DefaultCityRecommendModel();

public FlightHotelCityPageDateResponse () {
realServiceCode = "13107801";
}

@Override
public FlightHotelCityPageDateResponse clone() {
FlightHotelCityPageDateResponse _clone = null;
try {
_clone = (FlightHotelCityPageDateResponse) super.clone();
// A null serviceResultModel stays null in the clone because super.clone copied that null; only a
// present model is cloned.
if (serviceResultModel != null) {
_clone.serviceResultModel = serviceResultModel.clone();
}
// The three list fields are reassigned without a null check, so cloneList receives whatever each
// field holds, including null.
_clone.recommendInfoList = BusinessListUtil.cloneList(recommendInfoList);
_clone.customizedTabList = BusinessListUtil.cloneList(customizedTabList);
_clone.flightHotelCityInfoList = BusinessListUtil.cloneList(flightHotelCityInfoList);
// Applies the same null guard as for serviceResultModel to the second single-message field.
if (defaultCityRecommendModel != null) {
_clone.defaultCityRecommendModel = defaultCityRecommendModel.clone();
}
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}

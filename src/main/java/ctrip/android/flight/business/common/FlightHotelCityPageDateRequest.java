/*
 * Request bean for the flight-hotel city-page call. It carries a search type, a product source, a
 * city code and a nested PlatformInformationModel, each serialized by its protobuf tag. The
 * constructor sets the realServiceCode shared with FlightHotelCityPageDateResponse, and clone
 * copies the nested platform model instead of its reference.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.PlatformInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
* 13107801接口
*/
public class FlightHotelCityPageDateRequest extends CtripBusinessBean implements Cloneable {

/**
 * 搜索类型 = int32
 */
@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
public int searchType = 0;
/**
 * 产品来源 = int32
 */
@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
public int source = 0;
/**
 * 城市编码 SHA = string
 */
@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
public String cityCode = "";
/**
* 平台信息模型 = PlatformInformationModel
*/
@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.MESSAGE)
public PlatformInformationModel platformInfoModel = new PlatformInformationModel();

public FlightHotelCityPageDateRequest () {
realServiceCode = "13107801";
}

@Override
public FlightHotelCityPageDateRequest clone() {
FlightHotelCityPageDateRequest _clone = null;
try {
_clone = (FlightHotelCityPageDateRequest) super.clone();
if (platformInfoModel != null) {
_clone.platformInfoModel = platformInfoModel.clone();
}
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}

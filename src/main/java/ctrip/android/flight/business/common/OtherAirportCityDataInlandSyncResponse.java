/*
 * Reply bean for the other-airport city data sync call, carrying a repeated list of
 * OtherAirportCityDataSyncModel records under tag 1 and the realServiceCode shared with its
 * request. clone copies the bean and gives the copy the list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.OtherAirportCityDataSyncModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
* 95001402接口
*/
public class OtherAirportCityDataInlandSyncResponse extends CtripBusinessBean implements Cloneable {

/**
 * 数据列表 = OtherAirportCityDataSyncModel
 */
@ProtoBufferField(tag = 1, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<OtherAirportCityDataSyncModel> airportCityDataList = new ArrayList<OtherAirportCityDataSyncModel>();

public OtherAirportCityDataInlandSyncResponse () {
realServiceCode = "95001402";
}

@Override
public OtherAirportCityDataInlandSyncResponse clone() {
OtherAirportCityDataInlandSyncResponse _clone = null;
try {
_clone = (OtherAirportCityDataInlandSyncResponse) super.clone();
// Without this reassignment the copy and the original would hold the same airportCityDataList
// object, so a change made through either would be seen by both.
_clone.airportCityDataList = BusinessListUtil.cloneList(airportCityDataList);
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}

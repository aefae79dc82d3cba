/*
 * Request bean for the other-airport city data sync call. It sends a sub-service version string
 * and a data version string under the realServiceCode shared with
 * OtherAirportCityDataInlandSyncResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
* 95001402接口
*/
public class OtherAirportCityDataInlandSyncRequest extends CtripBusinessBean implements Cloneable {

/**
 * 子服务版本 = string
 */
@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
public String serviceVersion = "";
/**
 * 数据版本号 = string
 */
@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
public String dataVersion = "";

public OtherAirportCityDataInlandSyncRequest () {
realServiceCode = "95001402";
}

@Override
public OtherAirportCityDataInlandSyncRequest clone() {
OtherAirportCityDataInlandSyncRequest _clone = null;
try {
// Both fields are immutable Strings, so the shallow copy from super.clone leaves nothing shared
// that could change. If it throws, null is returned.
_clone = (OtherAirportCityDataInlandSyncRequest) super.clone();
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}

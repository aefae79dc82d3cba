/*
 * Reply bean for the extend-coupon call, holding a single ResultInformationModel status message;
 * clone copies that nested model rather than sharing it.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.ResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
* 13032701接口
*/
public class ExtendCouponResponse extends CtripBusinessBean implements Cloneable {

/**
* statusResultModel = ResultInformationModel
*/
@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.MESSAGE)
public ResultInformationModel statusResultModel = new ResultInformationModel();

public ExtendCouponResponse () {
realServiceCode = "13032701";
}

@Override
public ExtendCouponResponse clone() {
ExtendCouponResponse _clone = null;
try {
_clone = (ExtendCouponResponse) super.clone();
if (statusResultModel != null) {
_clone.statusResultModel = statusResultModel.clone();
}
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}

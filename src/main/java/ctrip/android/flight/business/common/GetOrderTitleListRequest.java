/*
 * Request bean for the order title list call, with one required orderID, declared Int20 for
 * SerializeField and INT64 under protobuf tag 1. Its layout matches GetOrderOperateListRequest,
 * but its constructor sets a different realServiceCode, the one GetOrderTitleListResponse also
 * sets. clone copies only the bean.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetOrderTitleListRequest extends CtripBusinessBean implements Cloneable{

    //*订单id *//
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT64)
    public long orderID = 0;

    public GetOrderTitleListRequest(){
        super.realServiceCode = "13021801";
    }

	@Override
	public GetOrderTitleListRequest clone() {
		GetOrderTitleListRequest _entity = null;

		try {
			_entity = (GetOrderTitleListRequest)super.clone();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}

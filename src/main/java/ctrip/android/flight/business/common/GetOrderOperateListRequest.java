/*
 * Request bean for the order operate list call, carrying a single required orderID. The Java long
 * is declared Int20 for SerializeField and INT64 under protobuf tag 1. The constructor sets the
 * realServiceCode that GetOrderOperateListResponse also sets. clone only copies the bean, since a
 * long field needs nothing more.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetOrderOperateListRequest extends CtripBusinessBean implements Cloneable{

    //*订单id *//
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT64)
    public long orderID = 0;

    public GetOrderOperateListRequest(){
        super.realServiceCode = "13021901";
    }

	@Override
	public GetOrderOperateListRequest clone() {
		GetOrderOperateListRequest _entity = null;

		try {
			_entity = (GetOrderOperateListRequest)super.clone();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}

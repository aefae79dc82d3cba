/*
 * Request bean for the order list call, carrying a single field, uid, marked require = true and
 * sent as a protobuf string under tag 1. The constructor sets the same realServiceCode as
 * GetOrderListResponse. clone needs no copy step beyond super.clone(), because the only field is
 * an immutable String.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetOrderListRequest extends CtripBusinessBean implements Cloneable{

    //*用户id *//
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
    public String uid = "";

    public GetOrderListRequest(){
        super.realServiceCode = "13021701";
    }

	@Override
	public GetOrderListRequest clone() {
		GetOrderListRequest _entity = null;

		try {
			_entity = (GetOrderListRequest)super.clone();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}

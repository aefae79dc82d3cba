/*
 * Request bean for cancelling a member interest package, carrying one optional interestString sent
 * as a protobuf string under tag 1. The constructor sets the realServiceCode that
 * MemberInterestPackageCancelResponse also sets. clone returns the bean copy, or null if
 * super.clone() throws; the String field is immutable and needs no copy of its own.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MemberInterestPackageCancelRequest extends CtripBusinessBean implements Cloneable{
	
    /*---权益字符串---*/
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
    public String interestString = "";

    public MemberInterestPackageCancelRequest(){
        super.realServiceCode = "13017001";
    }

    @Override
	public MemberInterestPackageCancelRequest clone() {
    	MemberInterestPackageCancelRequest entity = null;
		try {
			entity = (MemberInterestPackageCancelRequest)super.clone();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return entity;
	}

}

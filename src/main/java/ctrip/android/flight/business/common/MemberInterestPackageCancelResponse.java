/*
 * Reply bean for the member interest package cancel call, holding a result code and a result
 * description. Unlike every other response bean in this package, result is marked require = true
 * in its SerializeField. The constructor sets the same realServiceCode as
 * MemberInterestPackageCancelRequest.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
	
public class MemberInterestPackageCancelResponse extends CtripBusinessBean implements Cloneable{

	/*---0=成功;1=失败---*/
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int result = 0;
    

	/*---结果描述---*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String resultMsg = "";
    
    public MemberInterestPackageCancelResponse(){
        super.realServiceCode = "13017001";
    }

    /**
     * The fields are an int and an immutable String, so the copy from super.clone() is the whole
     * clone. Null is returned if that call throws, with the exception printed and not rethrown.
     */
    @Override
	public MemberInterestPackageCancelResponse clone() {
    	MemberInterestPackageCancelResponse entity = null;

		try {
			entity = (MemberInterestPackageCancelResponse)super.clone();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return entity;
	}

}

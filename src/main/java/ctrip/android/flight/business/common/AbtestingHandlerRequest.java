/*
 * Request body for the AB-test split service, carrying only a version number serialized as Int32
 * under protobuf tag 1. The constructor binds it to service code 13200001, the same code
 * AbtestingHandlerResponse sets.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

 /**ABTest分流handler*/
 
public class AbtestingHandlerRequest extends CtripBusinessBean implements Cloneable  {

	/**请求版本号 */
	@SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int10, format = "", serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int version = 0;


    public AbtestingHandlerRequest() {
        super.realServiceCode = "13200001";
    }

    /**
     * A shallow copy through Object.clone is complete here, because the only field is an int.
     */
    @Override
    public AbtestingHandlerRequest clone() {
        AbtestingHandlerRequest cloneObject = null;
        try {
            cloneObject = (AbtestingHandlerRequest) super.clone();

        } catch (Exception e) {
            // On any exception the trace is printed and null is returned.
            e.printStackTrace();
        }
        return cloneObject;
    }
}

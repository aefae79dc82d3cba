/*
 * Single-string bean for the service layer: content is mapped for protobuf and the framework
 * serializer, the constructor sets realServiceCode, and clone returns a field copy.
 */
package ctrip.android.flight.model.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class BasicStringModel extends CtripBusinessBean implements Cloneable {
    /**
     * content is optional string tag 1 for protobuf and dynamic field index 0 for the other
     * serializer; both numbers must stay in step with the server's layout.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", require = false, serverType = "", type = SerializeType.Dynamic, index = 0, length = 0)
    public String content = "";

    public BasicStringModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public BasicStringModel clone()
    {
        BasicStringModel bean = null;
        try
        {
            // On any exception the stack trace is printed and null is returned.
            bean = (BasicStringModel) super.clone();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }
}

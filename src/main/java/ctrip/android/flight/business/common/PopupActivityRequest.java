/*
 * Request bean for the popup activity service. It holds one poster id, which starts as an empty
 * string, and sets the same service code that PopupActivityResponse and ActivityModel set.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PopupActivityRequest extends CtripBusinessBean implements Cloneable
{
    /**
     * This one field is mapped twice, at serializer index 0 and protobuf tag 1. Every bean in this
     * package group keeps each field's tag equal to its index plus one.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String posterId;


    public PopupActivityRequest()
    {
        this.posterId="";
        this.realServiceCode = "13023901";
    }


    @Override
    public PopupActivityRequest clone()
    {
        // If super.clone() throws, the stack trace is printed and null is returned, so callers get
        // null instead of an exception.
        PopupActivityRequest cloneObj=null;
        try
        {
            cloneObj = (PopupActivityRequest)super.clone();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return cloneObj;
    }
}

/*
 * Models one subscription time slot: a numeric id, a description, and start and end times that are
 * kept as plain strings. No field is marked required. The SerializeField index sets each field's
 * order, and each protobuf tag is that index plus one. The id is declared with
 * SerializeType.Int10, while the text fields are Dynamic. The clone method returns a shallow copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SubscriptionTimeIntervalModel extends CtripBusinessBean implements Cloneable {

    public SubscriptionTimeIntervalModel() {
        this.realServiceCode = "13017801";
    }

    //时间段序号
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int intervalId = 0;

    //时间段描述
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String description = "";

    //约定时间开始
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String startTime = "";

    //约定时间结束
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String endTime =  "";
    
    /**
     * A shallow copy is enough here because the fields are an int and immutable Strings.
     */
    @Override
    public SubscriptionTimeIntervalModel clone() {
        SubscriptionTimeIntervalModel cloneObj = null;
        try {
            cloneObj = (SubscriptionTimeIntervalModel) super.clone();
        } catch (Exception e) {
            // On failure the stack trace is printed and cloneObj stays null, so this method can
            // return null.
            e.printStackTrace();
        }
        return cloneObj;
    }
}

/*
 * Two optional int counters, duration and showTimes, under protobuf tags 1 and 2;
 * ChannelBubbleTypeModel nests one and copies it through this clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ActivityShowControlModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 1)
    public int duration = 0;
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 2)
    public int showTimes = 0;

    public ActivityShowControlModel() {
        this.realServiceCode = "13009103";
    }

    public ActivityShowControlModel clone() {
        try {
            // With only primitive fields the copy shares nothing with the original; any exception
            // returns null, which ChannelBubbleTypeModel's clone then stores as its nested model.
            return (ActivityShowControlModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

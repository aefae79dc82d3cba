/*
 * Describes one selectable time interval: a numeric id, a description, and start and end times
 * held as strings. The fields are optional protobuf tags 1 to 4 with 0 or "" defaults. Nothing
 * here checks that the start comes before the end, or that either time is non-empty.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class SubscriptionTimeIntervalModel extends CtripBusinessBean implements Cloneable {

    /**
     * ID数字
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.INT32)
    public int intervalId = 0;

    /**
     * 描述
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.STRING)
    public String description = "";

    /**
     * 时间区间 开始时间
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 3 ,type = ProtoBufferField.Datatype.STRING)
    public String startTime = "";

    /**
     * 时间区间 结束时间
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 4 ,type = ProtoBufferField.Datatype.STRING)
    public String endTime = "";

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public SubscriptionTimeIntervalModel() {
        super();
        // The only model in this package using this service code.
        this.realServiceCode = "13017801";
    }

    @Override
    public SubscriptionTimeIntervalModel clone() {
        // Returned as null when super.clone() throws. The exception is printed and not rethrown.
        SubscriptionTimeIntervalModel tmp = null;
        try {
            tmp = (SubscriptionTimeIntervalModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}

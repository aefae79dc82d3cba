/*
 * Describes one trip segment by its number, its departure and arrival city codes, its airports and
 * its times. Every field is an optional protobuf field (tags 1 to 7) with no SerializeField
 * annotation. Times are kept as plain strings defaulting to "", so no date parsing or checking
 * happens here.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class SegmentInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 行程段号
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.INT32)
    public int segno = 0;

    /**
     * 出发城市 代码
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.STRING)
    public String dcity = "";

    /**
     * 到达城市 代码
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 3 ,type = ProtoBufferField.Datatype.STRING)
    public String acity = "";

    /**
     * 出发机场
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 4 ,type = ProtoBufferField.Datatype.STRING)
    public String dport = "";

    /**
     * 到达机场
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 5 ,type = ProtoBufferField.Datatype.STRING)
    public String aport = "";

    /**
     * 出发时间
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 6 ,type = ProtoBufferField.Datatype.STRING)
    public String dtime = "";

    /**
     * 到达时间
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 7 ,type = ProtoBufferField.Datatype.STRING)
    public String atime = "";

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public SegmentInfoModel() {
        super();
        // Uses the same code as the price-related models in this package.
        this.realServiceCode = "10004101";
    }

    @Override
    public SegmentInfoModel clone() {
        // Null is the result when super.clone() throws, since the catch only prints the stack
        // trace. Callers that dereference the copy must guard against it.
        SegmentInfoModel tmp = null;
        try {
            tmp = (SegmentInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}

/*
 * Holds one cabin-class result for a domestic flight quote: a segment number, a remaining-seat
 * count, a display message and a numeric flag. Every field has a default, so a new instance never
 * holds a null string. Each field carries a SerializeField index and a ProtoBufferField tag, and
 * both are numbered in the same order as the fields are declared.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>
 * 机票舱位结果列表基本信息结构<br>
 * 请求PropertyBag，国内机票报价请求<br>
 * 响应PropertyBag，国内机票没有报价存储过程<br>
 * 协议编号: 10002102<br>
 * 默认值: segmentNo:0,seatCount:0,message:,flag:0,
 */
public class FlightClassResultlistInforModel extends CtripBusinessBean
        implements Cloneable {


    // 分段号
    // 0=未知（单程）;1=第一程（去程）;2=第二程（返程）
    @SerializeField(format = "0=未知（单程）;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    // 余票数量
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int seatCount = 0;
    // 提示文字，不作为是否可预订判断依据
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String message = "";
    // 标识
    // 0=原舱位的验舱结果（7.01）;1=换舱舱位的验舱结果（7.01）;2=酒店满房（1：表示酒店满房，未满房）（7.03）
    @SerializeField(format = "0=原舱位的验舱结果（7.01）;1=换舱舱位的验舱结果（7.01）;2=酒店满房（1：表示酒店满房，未满房）（7.03）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0L;



    /**
     * <p>
     * constructed
     */
    public FlightClassResultlistInforModel() {
        super();
        // This runs after super(), so this code replaces any value the base constructor may leave
        // in realServiceCode. It matches the protocol number in the class doc.
        this.realServiceCode = "10002102";

    }

    /**
     * The copy comes only from super.clone(). On any exception the stack trace is printed and null
     * is returned, so callers must check the result before using it.
     */
    @Override
    public FlightClassResultlistInforModel clone() {
        FlightClassResultlistInforModel o = null;
        try {
            o = (FlightClassResultlistInforModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}

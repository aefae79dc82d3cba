/*
 * Represents one low-price point: a type code, a date kept as a plain string, and an integer
 * price. All three are optional protobuf fields with tags 1 to 3, defaulting to 0 or "".
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PricePointInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 低价点类型
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * 低价日期
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.STRING)
    public String date = "";

    /**
     * 低价
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 3 ,type = ProtoBufferField.Datatype.INT32)
    public int price = 0;

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public PricePointInfoModel() {
        super();
        // Shared with PriceChangeInfoModel and the other models using this code.
        this.realServiceCode = "10004101";
    }

    @Override
    public PricePointInfoModel clone() {
        // Null is returned when super.clone() throws. The exception is only printed.
        PricePointInfoModel tmp = null;
        try {
            tmp = (PricePointInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}

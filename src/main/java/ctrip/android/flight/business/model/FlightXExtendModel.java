/*
 * Carries one extended-content entry for a flight as a protobuf-tagged bean: type (1 marks per-row
 * content, 2 a special mark beside the price) and content text, defaulting to 0 and empty.
 * Construction sets the inherited service code.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 航班拓展信息
 */
public class FlightXExtendModel extends CtripBusinessBean implements Cloneable {
    /**
     * <b>名称 </b>：全局类型</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li>1=内容拓展标识（每行都有）</li>
     * <li>2=航班特殊标示（显示在航班的价格右侧）</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int type=0;
    /**
     * <b>名称 </b>：拓展内容</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：<li>具体拓展信息内容</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String content="";

    public FlightXExtendModel() {
        super.realServiceCode= "13011301";
    }
    @Override
    public FlightXExtendModel clone() {
        FlightXExtendModel result = null;
        try {
            result = (FlightXExtendModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the stack trace is printed and null is returned, so a caller
            // must check for null.
            e.printStackTrace();
        }

        return result;
    }
}

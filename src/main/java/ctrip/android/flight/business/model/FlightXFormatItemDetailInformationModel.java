/*
 * Holds one display item of X product text: type picks how value is read (1 title, 2 image, 3
 * content, where several lines are split by a newline) and value is the text or image reference.
 * Each field maps by SerializeField index and by protobuf tag, the tag being one greater.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X产品具体明细条目展示信息模型
 */
public class FlightXFormatItemDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * <b>名称 </b>：展示类型</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li>1=标题</li>
     *              <li>2=图片</li>
     *              <li>3=内容（多条文案用
     *              分割）</li>
     * */
    @SerializeField(format = "1=标题;2=图片;3=内容（多条文案用\n分割）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int type=0;
    /**
     * <b>名称 </b>：展示值</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：<li>根据展示类型展示不同的内容值</li>
     * */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String value = "";

    public FlightXFormatItemDetailInformationModel() {
        super.realServiceCode = "13009301";
    }

    /**
     * With only an int and an immutable String field, clone has no list to rebuild; a super.clone
     * failure is printed and yields null.
     */
    @Override
    public FlightXFormatItemDetailInformationModel clone() {
        FlightXFormatItemDetailInformationModel result = null;
        try {
            result = (FlightXFormatItemDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

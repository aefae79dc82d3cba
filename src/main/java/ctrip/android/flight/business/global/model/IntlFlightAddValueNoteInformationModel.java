/*
 * Holds one note attached to a value-added product: a type code and its text. According to the
 * format text, types 1 and 2 are wording for the closed and open states. Type 3 is a
 * purchased-total template that sums UnitValue in KG and Price. Types 4 and 5 put True or False in
 * content to say whether an invoice, or an invoice title, is supported.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <font color=#0077aa>国际机票行李额购买产品说明</font><br>
 */
public class IntlFlightAddValueNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /* <font color=#0077aa>说明类型</font><br>
     * 1.关闭状态说明文案 2.打开状态说明文案 3.已购汇总文案（如：共{SUM(UnitValue)}KG，￥{SUM(Price)}）
     */
    @SerializeField(format = "1=关闭状态说明文案;"
            + "2=打开状态说明文案;"
            + "3=已购汇总文案（如：共{SUM(UnitValue)}KG，￥{SUM(Price)}）;"
            + "4=是否支持开发票(True支持,False不支持)（6.15.2）;"
            + "5=是否支持开发票抬头(True支持,False不支持)（6.15.2）;", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;
    /* <font color=#0077aa>说明内容</font><br>
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * Sets the fixed realServiceCode. noteType starts at 0, which matches none of the documented
     * types 1 to 5.
     */
    public IntlFlightAddValueNoteInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public IntlFlightAddValueNoteInformationModel clone() {
        IntlFlightAddValueNoteInformationModel varCopy = null;
        try {
            // An int and a String need no deeper copy. On failure, the stack trace is printed and
            // null is returned.
            varCopy = (IntlFlightAddValueNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return varCopy;
    }

}

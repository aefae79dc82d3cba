/*
 * Describes one deduction strategy: a start amount and a limit amount held as strings in Decimal2
 * form, plus two Int4 type codes. Each field's ordered index is paired with a protobuf tag one
 * higher. The constructor shares realServiceCode with the coupon models, and clone makes a plain
 * copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>
 * 免赔策略
 * <p>
 * --------------------------
 *
 * @category POJO
 */
public class FlightCheckDeductionStrategyModel extends CtripBusinessBean implements Cloneable {
    /**
     * 免赔金额范围启始值
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startAmount = "";

    /**
     * 免赔类型 0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4, format = "0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deductionType = 0;

    /**
     * 0=按金额;1=按百分比;2=按条件（金额）;3=按条件（百分比）
     */
    @SerializeField(index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4, format = "0=按金额;1=按百分比;2=按条件（金额）;3=按条件（百分比）")
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deductionNewType = 0;

    /**
     * 免赔票面限额
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String deductionAmount = "";

    public FlightCheckDeductionStrategyModel() {
        super.realServiceCode = "13002401";
    }

    @Override
    public FlightCheckDeductionStrategyModel clone() {
        FlightCheckDeductionStrategyModel cloneBase = null;
        try {
            // No list fields exist here, so nothing is recopied after the inherited clone; an
            // exception yields null.
            cloneBase = (FlightCheckDeductionStrategyModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneBase;
    }
}

/*
 * Represents one purchasable baggage-allowance product. It holds title and subtitle text, a unit
 * value, a price, a description, and a submitData string that the field comment calls the data
 * package for submitting the order. Each field maps to a SerializeField index and a
 * ProtoBufferField tag one higher. unitValue is Decimal2 for SerializeField but a STRING in
 * protobuf, so it is held as text rather than as a number.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <font color=#0077aa>国际机票行李额购买产品</font><br>
 */
public class IntlFlightAddValueProductInformationModel extends CtripBusinessBean implements Cloneable {

    /* <font color=#0077aa>产品标题</font><br>
     */
    @SerializeField(format = "如：上海|中转一次|新加坡", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    /* <font color=#0077aa>产品子标题</font><br>
     */
    @SerializeField(format = "如下发：“￥240”", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";
    /* <font color=#0077aa>单位数值</font>
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String unitValue = "";
    /**
     * price is the only object-typed field. It is a PriceType that uses the Price type in both
     * serializers, and it is created at declaration, so a fresh instance never has a null price.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    /* <font color=#0077aa>产品说明</font><br>
     */
    @SerializeField(format = "如：共32KG(含免费)，2件行李重量分别不超过15KG和17KG", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String productDesc = "";
    /* <font color=#0077aa>提交订单的数据包</font><br>
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String submitData = "";

    /**
     * Sets the same fixed realServiceCode as the note and invoice models.
     */
    public IntlFlightAddValueProductInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public IntlFlightAddValueProductInformationModel clone() {
        IntlFlightAddValueProductInformationModel varCopy = null;
        try {
            // Only super.clone runs, so price is not reassigned and the copy refers to the same
            // PriceType instance as the original. On an exception, null is returned.
            varCopy = (IntlFlightAddValueProductInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return varCopy;
    }

}

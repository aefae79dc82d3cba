/*
 * Describes one purchasable add-value product: title, subtitle, unit value, price, description and
 * submitData, all optional. unitValue is kept as a Java String even though its SerializeField type
 * is Decimal2; its protobuf type is STRING. price uses PriceType, with the Price type in both
 * annotations. clone copies the bean and reassigns no field afterwards.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightAddValueProductInformationModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "如：上海|中转一次|新加坡", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title = "";

    /**
     * The format example shows subTitle arriving as an already formatted amount string, apart from
     * the price field.
     */
    @SerializeField(format = "如下发：“￥240”", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String subTitle = "";

    /**
     * Held as text, so any arithmetic on the unit value needs a parse first.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal2)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String unitValue = "";

    /**
     * Starts as a new PriceType, so the field is not null before deserialization fills it.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.Price)
    public PriceType price = new PriceType();

    @SerializeField(format = "如：共32KG(含免费)，2件行李重量分别不超过15KG和17KG", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String productDesc = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String submitData = "";


    public FlightAddValueProductInformationModel(){
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightAddValueProductInformationModel clone() {
        FlightAddValueProductInformationModel clone = null;
        try {
            // price is not replaced here, so the copy holds whatever PriceType reference
            // super.clone gives it. On failure, null is returned.
            clone = (FlightAddValueProductInformationModel)super.clone();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clone;
    }
}

/*
 * Carries two server flags for a detail page: which value-added sale is offered, and which
 * passenger types may buy baggage. Both are longs, sent as INT64 with tags 1 and 2. clone returns
 * a copy, or null if the inherited clone throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlDetailAddValueSaleInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Holds a single sale kind rather than a mask: 0 means none, 1 means baggage purchase and 2
     * means the ticket purchase named in the format text.
     */
    @SerializeField(format = "0=无增值服务销售;1=行李额购买;2=经港飞车船票购买（6.21）", type = SerializeType.Int20, length = 0, index = 0, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0L;

    /**
     * The listed values 1, 2 and 4 each take a separate bit, so 3 read as a mask covers adult and
     * child tickets. The default of 0 sets none of them.
     */
    @SerializeField(format = "1=支持成人票购买行李额（6.22）;2=支持儿童票购买行李额（6.22）;4=支持婴儿票购买行李额（6.22）", type = SerializeType.Int20, length = 0, index = 1, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long saleFlag = 0L;

    public FlightIntlDetailAddValueSaleInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlDetailAddValueSaleInformationModel clone() {
        FlightIntlDetailAddValueSaleInformationModel newModel = null;
        try {
            newModel = (FlightIntlDetailAddValueSaleInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}

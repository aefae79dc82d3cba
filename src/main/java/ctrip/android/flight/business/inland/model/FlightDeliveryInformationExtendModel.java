/*
 * Extends delivery information with a send fee, a list of payment options and a default option
 * string. It is nested in FlightDefaultDeliveryInformationModel and
 * FlightDeliveryInformationV2Model, and their clone methods call this clone. The list starts as an
 * empty ArrayList and the fee as a new PriceType, so neither starts null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 报销凭证扩展信息
 */
public class FlightDeliveryInformationExtendModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Price)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType sendFee = new PriceType();

    /**
     * A REPEATED protobuf field whose elements are FlightDeliveryPayInformationModel, one for each
     * supported payment.
     */
    @SerializeField(format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "FlightDeliveryPayInformation",
            type = SerializeType.List)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightDeliveryPayInformationModel> payList = new ArrayList<>();

    @SerializeField(format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String defaultOption = "";

    public FlightDeliveryInformationExtendModel() {
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryInformationExtendModel clone() {
        FlightDeliveryInformationExtendModel model = null;
        try {
            model = (FlightDeliveryInformationExtendModel) super.clone();
            // payList is replaced with the result of BusinessListUtil.cloneList instead of keeping
            // the reference that super.clone gave it. sendFee is not reassigned after super.clone.
            model.payList = BusinessListUtil.cloneList(payList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}

/*
 * Extends delivery details with a delivery fee held as a PriceType, a repeated list of payment
 * options and the key of the default option, on protobuf tags 1 to 3. clone copies the bean and
 * then gives the copy the list that BusinessListUtil.cloneList returns for payList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryPayInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightDeliveryInformationExtendModel extends CtripBusinessBean  implements Cloneable{

    public FlightDeliveryInformationExtendModel(){
        super();
        // Sets the inherited service code. FlightDeliveryPayInformationModel uses the same value.
        this.realServiceCode = "10400202";
    }

    //物流费用
    @ProtoBufferField(tag = 1, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType sendFee = new PriceType();
    //支付方式列表
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightDeliveryPayInformationModel> payList = new ArrayList<FlightDeliveryPayInformationModel>();
    //指定默认支付方式
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String defaultOption = "";

    public FlightDeliveryInformationExtendModel clone() {
        FlightDeliveryInformationExtendModel model = null;
        try {
            model = (FlightDeliveryInformationExtendModel) super.clone();
            // payList is the only field reassigned after super.clone(). If super.clone() throws,
            // this line is skipped, model stays null and null is returned.
            model.payList = BusinessListUtil.cloneList(this.payList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

/*
 * Holds one priced option of a package: a title, a sale and an original price, a default-price
 * flag, a rule ID and a list of price notes. Each field carries a protobuf tag and a serializer
 * index, so the bean can be read and written in either form. clone() copies the bean and then puts
 * in a copy of the note list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyPackagePriceItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * In this class each serializer index is its protobuf tag minus one (priceNoteList: tag 6,
     * index 5). Both numbers must stay unique if a field is added.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String")
    public String priceItemTitle = "";
    @ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Price)
    public PriceType salePrice = new PriceType();
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    @SerializeField(index = 2, type = SerializeType.Price)
    public PriceType originalPrice = new PriceType();
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    @SerializeField(index = 3, type = SerializeType.Boolean, serverType = "Boolean")
    public boolean isDefaultPrice = false;
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "String")
    public String packageRuleID = "";
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightPackagePriceBasicNoteInformation")
    public ArrayList<FlightPackagePriceBasicNoteInformationModel> priceNoteList = new ArrayList<FlightPackagePriceBasicNoteInformationModel>();

    {
        // An instance initializer runs on every construction, so every instance starts with this
        // service code.
        realServiceCode="11001701";
    }

    /**
     * Returns null if super.clone() throws. salePrice and originalPrice are not reassigned, so
     * they stay as super.clone() left them.
     */
    public FlightPolicyPackagePriceItemInformationModel clone() {
        FlightPolicyPackagePriceItemInformationModel o = null;
        try {
            o = (FlightPolicyPackagePriceItemInformationModel) super.clone();
            o.priceNoteList = BusinessListUtil.cloneList(priceNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}

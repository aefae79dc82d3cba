/*
 * Describes one price item of a flight-and-hotel package: its title, sale and original prices,
 * whether it is the default, rule and clause keys, a package string, a match index and a list of
 * price notes. clone takes the super.clone() copy and reassigns only priceNoteList from
 * BusinessListUtil.cloneList. salePrice and originalPrice are left as super.clone() produced them.
 * The constructor uses the same service code as the note model it contains.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机加酒 金额明细及条款备注
 *
 * @Classname FlightDomesticPolicyPackagePriceItemInformationModel
 */
public class FlightDomesticPolicyPackagePriceItemInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceItemTitle = "";
    /**
     * Both mappings use dedicated Price types here instead of a plain integer or string. Each
     * price starts as a new PriceType, so a freshly built item holds no null price.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType salePrice = new PriceType();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();
    /**
     * This defaults to false, and nothing in this class limits how many items are marked as the
     * default.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isDefaultPrice = false;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageRuleID = "";
    /**
     * Each entry's noteType says how its noteContent is read: as a popup key or as a JSON string.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightDomesticPackagePriceBasicNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightDomesticPackagePriceBasicNoteInformationModel> priceNoteList = new ArrayList<>();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageClauseKey = "";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageString = "";
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String matchIndex = "";


    public FlightDomesticPolicyPackagePriceItemInformationModel() {
        this.realServiceCode = "10400202";
    }

    @Override
    public FlightDomesticPolicyPackagePriceItemInformationModel clone() {
        FlightDomesticPolicyPackagePriceItemInformationModel result = null;
        try {
            result = (FlightDomesticPolicyPackagePriceItemInformationModel) super.clone();

            // If cloneList throws after result is set, the catch only prints, and result is
            // returned with the note list reference from super.clone().
            result.priceNoteList = BusinessListUtil.cloneList(priceNoteList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

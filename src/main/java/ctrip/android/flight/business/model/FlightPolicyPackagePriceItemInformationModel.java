/*
 * Holds one priced option of a policy package: a title, sale and original prices, a default-option
 * flag, a package rule ID and a list of price notes. Its note list uses
 * FlightPackagePriceBasicNoteInformationModel imported from the global.model package.
 * Serialization follows the shared dual-annotation scheme, with tag equal to index plus one. clone
 * shallow-copies the object and replaces only the note list, so the PriceType fields stay shared
 * between copies.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightPackagePriceBasicNoteInformationModel;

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

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String priceItemTitle = "";

    /**
     * salePrice and originalPrice start as new PriceType objects, so they are never null on a
     * fresh instance; clone leaves both objects shared with the original.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.Price)
    public PriceType salePrice = new PriceType();

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.Price)
    public PriceType originalPrice = new PriceType();

    /**
     * Nothing in this class ensures that only one option in a list has this flag set.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
    public boolean isDefaultPrice = false;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String packageRuleID = "";

    /**
     * Element type comes from global.model, not from this package, because of the explicit import.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightPackagePriceBasicNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<FlightPackagePriceBasicNoteInformationModel> priceNoteList = new ArrayList<FlightPackagePriceBasicNoteInformationModel>();

    public FlightPolicyPackagePriceItemInformationModel() {
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightPolicyPackagePriceItemInformationModel clone() {
        FlightPolicyPackagePriceItemInformationModel ret = null;
        try {
            ret = (FlightPolicyPackagePriceItemInformationModel) super.clone();
            // Only this list is replaced after the shallow copy; every other field keeps the
            // original's value or reference.
            ret.priceNoteList = BusinessListUtil.cloneList(priceNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if super.clone threw; a failure in cloneList is caught too, so the copy returned
        // still holds the original list.
        return ret;
    }
}

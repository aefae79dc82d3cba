/*
 * Holds one priced package option as a data bean: identifiers, count limits, unit and price
 * subtype codes, a currency code, three PriceType amounts and a nested extra-information model.
 * Each field carries both a protobuf tag and a SerializeField index, and every index is one less
 * than its tag, so both mappings list the fields in the same order. The constructor fills every
 * field with a non-null default. clone copies the bean and then replaces the nested model with
 * that model's own clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMutilPriceItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Every field here is optional in both mappings (label OPTIONAL, require false), so any of
     * them may keep its constructor default.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String packageID;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String packageCode;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ruleID;
    /**
     * minCount and maxCount are plain ints and nothing here checks one against the other; a fresh
     * instance has both at 0.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int minCount;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int maxCount;
    /**
     * Per its format text, 1 means priced per order and 2 means priced per person; the constructor
     * default of 0 matches neither.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=按订单 2=按人", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int unitType;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Code4)
    public String currency;
    /**
     * Per its format text, 0 means no subtype, while 1 (valet) and 2 (self-service) apply to
     * parking products.
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "0=无细分类型 1=代泊（当是停车场产品时6.11） 2=自助（当是停车场产品时6.11）", index = 7, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int priceType;
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price;
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType extraPrice;
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightPackagePriceExtrainformation", type = SerializeType.NullableClass)
    public FlightPackagePriceExtrainformationModel extraInfoModel;
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String packageString;
    /**
     * The format text says the client computes the saving as (original price minus selling price)
     * times the number of people; for example, 100 minus 80 for 3 people gives 60.
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "X产品节省费用客户端用（（原始价格-售卖价格）×人数）计算", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType originalPrice;

    /**
     * Sets the inherited realServiceCode, then gives every field a non-null start value: empty
     * strings, zeros, and new PriceType and nested-model instances.
     */
    public FlightMutilPriceItemInformationModel() {
        super.realServiceCode = "10400202";
        this.packageID = "";
        this.packageCode = "";
        this.ruleID = "";
        this.minCount = 0;
        this.maxCount = 0;
        this.unitType = 0;
        this.currency = "";
        this.priceType = 0;
        this.price = new PriceType();
        this.extraPrice = new PriceType();
        this.extraInfoModel = new FlightPackagePriceExtrainformationModel();
        this.packageString = "";
        this.originalPrice = new PriceType();
    }

    /**
     * Starts from super.clone() and replaces only extraInfoModel with the result of that model's
     * own clone; the three PriceType fields are left as super.clone() set them.
     */
    @Override
    public FlightMutilPriceItemInformationModel clone() {
        FlightMutilPriceItemInformationModel model = null;
        try {
            model = (FlightMutilPriceItemInformationModel) super.clone();
            // extraInfoModel is public and can be set to null; a null value is left in place
            // rather than cloned.
            if (this.extraInfoModel != null) {
                model.extraInfoModel = this.extraInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}

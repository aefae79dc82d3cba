/*
 * Describes one priced package option as protobuf fields with tags 1 to 13: identifiers, count
 * bounds, unit and price type codes, three PriceType amounts and a nested extra-information model.
 * Fields start as empty strings, zeros or fresh objects, so a new instance holds no nulls. clone()
 * copies through super.clone() and then clones only the nested extra-information model, so the
 * three PriceType fields stay as that call leaves them.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightPackagePriceExtrainformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMutilPriceItemInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageID = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageCode = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ruleID = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int minCount = 0;

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int maxCount = 0;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int unitType = 0;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currency = "";

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int priceType = 0;

    /**
     * Datatype.Price is a protobuf type separate from INT32 and STRING; price, extraPrice and
     * originalPrice all use it, and each starts as its own new PriceType.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType price = new PriceType();

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType extraPrice = new PriceType();

    /**
     * Nested MESSAGE field; clone() gives the copy its own clone of this object whenever it is not
     * null.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightPackagePriceExtrainformationModel extraInfoModel = new FlightPackagePriceExtrainformationModel();

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageString = "";

    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();

    public FlightMutilPriceItemInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightMutilPriceItemInformationModel clone() {
        FlightMutilPriceItemInformationModel cloneobj = null;
        try {
            cloneobj = (FlightMutilPriceItemInformationModel) super.clone();
            // The null check keeps clone() working when a caller has set extraInfoModel to null;
            // the copy then holds null too.
            if (this.extraInfoModel != null) {
                cloneobj.extraInfoModel = this.extraInfoModel.clone();
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers get null if super.clone() fails, or
            // a copy that still shares extraInfoModel if the nested clone fails.
            e.printStackTrace();
        }
        return cloneobj;

    }
}

/*
 * Models one sale-policy entry of a package as a protobuf-mapped bean with fields bound by
 * ProtoBufferField tags 1 to 23. Fields default to zero, false, empty strings, fresh PriceType
 * objects or empty lists. It is the element type of packageSalePolicyInfoList in the package
 * detail model, which passes these entries to BusinessListUtil.cloneList. clone() copies the
 * fields and then rebuilds the two list fields.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightPackagePriceInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandNewPackageSaleInformationModel extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int segmentNo = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String packageName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String packageID = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String packageCode = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int passengerType = 0;
    /**
     * minCount and maxCount are two independent INT32 values, and nothing in this class relates
     * one to the other.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int minCount = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int maxCount = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int unitType= 0;
    /**
     * Datatype.Price fields are held as PriceType objects rather than plain numbers, and each
     * instance gets its own PriceType here.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.Price)
    public PriceType salePrice = new PriceType();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.Price)
    public PriceType originalPrice = new PriceType();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
    public int quantity = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String packageRuleID = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.BOOL)
    public boolean isDefaultPrice = false;
    @ProtoBufferField(label = Label.REPEATED, tag = 14, type = Datatype.MESSAGE)
    public ArrayList<FlightPackagePriceInformationModel> priceNoteList = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.INT32)
    public int packageItemType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.BOOL)
    public boolean isPackageItemDefault = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.STRING)
    public String packageString = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.INT32)
    public int flightIndex = 0;
    @ProtoBufferField(label = Label.REPEATED, tag = 19, type = Datatype.MESSAGE)
    public ArrayList<FlightDomesticPolicyPackagePriceItemInformationModel> priceList = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
    public String matchIndex = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.BOOL)
    public boolean isMainPush = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.STRING)
    public String productToken = "";
    /**
     * Tag 23 is the highest used in this class, so a new field takes a tag above it and leaves the
     * existing tags unchanged.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 23, type = Datatype.INT32)
    public int xReferenceId = 0;


    public FlightInlandNewPackageSaleInformationModel() {
        // This is the same service code as in the new package detail model, and it is set on every
        // new instance.
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightInlandNewPackageSaleInformationModel clone() {
        FlightInlandNewPackageSaleInformationModel model = null;
        try {
            model = (FlightInlandNewPackageSaleInformationModel) super.clone();
            // Only the two list fields are replaced. salePrice and originalPrice stay as
            // super.clone() copied them, so the copy refers to the same PriceType objects as this
            // instance.
            model.priceNoteList = BusinessListUtil.cloneList(this.priceNoteList);
            model.priceList = BusinessListUtil.cloneList(this.priceList);
        } catch (Exception e) {
            // On any exception the trace is printed and the method still returns: null if
            // super.clone() failed, or else the copy with whichever list fields were already
            // replaced.
            e.printStackTrace();
        }
        return model;
    }
}

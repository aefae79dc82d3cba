/*
 * Models one package's detail data as a protobuf-mapped bean. Each public field is tied by its
 * ProtoBufferField annotation to a tag, a label and a wire datatype. A new instance starts with
 * zero, false, empty strings and empty lists, so none of its fields is null. The constructor sets
 * the inherited realServiceCode. clone() builds a copy whose four list fields are replaced with
 * BusinessListUtil.cloneList results, so the copy does not hold this instance's list objects.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightPackageNoteItemInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPacakgeFeatureInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandNewPackageDetailInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int packageSubType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String packageShortName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String packageDescription = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String packageClauseName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String packageClauseKey = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int packageSwitchType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.BOOL)
    public boolean isUseDefaultSwitch = false;
    /**
     * REPEATED MESSAGE fields map to these ArrayLists. Tags 1 to 17 are each used once in this
     * class, and a new field needs an unused tag so the existing tags keep their meaning.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandNewPackageSaleInformationModel> packageSalePolicyInfoList = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String packageRecommendRemark = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String packageBigIconUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String packageSmallIconUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String packageImageUrl = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 13, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandPacakgeFeatureInformationModel> packageFeatureList = new ArrayList<>();
    @ProtoBufferField(label = Label.REPEATED, tag = 14, type = Datatype.MESSAGE)
    public ArrayList<FlightPackageNoteItemInformationModel> packageNoteList = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String packageString = "";
    /**
     * This field is INT64 on the wire, so it is held in a long, unlike the INT32 fields.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.INT64)
    public long packageFlag = 0;
    @ProtoBufferField(label = Label.REPEATED, tag = 17, type = Datatype.MESSAGE)
    public ArrayList<FlightPackagePromotionInformationModel> promotionList = new ArrayList<>();

    public FlightInlandNewPackageDetailInformationModel() {
        // Every instance carries this service code in the field inherited from the business bean
        // superclass.
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightInlandNewPackageDetailInformationModel clone() {
        FlightInlandNewPackageDetailInformationModel model = null;
        try {
            model = (FlightInlandNewPackageDetailInformationModel) super.clone();
            // super.clone() copied each field, so without these four lines the copy would share
            // its lists with this instance, and an edit to one list would show in the other.
            model.packageSalePolicyInfoList = BusinessListUtil.cloneList(this.packageSalePolicyInfoList);
            model.packageFeatureList = BusinessListUtil.cloneList(this.packageFeatureList);
            model.packageNoteList = BusinessListUtil.cloneList(this.packageNoteList);
            model.promotionList = BusinessListUtil.cloneList(this.promotionList);
        } catch (Exception e) {
            // A failure is only logged. If super.clone() throws, null is returned; if a list copy
            // throws, the partly built copy is returned.
            e.printStackTrace();
        }
        return model;
    }
}

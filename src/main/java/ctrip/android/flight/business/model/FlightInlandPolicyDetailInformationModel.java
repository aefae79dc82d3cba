/*
 * Holds one flight policy entry as public fields tagged 1 to 34 for ProtoBufferField, each with a
 * label marking it optional or repeated and a wire data type. The scalar fields hold display flags
 * and weights, quantity, currency and remark text. Two single nested objects hold the sale policy
 * and hotel data, and seventeen repeated fields hold nested models for grades, promotions, prices,
 * invoices, packages, notes, areas and hotels. clone() starts from super.clone() and then replaces
 * every list-valued field with a cloneList result and both single nested objects with their own
 * clone() result.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.TagAreasetInformationModel;

import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;

import ctrip.android.flight.business.inland.model.FlightMutilPackageInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPriceDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageSortordInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageNewInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandNoteInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandHotelInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandGradeDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandFreeZoneInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandDetailInvoiceInformationModel;

import ctrip.android.flight.business.inland.model.FlightHotelNoteInformationModel;

import ctrip.android.flight.business.inland.model.FlightClassInlandNoteInformationModel;

import ctrip.android.flight.business.inland.model.DeliveryPackageSettingInformationModel;

import ctrip.android.flight.business.inland.model.FlightSalePolicyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The price, promotion and other list element types come from single-type imports of the
 * inland.model package, and such imports take precedence over same-named classes in this package.
 * FlightInlandDetailPopFormatNoteInformationModel and FlightInlandHotelInfoModel have no import,
 * so they resolve in this class's own package.
 */
public class FlightInlandPolicyDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Every field starts with a non-null default: an empty string, zero, false, an empty list or a
     * new nested object. A freshly built instance therefore has no null fields.
     */
    public FlightInlandPolicyDetailInformationModel() {
        super();
        // The constructor sets the same realServiceCode string that every other model in this
        // package sets in its own constructor.
        super.realServiceCode = "10400202";
    }

    /**
     * Policy ID
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=1) public String policyID = "";

    /**
     * Type
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=2) public int flag = 0;

    /**
     * Default display
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.BOOL,tag=3) public boolean defaultShow = false;

    /**
     * Default display weight
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=4) public int defaultShowWeight = 0;

    /**
     * More display weight
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=5) public int moreShowWeight = 0;

    /**
     * Grade list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=6) public ArrayList<FlightInlandGradeDetailInformationModel> gradesList = new ArrayList<>();

    /**
     * Multiple grade display name
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=7) public String gradesDisplayName = "";

    /**
     * Multiple grade description
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=8) public String gradeDescription = "";

    /**
     * Multiple grade fill
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=9) public String gradesFillDisplayName = "";

    /**
     * Promotion list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=10) public ArrayList<FlightInlandPromotionDetailInformationModel> promotionList = new ArrayList<>();

    /**
     * Booking quantity
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=11) public int quantity = 0;

    /**
     * Currency
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=12) public String currency = "";

    /**
     * Price list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=13) public ArrayList<FlightInlandPriceDetailInformationModel> priceList = new ArrayList<>();

    /**
     * Button description index of tag
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.INT32,tag=14) public int buttonRemarkIndex = 0;

    /**
     * Check number
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=15) public String checkNo = "";

    /**
     * Remark title
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=16) public String remarkTitle = "";

    /**
     * Ticketing time remark
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.STRING,tag=17) public String ticketTimeRemark = "";

    /**
     * flight Note list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=18) public ArrayList<FlightRemarkInformationModel> flightRemarkList= new ArrayList<>();

    /**
     * Sales policy
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.MESSAGE,tag=19) public FlightSalePolicyInformationModel salePolicyInfoModel = new FlightSalePolicyInformationModel();

    /**
     * Is invoice required
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.BOOL,tag=20) public boolean isNeedInvoice = false;

    /**
     * Invoice type list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=21) public ArrayList<FlightInlandDetailInvoiceInformationModel> invoiceTypeInfoList = new ArrayList<>();

    /**
     * Package list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=22) public ArrayList<FlightInlandPackageInformationModel> packageList = new ArrayList<>();

    /**
     * Multiple price package list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=23) public ArrayList<FlightMutilPackageInformationModel> mutilPricePackageInforList = new ArrayList<>();

    /**
     * Package sorting list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=24) public ArrayList<FlightInlandPackageSortordInformationModel> packageSortordList = new ArrayList<>();

    /**
     * Delivery package List
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=25) public ArrayList<DeliveryPackageSettingInformationModel> deliveryPackageSettingList = new ArrayList<>();

    /**
     * Cabins description list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=26) public ArrayList<FlightClassInlandNoteInformationModel> flightClassNoteList = new ArrayList<>();

    /**
     * Cabins Note list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=27) public ArrayList<FlightInlandNoteInformationModel> noteList = new ArrayList<>();

    /**
     * Area settings
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=28) public ArrayList<TagAreasetInformationModel> areaSettingList= new ArrayList<>();

    /**
     * New package list
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=29) public ArrayList<FlightInlandPackageNewInformationModel> packageNewList= new ArrayList<>();

    /**
     * Popup notes in the new format
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=30) public ArrayList<FlightInlandDetailPopFormatNoteInformationModel> popNewFormatNoteList= new ArrayList<>();

    /**
     * Free Voyage List
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=31) public ArrayList<FlightInlandFreeZoneInformationModel> freeZoneList= new ArrayList<>();

    /**
     * Policy associated Hotel
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=32) public ArrayList<FlightInlandHotelInformationModel> hotelInfoList= new ArrayList<>();

    /**
     * Hotel Note association array
     */
    @ProtoBufferField(label=Label.REPEATED,type=Datatype.MESSAGE,tag=33) public ArrayList<FlightHotelNoteInformationModel> hotelNoteInfoList= new ArrayList<>();

    /**
     * This is a single optional message rather than a repeated one, so it holds one object that is
     * created eagerly. clone() copies it through its own clone() when it is not null.
     */
    @ProtoBufferField(label=Label.OPTIONAL,type=Datatype.MESSAGE,tag=34) public FlightInlandHotelInfoModel hotelInfoModel = new FlightInlandHotelInfoModel();

    /***
     * clone
     */
    public FlightInlandPolicyDetailInformationModel clone() {
        // item starts as null. If super.clone() throws, the catch block leaves it that way and the
        // method returns null.
        FlightInlandPolicyDetailInformationModel item = null;
        try {
            // Right after super.clone(), the copy's list and nested-object fields hold whatever
            // super.clone() put there. Only the reassignments below give the copy its own values.
            // Strings and primitives need no further step because strings cannot be changed in
            // place.
            item = (FlightInlandPolicyDetailInformationModel)super.clone();

            // Each repeated field gets its own reassignment line. A new repeated field added to
            // the class needs a matching line here, or it keeps whatever super.clone() set.
            item.gradesList = BusinessListUtil.cloneList(this.gradesList);
            item.promotionList = BusinessListUtil.cloneList(this.promotionList);
            item.priceList = BusinessListUtil.cloneList(this.priceList);
            item.flightRemarkList = BusinessListUtil.cloneList(this.flightRemarkList);

            // The field is public and can be set to null after construction. When it is null, the
            // copy keeps the null it got from super.clone() instead of calling clone() on it.
            if( this.salePolicyInfoModel != null ){
                item.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }

            // Each of these lines reads only a field of this and writes only the same field of
            // item. Their order therefore does not change the result.
            item.invoiceTypeInfoList = BusinessListUtil.cloneList(this.invoiceTypeInfoList);
            item.packageList = BusinessListUtil.cloneList(this.packageList);
            item.mutilPricePackageInforList = BusinessListUtil.cloneList(this.mutilPricePackageInforList);
            item.packageSortordList = BusinessListUtil.cloneList(this.packageSortordList);
            item.deliveryPackageSettingList = BusinessListUtil.cloneList(this.deliveryPackageSettingList);
            item.flightClassNoteList = BusinessListUtil.cloneList(this.flightClassNoteList);
            item.noteList = BusinessListUtil.cloneList(this.noteList);
            item.areaSettingList= BusinessListUtil.cloneList(this.areaSettingList);
            item.packageNewList = BusinessListUtil.cloneList(this.packageNewList);
            item.popNewFormatNoteList = BusinessListUtil.cloneList(this.popNewFormatNoteList);
            item.freeZoneList = BusinessListUtil.cloneList(this.freeZoneList);
            item.hotelInfoList = BusinessListUtil.cloneList(this.hotelInfoList);
            item.hotelNoteInfoList = BusinessListUtil.cloneList(this.hotelNoteInfoList);

            // This is the same null guard as for salePolicyInfoModel. A null hotelInfoModel stays
            // null in the copy.
            if( this.hotelInfoModel != null ){
                item.hotelInfoModel = this.hotelInfoModel.clone();
            }

        } catch (Exception ex) {
            // The exception is only printed. If super.clone() threw, null is returned. If a later
            // cloneList or nested clone() threw, item is returned with only the fields before that
            // step reassigned, so callers cannot tell a partial copy from a full one.
            ex.printStackTrace();
        }

        return item;
    }
}

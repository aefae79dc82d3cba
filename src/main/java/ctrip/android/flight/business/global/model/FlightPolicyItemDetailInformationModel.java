/*
 * Holds the detail of one policy item as a data bean whose public fields are bound to a wire
 * format by two annotations each. ProtoBufferField gives the protobuf tag, datatype and label.
 * SerializeField gives the index and type for the other serializer. For every field here the
 * SerializeField index is the protobuf tag minus one, so a new field has to take the next tag and
 * the next index together. The constructor writes a service code into inherited state. clone()
 * copies the bean and then swaps each nested list and nested model for the result of cloneList or
 * the nested clone().
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.inland.model.FlightSalePolicySetingInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Each object field starts as an empty string, an empty list or a new nested model, so a freshly
 * constructed bean holds no null references until a caller or a deserializer assigns one.
 */
public class FlightPolicyItemDetailInformationModel extends
        CtripBusinessBean implements Cloneable


{




    /**
     * Tag 1 with index 0 starts the numbering. The field is optional, so when no value arrives it
     * keeps the empty-string default, not null.
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Dynamic,
            index = 0,
            length = 0,
            require = false,
            serverType = "String",
            format = "增加TF值机的标识下发（6.21）")
    public String policyID = "";

    /**
     * A 64-bit flag set, carried as INT64 for protobuf and as Int20 for the other serializer. The
     * default of zero means no bit is set.
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Int20,
            index = 1,
            length = 0,
            require = false,
            serverType = "Int64",
            format = "")
    public long flagMap = (long)0;

    /**
     * Repeated MESSAGE fields map to SerializeType.List, and serverType names the element message.
     * Because the list starts empty, loops over it need no null check unless something later
     * assigns null.
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 2,
            length = 0,
            require = false,
            serverType = "FlightGradeDetailInformation",
            format = "")
    public ArrayList<FlightGradeDetailInformationModel> gradesList = new ArrayList<FlightGradeDetailInformationModel>();

    /**
     * FlightPolicyItemPriceDetailInformationModel is the element type. clone() copies its elements
     * through cloneList, which reaches that class's own clone().
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 3,
            length = 0,
            require = false,
            serverType = "FlightPolicyItemPriceDetailInformation",
            format = "")
    public ArrayList<FlightPolicyItemPriceDetailInformationModel> priceList = new ArrayList<FlightPolicyItemPriceDetailInformationModel>();

    @ProtoBufferField(tag = 5,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Dynamic,
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            format = "")
    public String gradesFillDisplayName = "";

    /**
     * This field and carShipInfoModel are the only single nested messages, and both use
     * NullableClass. They start as new instances, but clone() still guards both against null.
     */
    @ProtoBufferField(tag = 6,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.NullableClass,
            index = 5,
            length = 0,
            require = false,
            serverType = "FlightPolicySalePolicyInformation",
            format = "")
    public FlightPolicySalePolicyInformationModel salePolicyInfoModel = new FlightPolicySalePolicyInformationModel();

    @ProtoBufferField(tag = 7,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 6,
            length = 0,
            require = false,
            serverType = "FlightTicketAirlineInformation",
            format = "")
    public ArrayList<FlightTicketAirlineInformationModel> airlineInfoList = new ArrayList<FlightTicketAirlineInformationModel>();

    /**
     * A 32-bit count, serialized as Int4 with serverType Int32, with a default of 0.
     */
    @ProtoBufferField(tag = 8,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Int4,
            index = 7,
            length = 0,
            require = false,
            serverType = "Int32",
            format = "")
    public int quantity = 0;

    @ProtoBufferField(tag = 9,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 8,
            length = 0,
            require = false,
            serverType = "FlightPolicyPromotionDetailInformation",
            format = "")
    public ArrayList<FlightPolicyPromotionDetailInformationModel> promotionList = new ArrayList<FlightPolicyPromotionDetailInformationModel>();

    /**
     * There is no initializer, so the field defaults to false. The annotation's format text maps
     * true to an invoice being available and false to none.
     */
    @ProtoBufferField(tag = 10,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Boolean,
            index = 9,
            length = 0,
            require = false,
            serverType = "Boolean",
            format = "True：可以开发票 False:不可以开发票")
    public boolean isNeedInvoice;

    @ProtoBufferField(tag = 11,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 10,
            length = 0,
            require = false,
            serverType = "FlightPolicyInvoiceDetailInformation",
            format = "")
    public ArrayList<FlightPolicyInvoiceDetailInformationModel> invoiceTypeInfoList = new ArrayList<FlightPolicyInvoiceDetailInformationModel>();

    @ProtoBufferField(tag = 12,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 11,
            length = 0,
            require = false,
            serverType = "FlightPolicyDirectSettingInformation",
            format = "")
    public ArrayList<FlightPolicyDirectSettingInformationModel> policyDirectList = new ArrayList<FlightPolicyDirectSettingInformationModel>();

    /**
     * Its element type is imported from the inland model package, while the other element types
     * resolve in this package.
     */
    @ProtoBufferField(tag = 13,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 12,
            length = 0,
            require = false,
            serverType = "FlightSalePolicySetingInformation",
            format = "")
    public ArrayList<FlightSalePolicySetingInformationModel> flightSalePolicySetingList = new ArrayList<FlightSalePolicySetingInformationModel>();

    @ProtoBufferField(tag = 14,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 13,
            length = 0,
            require = false,
            serverType = "FlightPolicyPackageInformation",
            format = "")
    public ArrayList<FlightPolicyPackageInformationModel> packageList = new ArrayList<FlightPolicyPackageInformationModel>();

    @ProtoBufferField(tag = 15,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 14,
            length = 0,
            require = false,
            serverType = "FlightMultPriceAddValueInformation",
            format = "")
    public ArrayList<FlightMultPriceAddValueInformationModel> multPricePackageList = new ArrayList<FlightMultPriceAddValueInformationModel>();

    /**
     * This is the second NullableClass field, handled in clone() by the same null guard as
     * salePolicyInfoModel.
     */
    @ProtoBufferField(tag = 16,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.NullableClass,
            index = 15,
            length = 0,
            require = false,
            serverType = "FlightCarShipInformation",
            format = "")
    public FlightCarShipInformationModel carShipInfoModel = new FlightCarShipInformationModel();

    @ProtoBufferField(tag = 17,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 16,
            length = 0,
            require = false,
            serverType = "FlightFreeZoneInformation",
            format = "")
    public ArrayList<FlightFreeZoneInformationModel> freeZoneList = new ArrayList<FlightFreeZoneInformationModel>();

    @ProtoBufferField(tag = 18,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 17,
            length = 0,
            require = false,
            serverType = "FlightPolicyHotelInformation",
            format = "")
    public ArrayList<FlightPolicyHotelInformationModel> hotelInfoList = new ArrayList<FlightPolicyHotelInformationModel>();

    @ProtoBufferField(tag = 19,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 18,
            length = 0,
            require = false,
            serverType = "FlightHotelBasicNoteInformation",
            format = "")
    public ArrayList<FlightHotelBasicNoteInformationModel> hotelNoteInfoList = new ArrayList<FlightHotelBasicNoteInformationModel>();

    /**
     * availableCardList is the last field, at tag 20 and index 19. A new field goes after it as
     * tag 21 and index 20, and it needs its own line in clone() if it is a list or a nested model.
     */
    @ProtoBufferField(tag = 20,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    @SerializeField(type = SerializeType.List,
            index = 19,
            length = 0,
            require = false,
            serverType = "FlightAvailableCardInformation",
            format = "")
    public ArrayList<FlightAvailableCardInformationModel> availableCardList = new ArrayList<FlightAvailableCardInformationModel>();


    /**
     * Sets realServiceCode on the superclass. FlightPolicyItemPriceDetailInformationModel and
     * FlightPolicyNoteExtendCategoryInformationModel set the same value, and
     * FlightPolicyListInformationModel sets a different one.
     */
    public FlightPolicyItemDetailInformationModel()
    {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightPolicyItemDetailInformationModel clone() {
        // Starts as null, so the method returns null when super.clone() throws before any
        // assignment.
        FlightPolicyItemDetailInformationModel model = null;
        try
        {
            // super.clone() has to come first, because every later line writes into its result.
            // Strings and primitives are left as it copied them, which is harmless because Java
            // strings are immutable.
            model = (FlightPolicyItemDetailInformationModel) super.clone();
            // Each of the 13 list fields is reassigned from cloneList, so the copy holds list
            // objects returned by cloneList in place of the source's references.
            model.gradesList = BusinessListUtil.<FlightGradeDetailInformationModel>cloneList(this.gradesList);
            model.priceList = BusinessListUtil.<FlightPolicyItemPriceDetailInformationModel>cloneList(this.priceList);
            // A null model is left as the null that super.clone() carried over. Only a non-null
            // model is cloned, which avoids a NullPointerException here.
            if (this.salePolicyInfoModel != null) model.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            model.airlineInfoList = BusinessListUtil.<FlightTicketAirlineInformationModel>cloneList(this.airlineInfoList);
            model.promotionList = BusinessListUtil.<FlightPolicyPromotionDetailInformationModel>cloneList(this.promotionList);
            model.invoiceTypeInfoList = BusinessListUtil.<FlightPolicyInvoiceDetailInformationModel>cloneList(this.invoiceTypeInfoList);
            model.policyDirectList = BusinessListUtil.<FlightPolicyDirectSettingInformationModel>cloneList(this.policyDirectList);
            model.flightSalePolicySetingList = BusinessListUtil.<FlightSalePolicySetingInformationModel>cloneList(this.flightSalePolicySetingList);
            model.packageList = BusinessListUtil.<FlightPolicyPackageInformationModel>cloneList(this.packageList);
            model.multPricePackageList = BusinessListUtil.<FlightMultPriceAddValueInformationModel>cloneList(this.multPricePackageList);
            // Same null guard as salePolicyInfoModel, applied to the second nested model.
            if (this.carShipInfoModel != null) model.carShipInfoModel = this.carShipInfoModel.clone();
            model.freeZoneList = BusinessListUtil.<FlightFreeZoneInformationModel>cloneList(this.freeZoneList);
            model.hotelInfoList = BusinessListUtil.<FlightPolicyHotelInformationModel>cloneList(this.hotelInfoList);
            model.hotelNoteInfoList = BusinessListUtil.<FlightHotelBasicNoteInformationModel>cloneList(this.hotelNoteInfoList);
            model.availableCardList = BusinessListUtil.<FlightAvailableCardInformationModel>cloneList(this.availableCardList);

        }
        catch (Exception e) {
            // The exception is printed, not rethrown. If super.clone() failed, the caller gets
            // null. If a later step failed, the caller gets a copy whose remaining fields still
            // hold what super.clone() put there.
            e.printStackTrace();
        }
        return model;
    }
}

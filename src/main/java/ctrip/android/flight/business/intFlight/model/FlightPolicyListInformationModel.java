/*
 * Summarizes one international policy for a list: ID, grade, promotion, tag, price and
 * area-setting lists, plus quantity and currency. The list element types come from imports of the
 * global model package. Because of this, the price and promotion entries are the global classes
 * rather than the same-named classes in this package. clone takes the superclass copy, then
 * replaces each of the five lists with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlListTagAreasetInformationModel;

import ctrip.android.flight.business.global.model.FlightTagInformationModel;

import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationModel;

import ctrip.android.flight.business.global.model.FlightPromotionTinyInformationModel;

import ctrip.android.flight.business.global.model.FlightProductGroupInformationModel;

import ctrip.android.flight.business.global.model.FlightPriceListInformationModel;

import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @ClassName: FlightPolicyListInformationModel
 * @Description:国际航班政策信息.
 */
public class FlightPolicyListInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyListInformationModel() {
        this.realServiceCode = "11000102";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String policyID = "";

    /**
     * Indices run from 0 to 7 without gaps in declaration order. require is false on every field,
     * so any of them may stay at its default.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "FlightGradeListInformation",
            type = SerializeType.List)
    public ArrayList<FlightGradeListInformationModel> gradesList = new ArrayList<FlightGradeListInformationModel>();

    /**
     * Holds global.model.FlightPromotionTinyInformationModel because the single-type import takes
     * precedence over the same-package class of that name.
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "FlightPromotionTinyInformation",
            type = SerializeType.List)
    public ArrayList<FlightPromotionTinyInformationModel> promotionList = new ArrayList<FlightPromotionTinyInformationModel>();

    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "FlightTagInformation",
            type = SerializeType.List)
    public ArrayList<FlightTagInformationModel> tagList = new ArrayList<FlightTagInformationModel>();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";

    /**
     * Also resolves to the global.model class through the import, not the same-package
     * FlightPriceListInformationModel; changing the import changes the element type.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = false,
            serverType = "FlightPriceListInformation",
            type = SerializeType.List)
    public ArrayList<FlightPriceListInformationModel> priceList = new ArrayList<FlightPriceListInformationModel>();

    @SerializeField(
            format = "",
            index = 7,
            length = 0,
            require = false,
            serverType = "FlightIntlListTagAreasetInformation",
            type = SerializeType.List)
    public ArrayList<FlightIntlListTagAreasetInformationModel> areaSettingList = new ArrayList<FlightIntlListTagAreasetInformationModel>();


    /**
     * Logs and returns null if the superclass copy or any cloneList call throws.
     */
    @Override
    public FlightPolicyListInformationModel clone() {
        try {
            // Five lists are recloned below. A list field added to this class needs its own line
            // here, or the copy keeps whatever super.clone gave it.
            FlightPolicyListInformationModel newObj = (FlightPolicyListInformationModel) super.clone();
            newObj.gradesList = BusinessListUtil.cloneList(this.gradesList);
            newObj.promotionList = BusinessListUtil.cloneList(this.promotionList);
            newObj.tagList = BusinessListUtil.cloneList(this.tagList);
            newObj.priceList = BusinessListUtil.cloneList(this.priceList);
            newObj.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);
            return newObj;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}

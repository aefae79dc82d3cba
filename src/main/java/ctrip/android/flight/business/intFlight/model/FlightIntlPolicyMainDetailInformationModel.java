/*
 * Holds one fare policy as read from a service reply: its ID and default-display flag, grades,
 * promotions, per-passenger prices, fare remarks, sale-policy and add-value sale objects,
 * packages, class notes, notes, airlines and area settings. Most element types come from the
 * global.model package through the imports, not from same-named classes in this package. clone
 * first copies all fields with super.clone. It then replaces every list with
 * BusinessListUtil.cloneList's result and each non-null nested object with its own clone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPromotionMainDetailInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPriceDetailInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlGradeDetailInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;

import ctrip.android.flight.business.global.model.FlightClassIntlNoteInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlDetailAddValueSaleInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlAirlineInformationModel;

import ctrip.android.flight.business.global.model.FlightDetailIntlSalePolicyInformationModel;

import ctrip.android.flight.business.common.model.FlightFareRemarkInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际政策详细信息
 *
 */
public class FlightIntlPolicyMainDetailInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String policyID = ""; //政策ID
    @SerializeField(format = "T=默认显示;F=非默认显示", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean defaultShow = false; //是否为默认显示的政策
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlGradeDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlGradeDetailInformationModel> gradesList = new ArrayList<FlightIntlGradeDetailInformationModel>();
    /**
     * The element type is the global.model FlightIntlPromotionMainDetailInformationModel named in
     * the imports. A single-type import shadows the same-named class in this package, so changes
     * to that local class do not affect this list.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlPromotionMainDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPromotionMainDetailInformationModel> promotionList = new ArrayList<FlightIntlPromotionMainDetailInformationModel>();
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String classDisplayRemark = ""; //舱位类型
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = ""; //货币
    /**
     * This is also the imported global.model price model, not this package's
     * FlightIntlPriceDetailInformationModel.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightIntlPriceDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPriceDetailInformationModel> priceList = new ArrayList<FlightIntlPriceDetailInformationModel>();
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String checkNo = ""; //检查号
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remarkTitle = "";
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightFareRemarkInformation", type = SerializeType.List)
    public ArrayList<FlightFareRemarkInformationModel> fareRemarkInfoList = new ArrayList<FlightFareRemarkInformationModel>();
    /**
     * NullableClass lets this be null despite the non-null default, so code that reads it must
     * check for null, as clone below does.
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "FlightDetailIntlSalePolicyInformation", type = SerializeType.NullableClass)
    public FlightDetailIntlSalePolicyInformationModel salePolicyInfoModel = new FlightDetailIntlSalePolicyInformationModel();
    /**
     * Handled the same way as salePolicyInfoModel: it can be null, and clone checks for that.
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightIntlDetailAddValueSaleInformation", type = SerializeType.NullableClass)
    public FlightIntlDetailAddValueSaleInformationModel addValueSaleInfoModel = new FlightIntlDetailAddValueSaleInformationModel();
    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "FlightIntlDetailPackageInformation", type = SerializeType.List)
    public ArrayList<FlightIntlDetailPackageInformationModel> packageList = new ArrayList<FlightIntlDetailPackageInformationModel>();
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightClassIntlNoteInformation", type = SerializeType.List)
    public ArrayList<FlightClassIntlNoteInformationModel> flightClassNoteList = new ArrayList<FlightClassIntlNoteInformationModel>();
    /**
     * This element type has no import, so it resolves to FlightIntlMainNoteDetailInformationModel
     * in this package.
     */
    @SerializeField(format = "", index = 15, length = 0, require = true, serverType = "FlightIntlMainNoteDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlMainNoteDetailInformationModel> noteList = new ArrayList<FlightIntlMainNoteDetailInformationModel>();
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "FlightIntlAirlineInformation", type = SerializeType.List)
    public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList = new ArrayList<FlightIntlAirlineInformationModel>();
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlightIntlTagAreasetInformation", type = SerializeType.List)
    public ArrayList<FlightIntlTagAreasetInformationModel> areaSettingList = new ArrayList<FlightIntlTagAreasetInformationModel>();

    public FlightIntlPolicyMainDetailInformationModel() {
        // The same service code is set by the passenger sale, price detail, product attribute and
        // promotion models.
        realServiceCode = "11000802";
    }

    @Override
    public FlightIntlPolicyMainDetailInformationModel clone() {
        FlightIntlPolicyMainDetailInformationModel model = null;

        try {
            // Copies every field first; the lines that follow then overwrite each list and nested
            // object reference one by one.
            model = (FlightIntlPolicyMainDetailInformationModel) super.clone();
            // Each list field is handed to cloneList in declaration order, and the copy keeps
            // whatever cloneList returns for it.
            model.gradesList = BusinessListUtil.cloneList(this.gradesList);
            model.promotionList = BusinessListUtil.cloneList(this.promotionList);
            model.priceList = BusinessListUtil.cloneList(this.priceList);
            model.fareRemarkInfoList = BusinessListUtil.cloneList(this.fareRemarkInfoList);
            // When salePolicyInfoModel is null, the copy keeps the null that super.clone put
            // there, so no clone call is made on null.
            if (this.salePolicyInfoModel != null) {
                model.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
            if (this.addValueSaleInfoModel != null) {
                model.addValueSaleInfoModel = this.addValueSaleInfoModel.clone();
            }
            model.packageList = BusinessListUtil.cloneList(this.packageList);
            model.flightClassNoteList = BusinessListUtil.cloneList(this.flightClassNoteList);
            model.noteList = BusinessListUtil.cloneList(this.noteList);
            model.airlineInfoList = BusinessListUtil.cloneList(this.airlineInfoList);
            model.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);
        }
        catch (Exception e) {
            // If super.clone fails, model stays null and null is returned. If a later step throws,
            // the partly built copy is returned, and the fields not yet replaced still hold the
            // values super.clone gave them.
            BusinessLogUtil.d("Exception", e);
        }

        return model;
    }
}

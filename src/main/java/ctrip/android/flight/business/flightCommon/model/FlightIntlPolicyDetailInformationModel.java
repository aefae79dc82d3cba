/*
 * Holds one fare quote (policy) from the international price query as a bean whose SerializeField
 * annotations give each field's index and encoding for the serializer. The constructor sets the
 * inherited realServiceCode. clone() starts from the superclass copy and then reassigns every list
 * field and the nested sale-policy object from this instance's values, so the copy does not keep
 * the references super.clone() returned. Each promotionList entry is a
 * FlightIntlPromotionTempDetailInformationModel, not a FlightIntlPromotionDetailInformationModel.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.global.model.FlightGradeDetailInformationModel;

import ctrip.android.flight.business.common.model.FlightFareRemarkInformationModel;

import ctrip.android.flight.business.global.model.FlightDetailIntlSalePolicyInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlAirlineInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 询价接口里面的policy对象
 *
 */
public class FlightIntlPolicyDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 报价索引ID
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic)
    public String policyID = "";
    /**
     * 是否默认报价，true为默认，false为非默认
     */
    @SerializeField(index = 1, type = SerializeType.Boolean, format = "T=默认显示;F=非默认显示", require = true)
    public boolean defaultShow = false;
    /**
     * 舱位信息列表
     */
    @SerializeField(index = 2, serverType = "FlightGradeDetailInformation", type = SerializeType.List)
    public ArrayList<FlightGradeDetailInformationModel> gradesList = new ArrayList<>();
    /**
     * 限制条件列表
     */
    @SerializeField(index = 3, serverType = "FlightIntlPromotionTempDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPromotionTempDetailInformationModel> promotionList = new ArrayList<>();
    /**
     * 库存信息
     */
    @SerializeField(index = 4, type = SerializeType.Int4)
    public int quantity = 0;
    /**
     * 币种，人民币（RMB）和美金（USD）
     */
    @SerializeField(index = 5, type = SerializeType.Code4)
    public String currency = "";
    /**
     * 价格列表<br/>
     */
    @SerializeField(index = 6, serverType = "FlightPriceDetailInformation", type = SerializeType.List)
    public ArrayList<FlightPriceDetailInformationModel> priceList = new ArrayList<>();
    /**
     * 此报价的查验码（用于报价一致性检查作为提交订单的依据）
     */
    @SerializeField(index = 7, type = SerializeType.Dynamic)
    public String checkNo = "";
    /**
     * 政策标题
     */
    @SerializeField(index = 8, type = SerializeType.Dynamic)
    public String remarkTitle = "";
    /**
     * 运价备注信息列表
     */
    @SerializeField(index = 9, serverType = "FlightFareRemarkInformation", type = SerializeType.List)
    public ArrayList<FlightFareRemarkInformationModel> fareRemarkInfoList = new ArrayList<>();
    /**
     * 销售政策
     */
    @SerializeField(index = 10, require = true, serverType = "FlightDetailIntlSalePolicyInformation", type = SerializeType.NullableClass)
    public FlightDetailIntlSalePolicyInformationModel salePolicyInfoModel = new FlightDetailIntlSalePolicyInformationModel();
    /**
     * 包装服务列表
     */
    @SerializeField(index = 11, require = true, serverType = "FlightIntlPackageInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPackageInformationModel> packageList = new ArrayList<>();
    /**
     * 备注信息
     */
    @SerializeField(index = 12, require = true, serverType = "FlightIntlNoteDetailInformation", type = SerializeType.List)
    public ArrayList<FlightIntlNoteDetailInformationModel> noteList = new ArrayList<>();
    /**
     * 从价维度区分，航空公司信息列表
     */
    @SerializeField(index = 13, serverType = "FlightIntlAirlineInformation", type = SerializeType.List)
    public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList = new ArrayList<>();

    /**
     * 构造方法
     */
    public FlightIntlPolicyDetailInformationModel() {
        // Sets the service code inherited from CtripBusinessBean; the international promotion and
        // FFP models in this package use the same value.
        super.realServiceCode = "13001601";
    }

    /**
     * Returns a copy of this policy, or null when super.clone() throws; the exception is only
     * logged, so callers must check the result for null.
     */
    @Override
    public FlightIntlPolicyDetailInformationModel clone() {
        FlightIntlPolicyDetailInformationModel cloneModel = null;
        try {
            // The String, int and boolean fields are not touched after this step. Strings are
            // immutable and primitives are copied by value, so they need no separate copy.
            cloneModel = (FlightIntlPolicyDetailInformationModel) super.clone();
            // Every list field is reassigned with BusinessListUtil.cloneList of the source list. A
            // new list field added to this class needs its own line here, or the copy keeps
            // whatever reference super.clone() produced.
            cloneModel.gradesList = BusinessListUtil.cloneList(gradesList);
            cloneModel.promotionList = BusinessListUtil.cloneList(promotionList);
            cloneModel.priceList = BusinessListUtil.cloneList(priceList);
            cloneModel.fareRemarkInfoList = BusinessListUtil.cloneList(fareRemarkInfoList);
            // salePolicyInfoModel is a NullableClass field and can be null, so its nested clone is
            // skipped in that case and the copy keeps super.clone()'s value.
            if (salePolicyInfoModel != null) {
                cloneModel.salePolicyInfoModel = salePolicyInfoModel.clone();
            }
            cloneModel.packageList = BusinessListUtil.cloneList(packageList);
            cloneModel.noteList = BusinessListUtil.cloneList(noteList);
            cloneModel.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
        } catch (Exception e) {
            // An exception from a nested clone or a cloneList call after super.clone() succeeded
            // is swallowed too. The returned copy is then only partly rebuilt: fields after the
            // failing step still hold super.clone()'s references.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}

/*
 * Groups a package's base data, currency code, price and sale information (passenger policies)
 * into one bean. Both nested models are created eagerly and marked NullableClass, and clone()
 * checks each for null before cloning it. The nested FlightPackageSaleInformationModel's clone
 * then copies its own passenger list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//机票套餐信息
public class FlightPackageInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPackageInformationModel() {
        super.realServiceCode = "10400202";
    }

    @SerializeField(index = 0, format = "", serverType = "FlightPackageBaseInformation", type = SerializeType.NullableClass, length = 0, require = false)
    public FlightPackageBaseInformationModel basicInfoModel = new FlightPackageBaseInformationModel();//套餐基础信息
    @SerializeField(index = 1, format = "", serverType = "", type = SerializeType.Code4, length = 0, require = false)
    public String currency = "";//货币种类
    @SerializeField(index = 2, format = "", serverType = "", type = SerializeType.Price, length = 0, require = false)
    public PriceType price = new PriceType();//套餐价格
    @SerializeField(index = 3, format = "", serverType = "FlightPackageSaleInformation", type = SerializeType.NullableClass, length = 0, require = false)
    public FlightPackageSaleInformationModel salePolicyInfoModel = new FlightPackageSaleInformationModel();//套餐销售信息(保单信息)

    @Override
    public FlightPackageInformationModel clone() {
        FlightPackageInformationModel ret = null;
        try {
            ret = (FlightPackageInformationModel) super.clone();
            // The nested models are replaced by their own clones so the copy does not share them
            // with this bean, while price stays as super.clone() set it. A nested clone that fails
            // returns null, and that null then lands in the copy's field.
            if (this.basicInfoModel != null)
                ret.basicInfoModel = this.basicInfoModel.clone();
            if (this.salePolicyInfoModel != null)
                ret.salePolicyInfoModel = this.salePolicyInfoModel.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}

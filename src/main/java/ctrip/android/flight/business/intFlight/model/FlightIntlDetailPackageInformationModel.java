/*
 * Wraps one add-on package for the detail page: its base description, a currency code, a price and
 * a sale policy. clone() sets each of the two nested beans to its own clone() when it is non-null.
 * currency and price keep what super.clone() gave them.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlPackageSaleInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlDetailPackageBaseInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlDetailPackageInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightIntlDetailPackageBaseInformation")
    public FlightIntlDetailPackageBaseInformationModel basicInfoModel = new FlightIntlDetailPackageBaseInformationModel();
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Code4, serverType = "")
    public String currency = "";
    /**
     * The price is a PriceType object, not a number. clone() does not reassign it, so the copy
     * holds the reference that super.clone() produced.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Price, serverType = "")
    public PriceType price = new PriceType();
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightIntlPackageSaleInformation")
    public FlightIntlPackageSaleInformationModel salePolicyInfoModel = new FlightIntlPackageSaleInformationModel();

    public FlightIntlDetailPackageInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * As in the other models, a null nested part is skipped. On any exception the error is logged
     * and the result is null or partly copied, depending on which step failed.
     */
    public FlightIntlDetailPackageInformationModel clone() {
        FlightIntlDetailPackageInformationModel packageInformationModel = null;
        try {
            packageInformationModel = (FlightIntlDetailPackageInformationModel) super.clone();
            if (this.basicInfoModel != null) {
                packageInformationModel.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.salePolicyInfoModel != null) {
                packageInformationModel.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return packageInformationModel;
    }
}

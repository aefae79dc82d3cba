/*
 * Wraps one sellable add-on for an international booking: its base information, a four-character
 * currency code, a price held in PriceType and the sale-policy details. clone deep-copies the two
 * nullable nested models through their own clone methods. The price object keeps the reference
 * that super.clone copied, so the clone and the original share one PriceType instance.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightIntlPackageBaseInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPackageSaleInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * basicInfoModel is typed with the FlightIntlPackageBaseInformationModel imported from the
 * common.model package, not the class with the same name declared in this package.
 */
public class FlightIntlPackageInformationModel extends CtripBusinessBean implements Cloneable {
    // 产品基本信息
    @SerializeField(type = SerializeType.NullableClass, serverType = "FlightIntlPackageBaseInformation", index = 0, require = false)
    public FlightIntlPackageBaseInformationModel basicInfoModel = new FlightIntlPackageBaseInformationModel();
    // 价格币种
    @SerializeField(type = SerializeType.Code4, index = 1, require = false)
    public String currency = "";
    // 价格
    @SerializeField(type = SerializeType.Price, index = 2, require = false)
    public PriceType price = new PriceType();
    // 售卖政策信息
    @SerializeField(type = SerializeType.NullableClass, serverType = "FlightIntlPackageSaleInformation", index = 3, require = false)
    public FlightIntlPackageSaleInformationModel salePolicyInfoModel = new FlightIntlPackageSaleInformationModel();
    
    /**
     * 初始化变量
     */
    public FlightIntlPackageInformationModel() {
        super.realServiceCode = "13001601";
    }

    @Override
    public FlightIntlPackageInformationModel clone() {
    	FlightIntlPackageInformationModel newObj = null;
        try {
            newObj = (FlightIntlPackageInformationModel) super.clone();
            // Each nested model is cloned only when it is non-null. A null source leaves the
            // copy's field null, as super.clone copied it.
            if(basicInfoModel != null){
            	newObj.basicInfoModel = basicInfoModel.clone();
            }
            if(salePolicyInfoModel != null){
            	newObj.salePolicyInfoModel = salePolicyInfoModel.clone();
            }
        } catch (Exception e) {
            // A failure in either nested clone is logged, and the partly copied newObj is still
            // returned. Null comes back only when super.clone itself fails.
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}

/*
 * Holds one passenger type's add-on package price and purchase limits.
 * setPriceModelWithPackageModel fills it from one of three server models, chosen by runtime type:
 * domestic, international, or a policy sale bean paired with a price item bean. Each branch sets
 * only some fields, so any field a branch skips keeps its default or the value from an earlier
 * call. Input that matches no branch leaves the model unchanged.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightIntlPassengerSaleInformationModel;
import ctrip.android.flight.business.global.model.FlightPackagePriceBasicNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackagePriceItemInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackageSaleInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPassengerSaleInformationModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 *
 * 套餐价格信息
 *
 */
public class FlightPackagePriceModel extends ViewModel{
    /**
     * 乘机人类型
     */
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * 最小购买数量
     */
    public int minCount = 0;
    /**
     * 最大购买数量
     */
    public int maxCount = 0;
    /**
     * 数量单位类型
     */
    public int unitType = 0;
    /**
     * 优惠价
     */
    public PriceType price = new PriceType();
    /**
     * 红包抵扣数量单位
     */
    public int promotionUnit = 0;
    /**
     * 门市价
     */
    public PriceType originalPrice = new PriceType();
    /**
     * RN 扩展参数
     */
    public String extendParams = "";
    /**
     * RN 文案描述key {@link FlightPackagePriceBasicNoteInformationModel#noteType} == 1
     */
    public String descKey = "";

    /**
     * 国内使用 FlightInlandPassengerSaleInformationModel 构建
     * 国际使用 FlightIntlPassengerSaleInformationModel 构建
     * 差旅使用 FlightPolicyPackageSaleInformationModel 和 FlightPolicyPackagePriceItemInformationModel
     *
     */
    public void setPriceModelWithPackageModel(CtripBusinessBean businessBean, CtripBusinessBean itemBean) {
        // instanceof is false for null, so a null businessBean skips every branch and changes
        // nothing.
        if(businessBean instanceof FlightInlandPassengerSaleInformationModel){
            //国内
            FlightInlandPassengerSaleInformationModel passengerSaleInformationModel = (FlightInlandPassengerSaleInformationModel) businessBean;
            if (passengerSaleInformationModel != null) {
                passengerType = passengerSaleInformationModel.passengerType;
                minCount = passengerSaleInformationModel.minCount;
                maxCount = passengerSaleInformationModel.maxCount;
                unitType = passengerSaleInformationModel.unitType;
                // price and originalPrice take the source's PriceType objects by reference, so
                // later edits to the source model show through here.
                price = passengerSaleInformationModel.price;
                originalPrice = passengerSaleInformationModel.originalPrice;
            }
        } else if (businessBean instanceof FlightIntlPassengerSaleInformationModel) {
            //国际
            FlightIntlPassengerSaleInformationModel passengerSaleInformationModel = (FlightIntlPassengerSaleInformationModel) businessBean;
            if (passengerSaleInformationModel != null) {
                passengerType = passengerSaleInformationModel.passengerType;
                minCount = passengerSaleInformationModel.minCount;
                maxCount = passengerSaleInformationModel.maxCount;
                unitType = passengerSaleInformationModel.unitType;
                price = passengerSaleInformationModel.price;
                promotionUnit = passengerSaleInformationModel.promotionUnit;
                // The international branch leaves originalPrice and descKey untouched, and it is
                // the only branch that sets promotionUnit.
                extendParams = passengerSaleInformationModel.extendParams;
            }
        } else if (businessBean instanceof FlightPolicyPackageSaleInformationModel
                && itemBean instanceof FlightPolicyPackagePriceItemInformationModel) {
            //差旅
            FlightPolicyPackageSaleInformationModel passengerSaleInformationModel =
                    (FlightPolicyPackageSaleInformationModel) businessBean;
            // This branch runs only when both beans have the expected types; a policy sale bean
            // with any other itemBean falls through and sets nothing.
            FlightPolicyPackagePriceItemInformationModel passengerItemInformationModel =
                    (FlightPolicyPackagePriceItemInformationModel) itemBean;

            if (passengerSaleInformationModel != null || passengerItemInformationModel != null) {
                // Limits and passenger type come from the sale bean, while the price and notes
                // come from the item bean; originalPrice is not set here.
                passengerType = passengerSaleInformationModel.passengerType;
                minCount = passengerSaleInformationModel.minCount;
                maxCount = passengerSaleInformationModel.maxCount;
                unitType = passengerSaleInformationModel.unitType;
                price = passengerItemInformationModel.salePrice;
                // Notes are routed by noteType: 1 goes to descKey, 2 goes to extendParams, and any
                // other type is ignored. When several notes share a type, the last one wins. For
                // example, notes [1:"a", 2:"b", 1:"c"] give descKey "c" and extendParams "b".
                for (FlightPackagePriceBasicNoteInformationModel model : passengerItemInformationModel.priceNoteList) {
                    if (model != null) {
                        if (model.noteType == 1) {
                            descKey = model.noteContent;
                        } else if (model.noteType == 2) {
                            extendParams = model.noteContent;
                        }
                    }
                }
            }
        }
    }
}

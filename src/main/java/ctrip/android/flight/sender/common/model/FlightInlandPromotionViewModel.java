/*
 * Turns a promotion service model, in its plain or middle form, into display fields: ids, names,
 * price, a countdown deadline and booleans decoded from a controlFlag bit mask. The plain form
 * also merges its policy list into one FlightPromotionLimitViewModel per promotionUnitType and
 * takes its description from the first date entry. The middle form decodes further bits for
 * package behaviour and checks an A/B test version before unfolding packages. Apart from
 * isShowFreePackage, each flag is only ever moved away from its field default, so refilling a
 * reused instance can carry flags over from an earlier fill.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddlePromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePromotionSalePolicyInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDateInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionPolicyInformationModel;
import ctrip.android.flight.sender.inland.model.FlightPromotionLimitViewModel;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightInlandPromotionViewModel extends ViewModel {
	/**
	 * Stays -1 until a service model is read.
	 */
	public int promotionType = -1;
	public PriceType promotionPrice = new PriceType();
	public String promotionDescription = "";
	/**
	 * Absolute epoch milliseconds at which the countdown ends; 0 until a date or sale-policy entry
	 * is read.
	 */
	public long targetMillsSeconds = 0;
	public String competitorName = "";
	public String currency = "";
	public int segmentNo = 0;
	public int promotionID = 0;
	public String promotionName = "";
	public String promotionClauseName = "";
	public String promotionDescUrl = "";
	/**
	 * These three default to true and are cleared by controlFlag bits 0x01, 0x04 and 0x02
	 * respectively.
	 */
	public boolean isLimitPurchase = true;
	public boolean isBtnGrayOnSelectNone = true;
	public boolean isEnableLastSelect = true;
	/**
	 * These four default to false and are set only by the middle model's bits 0x08, 0x10, 0x20 and
	 * 0x40, in that order.
	 */
	public boolean isPackageSingleSelect = false;
	public boolean isPackageOkBtnCloseGroup = false;
	public boolean isPackageCancelBtnCloseGroup = false;
	public boolean isPackageSelectInfoNewStyle = false;
	public boolean isContainPackage = false;
    /**
     * One entry per promotionUnitType, rebuilt on each fill from a plain model; the middle branch
     * leaves it untouched.
     */
    public ArrayList<FlightPromotionLimitViewModel> flightPromotionLimitViewModels = new ArrayList<>();
	public String promotionDescKey = "";
	/**
	 * Set only for a middle model when the A/B version is H and bit 0x80 is on.
	 */
	public boolean isUnfoldPackage = false;
	/**
	 * False until a middle model with a sale policy is read; then true unless bit 0x100 is set.
	 */
	public boolean isShowFreePackage = false;

    /**
     * A null bean or one of any other type leaves every field unchanged.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        if (serviceModel instanceof FlightInlandPromotionDetailInformationModel) {
            FlightInlandPromotionDetailInformationModel flightInlandPromotionDetailInformationModel = (FlightInlandPromotionDetailInformationModel) serviceModel;
            promotionType = flightInlandPromotionDetailInformationModel.promotionNewType;
            promotionPrice = flightInlandPromotionDetailInformationModel.price;
            // competitorName receives the promotion name in both branches.
            competitorName = flightInlandPromotionDetailInformationModel.promotionName;
            currency = flightInlandPromotionDetailInformationModel.currency;
            segmentNo = flightInlandPromotionDetailInformationModel.segmentNo;
            promotionID = flightInlandPromotionDetailInformationModel.promotionID;
            promotionName = flightInlandPromotionDetailInformationModel.promotionName;
            promotionClauseName = flightInlandPromotionDetailInformationModel.promotionClauseName;
            promotionDescUrl = flightInlandPromotionDetailInformationModel.promotionDescUrl;
            promotionDescKey = flightInlandPromotionDetailInformationModel.promotionDescKey;

            // Clearing first keeps limits from an earlier fill out of this one.
            flightPromotionLimitViewModels.clear();
            if (flightInlandPromotionDetailInformationModel.promotionPolicyList != null && flightInlandPromotionDetailInformationModel.promotionPolicyList.size() > 0) {
                // Example: policies with unit types 1, 2, 1 yield two limit models, and the third
                // policy adds its min and max counts as another range on the first.
                for (FlightInlandPromotionPolicyInformationModel flightInlandPromotionPolicyInformationModel : flightInlandPromotionDetailInformationModel.promotionPolicyList) {
                    FlightPromotionLimitViewModel flightPromotionLimitViewModel = new FlightPromotionLimitViewModel();

                    boolean isRegisted = false;
                    // Linear search among the models built so far, comparing each enum's value
                    // with the policy's promotionUnitType.
                    for (FlightPromotionLimitViewModel registedModel : flightPromotionLimitViewModels) {
                        if (registedModel.flightPromotionLimitTypeEnum.getValue() == flightInlandPromotionPolicyInformationModel.promotionUnitType) {
                            isRegisted = true;
                            flightPromotionLimitViewModel = registedModel;
                            break;
                        }
                    }

                    if (isRegisted && flightPromotionLimitViewModel != null) {
                        flightPromotionLimitViewModel.addCountRange(flightInlandPromotionPolicyInformationModel.minCount, flightInlandPromotionPolicyInformationModel.maxCount);
                    } else {
                        flightPromotionLimitViewModel = new FlightPromotionLimitViewModel();
                        // A new unit type gets its own limit model, filled from this policy and
                        // kept for later matches.
                        flightPromotionLimitViewModel.fillViewModelWithServiceModel(flightInlandPromotionPolicyInformationModel);
                        flightPromotionLimitViewModels.add(flightPromotionLimitViewModel);
                    }
                }
            }

            if (flightInlandPromotionDetailInformationModel.promotionDateList != null && flightInlandPromotionDetailInformationModel.promotionDateList.size() > 0) {
                // Only the first date entry is read; later entries are ignored.
                FlightInlandPromotionDateInformationModel flightInlandPromotionDateInformationModel = flightInlandPromotionDetailInformationModel.promotionDateList.get(0);
                promotionDescription = flightInlandPromotionDateInformationModel.remark;
                // limitCount is taken as minutes: 15 adds 15 × 60 × 1000 = 900,000 ms to the
                // current time.
                targetMillsSeconds = System.currentTimeMillis() + (flightInlandPromotionDateInformationModel.limitCount * 60 * 1000);
                // Example: controlFlag 5 (0x01 | 0x04) clears isLimitPurchase and
                // isBtnGrayOnSelectNone but keeps isEnableLastSelect.
                if ((flightInlandPromotionDateInformationModel.controlFlag & 0x01l) == 0x01l) {
                    isLimitPurchase = false;
                }
                if ((flightInlandPromotionDateInformationModel.controlFlag & 0x02l) == 0x02l) {
                    isEnableLastSelect = false;
                }
                if ((flightInlandPromotionDateInformationModel.controlFlag & 0x04l) == 0x04l) {
                    isBtnGrayOnSelectNone = false;
                }
            }
        } else if (serviceModel instanceof FlightInlandMiddlePromotionDetailInformationModel) {
            FlightInlandMiddlePromotionDetailInformationModel flightInlandMiddlePromotionDetailInformationModel = (FlightInlandMiddlePromotionDetailInformationModel) serviceModel;
            // The middle form reads promotionType rather than promotionNewType and sets no
            // currency, promotionName, promotionDescKey or promotionDescription, so those keep
            // their earlier values.
            promotionType = flightInlandMiddlePromotionDetailInformationModel.promotionType;
            promotionPrice = flightInlandMiddlePromotionDetailInformationModel.price;
            competitorName = flightInlandMiddlePromotionDetailInformationModel.promotionName;
            segmentNo = flightInlandMiddlePromotionDetailInformationModel.segmentNo;
            promotionID = flightInlandMiddlePromotionDetailInformationModel.promotionID;
            promotionClauseName = flightInlandMiddlePromotionDetailInformationModel.promotionClauseName;
            promotionDescUrl = flightInlandMiddlePromotionDetailInformationModel.promotionDescUrl;
            isContainPackage = flightInlandMiddlePromotionDetailInformationModel.isContainPackage;

            if (flightInlandMiddlePromotionDetailInformationModel.promotionSalePolicyList != null && flightInlandMiddlePromotionDetailInformationModel.promotionSalePolicyList.size() > 0) {
                // Only the first sale policy is read.
                FlightInlandMiddlePromotionSalePolicyInformationModel flightInlandMiddlePromotionSalePolicyInformationModel = flightInlandMiddlePromotionDetailInformationModel.promotionSalePolicyList.get(0);
                // Same minute-based deadline as the plain branch.
                targetMillsSeconds = System.currentTimeMillis() + (flightInlandMiddlePromotionSalePolicyInformationModel.limitCount * 60 * 1000);
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x01l) == 0x01l) {
                    isLimitPurchase = false;
                }
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x02l) == 0x02l) {
                    isEnableLastSelect = false;
                }
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x04l) == 0x04l) {
                    isBtnGrayOnSelectNone = false;
                }
                // Example: controlFlag 0x18 turns on isPackageSingleSelect and
                // isPackageOkBtnCloseGroup only.
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x08l) == 0x08l) {
                    isPackageSingleSelect = true;
                }
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x10l) == 0x10l) {
                    isPackageOkBtnCloseGroup = true;
                }
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x20l) == 0x20l) {
                    isPackageCancelBtnCloseGroup = true;
                }
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x40l) == 0x40l) {
                    isPackageSelectInfoNewStyle = true;
                }

                // Bit 0x100 hides free packages; without it they are shown, so this flag is
                // rewritten on every fill that has a sale policy.
                if ((flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x100l) == 0x100l) {
                    isShowFreePackage = false;
                } else {
                    isShowFreePackage = true;
                }

                // 是否展开套餐
                String versionMiddlePackageV2 = FlightABTestUtilLocal.getVersionMiddlePackageV2();
                // Unfolding needs both version H, compared ignoring case, and bit 0x80; the
                // version is fetched anew on each call.
                if (StringUtil.isNotEmpty(versionMiddlePackageV2) && versionMiddlePackageV2.equalsIgnoreCase("H")
                        && (flightInlandMiddlePromotionSalePolicyInformationModel.controlFlag & 0x80l) == 0X80L) {
                    isUnfoldPackage = true;
                }
            }
        }
    }

}

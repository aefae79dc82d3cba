package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.model.FlightInlandInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionSettingModel;
import ctrip.android.flight.business.inland.model.FlightOrderCreateInformationModel;
import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;
import ctrip.android.flight.business.inland.model.InlandFlightCreatePriceDetailInformationModel;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightDetailBaseSender extends Sender {

    private static FlightDetailBaseSender instance;

    /**
     * This returns an empty list when invoices are not needed or not supported. isNeedInvoice is
     * only ever set to true here, never cleared.
     */
    public ArrayList<FlightInlandInvoiceInformationModel> createInvoiceList(FlightOrderCreateV2Request requestModel, FlightDetailBaseCacheBean sourceBean) {
        FlightOrderViewModel viewModel = sourceBean.flightOrderViewModel;

        ArrayList<FlightInlandInvoiceInformationModel> resultList = new ArrayList<FlightInlandInvoiceInformationModel>();

        if (viewModel.dispatchModel.invoiceInfoViewModel.needCheckOrSendInvoiceInfo() && viewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {

            // A null requestModel is allowed; the list is still built, just without flagging the
            // request.
            if (null != requestModel)
                requestModel.isNeedInvoice = true;

            for (FlightInvoiceTitleViewModel viewModel1 : viewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {

                FlightInlandInvoiceInformationModel informationModel = new FlightInlandInvoiceInformationModel();
                // Every title shares the same order invoice type, and body is always sent empty.
                informationModel.invoiceType = viewModel.dispatchModel.invoiceInfoViewModel.getCreateOrderInvoiceType();
                informationModel.title = viewModel1.getInvoiceTitle();
                informationModel.body = "";
                informationModel.taxNo = viewModel1.getInvoiceTaxNO();
                informationModel.invoiceTitleType = viewModel1.getInvoiceTitleType();
                informationModel.invoiceId = viewModel1.getInvoiceInfoID();
                resultList.add(informationModel);
            }
            LogUtil.d("FlightDispatch", "国内 createOrder request = " + viewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList().toString());
        }
        return resultList;
    }

    /**
     * This returns at most one entry, typed Xproduct. requestModel must be non-null whenever an
     * invoice is needed.
     */
    private ArrayList<FlightInlandInvoiceInformationModel> createConfirmInvoiceList(FlightOrderCreateV2Request requestModel, FlightOrderViewModel viewModel, FlightOrderConfirmCacheBean sourceBean) {
        ArrayList<FlightInlandInvoiceInformationModel> resultList = new ArrayList<FlightInlandInvoiceInformationModel>();

        if (sourceBean.invoiceModel.isConfirmNeedInvoice) {

            requestModel.isNeedInvoice = true;


            FlightInlandInvoiceInformationModel informationModel = new FlightInlandInvoiceInformationModel();
            informationModel.invoiceType = FlightCreatOrderInvoiceTypeEnum.Xproduct;
            // Type 1 builds a personal title with invoiceId 0, and type 2 builds a company title
            // with its stored id. Any other value still adds an entry with only invoiceType set.
            if (sourceBean.invoiceModel.confirmInvoiceType == 1) {
                informationModel.title = sourceBean.invoiceModel.personInvoiceTitle;
                informationModel.body = "";
                informationModel.invoiceId = 0;
                informationModel.invoiceTitleType = 1;//个人发票
                informationModel.taxNo = sourceBean.invoiceModel.personTaxNum;
            }

            if (sourceBean.invoiceModel.confirmInvoiceType == 2) {
                informationModel.title = sourceBean.invoiceModel.companyInvoiceTitle;
                informationModel.body = "";
                informationModel.invoiceId = sourceBean.invoiceModel.companyInvoiceTitleId;
                informationModel.invoiceTitleType = 2;//公司发票
                informationModel.taxNo = sourceBean.invoiceModel.companyTaxNum;
            }

            resultList.add(informationModel);
        }

        return resultList;
    }

    public ArrayList<FlightInlandPromotionSettingModel> createPromotionList(FlightDetailBaseCacheBean sourceBean) {

        ArrayList<FlightInlandPromotionSettingModel> resultList = new ArrayList<FlightInlandPromotionSettingModel>();
        // The rebate is sent only when the coupon is both chosen and usable. Its amount is the
        // used balance, not a per-unit price.
        if (sourceBean.flightOrderViewModel.flightCouponInfoModel.isUsedCoupon
                && sourceBean.flightOrderViewModel.flightCouponInfoModel.isCanUseCoupon) {

            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Rebate;
            settingModel.promotionNewType = 1;
            settingModel.amount = sourceBean.flightOrderViewModel.flightCouponInfoModel.usedCouponBalance;
            resultList.add(settingModel);
        }

        // Added only when the over-price flags hold and the count limit is exactly 0. Any other
        // count limit suppresses the entry.
        if (sourceBean.mIsOverPrice && sourceBean.mSatisfyPriceLimit && 0 == sourceBean.mSatisfyNumLimit) {
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionNewType = 26;
            // The two segment overages are summed into one entry, for example 200 + 150 gives 350.
            settingModel.amount.priceValue = sourceBean.mGoOverPrice.priceValue + sourceBean.mReturnOverPrice.priceValue;
            resultList.add(settingModel);
        }
        // Additional coupons are appended after the rebate and over-price entries. The list order
        // is kept in the request.
        resultList.addAll(FlightCouponUtil.getAdditionalCouponCreateOrderModel(sourceBean));

        // Only a go bean yields AgreementGRSL and InWaiting entries. A return bean yields only
        // Coupon entries, and those are read from its selectedGoPolicyModel.
        if (sourceBean instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean bean = (FlightDetailGoCacheBean) sourceBean;
            // A missing link anywhere in this chain skips the policy promotions silently rather
            // than failing.
            if (bean != null && bean.flightDetailViewModel4Order != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList != null) {
                for (FlightInlandPromotionViewModel promotionViewModel : bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList) {

                    if (promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon.getValue()) {
                        FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                        settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        settingModel.promotionNewType = 6;
                        settingModel.price = promotionViewModel.promotionPrice;
                        settingModel.count = 1;
                        resultList.add(settingModel);
                    }

                    if (bean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isAgreementGRSLPromotion && promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.AgreementGRSL.getValue()) {
                        FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                        settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL;
                        settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL.getValue();
                        settingModel.price = promotionViewModel.promotionPrice;
                        // Unlike coupons, which always count 1, the GRSL count depends on the
                        // passengers, the departure date and the template flag.
                        settingModel.count = FlightCalculatePriceUtil.getBookingCountByPromotion(promotionViewModel, sourceBean.flightOrderViewModel.passengerListV2, sourceBean.departDate, sourceBean.isAddTemplate);
                        // The cast makes the product long arithmetic, so a large count cannot wrap
                        // at int range. For example, a price of 300 for 3 passengers gives 900.
                        settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
                        // Only the first limit's extendInformation is carried. A null or empty
                        // limit list leaves it unset.
                        if (promotionViewModel.flightPromotionLimitViewModels != null && !promotionViewModel.flightPromotionLimitViewModels.isEmpty()) {
                            settingModel.extendInformation = promotionViewModel.flightPromotionLimitViewModels.get(0).extendInformation;
                        }
                        resultList.add(settingModel);
                    }

                }
            }

            // The InWaiting entry is added independently of the promotion list. It only needs the
            // tag flag on the selected go policy.
            if (bean != null && bean.flightDetailViewModel4Order != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel != null
                    && bean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel != null
                    && bean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isInWaiting) {
                FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.InWaiting;
                settingModel.promotionNewType = 7;
                settingModel.promotionTimeLimit = FlightUtil.getSelectRobTicketTime(bean.flightDetailViewModel4Order.selectedGoPolicyModel);
                resultList.add(settingModel);
            }
        } else if (sourceBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean bean = (FlightDetailReturnCacheBean) sourceBean;
            if (bean != null && bean.flightDetailViewModel4Order != null && bean.flightDetailViewModel4Order.selectedGoPolicyModel != null &&
                    bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList != null) {
                for (FlightInlandPromotionViewModel promotionViewModel : bean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPromotionList) {

                    if (promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon.getValue()) {
                        FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                        settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        settingModel.promotionNewType = 6;
                        settingModel.price = promotionViewModel.promotionPrice;
                        settingModel.count = 1;
                        resultList.add(settingModel);
                    }
                }
            }
        }

        //UpdateClass
        if (sourceBean.isUpgradeClassMode && sourceBean.calculateTicketPriceModel.isUpgradeClassAvailable) {
            // The upgrade entry always uses the go segment's upgrade model, for either bean
            // subtype.
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.UpdateClass;
            settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.UpdateClass.getValue();
            settingModel.price = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice();
            settingModel.count = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount;
            // Amount is the unit upgrade price times upgradeClassCount, for example 500 x 2 =
            // 1000.
            settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
            settingModel.extendInformation = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor;
            resultList.add(settingModel);
        }

        return resultList;
    }


    /**
     * Selected coupons become AdditionalCoupon entries only when the selected list is non-null and
     * non-empty. Otherwise the list from FlightInlandXCreateOrderInfoUtil is used instead. If the
     * selected list is non-empty but every entry is skipped, neither source contributes coupon
     * entries.
     */
    public ArrayList<FlightInlandPromotionSettingModel> createPromotionListForConfirm(FlightDetailBaseCacheBean sourceBean, FlightOrderConfirmCacheBean orderConfirmCacheBean) {

        ArrayList<FlightInlandPromotionSettingModel> resultList = new ArrayList<FlightInlandPromotionSettingModel>();

        // orderConfirmCacheBean and its flightOrderCouponInfoModel must be non-null.
        if (null != orderConfirmCacheBean.flightOrderCouponInfoModel.selectedCouponList && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel couponViewModel : orderConfirmCacheBean.flightOrderCouponInfoModel.selectedCouponList) {
                // Coupons without an extension are dropped, because extension is what gets sent as
                // extendInformation.
                if (null == couponViewModel || StringUtil.emptyOrNull(couponViewModel.extension)) {
                    continue;
                }
                FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
                settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AdditionalCoupon;
                settingModel.promotionNewCategory = 2;
                settingModel.promotionNewType = 8;
                settingModel.price = couponViewModel.priceTypeAmount;
                settingModel.count = 1;
                // With count fixed at 1, amount always equals the coupon price.
                settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
                settingModel.extendInformation = couponViewModel.extension;
                resultList.add(settingModel);
            }

        } else {
            resultList.addAll(FlightInlandXCreateOrderInfoUtil.getInstance().getPromotionModelList());
        }


        //UpdateClass
        if (sourceBean.isUpgradeClassMode && sourceBean.calculateTicketPriceModel.isUpgradeClassAvailable) {
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.UpdateClass;
            settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.UpdateClass.getValue();
            settingModel.price = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice();
            settingModel.count = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount;
            settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
            settingModel.extendInformation = sourceBean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor;
            resultList.add(settingModel);
        }
        // Here the GRSL entry is added after the upgrade entry, whereas createPromotionList adds
        // it before. The lookup runs on the base bean, so it applies to both go and return beans.
        FlightInlandPromotionViewModel promotionViewModel = sourceBean.flightDetailViewModel4Order.selectedGoPolicyModel.getPromotionViewModel(FlightInlandPromotionTypeEnum.AgreementGRSL);
        if (sourceBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel.isAgreementGRSLPromotion && promotionViewModel != null) {
            FlightInlandPromotionSettingModel settingModel = new FlightInlandPromotionSettingModel();
            settingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL;
            settingModel.promotionNewType = FlightInlandOrderPromotionTypeEnum.AgreementGRSL.getValue();
            settingModel.price = promotionViewModel.promotionPrice;
            settingModel.count = FlightCalculatePriceUtil.getBookingCountByPromotion(promotionViewModel, sourceBean.flightOrderViewModel.passengerListV2, sourceBean.departDate, sourceBean.isAddTemplate);
            settingModel.amount = new PriceType((long) settingModel.price.priceValue * settingModel.count);
            if (promotionViewModel.flightPromotionLimitViewModels != null && !promotionViewModel.flightPromotionLimitViewModels.isEmpty()) {
                settingModel.extendInformation = promotionViewModel.flightPromotionLimitViewModels.get(0).extendInformation;
            }
            resultList.add(settingModel);
        }
        return resultList;
    }

    /**
     * A go bean gives one segment numbered 1 that carries the train ticket price. A return bean
     * gives segments 1 and 2 with no train price. Any other bean subtype gives an empty list.
     */
    private ArrayList<InlandFlightCreatePriceDetailInformationModel> createPriceDetailList(FlightDetailBaseCacheBean sourceBean) {
        ArrayList<InlandFlightCreatePriceDetailInformationModel> resultList = new ArrayList<InlandFlightCreatePriceDetailInformationModel>();

        if (sourceBean instanceof FlightDetailGoCacheBean) {
            addPriceDetailModels(resultList, ((FlightDetailGoCacheBean) sourceBean).flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel,
                    sourceBean.flightOrderViewModel.salePolicyModel, 1, sourceBean.trainTicketPrice);
        } else if (sourceBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) sourceBean;
            addPriceDetailModels(resultList, returnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel,
                    sourceBean.flightOrderViewModel.salePolicyModel, 1, null);
            addPriceDetailModels(resultList, returnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel,
                    sourceBean.flightOrderViewModel.salePolicyModel, 2, null);
        }
        return resultList;


    }

    /**
     * Entries are added in a fixed order: child change-class, adult, baby, child. Each is added
     * only if the sale policy applies to that passenger type.
     */
    private void addPriceDetailModels(ArrayList<InlandFlightCreatePriceDetailInformationModel> resultList, FlightPolicyPriceInfoViewModel priceModel, FlightSalePolicyViewModel salePolicyModel, int segmentNo, PriceType trainPrice) {
        if (salePolicyModel.isApplyAdult) {
            if (salePolicyModel.isChildCanBuyChangeClassTicket()) {
                // The child change-class price is filed under the Adult ticket type. Flag 1 sets
                // it apart from the plain adult entry, which keeps flag 0.
                InlandFlightCreatePriceDetailInformationModel changeClassInfoModel = createPriceDetailModel(BasicPassengerTypeEnum.Adult, segmentNo, priceModel.childChangeClassPriceModel, trainPrice);
                changeClassInfoModel.flag = 1;
                resultList.add(changeClassInfoModel);
            }

            resultList.add(createPriceDetailModel(BasicPassengerTypeEnum.Adult, segmentNo, priceModel.adultPriceModel, trainPrice));
        }

        if (salePolicyModel.isApplyBaby) {
            resultList.add(createPriceDetailModel(BasicPassengerTypeEnum.Baby, segmentNo, priceModel.babyPriceModel, trainPrice));
        }

        if (salePolicyModel.isApplyChild) {
            resultList.add(createPriceDetailModel(BasicPassengerTypeEnum.Child, segmentNo, priceModel.childPriceModel, trainPrice));
        }
    }

    private InlandFlightCreatePriceDetailInformationModel createPriceDetailModel(BasicPassengerTypeEnum ticketType, int segmentNo, FlightPriceViewModel sourceModel, PriceType trainPrice) {
        InlandFlightCreatePriceDetailInformationModel resultModel = new InlandFlightCreatePriceDetailInformationModel();

        resultModel.segmentNo = segmentNo;
        resultModel.ticketType = ticketType;
        resultModel.price = sourceModel.ticketPrice;
        resultModel.fuelCharge = sourceModel.fuelChargePrice;
        resultModel.tax = sourceModel.taxPrice;
        resultModel.applyBabyOilFee = sourceModel.applyBabyOilFee;
        resultModel.applyBabyTax = sourceModel.applyBabyTax;
        resultModel.applyChildOilFee = sourceModel.applyChildOilFee;
        resultModel.applyChildTax = sourceModel.applyChildTax;
        resultModel.flag = 0;
        resultModel.serviceCharge = sourceModel.serviceCharge;

        if (null != trainPrice)
            resultModel.trainPrice = trainPrice;
        return resultModel;
    }

    /**
     * This always returns a single entry with segment number 0, even for round trips, while the
     * price details number segments from 1.
     */
    private ArrayList<FlightSegmentSettingModel> createSegmentSettingList(FlightDetailBaseCacheBean sourceBean) {

        ArrayList<FlightSegmentSettingModel> resultList = new ArrayList<FlightSegmentSettingModel>();

        FlightSegmentSettingModel settingModel = new FlightSegmentSettingModel();
        settingModel.segmentNo = 0;
        settingModel.productID = sourceBean.flightOrderViewModel.productID;
        settingModel.policyID = sourceBean.flightOrderViewModel.policyID;
        resultList.add(settingModel);

        return resultList;
    }

    /**
     * A trip type outside OW, RT and MT leaves tripType at the model default.
     */
    private FlightOrderCreateInformationModel createOrderInformation(FlightDetailBaseCacheBean sourceBean, PriceType payPrice) {
        FlightOrderCreateInformationModel informationModel = new FlightOrderCreateInformationModel();

        switch (sourceBean.tripType) {
            case OW:
                informationModel.tripType = FlightTripTypeEnum.OW;
                break;

            case RT:
                informationModel.tripType = FlightTripTypeEnum.RT;
                break;

            case MT:
                informationModel.tripType = FlightTripTypeEnum.MT;
                break;

            default:
                break;
        }

        //请求订单号
        switch (sourceBean.mOperateType) {

            case 0:
                informationModel.orderID = 0;
                break;

            // Operate type 3 reuses the main order ID from the validity check when one exists, and
            // falls back to 0 otherwise.
            case 3:
                if (sourceBean.getOrderValidityVerifyModel() != null) {
                    informationModel.orderID = sourceBean.getOrderValidityVerifyModel().getMainOrderID();
                } else {
                    informationModel.orderID = 0;
                }
                break;

            case 4:
                informationModel.orderID = 0;
                break;

            // Operate types other than 0, 3 and 4 leave orderID at the model default.
            default:
                break;
        }

        // Non-member bookings are flagged anonymous from the current login state.
        informationModel.isAnonymous = CtripLoginManager.isNonMemberLogin();
        informationModel.checkNo = sourceBean.flightOrderViewModel.checkNo;
        // payPrice is passed through as given, with no recalculation here.
        informationModel.price = payPrice;

        return informationModel;
    }

    /**
     * orderID comes from the already created order's result, so that result must be present before
     * this is called.
     */
    private FlightOrderCreateInformationModel createConfirmOrderInformation(FlightDetailBaseCacheBean sourceBean, FlightOrderConfirmCacheBean orderConfirmCacheBean, boolean isXproductCountPrice) {
        FlightOrderCreateInformationModel informationModel = new FlightOrderCreateInformationModel();

        switch (sourceBean.tripType) {
            case OW:
                informationModel.tripType = FlightTripTypeEnum.OW;
                break;

            case RT:
                informationModel.tripType = FlightTripTypeEnum.RT;
                break;

            case MT:
                informationModel.tripType = FlightTripTypeEnum.MT;
                break;

            default:
                break;
        }

        informationModel.orderID = sourceBean.flightOrderResultInfoModel.mainOrderID;
        informationModel.isAnonymous = CtripLoginManager.isNonMemberLogin();
        informationModel.checkNo = sourceBean.flightOrderViewModel.checkNo;

        // The total is the base pay price plus either the X product amount or the car group total,
        // never both. For example, 1200 + 80 = 1280.
        if (isXproductCountPrice) {
            informationModel.price = new PriceType(sourceBean.payPrice.priceValue + orderConfirmCacheBean.mXProductAmount.longValue());
        } else {
            informationModel.price = new PriceType(sourceBean.payPrice.priceValue + orderConfirmCacheBean.useCarGroupViewModel.getProductTotalPrice());
        }
        return informationModel;
    }

    private SenderResultModel buildResultModel(String jsonStr, FlightDetailBaseCacheBean sourceBean) {
        SenderResultModel result = createSenderResult(jsonStr);
        return result;
    }

    /**
     * This is a linear scan over the enum values that returns the first value whose code matches.
     * It returns BasicCardTypeEnum.NULL rather than null when nothing matches.
     */
    public BasicCardTypeEnum getCardTypeEnumWithInteger(int integer) {
        Object[] values = BasicCardTypeEnum.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            BasicCardTypeEnum sex = (BasicCardTypeEnum) values[i];
            if (sex.getValue() == integer) {
                return sex;
            }
        }
        return BasicCardTypeEnum.NULL;
    }

}

package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.FlightAgreementPolicyUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.dispatch.FlightDispatchInvoiceTypeEnum;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Order page for inland flights. It assembles the fee, reimbursement, passenger and contact
 * sections passed to the pay page, and it also handles the page's dialog, dispatch and pay
 * callbacks.
 */
@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch
        implements View.OnClickListener, FlightOrderCallback, FlightBookingProcessADController.ADMessageListener,
        FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent,
        CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack{

    private static String contactInfoFragmentTag = "contact_info_fragment_tag";

    // 乘机人
    protected FlightInlandPassengerMainFragment flightPassengerFragment;

    protected FlightOrderBtmFragment flightOrderBtmFragment;

    protected FlightDetailBaseCacheBean detailBean;

    protected FlightInlandXProxyInterface mXProxy;

    private FrameLayout memberRegContainer;

    protected FlightOrderViewModel orderViewModel;

    protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;
    protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;
    private boolean hasCouponChanged = false;
    private boolean isSubmitting = false;
    private long deliveryFee = 0;
    protected long firstOrderAmount = 0;

    // Adds the template-mode rows for each ticket type present in the passenger list: ticket,
    // airport tax, fuel, and a service charge when it is positive. Amounts are per person and
    // shown as "xN" with the head count. An empty passenger list adds no rows.
    protected void setTemplateModelPrice(final int numAdt, final int numChd, final int numInf, String currency, PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel) {
        final int tickNum = numAdt + numChd + numInf;
        final long chdOutPriceNoPkg;
        if (tickNum > 0) {
            // Splits the go and return over-price evenly across every ticket, and the division
            // truncates. For example, 30000 + 20000 over 3 tickets gives 16666 each. With no
            // tickets the share stays 0, which avoids dividing by zero.
            chdOutPriceNoPkg = (detailBean.mGoOverPrice.priceValue + detailBean.mReturnOverPrice.priceValue) / tickNum;
        } else {
            chdOutPriceNoPkg = 0;
        }
        FlightAddPersonTemptGroup personGroup = flightPassengerFragment.getPersonTemplateGroup();
        Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> ticketType2Passenger = FlightPersonUtil.getPersonTicketTypeMap(orderViewModel.passengerListV2,
                detailBean.departDate);
        for (final FlightTicketTypeEnum type : ticketType2Passenger.keySet()){
            PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
            int peopleNum = ticketType2Passenger.get(type).size();
            long bindHotelCost = 0;
            // The bundled-hotel fee is read from the go policy only. It stays 0 unless that policy
            // is a hotel-bundle policy.
            if(FlightBindHotelUtil.isFlightBindHotelPolicy(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel)){
                bindHotelCost = FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(type, detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            }
            
            model.name = getTicketTypeText(type, -1);
            // 减去计算的机票价中去掉的票面价
            if(detailBean.mIsOverPrice && detailBean.mSatisfyNumLimit == 0 && detailBean.mSatisfyPriceLimit) {
                model.remark = "(已优惠)";
                model.value = currency + StringUtil.toDecimalString(bindHotelCost + personGroup.getTicketAmount(type) - chdOutPriceNoPkg) + "x" + peopleNum;
            } else {
                model.value = currency + StringUtil.toDecimalString(bindHotelCost + personGroup.getTicketAmount(type)) + "x" + peopleNum;
            }

            boolean isAllowChildTicket = orderViewModel.salePolicyModel.isAllowChildTicket();
            // This runs after the discount remark, so for child ticket types it replaces that
            // remark when child tickets are allowed.
            if((type == FlightTicketTypeEnum.ChildChangeClassTicket ||
                    type == FlightTicketTypeEnum.ChildBuyAdultTicket ) && isAllowChildTicket){
                model.remark = orderViewModel.salePolicyModel.childBuyAdultPrefPriceTipString;
            }

            // Rows for one ticket type go in this order: ticket, tax, fuel, then the optional
            // service charge. The next ticket type starts after them.
            payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);

            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "机建";
            model.value = currency + StringUtil.toDecimalString(personGroup.getTaxFee(type)) + "x" + peopleNum;
            payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);

            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "燃油";
            model.value = currency + StringUtil.toDecimalString(personGroup.getOilFee(type)) + "x" + peopleNum;
            payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);

            long serviceCharge = personGroup.getServiceCharge(type);
            if(serviceCharge > 0){
                model = new PayOrderAdditionalDetailInfoModel();
                model.name = orderViewModel.serviceChargeName;
                // Falls back to a fixed label when no service charge name is set.
                if(StringUtil.emptyOrNull(model.name)){
                    model.name = "代收交易处理费";
                }
                model.value = currency + StringUtil.toDecimalString(serviceCharge) + "x" + peopleNum;
                payOrderAdditionalDetailInfoModel.subDetailInfoList.add(model);
            }
        }
    }

    // 组装支付页展示的订单明细
    private PayOrderAdditionalInfoModel buildPayOrderAdditionalInfo(boolean isCtripPay) {
        String currency = CtripBaseApplication.getInstance().getString(1510539264);
        PayOrderAdditionalInfoModel payOrderInfo = new PayOrderAdditionalInfoModel();
        payOrderInfo.detailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();

        PayOrderAdditionalDetailInfoModel additionaldetailInfoModel = new PayOrderAdditionalDetailInfoModel();
        additionaldetailInfoModel.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
        additionaldetailInfoModel.name = "费用明细:";
        PayOrderAdditionalDetailInfoModel model;
        ArrayList<CtripPassengerModel> passengerList = orderViewModel.passengerListV2;
        // Ticket kinds 0 and 4 are both counted as adults for pricing.
        int adultCountForPrice = FlightUtil.getTicketNum(passengerList, 0) + FlightUtil.getTicketNum(passengerList, 4);
        int chdCountForPrice = FlightUtil.getTicketNum(passengerList, 1);
        int infantNum = FlightUtil.getTicketNum(passengerList, 2);

        // Template mode prices by ticket type from the template group. Otherwise the common
        // per-count pricing is used.
        if (flightPassengerFragment != null && flightPassengerFragment.isAddPersonTemplate()) {
            setTemplateModelPrice(adultCountForPrice, chdCountForPrice, infantNum, currency, additionaldetailInfoModel);
        } else {
            setCommonModelPrice(adultCountForPrice, chdCountForPrice, infantNum, currency, additionaldetailInfoModel);
        }

        ArrayList<String> bindHotelDiff = FlightBindHotelUtil.getFlightBindHotelDiffFeeDetail(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        if(bindHotelDiff != null && !bindHotelDiff.isEmpty()){
            for (String packageInfo : bindHotelDiff) {
                // split takes a regex, so the pipe must be escaped. An unescaped "|" would split
                // between every character. Entries with fewer than three fields are skipped.
                String[] split = packageInfo.split("\\|");
                // 名称，价钱，数量
                if (split.length >= 3) {
                    model = new PayOrderAdditionalDetailInfoModel();
                    model.name = split[0];
                    // The price and quantity fields are joined with no separator.
                    model.value = split[1] + split[2];
                    additionaldetailInfoModel.subDetailInfoList.add(model);
                }
            }
        }

        ArrayList<String> packageInfoStringList = FlightUtil.getPackageInfoString(selectGoPolicyInfo, selectReturnPolicyInfo, passengerList, true);
        if (packageInfoStringList.size() > 0) {
            for (String packageInfo : packageInfoStringList) {
                String[] split = packageInfo.split("\\|");
                // 名称，价钱，数量
                model = new PayOrderAdditionalDetailInfoModel();
                model.name = split[0];
                model.value = split[1] + split[2];
                additionaldetailInfoModel.subDetailInfoList.add(model);
            }
        }

        ArrayList<String> packageInfoString = FlightUtil.getFreePkgDetailString(selectGoPolicyInfo, selectReturnPolicyInfo, orderViewModel.passengerListV2, detailBean.departDate);
        if (packageInfoString.size() > 0) {
            for (String packageInfo : packageInfoString) {
                String[] split = packageInfo.split("\\|");
                // 名称，价钱，数量
                model = new PayOrderAdditionalDetailInfoModel();
                model.name = split[0];
                model.value = split[1] + split[2];
                additionaldetailInfoModel.subDetailInfoList.add(model);
            }
        }
        //预订付费选配
        if (mXProxy != null) {
            mXProxy.addPayPackageDetail(additionaldetailInfoModel, isCtripPay);
            mXProxy.addPayMemberRightsDetail(additionaldetailInfoModel, isCtripPay);
        }

        ArrayList<String> upgradeFeeDetailStrings = FlightUtil.getUpgradeClassFeeDetailString(detailBean);
        if (upgradeFeeDetailStrings != null && !upgradeFeeDetailStrings.isEmpty()){
            for(String d : upgradeFeeDetailStrings){
                String[] feeDetail = d.split("\\|");
                if(feeDetail.length >= 3){
                    model = new PayOrderAdditionalDetailInfoModel();
                    model.name = feeDetail[0];
                    model.value = feeDetail[1] + feeDetail[2];
                    additionaldetailInfoModel.subDetailInfoList.add(model);
                }
            }
        }

        ArrayList<String> subtractingFeeDetails = FlightAgreementPolicyUtil.getAgreementGRSLSubtractingFeeDetail(
                orderViewModel.passengerListV2, detailBean.departDate, flightPassengerFragment.isAddPersonTemplate(),
                detailBean.flightDetailViewModel4Order.selectedGoPolicyModel
        );
        if(subtractingFeeDetails != null && !subtractingFeeDetails.isEmpty()){
            for(String d : subtractingFeeDetails){
                String[] feeDetail = d.split("\\|");
                if(feeDetail.length >= 3){
                    model = new PayOrderAdditionalDetailInfoModel();
                    model.name = feeDetail[0];
                    model.value = feeDetail[1] + feeDetail[2];
                    additionaldetailInfoModel.subDetailInfoList.add(model);
                }
            }
        }

        // Only a positive delivery fee gets a row.
        if(deliveryFee > 0){
            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "快递费";
            model.value = currency + StringUtil.toDecimalString(deliveryFee);
            additionaldetailInfoModel.subDetailInfoList.add(model);
        }

        if(firstOrderAmount > 0){
            model = new PayOrderAdditionalDetailInfoModel();
            model.name = "优惠立减";
            // Shown with a leading minus because it is a deduction.
            model.value = "-" + currency + StringUtil.toDecimalString(firstOrderAmount);
            additionaldetailInfoModel.subDetailInfoList.add(model);
        }

        //预订付费抵扣明细
        List<PayOrderAdditionalDetailInfoModel> detailList = FlightCouponUtil.getAdditionalCouponPayDetail(mXProxy, orderViewModel.flightOrderCouponInfoModel, isCtripPay);
        // Coupon deductions come after the fixed discount, and member-package rows come after
        // them.
        additionaldetailInfoModel.subDetailInfoList.addAll(detailList);
        //在"费用明细"节点插入权益包X对应的明细节点
        List<PayOrderAdditionalDetailInfoModel> payX4FeeDetails = FlightMbrRegV2Util.getMbrRegXPackage4FeeDetailForPay(detailBean);
        additionaldetailInfoModel.subDetailInfoList.addAll(payX4FeeDetails);

        payOrderInfo.detailInfoList.add(additionaldetailInfoModel);

        DispatchModel dispatchModel = orderViewModel.dispatchModel;

        model = new PayOrderAdditionalDetailInfoModel();
        model.name = "报销凭证:";
        model.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
        // With no dispatch model, the reimbursement section is still added, but only as a header
        // with no rows.
        if (dispatchModel != null) {
            PayOrderAdditionalDetailInfoModel type = new PayOrderAdditionalDetailInfoModel();
            type.name = "";
            if (dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
                type.name = dispatchModel.selectDispatchType.getDis();
            } else {
                type.name = "不需要";
            }
            model.subDetailInfoList.add(type);
            if (dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {

                String dispalyNameInPay = orderViewModel.dispatchModel.invoiceInfoViewModel.getDisPlayNameInPay();
                if (!StringUtil.emptyOrNull(dispalyNameInPay)) {
                    PayOrderAdditionalDetailInfoModel nammeModel = new PayOrderAdditionalDetailInfoModel();
                    nammeModel.name = "类型:";
                    nammeModel.value = dispalyNameInPay;
                    model.subDetailInfoList.add(nammeModel);
                }
                if (dispatchModel.invoiceInfoViewModel != null
                        && dispatchModel.invoiceInfoViewModel.selectedInvoiceType != FlightDispatchInvoiceTypeEnum.NULL
                        && isSupportInvoice()) {

                    for (FlightInvoiceTitleViewModel invoTitle : orderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {
                        PayOrderAdditionalDetailInfoModel sub = new PayOrderAdditionalDetailInfoModel();
                        // Only the first title row carries the label. Later rows have a blank name
                        // so they read as a continuation.
                        sub.name = orderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList().indexOf(invoTitle) == 0 ? "抬头:" : "";
                        sub.value = invoTitle.getInvoiceTitle();
                        model.subDetailInfoList.add(sub);
                    }
                }
                if (dispatchModel.isDisplayAddressInPay()) {
                    PayOrderAdditionalDetailInfoModel subAddress = new PayOrderAdditionalDetailInfoModel();
                    subAddress.name = "地址:";
                    subAddress.remark = dispatchModel.getDisplayAddressValue();
                    model.subDetailInfoList.add(subAddress);
                }
            }
        }
        payOrderInfo.detailInfoList.add(model);

        // 登机人
        model = new PayOrderAdditionalDetailInfoModel();
        model.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
        model.name = "登机人:";
        for (CtripPassengerModel ctripPassengerModel : passengerList) {
            String currentName = FlightPersonUtil.getPassengerUseNameForInland(ctripPassengerModel);

            PayOrderAdditionalDetailInfoModel detail = new PayOrderAdditionalDetailInfoModel();
            if (PersonUtil.isFirstChCnStr(currentName) == 0) {
                // When isFirstChCnStr returns 0 and the name is over 20 characters, it is cut to
                // 17 characters plus "...", so a 25-character name becomes 20.
                if (currentName.length() > 20) {
                    currentName = currentName.substring(0, 17) + "...";
                }
                detail.name = currentName.toUpperCase();
            } else {
                detail.name = currentName.toUpperCase();
            }
            detail.remark = ctripPassengerModel.idCardChildModel.idCardName + "    "
                    + ctripPassengerModel.idCardChildModel.iDCardNo;

            model.subDetailInfoList.add(detail);
        }
        payOrderInfo.detailInfoList.add(model);

        model = new PayOrderAdditionalDetailInfoModel();
        model.name = "联系手机:";
        model.value = orderViewModel.contactMobile;
        // Replaces the value set just above. A country code, when present, is prefixed with a
        // dash, so "86" gives "86-" followed by the mobile number.
        model.value = (TextUtils.isEmpty(orderViewModel.countryCode) ? "" : orderViewModel.countryCode + "-")
                + orderViewModel.contactMobile;
        payOrderInfo.detailInfoList.add(model);


        BasicActivityInfoViewModel tourActivityModel = null;
        if (passengerList != null && passengerList.size() > 0) {
            tourActivityModel = detailBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.Special, hasBuyDelayInsurance(), hasSelectDispatchGift());
            // The tour activity is kept only when it is of the Special type and has a non-empty
            // title. Otherwise no tour gift is counted.
            if (tourActivityModel != null
                    && (BasicActivityInfoViewModel.ActivityType.NoActivity == tourActivityModel.activityType
                    || BasicActivityInfoViewModel.ActivityType.Special != tourActivityModel.activityType
                    || StringUtil.emptyOrNull(tourActivityModel.activityTitle))) {
                tourActivityModel = null;
            }
        }

        int giftActivityAmount = 0;
        //赠送礼品卡金额
        if (hasSelectDispatchGift()) {
            // The dispatch gift value is scaled by 100 before being summed with the other amounts.
            // For example, 50 becomes 5000.
            giftActivityAmount = giftActivityAmount + dispatchModel.selectDispatchActivity.activityValue * 100;
        }
        if (tourActivityModel != null) {

            giftActivityAmount = (int) (giftActivityAmount + calculateGiftAmount(
                    tourActivityModel.activityTitle,
                    tourActivityModel.calcType,
                    tourActivityModel.activityPrice,
                    passengerList.size(),
                    detailBean.tripType));
        }
        // 延误险活动
        if (hasBuyDelayInsurance()) {
            if (detailBean.hasInsuranceActivity()) {
                // A one-way trip earns the gift once and a round trip twice. Any other trip type
                // earns nothing.
                int times = 0;// 可获得的赠送礼品卡次数
                if (detailBean.tripType == TripTypeEnum.OW) {
                    times = 1;
                } else if (detailBean.tripType == TripTypeEnum.RT) {
                    times = 2;
                }
                // The total is times × per-person value × passenger count. For example, a round
                // trip with a value of 20 and 3 passengers gives 2 × 20 × 3 = 120.
                giftActivityAmount += times
                        * (StringUtil.toInt(detailBean.getInsuranceActivity()[1]) * orderViewModel.passengerListV2.size());
            }
        }

        // The "other" section is only built when there is a used coupon, a gift amount, or
        // selected coupons. Even then, it is added only if at least one row ends up in it.
        if (orderViewModel.flightCouponInfoModel.isUsedCoupon || giftActivityAmount > 0 ||
                (orderViewModel.flightOrderCouponInfoModel.selectedCouponList != null &&
                        orderViewModel.flightOrderCouponInfoModel.selectedCouponList.size() > 0)) {

            PayOrderAdditionalDetailInfoModel otherPayDetailModel = new PayOrderAdditionalDetailInfoModel();
            otherPayDetailModel.name = "其他:";
            otherPayDetailModel.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();

            if (orderViewModel.flightCouponInfoModel.isUsedCoupon) {
                PayOrderAdditionalDetailInfoModel sub = new PayOrderAdditionalDetailInfoModel();
                sub.name = "返现";
                sub.value = currency + StringUtil.toDecimalString(orderViewModel.flightCouponInfoModel.usedCouponBalance.priceValue);
                otherPayDetailModel.subDetailInfoList.add(sub);
            }

            if (giftActivityAmount > 0) {
                PayOrderAdditionalDetailInfoModel sub = new PayOrderAdditionalDetailInfoModel();
                sub.name = "送礼品卡";
                sub.value = currency + StringUtil.toDecimalString(giftActivityAmount);
                otherPayDetailModel.subDetailInfoList.add(sub);
            }


            List<PayOrderAdditionalDetailInfoModel> detailListOther = FlightCouponUtil.getAdditionalCouponPayDetailOther(orderViewModel.flightOrderCouponInfoModel);
            if (detailListOther != null && !detailListOther.isEmpty()) {
                otherPayDetailModel.subDetailInfoList.addAll(detailListOther);
            }

            if (otherPayDetailModel.subDetailInfoList.size() > 0) {
                payOrderInfo.detailInfoList.add(otherPayDetailModel);
            }

        }
        return payOrderInfo;
    }

    /**
     * 获得活动要赠送的礼品卡金额
     */
    private long calculateGiftAmount(String title, BasicActivityInfoViewModel.CalculateType calculateType, PriceType priceType, int passengerSize, TripTypeEnum tripType) {
        PriceType tempPriceType = new PriceType();
        long giftAmount;
        if (calculateType == BasicActivityInfoViewModel.CalculateType.UnitPriceCalc) {
            // 按人数和航段数计算
            int flightQuantity = 0;
            if (tripType == TripTypeEnum.OW) {
                flightQuantity = 1;
            } else if (tripType == TripTypeEnum.RT) {
                flightQuantity = 2;
            }
            // For example, 1000 × 2 passengers × 2 segments = 4000. A result that is not positive
            // is clamped to 0.
            tempPriceType.priceValue = priceType.priceValue * passengerSize * flightQuantity;
            giftAmount = tempPriceType.priceValue > 0 ? tempPriceType.priceValue : 0;
        } else {
            // 每单赠送礼品卡的面值
            giftAmount = calculateType == BasicActivityInfoViewModel.CalculateType.OrderCalc ? priceType.priceValue : 0;
        }
        return giftAmount;
    }

    // Returns true only when the page came from H5 and is still attached to an activity. In that
    // case the refresh broadcast, if requested, is sent before the activity finishes.
    @Override
    public boolean verifyFromH5Jump(boolean isNeedRefH5Page) {
        //从H5进入时，按需通知H5刷新，然后关闭当前页面
        if (detailBean.isFromH5 && getActivity() != null) {
            if (isNeedRefH5Page) {
                FlightUtil.sendH5FreshBroadcast(getActivity());
            }
            getActivity().finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean veryZhunGoHome() {
        // A non-empty package name sends the user home and reports the case as handled.
        if (!StringUtil.emptyOrNull(detailBean.packagename)) {
            goHome(0);
            return true;
        }
        return false;
    }

    public void setTravelNote() {
        // Does nothing until the bottom fragment exists.
        if (flightOrderBtmFragment != null)
            flightOrderBtmFragment.setTravelNote();
    }
}

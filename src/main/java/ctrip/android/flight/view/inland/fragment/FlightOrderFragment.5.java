package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAgreementPolicyUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Order-filling page for inland flights. It builds the price-detail list, checks the passenger
 * template before submitting, polls the seat count, and handles sold-out extra products. Dialog
 * tags passed to showExcute and showErrorInfo tell the dialog callbacks which confirmation was
 * answered.
 */
@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener , FlightOrderCallback, FlightBookingProcessADController.ADMessageListener ,FlightDispatchProxyInterface.DispatchListener
    ,IFlightOrderFragment,CtripCustomerFragmentCallBack ,CtripHandleDialogFragmentEvent,CtripSingleDialogFragmentCallBack,CtripSpaceAndCancelCallBack, ICtripPayCallBack
{
    private View contentView;
    private FrameLayout dispatchContainer;
    private Button submitButton;
    private String lastOrderMobileCache;
    /** 乘机人列表信息 */
    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    private FlightProxyScrollView proxyScrollView;
    /** 缓存的 bean 信息 */
    protected FlightDetailBaseCacheBean detailBean;

    protected String dispatchDetailContent = "";

    private RelativeLayout relativeContainer;
    protected FlightInlandXProxyInterface mXProxy;
    private boolean hasCouponChanged = false;
    private boolean hasLoadedDispatch = false;
    private boolean isSubmitting = false;
    private long couponReduceAmount = 0L;
    private long lastOrderTime = 0L;
    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    private CtripEditableInfoBar editableInfoBar;
    /** 订单视图对象 */
    protected FlightOrderViewModel orderViewModel;
    private DispatchModel dispatchModel;
    private long bindedHotelFee = 0l;
    private long agreementGrslFee = 0l;
    //配送费
    private long deliveryFee = 0l;
    /** 订单总金额 */
    private long orderAmount = 0L;
    /** 首单立减 */
    protected long firstOrderAmount = 0L;

    // Items are appended in a fixed order, and that order is the display order: base fare, X
    // package, upgrade, bound hotel, GRSL difference, first-order discount, delivery fee, coupons,
    // XMbrReg benefits, then member rights. mXProxy may be null; then the package and
    // member-rights parts are skipped and the list is returned unchanged.
    public List<FlightOrderPriceDetailModelV2> getPriceDetailModelV2(boolean isDonwgradeBook) {
        List<FlightOrderPriceDetailModelV2> detailList = FlightOrderPriceDetailModelV2.getPriceDetailModelV2Data(detailBean, orderViewModel.passengerListV2);

        /** 提取V1方法中 XPackage 的费用明细内容 */
        ArrayList<FlightOrderPriceDetailModel> oldModelList = new ArrayList<>();
        if (mXProxy != null) {
            // The proxy fills a V1 list, which is converted to V2 before it is appended.
            detailList.addAll(FlightOrderPriceDetailModelV2.parseV1PriceDetailModelToV2(mXProxy.addOrderPackageDetail(oldModelList, isDonwgradeBook)));
        }

        /** ______________开始补充新版Item 【套餐】【服务】【优惠券】______________ */
        ArrayList<FlightOrderPriceDetailModel> priceDetailModelArrayList = new ArrayList<>(); //临时模型集合

        //升舱费用明细
        ArrayList<String> upgradeFeeDetails = FlightUtil.getUpgradeClassFeeDetailString(detailBean);
        if (upgradeFeeDetails != null && !upgradeFeeDetails.isEmpty()) {
            for (String upgradeFeeDetail : upgradeFeeDetails) {
                // Each entry is "label|value|count". The pipe is escaped because split takes a
                // regex. "A|¥50|×1份" gives label "A", value "¥50" and count "×1份". Entries with
                // fewer than three parts are dropped without notice.
                String[] split = upgradeFeeDetail.split("\\|");
                if (split.length >= 3) {
                    priceDetailModelArrayList.add(generatePriceDetailModel(split[0], split[1], split[2], 2));
                }
            }
        }

        //绑定酒店费用明细
        ArrayList<String> eachBindedHotelFee = FlightBindHotelUtil.getFlightBindHotelDiffFeeDetail(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
        if (eachBindedHotelFee != null && !eachBindedHotelFee.isEmpty()){
            for (String hotelFee : eachBindedHotelFee) {
                String[] split = hotelFee.split("\\|");
                if (split.length >= 3) {
                    priceDetailModelArrayList.add(generatePriceDetailModel(split[0], split[1], split[2], 2));
                }
            }
        }
        //GRSL协议价格差
        ArrayList<String> grslFeeDetailList = FlightAgreementPolicyUtil.getAgreementGRSLSubtractingFeeDetail(orderViewModel.passengerListV2,
                detailBean.departDate, flightPassengerFragment.isAddPersonTemplate() , detailBean.flightDetailViewModel4Order.selectedGoPolicyModel );
        if (grslFeeDetailList != null && !grslFeeDetailList.isEmpty()) {
            for (String feeDetail : grslFeeDetailList) {
                String[] split = feeDetail.split("\\|");
                if (split.length >= 3) {
                    priceDetailModelArrayList.add(generatePriceDetailModel(split[0], split[1], split[2], 2));
                }
            }
        }

        // Only a positive amount is listed. It is shown with a leading minus because it lowers the
        // total.
        if (firstOrderAmount > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("-").append("¥").append(new PriceType(firstOrderAmount).getPriceValueForDisplay());
            priceDetailModelArrayList.add(generatePriceDetailModel("优惠立减", sb.toString(), "×1份", 2));
        }


        // Formatted with StringUtil.toDecimalString, while the discount above goes through
        // PriceType.
        if(deliveryFee > 0 ){
            priceDetailModelArrayList.add(generatePriceDetailModel("配送费" , "¥" + StringUtil.toDecimalString(deliveryFee) , "×1份", 2));
        }
        /** 把 套餐 和 服务的费用明细数据转换成新版模型 */
        detailList.addAll(FlightOrderPriceDetailModelV2.parseV1PriceDetailModelToV2(priceDetailModelArrayList));

        /** 附加优惠券信息 */
        List<FlightOrderPriceDetailModelV2> couponModelList = FlightCouponUtil.getAdditionalCouponPriceDetailV2(mXProxy, orderViewModel.flightOrderCouponInfoModel, isDonwgradeBook);
        detailList.addAll(couponModelList);

        /** 提取 XMbrReg 的权益费用明细内容 */
        List<FlightOrderPriceDetailModelV2> xMbrPriceDetailModelList = FlightMbrRegV2Util.getMbrRegXPackage4FeeDetail(detailBean);
        detailList.addAll(xMbrPriceDetailModelList);

        /** 添加会员权益费用明细 */
        if (mXProxy != null) {
            // Member rights are added last, so the proxy sees every item built above.
            return mXProxy.addMemberRightsDetail(detailList, isDonwgradeBook);
        } else {
            return detailList;
        }
    }

    /** 获取返现提示内容 */
    public String getCashBonusStr() {
        // A null or empty hint is returned as it is. Otherwise "[xxx]" is replaced by the number
        // of passengers on adult tickets.
        String orderPriceDetailCashBonusHint = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel.orderPriceDetailCashBonusHint;
        if (!StringUtil.emptyOrNull(orderPriceDetailCashBonusHint)) {
            int totalPassengerNum = 0;// 购买成人票的乘客数
            Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> ticketTypeListMap = FlightPersonUtil.getPersonTicketTypeMap(orderViewModel.passengerListV2, detailBean.departDate);
            if (ticketTypeListMap != null) {
                Set<FlightTicketTypeEnum> keySet = ticketTypeListMap.keySet();
                if (keySet != null && keySet.size() > 0) {
                    for (FlightTicketTypeEnum ftte : keySet) {
                        // 成人 儿童购买成人票
                        if (ftte == FlightTicketTypeEnum.AdultBuyAdultTicket
                                || ftte == FlightTicketTypeEnum.ChildBuyAdultTicket) {
                            ArrayList<CtripPassengerModel> ticketList = ticketTypeListMap.get(ftte);
                            if (ticketList != null) {
                                totalPassengerNum += ticketList.size();
                            }
                        }
                    }
                }
            }
            // With no adult-ticket passengers the hint is blanked rather than showing "0".
            orderPriceDetailCashBonusHint = totalPassengerNum > 0 ? orderPriceDetailCashBonusHint.replace("[xxx]", String.valueOf(totalPassengerNum)) : "";
        }
        return orderPriceDetailCashBonusHint;
    }

    protected FlightOrderPriceDetailModel generatePriceDetailModel(String labelStr, String valueStr, String countStr, int type) {
        // Short form with an empty info string.
        return generatePriceDetailModel(labelStr, "", valueStr, countStr, type);
    }

    protected FlightOrderPriceDetailModel generatePriceDetailModel(String labelStr, String infoStr, String valueStr, String countStr, int type) {
        FlightOrderPriceDetailModel detailModel = new FlightOrderPriceDetailModel();
        detailModel.labelStr = labelStr;
        detailModel.infoStr = infoStr;
        detailModel.valueStr = valueStr;
        detailModel.countStr = countStr;
        detailModel.type = type;
        return detailModel;
    }

    private void retrySeatNumCheck() {
        // The counter goes up before the check, so once it passes 3 no further request is sent.
        // The chain also stops once the fragment is no longer alive.
        orderViewModel.checkSeatResultViewModel.queryCount++ ;
        if (orderViewModel.checkSeatResultViewModel.queryCount > 3  || !isAlive )
        {
            return;
        }
        final SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendFlightOrderCheckSeatNum(detailBean, detailBean.tripType);
        // Called with the new token before sending, and again in the timeout below, so each
        // attempt resets the "SESSION_SEARCH_SEAT_NUM" session.
        cancelOtherSession("SESSION_SEARCH_SEAT_NUM", resultModel.getToken());
        final CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The token of the latest seat query is kept in lastOrderMobileCache.
        lastOrderMobileCache = resultModel.getToken();
        // The request is sent only while attached to an activity. The timeout below is still
        // posted either way.
        if (this.getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, this.getActivity());
        }
        // 3 秒内未收到结果则取消并重试
        contentView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The retry fires only if no seat result has arrived within 3000 ms. Each retry
                // posts its own timeout, so retries chain until a result arrives, the counter
                // passes 3, or the page dies.
                if (!orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
                    cancelOtherSession("SESSION_SEARCH_SEAT_NUM", resultModel.getToken());
                    retrySeatNumCheck();
                }
            }
        }, 3000);
    }

    /**
     * 提交支付页前检查订单重复性
     */
    private void sendConflictCheck(boolean isNeedShowLoading) {
        FlightLogTracker.getInstance().addTimestampRecord(
                FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY,
                "serviceStartTime");
        FlightActionLogUtil.logTrace("o_flt_sendConflictCheck", PageCode, "");
        // The amounts must be written into repeatInfoModel before the sender builds the request
        // from detailBean.
        detailBean.repeatInfoModel.totalTicketAmount = getTicketAmountExcludePackage();
        detailBean.repeatInfoModel.orderAmount = orderAmount;
        SenderResultModel repeatOrderResultModel = FlightDetailBaseSender
                .getInstance().sendCheckRepeatOrder(detailBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                repeatOrderResultModel);
        // isNeedShowLoading decides whether a loading cover is shown during the request.
        builder.setbShowCover(isNeedShowLoading).addServerInterface(serverInterface);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(
                    builder.create(),
                    this,
                    (CtripBaseActivity) getActivity());
        }
    }

    /** 无常旅下，将需要定位的乘客滚动到页面中央 */
    private void scrollToPassengerPosition() {
        int mNeedScrollToy = flightPassengerFragment.getPersonTemplateGroup().getNeedScrollToY();
        // Integer.MAX_VALUE means there is no passenger to scroll to.
        if (mNeedScrollToy != Integer.MAX_VALUE && proxyScrollView != null) {
            // Posted so the scroll happens after the pending layout. The target Y is read again
            // inside the runnable.
            proxyScrollView.post(new Runnable() {

                @Override
                public void run() {
                    if (getActivity() != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay()
                                .getMetrics(metrics);
                        // Centres the target. With a 2000 px screen and a target at 1500, it
                        // scrolls by 1500 − 1000 = 500.
                        int height = metrics.heightPixels / 2;
                        int deltaY = flightPassengerFragment.getPersonTemplateGroup().getNeedScrollToY()
                                - height;
                        proxyScrollView.smoothScrollBy(0, deltaY);
                        // Reset to the sentinel so the same scroll is not repeated on the next
                        // submit.
                        flightPassengerFragment.getPersonTemplateGroup().setNeedScrollToY(Integer.MAX_VALUE);
                    }
                }
            });
        }
    }

    /**
     * 乘客手机号无效时滚动到对应位置
     */
    public void handlePassengerPhoneNumInvalidScroll(final int y) {
        int[] location = new int[2];
        proxyScrollView.getLocationOnScreen(location);
        // y is compared with the scroll view's top on screen. When y is below it, the view scrolls
        // to the gap: y 900 and top 200 scroll to 700.
        if (y != location[1]) {
            int deltaY = 0;
            if (y > location[1]) {
                deltaY = y - location[1];
            } else if (y < location[1]) {
                deltaY = location[1];
            }
            proxyScrollView.smoothScrollTo(0, deltaY);
        }
    }

    protected String getDispatchDetailContent() {
        return dispatchDetailContent;
    }
    /**
     * 计算已选优惠券的减免金额
     */
    private long calculateCouponReduceAmount() {
        // A null or empty selection gives 0. flightOrderCouponInfoModel itself must not be null.
        long couponAmount = 0;
        FlightOrderCouponInfoModel flightOrderCouponInfoModel = orderViewModel.flightOrderCouponInfoModel;
        // 计算优惠券优惠价格
        if (flightOrderCouponInfoModel.selectedCouponList != null
                && flightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel couponModel : flightOrderCouponInfoModel.selectedCouponList) {
                long eachCouponAmount = FlightCouponUtil.calculateReduceAmount(mXProxy, couponModel);
                couponAmount += eachCouponAmount;
            }
        }
        return couponAmount;
    }

    /**
     * 在无常旅情况下，提交乘机人列表核验
     */
    private void submitPassengerList() {
        if (!flightPassengerFragment.checkPassengerList()) {//校验有效乘机人
            LogUtil.logMonitor("o_impermanence_passengers ", 1.0,null);
            FlightActionLogUtil.logTrace("o_flt_impermanence_passengers",
                    PageCode,"无常旅客模式下无有效乘机人");
        } else {
            FlightActionLogUtil.logTrace("o_flt_impermanence_passengers",
                    PageCode, "校验无常旅客模式下乘客总数总价");
            // 出票张数、总价、产品确认 核验
            ArrayList<CtripPassengerModel> selectedPassengers = flightPassengerFragment.getValidPassengerList();
            if (selectedPassengers != null) {
                // An empty valid list with no half-filled passenger scrolls to the passenger that
                // needs attention.
                if (selectedPassengers.size() == 0) {
                    if (!flightPassengerFragment.checkAddingPassenger(true)) {
                        FlightActionLogUtil.logTrace(
                                "o_flt_impermanence_passengers", PageCode,"无常旅客模式下全部乘客都未填写");
                        scrollToPassengerPosition();
                    }
                } else {
                    // Fewer passengers than the template has slots: the user must confirm booking
                    // for only the chosen ones.
                    if (selectedPassengers.size() < flightPassengerFragment.getTemplatePassengerNum()) {// 当前选择乘客数小于模板乘客数
                        updateTicketPriceInfo(flightPassengerFragment.getPassengerTicketPrice(),
                                FlightUtil.getTicketNum(selectedPassengers, 0));
                        long tempPrice = mXProxy != null ? mXProxy.getTempPackageAmount(selectedPassengers) : 0L;
                        // Total = package + passenger fares + delivery − first-order discount −
                        // coupons − go and return over-price. For example 0 + 1000 + 20 − 30 − 50
                        // − 0 = 940.
                        long totalPrice = tempPrice + (flightPassengerFragment.getPassengerPriceSum() + deliveryFee) - firstOrderAmount - calculateCouponReduceAmount()
                                - (detailBean.mGoOverPrice.priceValue + detailBean.mReturnOverPrice.priceValue);

                        // When the total is not positive, no dialog is shown and submission stops
                        // here.
                        if (totalPrice > 0) {
                            PriceType payPrice = new PriceType(totalPrice);
                            // One of three messages is picked: over-price with neither leg's
                            // amount above zero, over-price with a discount, and no over-price.
                            String content =  detailBean.mIsOverPrice ? (detailBean.mGoOverPrice.priceValue <= 0 && detailBean.mReturnOverPrice.priceValue <= 0) ?
                                    "\u60a8\u786e\u8ba4\u53ea\u4e3a" + selectedPassengers.size() + "\u4eba\u9884\u8ba2\u673a\u7968\u5417\uff1f\u5f53\u524d\u9884\u8ba2\u652f\u4ed8\u603b\u989d\u00a5" + payPrice.getPriceValueForDisplay()+",\u4e0d\u4eab\u53d7\u7acb\u51cf\u4f18\u60e0":
                                    "\u60a8\u786e\u8ba4\u53ea\u4e3a" + selectedPassengers.size() + "\u4eba\u9884\u8ba2\u673a\u7968\u5417\uff1f\u4eab\u7acb\u51cf\u4f18\u60e0\u00a5" + FlightStringUtil.halfUpToDecimalString(detailBean.mGoOverPrice.priceValue)+
                                    ",\u5e94\u652f\u4ed8\u603b\u989d\u00a5" + payPrice.getPriceValueForDisplay():
                                    "\u60a8\u786e\u8ba4\u53ea\u4e3a" + selectedPassengers.size() + "\u4eba\u9884\u8ba2\u673a\u7968\u5417\uff1f\u5f53\u524d\u9884\u8ba2\u652f\u4ed8\u603b\u989d\u00a5"+ payPrice.getPriceValueForDisplay();
                            showExcute("",content, getNextStepLabel(), "取消", false, false,"tag_submit_passenger_num");
                        }
                    }else{
                        updateTicketPriceInfo(flightPassengerFragment.getPassengerTicketPrice(),
                                FlightUtil.getTicketNum(selectedPassengers, 0));
                        // An empty result means there is no over-price warning, so the passenger
                        // type check runs directly.
                        String result=checkOverPrice();
                        if(StringUtil.emptyOrNull(result)){
                            checkPassengerTypes(selectedPassengers);
                        }else{
                            showExcute("",result, "继续", "修改",false,false,"TAG_OVER_PRICE_DIALOG");
                        }
                    }
                }
            }else{
                // A null passenger list is treated as an error, unlike an empty one.
                showErrorInfo("", CtripBaseApplication.getInstance().getString(1510539301), "知道了",false, false,"tag_submit_passenger_error");
            }
        }
    }

    private void checkPassengerTypes(ArrayList<CtripPassengerModel> selectedPassengers) {
        // The branches run in order: any adult passes. Infants with no adult are blocked. Without
        // adult-ticket passengers, children may go on only where allowChildrenBookAlone allows it.
        // The last branch covers adult-ticket passengers with no adult, such as a child on an
        // adult ticket, and asks for confirmation.
        if (FlightPersonUtil.isContainAdult(selectedPassengers,
                detailBean.departDate)) {// 包含成人
            confirmPassengerList(selectedPassengers);// 确认乘客列表
        } else if (FlightPersonUtil.isContainBaby(
                selectedPassengers, detailBean.departDate)) {// 仅含婴儿
            showErrorInfo(
                    "",
                    CtripBaseApplication
                            .getInstance()
                            .getString(
                                    1510539552),
                    "知道了", true,true,null);
        } else if (!FlightPersonUtil
                .hasAdultTicketPassenger(selectedPassengers)) {// 不含成人票乘客
            if (detailBean.allowChildrenBookAlone()) {// 支持儿童单独购票
                showExcute("",
                        CtripBaseApplication
                                .getInstance()
                                .getString(
                                        1510539550),
                        getNextStepLabel(), "添加成人",false,false,"tag_submit_passenger_noadult");
            }else{
                showErrorInfo(
                        CtripBaseApplication
                                .getInstance().getString(2131231792),
                        CtripBaseApplication
                                .getInstance()
                                .getString(
                                        1510539551),
                        "知道了",true,true,null);
            }
        }else{
            showExcute("",CtripBaseApplication
                    .getInstance()
                    .getString(1510539550),getNextStepLabel(), "添加成人",false,false,"tag_submit_passenger_noadult");
        }
    }

    /**
     * 确认乘客列表，并清空错误信息
     */
    private void confirmPassengerList(
            ArrayList<CtripPassengerModel> selectedPassengers) {
        FlightActionLogUtil.logTrace("o_flt_ensureTemplatePassenger",
                PageCode,"最终确认无常旅模式的乘客列表");
        // passengerListV2 is replaced first because the ticket count and price refresh below read
        // it.
        orderViewModel.passengerListV2 = selectedPassengers;
        flightPassengerFragment.clearAllErrorInfo();//确定后要清空错误信息
        int ticketNum = FlightUtil.getTicketNum(orderViewModel.passengerListV2, 0);
        flightPassengerFragment.submitToRefreshPricePassengerTemplate(
                flightPassengerFragment.getPassengerPriceSum(),
                flightPassengerFragment.getPassengerTicketPrice(), orderViewModel.passengerListV2.size(),
                ticketNum);// 刷新票价模块

        // The policy check runs only after the list is confirmed and prices are refreshed.
        checkTemplatePersonPolicy();
    }

    /**
     * 选择无常旅后，验证乘客与政策
     */
    private void checkTemplatePersonPolicy() {
        FlightActionLogUtil.logTrace("o_flt_checkTemplatePersonPolicy",
                PageCode, "无常旅客验证乘客与政策是否匹配");
        if (null != flightPassengerFragment.getPersonTemplateGroup()) {
            String commentStr = flightPassengerFragment.getPersonTemplateGroup().getGovermentPolicyLocalCheck();
            // A non-empty local policy message blocks the qualification request.
            if (!StringUtil.emptyOrNull(commentStr)) {
                showErrorInfo("", commentStr, "知道了", true,true,null);
                return;
            }
        }
        sendPassengerQualificationIfNeeded();
    }

    private void checkSoldOutProducts() {
        // With no sold-out types, the flow goes straight to the next page. Otherwise the products
        // are removed first.
        if (StringUtil.emptyOrNull(detailBean.flightOrderResultInfoModel.soldOutXProductTypeString)) {
            preGoPaymentOrConfirmPage();
        } else {
            removeSoldOutProducts();
        }

    }

    private void removeSoldOutProducts() {
        // soldOutXProductTypeString is a comma-separated list of product types. Removal is handed
        // to mXProxy and is skipped when it is null.
        String[] sellOutArray = detailBean.flightOrderResultInfoModel.soldOutXProductTypeString.split(",");
        if (sellOutArray != null && sellOutArray.length > 0) {
            if (mXProxy != null) {
                mXProxy.removeSoldOutProduct(sellOutArray);
            }
        } else {
            preGoPaymentOrConfirmPage();
        }
    }

    /**
     * 附加产品售完弹窗逻辑
     *
     * @param msg 售完的产品名称
     */
    public void showAlertForSoldOutProduct(String msg) {
        // msg must not be null. An empty msg leaves out the product prefix and shows only the
        // total.
        if (!msg.isEmpty()) {
            msg += "已售完，";
        }
        String content = msg + "继续预订总金额¥" + detailBean.payPrice.getPriceValueForDisplay();
        showExcute("",content, "继续", "返回", false,true,"TAG_X_PRODUCT_SOLD_OUT");
    }

}

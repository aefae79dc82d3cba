package ctrip.android.flight.view.global.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.business.pay.bus.model.PayRemindModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;

import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.common.util.IntlFlightUtil;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.view.Interface.IntlOrderCacheCallback;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;

/**
 * The international fill-in (order) page under the name its callers use; the page itself is
 * {@link GlobalOrderFragmentV2}. Its host activity asks it how to handle back: the open price
 * detail, the dispatch panel, a sold-out cabin, an order being filled in, a page on the backup
 * policy.
 */
public class FlightIntlOrderFragment extends GlobalOrderFragmentV2 {

    /**
     * The openers (the middle page, the RN order jump, a backup policy) hand the page its order
     * cache, which the fill-in search (11001701) fills; the page reads the route from a detail
     * cache, made here from the order cache.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mViewData instanceof IntFlightOrderCacheBean) {
            orderCache = (IntFlightOrderCacheBean) mViewData;
            orderCacheLoaded = true;
            IntlFlightDetailSearchCacheBean route = new IntlFlightDetailSearchCacheBean();
            route.tripType = orderCache.tripType;
            route.departCity = orderCache.departCity;
            route.arriveCity = orderCache.arriveCity;
            route.departDate = orderCache.departDate;
            route.returnDate = orderCache.returnDate;
            route.segmentList = orderCache.segmentList;
            route.durationList = orderCache.durationList;
            route.childTicketsCount = orderCache.childTicketsCount;
            route.transactionNo = orderCache.transactionNo;
            route.reminderInfo = orderCache.reminderInfo;
            route.mStuInfo = orderCache.mStuInfo;
            route.mPUInfo = orderCache.mPUInfo;
            mViewData = route;
        }
    }

    /** The fill-in search (handed in, or the one that opened the page) has answered: the page shows the order to fill in. */
    private final CtripServerInterfaceNormal fillInSearchListener = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            showLoadedOrder();
        }
    };

    private void showLoadedOrder() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        searchCacheBean.selectedPolicyInfoViewModel = orderCache.policyInfoViewModel;
        // the route part as the page's loading end sets it up, then the order part
        initOrderViews();
        enterOrderPage();
    }

    /** The middle page hands its fill-in search in the arguments; the page sends it. Loaded already: shown now. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!orderCacheLoaded) {
            return;
        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder search = handedSearch();
        if (search != null) {
            CtripBussinessExchangeModel model = search.create();
            model.addServerInterface(fillInSearchListener);
            CtripServerManager.getTargetNow(model, this, getActivity());
        } else if (!openedBySearch()) {
            showLoadedOrder();
        }
    }

    private CtripBussinessExchangeModel.BussinessSendModelBuilder handedSearch() {
        Parcelable request = getArguments() == null ? null : getArguments().getParcelable("CtripBussinessExchangeModel");
        return request instanceof CtripBussinessExchangeModel.BussinessSendModelBuilder ? (CtripBussinessExchangeModel.BussinessSendModelBuilder) request : null;
    }

    /** The activity's arguments, handed on, carry the token of the search that opened it (jump first). */
    private boolean openedBySearch() {
        return getArguments() != null && getArguments().getString(CtripServerManager.JUMP_FIRST_TOKEN) != null;
    }

    /** Opened by its fill-in search before it answered (the RN order jump): the page hears it too. */
    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String arg) {
        ArrayList<BaseServerInterface> interfaceList = super.getServerInterfaces(arg);
        if (orderCacheLoaded && openedBySearch()) {
            interfaceList.add(fillInSearchListener);
        }
        return interfaceList;
    }

    /**
     * The X-product proxy reports the package total after each switch change; it is the page's
     * package fee, and the price summary is worked out again. The amount that needs an invoice is
     * already on the order's invoice model.
     */
    public void amountChangeOnPackageSwitch(long priceTotal, long needInvoiceAmount) {
        seatFee = (int) priceTotal;
        refreshPriceSummary();
    }

    /**
     * The passengers changed: the package group reports its totals through the X-product proxy, which no page of this
     * host binds, so the price summary (the total shown and paid) is worked out again here for the passengers now on
     * the order.
     */
    @Override
    void updatePassengerData(ArrayList<CtripPassengerModel> updatedPassengers, boolean isResume) {
        super.updatePassengerData(updatedPassengers, isResume);
        refreshPriceSummary();
    }

    /** The page that opened this one; it reopens the order page with the backup policy's order data. */
    protected IntlOrderCacheCallback recommBackupPolicyInterface;
    private boolean orderOperate = false;

    public void setRecommBackupPolicyInterface(IntlOrderCacheCallback callback) {
        recommBackupPolicyInterface = callback;
    }

    /** Results the host activity receives for this page. */
    public void receiveActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public boolean isShowPriceDetail() {
        return priceSubmitView != null && priceSubmitView.isPriceDetailShown();
    }

    public void closePriceDetail() {
        if (priceSubmitView != null) {
            priceSubmitView.closePriceDetailView();
        }
    }

    /** Back closes the dispatch panel when it is open; true when it was. */
    public boolean onDispatchFragmentKeyDown() {
        Fragment dispatchFragment = getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        if (dispatchFragment != null && dispatchFragment.isVisible()) {
            CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
            return true;
        }
        return false;
    }

    /** Back closes the push-up float layer when one is open; true when it was. */
    public boolean onOrderPushUpFloatKeyDown() {
        if (pushUpFloatTag != null) {
            closePushUpFloatLayer(pushUpFloatTag);
            return true;
        }
        return false;
    }

    public boolean isSelectedCabinSoldOut() {
        return orderCache != null && orderCache.qTEInfoModel != null && orderCache.qTEInfoModel.isSeatSoldOut;
    }

    public void showSoldOutErrorInfo() {
        checkSeatSoldOut();
    }

    public void setOrderOperate(boolean orderOperate) {
        this.orderOperate = orderOperate;
    }

    public boolean isOrderOperate() {
        return orderOperate;
    }

    /** Asks before leaving a started order; the answer comes back to onPositiveBtnClick("DIALOG_TAG_BACK"). */
    public void showKeyBackDialog() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "DIALOG_TAG_BACK")
                .setDialogContext("订单尚未完成，确定要离开吗？").setPostiveText("离开").setNegativeText("继续填写")
                .setBackable(true).setSpaceable(true);
        showDialog(builder.creat());
    }

    /** The page runs on the backup policy because the chosen cabin sold out. */
    public boolean isUseBackupPolicyModel() {
        return orderCache != null && orderCache.isUseBackUpPolicyModel;
    }

    /** Leaving a page on the backup policy goes back to the list, searched again. */
    public void doCabinSoldOutWork() {
        IntlFlightUtil.goListAndRefresh(getActivity(), orderListType);
    }

    /** Remembers a package's switch for the next order (see IntFlightOrderCacheBean.getLastPackageSwitch). */
    public void savePackageSwitch(int pkgTypeId, boolean value) {
        if (orderCache != null) {
            orderCache.saveLastPackageSwitchToRecord(pkgTypeId, value);
        }
    }

    public void dismissSelfWithoutAnim() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().setCustomAnimations(0, 0).remove(this).commitAllowingStateLoss();
        }
    }

    // What the confirm page (FlightOrderConfirmFragmentIntl) and the order cards ask of this page.

    /** The tickets alone: the adult fare for each adult ticket (each passenger when no child tickets), the child fare for each child ticket. */
    public long getTotalTicketAmount() {
        if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
            return (long) getPassengerTicketPrice(true) * orderCache.policyInfoViewModel.adultTicketsCount
                    + (long) getPassengerTicketPrice(false) * orderCache.policyInfoViewModel.childTicketsCount;
        }
        return (long) getPassengerTicketPrice(true) * orderCache.passengerList.size();
    }

    /** The page's order total for a ticket amount: the page's fees (delivery, package, insurance, other) added, as refreshPriceSummary adds them. */
    public PriceType calculateTotalAmountByOrderCalculator(PriceType price) {
        return new PriceType(price.priceValue + getDispatchFee() + seatFee + insuranceFee + otherFee);
    }

    /** The confirm page opens over this one and shows its own price detail: this page's closes. */
    public void notifyConfirmFragmentCreate() {
        closePriceDetail();
    }

    /** The confirm page's change of the price (QTE) accepted: the page's price summary is worked out again. */
    public void notifyXProductQteChange() {
        refreshPriceSummary();
    }

    public ArrayList<FlightOrderPriceDetailModelForGlobal> getNewPriceDetailList() {
        return FlightOrderPriceDetailModelForGlobal.getPriceDetailModelForGlobalData(orderCache, orderCache.passengerList);
    }

    /** The pay page's order lines: the page's own lines (buildAdditionalInfo), in the pay bus's model. */
    public PayOrderAdditionalInfoModel getPayAdditionInfo() {
        PayOrderAdditionalInfoModel info = new PayOrderAdditionalInfoModel();
        info.detailInfoList = toPayDetailList(buildAdditionalInfo().detailInfoList);
        return info;
    }

    private ArrayList<PayOrderAdditionalDetailInfoModel> toPayDetailList(ArrayList<ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel> lines) {
        ArrayList<PayOrderAdditionalDetailInfoModel> list = new ArrayList<>();
        if (lines != null) {
            for (ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel line : lines) {
                PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
                model.name = line.name;
                model.value = line.value;
                model.remark = line.remark;
                model.subDetailInfoList = toPayDetailList(line.subDetailInfoList);
                list.add(model);
            }
        }
        return list;
    }

    /** One title per leg on the pay page: its tag (单程, 去程/返程, 第N程), cities and departure date. */
    public ArrayList<PayCustomTitleModel> getPayCustomTilte() {
        ArrayList<PayCustomTitleModel> titles = new ArrayList<>();
        for (int i = 0; i < orderCache.segmentList.size(); i++) {
            ArrayList<IntlFlightSegmentDetailViewModel> leg = orderCache.segmentList.get(i);
            if (leg == null || leg.isEmpty()) {
                continue;
            }
            PayCustomTitleModel title = new PayCustomTitleModel();
            if (orderCache.tripType == TripTypeEnum.OW) {
                title.tag = "单程";
            } else if (orderCache.tripType == TripTypeEnum.RT) {
                title.tag = i == 0 ? "去程" : "返程";
            } else {
                title.tag = "第" + (i + 1) + "程";
            }
            title.title = leg.get(0).departCityName + " - " + leg.get(leg.size() - 1).arriveCityName;
            title.content = DateUtil.CalendarStrBySimpleDateFormat(leg.get(0).departDateTime, 5);
            titles.add(title);
        }
        return titles;
    }

    /** The pay page's reminder: pay before the suggested last time (red), worked out from the hours the order may stay unpaid. */
    public ArrayList<PayRemindModel> getPayRemind(int payExpired) {
        ArrayList<PayRemindModel> list = new ArrayList<>();
        PayRemindModel before = new PayRemindModel();
        before.text = "请在";
        list.add(before);
        PayRemindModel time = new PayRemindModel();
        time.text = FlightCommonUtil.suggestLastPayTime(DateUtil.getCurrentCalendar(), payExpired);
        time.isRed = true;
        list.add(time);
        PayRemindModel after = new PayRemindModel();
        after.text = "前完成支付，以免耽误出行";
        list.add(after);
        return list;
    }

    public void goFlightInquireSearch(boolean isByBtnClick) {
        goToInquirePage();
    }

    /** The route of the order, logged when the cabin is full and the user goes back to the list. */
    public Map<String, String> getGoListLogContent() {
        Map<String, String> content = new HashMap<>();
        content.put("departcity", orderCache.departCity != null ? orderCache.departCity.cityCode : "");
        content.put("arrivecity", orderCache.arriveCity != null ? orderCache.arriveCity.cityCode : "");
        content.put("departdate", orderCache.departDate);
        content.put("returndate", orderCache.returnDate);
        content.put("passengercount", String.valueOf(orderCache.passengerList.size()));
        return content;
    }

    /** The cabin is full: back to the list, searched again for the passengers now on the order. */
    public void selPageToGoBackByCurPeopleCount() {
        IntlFlightUtil.goListAndRefresh(getActivity(), orderCache.passengerList.size());
    }

    /** The tag of the push-up float layer open over the page (a card's picker), or null. */
    private String pushUpFloatTag = null;

    /** Shows a card's picker pushed up from the bottom over the page, under the given tag. */
    public void showPushUpFloatLayer(View anchorView, String desc) {
        if (!(getActivity() instanceof FragmentActivity) || anchorView == null) {
            return;
        }
        FlightFloatLayerFragment layer = FlightFloatLayerFragment.newInstance(anchorView);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.flight_dialog_enter_from_bottom_to_top, R.anim.flight_dialog_exit_from_top_to_bottom)
                .add(android.R.id.content, layer, desc).commitAllowingStateLoss();
        pushUpFloatTag = desc;
    }

    public void closePushUpFloatLayer(String desc) {
        if (getActivity() != null) {
            CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), desc);
        }
        if (desc != null && desc.equals(pushUpFloatTag)) {
            pushUpFloatTag = null;
        }
    }
}

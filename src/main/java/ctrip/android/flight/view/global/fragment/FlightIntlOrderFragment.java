package ctrip.android.flight.view.global.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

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

    /** Back closes the push-up float layer when one is open; this page opens none, so false. */
    public boolean onOrderPushUpFloatKeyDown() {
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
}

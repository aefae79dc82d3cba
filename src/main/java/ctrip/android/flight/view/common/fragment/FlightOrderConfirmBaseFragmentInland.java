/*
 * Abstract base for the inland flight order confirmation page, shown between filling in the order
 * and paying. It lays out the extra-product (XProduct) area, an invoice switch with title and
 * address rows, a use-car coupon row, a payment countdown and a submit bar with the running total.
 * Callers must call setArguments and setOrderCacheBean before the view is built, because
 * onCreateView returns null without the cache bean. A submit passes local checks and goNextStep,
 * then the subclass's sendModifyOrder; a successful reply in mServerCallback starts the pay
 * module. Pay results lead to the result activity or to tagged dialogs whose button handlers
 * return to the flight list, open the order detail or close the page.
 */
package ctrip.android.flight.view.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightXProductModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderResultCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightOrderResultSender;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.view.inland.FlightOrderResultActivity;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.FlightOrderDetailModel;
import ctrip.android.flight.view.model.VfOrderInfoModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripHandleDialogFragmentEvent;
import ctrip.android.fragment.dialog.CtripProcessDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.android.personinfo.address.view.OnAddressOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.bus.Bus;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the pay, dialog and invoice-title callback interfaces so that any dialog or pay flow
 * started with `this` reports back here. String tags tell the handlers which dialog a button click
 * came from.
 */
public abstract class FlightOrderConfirmBaseFragmentInland extends FlightBaseFragmentWithDispatch implements View.OnClickListener, FlightDispatchProxyInterface.InvoiceTitleSelectInterface, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, ICtripPayCallBack {
    /**
     * Dialog tags checked in onPositiveBtnClick: the person-limit tag resends the order without
     * the limit check, the no-x-product tag goes straight to payment, and the package alert tag
     * closes the page.
     */
    public static final String TAG_USECAR_PERSON_OVERLIMIT = "TAG_USECAR_PERSON_OVERLIMIT";
    public static final String TAG_CREATE_ORDER_NO_X_PRODUCT = "TAG_CREATE_ORDER_NO_X_PRODUCT";
    public static final String FLIGHT_DISPATCH_PACKAGE_ALERT_TAG = "FLIGHT_DISPATCH_PACKAGE_ALERT_TAG";

    /**
     * Optional listener told by notifySoldOut before the page dismisses itself; while it is null
     * the page only dismisses.
     */
    private SoldOutCallBack soldOutCallBack;
    protected ArrayList<FlightOrderDetailModel> orderDetailModels;
    protected PayOrderAdditionalInfoModel payOrderAdditionModel;
    protected String payTripType;
    protected boolean isFirstOrder = false;
    protected boolean isPassengerNewMode = false;
    protected FlightDetailBaseCacheBean orderCacheBeanInland;
    /**
     * Base amount for the submit bar; refreshSubmitPriceView adds the use-car and
     * multi-price-package prices on top of it.
     */
    protected int orderAmount;
    /**
     * firstOrderAmount and couponAmount are both added into every discount figure that
     * getCouponAmount returns.
     */
    protected int firstOrderAmount;
    protected int couponAmount;
    /**
     * When false, onCreateView hides the whole invoice block and sets isNeedXProductInvoice to
     * false.
     */
    protected boolean isOrderNeedDispatch = true;
    /**
     * Preset invoice title; onCreateView applies it only when the use-car source type is 1,
     * otherwise the title starts empty with ID 0.
     */
    protected FlightInvoiceTitleViewModel invoiceTitle = new FlightInvoiceTitleViewModel();
    /**
     * Set by setOrderCacheBean only for go or return cache beans; the segment helpers and
     * getDepartTimeForPark read it directly.
     */
    protected FlightDetailViewModel flightDetailViewModel4Order;
    private View rootView;
    private CtripLoadingLayout loadingLayout;
    private FlightPriceDetailSubmitView submitView;
    /**
     * Passed to the coupon picker so it can weigh coupons against the ticket price.
     */
    private int ticketPrice;
    private View invoiceTitleGroup;
    private TextView invoiceTitleView;
    protected TextView dispatchInvoiceTips;
    private View addressGroup;
    private TextView addressView;
    /**
     * Page state shared with subclasses: invoice title and ID, selected post address, selected
     * coupon, x-product and package lists and trace data. setArguments replaces this default
     * instance.
     */
    protected FlightOrderConfirmCacheBean orderConfirmCacheBean = new FlightOrderConfirmCacheBean();
    /**
     * setOrderCacheBean points this at the cache bean's passengerListV2, so both names refer to
     * the same list.
     */
    protected ArrayList<CtripPassengerModel> passengerList = new ArrayList<CtripPassengerModel>();
    private CtripFlightSimpleSwitch dispatchSwitch;
    private TextView dispatchTipsView;
    private TextView noDispatchTextView;
    private RelativeLayout dispatchLayout;
    /**
     * Delivery type chosen before this page. eAirportGet enables the address row and the
     * post-address restore; other values only change the tips note. onDispatchSwitchSelect and
     * checkDispatchPackageSetting read the order view model's own dispatch type instead.
     */
    protected EFlightDeliveryType selectDispatchType;
    protected LinearLayout xProductContainerLayout;
    /**
     * Either flag being true lets the invoice switch stay on and shows the red dot next to the
     * price detail; with both false updateDispatchSwitch forces the switch off.
     */
    protected boolean hasBuyXProduct = false;
    protected boolean hasBuyMultiPricePackage = false;
    private TextView countdownView;
    /**
     * Set in onCreate, so the countdown is measured from fragment creation, not from when the view
     * appears.
     */
    private long startTime;
    /**
     * Payment window in seconds; 1800 is 30 minutes. onCreateView replaces it with note type 4
     * times 60, so a note of 20 gives 1200.
     */
    private int payTimeLimit = 1800;
    /**
     * Written only by countdownRunnable; the submit listener refuses payment once it reaches 0.
     */
    private int remainingSeconds = payTimeLimit;
    private View timeHintCover;
    /**
     * Progress dialog opened by sendPriceSearch; coverDialogShowing records whether it is
     * currently up.
     */
    private CtripProcessDialogFragmentV2 processDialog;
    /**
     * Told that payment finished just before the page closes after a return-to-fill-in pay error.
     */
    private PaymentCallBack paymentCallBack;

    /**
     * Called from onCreateView after the dispatch switch is restored and before
     * updateDispatchSwitch, so any hasBuyXProduct or hasBuyMultiPricePackage it sets is already in
     * place when the switch is checked against them.
     */
    protected abstract void initXProductGroups();

    /**
     * Called from onCreateView right after updateDispatchSwitch, so it sees the final invoice
     * state.
     */
    protected abstract void updateInvoiceTitleTips();

    @Override
    public void onClick(View v) {
        // Handles clicks from the back button, the invoice title row, the address row and the
        // coupon row, each of which registers this fragment as its listener.
        int clickViewID = v.getId();
        if (clickViewID == R.id.flight_left_img) {
            CtripActionLogUtil.logCode("c_back");
            dismissSelf();
        }else if (clickViewID == R.id.flight_order_confirm_dispatch_title_group){
            // Passes the title currently shown so the list page receives the current choice;
            // adding "" turns the CharSequence into a String.
            goInvoiceTitleList(invoiceTitleView.getText() + "");
        }else if (clickViewID == R.id.flight_order_confirm_dispatch_address_group) {
            goAddressList();
        }else if(clickViewID == R.id.flight_order_additionalcoupon){
            CtripActionLogUtil.logCode("c_coupon");
            // An empty or missing coupon list starts a server fetch, whose reply opens the dialog
            // through mServerCallback whether it succeeds or fails; a filled list opens the dialog
            // at once.
            if(orderConfirmCacheBean == null || orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList == null || orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() <= 0){
                requestAdditionalCoupons();
            }else{
                showAdditionalCouponDialog();
            }
        }
    }

    private void requestAdditionalCoupons(){
        // Re-checks that the list is still empty, so a second tap after a load does not fetch
        // again. The request shows a non-cancelable cover, shows server errors, and its reply is
        // handled by the sendGetAdditionalCouponList branches of mServerCallback.
        if(orderConfirmCacheBean != null && orderCacheBeanInland != null && (orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList == null || orderConfirmCacheBean.flightOrderCouponInfoModel.additionalCouponList.size() <= 0 )) {
            SenderResultModel senderResultModel = FlightCommonSender.getIns().sendGetAdditionalCouponList(orderConfirmCacheBean.flightOrderCouponInfoModel, orderCacheBeanInland.tripType, orderCacheBeanInland.flightOrderViewModel.productID, orderCacheBeanInland.flightOrderViewModel.policyID, 1, orderCacheBeanInland.gUID,2);
            CtripBussinessExchangeModel.BussinessSendModelBuilder senderBulder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            senderBulder.setbIsCancleable(false).setbShowCover(true).setbIsShowErrorInfo(true).addServerInterface(mServerCallback);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(senderBulder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Opens the coupon picker with the coupon model, ticket price, policy ID, a confirm-page flag
     * and the coupon types the subclass excludes. When the picker reports a change,
     * refreshAdditionalCouponView recomputes the row and the total.
     */
    private void showAdditionalCouponDialog(){
        CtripActionLogUtil.logCode("c_coupon");
        if(orderConfirmCacheBean != null){
            Bundle useCarBundle = new Bundle();
            useCarBundle.putSerializable("COUPON_INFO_KEY", orderConfirmCacheBean.flightOrderCouponInfoModel);
            useCarBundle.putInt("TICKET_PRICE_KEY", ticketPrice);
            useCarBundle.putInt("PAGE_TYPE_KEY", 1);
            useCarBundle.putString("POLICYID_KEY", orderCacheBeanInland.flightOrderViewModel.policyID);
            useCarBundle.putBoolean("IS_CONFIRM_KEY", true);
            useCarBundle.putSerializable("KEY_CAN_NOT_USE_COUPON_TPYES", getCanNotUseCouponTypes());
            UseAdditionalCouponFragment fragment = UseAdditionalCouponFragment.getNewInstance(useCarBundle);
            fragment.setUseCouponFragmentCallBack(new UseAdditionalCouponFragment.UseCouponFragmentCallBack() {
                @Override
                public void refreshCouponView(boolean isRefresh) {
                    refreshAdditionalCouponView();
                }
            });

            // The picker is added to the activity's support fragment manager, not this fragment's
            // own; the null checks keep a detached page from adding it.
            if (getActivity() != null && getFragmentManager() != null) {
                CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
            }
        }
    }

    /**
     * A use-car coupon (couponTypeID 1) only counts while a use-car product is priced above 0.
     * When that price is 0 or less, a type-1 coupon is flagged unused, any selection is cleared,
     * and the row falls back to the hint text.
     */
    protected void refreshAdditionalCouponView(){
        if(orderConfirmCacheBean != null && orderCacheBeanInland != null){
            if(orderConfirmCacheBean.getUseCarPrice() > 0){
                if(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1){
                    additionalCouponValueView.setText(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.displayName);
                }else{
                    additionalCouponValueView.setText(orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
                }
            }else{
                if(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1) {
                    orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.isUse = false;
                }
                orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon = null;
                additionalCouponValueView.setText(orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
            }
        }
        // Runs even when the guards fail, so the submit total is recomputed after every coupon
        // change.
        refreshSubmitPriceView();
    }

    // 跳转到发票抬头列表页面
    private void goInvoiceTitleList(String title) {
        Bundle data = new Bundle();
        // Opens the shared invoice title list in selection mode; the chosen title returns through
        // invoiceTitleSelectCallback.
        data.putInt("key_of_show_type", DispatchTypeUtil.ShowType.SELECT.ordinal());
        data.putString("key_of_title_data", title);
        Bus.callData(getActivity(), "flightDispatch/goCommonInvoiceTitleListFrgt", data, invoiceTitleSelectCallback);
    }

    /**
     * Forwards only title selections to this fragment's onTitleSelected; edited titles and
     * tax-number links are ignored.
     */
    private FlightDispatchProxyInterface.InvoiceTitleSelectInterface invoiceTitleSelectCallback = new FlightDispatchProxyInterface.InvoiceTitleSelectInterface() {
        @Override
        public void onTitleSelected(String invoiceTitle, String invoiceNo, long invoiceInfoID) {
            FlightOrderConfirmBaseFragmentInland.this.onTitleSelected(invoiceTitle, invoiceNo, invoiceInfoID);
        }

        @Override
        public void onTitleEdited(String oriInvoiceTitle, String invoiceTitle, String invoiceNo) {

        }

        @Override
        public void onTitleTaxNOAssociated(String invoiceTaxNo) {
        }
    };
    /**
     * Coupon row and its value text, bound in onCreateView; refreshAdditionalCouponView writes to
     * the value text, so it needs the view to exist.
     */
    private TextView additionalCouponValueView;
    private View additionalCouponView;
    // 地址列表页的地址操作回调
    private OnAddressOperateInterface addressListOperateCallback = new OnAddressOperateInterface() {
        @Override
        public void onAddressEditClicked(ctrip.android.personinfo.address.model.CustomerAddressItemModel address) {
            // An edit from the list page replaces the selection only when the edited address is
            // the selected one, then closes the list page.
            updateAddress(address, address.inforID);
            removeFlightSubDispatchFragment("AddressListForFlight");
        }

        @Override
        public void onAddressDelectClicked(int addressId) {
            // Deleting the selected address replaces the selection with a freshly constructed
            // model; the list page stays open.
            updateAddress(new CustomerAddressItemModel(), addressId);
        }

        @Override
        public void onAddressAddClicked(ctrip.android.personinfo.address.model.CustomerAddressItemModel address) {
            // A newly added address becomes the selection as a clone, the view is refreshed and
            // the list page is closed.
            orderConfirmCacheBean.selectPostAddressModel = address.clone();
            refreshAddressView();
            removeFlightSubDispatchFragment("AddressListForFlight");
        }
    };
    // 地址编辑页的地址操作回调
    private OnAddressOperateInterface addressOperateCallback = new OnAddressOperateInterface() {
        @Override
        public void onAddressEditClicked(ctrip.android.personinfo.address.model.CustomerAddressItemModel address) {
            // Unlike the list callback, an edit here leaves the edit page open; only adding an
            // address closes it, under the AddressEditForFlight tag.
            updateAddress(address, address.inforID);
        }

        @Override
        public void onAddressDelectClicked(int addressId) {
            updateAddress(new CustomerAddressItemModel(), addressId);
        }

        @Override
        public void onAddressAddClicked(ctrip.android.personinfo.address.model.CustomerAddressItemModel address) {
            orderConfirmCacheBean.selectPostAddressModel = address.clone();
            refreshAddressView();
            removeFlightSubDispatchFragment("AddressEditForFlight");
        }
    };

    private void updateAddress(CustomerAddressItemModel address, int addressId) {
        // Matching on inforID leaves the selection untouched when a different address was edited
        // or deleted; the view refresh and record save in refreshAddressView run in every case.
        if (orderConfirmCacheBean.selectPostAddressModel.inforID == addressId) {
            orderConfirmCacheBean.selectPostAddressModel = address.clone();
        }
        refreshAddressView();
    }

    private void refreshAddressView() {
        // inforID 0 counts as no selection and blanks the text. Otherwise the text is the
        // recipient with the formatted phone in brackets, a line break, then province, city,
        // canton and street joined with no separators.
        if (orderConfirmCacheBean.selectPostAddressModel.inforID != 0) {
            CustomerAddressItemModel addressModel = orderConfirmCacheBean.selectPostAddressModel;
            StringBuilder sb = new StringBuilder();
            sb.append(orderConfirmCacheBean.selectPostAddressModel.recipient).append("(").append(
                    FlightUtil.getFormattedPhoneNumber(addressModel.mobilephone)).append(
                    ")\n").append(addressModel.provinceName).append(addressModel.cityName).append(
                    addressModel.cantonName).append(addressModel.address);
            addressView.setText(sb.toString());
        } else {
            addressView.setText("");
        }
        // Saves the current selection as the last used post address on every refresh, including a
        // cleared one.
        orderConfirmCacheBean.saveLastXProductPostAddress();
    }

    // 跳转到地址列表页面
    private void goAddressList() {
        // Opens the address pages with the current selection and three callbacks: list operations,
        // edit-page operations and the list's save button.
        CustomerAddressItemModel model = orderConfirmCacheBean.selectPostAddressModel;
        Bus.callData(getActivity(), "flightDispatch/getAddressEditAndListFrgt", model, addressListOperateCallback, addressOperateCallback, addressListSaveCallback);
    }

    // 输入项校验
    private boolean checkOrderInputs() {
        // Checks only apply when an invoice is wanted. The title must be non-empty, and the
        // address is required only while its row is visible, which updateDispatchSwitch limits to
        // airport pickup. A failed check shows a one-button message and returns false.
        if (orderConfirmCacheBean.isNeedXProductInvoice) {
            if (orderConfirmCacheBean.invoiceTitle.isEmpty()) {
                FlightCommonUtil.showErrorInfo(this, "", "请填写发票抬头", "知道了", false, false, null);
                return false;
            }
            if (addressGroup.getVisibility() == View.VISIBLE && orderConfirmCacheBean.selectPostAddressModel.address.isEmpty()) {
                FlightCommonUtil.showErrorInfo(this, "", "请填写配送地址", "知道了", false, false, null);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting point for the payment countdown; countdownRunnable subtracts the time elapsed
        // since here from payTimeLimit.
        startTime = System.currentTimeMillis();
        actionTraceCode = "O_FLT_Booking_Confirm_Basic";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PageCode = "flight_inland_confirm";
        // Without a cache bean from setOrderCacheBean there is nothing to show; returning null
        // leaves the fragment with no view and none of the setup below runs.
        if (orderCacheBeanInland == null) {
            return null;
        }

        // Lets the subclass restore its saved use-car state before any view or price is built.
        getLastUseCarRecord();
        // 用于识别ACTION
        PageDescription = FlightJsonLogUtil.getPageDescription(orderCacheBeanInland.tripType);

        rootView = inflater.inflate(R.layout.flight_order_confirm_fragment, null);
        additionalCouponView = rootView.findViewById(R.id.flight_order_additionalcoupon);
        additionalCouponValueView = (TextView) rootView.findViewById(R.id.flight_order_additionalcoupon_value);
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.process_layout);
        loadingLayout.removeProcess();

        // 立即支付
        submitView = (FlightPriceDetailSubmitView) rootView.findViewById(R.id.flight_submit_order_view);
        submitView.setmPriceDetailListener(priceDetailCallback);
        submitView.setOnSubmitListener(submitClickListener);
        // Shows the base amount with the current discount sum first; refreshSubmitPriceView later
        // adds the extras.
        setSubmitField(orderAmount, getCouponAmount());

        xProductContainerLayout = (LinearLayout) rootView.findViewById(R.id.flight_xproduct_content);

        timeHintCover = rootView.findViewById(R.id.time_hint_cover);
        // Note type 4 is read as minutes; an empty note keeps the 1800-second default. A note of
        // 15 gives payTimeLimit and remainingSeconds of 900.
        String timeHintStr = orderConfirmCacheBean.getNoteByType(4);
        if (!timeHintStr.isEmpty()) {
            payTimeLimit = StringUtil.toInt(timeHintStr) * 60;
            remainingSeconds = payTimeLimit;
        }
        // Note type 5 fills the hint cover; without it the cover is hidden at once, and
        // hideCoverRunnable hides it after 3 seconds in either case.
        String hintCoverStr = orderConfirmCacheBean.getNoteByType(5);
        if (!hintCoverStr.isEmpty()) {
            TextView hintText = (TextView) rootView.findViewById(R.id.hint_cover_text);
            hintText.setText(hintCoverStr);
        } else {
            timeHintCover.setVisibility(View.GONE);
        }

        dispatchLayout = (RelativeLayout) rootView.findViewById(R.id.flight_order_confirm_dispatch_layout);
        // 发票开关
        dispatchSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.flight_order_confirm_dispatch_switch);
        // A user toggle logs the new state, re-derives the invoice flags, saves the switch state
        // and runs the package check. The state is read again after updateDispatchSwitch because
        // that call can force the switch off, and the saved value must match what is shown.
        dispatchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CtripActionLogUtil.logCode("c_dispatch_open");
                } else {
                    CtripActionLogUtil.logCode("c_dispatch_close");
                }
                updateDispatchSwitch();
                orderConfirmCacheBean.saveLastXProductDispatchSwitchToRecord(dispatchSwitch.isChecked());
                onDispatchSwitchSelect(dispatchSwitch.isChecked());
            }
        });
        dispatchTipsView = (TextView) rootView.findViewById(R.id.flight_order_confirm_dispatch_tips);
        noDispatchTextView = (TextView) rootView.findViewById(R.id.flight_xproduct_no_dispatch_text);
        // 发票抬头
        invoiceTitleGroup = rootView.findViewById(R.id.flight_order_confirm_dispatch_title_group);
        invoiceTitleGroup.setOnClickListener(this);
        invoiceTitleView = (TextView) rootView.findViewById(R.id.flight_order_confirm_dispatch_invoice_title);
        dispatchInvoiceTips = (TextView) rootView.findViewById(R.id.flight_order_confirm_dispatch_invoice_title_tips);
        // Source type 1 reuses the passed-in invoice title; any other source starts with an empty
        // title and ID 0, which checkOrderInputs rejects if an invoice is then requested.
        if (orderConfirmCacheBean.useCarSourceType == 1) {
            onTitleSelected(invoiceTitle.getInvoiceTitle(), "", invoiceTitle.getInvoiceInfoID());
        } else {
            onTitleSelected("", "", 0);
        }
        // 配送地址
        addressGroup = rootView.findViewById(R.id.flight_order_confirm_dispatch_address_group);
        addressGroup.setOnClickListener(this);
        addressView = (TextView) rootView.findViewById(R.id.flight_order_confirm_dispatch_invoice_address);

        // Without dispatch, the invoice block is hidden and no invoice is requested; source type 1
        // also shows note 12 in its place.
        if (!isOrderNeedDispatch) {
            dispatchLayout.setVisibility(View.GONE);
            orderConfirmCacheBean.isNeedXProductInvoice = false;
            if (orderConfirmCacheBean.useCarSourceType == 1) {
                noDispatchTextView.setVisibility(View.VISIBLE);
                noDispatchTextView.setText(orderConfirmCacheBean.getNoteByType(12));
            }
        } else {
            // 恢复用户上次发票开关状态
            try {
                // Restores the last switch state. Boolean.parseBoolean gives true only for "true"
                // in any letter case, so any other stored text means off; an empty or missing
                // record also means off.
                String useCarRecord = orderConfirmCacheBean.getLastXProductDispatchSwitchToRecord();
                if (!StringUtil.emptyOrNull(useCarRecord)) {
                    try {
                        boolean isOpen = Boolean.parseBoolean(useCarRecord);
                        dispatchSwitch.setChecked(isOpen);
                    } catch (Exception ex) {
                        dispatchSwitch.setChecked(false);
                    }
                } else {
                    dispatchSwitch.setChecked(false);
                }
            } catch (Exception e) {
                dispatchSwitch.setChecked(false);
            }
        }
        // Order matters: the subclass groups are built first, then updateDispatchSwitch checks the
        // restored switch against what was bought, then the subclass tips see the final state, and
        // initTitleBar starts the countdown.
        initXProductGroups();
        updateDispatchSwitch();
        updateInvoiceTitleTips();
        initTitleBar(rootView);

        // Airport pickup: source type 1 replaces the dispatch block with note 11; other sources
        // restore and show the last used post address.
        if (selectDispatchType == EFlightDeliveryType.eAirportGet) {
            if (orderConfirmCacheBean.useCarSourceType == 1) {
                dispatchLayout.setVisibility(View.GONE);
                noDispatchTextView.setVisibility(View.VISIBLE);
                noDispatchTextView.setText(orderConfirmCacheBean.getNoteByType(11));
            } else {
                // Its return value is not used; refreshAddressView reads selectPostAddressModel
                // right after.
                orderConfirmCacheBean.getLastXProductPostAddress();
                refreshAddressView();
            }
        }
        // 用车减价券
        if(shouldShowUseCarCoupon()){
            // Starts with the hint text from the order view model; refreshAdditionalCouponView
            // takes over once a coupon is picked.
            additionalCouponView.setVisibility(View.VISIBLE);
            additionalCouponValueView.setText(orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.useCarCouponHintMsg);
        }else{
            additionalCouponView.setVisibility(View.GONE);
        }
        additionalCouponView.setOnClickListener(this);
        // Marks the end of the jump from order fill-in to this page in the order-to-pay timing
        // trace.
        FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "jumpFinishTime");
        CtripActionLogUtil.logPage(PageCode);
        logActionTrace();
        if (null != orderConfirmCacheBean) {
            // A new GUID is generated each time the view is created, after all the restores above.
            orderConfirmCacheBean.gUID = GUIDGenerator.generate();
        }
        return rootView;
    }

    // 未选减价券且有可用的用车券时才展示
    private boolean shouldShowUseCarCoupon(){
        // Beyond the checks described above, a missing cache bean also hides the row; both inputs
        // come from the order view model's coupon info, not from orderConfirmCacheBean.
        boolean shouldShow = true;
        if(orderCacheBeanInland != null){
            boolean hasSelectedCoupon = (orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.selectedAdditionalCoupon != null);
            boolean hasUseCarCouponWhenFilterTicket = orderCacheBeanInland.flightOrderViewModel.flightOrderCouponInfoModel.hasUseCarCoupon;
            if (hasSelectedCoupon || !hasUseCarCouponWhenFilterTicket) {
                shouldShow = false;
            }

        }else{
            shouldShow = false;
        }
        return shouldShow;
    }

    /**
     * Called from go2ResultFragment before the result page opens, so the subclass can drop its
     * stored use-car record.
     */
    protected abstract void clearUseCarRecord();

    protected abstract void initUseCarCouponStatus();

    /**
     * Called first in onCreateView, before any view or price exists.
     */
    protected abstract void getLastUseCarRecord();

    protected String getDepartTimeForPark() {
        // One-way uses its single segment and round trip its first segment; any other trip type,
        // such as MT, gets an empty string.
        if (orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            return flightDetailViewModel4Order.getOWSegment().departDateTime;
        } else if (orderCacheBeanInland.tripType == TripTypeEnum.RT) {
            return flightDetailViewModel4Order.getRTFirstSegment().departDateTime;
        }
        return "";
    }

    /**
     * Reuses the shared title bar: hides the first-line icon and side texts, shows the page title
     * in the centre, and turns the right second-line text into the countdown with a clock icon.
     * The first tick is posted for 1 second and the cover hide for 3 seconds; onDestroy removes
     * both posts.
     */
    private void initTitleBar(View rootView) {
        View backLayout = rootView.findViewById(R.id.flight_left_img);
        backLayout.setOnClickListener(this);

        rootView.findViewById(R.id.imageView_line1).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_left_line1).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_right_line1).setVisibility(View.GONE);

        TextView titleView = (TextView) rootView.findViewById(R.id.tv_center_line1);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.flight_orderconfirm_title));

        countdownView = (TextView) rootView.findViewById(R.id.tv_right_line2);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setTextAppearance(getContext(), R.style.CountdownViewText);
        countdownView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_x_clock), null, null, null);
        refreshCountdownView();
        // Switches the width to wrap content and asks for a new layout so the view sizes to the
        // icon and time text.
        countdownView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        countdownView.requestLayout();
        rootView.postDelayed(countdownRunnable, 1000);
        rootView.postDelayed(hideCoverRunnable, 3000);
    }

    /**
     * Hides the payment-time hint cover once, 3 seconds after the title bar is built.
     */
    private Runnable hideCoverRunnable = new Runnable() {
        @Override
        public void run() {
            timeHintCover.setVisibility(View.GONE);
        }
    };

    /**
     * Each tick derives the remaining time from wall-clock time since onCreate instead of counting
     * ticks, so a late or skipped post does not make the clock drift. The view is refreshed before
     * the new value is computed, so each tick shows the previous second's value. At 0 the view is
     * refreshed once more and the runnable stops reposting.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            refreshCountdownView();
            long now = System.currentTimeMillis();
            remainingSeconds = (int) Math.max(0, payTimeLimit - (now - startTime) / 1000);
            if (remainingSeconds > 0) {
                rootView.postDelayed(countdownRunnable, 1000);
            } else {
                refreshCountdownView();
            }
        }
    };

    private void refreshCountdownView() {
        // Returns early when detached, because getResources needs an attached fragment.
        if (getActivity() == null) {
            return;
        }
        SpannableString display = new SpannableString(formatCountdown(remainingSeconds));
        // The first 4 characters (a space, two minute digits and the minute mark) are drawn at
        // 17dp; the rest (seconds and quote marks) are superscript at 11dp. For 125 seconds the
        // text is " 02分05''" with " 02分" large and "05''" small. At 100 minutes or more the minute
        // text has three digits and the minute mark moves into the small part.
        display.setSpan(new AbsoluteSizeSpan(17, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        display.setSpan(new SuperscriptSpan(), 4, display.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        display.setSpan(new AbsoluteSizeSpan(11, true), 4, display.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countdownView.setText(display);
        // At 300 seconds or less the colour and icon change; the remaining time only falls, so
        // they are never changed back.
        if (remainingSeconds <= 300) {
            countdownView.setTextColor(getResources().getColor(R.color.flight_color_ffef42));
            countdownView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                    R.drawable.flight_icon_x_clock_yellow), null, null, null);
        }
    }

    /**
     * Pads minutes and seconds to two digits: 1800 gives " 30分00''" and 65 gives " 01分05''".
     * Minutes are not capped, so totals of 100 minutes or more give three minute digits.
     */
    private String formatCountdown(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String minutesTxt = Integer.toString(minutes);
        if (minutesTxt.length() <= 1) {
            minutesTxt = "0" + minutesTxt;
        }
        String secondsTxt = Integer.toString(seconds);
        if (secondsTxt.length() <= 1) {
            secondsTxt = "0" + secondsTxt;
        }
        return " " + minutesTxt + "分" + secondsTxt + "''";
    }

    protected int priceSearchCount = 0;
    protected boolean refreshCompleted = false;
    /**
     * Guards the progress dialog so overlapping price searches show it only once;
     * dismissCoverDialog resets it.
     */
    private boolean coverDialogShowing = false;
    /**
     * Set by singleDialogCallback for the return-to-fill-in pay error; onResume acts on it once.
     */
    private boolean refreshOnResume = false;

    /**
     * Sends the use-car price query with the subclass's reply handler. The progress dialog opens
     * even when no activity is attached to send the request, and stays until dismissCoverDialog is
     * called.
     */
    protected void sendPriceSearch(final FlightUseCarViewModel useCarViewModel) {
        SenderResultModel senderResultModel = FlightCommonSender.getIns().sendFlightUseCarPriceSearch(orderConfirmCacheBean, orderCacheBeanInland, useCarViewModel);
        CtripBussinessExchangeModel.BussinessSendModelBuilder senderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        senderBuilder.addServerInterface(getPriceSearchServiceCallBack());
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(senderBuilder.create(), null, getActivity());
        }


        if (!coverDialogShowing) {
            showProgressDialog();
            coverDialogShowing = true;
        }
    }

    protected abstract CtripServerInterfaceNormal getPriceSearchServiceCallBack();

    private void showProgressDialog() {
        // Progress dialog that neither back nor an outside tap can close and that the business
        // layer cannot cancel; only dismissCoverDialog closes it.
        CtripBaseActivityV2 activity = (CtripBaseActivityV2) getActivity();
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder progressDialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");
        progressDialogBuilder.setBackable(false).setSpaceable(false).setDialogContext("");
        processDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(),
                progressDialogBuilder.setBussinessCancleable(false).creat(), this, activity);
    }

    protected void dismissCoverDialog() {
        // Needs both the dialog and the flag, so a second call, or one before any search, does
        // nothing.
        if (processDialog != null && coverDialogShowing) {
            coverDialogShowing = false;
            processDialog.dismissSelf();
        }
    }

    /**
     * Must run before the view is created, because onCreateView reads orderAmount,
     * isOrderNeedDispatch, selectDispatchType and invoiceTitle. It replaces orderConfirmCacheBean,
     * so the trace values that setOrderCacheBean wrote into the old bean are lost if this runs
     * second.
     */
    public void setArguments(
            FlightOrderConfirmCacheBean orderConfirmCacheBean,
            ArrayList<FlightOrderDetailModel> orderDetailModels, PayOrderAdditionalInfoModel payOrderAdditionModel,
            String payTripType, boolean isFirstOrder,boolean isPassengerNewMode, int orderAmount,
            int firstOrderAmount, int couponAmount, boolean isOrderNeedDispatch,
            EFlightDeliveryType selectDispatchType, FlightInvoiceTitleViewModel invoiceTitle,
            int ticketPrice) {
        this.orderConfirmCacheBean = orderConfirmCacheBean;
        this.orderDetailModels = orderDetailModels;
        this.isFirstOrder = isFirstOrder;
        this.isPassengerNewMode = isPassengerNewMode;
        this.orderAmount = orderAmount;
        this.firstOrderAmount = firstOrderAmount;
        this.couponAmount = couponAmount;
        this.payOrderAdditionModel = payOrderAdditionModel;
        this.payTripType = payTripType;
        this.isOrderNeedDispatch = isOrderNeedDispatch;
        this.selectDispatchType = selectDispatchType;
        this.invoiceTitle = invoiceTitle;
        this.ticketPrice = ticketPrice;
    }

    // 收起发票开关
    public void closeDispatchSwitch() {
        // Turns the switch off and re-derives the invoice flags and row visibility from it.
        dispatchSwitch.setChecked(false);
        updateDispatchSwitch();
    }

    // 发票开关改变时
    protected void updateDispatchSwitch() {
        // Keeps the rule that an invoice is requested only when something was bought and the
        // switch is on. Tips use note 8 for airport pickup and note 9 otherwise. With an invoice
        // the title row shows and the address row shows only for airport pickup; without one both
        // hide.
        if (!hasBuyXProduct && !hasBuyMultiPricePackage) {
            dispatchSwitch.setChecked(false);
            orderConfirmCacheBean.isNeedXProductInvoice = false;
        } else {
            orderConfirmCacheBean.isNeedXProductInvoice = dispatchSwitch.isChecked();
        }
        if (selectDispatchType == EFlightDeliveryType.eAirportGet) {
            dispatchTipsView.setText(orderConfirmCacheBean.getNoteByType(8));
        } else {
            dispatchTipsView.setText(orderConfirmCacheBean.getNoteByType(9));
        }
        if (orderConfirmCacheBean.isNeedXProductInvoice) {
            invoiceTitleGroup.setVisibility(View.VISIBLE);
            addressGroup.setVisibility(View.GONE);
            if (selectDispatchType == EFlightDeliveryType.eAirportGet) {
                addressGroup.setVisibility(View.VISIBLE);
            }
        } else {
            invoiceTitleGroup.setVisibility(View.GONE);
            addressGroup.setVisibility(View.GONE);
        }

        // The outer title and address layouts copy the groups' visibility so their containers hide
        // along with them.
        rootView.findViewById(R.id.flight_order_confirm_dispatch_title_layout).setVisibility(
                invoiceTitleGroup.getVisibility());
        rootView.findViewById(R.id.flight_order_confirm_dispatch_address_layout).setVisibility(
                addressGroup.getVisibility());
    }

    protected void refreshSubmitPriceView() {
        // Total equals base plus use-car price plus package price: orderAmount 100000, use-car
        // 5000 and package 2000 give 107000, shown with getCouponAmount as the discount. Without a
        // confirm bean only the base amount is shown.
        int totalFee = orderAmount;
        if(orderConfirmCacheBean != null){
            totalFee += orderConfirmCacheBean.getUseCarPrice();
            totalFee += orderConfirmCacheBean.multiPricePackagePrice;
        }
        setSubmitField(totalFee, getCouponAmount());
    }

    public void setSubmitField(int orderAmount, int couponPrice) {
        // A total of 0 or less shows "---" instead of a price. The red dot on the detail link
        // follows whether any extra was bought.
        if (orderAmount <= 0) {
            submitView.setPrice("", "￥", "---", "", 0);
        } else {
            submitView.setPrice("", "￥", orderAmount, couponPrice, 0);
        }
        if (hasBuyMultiPricePackage || hasBuyXProduct) {
            rootView.findViewById(R.id.flight_order_text_detail_red_point).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.flight_order_text_detail_red_point).setVisibility(View.GONE);
        }
    }

    public boolean isShowSubmitDetail() {
        return submitView.isPriceDetailShown();
    }

    public void closeSubmitDetail() {
        submitView.closePriceDetailView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the page stop time in the shared timing trace.
        FlightLogTraceManager.getInstance().recordTime("pageStopTime");
    }

    @Override
    public void onTitleSelected(String invoiceTitle, String invoiceNo, long invoiceInfoID) {
        // Stores the title and its ID for checkOrderInputs and shows the title; invoiceNo is not
        // kept.
        orderConfirmCacheBean.invoiceTitle = invoiceTitle;
        orderConfirmCacheBean.invoiceInfoID = invoiceInfoID;
        invoiceTitleView.setText(invoiceTitle);
    }

    @Override
    public void onTitleEdited(String oriInvoiceTitle, String invoiceTitle, String invoiceNo) {
    }

    @Override
    public void onTitleTaxNOAssociated(String invoiceTaxNo) {
    }

    // 地址列表回调接口
    private FlightDispatchProxyInterface.OnAddressListSaveSelectedClickListener addressListSaveCallback = new FlightDispatchProxyInterface.OnAddressListSaveSelectedClickListener() {
        @Override
        public void OnAddressListSaveButtonClicked(ctrip.android.personinfo.address.model.CustomerAddressItemModel selectedAddress) {
            // Closes the list page first, then takes the selected address as given, without the
            // clone the add callbacks make, and refreshes the row.
            removeFlightSubDispatchFragment("AddressListForFlight");
            orderConfirmCacheBean.selectPostAddressModel = selectedAddress;
            refreshAddressView();
        }
    };

    // 显隐价格详情回调
    private FlightPriceDetailSubmitView.PriceDetailListener priceDetailCallback = new FlightPriceDetailSubmitView.PriceDetailListener() {
        @Override
        public void onShowDetail() {
            // The detail list is built only when the panel opens, so it reflects prices and
            // coupons at that moment.
            CtripActionLogUtil.logCode("c_show_detail");
            submitView.setPriceDetailClickable(true);
            submitView.setPriceDetail(getPriceDetailModel());
        }
    };

    protected abstract ArrayList<FlightOrderDetailModel> getPriceDetailModel();

    /**
     * Logs before any check, so every tap is counted. An expired countdown blocks payment with a
     * dialog whose tag sends the user back to the flight list; otherwise the inputs are checked
     * before goNextStep.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_CONFIRM_TO_PAY_KEY.getKey(), FlightLogTraceManager.getTraceData());
            CtripActionLogUtil.logCode("c_pay_order");
            if (remainingSeconds <= 0) {
                FlightCommonUtil.showErrorInfo(FlightOrderConfirmBaseFragmentInland.this, "", "您已超过支付时间，请重新下单。", "知道了", false, false, "order_confirm_time_out");
            } else {
                if (checkOrderInputs()) {
                    goNextStep();
                }
            }
        }
    };

    protected int getCouponAmount(){
        // Sum of discounts: the type-1 coupon capped at the use-car price, plus the first-order
        // and general coupon amounts. Coupon 3000, use-car price 2000, first order 500 and coupon
        // 1000 give 2000 + 500 + 1000 = 3500. With a use-car price of 0 the coupon adds 0.
        int couponPrice = 0;
        if (orderConfirmCacheBean != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1){
            couponPrice += Math.min(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue, orderConfirmCacheBean.getUseCarPrice());
        }
        couponPrice += (firstOrderAmount + couponAmount);
        return couponPrice;
    }

    protected void addCouponOrderDetail(ArrayList<FlightOrderDetailModel> list) {
        // Adds a line only for a type-1 coupon with a positive value; the amount is the same
        // capped figure getCouponAmount uses, written with a minus and the yuan sign, with type 2.
        if (orderConfirmCacheBean != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1 && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
            FlightOrderDetailModel detailModel = new FlightOrderDetailModel();
            detailModel.name = "接送机立减";
            detailModel.price = "-￥" + StringUtil.toDecimalString(Math.min(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue, orderConfirmCacheBean.getUseCarPrice()));
            detailModel.quantity = "";
            detailModel.type = 2;
            list.add(detailModel);
        }
    }

    protected void addCouponPaymentDetail(PayOrderAdditionalDetailInfoModel detailInfoModel) {
        // Same line for the pay module's summary, appended to the given model's subDetailInfoList.
        if (orderConfirmCacheBean != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponTypeID == 1 && orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
            PayOrderAdditionalDetailInfoModel couponDetail = new PayOrderAdditionalDetailInfoModel();
            couponDetail.name = "接送机立减";
            couponDetail.value = "-￥" + StringUtil.toDecimalString(Math.min(orderConfirmCacheBean.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue, orderConfirmCacheBean.getUseCarPrice()));
            detailInfoModel.subDetailInfoList.add(couponDetail);
        }
    }

    protected abstract String getMaxPersonErrorInfo();

    protected void goNextStep() {
        // Session timeout is checked first and ends with a dialog that returns to the flight list.
        // A non-empty person-limit message asks for confirmation; confirming calls sendModifyOrder
        // directly from onPositiveBtnClick, skipping both checks.
        if (FlightSession.getInstance().isTimeOut()) {
            String msg = getResources().getString(R.string.flight_time_out_hint);
            FlightCommonUtil.showErrorInfo(this, "", msg, "确认", false, false, "tag_flight_session");
            return;
        }

        String maxPersonInfo = getMaxPersonErrorInfo();
        if (!StringUtil.emptyOrNull(maxPersonInfo)) {
            FlightCommonUtil.showExcute(this, "", maxPersonInfo, "继续", "取消", false, false, TAG_USECAR_PERSON_OVERLIMIT);
            return;
        }
        sendModifyOrder();
    }

    /**
     * Sends the order request; its reply is expected under a service code containing
     * sendModifyOrder, which mServerCallback answers by starting payment or reporting sold-out
     * products.
     */
    protected abstract void sendModifyOrder();

    private void startPay() {
        // payCount rises before commit, so an attempt whose commit throws still counts; the
        // exception is only printed. Results arrive through the pay callback methods below.
        CtripPayProxy ctripPayProxy = CtripPayProxy.initPay(buildPayBundle(), this);
        try {
            payCount++;
            ctripPayProxy.commit(getActivity());
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reported together from onDestroy once at least one pay attempt was made; failures are
     * counted from ctripPayCancel result 1.
     */
    private int payCount = 0;
    private int payFailCount = 0;

    protected abstract PayOrderAdditionalInfoModel getPayAdditionalInfo();


    private Bundle buildPayBundle() {
        // Collects the main order ID, payment request GUID, title, trip text, main amount,
        // subclass summary, external number, RMB currency and the payment restrictions from the
        // cache bean, then wrapDispatchModelParamsWithPayBundle adds the invoice keys.
        Bundle payBundle = new Bundle();
        payBundle.putLong("order_id", orderCacheBeanInland.flightOrderResultInfoModel.mainOrderID);
        payBundle.putInt("order_businesstype", BasicBusinessTypeEnum.FlightInland.getValue());
        payBundle.putString("order_requestid", orderCacheBeanInland.flightOrderPaymentInfoModel.guid);
        payBundle.putString("order_title", buildPayTitle());
        payBundle.putString("order_subtitle", payTripType);
        payBundle.putLong("order_main_amount", orderCacheBeanInland.payPrice.priceValue);
        payBundle.putSerializable("order_summary", getPayAdditionalInfo());
        payBundle.putString("order_external_no", orderCacheBeanInland.flightOrderPaymentInfoModel.externalNo);
        payBundle.putString("order_main_currency", "RMB");
        payBundle.putInt("is_cardrisk", orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);
        payBundle.putInt("restrict_subpaytype", orderCacheBeanInland.subPayType);
        payBundle.putString("restric_payway_blacklist", orderCacheBeanInland.blackPaymentStr);
        payBundle.putString("restric_payway_whiteList", orderCacheBeanInland.payWayWhiteListStr);
        payBundle.putInt("restrict_paytype", orderCacheBeanInland.payTypeList);
        payBundle.putInt("is_autoapplybill", orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);

        payBundle.putInt("is_realtimepay", orderCacheBeanInland.flightOrderPaymentInfoModel.isOpenRealTimePay?1:0);
        wrapDispatchModelParamsWithPayBundle(payBundle);
        return payBundle;
    }

    // 转化发票参数 是否要发票
    public void wrapDispatchModelParamsWithPayBundle(Bundle payBundleArguments) {
        // Invoice keys are written only when a dispatch type is set, starting from not needed, fee
        // 0 and fee included. Any type except eNotNeedExpenseAccount marks the invoice needed;
        // eExpress and eSFExpress also store the delivery fee as a long, and eExpress with a
        // GRADE_ACTIVITY activity marks the fee as not included. The trace is logged in every
        // case.
        if(orderCacheBeanInland.flightOrderViewModel.dispatchModel != null && orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType != null){
            payBundleArguments.putInt("invoice_isneed", 0);
            payBundleArguments.putInt("invoice_deliveryfee", 0);
            payBundleArguments.putInt("invoice_include_in_totalprice", 1);
            boolean isNeedInvoice = true;
            if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
                isNeedInvoice = false;
            } else {
                isNeedInvoice = true;
            }

            if (isNeedInvoice) {
                payBundleArguments.putInt("invoice_isneed", 1);
                if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress || orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
                    payBundleArguments.putLong("invoice_deliveryfee", orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectExpressFee.priceValue);
                }

                if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                    payBundleArguments.putInt("invoice_include_in_totalprice", 0);
                }
            }
        }
        logDispatchTrace(payBundleArguments);
    }

    private void logDispatchTrace(Bundle payBundleArguments) {
        // Logs the dispatch type, activity type and invoice keys read back from the bundle, with
        // -1 for any key that is absent; exceptions are printed so logging cannot stop payment.
        try {
            if (orderCacheBeanInland.flightOrderViewModel.dispatchModel != null) {
                if (orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == null) {
                    CtripActionLogUtil.logTrace("o_dispatch_type", "null");
                    return;
                }
                CtripActionLogUtil.logTrace("o_dispatch_type", orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType);
                CtripActionLogUtil.logTrace("o_dispatch_activity_type", orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType);

                CtripActionLogUtil.logTrace("o_dispatch_invoice_is_need", payBundleArguments.getInt("invoice_isneed", -1));
                CtripActionLogUtil.logTrace("o_dispatch_fee", payBundleArguments.getInt("invoice_deliveryfee", -1));
                CtripActionLogUtil.logTrace("o_dispatch_total_price", payBundleArguments.getInt("invoice_include_in_totalprice", -1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 支付标题：行程类型 + 出发城市-到达城市
    private String buildPayTitle() {
        // Round trip from A to B gives "往返\tA-B"; a missing depart city gives "往返\t-B", a missing
        // arrive city drops the dash, and a trip type outside RT, OW and MT has no label.
        StringBuilder title = new StringBuilder();
        if (TripTypeEnum.RT == orderCacheBeanInland.tripType) {
            title.append("往返\t");
        } else if (TripTypeEnum.OW == orderCacheBeanInland.tripType) {
            title.append("单程\t");
        } else if (TripTypeEnum.MT == orderCacheBeanInland.tripType) {
            title.append("联程\t");
        }
        FlightCityModel departCity = orderCacheBeanInland.departCity;
        if (departCity != null) {
            title.append(departCity.cityName);
        }
        FlightCityModel arriveCity = orderCacheBeanInland.arriveCity;
        if (arriveCity != null) {
            title.append("-");
            title.append(arriveCity.cityName);
        }
        return title.toString();
    }

    public View getCustomerView(String tag) {
        if (getActivity() != null) {

        }
        return null;
    }

    /**
     * Maps the pay error code to an operation code and returns whether handlePayError dealt with
     * it; any dialog is raised on the activity the pay module passed in.
     */
    @Override
    public boolean ctripPayFailed(Activity activity, Bundle bundle, int errorCode, String errorMessage) {
        FlightOperationCodeEnum pOperateCode = FlightCommUtil.getFlightOperationCode4InlandPayment(errorCode);
        return handlePayError(pOperateCode.getValue(), errorMessage,
                (FragmentActivity) activity);
    }

    @Override
    public void ctripPayCancel(Activity activity, int nCancelResultId) {
        // 支付失败
        if (nCancelResultId == 1) {
            payFailCount++;
        }
        // 取消支付
        if (nCancelResultId == 0) {
            dismissOnResume = true;
        }
    }

    @Override
    public void ctripPaySuccess(Activity activity, Bundle bundle) {
        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        syncPassengerInfo();
        // 支付成功后 挪动位置
        FlightUtil.moveSelectPersonToFront(orderCacheBeanInland.flightOrderViewModel.passengerListV2);
        go2ResultFragment(bundle);
    }

    @Override
    public void thirdPaySuccess(Activity activity, Bundle bundle) {
        if (isFirstOrder) {
            FlightCommonUtil.updateFirstOrderState();
        }
        syncPassengerInfo();
        go2ResultFragment(bundle);
    }

    @Override
    public void thirdPayFail(Activity activity, Bundle bundle) {
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
    }

    @Override
    public void thirdPayCancel(Activity activity, Bundle bundle) {
        if (isFirstOrder) {
            FlightCommonUtil.resetFirstOrderState();
        }
    }

    public void setOrderCacheBean(FlightCacheBean orderCacheBean) {
        // Beans of other types are ignored. Copies the action trace and message token into the
        // current orderConfirmCacheBean, and only go or return cache beans set
        // flightDetailViewModel4Order.
        if (orderCacheBean instanceof FlightDetailBaseCacheBean) {
            orderCacheBeanInland = (FlightDetailBaseCacheBean) orderCacheBean;
            passengerList = orderCacheBeanInland.flightOrderViewModel.passengerListV2;
            orderConfirmCacheBean.actionTraceModel.actionTraceLegacy = orderCacheBeanInland.actionTraceModel.actionTrace;
            orderConfirmCacheBean.actionTraceModel.messageToken = orderCacheBeanInland.flightOrderResultInfoModel.orderMessageToken;

            if (orderCacheBeanInland instanceof FlightDetailGoCacheBean) {
                FlightDetailGoCacheBean goCacheBean = (FlightDetailGoCacheBean) orderCacheBeanInland;
                flightDetailViewModel4Order = goCacheBean.flightDetailViewModel4Order;
            } else if (orderCacheBeanInland instanceof FlightDetailReturnCacheBean) {
                FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) orderCacheBeanInland;
                flightDetailViewModel4Order = returnCacheBean.flightDetailViewModel4Order;
            }
        }
    }

    public FlightSegmentDetailViewModel getPickUpSegmentViewModel(int useCarIndex) {
        // One-way itinerary mode supports only index 1 and takes the second segment, which needs
        // at least two segments. Every other case goes to getUseCarSegment. The list element
        // itself is returned, with its useCarIndex and useCarPolicy overwritten.
        FlightSegmentDetailViewModel ret = null;
        if (orderCacheBeanInland.tripType == TripTypeEnum.OW && orderCacheBeanInland.isItineraryMode) {
            if (flightDetailViewModel4Order.flightSegmentList.size() > 1 && useCarIndex == 1) {
                ret = flightDetailViewModel4Order.flightSegmentList.get(1);
                ret.useCarIndex = useCarIndex;
                ret.useCarPolicy = flightDetailViewModel4Order.selectedGoPolicyModel;
            }
        } else {
            ret = getUseCarSegment(useCarIndex);
        }
        return ret;
    }

    public FlightSegmentDetailViewModel getDropOffSegmentViewModel(int useCarIndex) {
        // In one-way itinerary mode, index 1 takes the first segment here rather than the second
        // used for pickup.
        FlightSegmentDetailViewModel ret = null;
        if (orderCacheBeanInland.tripType == TripTypeEnum.OW && orderCacheBeanInland.isItineraryMode) {
            if (flightDetailViewModel4Order.flightSegmentList.size() > 0 && useCarIndex == 1) {
                ret = flightDetailViewModel4Order.flightSegmentList.get(0);
                ret.useCarIndex = useCarIndex;
                ret.useCarPolicy = flightDetailViewModel4Order.selectedGoPolicyModel;
            }
        } else {
            ret = getUseCarSegment(useCarIndex);
        }
        return ret;
    }

    private FlightSegmentDetailViewModel getUseCarSegment(int useCarIndex) {
        // Round trip: index 1 is segment 0 with the go policy and index 2 is segment 1 with the
        // return policy. One-way: only index 1, segment 0. Other indexes, trip types or too-short
        // lists give null.
        FlightSegmentDetailViewModel ret = null;
        if (orderCacheBeanInland.tripType == TripTypeEnum.RT) {
            switch (useCarIndex) {
                case 1:
                    if (flightDetailViewModel4Order.flightSegmentList.size() > 0) {
                        ret = flightDetailViewModel4Order.flightSegmentList.get(0);
                        ret.useCarIndex = useCarIndex;
                        ret.useCarPolicy = flightDetailViewModel4Order.selectedGoPolicyModel;
                    }
                    break;
                case 2:
                    if (flightDetailViewModel4Order.flightSegmentList.size() > 1) {
                        ret = flightDetailViewModel4Order.flightSegmentList.get(1);
                        ret.useCarIndex = useCarIndex;
                        ret.useCarPolicy = flightDetailViewModel4Order.selectedReturnPolicyModel;
                    }
                    break;
            }
        } else if (orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            if (flightDetailViewModel4Order.flightSegmentList.size() > 0 && useCarIndex == 1) {
                ret = flightDetailViewModel4Order.flightSegmentList.get(0);
                ret.useCarIndex = useCarIndex;
                ret.useCarPolicy = flightDetailViewModel4Order.selectedGoPolicyModel;
            }
        }
        return ret;
    }

    protected String getCityNameByAirportCode(String airportCode) {
        // An empty airport code or no matching city row gives an empty name.
        String airportCityName = "";
        if (!StringUtil.emptyOrNull(airportCode)) {
            FlightCityModel cityModel = FlightDBUtils.getFlightCityModelByStr(4, airportCode);
            if (cityModel != null) {
                airportCityName = cityModel.cityName;
            }
        }

        return airportCityName;
    }

    private boolean handlePayError(int pOperateCode, String message,
                                   FragmentActivity activity) {
        // Five operation codes are handled: four show a one-button dialog with a distinct tag
        // answered by singleDialogCallback, and popToastAndRetry shows a toast. Any other code
        // returns false.
        boolean isError = false;
        if (pOperateCode == FlightOperationCodeEnum.returnFirstTripAndRefresh
                .getValue()) {
            FlightDialogManager.showErrorInfo(null, activity,
                    CtripBaseApplication.getInstance().getString(R.string.flight_order_tip_info),
                    message, "知道了", false, false, "click_tag_for_return_fristtrip_refresh",
                    singleDialogCallback);
            isError = true;
        } else if (pOperateCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh
                .getValue()) {
            FlightDialogManager.showErrorInfo(null, activity,
                    CtripBaseApplication.getInstance().getString(R.string.flight_order_tip_info),
                    message, "知道了", false, false, "CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY",
                    singleDialogCallback);
            isError = true;
        } else if (pOperateCode == FlightOperationCodeEnum.popToastAndRetry
                .getValue()) {
            CommonUtil.showToast(message);
            isError = true;
        } else if (pOperateCode == FlightOperationCodeEnum.goOrderDetail
                .getValue()) {
            FlightDialogManager.showErrorInfo(null, activity,
                    CtripBaseApplication.getInstance().getString(R.string.flight_order_tip_info),
                    message, "查看订单", false, false, "click_tag_goorderdetail",
                    singleDialogCallback);
            isError = true;
        } else if (pOperateCode == FlightOperationCodeEnum.returnOrderFillInAndRefresh
                .getValue()) {
            FlightDialogManager.showErrorInfo(null, activity,
                    CtripBaseApplication.getInstance().getString(R.string.flight_order_tip_info),
                    message, "知道了", false, false, "click_tag_returnorderfillinandrefresh",
                    singleDialogCallback);
            isError = true;
        }
        return isError;
    }

    /**
     * Called when the order reply lists sold-out x products; onPositiveBtnClick starts payment for
     * the TAG_CREATE_ORDER_NO_X_PRODUCT tag.
     */
    protected abstract void doNoXProductError();

    private void syncPassengerInfo() {
        // Runs only in the new passenger mode. A non-member login stores each passenger locally; a
        // member login sends the whole list to the server with this fragment as the caller and no
        // reply handler.
        if (isPassengerNewMode) {
            if (CtripLoginManager.isNonMemberLogin()) {
                for (CtripPassengerModel person : orderCacheBeanInland.flightOrderViewModel.passengerListV2) {
                    FlightDetailBaseSender.getInstance().operateLocalAddOnePersonModel(person);
                }
            } else {
                SenderResultModel sendMd = FlightDetailBaseSender.getInstance().sendAddPersonList(
                        orderCacheBeanInland.flightOrderViewModel.passengerListV2);
                CtripBussinessExchangeModel.BussinessSendModelBuilder builderInOneStep = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendMd);
                if (getActivity() != null) {
                    CtripServerManager.getTargetNow(builderInOneStep
                            .create(), this, (CtripBaseActivityV2) getActivity());
                }
            }
        }
    }

    public void go2ResultFragment(Bundle payExtra) {
        // Lets the subclass clear its use-car record before the page is left.
        clearUseCarRecord();

        FlightOrderResultCacheBean resultBean = new FlightOrderResultCacheBean();
        resultBean.hasOrderConfirmPage = orderCacheBeanInland.isGoToConfirmPage;

        // One-way uses the go-to-result tag; every other trip type uses the return one.
        String pageTag = orderCacheBeanInland.tripType == TripTypeEnum.OW ? FlightPageTagConstant.flightDetailGo_flightResult_flightDetailGoToResult : FlightPageTagConstant.flightDetailReturn_flightResult_flightDetailReturnToResult;
        orderCacheBeanInland.saveViewData(pageTag, resultBean);
        // The trace is rebuilt first so the saved result carries the current x products;
        // orderConfirmCacheBean then writes into the same result bean after orderCacheBeanInland,
        // and the assignments below override both.
        orderConfirmCacheBean.actionTraceModel.actionTrace = getActionTrace();
        orderConfirmCacheBean.saveViewData("" , resultBean);
        // Bundle.getInt returns 0 when the key is absent.
        resultBean.foreignCardFee.priceValue = payExtra.getInt("foreign_card_fee");
        resultBean.policyInfoViewModels.clear();
        // One-way keeps the go policy; every other trip type is cast to
        // FlightDetailReturnCacheBean and keeps the go and return policies, so the cache must be
        // that type in those cases.
        if (orderCacheBeanInland.tripType == TripTypeEnum.OW) {
            resultBean.policyInfoViewModels.add(((FlightDetailGoCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel);
        } else {
            resultBean.policyInfoViewModels.add(((FlightDetailReturnCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedGoPolicyModel);
            resultBean.policyInfoViewModels.add(((FlightDetailReturnCacheBean) orderCacheBeanInland).flightDetailViewModel4Order.selectedReturnPolicyModel);
        }
        resultBean.contactMobile = this.orderCacheBeanInland.flightOrderViewModel.contactMobile;

        resultBean.isHxFlight = (orderCacheBeanInland.isHxFlight || orderCacheBeanInland.isHxPackageFlight || orderCacheBeanInland.isHxTransitionFlight);
        resultBean.personList = orderCacheBeanInland.flightOrderViewModel.passengerListV2;

        // Built only when both packagename and activityname are set: one record per passenger with
        // the upper-case display name, contact mobile, ID type as text, ID number, go flight
        // number, depart date, the two airport codes and an empty ticket.
        if(!StringUtil.emptyOrNull(orderCacheBeanInland.packagename) && !StringUtil.emptyOrNull(orderCacheBeanInland.activityname)) {
            ArrayList<VfOrderInfoModel> datas = new ArrayList<VfOrderInfoModel>();
            for (CtripPassengerModel passenger : orderCacheBeanInland.flightOrderViewModel.passengerListV2) {
                VfOrderInfoModel model = new VfOrderInfoModel();
                model.name = FlightUtil.getInlandDispalyName(passenger).toUpperCase();
                model.phone = this.orderCacheBeanInland.flightOrderViewModel.contactMobile;
                model.idtype = "" + passenger.idCardChildModel.iDCardType;
                model.id = passenger.idCardChildModel.iDCardNo;
                if (orderCacheBeanInland instanceof FlightDetailGoCacheBean) {
                    FlightDetailGoCacheBean goCacheBean = (FlightDetailGoCacheBean) orderCacheBeanInland;
                    model.fnumber = goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightGradeModel.flightNo;
                } else if (orderCacheBeanInland instanceof FlightDetailReturnCacheBean) {
                    FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) orderCacheBeanInland;
                    model.fnumber = returnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightGradeModel.flightNo;
                }
                model.fdate = orderCacheBeanInland.departDate;
                model.depcode = orderCacheBeanInland.departCity.airportCode;
                model.arrcode = orderCacheBeanInland.arriveCity.airportCode;
                model.ticket = "";
                datas.add(model);
            }
            resultBean.josnStr = VfOrderInfoModel.personsToString(datas);
        }

        // When the lowest bit of select_pay_type is set, the coupon flag is cleared and the shown
        // total comes from order_main_amount.
        if (payExtra != null && ((payExtra.getInt("select_pay_type") & 1) == 1)) {
            resultBean.flightOrderResultInfoModel.hasCoupon = false;
            resultBean.flightOrderResultInfoModel.orderTotalAmount = new PriceType(payExtra.getInt("order_main_amount")).getPriceValueForDisplay();
        }
        resultBean.flightOrderResultInfoModel.reminder = orderCacheBeanInland.flightOrderResultInfoModel.reminder;

        // goNext gets an empty SenderResultModel; the result data travels in resultBean.
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
        CtripBussinessExchangeModel exModel = new CtripBussinessExchangeModel(builder);
        if (getActivity() != null) {
            CtripServerManager.goNext(FlightOrderResultActivity.class, resultBean, exModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if (tag.equals(TAG_USECAR_PERSON_OVERLIMIT)) {
            sendModifyOrder();
        }

        if (tag.equals(TAG_CREATE_ORDER_NO_X_PRODUCT)) {
            startPay();
        }

        if (tag.equals(FLIGHT_DISPATCH_PACKAGE_ALERT_TAG)) {
            dismissSelf();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    @Override
    public void onSingleBtnClick(String tag) {
        if (tag.equals("order_confirm_time_out")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tag.equals("tag_flight_session")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tag.equals("click_tag_for_return_fristtrip_refresh")) {
            if (veryZhunGoHome() || verifyFromH5Jump(true)) {
                return;
            }
            FlightUtil.returnGoFlightList(getActivity(), true, true);
        } else if (tag.equals("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
            if (veryZhunGoHome() || verifyFromH5Jump(true)) {
                return;
            }
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        } else if (tag.equals("click_tag_goorderdetail")) {
            goOrderDetail();
        } else if (tag.equals("click_tag_returnorderfillinandrefresh")) {
            // Unlike singleDialogCallback, which defers this to onResume, this handler notifies
            // paymentCallBack and closes the page at once, given an attached activity.
            if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
                return;
            }
            if (paymentCallBack != null) {
                paymentCallBack.onPayFinished();
            }
            dismissSelf();
        } else if (tag.equals("click_tag_returnpaymentpageandrefresh")) {
            // 不做处理
        } else if (tag.equalsIgnoreCase("click_tag_for_create_order_fail_to_middle_refresh")) {
            if (veryZhunGoHome() || verifyFromH5Jump(true)) {
                return;
            }
            // Reports sold out to the listener, then closes the page.
            notifySoldOut(true);
        }
    }

    private void notifySoldOut(boolean isSoldOut) {
        // The page closes whether or not a listener was set.
        if (soldOutCallBack != null) {
            soldOutCallBack.onSoldOut(isSoldOut);
        }
        dismissSelf();
    }

    public boolean veryZhunGoHome() {
        // A non-empty packagename sends the user home with goHome(0) and returns true so callers
        // stop; otherwise returns false.
        if (!StringUtil.emptyOrNull(orderCacheBeanInland.packagename)) {
            goHome(0);
            return true;
        }
        return false;
    }

    // 发票开关打开时
    public void onDispatchSwitchSelect(boolean isChecked) {
        // Switching on with a multi-price package and airport pickup is refused: the switch is
        // closed and a dialog offers to go back, and confirming closes this page. The dispatch
        // type comes from the order view model, not selectDispatchType.
        if (isChecked) {            // 多价格包&&打开发票&&机场自取
            if (hasBuyMultiPricePackage && orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
                closeDispatchSwitch();
                FlightCommonUtil.showExcute(this, "", "停车服务发票不可机场自取，需要您重新选择配送方式，继续购买？", "返回修改", "不需要", false, false, FLIGHT_DISPATCH_PACKAGE_ALERT_TAG);
            }
        }
    }

    protected abstract void closeMultiPricePackage();

    protected void checkDispatchPackageSetting() {
        // 多价格包&&机场自取
        if (hasBuyMultiPricePackage && orderCacheBeanInland.flightOrderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
            closeMultiPricePackage();
            FlightCommonUtil.showExcute(this, "", "停车服务发票不可机场自取，需要您重新选择配送方式，继续购买？", "返回修改", "不需要", false, false, FLIGHT_DISPATCH_PACKAGE_ALERT_TAG);
        }
    }

    public boolean verifyFromH5Jump(boolean isRefresh) {
        // Applies only when the order came from H5 and an activity is attached: optionally
        // broadcasts an H5 refresh, finishes the activity and returns true.
        if (orderCacheBeanInland.isFromH5 && getActivity() != null) {
            if(isRefresh) {
                FlightUtil.sendH5FreshBroadcast(getActivity());
            }
            getActivity().finish();
            return true;
        }
        return false;
    }

    private void goOrderDetail() {
        FlightOrderDetailCacheBean orderDetailCacheBean = new FlightOrderDetailCacheBean();
        orderDetailCacheBean.isFromOrderEdit = true;
        long mainOrderID = orderCacheBeanInland.flightOrderResultInfoModel.mainOrderID;
        // Does nothing without a main order ID above 0. Otherwise fetches the order detail with no
        // cover and no cancel, and jumps to the detail activity with the result in
        // orderDetailCacheBean.
        if (mainOrderID > 0) {
            SenderResultModel result = FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(orderDetailCacheBean, mainOrderID);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(false).setJumpFirst(true).setViewData(orderDetailCacheBean).setJumpClass(FlightOrderDetailActivity.class).setbGoBack(true);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    public void setOnPaymentCallBack(PaymentCallBack callBack) {
        this.paymentCallBack = callBack;
    }

    public void setOnSoldOutCallBack(SoldOutCallBack callBack) {
        this.soldOutCallBack = callBack;
    }

    @Override
    public void onDestroy() {
        // Sends the confirm-to-pay trace, and the pay counts when payment was tried, then removes
        // both posted runnables so they do not touch views after destruction.
        FlightLogTraceManager.getInstance().sendTrace(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
        if (payCount > 0) {
            HashMap<String, Integer> parameters = new HashMap<String, Integer>();
            parameters.put("payTotalCount", payCount);
            parameters.put("payFailedCount", payFailCount);
            CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_PAY_COUNT_KEY.getKey(), parameters);
        }
        super.onDestroy();
        if (rootView != null) {
            rootView.removeCallbacks(countdownRunnable);
            rootView.removeCallbacks(hideCoverRunnable);
        }
    }

    @Override
    public JSONObject getActionTrace() {
        // Starts from a copy of the legacy trace, adds the message token, and rebuilds the
        // XMoreProduct array; exceptions are printed and whatever was built so far is returned.
        JSONObject actionTrace = new JSONObject();
        FlightCommonUtil.jsonCopy(orderConfirmCacheBean.actionTraceModel.actionTraceLegacy, actionTrace);
        try {
            actionTrace.put("Msgtoken", orderConfirmCacheBean.actionTraceModel.messageToken);
            JSONArray xProductArray = actionTrace.getJSONArray("XMoreProduct");
            if (xProductArray == null) {
                xProductArray = new JSONArray();
                actionTrace.put("XMoreProduct", xProductArray);
            }
            // Cleared so the array holds only the entries built below, even if the copied trace
            // already had some.
            xProductArray.clear();
            for (FlightXProductModel xProductModel : orderConfirmCacheBean.flightXProductModelList) {
                JSONObject product = new JSONObject();
                product.put("ID", xProductModel.productCode);
                product.put("Title", xProductModel.productName);
                // Price is the lowest non-negative adult price; with none, the Integer.MAX_VALUE
                // placeholder from getLowestPriceType is logged.
                PriceType minPrice = getLowestPriceType(xProductModel);
                product.put("Price", minPrice.getPriceValueForDisplay());
                product.put("Default", xProductModel.isSelectBuy ? "1" : "0");
                product.put("Detail", new JSONObject());
                xProductArray.add(product);
            }
            JSONObject multiPricePackageTrace = FlightTraceLogHelper.getMultiPricePackageTrace(orderConfirmCacheBean.flightMultiPricePackageList);
            if (multiPricePackageTrace != null) {
                xProductArray.add(multiPricePackageTrace);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return actionTrace;
    }

    private PriceType getLowestPriceType(FlightXProductModel xProductModel) {
        // Integer.MAX_VALUE is a placeholder that any non-negative price beats. Prices -1, 1500
        // and 900 give 900; an empty or all-negative list returns the placeholder. The matching
        // unitPrice instance is returned, not a new PriceType.
        PriceType minPrice = new PriceType(Integer.MAX_VALUE);
        for (FlightXProductPriceInfomationModel priceInfo : xProductModel.adultPriceList) {
            minPrice = priceInfo.unitPrice.priceValue >= 0 && priceInfo.unitPrice.priceValue < minPrice.priceValue ? priceInfo.unitPrice : minPrice;
        }

        return minPrice;
    }

    /**
     * Implemented by the caller to learn that the order failed as sold out before this page
     * closes.
     */
    public interface SoldOutCallBack {
        void onSoldOut(boolean isSoldOut);
    }

    /**
     * Implemented by the caller to be told when the page closes after a return-to-fill-in pay
     * error.
     */
    public interface PaymentCallBack {
        void onPayFinished();
    }

    /**
     * Passed to the coupon picker as the coupon types it must not offer.
     */
    protected abstract ArrayList<Integer> getCanNotUseCouponTypes();

    /**
     * Routes replies by service-code substring. A sendModifyOrder success resets mOperateType,
     * then either lets the subclass handle sold-out x products or starts payment, and closes the
     * confirm-to-pay timing trace. A sendGetPaymentInfo success starts payment, and a coupon-list
     * reply opens the dialog.
     */
    protected CtripServerInterfaceNormal mServerCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isRetry) {
            if (serviceCode.contains("sendModifyOrder")) {
                orderCacheBeanInland.mOperateType = 0;                                      //置回下单
                if (!orderCacheBeanInland.flightOrderResultInfoModel.soldOutXProductTypeString.isEmpty()) {
                    doNoXProductError();
                } else {
                    startPay();
                }
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "jumpFinishTime");
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "viewReloadFinishTime");
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "serviceEndTime");
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, "pageEndTime");
                FlightLogTraceManager.getInstance().sendTrace(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY);
            }else if(serviceCode.contains("sendGetPaymentInfo")){
                startPay();
            }else if(serviceCode.contains("sendGetAdditionalCouponList")){
                showAdditionalCouponDialog();
            }

        }

        @Override
        public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isRetry) {
            if (serviceCode.contains("sendModifyOrder")) {
                FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.Flight_INLAND_CONFIRM_TO_PAY, FlightLogCodes.formatErrorCode("10401002"));
                showBussinessError(responseModel);
            }else if(serviceCode.contains("sendGetPaymentInfo")){
                if (responseModel != null) {
                    CommonUtil.showToast(responseModel.getErrorInfo());
                }
            }else if(serviceCode.contains("sendGetAdditionalCouponList")){
                showAdditionalCouponDialog();
            }
        }
    };

    private void showBussinessError(ResponseModel errorInfo) {
        // Code 90001 gets the no-network dialog. The two refresh error types get one-button
        // dialogs whose tags onSingleBtnClick answers by returning to the list or reporting sold
        // out. Any other error shows its text under the "error dialog" tag, which onSingleBtnClick
        // does not match; a null reply shows nothing.
        if (errorInfo != null && errorInfo.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            builder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), this, null);
        } else if (errorInfo != null && (errorInfo.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshList)) {
            // 下单失败，需返回列表页刷新
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_return_fristtrip_refresh");
            builder.setBackable(false).setSpaceable(false).setDialogContext(errorInfo.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, null);

        } else if (errorInfo != null && (errorInfo.errorCodeFromServer == ErrorCodeFromServerEnum.FlightCreateOrderErrorNeedRefreshMiddle)) {
            // 下单失败，需返回中转列表刷新
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "click_tag_for_create_order_fail_to_middle_refresh");
            builder.setBackable(false).setSpaceable(false).setDialogContext(errorInfo.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, null);
        } else if (errorInfo != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
            builder.setBackable(false).setSpaceable(false).setDialogContext(errorInfo.getErrorInfo());
            CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, null);
        }
    }

    /**
     * Answers the dialogs from handlePayError, matching tags without regard to case. The
     * return-to-fill-in tag is only flagged here, and onResume then notifies paymentCallBack and
     * closes the page.
     */
    private CtripSingleDialogFragmentCallBack singleDialogCallback = new CtripSingleDialogFragmentCallBack() {
        @Override
        public void onSingleBtnClick(String tag) {
            if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
                if (veryZhunGoHome() || verifyFromH5Jump(true)) {
                    return;
                }
                FlightUtil.returnGoFlightList(getActivity(), true, true);
            }else if(tag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")){
                if (veryZhunGoHome() || verifyFromH5Jump(true)) {
                    return;
                }
                FlightUtil.returnGoFlightList(getActivity(), true, false);
            }else if(tag.equalsIgnoreCase("click_tag_goorderdetail")){
                goOrderDetail();
            }else if(tag.equalsIgnoreCase("click_tag_returnorderfillinandrefresh")){
                refreshOnResume = true;
            }
        }
    };

    /**
     * Set when payment is cancelled with result 0; onResume then closes the page.
     */
    private boolean dismissOnResume = false;
    @Override
    public void onResume() {
        // refreshOnResume is cleared before acting, so it fires once; closing also needs an
        // attached activity with a fragment manager.
        super.onResume();
        FlightLogTraceManager.getInstance().recordTime("pageResumeTime");
        if (refreshOnResume) {
            refreshOnResume = false;
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                if (paymentCallBack != null) {
                    paymentCallBack.onPayFinished();
                }
                dismissSelf();
            }
        }

        if (dismissOnResume) {
            dismissSelf();
        }
    }

}

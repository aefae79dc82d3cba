/*
 * Shows the refund application screen for a domestic flight order and submits the refund. The
 * loading layout delivers the order cache bean through afterResponseView. refreshView then binds
 * the order data first, because segments and singleSegment come from it, and builds one fee card
 * per segment. Passenger selection updates per-segment arrays, and those arrays are summed into
 * the submit price. Submitting checks the selection, the invoice title and the dispatch address,
 * then shows a confirm dialog. Dialog tags route the next step: cancelling check-in for a lone
 * checked-in passenger, or sending the refund request and opening the result page.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.helper.FragmentInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.android.flight.business.flight.model.FlightInlandCheckNoteExtendInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandCheckNoteInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandCheckStringModel;
import ctrip.android.flight.business.flight.model.FlightRefundBankOptionInformationModel;
import ctrip.android.flight.business.flight.model.FlightReviseRemarkInformationModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInCertViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInListSender;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.sender.global.sender.FlightOrderOperationSender;
import ctrip.android.flight.view.checkin.FlightCheckInCancelActivity;
import ctrip.android.flight.view.common.dispatch.DispatchChangeListener;
import ctrip.android.flight.view.common.dispatch.DispatchDismissListener;
import ctrip.android.flight.view.common.dispatch.DispatchFragmentForReturnTicket;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.EnumUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;

// 国内机票退票
public class FlightReturnTicketFragment extends CtripServiceFragment implements View.OnClickListener,
        FlightDispatchListener, FlightDispatchCallback,
        CtripCustomerFragmentCallBack,
        CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack {
    /**
     * 错误弹窗的tag
     */
    private final String loadErrorTag = "TAG_LOAD_ERROR";
    private LinearLayout invoiceModuleLayout;
    /**
     * The order's operaInfoList, bound in bindOrderData. The selection listener reads
     * orderCacheBean.operaInfoList directly, which is this same list.
     */
    ArrayList<FlightSegmentViewModel> segments;
    FlightOrderOperationCacheBean orderCacheBean;
    private CheckBox restockingCheckBox;
    private EditText remarkEditText;
    private CtripLoadingLayout loadingLayout;
    private View submitButton;
    TextView submitPriceView;
    ViewGroup passengerListGroup;
    ScrollView scrollView;
    private ViewGroup itemContainer;
    /**
     * Per-segment refund totals, indexed by segment and sized in fillSegmentItems. A value of -1
     * marks a segment whose fees are invalid, and 0 marks a segment with nothing selected; the
     * submit price is the sum only while no entry is -1.
     */
    int[] refundTotals;
    /**
     * Parallel per-segment arrays, allocated together with refundTotals. The single-ticket branch
     * and the selection listener write each of them at the segment's index.
     */
    int[] shareFees;
    int[] hotelCouponFees;
    int[] carCouponFees;
    int[] otherCouponFees;
    /**
     * Per-segment refund fee (refund fee plus share and coupon fees), or -1 when the refund fee is
     * negative. It is summed into returnFee alongside refundTotals.
     */
    int[] returnFees;
    /**
     * Fee figures of the one refundable passenger, filled only when findSingleRefundableSegment
     * finds exactly one refundable ticket.
     */
    int ticketPrice;
    int insuranceFee;
    int refundFee;
    int cardServiceFee;
    int otherFee;
    int ctripShareFee;
    int hotelCouponFee;
    int carCouponFee;
    int otherCouponFee;
    /**
     * Copies of that lone passenger's share and coupon fees; fillSegmentItems resets them to 0
     * before each build.
     */
    int lastShareFee;
    int lastHotelCouponFee;
    int lastCarCouponFee;
    int lastOtherCouponFee;
    /**
     * Running totals copied into orderCacheBean right before submitRefund or the check-in cancel
     * page uses it.
     */
    int totalRefundPrice;
    int returnFee;
    int totalReturnPrice;
    int selectedSegmentIndex;
    private LinearLayout bankInfoLayout;
    private TextView bankNameView;

    /**
     * Set only by prepareSinglePassengerCheckin; the cancel-check-in dialog and goToCheckinCancel
     * read it.
     */
    private PassengerTicketInfoViewModel refundPassenger;
    /**
     * Outputs of findSingleRefundableSegment. They hold the last refundable segment and passenger
     * found, and are meaningful only when that method returns true.
     */
    private int refundSegmentIndex;
    private int refundPassengerIndex;
    /**
     * True for one-way trips; fillSegmentItems and findSingleRefundableSegment then look only at
     * the first segment.
     */
    private boolean singleSegment = false;
    /**
     * Overwritten by each fee computation, either the single-ticket one or the most recent
     * selection change.
     */
    boolean feeValid = true;
    boolean showRefundPolicy = true;
    /**
     * Appended to on every fillSegmentItems pass, one holder per segment card.
     */
    ArrayList<PriceViewHolder> segmentViewHolders = new ArrayList<>();
    boolean hasSingleRefundable = false;
    String shareFeeRemark = "";
    LinearLayout needInvoiceLayout;
    CtripSettingSwitchBar invoiceSwitchBar;
    private CtripInfoBar invoiceInfoBar;
    /**
     * Taken from the dispatch fragment when invoicing is switched on. The submit click rejects an
     * empty title while the invoice switch is on.
     */
    private String invoiceTitle;
    TextView invoiceFeeInfoBarView;
    TextView invoiceFeiXiangFeeView;
    View invoiceLayoutToggleView;
    /**
     * 网络数据交互回调
     */
    private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        /**
         * 服务器返回数据以后主线程执行此方法
         *
         * @param senderResultModel
         *            服务器返回数据
         * @param businessCode
         *            请求的业务代码
         */
        public boolean onServerDone(SenderResultModel senderResultModel,
                                    int businessCode) {
            // The result page is opened only while the fragment is still attached to an activity.
            if (getActivity() == null)
                return false;
            goToAssignmentResult();
            return false;
        }


        public void onFailed(BaseServerInterface thisInterface,
                             SenderResultModel senderResultModel, int businessCode) {
            // 错误信息由请求配置 setbIsShowErrorInfo(true) 展示
        }
    };

    /**
     * Walks the segments in order and keeps the first passenger who is both selected and
     * refundable; hasFound stops later matches from replacing it. Returns "" when there is no such
     * passenger.
     */
    String getFirstRefundablePassengerName() {
        String name = "";
        boolean hasFound = false;
        for (FlightSegmentViewModel segmentViewModel : segments) {
            for (PassengerTicketInfoViewModel passengerViewModel : segmentViewModel.passengerInfoList) {
                if (!hasFound && passengerViewModel.isSelected && passengerViewModel.canRefund) {
                    name = passengerViewModel.passengerName;
                    hasFound = true;
                }
            }
        }
        return name;
    }

    /**
     * Returns null instead of querying the database when there is no user id, so callers must
     * null-check.
     */
    public static HashMap<String, String> getUserInfoMap(String page) {
        String userId = getCurrentUserId();
        if (!StringUtil.emptyOrNull(userId)) {
            return OtherDBUtil.getUserInfoPageMap(userId, page);
        } else {
            return null;
        }
    }

    /**
     * A non-member login uses a fixed record key instead of the stored user id, so every
     * non-member session reads and writes the same record.
     */
    public static String getCurrentUserId() {
        boolean isnonmemLogin = ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin;
        String userId = isnonmemLogin ? "Ctrip&NonMember%Record"
                : BusinessController.getAttribute(CacheKeyEnum.user_id);
        return userId;
    }

    /**
     * Reads the last invoice title saved in the per-user page map. A missing map or key gives "",
     * and the stored sentinel value is also turned into "" so it never appears as a real title.
     */
    public String getLastInvoiceTitle() {
        HashMap<String, String> map = getUserInfoMap("FlightOrderCacheBean");
        String lastTitle = "";
        if (map != null) {
            if (map.containsKey("lastInvoiceTitle")) {
                lastTitle = map.get("lastInvoiceTitle");
                if ("TiTlEeMpTy_123".equals(lastTitle)) {
                    lastTitle = "";
                }
            }
        }
        return lastTitle;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Handles both the restocking checkbox (logging only) and the submit button.
        int id = v.getId();
        if (id == R.id.f6_checkbox_restocking_single) {
            if (restockingCheckBox.isChecked()) {
                CtripActionLogUtil.logCode("c_check_pickup");
            } else {
                CtripActionLogUtil.logCode("c_uncheck_pickup");
            }
        } else if (id == R.id.f6_btn_submit_muti_btn) {
            CtripActionLogUtil.logCode("c_commit");
            // Checks run in a fixed order: a refundable passenger must be selected, then, if
            // invoicing is on, a title must be set and the dispatch address must validate. Only
            // after those checks does the confirm dialog appear.
            if (!hasSelectedRefundable()) {
                Toast tst = Toast.makeText(getActivity(), "请选择要退票的登机人", Toast.LENGTH_SHORT);
                tst.setGravity(Gravity.CENTER, 0, 0);
                tst.show();
            } else if (invoiceSwitchBar.isSwitchChecked()) {
                if (StringUtil.emptyOrNull(invoiceTitle)) {
                    Toast tst = Toast.makeText(getActivity(), "发票抬头不能为空", Toast.LENGTH_SHORT);
                    tst.setGravity(Gravity.CENTER, 0, 0);
                    tst.show();
                } else {
                    // When the dispatch child is missing or is another type, the click does
                    // nothing.
                    if (getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT") instanceof DispatchFragmentForReturnTicket) {
                        DispatchFragmentForReturnTicket dispatchFragment = ((DispatchFragmentForReturnTicket) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT"));
                        // validateDispatch returns -1 when the delivery data is complete; any
                        // other value is reported as an empty address.
                        int res = dispatchFragment.validateDispatch();
                        if (res != -1) {
                            Toast tst = Toast.makeText(getActivity(), "配送地址不能为空", Toast.LENGTH_SHORT);
                            tst.setGravity(Gravity.CENTER, 0, 0);
                            tst.show();
                        } else {
                            // When an address sub-fragment is present, this branch only binds the
                            // address callback and does not open the confirm dialog.
                            if (dispatchFragment.hasAddressFragment()) {
                                dispatchFragment.bindAddressCallback(addressCallback);
                            } else {
                                showRefundConfirm();
                            }
                        }
                    }
                }
            } else {
                showRefundConfirm();
            }
        }
    }

    /**
     * Replaces the chosen delivery address with a clone, but only when the callback's index
     * matches the inforID of the current selection. Any other address event is ignored.
     */
    private OnAddressOperateInterface addressCallback = new OnAddressOperateInterface() {

        public void onEmsAddressSelected(int index, CustomerAddressItemModel selectEMSAddressModel) {
            if (orderCacheBean.dispatchModel.selectEMSAddressModel.inforID == index) {
                orderCacheBean.dispatchModel.selectEMSAddressModel = selectEMSAddressModel.clone();
            }
        }
    };
    /**
     * Switching on shows the invoice area and adds a dispatch fragment prefilled with the last
     * saved title. Switching off hides it and removes that fragment through a back-stacked
     * transaction. Either way the delivery views are refreshed afterwards.
     */
    private CompoundButton.OnCheckedChangeListener invoiceSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                //显示发票部分视图
                needInvoiceLayout.setVisibility(View.VISIBLE);
                invoiceLayoutToggleView.setVisibility(View.GONE);
                showDispatchFragment(true, getLastInvoiceTitle());
            } else {
                //隐藏发票部分视图,无需重置发票抬头
                needInvoiceLayout.setVisibility(View.GONE);
                invoiceLayoutToggleView.setVisibility(View.VISIBLE);
                // The removal is added to the back stack, so back navigation can bring the
                // dispatch fragment back.
                getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT")).addToBackStack(null).commit();
            }
            resetDispatchFragment();
        }
    };

    /**
     * Does nothing when no dispatch fragment has been added, for example before invoicing was ever
     * switched on.
     */
    void resetDispatchFragment() {
        DispatchFragmentForReturnTicket dispatch = (DispatchFragmentForReturnTicket) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        if (dispatch != null) {
            dispatch.updateDeliveryViews();
        }
    }

    /**
     * Applies the same inforID rule as addressCallback. An address prefilled from the order has
     * inforID 1, so only edits to that entry replace it.
     */
    @Override
    public void onAddressChanged(int inforId, CustomerAddressItemModel addressModel) {
        if (orderCacheBean.dispatchModel.selectEMSAddressModel.inforID == inforId) {
            orderCacheBean.dispatchModel.selectEMSAddressModel = addressModel.clone();
        }
    }

    /**
     * Required by the dispatch listener interface; selecting a dispatch mode needs no work here.
     */
    @Override
    public void onDispatchSelected(DispatchModel model) {

    }

    @Override
    public void onTargetChanged() {

    }

    /**
     * Passed to the dispatch fragment as its data listener; address changes need no handling at
     * this level.
     */
    private DispatchChangeListener dispatchChangeListener = new DispatchChangeListener() {

        @Override
        public void onAddressChange(DispatchModel dispatchModel) {

        }
    };

    /**
     * Builds the dispatch model from the given title and, only when the order already has an
     * address, from the order's delivery fields. Delivery is fixed to express, and the date and
     * city arguments are empty strings. Once the fragment is added under the DISPATCH_FRAGMENT
     * tag, its info bar, title and dispatch model are read back into this fragment.
     */
    private void showDispatchFragment(final boolean inlandContacts, String title) {

        Bundle args = new Bundle();

        DispatchModel model = new DispatchModel();
        model.invoiceInfoViewModel.mergeTitleModel.invoiceTitle = title;
        if (!StringUtil.emptyOrNull(orderCacheBean.Address)) {
            model.selectEMSAddressModel.provinceName = orderCacheBean.ProvinceName;
            model.selectEMSAddressModel.cityName = orderCacheBean.CityName;
            model.selectEMSAddressModel.cantonName = orderCacheBean.ZoneName;
            model.selectEMSAddressModel.address = orderCacheBean.Address;
            model.selectEMSAddressModel.mobilephone = orderCacheBean.deliveryPhone;
            model.selectEMSAddressModel.postCode = orderCacheBean.postCode;
            model.selectEMSAddressModel.recipient = orderCacheBean.deliveryContactName;
            // The id 1 is what onAddressChanged and addressCallback compare against when an edited
            // address arrives.
            model.selectEMSAddressModel.inforID = 1;
        }
        model.selectDispatchType = EFlightDeliveryType.eExpress;
        args.putSerializable("DISPATCH_MODEL", model);
        args.putString("DEPART_DATE_TIME", "");
        args.putString("ARRIVE_DATE_TIME", "");
        args.putString("RETURN_ARRIVE_DATE_TIME", "");
        args.putString("DEPART_CITY_NAME", "");
        args.putBoolean("SUPPORT_INVOICE", true);

        DispatchImportContentModel importContentModel = new DispatchImportContentModel();
        args.putSerializable("DISPATCH_IMPORT_CONTENT_MODEL", importContentModel);
        args.putSerializable("AUTO_POPUP_DISPATCHTYPE", true);

        DispatchFragmentForReturnTicket fragment = DispatchFragmentForReturnTicket.newInstance(args);

        fragment.setAddressTag("");
        fragment.setTargetFragment(this, 0);
        fragment.showInvoiceTitleList(PageCode);
        fragment.setDataListener(dispatchChangeListener);
        // The fragment goes into the invoice layout that the switch listener shows, and the tag is
        // how every other method finds it again.
        CtripFragmentExchangeController.addFragmentImmediately(
                getChildFragmentManager(), fragment,
                R.id.f6_return_ticket_need_invoice_layout, "DISPATCH_FRAGMENT");
        fragment.setChangeListener(dispatchPickerListener);
        // These reads come after the fragment has been added. orderCacheBean.dispatchModel is
        // replaced by the fragment's model, which later address callbacks compare against.
        invoiceInfoBar = fragment.getInvoiceInfoBar();
        invoiceTitle = fragment.hideKeyboard();
        orderCacheBean.dispatchModel = fragment.applyPendingActivity();
        fragment.showExpressNotice(returnFee, title);
    }

    /**
     * When a dispatch picker closes, shows the dispatch fragment again. The fragment-manager check
     * skips this once the fragment is no longer attached.
     */
    private DispatchDismissListener dispatchPickerListener = new DispatchDismissListener() {

        @Override
        public void onDismiss() {
            if (getFragmentManager() != null) {
                getChildFragmentManager().beginTransaction().show(getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT")).addToBackStack(null).commit();
            }
        }

        @Override
        public void onExpressFeeChanged(int cost) {
        }
    };


    /**
     * Opens the help page URL in the H5 container under the title "常见问题".
     */
    void goToCheckinCancelHelpPage() {
        String url = FlightH5UrlUtil.getHelpUrl();
        String title = "常见问题";
        CtripH5Manager.goToH5AdvContainer(getActivity(), url, title, null, true, false, false);
    }

    /**
     * 初始化导航条
     *
     * @param contentview
     */
    private void initTitleBar(final View contentview) {
        // The left title item and the hidden back text both finish the activity. The
        // service-history entry opens the customer-service fragment, and the visible service
        // button opens the help page.
        TextView title = (TextView) contentview.findViewById(R.id.common_titleview_tv_text);
        title.setText(R.string.flight_f6_text_title);
        View titleCustemService = contentview.findViewById(R.id.common_titleview_custem_service_history);
        contentview.findViewById(R.id.common_titleview_left_item).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getActivity() == null) {
                    // Guards against a click arriving after the fragment has been detached.
                    return;
                }
                getActivity().finish();
            }
        });
        //「智能客服退款入口」
        titleCustemService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_cc_returnticket_customerservice");
                addCustomerServiceFragment(null);
            }
        });
        View backText = contentview.findViewById(R.id.common_titleview_btn_back);
        // Hidden, yet still given a finish handler, so making it visible needs no further wiring.
        backText.setVisibility(View.GONE);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) getActivity().finish();
            }
        });
        View customerServiceView = contentview.findViewById(R.id.common_titleview_btn_customer_service);
        customerServiceView.setVisibility(View.VISIBLE);
        customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToCheckinCancelHelpPage();
            }
        });
    }

    public void removeFragmentByTag(String tag) {
        // Works on the parent fragment manager, not on the child manager that holds the dispatch
        // fragment.
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }

    private View buildRefundRuleView() {
        // Built with the application context because the view holds only static refund and change
        // FAQ text inside a vertical layout.
        Context mContext = CtripBaseApplication.getInstance().getApplicationContext();
        LinearLayout custemView = new LinearLayout(mContext);
        custemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        custemView.setOrientation(LinearLayout.VERTICAL);
        TextView customContentView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customContentView.setLayoutParams(params);
        customContentView.setText("机票如何办理自助退票?\n" +
                "查看您的订单，点击“退票”按钮，勾选需要退票的乘客，进行自助退票。\n退票如何退款\n扣除退票费之后，退款将按订单的支付方式原路径退还。\n退款成功后多久可以到帐\n" +
                "到账时间与支付方式、银行有关，通常为：信用卡9天内；外卡1个月内；借记卡5天内；网银10天内，部分银行实时到账；支付宝实时到账；微信支付3~7天。逾期未到账，请联系银行客服。\n" +
                "什么是改签、更改、签转？\n" +
                "改签包含更改和签转。\n" +
                "更改又称改期，指在行程及航空公司不变的情况下更改机票。更改分为两种：同等舱位更改和升舱\n" +
                "1）同等舱位更改，指更改前后的航空公司和舱位都相同，一般不收取手续费；\n" +
                "2）升舱，指更改前后的航空公司相同，但新舱位的价格折扣高于原有舱位，航空公司一般会要求乘客补齐差价。\n" +
                "签转，指乘客在不同航空公司之间签转机票，只适用于全价票，折扣票无法签转。同时，两家航空公司须有协议才会同意签转。\n" +
                "预订了机票以后还可以改日期或时间吗？\n" +
                "机票未出票：可取消订单，重新预订。\n" +
                "机票已出票：不同机票的退改签规则不同。在允许改签的情况下，查看您的订单，点击“改签”按钮，可进行自助改签。");
        custemView.addView(customContentView, params);
        return custemView;
    }

    @Override
    public View getCustomerView(String path) {
        Context mContext = getActivity();
        CustomerView mCustemView = new CustomerView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mCustemView.setLayoutParams(params);
        mCustemView.setGravity(Gravity.CENTER);

        int contentToBorder = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 2);
        mCustemView.setContentPadding(0, 0, contentToBorder, 100);

        View custemView = buildRefundRuleView();
        mCustemView.setCustomView(custemView, true);

        mCustemView.setOnClickeOutSpaceListener(new CustomerView.OnClickeOutSpaceListener() {

            @Override
            public void onClickOutSpace() {
            }
        });
        return mCustemView;
    }

    /**
     * 准备视图内容
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An initial page code; bindOrderData later replaces it with a one-way or round-trip code.
        PageCode = "flight_inland_refund_apply";
        View view = inflater.inflate(R.layout.flight_return_ticker_fragment, null);
        View titleview = view.findViewById(R.id.f6_return_ticket_top_title);
        initTitleBar(titleview);
        restockingCheckBox = (CheckBox) view.findViewById(R.id.f6_checkbox_restocking_single);
        restockingCheckBox.setOnClickListener(this);
        itemContainer = (ViewGroup) view.findViewById(R.id.f6_group_itemview);
        bankNameView = (TextView) view.findViewById(R.id.f6_return_ticket_bank_name);
        scrollView = (ScrollView) view.findViewById(R.id.f6_return_ticker_scroller);
        remarkEditText = (EditText) view.findViewById(R.id.f6_text_remark);
        // The remark box starts hidden, but submitRefund and goToCheckinCancel still read its
        // text, which stays empty unless something fills it.
        remarkEditText.setVisibility(View.GONE);
        remarkEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CtripActionLogUtil.logCode("a_inland_refund_editdesc");
                }
            }
        });
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.f6_loadinglayout_ticket);

        submitButton = view.findViewById(R.id.f6_btn_submit_muti_btn);
        // Puts initial focus on the submit button rather than on the remark field.
        submitButton.requestFocus();
        submitPriceView = (TextView) view.findViewById(R.id.f6_btn_submit_muti_price);
        invoiceModuleLayout = (LinearLayout) view.findViewById(R.id.f6_return_ticket_invoice_module);
        invoiceSwitchBar = (CtripSettingSwitchBar) view.findViewById(R.id.f6_return_ticket_invoice_need);
        // The starting states below match the switch being off: switch visible, invoice details
        // hidden, toggle view shown. The switch listener flips the last two.
        invoiceSwitchBar.setOnCheckdChangeListener(invoiceSwitchListener);
        invoiceSwitchBar.setVisibility(View.VISIBLE);

        needInvoiceLayout = (LinearLayout) view.findViewById(R.id.f6_return_ticket_need_invoice_layout);
        needInvoiceLayout.setVisibility(View.GONE);

        invoiceLayoutToggleView = view.findViewById(R.id.f6_return_ticket_invoice_layout_showtohide);
        invoiceLayoutToggleView.setVisibility(View.VISIBLE);
        invoiceFeeInfoBarView = (TextView) view.findViewById(R.id.invoice_fee_infobar);
        invoiceFeiXiangFeeView = (TextView) view.findViewById(R.id.invoice_fee_feixiang);
        bankInfoLayout = (LinearLayout) view.findViewById(R.id.f6_return_ticket_show_bankInfo);
        loadingLayout.setCallBackListener(new CtripLoadingLayout.CtripLoadingLayoutCallbackListener() {

            public void afterResponseView(View createdView) {

                // mViewData is filled by the base fragment once loading finishes. When it is null,
                // the screen is left unbound and refreshView is never called.
                orderCacheBean = (FlightOrderOperationCacheBean) mViewData;
                if (orderCacheBean == null) {
                    return;
                }
                refreshView();
            }
        });
        submitButton.setOnClickListener(this);
        return view;
    }

    /**
     * Each time the fragment resumes, the scroll view returns to the top.
     */
    public void onResume() {
        super.onResume();
        if (scrollView != null)
            scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 返回业务代码
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String path) {
        // Registers the loading layout as the server interface, so the load result reaches
        // afterResponseView.
        ArrayList<BaseServerInterface> interfaceList = new ArrayList<>();
        interfaceList.add(loadingLayout);
        return interfaceList;
    }

    /**
     * 填充数据
     */
    void refreshView() {
        // bindOrderData must run first, because fillSegmentItems reads segments, singleSegment and
        // orderCacheBean.
        bindOrderData();
        fillSegmentItems(itemContainer);
        // The restocking checkbox is only made visible when the order has a service description;
        // otherwise it keeps its layout default.
        if (hasServiceDescription()) {
            restockingCheckBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts refundable passengers and the segments that contain them, honouring singleSegment. It
     * returns true only for exactly one ticket overall. Example: segment 0 holds [A refundable, B
     * not] and segment 1 has none, so both counts are 1, the result is true, and
     * refundSegmentIndex and refundPassengerIndex are both 0. Two refundable passengers in one
     * segment make the passenger count 2, so the result is false.
     */
    private boolean findSingleRefundableSegment() {
        boolean hasFoundOne = false;
        int refundablePassengerCount = 0;
        int refundableSegmentCount = 0;
        // The indexes are reset on every call; fillSegmentItems calls this several times per
        // segment and relies on getting the same answer each time.
        refundSegmentIndex = 0;
        refundPassengerIndex = 0;

        for (FlightSegmentViewModel segmentViewModel : segments) {
            if (singleSegment && segments.indexOf(segmentViewModel) > 0) {
                break;
            }
            int currentSegmentCount = 0;
            for (PassengerTicketInfoViewModel passengerViewModel : segmentViewModel.passengerInfoList) {
                if (passengerViewModel.canRefund) {
                    currentSegmentCount++;
                    refundPassengerIndex = segmentViewModel.passengerInfoList.indexOf(passengerViewModel);
                }
            }
            refundablePassengerCount += currentSegmentCount;
            if (currentSegmentCount != 0) {
                refundableSegmentCount++;
                refundSegmentIndex = segments.indexOf(segmentViewModel);
            }
        }
        if (refundableSegmentCount == 1 && refundablePassengerCount == 1) {
            hasFoundOne = true;
        }
        return hasFoundOne;
    }


    /**
     * Returns true when every refundable passenger is selected, including when there are none. The
     * flag is never set back to true, so the break only shortens the scan of one segment.
     */
    public boolean isAllRefundableSelected() {
        boolean willRefundAllPassengers = true;
        for (FlightSegmentViewModel segmentViewModel : segments) {
            for (PassengerTicketInfoViewModel passengerViewModel : segmentViewModel.passengerInfoList) {
                if (passengerViewModel.canRefund) {
                    if (!passengerViewModel.isSelected) {
                        willRefundAllPassengers = false;

                        break;
                    }
                }
            }
        }
        return willRefundAllPassengers;
    }


    /**
     * Returns true as soon as any segment has a passenger who is both refundable and selected;
     * once found, answer stays true for the remaining segments.
     */
    public boolean hasSelectedRefundable() {
        boolean answer = false;
        for (FlightSegmentViewModel segmentViewModel : segments) {
            for (PassengerTicketInfoViewModel passengerViewModel : segmentViewModel.passengerInfoList) {
                if (passengerViewModel.canRefund) {
                    if (passengerViewModel.isSelected) {
                        answer = true;
                        break;
                    }
                }
            }
        }
        return answer;
    }

    private void bindBankName() {

        // Shows the first bank's name only when the list is non-empty and every option has type 1.
        // An empty list, or any other type, hides the bank row instead.
        boolean isAllBanks = orderCacheBean.bankInforList.size() < 1 ? false : true;
        for (FlightRefundBankOptionInformationModel bank : orderCacheBean.bankInforList) {
            if (bank.optionType != 1) {
                isAllBanks = false;
                break;
            }
        }
        if (isAllBanks) {
            bankNameView.setText(orderCacheBean.bankInforList.get(0).name);
        } else {
            bankInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts only an order with exactly one segment holding exactly one passenger whose check-in
     * status is nonzero, and stores that passenger. Two segments, or two passengers, give false.
     * Because there is just one segment here, refundSegmentIndex is 0 when goToCheckinCancel later
     * uses it.
     */
    private boolean prepareSinglePassengerCheckin() {//找到需要退票的那1个已值机乘客
        boolean answer = false;
        boolean isSingleSegmentSingleTicket = segments.size() == 1;
        for (FlightSegmentViewModel segmentViewModel : segments) {
            if (segmentViewModel.passengerInfoList.size() != 1) {
                isSingleSegmentSingleTicket = false;
                break;
            }
        }
        if (isSingleSegmentSingleTicket) {
            PassengerTicketInfoViewModel firstPassenger = segments.get(0).passengerInfoList.get(0);
            if (firstPassenger != null && firstPassenger.checkinInfoModel.checkinStatus != 0) {
                refundPassenger = firstPassenger;
                answer = true;
            }
        }
        return answer;
    }

    private void fillRefundPolicy(View rootView, int segmentIndex) {
        FlightInlandCheckNoteInformationModel refundPolicy = null;
        FlightInlandCheckNoteInformationModel refundedFeePolicy = null;
        FlightInlandCheckNoteInformationModel insuranceRefundPolicy = null;
        // Picks notes of types 1, 2 and 6 from the segment; a later note of the same type replaces
        // an earlier one.
        for (FlightInlandCheckNoteInformationModel noteModel : segments.get(segmentIndex).noteList) {
            if (noteModel.noteType == 1) {
                refundPolicy = noteModel;
            } else if (noteModel.noteType == 2) {
                refundedFeePolicy = noteModel;
            } else if (noteModel.noteType == 6) {
                insuranceRefundPolicy = noteModel;
            }
        }

        boolean shouldShowMore = true;
        LinearLayout policyLayout = (LinearLayout) rootView.findViewById(R.id.f6_ticket_return_policy);
        if (refundPolicy != null && refundPolicy.noteList != null
                && refundPolicy.noteList.size() > 0) {
            for (FlightInlandCheckStringModel title : refundPolicy.noteList) {
                // Uses the first policy entry whose noteFlag equals the order's ticket type value
                // and whose secondTitleType is 1. Any such match, with or without extended info,
                // suppresses the fallback note.
                if (title.noteFlag == orderCacheBean.ticketType.getValue() && title.secondTitleType == 1) {


                    if (title.extendInforList != null
                            && title.extendInforList.size() > 0) {
                        // 显示新的item
                        rootView.findViewById(R.id.f6_info_1).setVisibility(View.GONE);
                        rootView.findViewById(R.id.f6_info_1_notice).setVisibility(View.GONE);
                        for (FlightInlandCheckNoteExtendInformationModel info : title.extendInforList) {
                            // One timeline row is added per extended item. The last row hides its
                            // vertical connector so the line ends at the final item.
                            View infoLine = getActivity().getLayoutInflater().inflate(R.layout.flight_info_line_with_clock_for_order_return, null);
                            TextView infoTitle = (TextView) infoLine.findViewById(R.id.f6_flight_first_info);
                            TextView infoContent = (TextView) infoLine.findViewById(R.id.f6_flight_info_content);
                            infoTitle.setText(info.extendTitle);
                            infoContent.setText(info.extendContent);
                            if (title.extendInforList.indexOf(info) == title.extendInforList.size() - 1) {
                                ImageView verticalLine = (ImageView) infoLine.findViewById(R.id.f6_flight_info_line_with_clock_vertical);
                                verticalLine.setVisibility(View.GONE);
                            }
                            policyLayout.addView(infoLine);
                        }
                        shouldShowMore = false;
                    } else {
                        rootView.findViewById(R.id.f6_info_1).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.f6_info_1_notice).setVisibility(View.GONE);
                        setTextOrHide(rootView, R.id.f6_info_1, title.desc);
                        shouldShowMore = false;
                    }
                    break;
                }
            }
        }
        // With no matching entry, shows the order-level refund note for this segment with its
        // notice line. When refundNoteList is too short, the empty text makes setTextOrHide hide
        // the row.
        if (shouldShowMore) {
            rootView.findViewById(R.id.f6_info_1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.f6_info_1_notice).setVisibility(View.VISIBLE);
            setTextOrHide(
                    rootView,
                    R.id.f6_info_1,
                    orderCacheBean.refundNoteList != null && orderCacheBean.refundNoteList.size() > segmentIndex ? orderCacheBean.refundNoteList
                            .get(segmentIndex) : "");
        }
        // 保险相关
        fillInsuranceNotice(rootView, refundedFeePolicy, insuranceRefundPolicy);

    }

    /**
     * Collects at most two notices: the first line of the general note, then a rate sentence. The
     * rate text is parsed as a float and multiplied by 100, so "0.8" formats as 80 before the
     * percent sign. A parse failure is swallowed, which skips that notice and leaves the cache
     * bean's previous rate in place.
     */
    private void fillInsuranceNotice(View rootView, FlightInlandCheckNoteInformationModel insuranceNotice,
                                     FlightInlandCheckNoteInformationModel insuranceRate) {
        ArrayList<String> noticeList = new ArrayList<String>();
        if (insuranceNotice != null && insuranceNotice.noteList != null && insuranceNotice.noteList.size() > 0) {
            noticeList.add(insuranceNotice.noteList.get(0).desc);
        }
        if (insuranceRate != null && insuranceRate.noteList != null && insuranceRate.noteList.size() > 0) {
            try {
                orderCacheBean.insuranceRefundRateBySearch = Float.parseFloat(insuranceRate.noteList.get(0).desc);
                noticeList.add("您购买了无忧退票险，可获得退票费"
                        + NameCheckUtil.formatNumber(orderCacheBean.insuranceRefundRateBySearch * 100) + "%的赔偿");
            } catch (Exception e) {
            }
        }

        if (!noticeList.isEmpty() && noticeList.size() > 0) {
            String tishiInfo = "";
            // One notice gets the plain "提示：" prefix; two are numbered and joined by a newline, as
            // in "提示1：a\n提示2：b".
            for (int i = 0; i < noticeList.size(); i++) {
                if (noticeList.size() == 1) {
                    tishiInfo += "提示：" + noticeList.get(i);
                } else {
                    if (i == 0)
                        tishiInfo += "提示" + (i + 1) + "：" + noticeList.get(i);
                    else
                        tishiInfo += "\n" + "提示" + (i + 1) + "：" + noticeList.get(i);
                }
            }
            // Shown only when at least one notice exists; otherwise the view keeps its layout
            // default.
            TextView infoTextView = (TextView) rootView.findViewById(R.id.f6_info_other_notice);
            infoTextView.setVisibility(View.VISIBLE);
            infoTextView.setText(tishiInfo);
        }
    }

    /**
     * 填充各航段的退票费用信息
     */
    private void fillSegmentItems(ViewGroup itemsLayout) {
        // For each segment, inflates a card, fills its policy, reveals the fee rows that apply and
        // prices the lone refundable ticket (or shows placeholders). It then binds the header and
        // passenger selector and appends the card. The per-segment arrays and totals are reset on
        // every call, but the container is not cleared here.
        bindBankName();
        View contentView = null;//段整体布局
        int segmentCount = segments.size();
        if (singleSegment) {
            segmentCount = 1;
        }
        ViewGroup.LayoutParams ll = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // All per-segment arrays are indexed by segment position i, and the selection listener
        // relies on that.
        refundTotals = new int[segmentCount];
        returnFees = new int[segmentCount];
        shareFees = new int[segmentCount];
        hotelCouponFees = new int[segmentCount];
        carCouponFees = new int[segmentCount];
        otherCouponFees = new int[segmentCount];
        lastShareFee = 0;
        lastHotelCouponFee = 0;
        lastCarCouponFee = 0;
        lastOtherCouponFee = 0;
        totalReturnPrice = 0;
        returnFee = 0;
        for (int i = 0; i < segmentCount; i++) {
            contentView = View.inflate(getActivity(), R.layout.flight_return_ticker_item, null);
            fillRefundPolicy(contentView, i);//填充当前段落的退票规则
            TextView totalPriceView = (TextView) contentView.findViewById(R.id.f6_return_ticket_airline_price);
            TextView totalPriceInsuranceView = (TextView) contentView.findViewById(R.id.f6_return_ticket_insurance_fee);
            TextView returnFeeView = (TextView) contentView.findViewById(R.id.f6_return_ticket_fee);
            TextView deliverPriceView = (TextView) contentView.findViewById(R.id.f6_return_ticket_deliver_fee);
            TextView cardServicePriceView = (TextView) contentView.findViewById(R.id.f6_return_ticket_cardService_fee);
            TextView otherPriceView = (TextView) contentView.findViewById(R.id.f6_return_ticket_other_fee);
            TextView totalPriceNumberView = (TextView) contentView.findViewById(R.id.f6_return_ticket_total_price);

            TextView textFxPrice = (TextView) contentView.findViewById(R.id.f6_return_ticket_insuranceFeeshow);
            TextView textFxPrice3 = (TextView) contentView.findViewById(R.id.f6_return_ticket_returnFeeshow);
            TextView textFxPrice4 = (TextView) contentView.findViewById(R.id.f6_return_ticket_deliveryFeeshow);
            TextView textFxPrice5 = (TextView) contentView.findViewById(R.id.f6_return_ticket_cCardFeeshow);
            TextView textFxPrice6 = (TextView) contentView.findViewById(R.id.f6_return_ticket_otherFeeshow);
            TextView textFxPrice7 = (TextView) contentView.findViewById(R.id.f6_return_ticket_totalPrice_cal);
            TextView textFxPrice8 = (TextView) contentView.findViewById(R.id.f6_return_ticket_totalReturnFee_cal);
            TextView textFxPrice9 = (TextView) contentView.findViewById(R.id.f6_return_ticket_total_price_notSure);
            TextView feixiangFeeView = (TextView) contentView.findViewById(R.id.f6_return_ticket_feixiang_fee);
            TextView feixiangFeeNumView = (TextView) contentView.findViewById(R.id.f6_return_ticket_feixiangFeeshow);
            TextView hotelFeeView = (TextView) contentView.findViewById(R.id.f6_return_ticket_hotel_fee);
            TextView hotelFeeNumView = (TextView) contentView.findViewById(R.id.f6_return_ticket_hotelFeeshow);
            TextView pickupFeeView = (TextView) contentView.findViewById(R.id.f6_return_ticket_pickup_fee);
            TextView pickupFeeNumView = (TextView) contentView.findViewById(R.id.f6_return_ticket_pickupFeeshow);
            TextView couponFeeView = (TextView) contentView.findViewById(R.id.f6_return_ticket_coupon_fee);
            TextView couponFeeNumView = (TextView) contentView.findViewById(R.id.f6_return_ticket_couponFeeshow);
            // The holder keeps this card's price, delivery and total views and is stored in
            // segmentViewHolders.
            PriceViewHolder viewHolder = new PriceViewHolder(this);
            viewHolder.priceView = totalPriceView;
            viewHolder.deliverFeeView = deliverPriceView;
            viewHolder.totalPriceView = totalPriceNumberView;
            segmentViewHolders.add(viewHolder);
            textFxPrice9.setVisibility(View.GONE);
            // Remark types 1, 2 and 3 fill the total-price formula, the refund-total formula and
            // the bracketed unsure-total note.
            for (FlightReviseRemarkInformationModel remarkModel : segments.get(i).remarkInfoList) {
                if (remarkModel.remarkType == 1) {
                    textFxPrice7.setText("需退票乘客总价:" + remarkModel.remarkContent);
                } else if (remarkModel.remarkType == 2) {
                    textFxPrice8.setText("退款总计=" + remarkModel.remarkContent);
                } else if (remarkModel.remarkType == 3) {
                    textFxPrice9.setText("(" + remarkModel.remarkContent + ")");
                }
            }
            // Reset for each segment, so one card's card-service and other fees never leak into
            // the next.
            cardServiceFee = 0;
            otherFee = 0;

            boolean hasInsuranceFee = false;
            for (PassengerTicketInfoViewModel passengerViewModel : segments.get(i).passengerInfoList) {
                // Insurance counts as present when any amount is zero or more. The other fee rows
                // below are only revealed for nonzero amounts.
                if (passengerViewModel.paymentModel.insuranceAmount.priceValue >= 0) {
                    hasInsuranceFee = true;
                    break;
                }
            }
            if (hasInsuranceFee) {
                textFxPrice.setVisibility(View.VISIBLE);
                totalPriceInsuranceView.setVisibility(View.VISIBLE);
            }

            boolean isExistcCardFee = false;
            for (PassengerTicketInfoViewModel passengerViewModel : segments.get(i).passengerInfoList) {
                if (passengerViewModel.paymentModel.cCardPayFee.priceValue != 0) {
                    isExistcCardFee = true;
                    break;
                }
            }
            if (isExistcCardFee) {
                textFxPrice5.setVisibility(View.VISIBLE);
                cardServicePriceView.setVisibility(View.VISIBLE);
            }

            boolean isExistOtherFee = false;
            for (PassengerTicketInfoViewModel passengerViewModel : segments.get(i).passengerInfoList) {
                if (passengerViewModel.paymentModel.otherFee.priceValue != 0) {
                    isExistOtherFee = true;
                    break;
                }
            }
            if (isExistOtherFee) {
                textFxPrice6.setVisibility(View.VISIBLE);
                otherPriceView.setVisibility(View.VISIBLE);
            }


            boolean isExistCtripShareFee = false;
            for (PassengerTicketInfoViewModel passengerViewModel : segments.get(i).passengerInfoList) {
                if (passengerViewModel.paymentModel.ctripShareFee.priceValue != 0) {
                    isExistCtripShareFee = true;

                    break;
                }
            }
            if (isExistCtripShareFee) {
                feixiangFeeNumView.setVisibility(View.VISIBLE);
                feixiangFeeView.setVisibility(View.VISIBLE);
            }

            // 其他券抵扣
            boolean isExistHotelFee = false;
            for (PassengerTicketInfoViewModel passengerViewModel : segments.get(i).passengerInfoList) {
                if (passengerViewModel.paymentModel.usedHotelCouponFee.priceValue != 0) {
                    isExistHotelFee = true;

                    break;
                }
            }
            if (isExistHotelFee) {
                hotelFeeNumView.setVisibility(View.VISIBLE);
                hotelFeeView.setVisibility(View.VISIBLE);
            }

            boolean isExistPickupFee = false;
            for (PassengerTicketInfoViewModel passengerViewModel : segments.get(i).passengerInfoList) {
                if (passengerViewModel.paymentModel.usedCarCouponFee.priceValue != 0) {
                    isExistPickupFee = true;

                    break;
                }
            }
            if (isExistPickupFee) {
                pickupFeeNumView.setVisibility(View.VISIBLE);
                pickupFeeView.setVisibility(View.VISIBLE);
            }

            boolean isExistOtherCouponFee = false;
            for (PassengerTicketInfoViewModel passengerViewModel : segments.get(i).passengerInfoList) {
                if (passengerViewModel.paymentModel.usedOtherCouponFee.priceValue != 0) {
                    isExistOtherCouponFee = true;

                    break;
                }
            }
            if (isExistOtherCouponFee) {
                couponFeeNumView.setVisibility(View.VISIBLE);
                couponFeeView.setVisibility(View.VISIBLE);
            }

            // The delivery fee row appears only when the fee is nonzero and delivery has already
            // been sent.
            if (orderCacheBean.deliveryFee.priceValue != 0 && orderCacheBean.deliveryHasSend) {
                textFxPrice4.setVisibility(View.VISIBLE);
                deliverPriceView.setVisibility(View.VISIBLE);
            }
            // 如果只有 1张可退票的， .选中这张票
            if (findSingleRefundableSegment() && i == refundSegmentIndex) {

                hasSingleRefundable = true;
                selectedSegmentIndex = i;
                ticketPrice = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.totalPrice.priceValue;
                insuranceFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.insuranceAmount.priceValue;
                refundFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.refundFee.priceValue;
                cardServiceFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.cCardPayFee.priceValue;
                otherFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.otherFee.priceValue;

                ctripShareFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.ctripShareFee.priceValue;
                hotelCouponFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.usedHotelCouponFee.priceValue;
                carCouponFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.usedCarCouponFee.priceValue;
                otherCouponFee = (int) segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).paymentModel.usedOtherCouponFee.priceValue;

                // Preselecting the passenger keeps hasSelectedRefundable and the submit request
                // consistent with the prices shown.
                segments.get(refundSegmentIndex).passengerInfoList.get(refundPassengerIndex).isSelected = true;

                // Insurance is left out of the validity check; a negative amount is clamped to 0
                // instead. A negative ticket price, refund fee, card fee or other fee makes the
                // total -1 and shows the unsure-total note.
                feeValid = isNonNegative(ticketPrice) && isNonNegative(refundFee) && isNonNegative(cardServiceFee) && isNonNegative(otherFee);
                if (insuranceFee < 0) {
                    insuranceFee = 0;
                }
                totalPriceView.setText(formatPriceText(StringUtil.toDecimalString(ticketPrice + orderCacheBean.deliveryFee.priceValue), 0));
                if (orderCacheBean.deliveryHasSend) {
                    deliverPriceView.setText(formatPriceText(StringUtil.toDecimalString(orderCacheBean.deliveryFee.priceValue), 1));
                    if (feeValid) {
                        textFxPrice9.setVisibility(View.GONE);
                        totalRefundPrice = ticketPrice - insuranceFee - refundFee - cardServiceFee - otherFee - ctripShareFee - hotelCouponFee - carCouponFee - otherCouponFee;
                    } else {
                        totalRefundPrice = -1;
                        textFxPrice9.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (feeValid) {
                        textFxPrice9.setVisibility(View.GONE);
                        totalRefundPrice = ticketPrice + (int) orderCacheBean.deliveryFee.priceValue
                                - insuranceFee - refundFee - cardServiceFee - otherFee - ctripShareFee - hotelCouponFee - carCouponFee - otherCouponFee;
                    } else {
                        totalRefundPrice = -1;
                        textFxPrice9.setVisibility(View.VISIBLE);
                    }
                }
                totalPriceInsuranceView.setText(formatPriceText(StringUtil.toDecimalString(insuranceFee), 1));

                // The returned fee bundles the refund fee with the share and coupon fees. A
                // negative refund fee stores -1 and drops the "×1人" suffix.
                if (isNonNegative(refundFee)) {
                    returnFeeView.setText(formatPriceText(StringUtil.toDecimalString(refundFee), 1) + "×1人");
                    returnFees[refundSegmentIndex] = refundFee + ctripShareFee + hotelCouponFee + carCouponFee + otherCouponFee;
                    returnFee = refundFee + ctripShareFee + hotelCouponFee + carCouponFee + otherCouponFee;
                } else {
                    returnFeeView.setText(formatPriceText(StringUtil.toDecimalString(refundFee), 1));
                    returnFees[refundSegmentIndex] = -1;
                    returnFee = -1;
                }

                shareFees[refundSegmentIndex] = ctripShareFee;
                lastShareFee = ctripShareFee;

                hotelCouponFees[refundSegmentIndex] = hotelCouponFee;
                lastHotelCouponFee = hotelCouponFee;

                carCouponFees[refundSegmentIndex] = carCouponFee;
                lastCarCouponFee = carCouponFee;

                otherCouponFees[refundSegmentIndex] = otherCouponFee;
                lastOtherCouponFee = otherCouponFee;

                feixiangFeeView.setText(formatPriceText(StringUtil.toDecimalString(ctripShareFee), 1) + "×1人");
                hotelFeeView.setText(formatPriceText(StringUtil.toDecimalString(hotelCouponFee), 1));
                pickupFeeView.setText(formatPriceText(StringUtil.toDecimalString(carCouponFee), 1));
                couponFeeView.setText(formatPriceText(StringUtil.toDecimalString(otherCouponFee), 1));

                cardServicePriceView.setText(formatPriceText(StringUtil.toDecimalString(cardServiceFee), 1));
                otherPriceView.setText(formatPriceText(StringUtil.toDecimalString(otherFee), 1));

                totalPriceNumberView.setText(formatPriceText(StringUtil.toDecimalString(totalRefundPrice), 0));
                // Seeds this segment's total, so later selection changes in other segments sum it
                // in.
                refundTotals[refundSegmentIndex] = totalRefundPrice;
                submitPriceView.setText(formatPriceText(StringUtil.toDecimalString(totalRefundPrice), 0));
                totalReturnPrice = totalRefundPrice;
            } else {
                totalPriceView.setText("--");
                totalPriceInsuranceView.setText("--");
                returnFeeView.setText("--");
                deliverPriceView.setText("--");
                cardServicePriceView.setText("--");
                feixiangFeeView.setText("--");
                hotelFeeView.setText("--");
                pickupFeeView.setText("--");
                couponFeeView.setText("--");
                otherPriceView.setText("--");
                // The submit price is cleared only when no lone refundable ticket exists, so cards
                // built after the single-ticket segment do not overwrite its price.
                if (!findSingleRefundableSegment()) {
                    submitPriceView.setText("--");
                }
                totalPriceNumberView.setText("--");
            }
            // Must run before bindPassengers, because it points passengerListGroup at this card's
            // passenger list container.
            bindSegmentHeader(segments.get(i), contentView, i);

            ArrayList<PassengerTicketInfoViewModel> passengers = segments.get(i).passengerInfoList;
            PassengerSelectView selectView = new PassengerSelectView(getActivity());
            // Default selection mirrors the single-ticket case priced above.
            selectView.setDefaultSelected(findSingleRefundableSegment() && i == refundSegmentIndex);
            selectView.bindPassengers(passengers, passengerListGroup);
            // Final copies tie each listener to its own segment index and card views.
            final int currentIndex = i;
            final TextView priceView = totalPriceView, feeView = returnFeeView, deliverFeeView = deliverPriceView, cardFeeView = cardServicePriceView, otherFeeView = otherPriceView, totalView = totalPriceNumberView;
            final TextView hideh = textFxPrice9, shareFeeView = feixiangFeeView, insuranceFeeView = totalPriceInsuranceView;
            final TextView hhotelFeeView = hotelFeeView, hpickupFeeView = pickupFeeView, hcouponFeeView = couponFeeView;
            selectView.setOnPassengerSelectedListener(new OnPassengerSelectedListener() {
                /**
                 * 乘客被选中，更新价格
                 * @param selectedPassengers	选中的所有乘客
                 * @param currentSelected	当前被选中的乘客
                 */
                public void onPassengerSelected(ArrayList<PassengerTicketInfoViewModel> selectedPassengers,
                                                PassengerTicketInfoViewModel currentSelected) {
                    // 累计当前航段选中乘客的各项费用
                    int totalFee = 0;
                    int refundFees = 0;
                    int ticketTotal = 0;
                    int insuranceFees = 0;
                    int ctripShareSum = 0;
                    int hotelCouponSum = 0;
                    int carCouponSum = 0;
                    int otherCouponSum = 0;
                    int cCardPay = 0;
                    int otherFeeSum = 0;
                    int deliverFee = orderCacheBean.deliveryHasSend ?
                            0 : (int) orderCacheBean.deliveryFee.priceValue;
                    for (PassengerTicketInfoViewModel passenger : orderCacheBean.operaInfoList.get(currentIndex).passengerInfoList) {
                        if (passenger.isSelected && passenger.canRefund) {
                            totalFee += passenger.paymentModel.totalPrice.priceValue;
                            refundFees += passenger.paymentModel.refundFee.priceValue;
                            if (passenger.paymentModel.insuranceAmount.priceValue > 0) {
                                insuranceFees += passenger.paymentModel.insuranceAmount.priceValue;
                            }
                            ctripShareSum += passenger.paymentModel.ctripShareFee.priceValue;
                            hotelCouponSum += passenger.paymentModel.usedHotelCouponFee.priceValue;
                            carCouponSum += passenger.paymentModel.usedCarCouponFee.priceValue;
                            otherCouponSum += passenger.paymentModel.usedOtherCouponFee.priceValue;
                            cCardPay += passenger.paymentModel.cCardPayFee.priceValue;
                            otherFeeSum += passenger.paymentModel.otherFee.priceValue;
                            ticketTotal++;
                        }
                    }

                    // As in the single-ticket case, insurance is not part of the validity check.
                    feeValid = isNonNegative(totalFee) && isNonNegative(refundFees) && isNonNegative(cCardPay)
                            && isNonNegative(otherFeeSum);

                    shareFees[currentIndex] = ctripShareSum;
                    hotelCouponFees[currentIndex] = hotelCouponSum;
                    carCouponFees[currentIndex] = carCouponSum;
                    otherCouponFees[currentIndex] = otherCouponSum;

                    int segmentTotal = totalFee + deliverFee - insuranceFees - refundFees - cCardPay - otherFeeSum
                            - ctripShareSum - hotelCouponSum - carCouponSum - otherCouponSum;
                    // With nothing selected, the segment contributes 0, which keeps the
                    // cross-segment sum valid.
                    if (ticketTotal == 0) {
                        refundTotals[currentIndex] = 0;
                        returnFees[currentIndex] = 0;
                    } else if (feeValid) {
                        refundTotals[currentIndex] = segmentTotal;
                        returnFees[currentIndex] = refundFees + ctripShareSum + hotelCouponSum + carCouponSum + otherCouponSum;
                    } else {
                        refundTotals[currentIndex] = -1;
                        returnFees[currentIndex] = -1;
                    }

                    int sumTotal = 0;
                    int sumReturn = 0;
                    boolean allValid = true;
                    // Sums all segments and stops at the first -1. Example: totals [785, 0] give a
                    // submit price of 785, while [785, -1] show "--" and zero every total.
                    for (int i = 0; i < refundTotals.length; i++) {
                        if (refundTotals[i] == -1) {
                            allValid = false;
                            break;
                        }
                        sumTotal += refundTotals[i];
                        sumReturn += returnFees[i];
                    }
                    // A valid sum is also shown only while some refundable passenger is selected
                    // anywhere in the order.
                    if (allValid && hasSelectedRefundable()) {
                        submitPriceView.setText(formatPriceText(StringUtil.toDecimalString(sumTotal), 0));
                        totalRefundPrice = sumTotal;
                        totalReturnPrice = sumTotal;
                        returnFee = sumReturn;
                    } else {
                        submitPriceView.setText("--");
                        totalRefundPrice = 0;
                        totalReturnPrice = 0;
                        returnFee = 0;
                    }

                    // 全不选中
                    if (ticketTotal == 0) {
                        priceView.setText("--");
                        feeView.setText("--");
                        insuranceFeeView.setText("--");
                        cardFeeView.setText("--");
                        otherFeeView.setText("--");
                        shareFeeView.setText("--");
                        hhotelFeeView.setText("--");
                        hpickupFeeView.setText("--");
                        hcouponFeeView.setText("--");
                        if (orderCacheBean.deliveryHasSend) {
                            deliverFeeView.setText("--");
                        }
                        totalView.setText("--");
                        hideh.setVisibility(View.GONE);
                    } else {
                        // The displayed price always adds the delivery fee, whether or not
                        // delivery was sent; only the segment total depends on that flag.
                        priceView.setText(formatPriceText(StringUtil.toDecimalString(
                                totalFee + orderCacheBean.deliveryFee.priceValue), 0));
                        if (orderCacheBean.deliveryHasSend) {
                            deliverFeeView.setText(formatPriceText(StringUtil.toDecimalString(orderCacheBean.deliveryFee.priceValue), 1));
                        }
                        if (isNonNegative(refundFees)) {
                            // The "×n人" count is only appended when the summed refund fee is
                            // non-negative.
                            feeView.setText(formatPriceText(StringUtil.toDecimalString(refundFees), 1) + "×" + ticketTotal + "人");
                        } else {
                            feeView.setText(formatPriceText(StringUtil.toDecimalString(refundFees), 1));
                        }
                        insuranceFeeView.setText(formatPriceText(StringUtil.toDecimalString(insuranceFees), 1));
                        cardFeeView.setText(formatPriceText(StringUtil.toDecimalString(cCardPay), 1));
                        otherFeeView.setText(formatPriceText(StringUtil.toDecimalString(otherFeeSum), 1));
                        shareFeeView.setText(
                                formatPriceText(StringUtil.toDecimalString(ctripShareSum), 1) + "×" + ticketTotal + "人");
                        hhotelFeeView.setText(formatPriceText(StringUtil.toDecimalString(hotelCouponSum), 1));
                        hpickupFeeView.setText(formatPriceText(StringUtil.toDecimalString(carCouponSum), 1));
                        hcouponFeeView.setText(formatPriceText(StringUtil.toDecimalString(otherCouponSum), 1));
                        if (feeValid) {
                            hideh.setVisibility(View.GONE);
                            totalView.setText(formatPriceText(StringUtil.toDecimalString(segmentTotal), 0));
                        } else {
                            hideh.setVisibility(View.VISIBLE);
                            totalView.setText("--");
                        }
                    }
                }
            });
            itemsLayout.addView(contentView, ll);
        }
    }

    private String formatPriceText(String price, int type) {
        // Formats an amount: an empty string becomes "待确认", type 1 adds a minus sign to mark a
        // deduction, and any other type is a plain amount. Example: "200" with type 1 gives
        // "-￥200".
        return price == "" ? "待确认" : type == 1 ? "-￥" + price : "￥" + price;
    }

    private void bindSegmentHeader(FlightSegmentViewModel segment, View view, int index) {
        // With several segments, prefixes the segment label from the string array. An index past
        // the array's end leaves the text empty, which hides the header. One-way trips get no
        // prefix and lose the header's drawables.
        String txt = "";
        String[] nums = DispatchEditDialogButtons.getStringArray(R.array.flight_f6_flight_items);
        String fromCity = truncateCityName(segment.departCityName);
        String toCity = truncateCityName(segment.arriveCityName);
        if (singleSegment) {
            txt = fromCity + "-" + toCity;
        } else {
            if (index < nums.length) {
                txt = nums[index] + "   " + fromCity + "-" + toCity;
            }
        }
        TextView dateCity = null;
        dateCity = setTextOrHide(view, R.id.f6_item_date_city, txt);
        if (singleSegment) {
            Drawable no = null;
            dateCity.setCompoundDrawables(no, no, no, no);
        }
        view.findViewById(R.id.f6_group_select_person_return).setVisibility(View.GONE);
        // Overwritten for every card; fillSegmentItems reads it right after this call.
        passengerListGroup = (ViewGroup) view.findViewById(R.id.f6_group_passenger_list_select);
    }

    /**
     * Names longer than five characters are cut to six, so an eight-character name keeps its first
     * six. Shorter names and null pass through unchanged.
     */
    private String truncateCityName(String name) {
        if (name != null && name.length() > 5) {
            return name.substring(0, 6);
        } else {
            return name;
        }
    }

    /**
     * Hides the view for null or empty text, otherwise shows it with the text. A missing id is
     * only logged, and null is returned.
     */
    private TextView setTextOrHide(View root, int id, String textValue) {
        TextView view = (TextView) root.findViewById(id);
        if (view == null) {
            LogUtil.e("textValue ==" + textValue + "--对应-TextView  id 错误");
        } else {
            if (StringUtil.emptyOrNull(textValue)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(textValue);
            }
        }
        return view;
    }

    public void onSingleBtnClick(String tag) {

        // The load-error tag closes the screen, and tag 4 submits the refund.
        if (loadErrorTag.equalsIgnoreCase(tag)) {
            if (getActivity() != null)
                getActivity().finish();
        } else if ("click_tag_for_excute_4".equalsIgnoreCase(tag)) {
            submitRefund();
        }

    }

    public void onPositiveBtnClick(String tag) {
        // After the confirm dialog, a lone checked-in passenger is first asked about cancelling
        // check-in; otherwise the refund is sent at once. Tag 2 cancels check-in, and tag 3, from
        // the failure dialog, submits anyway.
        if ("click_tag_for_excute_1".equalsIgnoreCase(tag)) {//确认申请退票后触发
            if (prepareSinglePassengerCheckin()) {
                showCancelCheckinDialog();
            } else {
                submitRefund();
            }
        } else if (loadErrorTag.equalsIgnoreCase(tag)) {
            getActivity().finish();
        } else if ("click_tag_for_excute_2".equalsIgnoreCase(tag)) {//是否取消值机？点“是”后取消值机
            goToCheckinCancel();
        } else if ("click_tag_for_excute_3".equalsIgnoreCase(tag)) {
            submitRefund();
        }
    }

    public void onNegtiveBtnClick(String tag) {
        // Declining the confirm dialog does nothing beyond closing it. Tag 2 has no branch here,
        // so answering "否" to the check-in question submits nothing.
        if ("click_tag_for_excute_1".equalsIgnoreCase(tag)) {
        } else if (loadErrorTag.equalsIgnoreCase(tag)) {
            if (getActivity() != null)
                getActivity().finish();
        }
    }

    /**
     * Builds the flight and passenger check-in models from refundPassenger and stores them in the
     * cache bean. Status 3 sends the cancel request directly. Status 1 or 2 opens the check-in
     * cancel activity. Any other status stores the models and goes no further.
     */
    private void goToCheckinCancel() {
        if (refundPassenger == null || refundPassenger.checkinInfoModel == null)
            return;
        int status = refundPassenger.checkinInfoModel.checkinStatus;
        FlightSegmentViewModel currentSegment = orderCacheBean.operaInfoList
                .get(refundSegmentIndex);
        FlightCheckInInformationViewModel flightInfo = new FlightCheckInInformationViewModel();
        flightInfo.orderId = orderCacheBean.orderId;
        flightInfo.flightNo = currentSegment.flightNo;
        flightInfo.departAirportCode = currentSegment.departAirportCode;
        flightInfo.arriveAirportCode = currentSegment.arriveAirportCode;
        flightInfo.departDateTime = currentSegment.departTime;
        flightInfo.airlineName = currentSegment.airlineName;
        flightInfo.airlineLogoUrl = currentSegment.airlineLogoUrl;
        // Only status 1 asks for a new auth code.
        if (status == 1) {
            flightInfo.authType = FlightCancelCheckInAuthCodeTypeEnum.NewAuthCode;
        } else {
            flightInfo.authType = FlightCancelCheckInAuthCodeTypeEnum.NULL;
        }
        orderCacheBean.selectedInfoViewModel = flightInfo;
        FlightCheckInPassengerInformationViewModel checkinPassengerInfo = new FlightCheckInPassengerInformationViewModel();
        checkinPassengerInfo.seatNumber = refundPassenger.checkinInfoModel.seatNumber;
        FlightCheckInCertViewModel flightCheckInCertViewModel = new FlightCheckInCertViewModel();
        // The passenger's credential type is mapped across enums by its numeric value.
        flightCheckInCertViewModel.certType = (FlightInlandCheckInCredentialTypeEnum) EnumUtil
                .getEnumByValue(refundPassenger.credentialsType.getValue(),
                        FlightInlandCheckInCredentialTypeEnum.class);
        flightCheckInCertViewModel.certNumber = refundPassenger.credentialsNo;
        checkinPassengerInfo.certViewModel = flightCheckInCertViewModel;
        checkinPassengerInfo.ticketNumber = refundPassenger.ticketNo;
        checkinPassengerInfo.passengerName = refundPassenger.passengerName;
        checkinPassengerInfo.mobileNumber = refundPassenger.contactTelephone;
        orderCacheBean.selectedPassengerViewModel = checkinPassengerInfo;
        if (status == 3) {
            Context cContext = CtripBaseApplication.getInstance();
            SenderResultModel checkinCancelResultModel = FlightCheckInListSender.getInstance()
                    .sendlightCheckInCancelSubmit(null, flightInfo, checkinPassengerInfo, "");
            CtripBussinessExchangeModel exchangeCheckinCancelModel = null;
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
                    checkinCancelResultModel);

            // The request can be cancelled and shows progress and errors. Success continues into
            // submitRefund, and failure offers the "提交申请" dialog, whose tag 3 also submits.
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
                    .setbShowCover(true).setbShowProcess(true)
                    .setProcessText(cContext.getString(R.string.flight_returnticket_cancelcheckin_doing))
                    .addServerInterface(new CtripServerInterfaceNormal() {

                        /**
                         * 服务器返回数据以后主线程执行此方法
                         *
                         * @param senderResultModel 服务器返回数据
                         * @param businessCode      请求的业务代码
                         */
                        public boolean onServerDone(SenderResultModel senderResultModel,
                                                    int businessCode) {
                            if (getActivity() == null)
                                return false;
                            submitRefund();
                            return false;
                        }

                        /**
                         * 服务器请求失败后主线程执行此方法
                         *
                         * @param getCurrentServer  请求的接口
                         * @param senderResultModel 服务器返回数据
                         * @param businessCode      请求的业务代码
                         */
                        public void onFailed(BaseServerInterface getCurrentServer,
                                             SenderResultModel senderResultModel, int businessCode) {

                            if (getActivity() == null)
                                return;
                            showCheckinFailedDialog();
                        }
                    });
            exchangeCheckinCancelModel = builder.create();
            CtripServerManager.getTargetNow(exchangeCheckinCancelModel, this,
                    (CtripBaseActivityV2) getActivity());
        } else if (status == 1 || status == 2) {
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
                    new SenderResultModel());
            Bundle bundle = new Bundle();
            String remarkInfo = remarkEditText.getText().toString();
            boolean isChecked = restockingCheckBox.isChecked();
            // Copies the same totals and invoice choice that submitRefund sets, so the cache bean
            // carries current figures to the next screen. The remark and restocking choice travel
            // in the bundle.
            orderCacheBean.returnFee = returnFee;
            orderCacheBean.totalReturnPrice = totalReturnPrice;
            orderCacheBean.needInvoice = invoiceSwitchBar.isSwitchChecked();
            bundle.putBoolean("key_bundle_ischecked", isChecked);
            bundle.putCharSequence("key_bundle_remarkinfo", remarkInfo);
            builder.setExtraData(bundle);
            CtripBussinessExchangeModel exModel = builder.create();
            CtripServerManager.goNext(
                    ActivityInfoConfig.getInstance().getActivityCode(FlightCheckInCancelActivity.class),
                    orderCacheBean, exModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Zero counts as valid, so only negative amounts mark a fee as unknown.
     */
    private boolean isNonNegative(int value) {
        boolean hasValidSegment = false;
        if (value >= 0) {
            hasValidSegment = true;
        }
        return hasValidSegment;
    }

    /**
     * Scans every passenger without stopping early; the result decides whether the submit button
     * is enabled.
     */
    private boolean hasRefundablePassenger() {
        boolean hasPassengers = false;
        for (FlightSegmentViewModel segmentViewModel : segments) {
            for (PassengerTicketInfoViewModel passenger : segmentViewModel.passengerInfoList) {
                if (passenger.canRefund)
                    hasPassengers = true;
            }
        }
        return hasPassengers;
    }

    private void bindOrderData() {
        // Binds the cache bean delivered by loading. The trip type decides singleSegment and the
        // page code, and the isConpon flag hides the invoice module.
        orderCacheBean = (FlightOrderOperationCacheBean) mViewData;
        segments = orderCacheBean.operaInfoList;
        singleSegment = isOneWayTrip();
        submitButton.setEnabled(hasRefundablePassenger());
        // 特价票不能选择报销凭证
        if (!orderCacheBean.isConpon) {
            invoiceModuleLayout.setVisibility(View.VISIBLE);
        } else {
            invoiceModuleLayout.setVisibility(View.GONE);

        }
        PageCode = singleSegment ? "flight_inland_singlereturn"
                : "flight_inland_roundreturn";
        shareFeeRemark = orderCacheBean.ctripShareFeeRemark;
    }

    private boolean hasServiceDescription() {
        // True only for a non-empty service description.
        return !StringUtil.emptyOrNull(orderCacheBean.serviceDescription);
    }

    /**
     * 确认提交机票退票
     */
    void showRefundConfirm() {
        // The tag set here, click_tag_for_excute_1, is what onPositiveBtnClick handles next.
        showConfirmDialog("您确定申请退票吗？");
    }

    /**
     * 确认提交机票退票
     */
    private void showConfirmDialog(String content) {
        // The button texts come from resources. The dialog may be dismissed by tapping outside or
        // pressing back, which submits nothing.
        showExecuteDialog(
                "",
                content,
                DispatchEditDialogButtons.getString(2131298883),
                DispatchEditDialogButtons.getString(2131296521), true, true, "click_tag_for_excute_1",
                3);
    }

    /**
     * 是否取消值机？
     */
    private void showCancelCheckinDialog() {
        // Cannot be dismissed by tapping outside or pressing back, so the user must pick "是" or
        // "否". The passenger's name is inserted into the message.
        showExecuteDialog(
                "",
                getString(R.string.flight_returnticket_cancelcheckin_content, new Object[]{refundPassenger.passengerName}),
                "是",
                "否", false, false, "click_tag_for_excute_2",
                17);
    }

    private ArrayList<FlightSegmentViewModel> getSegmentList() {
        return segments;
    }

    /**
     * 提交退票申请
     */
    void submitRefund() {
        // Copies the current totals and invoice choice into the cache bean before it is passed to
        // the sender. The remark and restocking flag are sent as well, along with the segment
        // list, which carries the selection flags.
        String remark = remarkEditText.getText().toString();
        ArrayList<FlightSegmentViewModel> segmentList = getSegmentList();
        boolean isChecked = restockingCheckBox.isChecked();
        orderCacheBean.returnFee = returnFee;
        orderCacheBean.totalReturnPrice = totalReturnPrice;
        orderCacheBean.needInvoice = invoiceSwitchBar.isSwitchChecked();
        String doingText = DispatchEditDialogButtons.getString(2131296658);

        SenderResultModel senderResultModel = FlightOrderOperationSender.getInstance().sendRefundFlightTicket(orderCacheBean,
                orderCacheBean.orderId, orderCacheBean.contactName, orderCacheBean.contactPhone, segmentList, remark, isChecked);
        CtripBussinessExchangeModel exchangeModel = null;
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
                senderResultModel);
        // The request cannot be cancelled and shows errors itself. serverCallback opens the result
        // page on success, and the request is only sent while an activity is attached.
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setbShowCover(true)
                .setProcessText(doingText).addServerInterface(serverCallback);
        exchangeModel = builder.create();
        if (getActivity() != null)
            CtripServerManager.getTargetNow(exchangeModel, this,
                    (CtripBaseActivityV2) getActivity());
    }

    /**
     * Becomes true only after the server accepts the refund; goToAssignmentResult sets it.
     */
    boolean isRefundSubmitted = false;

    public boolean isRefundSubmitted() {
        return isRefundSubmitted;
    }

    /**
     * 跳转到申请结果页面
     */
    void goToAssignmentResult() {
        isRefundSubmitted = true;
        // Operation type 2 is set on the bean before it is handed to the result fragment.
        orderCacheBean.operationType = 2;
        CtripBussinessExchangeModel exModel = null;
        BussinessSendModelBuilder senderBuilder = new BussinessSendModelBuilder(
                new SenderResultModel());
        exModel = senderBuilder.create();
        CtripServerManager.goNext(FragmentInfoConfig.getInstance().getFramgmentCode(FlightAssignmentResultFragment.class),
                orderCacheBean, exModel, null, (CtripBaseActivityV2) getActivity());
    }

    private boolean isOneWayTrip() {
        // A one-way trip type drives singleSegment, the page code and the header style.
        return orderCacheBean.tripType == TripTypeEnum.OW;
    }

    void showCheckinFailedDialog() {
        // Offers to submit the refund even though cancelling check-in failed; tag 3 routes the
        // positive button to submitRefund.
        showExecuteDialog("",
                getString(R.string.flight_returnticket_cancelcheckin_failed),
                "提交申请", "取消", false, false, "click_tag_for_excute_3",
                3);
    }

    public void showExecuteDialog(String title, String context,
                                  String postiveText, String negativeText, boolean isSpaceDismissable,
                                  boolean isBackDismssable, String pageTag, int buttonSize) {
        // The page tag is used as the dialog tag, and the button callbacks on this fragment route
        // by it. The buttonSize argument is not read.
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, pageTag);
        builder.setTag(pageTag);
        builder.setDialogContext(context);
        builder.setBackable(isBackDismssable);
        builder.setDialogTitle(title);
        builder.setPostiveText(postiveText);
        builder.setNegativeText(negativeText);
        builder.setSpaceable(isSpaceDismissable);
        CtripDialogExchangeModel dialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(),
                dialogExchangeModel, this, null);
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard attached to the remark field before the view is torn down.
        if (remarkEditText != null) {
            CtripInputMethodManager.hideSoftInput(remarkEditText);
        }
        super.onDestroyView();
    }
}

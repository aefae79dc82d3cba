/*
 * Screen for changing the invoice titles and the delivery method and mailing address of an
 * existing flight order, sent together in one save request. onCreate takes the cache bean passed
 * as view data, and initDispatchData copies its models into fields, picks an operation code and
 * sets a default delivery type and activity. onCreateView binds the info bars and calls
 * refreshView, which draws the invoice section and then the delivery section from the shared
 * invoiceAndDeliveryModel. Child pages (address list, inline address editor, invoice title picker,
 * delivery type page, type dropdown) write their choice back into that model and redraw only the
 * bars it affects. The title-bar button validates and sends the save; on success the user goes
 * back to the order detail page or the hosting activity finishes.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.model.AvaliableInvoiceInformationModel;
import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;
import ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel;
import ctrip.android.flight.sender.common.bean.FlightOrderDetailModifyDeliveryBaseCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.model.FlightModifyINvoiceAndDeliveryViewModel;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailModifyDeliveryCacheBean;
import ctrip.android.flight.view.common.address.AddressEditForDispatch;
import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.android.flight.view.common.view.PassengerInvoiceView;
import ctrip.android.flight.view.common.view.PassengerSelectListener;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.flight.view.model.FlightInvoiceAndDispatchOptionEnum;
import ctrip.android.flight.viewmodel.DispatchModifyImportModel;
import ctrip.android.flight.viewmodel.FlightModifyDispatchMergeViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.commonview.address.SelectAddressClick;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightDispatchInfoEditFragment extends CtripServiceFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    /**
     * Label width in pixels shared by every info bar, converted from 107dp in initDispatchData; it
     * stays 0 when the application resources are null.
     */
    private int labelWidth;
    /**
     * The view data cast to the base bean; the save request reads
     * needModifyInvoiceAndDeliveryModel from it, and sourceType 2 routes the exit to the global
     * order detail page.
     */
    private FlightOrderDetailModifyDeliveryBaseCacheBean cacheBean;
    /**
     * Copied from cacheBean; with isNeedModifyDelivery it picks opertateOption when optionEnum is
     * not positive, and it makes the invoice title bars clickable.
     */
    private boolean isNeedModifyInvoice;
    private boolean isNeedModifyDelivery;
    private CtripLoadingLayout loadingLayout;
    private CtripTitleView titleView;
    private FrameLayout addressEditContainer;
    /**
     * Replaced by cacheBean.dispatchModifyImportModel in initDispatchData; this default instance
     * is only kept when there is no view data.
     */
    private DispatchModifyImportModel importModel = new DispatchModifyImportModel();
    /**
     * Central state of the screen: each child page callback writes into it, and
     * saveModifyInvoiceAndDelivery hands it to the bean right before sending.
     */
    FlightModifyINvoiceAndDeliveryViewModel invoiceAndDeliveryModel = new FlightModifyINvoiceAndDeliveryViewModel();
    /**
     * After initDispatchData this is the same list object as cacheBean.invoiceInfoList, so a
     * prefilled title added here also shows in the bean.
     */
    private ArrayList<FlightInvoiceInformationModel> invoiceInfoList = new ArrayList<>();
    /**
     * Set to false in onCreate when the view data is not the inland
     * FlightOrderDetailModifyDeliveryCacheBean.
     */
    public boolean isCacheSourceType = true;
    /**
     * Decides in exitToOrderDetail whether to relaunch the order detail activity or just finish
     * the current one.
     */
    public boolean isFromOrderDetailPage = false;
    private CtripDropdownListView invoiceTypeDropdown;
    /**
     * Text of the order's current delivery; isAddressRequired searches it for marker phrases, and
     * the fallback delivery description is built from it.
     */
    private String deliveryType = "";
    private String emsDispatchName = "";
    LinearLayout invoiceListLayout;
    private CtripInfoBar dispatchTypeBar;
    private CtripInfoBar postAddressBar;
    private CtripInfoBar fixedAddressBar;
    CtripInfoBar invoiceTypeBar;
    CheckedTextView invoiceInfoCheckbox;
    /**
     * The invoice row whose title picker is open; showInvoiceTitleSelect sets it and
     * selectedPassengerInvoice together, and onTitleSelected writes into this one first when it is
     * non-null.
     */
    FlightInvoiceInformationModel selectedInvoiceInfo;
    AvaliableInvoicePassengerInformationModel selectedPassengerInvoice;
    /**
     * Created once on first use in refreshInvoiceListView and then reused; its content is swapped
     * through setPassengerList.
     */
    private PassengerInvoiceView invoiceListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PageCode = "widget_dispatch_edit";
        super.onCreate(savedInstanceState);
        // Any bean that is not the inland subclass is treated as source type 2, which later
        // chooses the global order detail page on exit.
        if (mViewData != null) {
            cacheBean = (FlightOrderDetailModifyDeliveryBaseCacheBean) mViewData;
            if (mViewData instanceof FlightOrderDetailModifyDeliveryCacheBean) {
                cacheBean.sourceType = 1;
            } else {
                isCacheSourceType = false;
                cacheBean.sourceType = 2;
            }
        }
        // Runs even without view data; then the default models built at field initialisation are
        // used.
        initDispatchData();
    }

    /**
     * Hands the loading layout to the server manager so request progress and errors show in it;
     * the list is the same single entry for every tag.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> serverList = new ArrayList<>();
        serverList.add(loadingLayout);
        return serverList;
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are dropped so the address list or the type dropdown is not opened
        // twice.
        if(CheckDoubleClick.isFastDoubleClick()) return;
        int id = view.getId();
        // Only two views register this fragment as their click listener: the post address bar
        // (refreshAddressBars) and the invoice type bar (refreshInvoiceViews).
        if (id == R.id.dispatch_select_post_layout) {
            CtripActionLogUtil.logCode("c_address");
            showAddressList();
        } else if (id == R.id.invoice_type_id) {
            CtripActionLogUtil.logCode("c_type");
            showInvoiceTypeDropdown();
        }
    }

    /**
     * Fills the fields from cacheBean and prepares invoiceAndDeliveryModel before any view exists;
     * onCreateView and validation rely on opertateOption, selectDispatchType and
     * selectActivityModel being set here.
     */
    final void initDispatchData(){
        Resources resources = CtripBaseApplication.getInstance().getResources();
        if (resources != null) {
            labelWidth = DeviceInfoUtil.getPixelFromDip(resources.getDisplayMetrics(), 107);
        }
        // The fields point to the bean's own objects, so later edits to invoiceAndDeliveryModel
        // and invoiceInfoList are seen through cacheBean as well.
        if (cacheBean != null) {
            importModel = cacheBean.dispatchModifyImportModel;
            invoiceAndDeliveryModel = cacheBean.needModifyInvoiceAndDeliveryModel;
            invoiceInfoList = cacheBean.invoiceInfoList;
            isNeedModifyInvoice = cacheBean.isNeedModifyInvoice;
            isNeedModifyDelivery = cacheBean.isNeedModifyDelivery;
            deliveryType = cacheBean.delivery;
            emsDispatchName = cacheBean.emsDispatchNameForDisplay;
        }
        // A positive optionEnum selects the enum-driven path; a null or non-positive one falls
        // back to the two isNeedModify flags.
        if (null != invoiceAndDeliveryModel.optionEnum && invoiceAndDeliveryModel.optionEnum.getValue() > 0) {
            switch (invoiceAndDeliveryModel.optionEnum) {
                case FLIGHT_DISPATCH_FROM_NONE:
                case FLIGHT_DISPATCH_FROM_AIRGET: {
                    // Pre-selects the last recorded mailing address when an infoId record exists;
                    // any exception is printed and ignored, leaving selectEMSAddressModel as it
                    // was.
                    try {
                        String inforIDkey = InvoiceRecordUtil.getInstance().getFromRecord("infoId");
                        if (!StringUtil.emptyOrNull(inforIDkey)) {
                            CustomerAddressItemModel selectedAddressInfo = InvoiceRecordUtil.getInstance().getCustomerAddressItemModel("");
                            invoiceAndDeliveryModel.selectEMSAddressModel = selectedAddressInfo;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Dispatch-only cases: FLIGHT_DISPATCH_FROM_NONE gives opertateOption 6,
                    // FLIGHT_DISPATCH_FROM_AIRGET gives 7.
                    if (invoiceAndDeliveryModel.optionEnum == FlightInvoiceAndDispatchOptionEnum.FLIGHT_DISPATCH_FROM_NONE) {
                        invoiceAndDeliveryModel.opertateOption = 6;
                    } else {
                        invoiceAndDeliveryModel.opertateOption = 7;
                    }
                }
                break;

                case FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE:
                case FLIGHT_INVOICE_FROM_NONE: {
                    // Only a list that exists but is empty gets one prefilled passenger holding
                    // the last stored invoice title; a null list is left alone and passes to
                    // cloning as null.
                    if (invoiceAndDeliveryModel.avaliableInvoicePassengerList != null
                            && invoiceAndDeliveryModel.avaliableInvoicePassengerList.size() == 0) {
                        String preTitle = getLastInvoiceTitle();
                        if (preTitle != null) {
                            AvaliableInvoicePassengerInformationModel passengerInfo = new AvaliableInvoicePassengerInformationModel();
                            passengerInfo.passengerName = preTitle;
                            invoiceAndDeliveryModel.avaliableInvoicePassengerList.add(passengerInfo);
                        }
                    }
                    // The UI, validation and the title picker work on this new list of clone()
                    // entries rather than on avaliableInvoicePassengerList; a null source gives an
                    // empty list.
                    invoiceAndDeliveryModel.newAvaliableInvoicePassengerList = cloneInvoicePassengerList(invoiceAndDeliveryModel.avaliableInvoicePassengerList);

                    // Both passenger-invoice cases share opertateOption 4; other positive enum
                    // values leave opertateOption unchanged.
                    invoiceAndDeliveryModel.opertateOption = 4;
                }
                break;

                default:
                    break;
            }
        } else {
            // The recorded address is only pre-selected when the screen needs a mailing address.
            if (isAddressRequired()) {// 是否需要选择邮寄地址
                try {
                    String inforIDkey = InvoiceRecordUtil.getInstance().getFromRecord("infoId");
                    if (!StringUtil.emptyOrNull(inforIDkey)) {
                        CustomerAddressItemModel selectedAddressInfo = InvoiceRecordUtil.getInstance().getCustomerAddressItemModel("");
                        invoiceAndDeliveryModel.selectEMSAddressModel = selectedAddressInfo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Flag path, traced: invoice and delivery both set gives 1 then 3; invoice only gives
            // 1; delivery only gives 2; neither leaves opertateOption unchanged.
            if (isNeedModifyInvoice) {
                // Same prefill as the passenger path: an empty invoice list gets one entry titled
                // with the last stored invoice title, if one exists.
                if (invoiceInfoList != null
                        && invoiceInfoList.size() == 0) {
                    String preTitle = getLastInvoiceTitle();
                    if (preTitle != null) {
                        FlightInvoiceInformationModel flightInvoiceInfo = new FlightInvoiceInformationModel();
                        flightInvoiceInfo.title = preTitle;
                        invoiceInfoList.add(flightInvoiceInfo);
                    }
                }
                invoiceAndDeliveryModel.invoiceInfoList = invoiceInfoList;
                invoiceAndDeliveryModel.opertateOption = 1;
                if (isNeedModifyDelivery) {
                    invoiceAndDeliveryModel.opertateOption = 3;
                }
            } else if (isNeedModifyDelivery) {
                invoiceAndDeliveryModel.opertateOption = 2;
            }
        }

        // Default delivery type by priority: merge when isSupportedForMRG, else eDelivery when
        // isSuportedForPJS, else eExpress; merge also takes its merge view model.
        if (importModel != null && importModel.isSupportedForMRG) { // 是否支持集中快递
            invoiceAndDeliveryModel.selectDispatchType = EFlightDeliveryType.eMerge;
            invoiceAndDeliveryModel.selectMergeViewModel = importModel.mergeViewModel;
        } else {
            if (importModel != null && importModel.isSuportedForPJS) {
                invoiceAndDeliveryModel.selectDispatchType = EFlightDeliveryType.eDelivery;
            } else {
                invoiceAndDeliveryModel.selectDispatchType = EFlightDeliveryType.eExpress;
            }

            // Non-merge orders start on the first non-null activity; without one, the existing
            // selectActivityModel is marked GRADE_ACTIVITY so later descriptions have a type to
            // switch on.
            if (importModel != null && importModel.dispatchActivityList.size() > 0 && importModel.dispatchActivityList.get(0) != null) {
                invoiceAndDeliveryModel.selectActivityModel = importModel.dispatchActivityList.get(0);
            } else {
                invoiceAndDeliveryModel.selectActivityModel.activityType = EFlightDispatchActivityType.GRADE_ACTIVITY;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not applied from a
        // container.
        View rootView = inflater.inflate(R.layout.flight_dispatch_edit_layout, null);
        // 设置loading层
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.cllServiceProgress);
        loadingLayout.setCallBackListener(loadingCallBackListener);
        // The page starts without the progress overlay; it appears only while a save request runs.
        loadingLayout.removeProcess();
        titleView = (CtripTitleView) rootView.findViewById(R.id.dispatch_edit_title);

        invoiceListLayout = (LinearLayout) rootView.findViewById(R.id.invoice_list_id);
        dispatchTypeBar = (CtripInfoBar) rootView.findViewById(R.id.dispatch_type_id);
        dispatchTypeBar.setLabelWidth(labelWidth);
        dispatchTypeBar.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        postAddressBar = (CtripInfoBar) rootView.findViewById(R.id.dispatch_select_post_layout);
        postAddressBar.setLabelWidth(labelWidth);
        postAddressBar.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        fixedAddressBar = (CtripInfoBar) rootView.findViewById(R.id.dispatch_fixed_address_layout);
        fixedAddressBar.setLabelWidth(labelWidth);
        fixedAddressBar.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addressEditContainer = (FrameLayout) rootView.findViewById(R.id.dispatch_address_edit_id);
        invoiceInfoCheckbox = (CheckedTextView) rootView.findViewById(R.id.flight_invoice_info_id);
        invoiceInfoCheckbox.setOnClickListener(invoiceCheckListener);
        // Checked means not merged, one title per passenger; invoiceCheckListener keeps the
        // checkbox as the inverse of isDefaultMergeInvoice.
        invoiceInfoCheckbox.setChecked(!invoiceAndDeliveryModel.isDefaultMergeInvoice);
        invoiceTypeBar = (CtripInfoBar) rootView.findViewById(R.id.invoice_type_id);
        invoiceTypeBar.setLabelWidth(labelWidth);
        invoiceTypeBar.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Must come after every bar is bound, since refreshView writes into all of them.
        refreshView();
        return rootView;
    }


    final void refreshView(){
        try {
            // The save button listener is attached only when something is editable; otherwise
            // title clicks are not routed to validateAndSave.
            if (isNeedModifyDelivery || isNeedModifyInvoice
                    || (null != invoiceAndDeliveryModel.optionEnum && invoiceAndDeliveryModel.optionEnum.getValue() > 0)) {
                titleView.setOnTitleClickListener(titleClickListener);
            }
            refreshInvoiceViews();
            refreshDispatchViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the invoice row awaiting a title; onTitleSelected then falls through to
        // selectedPassengerInvoice or does nothing.
        selectedInvoiceInfo = null;
    }

    /**
     * Adds one title bar per invoiceInfoList entry; the caller clears the layout first, and an
     * empty list adds nothing.
     */
    private void addInvoiceTitleBars(LinearLayout invoiceLayout) {
        for (int i = 0; i < invoiceInfoList.size(); i++) {
            FlightInvoiceInformationModel dispatch = invoiceInfoList.get(i);
            View linearLayout = View.inflate(getActivity(), R.layout.flight_dispatch_modify_invoicetitle_item, null);
            CtripInfoBar dispatchBar = (CtripInfoBar) linearLayout.findViewById(R.id.invoice_title_id);
            dispatchBar.setValueText(dispatch.title);
            dispatchBar.setLabelWidth(labelWidth);
            dispatchBar.setValueGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // The model is stored as the tag so invoiceTitleClickListener knows which entry to
            // update.
            dispatchBar.setTag(dispatch);
            // Title bars are tappable only when the invoice may be changed; otherwise they are
            // display-only without an arrow.
            if (isNeedModifyInvoice) {
                dispatchBar.setOnClickListener(invoiceTitleClickListener);
                dispatchBar.setHasArrow(true);
                dispatchBar.setClickable(true);
            } else {
                dispatchBar.setHasArrow(false);
                dispatchBar.setClickable(false);
            }
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            invoiceLayout.addView(linearLayout, linearParams);
        }
    }

    /**
     * Sets the delivery type text for the selected type and decides whether the bar opens the
     * delivery type page.
     */
    private void updateDispatchTypeBar() {
        switch (invoiceAndDeliveryModel.selectDispatchType) {
            case eExpress:
            case eDelivery: {
                // An activity description is shown only when a mailing address is needed and
                // activities exist; otherwise the order's current delivery text and estimate are
                // shown.
                if (isAddressRequired() && importModel.dispatchActivityList.size() > 0) {
                    dispatchTypeBar.setValueText(buildActivityDescription(invoiceAndDeliveryModel.selectActivityModel));
                } else {
                    dispatchTypeBar.setValueText(buildActivityDescription(null));
                }
            }
            break;

            case eMerge: {
                // Merge label is the express prefix plus the merge dispatch name, with the merge
                // remark as a smaller second line.
                String dispatchName = "快递" + importModel.getDispatchNameWithType(EFlightDeliveryType.eMerge);
                dispatchTypeBar.setValueText(buildSpannedText(dispatchName, importModel.mergeViewModel.remark));
            }
            break;

        }
        // The bar is tappable only when the import model allows changing the type and an address
        // is needed; the listener sits on the value text, not on the bar.
        if (importModel.isDispatchTypeEnable() && isAddressRequired()) {
            dispatchTypeBar.setEnabled(true);
            dispatchTypeBar.setHasArrow(true);
            dispatchTypeBar.getmValueText().setOnClickListener(dispatchTypeClickListener);
        } else {
            dispatchTypeBar.setEnabled(false);
            dispatchTypeBar.setHasArrow(false);
        }
    }

    /**
     * Chooses one of three address displays: the merge send address, the selectable mailing
     * address, or the order's existing contact and delivery address.
     */
    private void refreshAddressBars() {
        if (invoiceAndDeliveryModel.selectDispatchType == EFlightDeliveryType.eMerge) { // 选择了集中快递，展示集中快递
            postAddressBar.setVisibility(View.GONE);
            fixedAddressBar.setVisibility(View.VISIBLE);
            ArrayList<String> fixedAddressInfoLines = new ArrayList<>();
            // Merge display: first line receiver with mobile in parentheses, second line province,
            // city, zone and street joined without separators.
            fixedAddressInfoLines.add(importModel.mergeViewModel.sendAddressModel.receiver + " (" + importModel.mergeViewModel.sendAddressModel.mobilephone + ")");
            fixedAddressInfoLines.add(importModel.mergeViewModel.sendAddressModel.provinceName + importModel.mergeViewModel.sendAddressModel.cityName + importModel.mergeViewModel.sendAddressModel.zoneName + importModel.mergeViewModel.sendAddressModel.address);
            fixedAddressBar.setValueText(fixedAddressInfoLines);
        } else if (isAddressRequired()) {
            fixedAddressBar.setVisibility(View.GONE);
            postAddressBar.setVisibility(View.VISIBLE);
            postAddressBar.setValueText(getEmsAddressLines());
            postAddressBar.setOnClickListener(FlightDispatchInfoEditFragment.this);
        } else {
            postAddressBar.setVisibility(View.GONE);
            fixedAddressBar.setVisibility(View.VISIBLE);
            ArrayList<String> fixedAddressInfoLines = new ArrayList<>();
            // The contact line is left out when no contact is set, so only the delivery address
            // line shows.
            if (!StringUtil.emptyOrNull(cacheBean.contact)) {
                fixedAddressInfoLines.add(cacheBean.contact + "(" + cacheBean.contactMobile + ")");
            }
            fixedAddressInfoLines.add(cacheBean.deliveryAddress);
            fixedAddressBar.setValueText(fixedAddressInfoLines);
        }
    }

    /**
     * Type bar first, then the address area, which may replace both address bars with the inline
     * editor.
     */
    private void refreshDispatchViews() {
        updateDispatchTypeBar();
        refreshAddressSection();
    }

    /**
     * Opens the invoice title picker in SELECT mode preloaded with the current title; an invoice
     * row takes precedence over a passenger when both are given.
     */
    private void showInvoiceTitleSelect(FlightInvoiceInformationModel dispatch, AvaliableInvoicePassengerInformationModel passenger) {  // 展示发票抬头
        Bundle bundle = new Bundle();
        bundle.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.SELECT.ordinal());
        if (dispatch != null) {
            bundle.putString("key_of_title_data", dispatch.title);
        } else if (passenger != null) {
            bundle.putString("key_of_title_data", passenger.passengerName);
        }

        InvoiceTitleListBaseFragment selectFragment = InvoiceTitleListBaseFragment.getNewInstance(bundle);
        // Remembered so onTitleSelected knows which model receives the picked title.
        selectedInvoiceInfo = dispatch;
        selectedPassengerInvoice = passenger;
        selectFragment.setInvoiceTitleSelectInterface(invoiceTitleSelectListener);
        // Added through the manager this fragment lives in, which is why onTitleSelected pops that
        // manager's back stack.
        addChildFragment(selectFragment, selectFragment.getTagName());
    }

    private PassengerSelectListener invoiceChangeListener = new PassengerSelectListener() {
        @Override
        public void OnPassengerSelect(AvaliableInvoicePassengerInformationModel passengerInvoice, boolean isChecked) {
            // Only checking a passenger opens the title picker; unchecking does nothing here.
            if (isChecked) {
                showInvoiceTitleSelect(null, passengerInvoice);
            }
        }
    };

    /**
     * Shows an inline blank-address editor when the order is not merge-eligible, a download of
     * addresses has finished with none saved, and a mailing address is needed; otherwise it draws
     * the address bars.
     */
    private void refreshAddressSection() {
        ArrayList addresses = SessionCache.getInstance().getAddressList();
        // A null cached address list fails this test, so the normal bars are drawn.
        if (!importModel.isSupportedForMRG &&      // 不是集中快递
                addresses != null && addresses.size() < 1 &&        // 没有地址
                AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) == PersonDownloader.DownloaderStateEnum.isLoadingSuccess //加载完毕，防止未下载完毕无地址信息
                && (isNeedModifyDelivery || isAddressRequired())
                ) {
            if (postAddressBar != null) {
                postAddressBar.setVisibility(View.GONE);
            }
            if (fixedAddressBar != null) {
                fixedAddressBar.setVisibility(View.GONE);
            }
            if (addressEditContainer != null) {
                addressEditContainer.setVisibility(View.VISIBLE);
            }
            // The editor starts from a new empty CustomerAddressItemModel and is placed in the
            // address container without animation; its result comes back through
            // addressOperateListener.
            AddressEditForDispatch fragment = new AddressEditForDispatch(new CustomerAddressItemModel(), true);
            CtripFragmentExchangeController.addWithoutAnimFragment(getChildFragmentManager(), fragment, R.id.dispatch_address_edit_id, fragment.getTagName());
        } else {
            refreshAddressBars();
        }
    }

    /**
     * Returns the string resource of the first problem found, or -1 when all checks pass; the
     * mailing address is checked before any title.
     */
    private int validateInvoiceInfo() {
        int errorRes = -1;
        // Merge delivery uses a fixed address, so the mailing address check is skipped.
        if (invoiceAndDeliveryModel.selectDispatchType != EFlightDeliveryType.eMerge) {
            if ((isNeedModifyDelivery || isAddressRequired() )             // 需要邮寄
                    && invoiceAndDeliveryModel.selectEMSAddressModel.inforID == 0) { // 邮寄地址没有初始化地址
                errorRes = R.string.post_info_missing;
                return errorRes;
            }
        }

        // Passenger mode checks the cloned passenger list; otherwise the invoice list is checked
        // only when the invoice may be changed.
        if (isInvoicePassengerMode() && invoiceAndDeliveryModel.newAvaliableInvoicePassengerList.size() > 0) {
            for (AvaliableInvoicePassengerInformationModel titleModel : invoiceAndDeliveryModel.newAvaliableInvoicePassengerList) {
                if (titleModel != null) {
                    // Each title runs three checks in order: NameCheckUtil validity, either of the
                    // two reserved words, then length; a 38-character title gives
                    // flight_invoice_title_num_error.
                    if (!NameCheckUtil.isValidName(titleModel.passengerName)) {
                        errorRes = R.string.flight_invoice_title_input_error;
                        return errorRes;
                    }
                    if ("机票款".equals(titleModel.passengerName) || "公司".equals(titleModel.passengerName)) {
                        errorRes = R.string.flight_invoice_title_input_error2;
                        return errorRes;
                    }
                    if (titleModel.passengerName.length() > 37) {
                        errorRes = R.string.flight_invoice_title_num_error;
                        return errorRes;
                    }
                    // With a merged invoice only the first non-null passenger is shown, so
                    // checking stops after it.
                    if (invoiceAndDeliveryModel.isDefaultMergeInvoice) {
                        break;
                    }
                }
            }
        } else if (isNeedModifyInvoice && invoiceInfoList != null && invoiceInfoList.size() > 0) {
            // Same three checks on invoice titles; null entries are skipped, and every entry is
            // checked because there is no merge option here.
            for (FlightInvoiceInformationModel titleModel : invoiceInfoList) {
                if (titleModel != null) {
                    if (!NameCheckUtil.isValidName(titleModel.title)) {
                        errorRes = R.string.flight_invoice_title_input_error;
                        return errorRes;
                    }
                    if ("机票款".equals(titleModel.title) || "公司".equals(titleModel.title)) {
                        errorRes = R.string.flight_invoice_title_input_error2;
                        return errorRes;
                    }
                    if (titleModel.title.length() > 37) {
                        errorRes = R.string.flight_invoice_title_num_error;
                        return errorRes;
                    }
                }
            }
        }
        return errorRes;
    }

    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        @Override
        public void onLogoClick(View v) {
            // The back logo pops this fragment's child back stack.
            getChildFragmentManager().popBackStack();
        }

        @Override
        public void onButtonClick(View v) {
            // Ignored while the save progress is visible, so a second request is not started.
            if (null != loadingLayout && loadingLayout.isProcessingVisiable())
                return;
            validateAndSave();
        }

        @Override
        public void onTitleClick(View v) {

        }
    };

    /**
     * Shows the first validation error in a single-button dialog and stops, or starts the save;
     * onSingleBtnClick takes no action for this dialog's tag, so it only closes.
     */
    final void validateAndSave() {
        int errorRes = validateInvoiceInfo();
        if (errorRes != -1) {
            showSingleDialog(getString(R.string.flight_alert_title), getString(errorRes), "知道了", true, true, DispatchEditDialogButtons.CONFIRM);
            return;
        }
        saveModifyInvoiceAndDelivery();
    }

    private void saveModifyInvoiceAndDelivery() {
        // The sender reads the model from the bean, so it is attached right before the request is
        // built.
        cacheBean.needModifyInvoiceAndDeliveryModel = invoiceAndDeliveryModel;
        SenderResultModel serverResult = FlightCommonSender.getIns().sendFlightSaveModifyInvoiceAndDelivery(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(serverResult);
        // The request can be cancelled, shows a saving message with a cover, and reports errors
        // through the loading layout from getServerInterfaces.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setProcessText("保存中...")
                .setbShowProcess(true).setbShowCover(true).setbGoBack(true);
        builder.addServerInterface(serverInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        // Results never come from a local cache; every save goes to the server.
        public boolean isLocalCacheUsable(SenderResultModel result) {
            return false;
        }

        @Override
        public void onServerComplete(SenderResultModel res) {
            // A succeeded call with a success response returns to the order detail; a succeeded
            // call with any other response shows the server's message with
            // DIALOG_RESPONSE_ERROR_TAG; a failed call does nothing here.
            if (res.succeed() && res.isSuccessResponseType()) {
                exitToOrderDetail(true);
            } else if (res.succeed()) {
                showSingleDialog(null, res.errorMsg, "确定", true, true, "DIALOG_RESPONSE_ERROR_TAG");
            }
        }

        public void inDisActiveMainThread(SenderResultModel res,
                                          BusinessController businessController,
                                          CtripBaseActivityV2 activity) {
            // Shows the same response-error dialog whenever the result succeeded, with no
            // response-type check.
            if (res.succeed()) {
                showSingleDialog(null, res.errorMsg, "确定", true, true, "DIALOG_RESPONSE_ERROR_TAG");
            }
        }


    };

    /**
     * When opened from the order detail page, relaunches the detail activity with CLEAR_TOP and
     * SINGLE_TOP so an existing instance comes to the front with the pages above it closed and
     * receives the refresh flag.
     */
    private void exitToOrderDetail(boolean needRefresh) {
        if (isFromOrderDetailPage) {
            Intent intent = new Intent(getActivity(), FlightOrderDetailActivity.class);
            // Source type 2 beans go to the global order detail page instead of the inland one.
            if (cacheBean.sourceType == 2) {
                intent = new Intent(getActivity(), MyGlobalOrderDetailActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("KEY_ISNEED_REFRESH", needRefresh);
            startActivity(intent);
        } else {
            // Otherwise the web view is told to update and the hosting activity finishes.
            sendUpdateWebViewBroadcast();
            getActivity().finish();
        }
    }

    /**
     * Uses the manager this fragment lives in, not its child manager, and does nothing once the
     * fragment is detached.
     */
    protected void addChildFragment(Fragment fragment, String tag) {
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, tag);
        }
    }

    private void showAddressList() {
        // A download is started when addresses are not fully loaded, but the list opens right away
        // without waiting for it.
        if (AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) { //加载完毕，防止未下载完毕无地址信息
            AddressDownLoader.getInstance().download(false);
        }
        showAddressListPage();
    }

    private void refreshDispatchTypeBar() {
        updateDispatchTypeBar();
    }

    /**
     * Only the text changes; visibility and click handling stay as refreshAddressBars set them.
     */
    private void refreshPostAddressBar() {
        if (postAddressBar != null) {
            postAddressBar.setValueText(getEmsAddressLines());
        }
    }

    private void showAddressListPage() {
        // The list starts from the current mailing address as an express address; saving a choice
        // or editing an entry both store that address and close the list.
        AddressListForFlight fragment = new AddressListForFlight(invoiceAndDeliveryModel.selectEMSAddressModel, EFlightDeliveryType.eExpress);
        fragment.setOnSaveButtonClickListener(new SelectAddressClick() {
            @Override
            public void SaveClick(CustomerAddressItemModel addressModel) {
                saveSelectedAddress(addressModel);
                getFragmentManager().popBackStack();
            }
        });
        fragment.setOnAddressOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressEditClicked(CustomerAddressItemModel addressModel) {
                saveSelectedAddress(addressModel);
                getFragmentManager().popBackStack();
            }
        });
        addChildFragment(fragment, fragment.getTagName());
    }

    private void saveSelectedAddress(CustomerAddressItemModel addressModel) {
        // A clone() of the chosen address is stored rather than the list's instance, then passed
        // on as the global address and shown on the post bar.
        invoiceAndDeliveryModel.selectEMSAddressModel = addressModel.clone();
        invoiceAndDeliveryModel.saveGlobalAddress(addressModel);
        refreshPostAddressBar();
    }

    private void sendUpdateWebViewBroadcast() {
        // Sends an implicit broadcast with action "update web view" and no extras.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("update web view");
        getActivity().sendBroadcast(broadcastIntent);
    }

    private void showSingleDialog(String title, String content, String text, boolean spaceable, boolean backable, String tag) {
        // A null tag becomes empty because the tag identifies the dialog and comes back in the
        // button callbacks; title may be null, as for server errors.
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        CtripDialogExchangeModel cDialog = builder.setTag(tag)
                .setDialogContext(content).setBackable(backable).setDialogTitle(title).setSingleText(text).setSpaceable(spaceable).creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), cDialog, this, null);
    }

    public void showExecuteDialog(String title, CharSequence content, String positive, String negative, boolean spaceable, boolean backable, String tag) {
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        // The execute dialog gets no separate title: a title is joined in front of the content
        // with a newline, so title "A" and content "B" show as "A\nB", and any spans in content
        // are lost by toString.
        if (!StringUtil.emptyOrNull(title)) {
            content = title + "\n" + content;
        }
        CtripDialogExchangeModel cDialog = builder.setDialogContext(content.toString())
                .setTag(tag).setBackable(backable).setPostiveText(positive).setNegativeText(negative).setSpaceable(spaceable).creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), cDialog, this, null);
    }

    @Override
    public void onSingleBtnClick(String tagstring) {
        // Only the h5 error tag acts: it finishes the activity; other single dialogs just close.
        if ("dialog_err_h5_tag".equals(tagstring)) {
            getActivity().finish();
        }
    }

    @Override
    public void onPositiveBtnClick(String tagstring) {
        if ("dialog_err_h5_tag".equals(tagstring)) {
            getActivity().finish();
        } else if ("error dialog with call".equals(tagstring)) {
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
        } else if (tagstring.equals("DIALOG_RESPONSE_ERROR_TAG")) {
            sendUpdateWebViewBroadcast();
            getActivity().finish();
        } else if (tagstring.equals("DIALOG_SUBMIT_TAG")) {
            // On submit, a visible inline address editor must save first, and its result then
            // arrives through addressOperateListener; without the editor the form is validated and
            // saved directly.
            AddressEditForDispatch addressEditFramgment = (AddressEditForDispatch) getChildFragmentManager().findFragmentByTag(AddressEditForDispatch.class.getName());
            if (addressEditFramgment != null) {
                setAddressOperateListener(addressOperateListener);
            } else {
                validateAndSave();
            }
        }
    }

    public void setAddressOperateListener(OnAddressOperateInterface addressOperateListener) {

        // The editor is found by its class name as fragment tag; without it nothing happens.
        AddressEditForDispatch addressEditFramgment = (AddressEditForDispatch) getChildFragmentManager().findFragmentByTag(AddressEditForDispatch.class.getName());
        if (addressEditFramgment != null) {
            addressEditFramgment.setPrimaryOperateInterface(addressOperateListener);
            // Called after the listener is installed so the save result reaches
            // addressOperateListener.
            addressEditFramgment.saveAddress();
        }

    }

    /**
     * The address editor reports back through deleteAddress. Only a saved address (inforID not 0)
     * is taken as the selection, and then the top of the back stack is popped.
     */
    private OnAddressOperateInterface addressOperateListener = new OnAddressOperateInterface() {

        // Receives the address the inline editor produced; one with inforID 0 is ignored, leaving
        // the selection unchanged.
        @Override
        public void onAddressAddClicked(CustomerAddressItemModel address) {

            if (address.inforID != 0) {
                saveSelectedAddress(address);
                getFragmentManager().popBackStack();
            }

        }
    };

    @Override
    public void onNegtiveBtnClick(String tagstring) {
        if("dialog_err_h5_tag".equals(tagstring)) {
            getActivity().finish();
        } else if (tagstring.equals("DIALOG_RESPONSE_ERROR_TAG")) {
            // The negative button of the server error dialog calls the channel's service phone
            // number.
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);

        }
    }

    /**
     * The two passenger-invoice enums draw the passenger title view with merge checkbox and
     * invoice type; a null or non-positive enum draws plain invoice title bars; any other positive
     * enum draws neither.
     */
    private void refreshInvoiceViews() {
        if (invoiceAndDeliveryModel.optionEnum != null) {
            switch (invoiceAndDeliveryModel.optionEnum) {
                case FLIGHT_INVOICE_FROM_NONE: {
                    // The merge checkbox appears only with more than one passenger, since merging
                    // one title has no effect.
                    if (invoiceAndDeliveryModel.newAvaliableInvoicePassengerList.size() > 1) {
                        invoiceInfoCheckbox.setVisibility(View.VISIBLE);
                        invoiceInfoCheckbox.setChecked(!invoiceAndDeliveryModel.isDefaultMergeInvoice);
                    }
                    if (invoiceAndDeliveryModel.avaliableInvoiceList.size() > 0) {
                        invoiceTypeBar.setVisibility(View.VISIBLE);
                        // Preselects the entry getInvoiceInfoModel returns for 1; in this case the
                        // type bar is display-only.
                        invoiceAndDeliveryModel.selectedInvoiceInfoModel = invoiceAndDeliveryModel.getInvoiceInfoModel(1);
                        invoiceTypeBar.setValueText(invoiceAndDeliveryModel.selectedInvoiceInfoModel.invoiceName);
                        invoiceTypeBar.setHasArrow(false);
                        invoiceTypeBar.setClickable(false);
                    }
                    refreshInvoiceListView();
                    updateInvoiceDisplay();
                }
                break;
                case FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE: {
                    if (invoiceAndDeliveryModel.newAvaliableInvoicePassengerList.size() > 1) {
                        invoiceInfoCheckbox.setVisibility(View.VISIBLE);
                        invoiceInfoCheckbox.setChecked(!invoiceAndDeliveryModel.isDefaultMergeInvoice);
                    }
                    if (invoiceAndDeliveryModel.avaliableInvoiceList.size() > 0) {
                        invoiceTypeBar.setVisibility(View.VISIBLE);
                        invoiceAndDeliveryModel.selectedInvoiceInfoModel = invoiceAndDeliveryModel.getInvoiceInfoModel(1);
                        // An entry with an empty name is replaced by the first available type so
                        // the bar never shows a blank type.
                        if (StringUtil.emptyOrNull(invoiceAndDeliveryModel.selectedInvoiceInfoModel.invoiceName)) {
                            invoiceAndDeliveryModel.selectedInvoiceInfoModel = invoiceAndDeliveryModel.avaliableInvoiceList.get(0);
                        }
                        invoiceTypeBar.setValueText(invoiceAndDeliveryModel.selectedInvoiceInfoModel.invoiceName);
                        // The dropdown is offered only with more than one type, for example two
                        // types give an arrow and a click handled by onClick.
                        if (invoiceAndDeliveryModel.avaliableInvoiceList.size() > 1) {
                            invoiceTypeBar.setHasArrow(true);
                            invoiceTypeBar.setClickable(true);
                            invoiceTypeBar.setOnClickListener(this);
                        } else {
                            invoiceTypeBar.setHasArrow(false);
                            invoiceTypeBar.setClickable(false);
                        }
                    }
                    refreshInvoiceListView();
                    updateInvoiceDisplay();
                }
                break;

                default:
                    break;
            }
        }

        // The flag path redraws the title bars from invoiceInfoList, clearing old ones first so
        // rows are not duplicated.
        if (invoiceAndDeliveryModel.optionEnum == null || invoiceAndDeliveryModel.optionEnum.getValue() <= 0) {
            invoiceListLayout.removeAllViews();
            addInvoiceTitleBars(invoiceListLayout);
        }
    }

    private void refreshInvoiceListView() {
        // removeAllViews also detaches the reused list view, which must have no parent before it
        // is added again.
        invoiceListLayout.removeAllViews();
        if (null != invoiceAndDeliveryModel.newAvaliableInvoicePassengerList
                && invoiceAndDeliveryModel.newAvaliableInvoicePassengerList.size() > 0) {
            if (invoiceListView == null) {
                // Built once with the list present at that time; later content changes go through
                // updateInvoicePassengerList.
                invoiceListView = new PassengerInvoiceView(getActivity(), invoiceAndDeliveryModel.newAvaliableInvoicePassengerList);
                invoiceListView.setInvoiceListener(invoiceChangeListener);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            invoiceListLayout.addView(invoiceListView, layoutParams);
        }
    }

    private void updateInvoicePassengerList(ArrayList<AvaliableInvoicePassengerInformationModel> modelList) {
        // A no-op until refreshInvoiceListView has created the list view.
        if (modelList != null && invoiceListView != null) {
            invoiceListView.setPassengerList(modelList);
        }
    }

    private void updateSinglePassengerInvoice(AvaliableInvoicePassengerInformationModel invoice) {
        if (invoice != null) {
            // Wraps one entry in a new list so the view shows a single title row.
            ArrayList<AvaliableInvoicePassengerInformationModel> invoiceList = new ArrayList<>();
            invoiceList.add(invoice);
            updateInvoicePassengerList(invoiceList);
        }
    }

    private View.OnClickListener invoiceCheckListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Toggles merge and keeps the checkbox as its inverse; merged true becomes false, the
            // box is checked and every passenger row shows.
            invoiceAndDeliveryModel.isDefaultMergeInvoice = !invoiceAndDeliveryModel.isDefaultMergeInvoice;
            invoiceInfoCheckbox.setChecked(!invoiceAndDeliveryModel.isDefaultMergeInvoice);
            updateInvoiceDisplay();

        }
    };

    /**
     * Acts only when the merge checkbox is visible, that is with more than one passenger: checked
     * shows all passengers, unchecked only the first.
     */
    final void updateInvoiceDisplay() {
        if (invoiceInfoCheckbox != null && invoiceInfoCheckbox.getVisibility() == View.VISIBLE) {
            if (invoiceAndDeliveryModel.newAvaliableInvoicePassengerList.size() > 0) {
                if (invoiceInfoCheckbox.isChecked()) {
                    updateInvoicePassengerList(invoiceAndDeliveryModel.newAvaliableInvoicePassengerList);
                } else {
                    updateSinglePassengerInvoice(invoiceAndDeliveryModel.newAvaliableInvoicePassengerList.get(0));
                }
            }
        }
    }

    /**
     * Returns a new list of clone() entries in the same order; a null input gives an empty list.
     */
    private ArrayList<AvaliableInvoicePassengerInformationModel> cloneInvoicePassengerList(ArrayList<AvaliableInvoicePassengerInformationModel> modelList) {
        ArrayList<AvaliableInvoicePassengerInformationModel> result = new ArrayList<>();
        if (modelList != null) {
            for (AvaliableInvoicePassengerInformationModel modelItem : modelList) {
                result.add(modelItem.clone());
            }
            return result;
        }
        return result;
    }

    /**
     * True only for the two passenger-invoice enums with a positive value; this decides which list
     * validateInvoiceInfo checks.
     */
    private boolean isInvoicePassengerMode() {
        return invoiceAndDeliveryModel.optionEnum != null &&
                invoiceAndDeliveryModel.optionEnum.getValue() > 0
                && (invoiceAndDeliveryModel.optionEnum == FlightInvoiceAndDispatchOptionEnum.FLIGHT_INVOICE_FROM_NONE
                || invoiceAndDeliveryModel.optionEnum == FlightInvoiceAndDispatchOptionEnum.FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE);
    }

    /**
     * Names are in avaliableInvoiceList order, so the clicked position indexes straight back into
     * that list.
     */
    public void showInvoiceTypeDropdown() {
        ArrayList<String> typeStrings = getInvoiceTypeNames();
        invoiceTypeDropdown = new CtripDropdownListView(getActivity());
        invoiceTypeDropdown.setTitleText("凭证类型");
        invoiceTypeDropdown.setDatas(typeStrings);
        invoiceTypeDropdown.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The dialog opens only with more than one type; its view is supplied by getCustomerView
        // under the INVOICE_TYPE_LIST tag.
        if (typeStrings != null && typeStrings.size() > 1) {
            showCustomerDialog(true, true, "INVOICE_TYPE_LIST");
        }

        invoiceTypeDropdown.setOnDropdownItemClickListener(new CtripDropdownListView.OnDropdownItemClickListener() {
            @Override
            public void onDropdownItemClick(int position, Object item) {
                String text = (String) item;
                if (!StringUtil.emptyOrNull(text)) {
                    invoiceTypeBar.setValueText(text);
                    invoiceAndDeliveryModel.selectedInvoiceInfoModel = invoiceAndDeliveryModel.avaliableInvoiceList.get(position);

                    // In the add-invoice mode a type change also redraws the delivery type and
                    // address bars.
                    if (invoiceAndDeliveryModel.optionEnum == FlightInvoiceAndDispatchOptionEnum.FLIGHT_DISPATCH_ADD_INVOICE_FROM_NONE) {
                        refreshDispatchTypeBar();
                        refreshAddressBars();
                    }
                }
                // Each outcome, pick, cancel or dismiss, pops the back stack to close the dialog.
                getFragmentManager().popBackStack();
            }

            public void onDropdownClickCancel(String identify) {
                getFragmentManager().popBackStack();
            }

            public void onDropdownDismiss(String identify) {
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * One name per available type in list order, including null or empty names.
     */
    private ArrayList<String> getInvoiceTypeNames() {
        ArrayList<String> typeStrings = new ArrayList<String>();
        for (AvaliableInvoiceInformationModel invoice : invoiceAndDeliveryModel.avaliableInvoiceList) {
            typeStrings.add(invoice.invoiceName);
        }
        return typeStrings;
    }

    private void showCustomerDialog(boolean backable, boolean spaceable, String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        CtripDialogExchangeModel cDialog = builder.setBackable(backable).setSpaceable(spaceable)
                .creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), cDialog, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Supplies the dropdown for the custom dialog; any other tag gets null.
     */
    public View getCustomerView(String tag) {
        if ("INVOICE_TYPE_LIST".equals(tag)) {
            return invoiceTypeDropdown;
        }
        return null;
    }

    private View.OnClickListener dispatchTypeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            openDispatchTypePage();
        }
    };

    /**
     * Opens the delivery type page with the import model, current delivery type and activity type
     * as serializable arguments, with this fragment as its target fragment.
     */
    final void openDispatchTypePage() {
        FlightDispatchTypeFragment typeListFragment = new FlightDispatchTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FLIGHT_DISPATCH_TYPE_IMORT_MODEL", importModel);
        bundle.putSerializable("FLIGHT_SELECTED_DISPATCH_TYPE", invoiceAndDeliveryModel.selectDispatchType);
        bundle.putSerializable("FLIGHT_SELECTED_ACTIVITY_TYPE", invoiceAndDeliveryModel.selectActivityModel.activityType);
        typeListFragment.setArguments(bundle);
        typeListFragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.initFragment(getActivity().getSupportFragmentManager(),
                typeListFragment, typeListFragment.getTagName());
    }

    /**
     * Public entry for a chosen activity: the delivery type is reset by the same PJS rule as
     * initDispatchData, then both delivery bars are redrawn.
     */
    public void selectDispatchActivity(EFlightDispatchActivityType activityType) {

        if (importModel != null && importModel.isSuportedForPJS) {
            invoiceAndDeliveryModel.selectDispatchType = EFlightDeliveryType.eDelivery;
        } else {
            invoiceAndDeliveryModel.selectDispatchType = EFlightDeliveryType.eExpress;
        }
        invoiceAndDeliveryModel.selectActivityModel = importModel.getDispatchActivityModel(activityType);

        refreshDispatchTypeBar();
        refreshAddressBars();
    }

    public void selectMergeDispatch(FlightModifyDispatchMergeViewModel mergeViewModel) {
        invoiceAndDeliveryModel.selectDispatchType = EFlightDeliveryType.eMerge;
        // A null merge model keeps the one already selected, while the type still switches to
        // merge.
        if(mergeViewModel != null){
            invoiceAndDeliveryModel.selectMergeViewModel = mergeViewModel;
        }
        refreshDispatchTypeBar();
        refreshAddressBars();
    }

    /**
     * Builds the delivery text for an activity, or for null the order's current delivery text with
     * its estimate as remark.
     */
    private CharSequence buildActivityDescription(DispatchActivityModel activityModle) {
        if (activityModle != null) {
            String description = "";
            if (!StringUtil.emptyOrNull(activityModle.activityDescription)) {
                // With a description, the grade activity wraps it in parentheses after the express
                // prefix, and other types append it directly.
                switch (activityModle.activityType) {
                    case GRADE_ACTIVITY:
                        description = "快递(" + activityModle.activityDescription + ")";
                        break;

                    default:
                        description = "快递" + activityModle.activityDescription;
                        break;
                }
            } else {
                // Without a description, the grade activity shows score label, value and unit in
                // parentheses, diamond and boss show the free text, and other types stay empty.
                switch (activityModle.activityType) {
                    case GRADE_ACTIVITY:
                        description = getString(R.string.flight_dispatch_activity_score) + "(" + activityModle.activityValue + getString(R.string.flight_dispatch_activity_unit) + ")";
                        break;
                    case DIAMOND_ACTIVITY:
                    case BOSS_ACTIVITY:
                        description = "免费";
                        break;
                }
            }
            return buildSpannedText(description, importModel.actvityRemark);
        } else {
            return buildSpannedText("快递" + deliveryType, cacheBean.estimateDeliveryDesc);
        }
    }

    /**
     * True when optionEnum is positive, or when the delivery is being changed and the current
     * delivery text contains either marker phrase; the same marker text with isNeedModifyDelivery
     * false and no enum gives false.
     */
    private boolean isAddressRequired() {
        boolean isAddressNeededByDelivery = false;
        if (deliveryType != null
                && ((deliveryType.contains("不需要") || deliveryType.contains("机场自取")) && isNeedModifyDelivery)) {
            isAddressNeededByDelivery = true;
        }
        return isAddressNeededByDelivery ||
                (invoiceAndDeliveryModel.optionEnum != null && invoiceAndDeliveryModel.optionEnum.getValue() > 0);
    }

    private ArrayList<String> getEmsAddressLines() {
        ArrayList<String> addressValueList = new ArrayList<>();
        CustomerAddressItemModel selectedAddressModel = invoiceAndDeliveryModel.selectEMSAddressModel;
        // inforID 0 gives one empty line, the blank placeholder until the user picks an address.
        if (selectedAddressModel.inforID == 0) { // 待点击表示
            addressValueList.add("");
        } else {
            String realName = selectedAddressModel.recipient;
            // Name is followed by the mobile in parentheses only when a mobile is set; the second
            // line joins province, city, canton and street.
            realName += (!StringUtil.emptyOrNull(selectedAddressModel.mobilephone) ? "(" + selectedAddressModel.mobilephone + ")" : "");
            addressValueList.add(realName);
            addressValueList.add(selectedAddressModel.provinceName
                    + selectedAddressModel.cityName
                    + selectedAddressModel.cantonName
                    + selectedAddressModel.address);
        }
        return addressValueList;
    }

    private View.OnClickListener invoiceTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The model comes from the tag set in addInvoiceTitleBars; no passenger is passed, so
            // the picked title goes to the invoice row.
            FlightInvoiceInformationModel invoice = (FlightInvoiceInformationModel) v.getTag();
            showInvoiceTitleSelect(invoice, null); //未传passengerInvoice

        }
    };

    private InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface invoiceTitleSelectListener = new InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface() { //发票抬头选择回调

        @Override
        public void onTitleSelected(String strSelectedData, String taxNum, long id) {
            // Closes the picker first, then stores the title in the pending row and redraws the
            // whole invoice section; taxNum and id are not used.
            getFragmentManager().popBackStack();
            if(selectedInvoiceInfo != null){
                selectedInvoiceInfo.title = strSelectedData;
                refreshInvoiceViews();
            } else if (selectedPassengerInvoice != null) {
                selectedPassengerInvoice.passengerName = strSelectedData;
                refreshInvoiceViews();
            }
        }
    };

    private String getLastInvoiceTitle() {
        String lastInvoiceTitle = null;
        String uid;
        // Non-member logins read records under a fixed uid string, members under their user_id; an
        // empty uid skips the lookup and gives null.
        boolean isNonMember = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        if (isNonMember) {
            uid = "Ctrip&NonMember%Record";
        } else {
            uid = BusinessController.getAttribute(CacheKeyEnum.user_id);
        }
        HashMap userInfoMap = null;
        if (!StringUtil.emptyOrNull(uid)) {
            // The last title is kept in the per-user page map under FlightOrderCacheBean with key
            // lastInvoiceTitle; null when nothing is stored.
            userInfoMap = OtherDBUtil.getUserInfoPageMap(uid, "FlightOrderCacheBean");
        }
        if (userInfoMap != null) {
            lastInvoiceTitle = (String) userInfoMap.get("lastInvoiceTitle");
        }

        return lastInvoiceTitle;
    }

    private CharSequence buildSpannedText(String typeName, String remark) {
        SpannableStringBuilder dispatchTypeBuilder = new SpannableStringBuilder(typeName);
        // The type name gets the 16-size style; the remark is appended on a new line with the
        // 12-size style.
        dispatchTypeBuilder.setSpan(
                new TextAppearanceSpan(getActivity(), R.style.flight_order_text_16_333333), 0, typeName.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (getActivity() != null && !StringUtil.emptyOrNull(remark)) {
            dispatchTypeBuilder.append("\n").append(remark);
            // The remark span covers the last remark.length() characters: "ab" after a 2-character
            // name gives total length 5 and span 3 to 5.
            dispatchTypeBuilder.setSpan(
                    new TextAppearanceSpan(getActivity(), R.style.flight_order_text_12_bbbbbb),
                    dispatchTypeBuilder.length() - remark.length(),
                    dispatchTypeBuilder.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return dispatchTypeBuilder;
    }

    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {

        public void clickRefreshBtn(int index, Object awardInfoModel, String tag) {
            // The loading layout's retry button sends the same save again from the current model.
            saveModifyInvoiceAndDelivery();
        }

        public void enterDefaultPageMode(String pageFrom, int tag) {
        }

    };

}

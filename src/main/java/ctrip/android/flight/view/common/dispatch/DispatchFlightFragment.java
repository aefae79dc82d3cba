/*
 * Lets a user choose a dispatch type for a flight order (express, delivery, airport counter pickup
 * or merge), edit the matching address or pickup counter, date and time, and pick an invoice type
 * and titles; it then checks the choice and hands the DispatchModel to the target fragment, which
 * must implement FlightDispatchCallback. onCreate reads the arguments into dispatchModel and
 * importContent and settles the activity and invoice type. onCreateView then runs
 * initDispatchData, bindViews, bindClickListeners and onViewBound in that order. Airport pickup
 * windows are computed by static methods into the shared static maps airGetDayMap and
 * airGetTimeMap, which the pickers, refreshAirGetTime and isDispatchTimeValid read back, so a day
 * range must be computed before the time range for the same flight. Subclasses supply the address
 * pickers, the grade activity page and the type tip display, and may fill the empty hooks.
 */
package ctrip.android.flight.view.common.dispatch;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.viewmodel.dispatch.FlightDispatchInvoiceTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.flight.view.common.address.AddressEditForDispatch;
import ctrip.android.flight.view.common.fragment.FlightDispatchPicker;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.view.common.view.FlightInvoiceTitleGroup;
import ctrip.android.flight.view.common.view.InvoiceTitleClickListener;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.DispatchAddressModel;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.InvoiceInfoViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripDatePickerDialog;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTimePickerDialog;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.ListUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.PersonDownloader;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class DispatchFlightFragment extends CtripServiceFragment implements View.OnClickListener, DispatchAddressCallback, InvoiceTitleClickListener, CtripCustomerFragmentCallBack {
  /**
   * Keys into airGetDayMap for the earliest, latest and default pickup day, each a yyyyMMdd
   * string; every key field is assigned in the static block at the end of the class.
   */
  public static String airGetDayEarliestKey;
  
  public static String airGetDayLatestKey;
  
  public static String airGetDefaultDayKey;
  
  /**
   * Key into airGetTimeMap for the default pickup time, which only computeAirGetTimeRangeWithSpare
   * stores, for arrival-side counters.
   */
  public static String airGetDefaultTimeKey;
  
  /**
   * Keys into airGetTimeMap for the earliest and latest pickup time of one day, each an HHmm
   * string.
   */
  public static String airGetTimeEarliestKey;
  
  public static String airGetTimeLatestKey;
  
  /**
   * Dialog tag for the delivery type dropdown; getCustomerView matches it to return
   * deliveryTypeDropdown.
   */
  static String dropDownListTag;
  
  /**
   * Minutes added to the current time before the first pickup slot: initDispatchData sets 120 for
   * dispatchType 1 and 180 for dispatchType 2. It is static so the static isDispatchTimeValid can
   * read it, which means the fragment that last ran initDispatchData decides the value for all
   * instances; it stays 0 until some fragment sets it.
   */
  static int dispatchTimeOffset;
  
  /**
   * Dialog tag for the invoice type dropdown, matched in getCustomerView.
   */
  static String invoiceTypeListTag;
  
  /**
   * Latest computed pickup day range, replaced by a new map at each computeAirGetDayRange or
   * computeAirGetDayRangeWithDate call; an empty map or a missing key means no day is available.
   */
  protected static HashMap<String, String> airGetDayMap;
  
  /**
   * Latest computed pickup time range for one day, replaced at each computeAirGetTimeRange or
   * computeAirGetTimeRangeWithSpare call; missing, null or empty values mean no time is available.
   */
  protected static HashMap<String, String> airGetTimeMap = new HashMap<String, String>();
  
  /**
   * Set from the arguments; onCreateView opens the delivery type dropdown once and then clears the
   * flag, so a recreated view does not reopen it.
   */
  protected boolean autoPopupDispatchType;
  
  /**
   * The boss, diamond, gift card, grade and none activity fields are filled by initActivityModels
   * from importContent by activity type, and stay null when that type is not offered.
   */
  protected DispatchActivityModel bossActivity;
  
  protected TextView cityGetTipView;
  
  protected DispatchActivityModel diamondActivity;
  
  /**
   * Told through onChanged whenever the selected type, activity, address, date or time changes
   * here.
   */
  DispatchDismissListener changeListener;
  
  protected DispatchActivityModel giftCardActivity;
  
  protected TextView giftcardPromptView;
  
  protected DispatchActivityModel gradeActivity;
  
  protected boolean hasBoughtInsurance;
  
  /**
   * Set true by onClick after any tap that passes the double-click filter, even on a view with no
   * matching action; read through hasClicked().
   */
  protected boolean hasClicked;
  
  protected CtripInfoBar invoiceTypeBar;
  
  protected FlightInvoiceTitleGroup invoiceTitleGroup;
  
  /**
   * Display names in the same order as importContent.invoiceInfoViewModel.invoiceTypeInfoList, so
   * a dropdown index picks the matching entry of that list.
   */
  private ArrayList<String> invoiceTypeNames;
  
  /**
   * Name of the selected invoice type, shown in invoiceTypeBar by refreshInvoiceViews.
   */
  protected String invoiceTypeName;
  
  protected CtripLoadingLayout loadingLayout;
  
  protected DispatchActivityModel noneActivity;
  
  /**
   * Activity to restore when the selected activity has type NULL; applyPendingActivity moves it
   * into dispatchModel and clears it.
   */
  private DispatchActivityModel pendingActivity;
  
  protected String tipText;
  
  protected CtripTitleView titleView;
  
  protected CtripInfoBar todayInfoBar;
  
  /**
   * View that requestFocusOnDefault gives focus to.
   */
  private View defaultFocusView;
  
  private CtripDropdownListView deliveryTypeDropdown;
  
  private FrameLayout addressEditLayout;
  
  /**
   * Preset text handed to the inline AddressEditForDispatch that updateDeliveryViews creates; set
   * it through setAddressTag before that happens.
   */
  private String addressTag;
  
  /**
   * Label width in pixels from a dimension resource, applied to each info bar in bindViews; it
   * stays 0 when the application resources are null.
   */
  private int labelWidth;
  
  private CtripDropdownListView invoiceTypeDropdown;
  
  protected byte dispatchType;
  
  /**
   * Delivery types offered in the dropdown and the picker, in the order built by
   * buildDispatchTypeItems.
   */
  protected ArrayList<DispatchTypeItem> dispatchTypeItems;
  
  /**
   * From the arguments; decides whether the invoice views are shown and whether
   * validateInvoiceTitles checks anything.
   */
  protected boolean supportInvoice;
  
  protected DispatchModel dispatchModel;
  
  protected String departDateTime;
  
  protected String departCityName;
  
  protected String arriveDateTime;
  
  protected String returnArriveDateTime;
  
  protected boolean enabled;
  
  protected String[] insuranceSites;
  
  boolean orderIncludesInsurance;
  
  protected HashMap<EFlightDispatchActivityType, String> activityTexts;
  
  protected CtripTitleView.SimpleTitleClickListener titleClickListener;
  
  /**
   * True until an airport item has been added, either by buildDispatchTypeItems or by the first
   * showDispatchTypeDropdown or showDispatchPicker call running loadAirGetItems.
   */
  private boolean dispatchTypesPending;
  
  protected boolean compactLayout;
  
  protected boolean isVipLoungeSelect;
  
  /**
   * Asked through onDataRequested in loadAirGetItems; without it loadAirGetItems adds nothing.
   */
  private DispatchChangeListener dataListener;
  
  protected DispatchImportContentModel importContent;
  
  protected CtripInfoBar selectTypeBar;
  
  protected CtripInfoBar postAddressBar;
  
  protected CtripInfoBar mergeAddressBar;
  
  protected LinearLayout airLayout;
  
  protected CtripInfoBar airGetAddressBar;
  
  protected CtripInfoBar airGetDateBar;
  
  protected CtripInfoBar airGetTimeBar;
  
  private LinearLayout postLayout;
  
  /**
   * The type argument becomes dispatchType. Values 1 and 2 pick dispatchTimeOffset, and 2 also lets
   * refreshDispatchViews recompute the airport window.
   */
  public DispatchFlightFragment(byte type) {
    // Overwritten by the type argument at the end of the constructor.
    this.dispatchType = Byte.valueOf((byte)0).byteValue();
    this.supportInvoice = false;
    this.autoPopupDispatchType = false;
    this.dispatchTypeItems = new ArrayList<DispatchTypeItem>();
    this.invoiceTypeNames = new ArrayList<String>();
    this.hasBoughtInsurance = false;
    this.departDateTime = "";
    this.departCityName = "";
    this.arriveDateTime = "";
    this.returnArriveDateTime = "";
    this.enabled = true;
    this.insuranceSites = new String[0];
    this.orderIncludesInsurance = false;
    this.dispatchTypesPending = true;
    this.invoiceTypeName = "";
    this.tipText = "";
    this.addressTag = "";
    this.hasClicked = false;
    this.compactLayout = false;
    this.isVipLoungeSelect = false;
    // The back button closes the soft keyboard before dismissing, so the keyboard is gone by the
    // time the fragment leaves.
    this.titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        public void onBackButtonClicked() {
          DispatchFlightFragment.this.hideKeyboard();
          DispatchFlightFragment.this.dismissSelf();
        }
      };
    this.dispatchType = Byte.valueOf(type).byteValue();
  }
  
  /**
   * Routes taps by view id to the matching picker after dropping rapid repeat taps and hiding the
   * keyboard; each branch logs an action code before opening its picker.
   */
  @Override
  public void onClick(View view) {
    if (!CheckDoubleClick.isFastDoubleClick()) {
      hideKeyboard();
      int viewId = view.getId();
      if (viewId == R.id.dispatch_select_type) {
        CtripActionLogUtil.logCode("c_delivery");
        if (this.dispatchType == 1);
        showDispatchPicker();
      } else if (viewId == R.id.dispatch_airget_address) {
        CtripActionLogUtil.logCode("c_address");
        if (this.dispatchType == 1);
        openDispatchModelList();
      } else if (viewId == R.id.dispatch_airget_time) {
        CtripActionLogUtil.logCode("c_delivery_time");
        if (this.dispatchType == 1);
        showTimePicker(view);
      } else if (viewId == R.id.dispatch_airget_date) {
        CtripActionLogUtil.logCode("c_delivery_date");
        if (this.dispatchType == 1);
        showDatePicker(view);
      } else if (viewId == R.id.dispatch_select_post_layout) {
        // The post address bar logs a different code for dispatchType 1 and 2; other types log
        // nothing but still open the address picker.
        if (this.dispatchType == 1) {
          CtripActionLogUtil.logCode("c_delivery_address");
        } else if (this.dispatchType == 2) {
          CtripActionLogUtil.logCode("c_delivery_region");
        } 
        openDeliveryAddressPicker();
      } else if (viewId == R.id.invoice_type_id) {
        CtripActionLogUtil.logCode("c_invoice_type");
        showInvoiceTypePicker();
      } 
      this.hasClicked = true;
    } 
  }
  
  private void hideKeyboard() {
    if (getActivity() != null)
      CtripInputMethodManager.hideSoftInput((Fragment)this); 
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments, dispatchModel and importContent stay null and the init steps are skipped;
    // most later methods read dispatchModel without a null check, so the arguments are required.
    Bundle bundle = getArguments();
    if (bundle != null) {
      this.hasBoughtInsurance = bundle.getBoolean("HAS_BOUGHT_INSURANCE");
      String str = bundle.getString("INSRUANCE_SITE_LIST");
      // The site list is semicolon separated, for example "12;34" becomes the two entries "12" and
      // "34"; an empty or missing string keeps the empty array.
      if (!StringUtil.emptyOrNull(str))
        this.insuranceSites = str.split(";"); 
      this.dispatchModel = (DispatchModel)bundle.getSerializable("DISPATCH_MODEL");
      this.departDateTime = bundle.getString("DEPART_DATE_TIME");
      this.departCityName = bundle.getString("DEPART_CITY_NAME");
      this.arriveDateTime = bundle.getString("ARRIVE_DATE_TIME");
      this.returnArriveDateTime = bundle.getString("RETURN_ARRIVE_DATE_TIME");
      this.importContent = (DispatchImportContentModel)bundle.getSerializable("DISPATCH_IMPORT_CONTENT_MODEL");
      this.supportInvoice = bundle.getBoolean("SUPPORT_INVOICE");
      this.autoPopupDispatchType = bundle.getBoolean("AUTO_POPUP_DISPATCHTYPE");
      // Order matters: activities and invoice types both read dispatchModel and importContent set
      // just above, and onInitData runs last so subclass hooks see the settled model.
      initActivityModels();
      initInvoiceTypes();
      onInitData();
    } 
  }
  
  /**
   * Only fills a NULL selection; when an activity is already chosen, pendingActivity is kept for a
   * later call.
   */
  private void applyPendingActivity() {
    if (this.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.NULL && this.pendingActivity != null) {
      this.dispatchModel.selectDispatchActivity = this.pendingActivity;
      this.pendingActivity = null;
    } 
  }
  
  /**
   * Sorts importContent's activities into the five fields by type; if two share a type, the one
   * met later in the map's iteration wins. Does nothing unless both importContent and
   * dispatchModel are set.
   */
  private void initActivityModels() {
    if (this.importContent != null && this.dispatchModel != null) {
      for (DispatchActivityModel dispatchActivityModel : this.importContent.dispatchActivityModelMap.values()) {
        if (dispatchActivityModel.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
          this.gradeActivity = dispatchActivityModel;
          continue;
        } 
        if (dispatchActivityModel.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
          this.giftCardActivity = dispatchActivityModel;
          continue;
        } 
        if (dispatchActivityModel.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY) {
          this.diamondActivity = dispatchActivityModel;
          continue;
        } 
        if (dispatchActivityModel.activityType == EFlightDispatchActivityType.BOSS_ACTIVITY) {
          this.bossActivity = dispatchActivityModel;
          continue;
        } 
        if (dispatchActivityModel.activityType == EFlightDispatchActivityType.NONE_ACTIVITY)
          this.noneActivity = dispatchActivityModel; 
      } 
      // Each apply step acts only while the selected type is still NULL, so the first that applies
      // wins: boss when offered, then diamond for a vipGrade 30 user, then importContent's
      // default. Boss and diamond change only the type on the current activity object;
      // resolveActivity in initDispatchData later swaps in the matching loaded model.
      applyBossActivity();
      applyDiamondActivity();
      applyDefaultActivity();
    } 
  }
  
  /**
   * Rebuilds invoiceTypeNames and picks the display name for the selected type, turning a NULL
   * selection into Package first. Example: types [A with type X, B with type Y], selection Package
   * and no name set yet: nothing matches, so the selection becomes X and the name "A". Reads
   * importContent without a null check.
   */
  protected void initInvoiceTypes() {
    if (this.dispatchModel != null) {
      ArrayList<FlightInvoiceTypeViewModel> arrayList = this.importContent.invoiceInfoViewModel.invoiceTypeInfoList;
      this.invoiceTypeNames.clear();
      if (this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightDispatchInvoiceTypeEnum.NULL)
        this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = FlightDispatchInvoiceTypeEnum.Package; 
      for (FlightInvoiceTypeViewModel flightInvoiceTypeViewModel : arrayList) {
        this.invoiceTypeNames.add(flightInvoiceTypeViewModel.invoiceName);
        if (flightInvoiceTypeViewModel.invoiceType == this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType)
          this.invoiceTypeName = flightInvoiceTypeViewModel.invoiceName; 
      } 
      if ((this.invoiceTypeName == null || this.invoiceTypeName.length() == 0) && this.invoiceTypeNames.size() > 0) {
        this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = arrayList.get(0).invoiceType;
        this.invoiceTypeName = this.invoiceTypeNames.get(0);
      } 
      // Only raises isSupportInvoice to true; a false argument leaves the model's value as it was.
      if (this.supportInvoice)
        this.dispatchModel.invoiceInfoViewModel.isSupportInvoice = this.supportInvoice; 
    } 
  }
  
  /**
   * Starts from post bar shown and merge bar and inline editor hidden, then adjusts for the
   * selected type; airport pickup and other types keep that starting state.
   */
  public void updateDeliveryViews() {
    if (this.postAddressBar != null)
      this.postAddressBar.setVisibility(View.VISIBLE); 
    if (this.mergeAddressBar != null)
      this.mergeAddressBar.setVisibility(View.GONE); 
    if (this.addressEditLayout != null)
      this.addressEditLayout.setVisibility(View.GONE); 
    // For express or delivery with an empty cached address list after a successful address
    // download, the post bar is replaced by an inline AddressEditForDispatch child fragment, and
    // hasAddressFragment stops it being added twice. A null list or a download not yet finished
    // takes the else branch, which shows the bar and removes any inline editor.
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress || this.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
      ArrayList arrayList = SessionCache.getInstance().getAddressList();
      if (arrayList != null && arrayList.size() < 1 && AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) == PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
        if (this.postAddressBar != null)
          this.postAddressBar.setVisibility(View.GONE); 
        if (this.addressEditLayout != null)
          this.addressEditLayout.setVisibility(View.VISIBLE); 
        AddressEditForDispatch addressEditForDispatch = new AddressEditForDispatch(new CustomerAddressItemModel(), true);
        addressEditForDispatch.setPresetText(this.addressTag);
        addressEditForDispatch.setCompactLayout(this.compactLayout);
        addressEditForDispatch.setPageCode(this.PageCode);
        if (!hasAddressFragment())
          CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), addressEditForDispatch, R.id.dispatch_address_edit_id, addressEditForDispatch.getTagName()); 
      } else {
        if (this.postAddressBar != null)
          this.postAddressBar.setVisibility(View.VISIBLE); 
        if (this.addressEditLayout != null && hasAddressFragment())
          removeAddressFragment(); 
        refreshAddressDisplay();
      } 
    } else if (this.dispatchModel.selectDispatchType != EFlightDeliveryType.eAirportGet && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge) {
      // Reached only for eMerge, since the first test of the condition above is implied by the
      // second.
      if (this.postAddressBar != null)
        this.postAddressBar.setVisibility(View.GONE); 
      if (this.mergeAddressBar != null)
        this.mergeAddressBar.setVisibility(View.VISIBLE); 
      refreshAddressDisplay();
    } 
  }
  
  /**
   * Hands the callback to the inline editor, looked up with its class name as tag, and asks it to
   * save; with no inline editor nothing happens here.
   */
  public void bindAddressCallback(OnAddressOperateInterface addressCallback) {
    AddressEditForDispatch addressEditForDispatch = (AddressEditForDispatch)getChildFragmentManager().findFragmentByTag(AddressEditForDispatch.class.getName());
    if (addressEditForDispatch != null) {
      addressEditForDispatch.setPrimaryOperateInterface(addressCallback);
      addressEditForDispatch.saveAddress();
    } 
  }
  
  /**
   * validateDispatch treats a present inline editor as the address source and skips its own
   * address checks.
   */
  public boolean hasAddressFragment() {
    AddressEditForDispatch addressEditForDispatch = (AddressEditForDispatch)getChildFragmentManager().findFragmentByTag(AddressEditForDispatch.class.getName());
    return (addressEditForDispatch != null);
  }
  
  public void removeAddressFragment() {
    AddressEditForDispatch addressEditForDispatch = (AddressEditForDispatch)getChildFragmentManager().findFragmentByTag(AddressEditForDispatch.class.getName());
    if (addressEditForDispatch != null)
      CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), addressEditForDispatch); 
  }
  
  /**
   * Builds the label shown for each offered activity and also keeps the map in activityTexts.
   * Diamond and boss exclude each other: boss gets a label only when no diamond activity exists.
   * The gift card and none labels both start with the same prefix string resource followed by the
   * EMS fee from importContent.
   */
  protected HashMap<EFlightDispatchActivityType, String> buildActivityTexts() {
    HashMap<EFlightDispatchActivityType, String> hashMap = new HashMap<EFlightDispatchActivityType, String>();
    if (this.gradeActivity != null) {
      String str = this.gradeActivity.activityDescription;
      hashMap.put(this.gradeActivity.activityType, str);
    } 
    if (this.diamondActivity != null) {
      String str = getString(R.string.dispatch_type_ems_free) + "（" + getString(R.string.dispatch_type_ems_vip) + "）";
      hashMap.put(this.diamondActivity.activityType, str);
    } else if (this.bossActivity != null) {
      String str = getString(R.string.dispatch_type_ems_free) + "（" + getString(R.string.dispatch_type_ems_boss) + "）";
      hashMap.put(this.bossActivity.activityType, str);
    } 
    if (this.giftCardActivity != null) {
      String feeText = DispatchEditDialogButtons.getStringById(2131296340) + this.importContent.sendFeeForEMS.getPriceValueForDisplay();
      String giftText = " （赠 " + DispatchEditDialogButtons.getStringById(2131296340) + this.giftCardActivity.activityValue + getString(R.string.dispatch_type_ems_giftcard) + "）";
      giftText = feeText + giftText;
      hashMap.put(this.giftCardActivity.activityType, giftText);
    } 
    if (this.noneActivity != null) {
      String str = DispatchEditDialogButtons.getStringById(2131296340) + this.importContent.sendFeeForEMS.getPriceValueForDisplay();
      hashMap.put(EFlightDispatchActivityType.NONE_ACTIVITY, str);
    } 
    this.activityTexts = hashMap;
    return hashMap;
  }
  
  /**
   * initDispatchData must run first because it sets labelWidth and dispatchTimeOffset, which
   * bindViews and the airport window use; listeners are attached only after bindViews has found
   * the views.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.flight_base_flight_dispatch_layout, null);
    initDispatchData();
    bindViews(view);
    bindClickListeners();
    onViewBound();
    LogUtil.v("[disatpchBaseFragment]this is onCreateView");
    if (this.autoPopupDispatchType) {
      openDispatchTypeDropdown();
      this.autoPopupDispatchType = false;
    } 
    return view;
  }
  
  /**
   * The dialog manager asks for the content of a CUSTOMER dialog by tag; an unknown tag falls back
   * to the delivery type dropdown. Both dropdowns are created by their show methods, so this
   * yields null before those run.
   */
  public View getCustomerView(String tag) {
    return dropDownListTag.equals(tag) ? (View)this.deliveryTypeDropdown : (invoiceTypeListTag.equals(tag) ? (View)this.invoiceTypeDropdown : (View)this.deliveryTypeDropdown);
  }
  
  /**
   * Sets the type before onAirGetAddressSelected so the address lands in the slot for that type,
   * then redraws and notifies.
   */
  public void selectDeliveryAddress(DispatchAddressModel address, EFlightDeliveryType deliveryType) {
    if (deliveryType == EFlightDeliveryType.eMerge)
      CtripActionLogUtil.logCode("c_delivery_merge"); 
    this.dispatchModel.selectDispatchType = deliveryType;
    onAirGetAddressSelected(address);
    updateDeliveryViews();
    refreshDeliveryTypeViews();
    if (this.changeListener != null)
      this.changeListener.onChanged(); 
  }
  
  /**
   * Airport addresses also recompute the default date and time for the new counter; merge
   * addresses are only stored; for other types nothing is stored but the display still refreshes.
   */
  @Override
  public void onAirGetAddressSelected(DispatchAddressModel address) {
    CtripActionLogUtil.logPage(this.PageCode);
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      this.dispatchModel.selectAirGetAddress = address;
      updateAirGetDateTime();
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge) {
      this.dispatchModel.selectMergeAddress = address;
    } 
    refreshAddressDisplay();
    hideTodayBar();
  }
  
  /**
   * validateDispatch returns -1 for a valid choice or else a string resource id to show. The
   * express fee is kept only for eExpress with a positive computed fee, for example 20 stays 20;
   * every other case stores 0. The model goes to the target fragment, which must implement
   * FlightDispatchCallback; without a target the fragment stays open.
   */
  protected void confirmSelection() {
    int errorResId = validateDispatch();
    if (-1 == errorResId) {
      onBeforeConfirm();
      boolean feeKept = false;
      if (this.importContent != null && this.dispatchModel.selectDispatchType != null && EFlightDeliveryType.eExpress == this.dispatchModel.selectDispatchType) {
        int emsFee = DispatchUtil.calculateEmsFee(this.importContent);
        if (emsFee > 0) {
          this.dispatchModel.selectExpressFee.priceValue = emsFee;
          feeKept = true;
        } 
      } 
      if (!feeKept)
        this.dispatchModel.selectExpressFee.priceValue = 0; 
      if (getTargetFragment() != null) {
        ((FlightDispatchCallback)getTargetFragment()).onDispatchSelected(this.dispatchModel);
        dismissSelf();
      } 
    } else {
      if (getActivity() != null)
        showErrorDialog(getString(2131299687), getString(errorResId), true, true); 
      return;
    } 
  }
  
  /**
   * Types other than 1 and 2 leave dispatchTimeOffset at whatever value it last held.
   */
  protected void initDispatchData() {
    if (this.dispatchType == 2) {
      dispatchTimeOffset = 180;
    } else if (this.dispatchType == 1) {
      dispatchTimeOffset = 120;
    } 
    Resources resources = CtripBaseApplication.getInstance().getResources();
    if (resources != null)
      this.labelWidth = (int)resources.getDimension(R.dimen.flight_order_cell_left_space_width); 
    if (this.importContent != null && this.dispatchModel != null) {
      InvoiceInfoViewModel invoiceInfoViewModel = this.dispatchModel.invoiceInfoViewModel;
      if (this.supportInvoice)
        this.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true; 
    } 
    // VIP lounge selection rules out airport pickup: the type falls back to
    // eNotNeedExpenseAccount, which buildDispatchTypeItems then replaces with the first offered
    // type.
    if (this.isVipLoungeSelect && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet)
      this.dispatchModel.selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount; 
    // Preselects a clone of the first departure counter, or of the first arrival counter when
    // there are no departure counters, and fills its default date and time.
    if (this.importContent != null && this.importContent.isSupportedForAIR && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet)
      if (this.importContent.airGetAddressInDeliveryList_Depart.size() > 0) {
        DispatchAddressModel dispatchAddressModel = this.importContent.airGetAddressInDeliveryList_Depart.get(0).clone();
        this.dispatchModel.selectAirGetAddress = dispatchAddressModel;
        updateAirGetDateTime();
      } else if (this.importContent.airGetAddressInDeliveryList_Arrive.size() > 0) {
        DispatchAddressModel dispatchAddressModel = this.importContent.airGetAddressInDeliveryList_Arrive.get(0).clone();
        this.dispatchModel.selectAirGetAddress = dispatchAddressModel;
        updateAirGetDateTime();
      }  
    // Replaces the selected activity with the loaded model of the same type, or with the fallback
    // chain in resolveActivity when that type is not offered.
    if (this.dispatchModel != null && this.dispatchModel.selectDispatchActivity != null)
      this.dispatchModel.selectDispatchActivity = resolveActivity(this.dispatchModel.selectDispatchActivity.activityType); 
  }
  
  protected void onPreInitView() {}
  
  /**
   * Finds the views and applies label widths and gravity, then fills them. onPreInitView runs
   * after the title, type bar, inline editor frame and focus view are found but before the rest,
   * so a subclass hook there cannot use the later fields.
   */
  protected void bindViews(View rootView) {
    this.loadingLayout = (CtripLoadingLayout)rootView.findViewById(R.id.cllServiceProgress);
    this.loadingLayout.removeProcess();
    this.titleView = (CtripTitleView)rootView.findViewById(R.id.dispatch_title);
    this.selectTypeBar = (CtripInfoBar)rootView.findViewById(R.id.dispatch_select_type);
    this.addressEditLayout = (FrameLayout)rootView.findViewById(R.id.dispatch_address_edit_id);
    this.defaultFocusView = rootView.findViewById(R.id.default_focus_view_id);
    onPreInitView();
    this.invoiceTypeBar = (CtripInfoBar)rootView.findViewById(R.id.invoice_type_id);
    this.invoiceTitleGroup = (FlightInvoiceTitleGroup)rootView.findViewById(R.id.invoice_title_id);
    this.invoiceTitleGroup.setInvoiceTitleClickListener(this);
    this.invoiceTypeBar.setValueGravity(19);
    if (this.supportInvoice) {
      this.invoiceTypeBar.setVisibility(View.VISIBLE);
      this.invoiceTitleGroup.setVisibility(View.VISIBLE);
      this.invoiceTypeBar.setLabelWidth(this.labelWidth);
    } else {
      this.invoiceTypeBar.setVisibility(View.GONE);
      this.invoiceTitleGroup.setVisibility(View.GONE);
    } 
    this.postLayout = (LinearLayout)rootView.findViewById(R.id.llPost);
    this.postAddressBar = (CtripInfoBar)rootView.findViewById(R.id.dispatch_select_post_layout);
    this.mergeAddressBar = (CtripInfoBar)rootView.findViewById(R.id.dispatch_select_merge_layout);
    this.mergeAddressBar.setLabelWidth(this.labelWidth);
    this.mergeAddressBar.setValueGravity(19);
    this.airLayout = (LinearLayout)rootView.findViewById(R.id.dispatch_select_air_layout);
    this.airGetAddressBar = (CtripInfoBar)rootView.findViewById(R.id.dispatch_airget_address);
    this.airGetDateBar = (CtripInfoBar)rootView.findViewById(R.id.dispatch_airget_date);
    this.airGetTimeBar = (CtripInfoBar)rootView.findViewById(R.id.dispatch_airget_time);
    this.todayInfoBar = (CtripInfoBar)rootView.findViewById(R.id.dispatch_istoday_layout);
    this.cityGetTipView = (TextView)rootView.findViewById(R.id.tvCityGetTip);
    this.giftcardPromptView = (TextView)rootView.findViewById(R.id.giftcard_prompt_info);
    this.selectTypeBar.setLabelWidth(this.labelWidth);
    this.selectTypeBar.setValueGravity(19);
    this.postAddressBar.setLabelWidth(this.labelWidth);
    this.postAddressBar.setValueGravity(19);
    this.airGetAddressBar.setLabelWidth(this.labelWidth);
    this.airGetAddressBar.setValueGravity(19);
    this.airGetDateBar.setLabelWidth(this.labelWidth);
    this.airGetDateBar.setValueGravity(19);
    this.airGetTimeBar.setLabelWidth(this.labelWidth);
    this.airGetTimeBar.setValueGravity(19);
    // Two separate try blocks: a failure while building types or invoice views is printed and
    // skipped, and the type, address and today bar refresh still runs.
    try {
      prepareDispatchTypes();
      updateDeliveryViews();
      refreshInvoiceViews();
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    try {
      refreshDeliveryTypeViews();
      refreshAddressDisplay();
      hideTodayBar();
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
  
  /**
   * Returns the loaded model for the requested type; if that type is absent it falls back to
   * importContent's default activity, then gift card, none, grade, diamond and boss in that order,
   * and finally a new model of type NULL. Example: DIAMOND requested with no diamond model and no
   * default but a gift card loaded returns the gift card model. importContent must be set once the
   * exact match fails.
   */
  private DispatchActivityModel resolveActivity(EFlightDispatchActivityType activityType) {
    DispatchActivityModel dispatchActivityModel;
    if (activityType == EFlightDispatchActivityType.GRADE_ACTIVITY && this.gradeActivity != null) {
      dispatchActivityModel = this.gradeActivity;
    } else if (activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY && this.giftCardActivity != null) {
      dispatchActivityModel = this.giftCardActivity;
    } else if (activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY && this.diamondActivity != null) {
      dispatchActivityModel = this.diamondActivity;
    } else if (activityType == EFlightDispatchActivityType.BOSS_ACTIVITY && this.bossActivity != null) {
      dispatchActivityModel = this.bossActivity;
    } else if (activityType == EFlightDispatchActivityType.NONE_ACTIVITY && this.noneActivity != null) {
      dispatchActivityModel = this.noneActivity;
    } else if (this.importContent.defaultDispatchActivity != null) {
      dispatchActivityModel = this.importContent.defaultDispatchActivity;
    } else if (this.giftCardActivity != null) {
      dispatchActivityModel = this.giftCardActivity;
    } else if (this.noneActivity != null) {
      dispatchActivityModel = this.noneActivity;
    } else if (this.gradeActivity != null) {
      dispatchActivityModel = this.gradeActivity;
    } else if (this.diamondActivity != null) {
      dispatchActivityModel = this.diamondActivity;
    } else if (this.bossActivity != null) {
      dispatchActivityModel = this.bossActivity;
    } else {
      dispatchActivityModel = new DispatchActivityModel();
      dispatchActivityModel.activityType = EFlightDispatchActivityType.NULL;
    } 
    return dispatchActivityModel;
  }
  
  /**
   * mergeAddressBar and the invoice title group get no click listener here; the title group
   * reports through onInvoiceTitleSelected instead.
   */
  protected void bindClickListeners() {
    this.airGetAddressBar.setOnClickListener(this);
    this.airGetDateBar.setOnClickListener(this);
    this.airGetTimeBar.setOnClickListener(this);
    this.titleView.setOnTitleClickListener(this.titleClickListener);
    this.selectTypeBar.setOnClickListener(this);
    this.postAddressBar.setOnClickListener(this);
    this.invoiceTypeBar.setOnClickListener(this);
  }
  
  /**
   * Only vipGrade 30 passes; any other grade shows an error dialog and returns false.
   */
  private boolean checkDiamondVip() {
    boolean isDiamondVip = true;
    if (SessionCache.getInstance().getUserInfoViewModel().vipGrade != 30) {
      showErrorDialogWithType(getString(2131299687), getString(R.string.flight_dispatch_non_diamond), true, true, DispatchEditDialogButtons.DIALOG_TYPE_ERROR);
      isDiamondVip = false;
    } 
    return isDiamondVip;
  }
  
  /**
   * A diamond request from a user without vipGrade 30 only logs and leaves the model unchanged.
   * Otherwise the type is forced to express, the activity model resolved, listeners told and views
   * redrawn, then a code is logged for the activity kind; BOSS and null log nothing.
   */
  public void selectActivity(EFlightDispatchActivityType activityType) {
    if (activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY && !checkDiamondVip()) {
      CtripActionLogUtil.logCode("c_delivery_free");
    } else {
      this.dispatchModel.selectDispatchType = EFlightDeliveryType.eExpress;
      this.dispatchModel.selectDispatchActivity = resolveActivity(activityType);
      if (this.changeListener != null)
        this.changeListener.onChanged(); 
      updateDeliveryViews();
      refreshDeliveryTypeViews();
      if (null != activityType)
        if (activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
          CtripActionLogUtil.logCode("c_delivery_point");
        } else if (activityType == EFlightDispatchActivityType.NONE_ACTIVITY || activityType == EFlightDispatchActivityType.NULL || activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
          CtripActionLogUtil.logCode("c_delivery_cost");
        } else if (activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY) {
          CtripActionLogUtil.logCode("c_delivery_free");
        }  
    } 
  }
  
  protected void onAddExtraDispatchTypes() {}
  
  /**
   * Appends the airport item to the end of the list when importContent supports it, after calling
   * onDataRequested; with no dataListener nothing happens.
   */
  protected void loadAirGetItems() {
    if (this.dispatchTypeItems != null && this.dataListener != null) {
      DispatchTypeItem dispatchTypeItem = new DispatchTypeItem();
      this.dataListener.onDataRequested();
      if (this.importContent.isSupportedForAIR) {
        dispatchTypeItem.setDeliveryType(EFlightDeliveryType.eAirportGet);
        dispatchTypeItem.setDispatchName(this.importContent.getDispatchNameWithType(EFlightDeliveryType.eAirportGet));
        this.dispatchTypeItems.add(dispatchTypeItem.build());
      } 
    } 
  }
  
  /**
   * One builder is reused, so each add relies on build() capturing the current fields. The order
   * is merge, express, subclass extras, delivery, airport. The list is recreated, dropping entries
   * added earlier by loadAirGetItems. When merge is offered, the merge address is also
   * preselected.
   */
  protected void buildDispatchTypeItems() {
    DispatchTypeItem dispatchTypeItem = new DispatchTypeItem();
    this.dispatchTypeItems = new ArrayList<DispatchTypeItem>();
    if (this.importContent.isSupportedForMRG) {
      this.dispatchModel.selectMergeAddress = this.importContent.mergeAddressModel;
      dispatchTypeItem.setDeliveryType(EFlightDeliveryType.eMerge);
      dispatchTypeItem.setDispatchName(this.importContent.getDispatchNameWithType(EFlightDeliveryType.eMerge));
      this.dispatchTypeItems.add(dispatchTypeItem.build());
    } 
    if (this.importContent.isSupportedForPJN);
    if (this.importContent.isSupportedForEMS) {
      dispatchTypeItem.setDeliveryType(EFlightDeliveryType.eExpress);
      dispatchTypeItem.setDispatchName(this.importContent.getDispatchNameWithType(EFlightDeliveryType.eExpress));
      this.dispatchTypeItems.add(dispatchTypeItem.build());
    } 
    onAddExtraDispatchTypes();
    if (this.importContent.isSupportedForPJS) {
      dispatchTypeItem.setDeliveryType(EFlightDeliveryType.eDelivery);
      dispatchTypeItem.setDispatchName(this.importContent.getDispatchNameWithType(EFlightDeliveryType.eDelivery));
      this.dispatchTypeItems.add(dispatchTypeItem.build());
    } 
    if (this.importContent.isSupportedForAIR) {
      dispatchTypeItem.setDeliveryType(EFlightDeliveryType.eAirportGet);
      dispatchTypeItem.setDispatchName(this.importContent.getDispatchNameWithType(EFlightDeliveryType.eAirportGet));
      this.dispatchTypeItems.add(dispatchTypeItem.build());
      this.dispatchTypesPending = false;
    } 
    // eNotNeedExpenseAccount means no delivery chosen yet: the first offered type is taken, its
    // cached address applied and listeners told.
    if (this.dispatchTypeItems.size() > 0 && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
      this.dispatchModel.selectDispatchType = this.dispatchTypeItems.get(0).getDeliveryType();
      applyCachedAddress();
      if (this.changeListener != null)
        this.changeListener.onChanged(); 
    } else if (this.dispatchTypeItems.size() > 0 && this.importContent.isSupportedForMRG) {
      // When merge is offered it is first in the list, so this selects merge over the current
      // type. Example: merge and express offered with express selected builds [merge, express] and
      // the type becomes eMerge.
      this.dispatchModel.selectDispatchType = this.dispatchTypeItems.get(0).getDeliveryType();
    } 
  }
  
  /**
   * Takes the customer address cached in InvoiceRecordUtil for express or delivery, then resets
   * that type's address to an empty model if DispatchUtil.isDispatchModelValid rejects the result.
   * Any exception is printed and the model keeps whatever it held at that point.
   */
  private void applyCachedAddress() {
    try {
      CustomerAddressItemModel customerAddressItemModel = InvoiceRecordUtil.getInstance().getCustomerAddressItemModel("");
      if (customerAddressItemModel != null) {
        if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
          this.dispatchModel.selectEMSAddressModel = customerAddressItemModel;
        } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
          this.dispatchModel.selectPostAddressModel = customerAddressItemModel;
        } 
      } 
      if (!DispatchUtil.isDispatchModelValid(this.dispatchModel)) {
        if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
          this.dispatchModel.selectEMSAddressModel = new CustomerAddressItemModel();
        } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
          this.dispatchModel.selectPostAddressModel = new CustomerAddressItemModel();
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
  
  /**
   * Fills the airport date and time only when one of them is missing, so a stored choice is kept.
   */
  private void prepareDispatchTypes() {
    buildDispatchTypeItems();
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet && (StringUtil.emptyOrNull(this.dispatchModel.dateAirGet) || StringUtil.emptyOrNull(this.dispatchModel.timeAirGet)))
      updateAirGetDateTime(); 
  }
  
  protected void onViewBound() {}
  
  /**
   * Hides both invoice views, then shows them only with invoice support. The name is styled over
   * its full length; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The title group is refilled from the
   * model on each call.
   */
  public void refreshInvoiceViews() {
    this.invoiceTypeBar.setVisibility(View.GONE);
    this.invoiceTitleGroup.setVisibility(View.GONE);
    if (this.supportInvoice) {
      this.invoiceTypeBar.setVisibility(View.VISIBLE);
      this.invoiceTitleGroup.setVisibility(View.VISIBLE);
      if (this.invoiceTypeName != null) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.invoiceTypeName);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getActivity(), R.style.flight_order_text_16_333333);
        spannableStringBuilder.setSpan(textAppearanceSpan, 0, this.invoiceTypeName.length(), 33);
        this.invoiceTypeBar.setValueText(spannableStringBuilder);
      } 
      this.invoiceTitleGroup.setInvoiceTitleList(this.dispatchModel.invoiceInfoViewModel.mergeTitleModel, this.dispatchModel.invoiceInfoViewModel.invoiceTitleList);
    } 
  }
  
  protected void onAddressDisplayRefreshed() {}
  
  /**
   * Hides every type section, then shows the one for the selected type and sets tipText for it;
   * merge leaves tipText as it was. onDeliveryTipsUpdated and onDeliveryViewRefreshed run last,
   * after the sections and tipText are set.
   */
  protected void refreshDeliveryTypeViews() {
    this.postLayout.setVisibility(View.GONE);
    this.airLayout.setVisibility(View.GONE);
    this.giftcardPromptView.setVisibility(View.GONE);
    this.mergeAddressBar.setVisibility(View.GONE);
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
      this.tipText = getString(R.string.dispatch_type_tip_notneed);
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
      this.postLayout.setVisibility(View.VISIBLE);
      this.tipText = getString(R.string.dispatch_type_tip_delivery);
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
      this.postLayout.setVisibility(View.VISIBLE);
      onExpressSelected();
      this.tipText = getString(R.string.dispatch_type_tip_delivery);
      if (this.giftCardActivity != null && this.giftcardPromptView != null) {
        this.giftcardPromptView.setText(this.giftCardActivity.activityDescription);
        this.giftcardPromptView.setVisibility(View.VISIBLE);
      } 
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      this.airLayout.setVisibility(View.VISIBLE);
      this.tipText = getString(R.string.dispatch_type_tip_airportget);
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge) {
      this.mergeAddressBar.setVisibility(View.VISIBLE);
    } 
    this.giftcardPromptView.setVisibility(View.GONE);
    onDeliveryTipsUpdated();
    onDeliveryViewRefreshed();
  }
  
  protected void onDeliveryViewRefreshed() {}
  
  public void requestFocusOnDefault() {
    if (this.defaultFocusView != null)
      this.defaultFocusView.requestFocus(); 
  }
  
  /**
   * Sets the default pickup date and time for the selected counter. Departure counters use the
   * departure day range and the time range of the latest day; arrival counters use the arrival
   * rules with a zero lead on now and the time range of the default day. A counter with an empty
   * city code counts as departure. Does nothing unless the type is airport pickup and the counter
   * has a name.
   */
  protected void updateAirGetDateTime() {
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      DispatchAddressModel dispatchAddressModel = this.dispatchModel.selectAirGetAddress;
      if (dispatchAddressModel != null && !StringUtil.emptyOrNull(dispatchAddressModel.addressName)) {
        boolean arrivalCounter = false;
        if (isDepartCityCode(dispatchAddressModel.cityCode)) {
          computeAirGetDayRange(this.departDateTime, dispatchAddressModel.workStartTime, dispatchAddressModel.workEndTime, 120, dispatchTimeOffset);
          computeAirGetTimeRange(airGetDayMap.get(airGetDayLatestKey), this.departDateTime, dispatchAddressModel.workStartTime, dispatchAddressModel.workEndTime, 120, dispatchTimeOffset);
        } else if (isArriveCityCode(dispatchAddressModel.cityCode)) {
          arrivalCounter = true;
          computeAirGetDayRangeWithDate(this.arriveDateTime, dispatchAddressModel.workStartTime, dispatchAddressModel.workEndTime, 120, 0, this.returnArriveDateTime);
          computeAirGetTimeRangeWithSpare(airGetDayMap.get(airGetDefaultDayKey), this.arriveDateTime, dispatchAddressModel.workStartTime, dispatchAddressModel.workEndTime, 120, 0, this.returnArriveDateTime);
        } 
        // All four values must be present; otherwise date and time are cleared and
        // validateDispatch then reports a missing date.
        if (!StringUtil.emptyOrNull(airGetDayMap.get(airGetDayEarliestKey)) && !StringUtil.emptyOrNull(airGetTimeMap.get(airGetTimeEarliestKey)) && !StringUtil.emptyOrNull(airGetDayMap.get(airGetDayLatestKey)) && !StringUtil.emptyOrNull(airGetTimeMap.get(airGetTimeLatestKey))) {
          // Arrival counters default to the arrival day, departure counters to the latest allowed
          // day.
          if (arrivalCounter) {
            this.dispatchModel.dateAirGet = airGetDayMap.get(airGetDefaultDayKey);
          } else {
            this.dispatchModel.dateAirGet = airGetDayMap.get(airGetDayLatestKey);
          } 
          // When the latest day is not the flight day, the day gap decides: exactly one day picks
          // the latest time, other gaps the default time (arrival) or earliest time (departure).
          // On the flight day departure takes the latest time. Example: departure 1500 on day D,
          // hours 0900-2100, latest day D: the window is 0900-1300 and the time becomes 1300.
          if (!airGetDayMap.get(airGetDayLatestKey).equals(this.departDateTime.substring(0, 8)) && (!arrivalCounter || !airGetDayMap.get(airGetDayLatestKey).equals(this.arriveDateTime.substring(0, 8)))) {
            long gapMillis;
            if (arrivalCounter) {
              gapMillis = DateUtil.compareDateStringByLevel(this.arriveDateTime, airGetDayMap.get(airGetDefaultDayKey), 2);
            } else {
              gapMillis = DateUtil.compareDateStringByLevel(this.departDateTime, airGetDayMap.get(airGetDayLatestKey), 2);
            } 
            // 86400000 is the number of milliseconds in a day; the division truncates toward zero.
            int daysToFlight = (int)(gapMillis / 86400000L);
            if (daysToFlight == 1) {
              this.dispatchModel.timeAirGet = airGetTimeMap.get(airGetTimeLatestKey);
            } else if (arrivalCounter) {
              this.dispatchModel.timeAirGet = airGetTimeMap.get(airGetDefaultTimeKey);
            } else {
              this.dispatchModel.timeAirGet = airGetTimeMap.get(airGetTimeEarliestKey);
            } 
          } else if (arrivalCounter) {
            this.dispatchModel.timeAirGet = airGetTimeMap.get(airGetDefaultTimeKey);
          } else {
            this.dispatchModel.timeAirGet = airGetTimeMap.get(airGetTimeLatestKey);
          } 
        } else {
          this.dispatchModel.dateAirGet = "";
          this.dispatchModel.timeAirGet = "";
        } 
      } 
    } 
  }
  
  /**
   * Restores any pending activity and redraws the type sections.
   */
  public void refreshOnReturn() {
    applyPendingActivity();
    refreshDeliveryTypeViews();
  }
  
  /**
   * Shows the stored choice for the selected type. An inforID of 0 means no saved address and
   * shows an empty value. Addresses show two lines: "recipient (phone)" and the province, city,
   * canton or zone and address fields joined. Merge updates only when its mainId is set.
   */
  protected void refreshAddressDisplay() {
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
      if (this.dispatchModel.selectPostAddressModel.inforID != 0) {
        ArrayList<String> arrayList = new ArrayList();
        arrayList.add(this.dispatchModel.selectPostAddressModel.recipient + " (" + this.dispatchModel.selectPostAddressModel.mobilephone + ")");
        arrayList.add(this.dispatchModel.selectPostAddressModel.provinceName + this.dispatchModel.selectPostAddressModel.cityName + this.dispatchModel.selectPostAddressModel.cantonName + this.dispatchModel.selectPostAddressModel.address);
        this.postAddressBar.setValueText(arrayList);
      } else {
        this.postAddressBar.setValueText("");
      } 
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
      if (this.dispatchModel.selectEMSAddressModel.inforID != 0) {
        ArrayList<String> arrayList = new ArrayList();
        arrayList.add(this.dispatchModel.selectEMSAddressModel.recipient + " (" + this.dispatchModel.selectEMSAddressModel.mobilephone + ")");
        arrayList.add(this.dispatchModel.selectEMSAddressModel.provinceName + this.dispatchModel.selectEMSAddressModel.cityName + this.dispatchModel.selectEMSAddressModel.cantonName + this.dispatchModel.selectEMSAddressModel.address);
        this.postAddressBar.setValueText(arrayList);
      } else {
        this.postAddressBar.setValueText("");
      } 
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      this.airGetAddressBar.setValueText(this.dispatchModel.selectAirGetAddress.addressName);
      if (!StringUtil.emptyOrNull(this.dispatchModel.dateAirGet) && !StringUtil.emptyOrNull(this.dispatchModel.timeAirGet)) {
        // dateAirGet must hold at least 8 characters; a yyyyMMdd value shows with dashes, and the
        // time "0930" shows as "09:30".
        this.airGetDateBar.setValueText(this.dispatchModel.dateAirGet.substring(0, 4) + "-" + this.dispatchModel.dateAirGet.substring(4, 6) + "-" + this.dispatchModel.dateAirGet.substring(6, 8));
        this.airGetTimeBar.setValueText(StringUtil.insertSymbolInStrPotion(this.dispatchModel.timeAirGet, ":", 2));
      } else {
        this.airGetDateBar.setValueText("");
        this.airGetTimeBar.setValueText("");
      } 
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge && this.dispatchModel.selectMergeAddress != null && !StringUtil.emptyOrNull(this.dispatchModel.selectMergeAddress.mainId)) {
      ArrayList<String> arrayList = new ArrayList();
      arrayList.add(this.dispatchModel.selectMergeAddress.sendAddressModel.receiver + " (" + this.dispatchModel.selectMergeAddress.sendAddressModel.mobilephone + ")");
      arrayList.add(this.dispatchModel.selectMergeAddress.sendAddressModel.provinceName + this.dispatchModel.selectMergeAddress.sendAddressModel.cityName + this.dispatchModel.selectMergeAddress.sendAddressModel.zoneName + this.dispatchModel.selectMergeAddress.sendAddressModel.address);
      this.mergeAddressBar.setValueText(arrayList);
    } 
    onAddressDisplayRefreshed();
  }
  
  /**
   * Opens the title list in SELECT mode on the activity; the chosen title goes to
   * invoiceTitleGroup, not to this fragment.
   */
  private void showInvoiceTitleList(String titleData) {
    Bundle bundle = new Bundle();
    bundle.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.SELECT.ordinal());
    bundle.putString("key_of_title_data", titleData);
    InvoiceTitleListBaseFragment invoiceTitleListBaseFragment = InvoiceTitleListBaseFragment.getNewInstance(bundle);
    invoiceTitleListBaseFragment.setInvoiceTitleSelectInterface(this.invoiceTitleGroup);
    addFragmentToActivity((Fragment)invoiceTitleListBaseFragment, invoiceTitleListBaseFragment.getTagName());
  }
  
  /**
   * Adds to the activity's fragment manager, not the child manager that holds the inline address
   * editor.
   */
  protected void addFragmentToActivity(Fragment fragment, String tag) {
    if (getActivity().getSupportFragmentManager() != null)
      CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), fragment, tag); 
  }
  
  /**
   * Resets the time after a new date is picked, using the time map as last computed. The latest
   * day gets the latest time, any other day the earliest, shown with a colon. When no earliest
   * time exists the airport time is cleared. Example: latest day D with latest time 1300 and D
   * picked stores 1300 and shows "13:00".
   */
  protected void refreshAirGetTime() {
    String timeText = airGetTimeMap.get(airGetTimeEarliestKey);
    if (!StringUtil.emptyOrNull(timeText)) {
      timeText = StringUtil.insertSymbolInStrPotion(timeText, ":", 2);
      if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet)
        if (airGetDayMap.get(airGetDayLatestKey).equals(this.dispatchModel.dateAirGet)) {
          timeText = airGetTimeMap.get(airGetTimeLatestKey);
          this.airGetTimeBar.setValueText(StringUtil.insertSymbolInStrPotion(timeText, ":", 2));
          this.dispatchModel.timeAirGet = timeText;
        } else {
          this.airGetTimeBar.setValueText(timeText);
          this.dispatchModel.timeAirGet = airGetTimeMap.get(airGetTimeEarliestKey);
        }  
    } else if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      this.airGetTimeBar.setValueText("");
      this.dispatchModel.timeAirGet = "";
    } 
  }
  
  final void refreshDispatchViews() {
    refreshAirGetSection();
  }
  
  /**
   * Only dispatchType 2 recomputes the airport date and time here; the today bar is hidden for
   * every type.
   */
  private void refreshAirGetSection() {
    if (this.dispatchType == 2) {
      updateAirGetDateTime();
      refreshAddressDisplay();
    } 
    hideTodayBar();
  }
  
  protected void hideTodayBar() {
    this.todayInfoBar.setVisibility(View.GONE);
  }
  
  /**
   * Returns -1 when invoices are off or the titles pass, otherwise a string resource id. A NULL
   * invoice type fails first. For the four delivery types the group's titles, merge title and add
   * mode are copied into the model before checkTitleEmpty decides; other types skip that copy and
   * pass. The confirmed model depends on this copy.
   */
  protected int validateInvoiceTitles(EFlightDeliveryType deliveryType) {
    if (this.supportInvoice) {
      if (this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightDispatchInvoiceTypeEnum.NULL)
        return R.string.alert_no_invoice_type; 
      switch (deliveryType) {
        default:
          return -1;
        case eDelivery:
        case eExpress:
        case eAirportGet:
        case eMerge:
          break;
      } 
      this.dispatchModel.invoiceInfoViewModel.invoiceTitleList = this.invoiceTitleGroup.getTitleList();
      this.dispatchModel.invoiceInfoViewModel.mergeTitleModel = this.invoiceTitleGroup.getMergeTitle();
      this.dispatchModel.invoiceInfoViewModel.isShowAllInvoiceTitle = this.invoiceTitleGroup.isAddMode();
      return this.dispatchModel.invoiceInfoViewModel.checkTitleEmpty() ? -1 : R.string.alert_no_invoince;
    } 
    return -1;
  }
  
  /**
   * Checks invoices first and returns their error unchanged, then checks by type. Express and
   * delivery skip address checks while the inline editor exists; otherwise they need a saved
   * address (inforID not 0) and a non-empty phone that PersonUtil.isMobileNumber does not rate 0.
   * Airport needs a counter name, date and time inside the window. Merge and other types pass.
   */
  public int validateDispatch() {
    int i = validateInvoiceTitles(this.dispatchModel.selectDispatchType);
    if (-1 == i) {
      if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
        if (!hasAddressFragment()) {
          if (this.dispatchModel.selectPostAddressModel == null || this.dispatchModel.selectPostAddressModel.inforID == 0)
            return R.string.post_info_missing; 
          if (StringUtil.emptyOrNull(this.dispatchModel.selectPostAddressModel.mobilephone) || PersonUtil.isMobileNumber(this.dispatchModel.selectPostAddressModel.mobilephone) == 0)
            return 2131298987; 
        } 
        return -1;
      } 
      if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
        if (!hasAddressFragment()) {
          if (this.dispatchModel.selectEMSAddressModel == null || this.dispatchModel.selectEMSAddressModel.inforID == 0)
            return R.string.post_info_missing; 
          if (StringUtil.emptyOrNull(this.dispatchModel.selectEMSAddressModel.mobilephone) || PersonUtil.isMobileNumber(this.dispatchModel.selectEMSAddressModel.mobilephone) == 0)
            return 2131298987; 
        } 
        return -1;
      } 
      if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
        if (StringUtil.emptyOrNull(this.dispatchModel.selectAirGetAddress.addressName))
          return R.string.airport_get_info_missing; 
        if (StringUtil.emptyOrNull(this.dispatchModel.dateAirGet) || StringUtil.emptyOrNull(this.dispatchModel.timeAirGet))
          return R.string.alert_choose_valid_dispatch_date; 
        // A counter whose city code matches neither list skips the window check. Because the check
        // recomputes the shared maps for the stored date, pickers opened afterwards show that
        // day's window.
        if (isDepartCityCode(this.dispatchModel.selectAirGetAddress.cityCode)) {
          if (!isDispatchTimeValid(this.departDateTime, this.dispatchModel.selectAirGetAddress, this.dispatchModel.selectDispatchType, this.dispatchModel.dateAirGet, this.dispatchModel.timeAirGet))
            return R.string.error_dispatch_time; 
        } else if (isArriveCityCode(this.dispatchModel.selectAirGetAddress.cityCode) && 
          !isDispatchTimeValid(this.arriveDateTime, this.dispatchModel.selectAirGetAddress, this.dispatchModel.selectDispatchType, this.dispatchModel.dateAirGet, this.dispatchModel.timeAirGet, true, this.returnArriveDateTime)) {
          return R.string.error_dispatch_time;
        } 
      } 
      i = -1;
    } 
    return i;
  }
  
  /**
   * Departure-side check with no return arrival.
   */
  public static boolean isDispatchTimeValid(String flightTime, DispatchAddressModel counterAddress, EFlightDeliveryType deliveryType, String pickupDate, String pickupTime) {
    return isDispatchTimeValid(flightTime, counterAddress, deliveryType, pickupDate, pickupTime, false, "");
  }
  
  /**
   * Checks that pickupDate (a yyyyMMdd date) and pickupTime (an HHmm time) fall inside a
   * window recomputed now from flightTime. Only eAirportGet supplies work hours, so
   * any other type always yields false. arrivalSide selects the arrival-side rules, with return
   * arrival returnArriveTime. Both static maps are overwritten as a side effect.
   */
  public static boolean isDispatchTimeValid(String flightTime, DispatchAddressModel counterAddress, EFlightDeliveryType deliveryType, String pickupDate, String pickupTime, boolean arrivalSide, String returnArriveTime) {
    boolean valid = false;
    String workStart = "";
    String workEnd = "";
    int departLead = 0;
    int nowLead = 0;
    if (EFlightDeliveryType.eAirportGet == deliveryType) {
      workStart = counterAddress.workStartTime;
      workEnd = counterAddress.workEndTime;
      departLead = 120;
      nowLead = dispatchTimeOffset;
    } 
    if (!StringUtil.emptyOrNull(flightTime) && !StringUtil.emptyOrNull(workStart) && !StringUtil.emptyOrNull(workEnd) && !StringUtil.emptyOrNull(pickupDate) && !StringUtil.emptyOrNull(pickupTime)) {
      if (arrivalSide) {
        computeAirGetDayRangeWithDate(flightTime, workStart, workEnd, departLead, nowLead, returnArriveTime);
      } else {
        computeAirGetDayRange(flightTime, workStart, workEnd, departLead, nowLead);
      } 
      if (!StringUtil.emptyOrNull(airGetDayMap.get(airGetDayLatestKey)) && !StringUtil.emptyOrNull(airGetDayMap.get(airGetDayEarliestKey))) {
        String earliestDay = airGetDayMap.get(airGetDayEarliestKey);
        String latestDay = airGetDayMap.get(airGetDayLatestKey);
        // Plain string comparison works because both sides are fixed-width yyyyMMdd, where text
        // order matches date order; both ends are inclusive, so a picked day equal to the earliest
        // day passes.
        if (pickupDate.compareTo(earliestDay) >= 0 && pickupDate.compareTo(latestDay) <= 0) {
          if (arrivalSide) {
            computeAirGetTimeRangeWithSpare(pickupDate, flightTime, workStart, workEnd, departLead, nowLead, returnArriveTime);
          } else {
            computeAirGetTimeRange(pickupDate, flightTime, workStart, workEnd, departLead, nowLead);
          } 
          if (!StringUtil.emptyOrNull(airGetTimeMap.get(airGetTimeLatestKey)) && !StringUtil.emptyOrNull(airGetTimeMap.get(airGetTimeEarliestKey))) {
            String earliestTime = airGetTimeMap.get(airGetTimeEarliestKey);
            String latestTime = airGetTimeMap.get(airGetTimeLatestKey);
            // The same holds for HHmm: "0930" sorts before "1100" as text and as time.
            if (pickupTime.compareTo(earliestTime) >= 0 && pickupTime.compareTo(latestTime) <= 0)
              valid = true; 
          } 
        } 
      } 
    } 
    return valid;
  }
  
  protected void onBeforeConfirm() {}
  
  /**
   * Called at the end of onCreate after activities and invoice types are set; forwards to
   * onInitDataHook.
   */
  protected void onInitData() {
    onInitDataHook();
  }
  
  protected void onInitDataHook() {}
  
  /**
   * Fills airGetDayMap with the earliest and latest pickup days (yyyyMMdd) for a counter on the
   * departure side. departTime is the departure time, workStart and workEnd are the
   * counter's work start and end as HHmm. departLead is the lead kept before departure and
   * nowLead the lead added to the current time, both stepped with DateUtil.getTimeByStep field
   * 12, the value of Calendar.MINUTE. When no day fits, the map stays empty and the date picker
   * refuses to open.
   */
  protected static void computeAirGetDayRange(String departTime, String workStart, String workEnd, int departLead, int nowLead) {
    // A fresh map each call drops the previous range, so a case that stores nothing leaves no
    // stale days.
    airGetDayMap = new HashMap<String, String>();
    airGetDayMap.clear();
    String now = DateUtil.getCurrentTime();
    // Pads a three-digit time such as "900" to "0900" so text comparison with HHmm values holds.
    if (workStart.length() < 4)
      workStart = "0" + workStart; 
    if (workEnd.length() < 4)
      workEnd = "0" + workEnd; 
    // Whole days between departure and now from DateUtil.compareDateStringByLevel at level 2,
    // divided by milliseconds per day and truncated; a count below 0 matches no branch and leaves
    // the map empty.
    int daysToDepart = (int)(DateUtil.compareDateStringByLevel(departTime, now, 2) / 86400000L);
    if (daysToDepart == 0) {
      // Same day: the window is [now + nowLead, departure - departLead] clipped to work hours,
      // comparing HHmm only. Example: now 0800 plus 180 minutes gives 1100, departure 1500 minus
      // 120 gives 1300, hours 0900-2100. The window 1100-1300 is not empty, so earliest and latest
      // are both today.
      String earliestPickup = DateUtil.getTimeByStep(now, 12, nowLead).substring(8, 12);
      String latestPickup = DateUtil.getTimeByStep(departTime, 12, departLead * -1).substring(8, 12);
      if (earliestPickup.compareTo(latestPickup) <= 0 && earliestPickup.compareTo(workEnd) <= 0 && latestPickup.compareTo(workStart) >= 0) {
        if (earliestPickup.compareTo(workStart) >= 0)
          workStart = earliestPickup; 
        if (latestPickup.compareTo(workEnd) < 0)
          workEnd = latestPickup; 
        if (!StringUtil.emptyOrNull(workEnd) && !StringUtil.emptyOrNull(workStart) && workStart.compareTo(workEnd) <= 0) {
          airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
          airGetDayMap.put(airGetDayLatestKey, now.substring(0, 8));
        } 
      } 
    } else if (daysToDepart > 1) {
      // Two or more days out. The earliest day is today unless now + nowLead rolls past midnight
      // or past work end; then it is tomorrow. The latest day is the departure day unless
      // departure - departLead falls on the previous date or before work start; then it is the day
      // before departure.
      String earliestPickup = DateUtil.getTimeByStep(now, 12, nowLead);
      String latestPickup = DateUtil.getTimeByStep(departTime, 12, departLead * -1);
      if (earliestPickup.substring(0, 8).compareTo(now.substring(0, 8)) > 0) {
        // Field 5 is Calendar.DATE, so this steps one day forward to tomorrow.
        earliestPickup = DateUtil.getTimeByStep(now, 5, 1);
        airGetDayMap.put(airGetDayEarliestKey, earliestPickup.substring(0, 8));
      } else if (earliestPickup.substring(8, 12).compareTo(workEnd) <= 0) {
        airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
      } else {
        earliestPickup = DateUtil.getTimeByStep(now, 5, 1);
        airGetDayMap.put(airGetDayEarliestKey, earliestPickup.substring(0, 8));
      } 
      if (latestPickup.substring(0, 8).compareTo(departTime.substring(0, 8)) != 0) {
        String dayBefore = DateUtil.getTimeByStep(departTime, 5, -1);
        airGetDayMap.put(airGetDayLatestKey, dayBefore.substring(0, 8));
      } else if (latestPickup.substring(8, 12).compareTo(workStart) < 0) {
        latestPickup = DateUtil.getTimeByStep(departTime, 5, -1);
        airGetDayMap.put(airGetDayLatestKey, latestPickup.substring(0, 8));
      } else {
        airGetDayMap.put(airGetDayLatestKey, departTime.substring(0, 8));
      } 
    } else if (daysToDepart == 1) {
      String earliestPickup = DateUtil.getTimeByStep(now, 12, nowLead);
      String latestPickup = DateUtil.getTimeByStep(departTime, 12, departLead * -1);
      if (earliestPickup.substring(0, 8).compareTo(now.substring(0, 8)) == 0) {
        String earliestTimeOfDay = earliestPickup.substring(8, 12);
        String latestTimeOfDay = latestPickup.substring(8, 12);
        if (latestPickup.substring(0, 8).compareTo(departTime.substring(0, 8)) == 0) {
          if (earliestTimeOfDay.compareTo(workEnd) <= 0) {
            if (latestTimeOfDay.compareTo(workStart) >= 0) {
              airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
              airGetDayMap.put(airGetDayLatestKey, departTime.substring(0, 8));
            } else {
              airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
              airGetDayMap.put(airGetDayLatestKey, now.substring(0, 8));
            } 
          } else if (latestTimeOfDay.compareTo(workStart) >= 0) {
            airGetDayMap.put(airGetDayEarliestKey, departTime.substring(0, 8));
            airGetDayMap.put(airGetDayLatestKey, departTime.substring(0, 8));
          } 
        } else if (earliestTimeOfDay.compareTo(workEnd) <= 0) {
          // departure - departLead falls back onto today, so only today can serve, and only while
          // now + nowLead is not after work end.
          airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
          airGetDayMap.put(airGetDayLatestKey, now.substring(0, 8));
        } 
      } else if (latestPickup.substring(0, 8).compareTo(departTime.substring(0, 8)) == 0 && latestPickup.substring(8, 12).compareTo(workStart) >= 0) {
        // now + nowLead already rolls into tomorrow, the departure day; that day alone is used
        // when departure - departLead stays on it at or after work start.
        airGetDayMap.put(airGetDayEarliestKey, departTime.substring(0, 8));
        airGetDayMap.put(airGetDayLatestKey, departTime.substring(0, 8));
      } 
    } 
  }
  
  /**
   * Fills airGetDayMap for a counter on the arrival side. If the arrival time of day is after work
   * end nothing is stored; otherwise the latest day is the return arrival day when given, else the
   * arrival day, and the default day is the arrival day. The earliest day is today for a same-day
   * arrival, and today or tomorrow for later arrivals by the departure side's rollover and
   * work-end rule. Example: arrival at 2230 with work end 2100 stores nothing, and the date picker
   * shows its no-time error.
   */
  protected static void computeAirGetDayRangeWithDate(String arriveTime, String workStart, String workEnd, int departLead, int nowLead, String returnArriveTime) {
    airGetDayMap = new HashMap<String, String>();
    airGetDayMap.clear();
    String now = DateUtil.getCurrentTime();
    if (workStart.length() < 4)
      workStart = "0" + workStart; 
    if (workEnd.length() < 4)
      workEnd = "0" + workEnd; 
    String arriveTimeOfDay = DateUtil.getTimeByStep(arriveTime, 12, 0).substring(8, 12);
    if (StringUtil.emptyOrNull(arriveTimeOfDay) || arriveTimeOfDay.compareTo(workEnd) > 0)
      return; 
    if (!StringUtil.emptyOrNull(returnArriveTime)) {
      airGetDayMap.put(airGetDayLatestKey, returnArriveTime.substring(0, 8));
    } else {
      airGetDayMap.put(airGetDayLatestKey, arriveTime.substring(0, 8));
    } 
    airGetDayMap.put(airGetDefaultDayKey, arriveTime.substring(0, 8));
    // A count below 0 sets no earliest day, so readers that need both ends treat the range as
    // missing.
    int daysToArrive = (int)(DateUtil.compareDateStringByLevel(arriveTime, now, 2) / 86400000L);
    if (daysToArrive == 0) {
      airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
    } else if (daysToArrive > 1) {
      String earliestPickup = DateUtil.getTimeByStep(now, 12, nowLead);
      if (earliestPickup.substring(0, 8).compareTo(now.substring(0, 8)) > 0) {
        earliestPickup = DateUtil.getTimeByStep(now, 5, 1);
        airGetDayMap.put(airGetDayEarliestKey, earliestPickup.substring(0, 8));
      } else if (earliestPickup.substring(8, 12).compareTo(workEnd) <= 0) {
        airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
      } else {
        earliestPickup = DateUtil.getTimeByStep(now, 5, 1);
        airGetDayMap.put(airGetDayEarliestKey, earliestPickup.substring(0, 8));
      } 
    } else if (daysToArrive == 1) {
      // Arrival tomorrow: today is the earliest day when now + nowLead stays today and is not
      // after work end; otherwise it is the arrival day.
      String earliestPickup = DateUtil.getTimeByStep(now, 12, nowLead);
      String arriveMoment = DateUtil.getTimeByStep(arriveTime, 12, 0);
      if (earliestPickup.substring(0, 8).compareTo(now.substring(0, 8)) == 0) {
        earliestPickup = earliestPickup.substring(8, 12);
        arriveMoment = arriveMoment.substring(8, 12);
        if (earliestPickup.compareTo(workEnd) <= 0) {
          airGetDayMap.put(airGetDayEarliestKey, now.substring(0, 8));
        } else {
          airGetDayMap.put(airGetDayEarliestKey, arriveTime.substring(0, 8));
        } 
      } else {
        airGetDayMap.put(airGetDayEarliestKey, arriveTime.substring(0, 8));
      } 
    } 
  }
  
  /**
   * Fills airGetTimeMap with the earliest and latest HHmm for one day, paramString1. That day must
   * lie inside the range already in airGetDayMap, otherwise both keys end up holding null.
   * departTime is the departure time, so computeAirGetDayRange must run first for the same
   * departure.
   */
  protected static void computeAirGetTimeRange(String paramString1, String departTime, String windowStart, String windowEnd, int departLead, int nowLead) {
    // A fresh map each call, so a window from an earlier call never survives into this one.
    airGetTimeMap = new HashMap<String, String>();
    airGetTimeMap.clear();
    String now = DateUtil.getCurrentTime();
    if (windowStart.length() < 4)
      windowStart = "0" + windowStart; 
    if (windowEnd.length() < 4)
      windowEnd = "0" + windowEnd; 
    String earliestDay = airGetDayMap.get(airGetDayEarliestKey);
    String latestDay = airGetDayMap.get(airGetDayLatestKey);
    if (!StringUtil.emptyOrNull(earliestDay) && !StringUtil.emptyOrNull(latestDay) && 
      !StringUtil.emptyOrNull(paramString1) && paramString1.compareTo(earliestDay) >= 0 && paramString1.compareTo(latestDay) <= 0) {
      // daysChosenToDepart counts days from the chosen day to departure, daysNowToDepart from now
      // to departure, daysNowToChosen from now to the chosen day.
      int daysChosenToDepart = (int)(DateUtil.compareDateStringByLevel(departTime, paramString1, 2) / 86400000L);
      int daysNowToDepart = (int)(DateUtil.compareDateStringByLevel(departTime, now, 2) / 86400000L);
      int daysNowToChosen = (int)(DateUtil.compareDateStringByLevel(paramString1, now, 2) / 86400000L);
      String earliestPickup = DateUtil.getTimeByStep(now, 12, nowLead).substring(8, 12);
      String latestPickup = DateUtil.getTimeByStep(departTime, 12, departLead * -1).substring(8, 12);
      // Chosen day is the departure day. If it is also today, the window is [now + nowLead,
      // departure - departLead] clipped to work hours. Otherwise it runs from work start to the
      // earlier of departure - departLead and work end. It is empty when departure - departLead
      // comes before work start.
      if (daysChosenToDepart == 0) {
        if (daysNowToDepart == 0) {
          if (earliestPickup.compareTo(latestPickup) <= 0 && earliestPickup.compareTo(windowEnd) <= 0 && latestPickup.compareTo(windowStart) >= 0) {
            if (earliestPickup.compareTo(windowStart) >= 0)
              windowStart = earliestPickup; 
            if (latestPickup.compareTo(windowEnd) < 0)
              windowEnd = latestPickup; 
            if (!StringUtil.emptyOrNull(windowStart) && !StringUtil.emptyOrNull(windowEnd) && windowStart.compareTo(windowEnd) <= 0) {
              airGetTimeMap.put(airGetTimeEarliestKey, windowStart);
              airGetTimeMap.put(airGetTimeLatestKey, windowEnd);
            } 
          } 
        } else if (windowStart.compareTo(latestPickup) <= 0 && windowEnd.compareTo(latestPickup) >= 0) {
          // Example: hours 0900-2100 and departure 1500 on a later day: 1500 minus 120 is 1300,
          // inside the hours, so the window is 0900-1300.
          airGetTimeMap.put(airGetTimeEarliestKey, windowStart);
          airGetTimeMap.put(airGetTimeLatestKey, latestPickup);
        } else if (latestPickup.compareTo(windowEnd) >= 0) {
          airGetTimeMap.put(airGetTimeEarliestKey, windowStart);
          airGetTimeMap.put(airGetTimeLatestKey, windowEnd);
        } 
      } else if (daysChosenToDepart > 0)
        if (daysNowToChosen == 0) {
          // Chosen day is before departure and is today. The window runs from now + nowLead to
          // work end, widens to full hours while that point is still before work start, and is
          // empty once it is past work end. Other days before departure get the full work hours.
          if (earliestPickup.compareTo(windowEnd) <= 0 && earliestPickup.compareTo(windowStart) >= 0) {
            airGetTimeMap.put(airGetTimeEarliestKey, earliestPickup);
            airGetTimeMap.put(airGetTimeLatestKey, windowEnd);
          } else if (earliestPickup.compareTo(windowStart) <= 0) {
            airGetTimeMap.put(airGetTimeEarliestKey, windowStart);
            airGetTimeMap.put(airGetTimeLatestKey, windowEnd);
          } 
        } else {
          airGetTimeMap.put(airGetTimeEarliestKey, windowStart);
          airGetTimeMap.put(airGetTimeLatestKey, windowEnd);
        }  
    } 
    windowStart = airGetTimeMap.get(airGetTimeEarliestKey);
    windowEnd = airGetTimeMap.get(airGetTimeLatestKey);
    // Round the earliest time up and the latest time down to half-hour steps
    if (!StringUtil.emptyOrNull(windowStart) && !StringUtil.emptyOrNull(windowEnd)) {
      // Example: an earliest time of 0945 becomes "0960", carried to 1000 below, and a latest time
      // of 1315 becomes 1300; minutes of exactly 00 or 30 are left alone.
      if (!windowStart.endsWith("00") && !windowStart.endsWith("30")) {
        String hourText = windowStart.substring(0, 2);
        paramString1 = windowStart.substring(2, 4);
        if (paramString1.compareTo("00") > 0 && paramString1.compareTo("30") < 0) {
          paramString1 = "30";
        } else if (paramString1.compareTo("30") > 0) {
          paramString1 = "60";
        } 
        windowStart = hourText + paramString1;
      } 
      if (!windowEnd.endsWith("00") && !windowEnd.endsWith("30")) {
        String hourText = windowEnd.substring(0, 2);
        paramString1 = windowEnd.substring(2, 4);
        if (paramString1.compareTo("00") > 0 && paramString1.compareTo("30") < 0) {
          paramString1 = "00";
        } else if (paramString1.compareTo("30") > 0) {
          paramString1 = "30";
        } 
        windowEnd = hourText + paramString1;
      } 
    } 
    if (!StringUtil.emptyOrNull(windowStart) && !StringUtil.emptyOrNull(windowEnd)) {
      // Rounding can cross the ends: earliest 1250 rounds up to 1300 and latest 1255 down to 1230,
      // so both become empty and no time is offered.
      if (windowStart.compareTo(windowEnd) > 0) {
        windowStart = "";
        windowEnd = "";
      } else if (windowStart.endsWith("60") || windowEnd.endsWith("60")) {
        // A "60" minute value carries into the hour: "0960" becomes "1000", while "0860" becomes
        // "900", which formatTimeString pads back to "0900".
        if (windowStart.endsWith("60"))
          windowStart = (Integer.valueOf(windowStart.substring(0, 2)).intValue() + 1) + "00"; 
        if (windowEnd.endsWith("60"))
          windowEnd = (Integer.valueOf(windowEnd.substring(0, 2)).intValue() + 1) + "00"; 
      } 
    } 
    // formatTimeString leaves null and empty values as they are, so an empty window is stored
    // unchanged.
    airGetTimeMap.put(airGetTimeEarliestKey, formatTimeString(windowStart));
    airGetTimeMap.put(airGetTimeLatestKey, formatTimeString(windowEnd));
  }
  
  /**
   * Arrival-side counterpart of computeAirGetTimeRange that also stores a default time. It needs
   * the earliest, latest and default day in airGetDayMap, so computeAirGetDayRangeWithDate must
   * run first, and paramString1 must fall inside that range. Times are rounded as in
   * computeAirGetTimeRange, with the default rounded up like the earliest time.
   */
  protected static void computeAirGetTimeRangeWithSpare(String paramString1, String paramString2, String paramString3, String paramString4, int paramInt1, int paramInt2, String paramString5) {
    airGetTimeMap = new HashMap<String, String>();
    airGetTimeMap.clear();
    String str1 = DateUtil.getCurrentTime();
    if (paramString3.length() < 4)
      paramString3 = "0" + paramString3; 
    if (paramString4.length() < 4)
      paramString4 = "0" + paramString4; 
    boolean bool = !StringUtil.emptyOrNull(paramString5);
    String str2 = airGetDayMap.get(airGetDayEarliestKey);
    String str3 = airGetDayMap.get(airGetDayLatestKey);
    String str4 = airGetDayMap.get(airGetDefaultDayKey);
    if (!StringUtil.emptyOrNull(str2) && !StringUtil.emptyOrNull(str3) && 
      !StringUtil.emptyOrNull(paramString1) && !StringUtil.emptyOrNull(str4) && paramString1.compareTo(str2) >= 0 && paramString1.compareTo(str3) <= 0) {
      // i counts days from paramString1 to paramString2, j from now to paramString2, and k from
      // now to paramString1; str5 is now plus paramInt2 minutes and str6 the time of day of
      // paramString2, both HHmm.
      int i = (int)(DateUtil.compareDateStringByLevel(paramString2, paramString1, 2) / 86400000L);
      if (bool)
        DateUtil.compareDateStringByLevel(paramString5, paramString1, 2); 
      int j = (int)(DateUtil.compareDateStringByLevel(paramString2, str1, 2) / 86400000L);
      if (bool)
        DateUtil.compareDateStringByLevel(paramString5, paramString1, 2); 
      int k = (int)(DateUtil.compareDateStringByLevel(paramString1, str1, 2) / 86400000L);
      String str5 = DateUtil.getTimeByStep(str1, 12, paramInt2).substring(8, 12);
      String str6 = DateUtil.getTimeByStep(paramString2, 12, 0).substring(8, 12);
      // paramString1 on the day of paramString2 and that day today: the window runs from the later
      // of str5 and work start to work end, and the default is the later of str6 and work start;
      // str6 at or after work end stores nothing. Example: now 1000 with lead 0, str6 1400, hours
      // 0900-2100: earliest 1000, latest 2100, default 1400.
      if (i == 0) {
        if (j == 0) {
          String str7 = "";
          if (str5.compareTo(str6) <= 0 && str5.compareTo(paramString4) <= 0 && str6.compareTo(paramString3) >= 0) {
            String str8;
            if (str5.compareTo(paramString3) >= 0) {
              str8 = str5;
            } else {
              str8 = paramString3;
            } 
            String str9;
            if (str6.compareTo(paramString4) >= 0) {
              str9 = "";
            } else if (str6.compareTo(paramString3) <= 0) {
              str7 = paramString3;
              str9 = paramString4;
            } else {
              str7 = str6;
              str9 = paramString4;
            } 
            if (!StringUtil.emptyOrNull(str8) && !StringUtil.emptyOrNull(str9) && str8.compareTo(str9) <= 0 && !StringUtil.emptyOrNull(str7)) {
              airGetTimeMap.put(airGetTimeEarliestKey, str8);
              airGetTimeMap.put(airGetTimeLatestKey, str9);
              airGetTimeMap.put(airGetDefaultTimeKey, str7);
            } 
          } 
        } else if (str6.compareTo(paramString4) <= 0) {
          // Same day as paramString2 but not today: full work hours, with the default the later of
          // str6 and work start; nothing is stored when str6 is after work end.
          if (str6.compareTo(paramString3) <= 0) {
            airGetTimeMap.put(airGetDefaultTimeKey, paramString3);
          } else {
            airGetTimeMap.put(airGetDefaultTimeKey, str6);
          } 
          airGetTimeMap.put(airGetTimeEarliestKey, paramString3);
          airGetTimeMap.put(airGetTimeLatestKey, paramString4);
        } 
      } else if (i > 0) {
        // Days before paramString2 use the today rule of the departure side, and the default is
        // str6 when it is not after work end.
        if (k == 0) {
          if (str5.compareTo(paramString4) <= 0 && str5.compareTo(paramString3) >= 0) {
            airGetTimeMap.put(airGetTimeEarliestKey, str5);
            airGetTimeMap.put(airGetTimeLatestKey, paramString4);
          } else if (str5.compareTo(paramString3) <= 0) {
            airGetTimeMap.put(airGetTimeEarliestKey, paramString3);
            airGetTimeMap.put(airGetTimeLatestKey, paramString4);
          } 
        } else {
          airGetTimeMap.put(airGetTimeEarliestKey, paramString3);
          airGetTimeMap.put(airGetTimeLatestKey, paramString4);
        } 
        if (str6.compareTo(paramString4) <= 0)
          airGetTimeMap.put(airGetDefaultTimeKey, str6); 
      } 
      // With paramString5 set, earliest and latest are recomputed by the today-or-full-hours rule
      // for any day in range, including days after paramString2 that the branches above leave
      // empty; the default stays as set above, if set.
      if (bool)
        if (k == 0) {
          if (str5.compareTo(paramString4) <= 0 && str5.compareTo(paramString3) >= 0) {
            airGetTimeMap.put(airGetTimeEarliestKey, str5);
            airGetTimeMap.put(airGetTimeLatestKey, paramString4);
          } else if (str5.compareTo(paramString3) <= 0) {
            airGetTimeMap.put(airGetTimeEarliestKey, paramString3);
            airGetTimeMap.put(airGetTimeLatestKey, paramString4);
          } 
        } else {
          airGetTimeMap.put(airGetTimeEarliestKey, paramString3);
          airGetTimeMap.put(airGetTimeLatestKey, paramString4);
        }  
    } 
    paramString1 = airGetTimeMap.get(airGetTimeEarliestKey);
    paramString3 = airGetTimeMap.get(airGetTimeLatestKey);
    paramString4 = airGetTimeMap.get(airGetDefaultTimeKey);
    // Rounding and clearing run only when all three values exist; otherwise they are stored as
    // they stand.
    if (!StringUtil.emptyOrNull(paramString1) && !StringUtil.emptyOrNull(paramString3) && !StringUtil.emptyOrNull(paramString4)) {
      if (!paramString1.endsWith("00") && !paramString1.endsWith("30")) {
        String str = paramString1.substring(0, 2);
        paramString2 = paramString1.substring(2, 4);
        if (paramString2.compareTo("00") > 0 && paramString2.compareTo("30") < 0) {
          paramString2 = "30";
        } else if (paramString2.compareTo("30") > 0) {
          paramString2 = "60";
        } 
        paramString1 = str + paramString2;
      } 
      if (!paramString3.endsWith("00") && !paramString3.endsWith("30")) {
        String str = paramString3.substring(0, 2);
        paramString2 = paramString3.substring(2, 4);
        if (paramString2.compareTo("00") > 0 && paramString2.compareTo("30") < 0) {
          paramString2 = "00";
        } else if (paramString2.compareTo("30") > 0) {
          paramString2 = "30";
        } 
        paramString3 = str + paramString2;
      } 
      if (!paramString4.endsWith("00") && !paramString4.endsWith("30")) {
        String str = paramString4.substring(0, 2);
        paramString2 = paramString4.substring(2, 4);
        if (paramString2.compareTo("00") > 0 && paramString2.compareTo("30") < 0) {
          paramString2 = "30";
        } else if (paramString2.compareTo("30") > 0) {
          paramString2 = "60";
        } 
        paramString4 = str + paramString2;
      } 
      if (paramString1.compareTo(paramString3) > 0) {
        paramString1 = "";
        paramString3 = "";
        paramString4 = "";
      } else if (paramString1.endsWith("60") || paramString3.endsWith("60") || paramString4.endsWith("60")) {
        if (paramString1.endsWith("60"))
          paramString1 = (Integer.valueOf(paramString1.substring(0, 2)).intValue() + 1) + "00"; 
        if (paramString3.endsWith("60"))
          paramString3 = (Integer.valueOf(paramString3.substring(0, 2)).intValue() + 1) + "00"; 
        if (paramString4.endsWith("60"))
          paramString4 = (Integer.valueOf(paramString4.substring(0, 2)).intValue() + 1) + "00"; 
        // Only after a "60" carry is the default raised to the earliest time when it falls below
        // it.
        if (paramString4.compareTo(paramString1) < 0)
          paramString4 = paramString1; 
      } 
    } 
    airGetTimeMap.put(airGetTimeEarliestKey, formatTimeString(paramString1));
    airGetTimeMap.put(airGetTimeLatestKey, formatTimeString(paramString3));
    airGetTimeMap.put(airGetDefaultTimeKey, formatTimeString(paramString4));
  }
  
  /**
   * Left-pads to four digits, for example "930" to "0930" and "5" to "0005"; null, empty and
   * four-or-more-character values come back unchanged.
   */
  private static String formatTimeString(String time) {
    if (!StringUtil.emptyOrNull(time))
      if (time.length() < 1) {
        time = "0000";
      } else if (time.length() < 2) {
        time = "000" + time;
      } else if (time.length() < 3) {
        time = "00" + time;
      } else if (time.length() < 4) {
        time = "0" + time;
      }  
    return time;
  }
  
  /**
   * Called by openDeliveryAddressPicker when the type is express.
   */
  protected abstract void openEmsAddressPicker();
  
  /**
   * Shows the chosen delivery type (and its activity) on the type bar.
   */
  protected abstract void onDeliveryTipsUpdated();
  
  /**
   * Called by openDeliveryAddressPicker when the type is neither express nor delivery and the
   * selected activity is the grade activity.
   */
  protected abstract void openGradeActivityPage();
  
  /**
   * Called by openDeliveryAddressPicker when the type is delivery.
   */
  protected abstract void openPostAddressPicker();
  
  private void applyDefaultActivity() {
    if (this.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.NULL && this.importContent.defaultDispatchActivity != null)
      this.dispatchModel.selectDispatchActivity = this.importContent.defaultDispatchActivity; 
  }
  
  /**
   * Changes only the type on the current activity object; vipGrade 30 counts as diamond, the same
   * test checkDiamondVip uses.
   */
  private void applyDiamondActivity() {
    boolean isDiamondGrade = false;
    if (SessionCache.getInstance().getUserInfoViewModel().vipGrade == 30)
      isDiamondGrade = true; 
    if (this.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.NULL && isDiamondGrade)
      this.dispatchModel.selectDispatchActivity.activityType = EFlightDispatchActivityType.DIAMOND_ACTIVITY; 
  }
  
  private void applyBossActivity() {
    if (this.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.NULL && this.bossActivity != null)
      this.dispatchModel.selectDispatchActivity.activityType = EFlightDispatchActivityType.BOSS_ACTIVITY; 
  }
  
  /**
   * Hook run by refreshDeliveryTypeViews each time the express section is shown.
   */
  protected void onExpressSelected() {}
  
  /**
   * Builds a new dropdown on each call and shows it as a CUSTOMER dialog only when names exist;
   * the dialog gets the view back through getCustomerView with invoiceTypeListTag. The click index
   * is used on importContent's type list, which lines up with invoiceTypeNames because
   * initInvoiceTypes built the names from that list in order.
   */
  public void showInvoiceTypePicker() {
    final ArrayList<FlightInvoiceTypeViewModel> arrayList = this.importContent.invoiceInfoViewModel.invoiceTypeInfoList;
    this.invoiceTypeDropdown = new CtripDropdownListView(getActivity());
    this.invoiceTypeDropdown.setTitleText("凭证类型");
    this.invoiceTypeDropdown.setDatas(this.invoiceTypeNames);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    this.invoiceTypeDropdown.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    if (this.invoiceTypeNames != null && this.invoiceTypeNames.size() > 0)
      showCustomerDialog(true, true, invoiceTypeListTag); 
    // The listener is attached after the dialog call; a click stores the name and type, then
    // redraws the invoice views.
    this.invoiceTypeDropdown.setOnDropdownItemClickListener(new CtripDropdownListView.OnDropdownItemClickListener() {
          public void onDropdownItemClick(int param1Int, Object param1Object) {
            DispatchFlightFragment.this.invoiceTypeName = (String)param1Object;
            DispatchFlightFragment.this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = arrayList.get(param1Int).invoiceType;
            DispatchFlightFragment.this.refreshInvoiceViews();
            CtripActionLogUtil.logCode("c_invoice_dropdown");
          }
        });
  }
  
  private void openDispatchTypeDropdown() {
    showDispatchTypeDropdown();
  }
  
  /**
   * On the first call adds the airport item through loadAirGetItems. The current selection is
   * marked with a new item built from the selected type and its name, and the dialog opens only
   * when there are items.
   */
  public void showDispatchTypeDropdown() {
    if (this.dispatchTypesPending) {
      loadAirGetItems();
      this.dispatchTypesPending = false;
    } 
    this.deliveryTypeDropdown = new CtripDropdownListView(getActivity());
    this.deliveryTypeDropdown.setTitleText("选择配送方式");
    this.deliveryTypeDropdown.setDatas(this.dispatchTypeItems);
    this.deliveryTypeDropdown.setShowLines(this.dispatchTypeItems.size());
    DispatchTypeItem dispatchTypeItem = new DispatchTypeItem();
    dispatchTypeItem.setDeliveryType(this.dispatchModel.selectDispatchType);
    dispatchTypeItem.setDispatchName(this.importContent.getDispatchNameWithType(this.dispatchModel.selectDispatchType));
    this.deliveryTypeDropdown.setSelected(dispatchTypeItem);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    this.deliveryTypeDropdown.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    if (this.dispatchTypeItems != null && this.dispatchTypeItems.size() > 0)
      showCustomerDialog(true, true, dropDownListTag); 
    this.deliveryTypeDropdown.setOnDropdownItemClickListener(new CtripDropdownListView.OnDropdownItemClickListener() {
          public void onDropdownItemClick(int param1Int, Object param1Object) {
            if (param1Object instanceof DispatchTypeItem) {
              DispatchTypeItem dispatchTypeItem = (DispatchTypeItem)param1Object;
              EFlightDeliveryType eFlightDeliveryType = dispatchTypeItem.getDeliveryType();
              // The four listed types become the selection; any other item type leaves it
              // unchanged, though the sync, redraw and notify below still run.
              switch (eFlightDeliveryType) {
                default:
                  break;
                case eExpress:
                  DispatchFlightFragment.this.dispatchModel.selectDispatchType = eFlightDeliveryType;
                  CtripActionLogUtil.logCode("c_dropdown_delivery");
                  break;
                case eDelivery:
                  DispatchFlightFragment.this.dispatchModel.selectDispatchType = eFlightDeliveryType;
                  CtripActionLogUtil.logCode("c_dropdown_delivery");
                  break;
                case eAirportGet:
                  DispatchFlightFragment.this.dispatchModel.selectDispatchType = eFlightDeliveryType;
                  CtripActionLogUtil.logCode("c_dropdown_delivery");
                  break;
                case eMerge:
                  DispatchFlightFragment.this.dispatchModel.selectDispatchType = eFlightDeliveryType;
                  CtripActionLogUtil.logCode("c_dropdown_delivery");
                  break;
              } 
              // Addresses are synced before redrawing so an address saved under express also shows
              // under delivery and the other way round.
              DispatchFlightFragment.this.syncDeliveryAddresses();
              DispatchFlightFragment.this.updateDeliveryViews();
              DispatchFlightFragment.this.refreshDeliveryTypeViews();
              if (DispatchFlightFragment.this.changeListener != null)
                DispatchFlightFragment.this.changeListener.onChanged(); 
            } 
          }
        });
  }
  
  /**
   * Copies a saved express address into an empty post address, or else a saved post address into
   * an empty express address; when both are saved or both are empty nothing changes. Example:
   * express inforID 5 and post inforID 0 makes the post address a clone of the express one. Runs
   * only for express or delivery.
   */
  final void syncDeliveryAddresses() {
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery || this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)
      if (this.dispatchModel.selectEMSAddressModel != null && this.dispatchModel.selectEMSAddressModel.inforID != 0 && this.dispatchModel.selectPostAddressModel.inforID == 0) {
        this.dispatchModel.selectPostAddressModel = this.dispatchModel.selectEMSAddressModel.clone();
      } else if (this.dispatchModel.selectPostAddressModel != null && this.dispatchModel.selectPostAddressModel.inforID != 0 && this.dispatchModel.selectEMSAddressModel.inforID == 0) {
        this.dispatchModel.selectEMSAddressModel = this.dispatchModel.selectPostAddressModel.clone();
      }  
  }
  
  /**
   * Opens the subclass picker for express or delivery, or the grade activity page for other types
   * when the grade activity is selected; otherwise does nothing.
   */
  private void openDeliveryAddressPicker() {
    if (EFlightDeliveryType.eExpress == this.dispatchModel.selectDispatchType) {
      if (this.dispatchType == 1);
      openEmsAddressPicker();
    } else if (EFlightDeliveryType.eDelivery == this.dispatchModel.selectDispatchType) {
      if (this.dispatchType == 1);
      openPostAddressPicker();
    } else if (EFlightDispatchActivityType.GRADE_ACTIVITY == this.dispatchModel.selectDispatchActivity.activityType) {
      openGradeActivityPage();
    } 
  }
  
  /**
   * Starts at today, or at the stored airport date when set. For the airport date bar it needs a
   * chosen counter and recomputes that counter's day range first, so the dialog is limited to days
   * valid now.
   */
  private void showDatePicker(final View anchor) {
    int year = StringUtil.toInt(DateUtil.getCurrentTime().substring(0, 4));
    int month = StringUtil.toInt(DateUtil.getCurrentTime().substring(4, 6));
    int day = StringUtil.toInt(DateUtil.getCurrentTime().substring(6, 8));
    String pickedDate = "";
    if (anchor == this.airGetDateBar) {
      DispatchAddressModel dispatchAddressModel = this.dispatchModel.selectAirGetAddress;
      if (dispatchAddressModel == null || StringUtil.emptyOrNull(dispatchAddressModel.addressName)) {
        if (getActivity() != null)
          showErrorDialog(getString(2131299687), "请先选择一个机场自取柜台", true, true); 
        return;
      } 
      if (isDepartCityCode(dispatchAddressModel.cityCode)) {
        computeAirGetDayRange(this.departDateTime, dispatchAddressModel.workStartTime, dispatchAddressModel.workEndTime, 120, dispatchTimeOffset);
      } else if (isArriveCityCode(dispatchAddressModel.cityCode)) {
        computeAirGetDayRangeWithDate(this.arriveDateTime, dispatchAddressModel.workStartTime, dispatchAddressModel.workEndTime, 120, 0, this.returnArriveDateTime);
      } 
      pickedDate = this.dispatchModel.dateAirGet;
    } 
    if (!StringUtil.emptyOrNull(pickedDate) && pickedDate.length() >= 8) {
      year = StringUtil.toInt(pickedDate.substring(0, 4));
      month = StringUtil.toInt(pickedDate.substring(4, 6));
      // The month is read 1-based and passed decremented because the picker counts months from 0;
      // the listener adds 1 back. Example: stored month "05" opens on 4, and picking 4 writes
      // "05".
      day = StringUtil.toInt(pickedDate.substring(6, pickedDate.length()));
    } 
    String earliestDay = airGetDayMap.get(airGetDayEarliestKey);
    String latestDay = airGetDayMap.get(airGetDayLatestKey);
    // With no earliest or latest day an airport pickup cannot be dated, so an error replaces the
    // dialog.
    if ((StringUtil.emptyOrNull(earliestDay) || StringUtil.emptyOrNull(latestDay)) && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      if (getActivity() != null)
        showErrorDialogWithType(getString(2131299687), "非常抱歉，你所选择的柜台暂时没有可用的取票时间", true, true, DispatchEditDialogButtons.DIALOG_TYPE_ERROR); 
    } else {
      CtripDatePickerDialog ctripDatePickerDialog = new CtripDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker picker, int pickedYear, int pickedMonth, int pickedDay) {
              String chosenDate = String.format("%04d", new Object[] { Integer.valueOf(pickedYear) }) + String.format("%02d", new Object[] { Integer.valueOf(pickedMonth + 1) }) + String.format("%02d", new Object[] { Integer.valueOf(pickedDay) });
              String today = DateUtil.getCurrentTime().substring(0, 8);
              // A day before today is refused with an error and not stored, yet listeners are
              // still told and the display refreshed. A valid day also resets the time through
              // refreshAirGetTime.
              if (chosenDate.compareTo(today) < 0) {
                if (DispatchFlightFragment.this.getActivity() != null)
                  DispatchFlightFragment.this.showErrorDialogWithType(DispatchFlightFragment.this.getString(2131299687), DispatchEditDialogButtons.getStringById(2131298993), true, true, DispatchEditDialogButtons.DIALOG_TYPE_ERROR); 
              } else if (anchor == DispatchFlightFragment.this.airGetDateBar && DispatchFlightFragment.this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
                DispatchFlightFragment.this.dispatchModel.dateAirGet = chosenDate;
                DispatchFlightFragment.this.refreshAirGetTime();
              } 
              if (DispatchFlightFragment.this.changeListener != null)
                DispatchFlightFragment.this.changeListener.onChanged(); 
              DispatchFlightFragment.this.refreshAddressDisplay();
            }
          }, year, --month, day);
      ctripDatePickerDialog.setDateRange(earliestDay, latestDay);
      ctripDatePickerDialog.show();
    } 
  }
  
  /**
   * Uses airGetTimeMap as last computed, without recomputing it; starts at the current time, or at
   * the stored airport time when set. An airport counter must be chosen first, and an empty window
   * shows an error instead of the dialog.
   */
  private void showTimePicker(final View anchor) {
    int hour = StringUtil.toInt(DateUtil.getCurrentTime().substring(8, 10));
    int minute = StringUtil.toInt(DateUtil.getCurrentTime().substring(10, 12));
    String earliestTime = airGetTimeMap.get(airGetTimeEarliestKey);
    String latestTime = airGetTimeMap.get(airGetTimeLatestKey);
    if (anchor == this.airGetTimeBar) {
      DispatchAddressModel dispatchAddressModel = this.dispatchModel.selectAirGetAddress;
      if (dispatchAddressModel == null || StringUtil.emptyOrNull(dispatchAddressModel.addressName)) {
        if (getActivity() != null)
          showErrorDialog(getString(2131299687), "请先选择一个机场自取柜台", true, true); 
        return;
      } 
    } 
    if ((StringUtil.emptyOrNull(earliestTime) || StringUtil.emptyOrNull(latestTime)) && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      if (getActivity() != null)
        showErrorDialogWithType(getString(2131299687), "非常抱歉，你所选择的柜台暂时没有可用的取票时间", true, true, DispatchEditDialogButtons.DIALOG_TYPE_ERROR); 
    } else {
      String pickedTime = "";
      if (anchor == this.airGetTimeBar)
        pickedTime = this.dispatchModel.timeAirGet; 
      if (!StringUtil.emptyOrNull(pickedTime)) {
        hour = StringUtil.toInt(pickedTime.substring(0, 2));
        minute = StringUtil.toInt(pickedTime.substring(2, 4));
      } 
      CtripTimePickerDialog ctripTimePickerDialog = new CtripTimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker picker, int pickedHour, int pickedMinute) {
              // Keeps the values within a day before formatting; for example 9 and 5 become
              // "0905", stored and shown as "09:05".
              pickedMinute %= 60;
              pickedHour %= 24;
              String chosenTime = String.format("%02d", new Object[] { Integer.valueOf(pickedHour) }) + String.format("%02d", new Object[] { Integer.valueOf(pickedMinute) });
              if (anchor == DispatchFlightFragment.this.airGetTimeBar && DispatchFlightFragment.this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
                DispatchFlightFragment.this.dispatchModel.timeAirGet = chosenTime;
                DispatchFlightFragment.this.airGetTimeBar.setValueText(StringUtil.insertSymbolInStrPotion(chosenTime, ":", 2));
              } 
              if (DispatchFlightFragment.this.changeListener != null)
                DispatchFlightFragment.this.changeListener.onChanged(); 
            }
          }, hour, minute, 30, true);
      ctripTimePickerDialog.setTimeRange(earliestTime, latestTime);
      ctripTimePickerDialog.show();
    } 
  }
  
  /**
   * On the first call adds the airport item. Passes departure and arrival counters through
   * ListUtil.cloneViewModelList (omitted in VIP lounge mode), the current counter, activity labels
   * rebuilt by buildActivityTexts, the selected type and activity, the remark and the merge data.
   * The bundle keys, spelled as they stand, must match those FlightDispatchPicker reads, and this
   * fragment is set as its target.
   */
  public void showDispatchPicker() {
    if (this.dispatchTypesPending) {
      loadAirGetItems();
      this.dispatchTypesPending = false;
    } 
    FlightDispatchPicker flightDispatchPicker = new FlightDispatchPicker();
    DispatchAddressModel dispatchAddressModel = new DispatchAddressModel();
    ArrayList<DispatchAddressModel> arrayList = ListUtil.cloneViewModelList(this.importContent.airGetAddressInDeliveryList_Depart);
    arrayList.addAll(ListUtil.cloneViewModelList(this.importContent.airGetAddressInDeliveryList_Arrive));
    dispatchAddressModel = this.dispatchModel.selectAirGetAddress;
    Bundle bundle = new Bundle();
    String str = this.importContent.activityRemark;
    if (!this.isVipLoungeSelect)
      bundle.putSerializable("LIST_DATA", arrayList); 
    bundle.putSerializable("SELECT_MODEL", dispatchAddressModel);
    bundle.putSerializable("ACTIVITY_DATA", buildActivityTexts());
    bundle.putSerializable("SELECTED_DISPATCH_TYPE", this.dispatchModel.selectDispatchType);
    bundle.putSerializable("SELECTE_ACTIVITY", this.dispatchModel.selectDispatchActivity.activityType);
    bundle.putSerializable("DISPATCH_REMARK_MSG", str);
    bundle.putSerializable("DISPATCH_MERGE_MODELS", this.importContent.mergeAddressModel);
    bundle.putString("DISPATCH_MERGE_TITLE", this.importContent.getDispatchNameWithType(EFlightDeliveryType.eMerge));
    bundle.putBoolean("DISPATCH_IS_VIPLOUNGE_SELECT", this.isVipLoungeSelect);
    flightDispatchPicker.setArguments(bundle);
    flightDispatchPicker.setTargetFragment(this, 0);
    CtripFragmentExchangeController.initFragment(getActivity().getSupportFragmentManager(), flightDispatchPicker, flightDispatchPicker.getTagName());
  }
  
  /**
   * Only airport pickup fills the counter lists and the current counter; other types send empty
   * lists and a new model. With orderIncludesInsurance set, each departure counter whose sendSite
   * is not in insuranceSites gets a marker appended to its name in the list sent. The list
   * fragment opens on the activity with this fragment as target.
   */
  private void openDispatchModelList() {
    ArrayList<DispatchAddressModel> departCounters = new ArrayList();
    ArrayList<DispatchAddressModel> arriveCounters = new ArrayList();
    DispatchAddressModel dispatchAddressModel = new DispatchAddressModel();
    if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
      departCounters = ListUtil.cloneViewModelList(this.importContent.airGetAddressInDeliveryList_Depart);
      arriveCounters = ListUtil.cloneViewModelList(this.importContent.airGetAddressInDeliveryList_Arrive);
      dispatchAddressModel = this.dispatchModel.selectAirGetAddress;
    } 
    for (DispatchAddressModel counter : departCounters) {
      if (!DispatchUtil.containsString(this.insuranceSites, String.valueOf(counter.sendSite)) && this.orderIncludesInsurance)
        counter.addressName += "(不支持保险)"; 
    } 
    Bundle bundle = new Bundle();
    bundle.putSerializable("LIST_DATA", departCounters);
    bundle.putSerializable("LIST_DATA_FOR_ARRIVE_AIRGET", arriveCounters);
    bundle.putSerializable("SELECT_MODEL", dispatchAddressModel);
    bundle.putSerializable("SELECT_DISPATCH_TYPE", this.dispatchModel.selectDispatchType);
    bundle.putStringArray("INSRUANCE_SITE_ID", this.insuranceSites);
    bundle.putBoolean("IS_ORDER_INCLUDE_INSURANCE", this.orderIncludesInsurance);
    DispatchModelListFragment dispatchModelListFragment = DispatchModelListFragment.newInstance(bundle);
    dispatchModelListFragment.setTargetFragment(this, 0);
    addFragmentToActivity((Fragment)dispatchModelListFragment, dispatchModelListFragment.getTagName());
  }
  
  public void setChangeListener(DispatchDismissListener listener) {
    this.changeListener = listener;
  }
  
  public void setDataListener(DispatchChangeListener listener) {
    this.dataListener = listener;
  }
  
  /**
   * The host activity must be a CtripBaseActivityV2, given the cast; without an activity nothing
   * shows. Dialog results come back to this fragment as the callback.
   */
  private void showErrorDialog(String title, String content, boolean spaceable, boolean backable) {
    if (getActivity() != null) {
      CtripDialogExchangeModel ctripDialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "ERROR").setDialogTitle(title).setDialogContext(content).setSpaceable(spaceable).setBackable(backable).creat();
      CtripDialogManager.showDialogFragment(getFragmentManager(), ctripDialogExchangeModel, this, (CtripBaseActivityV2)getActivity());
    } 
  }
  
  /**
   * Same as showErrorDialog but with a caller-chosen tag such as DIALOG_TYPE_ERROR.
   */
  private void showErrorDialogWithType(String title, String content, boolean spaceable, boolean backable, String dialogTag) {
    if (getActivity() != null) {
      CtripDialogExchangeModel ctripDialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, dialogTag).setDialogTitle(title).setDialogContext(content).setSpaceable(spaceable).setBackable(backable).creat();
      CtripDialogManager.showDialogFragment(getFragmentManager(), ctripDialogExchangeModel, this, (CtripBaseActivityV2)getActivity());
    } 
  }
  
  /**
   * Unlike the error dialogs it does not check getActivity, and its arguments come as backable
   * then spaceable; the content view comes from getCustomerView by tag.
   */
  private void showCustomerDialog(boolean backable, boolean spaceable, String dialogTag) {
    CtripDialogExchangeModel ctripDialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, dialogTag).setBackable(backable).setSpaceable(spaceable).creat();
    CtripDialogManager.showDialogFragment(getFragmentManager(), ctripDialogExchangeModel, this, (CtripBaseActivityV2)getActivity());
  }
  
  /**
   * Must be set before updateDeliveryViews creates the inline editor to take effect there.
   */
  public void setAddressTag(String tag) {
    this.addressTag = tag;
  }
  
  public boolean hasClicked() {
    return this.hasClicked;
  }
  
  /**
   * A null or empty code counts as departure, while isArriveCityCode returns false for it.
   * Otherwise the code is matched case-insensitively against the departure counters, so "abc"
   * matches "ABC".
   */
  final boolean isDepartCityCode(String cityCode) {
    if (!StringUtil.emptyOrNull(cityCode)) {
      if (this.importContent.airGetAddressInDeliveryList_Depart == null || this.importContent.airGetAddressInDeliveryList_Depart.size() <= 0)
        return false; 
      for (DispatchAddressModel dispatchAddressModel : this.importContent.airGetAddressInDeliveryList_Depart) {
        if (dispatchAddressModel.cityCode.equalsIgnoreCase(cityCode))
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  public boolean isArriveCityCode(String cityCode) {
    if (!StringUtil.emptyOrNull(cityCode)) {
      if (this.importContent.airGetAddressInDeliveryList_Arrive == null || this.importContent.airGetAddressInDeliveryList_Arrive.size() <= 0)
        return false; 
      for (DispatchAddressModel dispatchAddressModel : this.importContent.airGetAddressInDeliveryList_Arrive) {
        if (dispatchAddressModel.cityCode.equalsIgnoreCase(cityCode))
          return true; 
      } 
    } 
    return false;
  }
  
  public boolean getEnabled() {
    return this.enabled;
  }
  
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  /**
   * Reruns the setup steps of initDispatchData without touching dispatchTimeOffset or labelWidth
   * and without resolving the activity model. For airport pickup it selects the first counter
   * again, replacing any earlier choice, then rebuilds types, views and activity labels and tells
   * listeners.
   */
  public void reloadDispatchData() {
    initActivityModels();
    if (this.isVipLoungeSelect && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet)
      this.dispatchModel.selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount; 
    if (this.importContent != null && this.importContent.isSupportedForAIR && this.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet)
      if (this.importContent.airGetAddressInDeliveryList_Depart.size() > 0) {
        DispatchAddressModel dispatchAddressModel = this.importContent.airGetAddressInDeliveryList_Depart.get(0).clone();
        this.dispatchModel.selectAirGetAddress = dispatchAddressModel;
        updateAirGetDateTime();
      } else if (this.importContent.airGetAddressInDeliveryList_Arrive.size() > 0) {
        DispatchAddressModel dispatchAddressModel = this.importContent.airGetAddressInDeliveryList_Arrive.get(0).clone();
        this.dispatchModel.selectAirGetAddress = dispatchAddressModel;
        updateAirGetDateTime();
      }  
    try {
      prepareDispatchTypes();
      updateDeliveryViews();
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    try {
      buildActivityTexts();
      refreshDeliveryTypeViews();
      refreshAddressDisplay();
      hideTodayBar();
      if (this.changeListener != null)
        this.changeListener.onChanged(); 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
  
  @Override
  public void onInvoiceTitleSelected(String titleData) {
    showInvoiceTitleList(titleData);
  }
  
  /**
   * With invoices on and a passenger list, rebuilds the titles from the passengers and refreshes
   * the group; otherwise nothing happens.
   */
  public void updatePassengerTitles(ArrayList<CtripPassengerModel> passengers, boolean showMultipleInvoice) {
    if (this.supportInvoice && passengers != null) {
      this.dispatchModel.invoiceInfoViewModel.updateTitleListWithPassengers(passengers, showMultipleInvoice);
      this.invoiceTitleGroup.setInvoiceTitleList(this.dispatchModel.invoiceInfoViewModel.mergeTitleModel, this.dispatchModel.invoiceInfoViewModel.invoiceTitleList);
    } 
  }
  
  /**
   * The target fragment must implement FlightDispatchCallback; without a target nothing happens.
   */
  public void notifyTargetChanged() {
    if (getTargetFragment() != null)
      ((FlightDispatchCallback)getTargetFragment()).onTargetChanged(); 
  }
  
  /**
   * Read by initDispatchData, reloadDispatchData and showDispatchPicker, so it must be set before
   * onCreateView for the initial airport fallback to apply.
   */
  public void setVipLoungeSelect(boolean selected) {
    this.isVipLoungeSelect = selected;
  }
  
  static {
    invoiceTypeListTag = "INVOICE_TYPE_LIST";
    dropDownListTag = "DIALOG_DROP_DOWN_LIST";
    airGetDayEarliestKey = "DISPATCH_AIRGET_DAY_EARLIEST";
    airGetDayLatestKey = "DISPATCH_AIRGET_DAY_LATEST";
    airGetTimeEarliestKey = "DISPATCH_AIRGET_TIME_EARLIEST";
    airGetTimeLatestKey = "DISPATCH_AIRGET_TIME_LATEST";
    airGetDefaultDayKey = "DISPATCH_AIRGET_DEFAULT_DAY";
    airGetDefaultTimeKey = "DISPATCH_AIRGET_DEFAULT_TIME";
    // airGetDayMap starts empty so the pickers can read it before any range is computed;
    // airGetTimeMap is created at its declaration.
    airGetDayMap = new HashMap<String, String>();
  }
}

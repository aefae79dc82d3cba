/*
 * Drives a flight order-confirm screen: it shows the price bar, a countdown in the title bar,
 * add-on pickup and drop-off car products, and an invoice dispatch section with title and postal
 * address. setOrderData must run before onCreateView, which reads the cache bean, prices and flags
 * to build and fill the views. Car selections feed pickupPrice and dropOffPrice in
 * orderConfirmCache, which in turn drive the total price, hasCarPrice and the dispatch switch
 * state through refreshDispatchViews. Separate listener, callback and runnable classes hold this
 * fragment and reach its private logic through the static ...For helpers. Invoice title and
 * address choices are written back to the cache bean, which saves them as the last-used values.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.common.model.FlightOrderSellProductModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.view.common.address.AddressEditForFlight;
import ctrip.android.flight.view.common.address.AddressListForFlight;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.view.FlightOrderSellItemViewGroup;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.PriceDetailListener;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.view.model.PriceDetailItem;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.PersonDownloader;

import java.util.ArrayList;
import java.util.Calendar;

public abstract class FlightOrderConfirmBaseFragment
  extends CtripServiceFragment
  implements View.OnClickListener, CtripSingleDialogFragmentCallBack, ICtripPayCallBack, InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface
{
  private CtripLoadingLayout loadingLayout;
  View rootView;
  FlightPriceDetailSubmitView priceDetailSubmitView;
  private ArrayList<PriceDetailItem> priceItemList;
  private RelativeLayout dispatchLayout;
  CtripFlightSimpleSwitch dispatchSwitch;
  private View dispatchTitleGroup;
  private View dispatchAddressGroup;
  private TextView dispatchTipsText;
  private TextView invoiceTitleText;
  private TextView summaryText;
  private TextView invoiceAddressText;
  private TextView countdownText;
  protected boolean isEditable = false;
  protected boolean isReadOnly = false;
  protected boolean isDispatchVisible = true;
  protected String defaultInvoiceTitle = "";
  protected EFlightDeliveryType deliveryType;
  protected String orderNo;
  protected int basePrice;
  protected int marketPrice;
  protected int serviceFee;
  protected FlightOrderConfirmCacheBean orderConfirmCache = new FlightOrderConfirmCacheBean();
  protected FlightOrderSellItemViewGroup sellItemGroup;
  protected PayOrderAdditionalInfoModel payOrderAdditionalInfo;
  protected ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
  protected boolean hasCarPrice = false;
  private TextView noDispatchText;
  private TextView promotionText;
  private LinearLayout xProductContent;
  View timeHintCover;
  long startTime;
  /**
   * The countdown defaults to 30 minutes (1800 seconds); onCreateView overrides both fields when
   * note type 4 supplies a minute count.
   */
  int defaultCountdownSeconds = 30 * 60;
  int countdownSeconds = defaultCountdownSeconds;
  private PriceDetailListener priceDetailListener = new FlightOrderConfirmPriceDetailListener(this);
  private View.OnClickListener submitClickListener = new FlightOrderConfirmPayClickListener(this);
  protected CardChangeListener xProductListener = new FlightOrderConfirmPickupCarChangeListener(this);
  protected CardChangeListener xProductChangeListener = new FlightOrderConfirmDropOffCarChangeListener(this);
  /**
   * Posted on rootView from initTitleBar and removed in onDestroy, so the two must refer to the
   * same view.
   */
  private Runnable hideHintRunnable = new FlightOrderConfirmHideTimeHintRunnable(this);

  // Accessors used by the listener classes of this fragment
  static void refreshAddressTextFor(FlightOrderConfirmBaseFragment fragment)
  {
    fragment.refreshAddressText();
  }

  static void updatePostAddressFor(FlightOrderConfirmBaseFragment fragment, CustomerAddressItemModel addressModel, int inforId)
  {
    fragment.updatePostAddress(addressModel, inforId);
  }

  static ArrayList<PriceDetailItem> buildCarPriceItemsFor(FlightOrderConfirmBaseFragment fragment)
  {
    return fragment.buildCarPriceItems();
  }

  static boolean checkInvoiceValidFor(FlightOrderConfirmBaseFragment fragment)
  {
    return fragment.checkInvoiceValid();
  }

  static void refreshDispatchViewsFor(FlightOrderConfirmBaseFragment fragment)
  {
    fragment.refreshDispatchViews();
  }

  static void updateCountdownTextFor(FlightOrderConfirmBaseFragment fragment)
  {
    fragment.updateCountdownText();
  }
  
  public abstract void initData();
  
  public abstract void initView();
  
  protected abstract void refreshUI();
  
  @Override
  public void onClick(View view)
  {
    int id = view.getId();
    // This is the same title-bar view id that initTitleBar binds to this listener, so a tap here
    // logs the back code and closes the screen.
    if (id == 2131624453)
    {
      CtripActionLogUtil.logCode("c_back");
      dismissSelf();
    }
    else if (id == R.id.flight_order_confirm_dispatch_title_group)
    {
      // The text is appended to an empty string so that a CharSequence is turned into a String for
      // the current-title argument.
      showInvoiceTitleSelect(this.invoiceTitleText.getText() + "");
    }
    else if (id == R.id.flight_order_confirm_dispatch_address_group)
    {
      showAddressSelect();
    }
  }
  
  private void showInvoiceTitleSelect(String titleData)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.SELECT.ordinal());
    bundle.putString("key_of_title_data", titleData);
    InvoiceTitleListBaseFragment titleListFragment = InvoiceTitleListBaseFragment.getNewInstance(bundle);
    // The list reports its selection back through this fragment as the select interface.
    titleListFragment.setInvoiceTitleSelectInterface(this);
    if (getActivity().getSupportFragmentManager() != null) {
      CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), titleListFragment, titleListFragment.getTagName());
    }
  }
  
  private void showAddressSelect()
  {
    // The edit form opens only when the session holds no addresses and the read download has
    // already succeeded, so the empty list is final; otherwise the list screen is shown.
    if ((SessionCache.getInstance().getAddressList().size() < 1) && (AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) == PersonDownloader.DownloaderStateEnum.isLoadingSuccess))
    {
      AddressEditForFlight editFragment = new AddressEditForFlight(new CustomerAddressItemModel(), true, EFlightDeliveryType.eExpress);
      editFragment.setPrimaryOperateInterface(new FlightOrderConfirmAddressEditCallback(this, editFragment));
      if (getActivity() != null) {
        CtripFragmentExchangeController.addFragment(getFragmentManager(), editFragment, getActivity().findViewById(getId()).getId(), editFragment.getTagName());
      }
    }
    else
    {
      // A read that has not yet succeeded is restarted so that the list screen can fill itself;
      // the list still opens with the current selection.
      if (AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
        AddressDownLoader.getInstance().download(false);
      }
      CustomerAddressItemModel selectedAddress = this.orderConfirmCache.selectPostAddressModel;
      AddressListForFlight listFragment = new AddressListForFlight(selectedAddress, EFlightDeliveryType.eExpress);
      listFragment.setOnSaveButtonClickListener(new FlightOrderConfirmAddressSaveListener(this, listFragment));
      listFragment.setOnAddressOperateInterface(new FlightOrderConfirmAddressListOperateCallback(this, listFragment));
      if (getActivity().getSupportFragmentManager() != null) {
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), listFragment, listFragment.getTagName());
      }
    }
  }
  
  private void updatePostAddress(CustomerAddressItemModel addressModel, int inforId)
  {
    // Only an event for the address that is currently selected changes the selection; edits or
    // deletes of other addresses just redraw the text.
    if (this.orderConfirmCache.selectPostAddressModel.inforID == inforId) {
      this.orderConfirmCache.selectPostAddressModel = addressModel.clone();
    }
    refreshAddressText();
  }
  
  private void refreshAddressText()
  {
    // An inforID of 0 means no address is selected, so the text is cleared; either way the
    // selection is saved as the last used address.
    if (this.orderConfirmCache.selectPostAddressModel.inforID != 0)
    {
      CustomerAddressItemModel addressModel = this.orderConfirmCache.selectPostAddressModel;
      StringBuilder builder = new StringBuilder();
      // Formats as recipient (mobile) on the first line, then province, city, district and street
      // joined with no separators.
      builder.append(this.orderConfirmCache.selectPostAddressModel.recipient).append("(").append(addressModel.mobilephone).append(")\n").append(addressModel.provinceName).append(addressModel.cityName).append(addressModel.cantonName).append(addressModel.address);
      this.invoiceAddressText.setText(builder.toString());
    }
    else
    {
      this.invoiceAddressText.setText("");
    }
    this.orderConfirmCache.saveLastXProductPostAddress();
  }
  
  private boolean checkInvoiceValid()
  {
    // Both checks run only when the dispatch switch has turned on the invoice need; otherwise
    // submission is never blocked here.
    if (this.orderConfirmCache.isNeedXProductInvoice)
    {
      if (this.orderConfirmCache.invoiceTitle.isEmpty())
      {
        AgeRangeUtil.showSingleDialog(this, "", "请填写发票抬头", "知道了", false, false, null);
        return false;
      }
      // The address is required only when its group is visible, which refreshDispatchViews allows
      // only for airport-get delivery.
      if ((this.dispatchAddressGroup.getVisibility() == View.VISIBLE) && (this.orderConfirmCache.selectPostAddressModel.address.isEmpty()))
      {
        AgeRangeUtil.showSingleDialog(this, "", "请填写配送地址", "知道了", false, false, null);
        return false;
      }
    }
    return true;
  }
  
  protected void refreshCarSummary()
  {
    // Builds the label from the car prices: pickup only gives the pickup label, both give
    // pickup/drop-off joined by a slash, neither gives an empty string; note type 10 is appended
    // in every case.
    String str = "";
    if (this.orderConfirmCache.pickupPrice > 0)
    {
      str = "" + "接机";
      if (this.orderConfirmCache.dropOffPrice > 0) {
        str = str + "/";
      }
    }
    String summary = str;
    if (this.orderConfirmCache.dropOffPrice > 0) {
      summary = str + "送机";
    }
    this.summaryText.setText(summary + this.orderConfirmCache.getNoteByType(10));
  }
  
  protected void updatePickupCar()
  {
    boolean hasPickUp = false;
    // The whole update is skipped unless some add-on product is marked as pickup, leaving
    // pickupPrice as it was.
    for (FlightOrderSellProductModel product : this.orderConfirmCache.XProductList) {
      if (product.isPickUp) {
        hasPickUp = true;
      }
    }
    if (hasPickUp)
    {
      String carText = "";
      int totalPrice = 0;
      for (FlightUseCarViewModel car : this.orderConfirmCache.pickUpCarList) {
        // A selected car counts when the source type is 1 or the car carries a price mark; for
        // example two such cars priced 80 and 120 give pickupPrice 200.
        if ((car.isSelected) && ((this.orderConfirmCache.useCarSourceType == 1) || (!StringUtil.emptyOrNull(car.priceMark))))
        {
          // Each counted car after the first starts on a new line of the product text.
          if (!StringUtil.emptyOrNull(carText)) {
            carText = carText + "\n";
          }
          Calendar useCarTime = DateUtil.getCalendarByDateTimeStr(car.useCarDateTime);
          String timeText = carText + DateUtil.getCalendarStrBySimpleDateFormat(useCarTime, 15) + " " + DateUtil.getCalendarStrBySimpleDateFormat(useCarTime, 13) + " ";
          // Source type 1 shows the full airport name; other sources show the short name plus
          // terminal, each after the same date and time prefix.
          if (this.orderConfirmCache.useCarSourceType != 1) {
            carText = timeText + car.airportShortName + car.airportTerminal;
          } else {
            carText = timeText + car.airportName;
          }
          totalPrice += car.vehicleInfoModel.salePrice.priceValue;
        }
      }
      this.orderConfirmCache.pickupPrice = totalPrice;
      // The total is recomputed from basePrice plus both car prices, so a change to one car list
      // keeps the other list's price; with basePrice 1000, pickup 200 and drop-off 0 the bar shows
      // 1000 + 200 = 1200.
      updatePriceDisplay(this.basePrice + this.orderConfirmCache.pickupPrice + this.orderConfirmCache.dropOffPrice, this.marketPrice + this.serviceFee);
      this.hasCarPrice = (this.orderConfirmCache.pickupPrice > 0) || (this.orderConfirmCache.dropOffPrice > 0);
      this.sellItemGroup.setPickUpProduct(carText, this.orderConfirmCache.pickupPrice);
      // Runs after hasCarPrice is updated because refreshDispatchViews reads it to decide whether
      // the dispatch switch may stay on.
      refreshDispatchViews();
    }
  }
  
  protected void updateDropOffCar()
  {
    boolean hasDropOff = false;
    // Same flow as updatePickupCar, applied to drop-off products, the drop-off car list and
    // dropOffPrice.
    for (FlightOrderSellProductModel product : this.orderConfirmCache.XProductList) {
      if (product.isDropOff) {
        hasDropOff = true;
      }
    }
    if (hasDropOff)
    {
      String carText = "";
      int totalPrice = 0;
      for (FlightUseCarViewModel car : this.orderConfirmCache.dropOffCarList) {
        if ((car.isSelected) && ((this.orderConfirmCache.useCarSourceType == 1) || (!StringUtil.emptyOrNull(car.priceMark))))
        {
          if (!StringUtil.emptyOrNull(carText)) {
            carText = carText + "\n";
          }
          Calendar useCarTime = DateUtil.getCalendarByDateTimeStr(car.useCarDateTime);
          // Unlike pickup, source type 1 shows only the date format and the airport name, with no
          // time of day.
          if (this.orderConfirmCache.useCarSourceType == 1) {
            carText = carText + DateUtil.getCalendarStrBySimpleDateFormat(useCarTime, 15) + " " + car.airportName;
          } else {
            carText = carText + DateUtil.getCalendarStrBySimpleDateFormat(useCarTime, 15) + " " + DateUtil.getCalendarStrBySimpleDateFormat(useCarTime, 13) + " " + car.airportShortName + car.airportTerminal;
          }
          totalPrice += car.vehicleInfoModel.salePrice.priceValue;
        }
      }
      this.orderConfirmCache.dropOffPrice = totalPrice;
      updatePriceDisplay(this.basePrice + this.orderConfirmCache.pickupPrice + this.orderConfirmCache.dropOffPrice, this.marketPrice + this.serviceFee);
      this.hasCarPrice = (this.orderConfirmCache.pickupPrice > 0) || (this.orderConfirmCache.dropOffPrice > 0);
      this.sellItemGroup.setDropOffProduct(carText, this.orderConfirmCache.dropOffPrice);
      refreshDispatchViews();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Records when the fragment was created.
    this.startTime = System.currentTimeMillis();
  }
  
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // Every lookup below goes through rootView, and several helpers called later also read it, so
    // it has to be set first.
    this.rootView = inflater.inflate(R.layout.flight_order_confirm_fragment, null);
    this.loadingLayout = ((CtripLoadingLayout)this.rootView.findViewById(R.id.process_layout));
    this.loadingLayout.removeProcess();
    this.priceDetailSubmitView = ((FlightPriceDetailSubmitView)this.rootView.findViewById(2131624149));
    this.priceDetailSubmitView.setmPriceDetailListener(this.priceDetailListener);
    this.priceDetailSubmitView.setOnSubmitListener(this.submitClickListener);
    // Runs after priceDetailSubmitView is found because updatePriceDisplay writes to it and to a
    // red-point view under rootView.
    updatePriceDisplay(this.basePrice, this.serviceFee + this.marketPrice);
    this.xProductContent = ((LinearLayout)this.rootView.findViewById(R.id.flight_xproduct_content));
    this.promotionText = ((TextView)this.rootView.findViewById(R.id.flight_xproduct_promotion_text));
    String promotionNote = this.orderConfirmCache.getNoteByType(3);
    if (!promotionNote.isEmpty()) {
      this.promotionText.setText(promotionNote);
    } else {
      this.promotionText.setVisibility(View.GONE);
    }
    this.timeHintCover = this.rootView.findViewById(R.id.time_hint_cover);
    String countdownNote = this.orderConfirmCache.getNoteByType(4);
    // Note type 4, when present, is read as whole minutes; for example "20" sets both countdown
    // fields to 1200 seconds.
    if (!countdownNote.isEmpty())
    {
      int minutes = Integer.valueOf(countdownNote).intValue();
      this.defaultCountdownSeconds = (minutes * 60);
      this.countdownSeconds = (minutes * 60);
    }
    String hintNote = this.orderConfirmCache.getNoteByType(5);
    // Without a hint note the time hint cover is hidden at once, rather than only after the
    // delayed hideHintRunnable.
    if (!hintNote.isEmpty()) {
      ((TextView)this.rootView.findViewById(R.id.hint_cover_text)).setText(hintNote);
    } else {
      this.timeHintCover.setVisibility(View.GONE);
    }
    this.dispatchLayout = ((RelativeLayout)this.rootView.findViewById(R.id.flight_order_confirm_dispatch_layout));
    this.dispatchSwitch = ((CtripFlightSimpleSwitch)this.rootView.findViewById(R.id.flight_order_confirm_dispatch_switch));
    this.dispatchSwitch.setOnCheckedChangeListener(new FlightOrderConfirmDispatchSwitchListener(this));
    this.dispatchTipsText = ((TextView)this.rootView.findViewById(R.id.flight_order_confirm_dispatch_tips));
    this.noDispatchText = ((TextView)this.rootView.findViewById(R.id.flight_xproduct_no_dispatch_text));
    this.dispatchTitleGroup = this.rootView.findViewById(R.id.flight_order_confirm_dispatch_title_group);
    this.dispatchTitleGroup.setOnClickListener(this);
    this.invoiceTitleText = ((TextView)this.rootView.findViewById(R.id.flight_order_confirm_dispatch_invoice_title));
    this.summaryText = ((TextView)this.rootView.findViewById(R.id.flight_order_confirm_dispatch_invoice_title_tips));
    // Source type 1 starts from the default invoice title given to setOrderData; other sources
    // start from the last saved title, and onTitleSelected saves the chosen one again.
    if (this.orderConfirmCache.useCarSourceType == 1) {
      onTitleSelected(this.defaultInvoiceTitle);
    } else {
      onTitleSelected(this.orderConfirmCache.getLastXproductInvoiceTitle());
    }
    this.dispatchAddressGroup = this.rootView.findViewById(R.id.flight_order_confirm_dispatch_address_group);
    this.dispatchAddressGroup.setOnClickListener(this);
    this.invoiceAddressText = ((TextView)this.rootView.findViewById(R.id.flight_order_confirm_dispatch_invoice_address));
    // When dispatch is not offered the whole section is hidden; for source type 1 a note of type
    // 12 takes its place.
    if (!this.isDispatchVisible)
    {
      this.dispatchLayout.setVisibility(View.GONE);
      if (this.orderConfirmCache.useCarSourceType == 1)
      {
        this.noDispatchText.setVisibility(View.VISIBLE);
        this.noDispatchText.setText(this.orderConfirmCache.getNoteByType(12));
      }
    }
    // The dispatch views above must all be found before this point, because refreshCarSections
    // reaches refreshDispatchViews through the car updates.
    this.sellItemGroup = ((FlightOrderSellItemViewGroup)this.rootView.findViewById(R.id.flight_order_product_sell_group));
    this.sellItemGroup.removeAllViews();
    if (this.orderConfirmCache.XProductList.size() > 0)
    {
      this.xProductContent.setVisibility(View.VISIBLE);
      this.sellItemGroup.setData(this, this.orderConfirmCache.XProductList, this.passengerList, this.orderConfirmCache.useCarSourceType);
      // Recalculates both car prices, the price bar and the product texts from the cached car
      // lists before the dispatch switch is restored.
      refreshCarSections();
    }
    else
    {
      this.xProductContent.setVisibility(View.GONE);
    }
    try
    {
      // Restores the last dispatch switch state; Boolean.parseBoolean gives true only for the text
      // "true" in any letter case, and both an empty record and a failed read leave the switch
      // off.
      String switchRecord = this.orderConfirmCache.getLastXProductDispatchSwitchToRecord();
      if (!StringUtil.emptyOrNull(switchRecord))
      {
        try
        {
          this.dispatchSwitch.setChecked(Boolean.parseBoolean(switchRecord));
        }
        catch (Exception e)
        {
          this.dispatchSwitch.setChecked(false);
        }
      }
      else
      {
        this.dispatchSwitch.setChecked(false);
      }
    }
    catch (Exception e)
    {
      this.dispatchSwitch.setChecked(false);
    }
    // Called again so the restored switch state reaches isNeedXProductInvoice and the visibility
    // of the title and address groups.
    refreshDispatchViews();
    refreshCarSummary();
    initTitleBar(this.rootView);
    // For airport-get delivery, source type 1 replaces the dispatch section with note type 11;
    // other sources load the last postal address and show it.
    if (this.deliveryType == EFlightDeliveryType.eAirportGet)
    {
      if (this.orderConfirmCache.useCarSourceType == 1)
      {
        this.dispatchLayout.setVisibility(View.GONE);
        this.noDispatchText.setVisibility(View.VISIBLE);
        this.noDispatchText.setText(this.orderConfirmCache.getNoteByType(11));
      }
      else
      {
        this.orderConfirmCache.getLastXProductPostAddress();
        refreshAddressText();
      }
    }
    FlightLogTraceManager.getInstance().recordTraceTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_ORDER_TO_PAY_KEY, "jumpFinishTime");
    return this.rootView;
  }
  
  private void initTitleBar(View titleView)
  {
    // The back view gets this fragment as its listener, and onClick turns that into dismissSelf.
    titleView.findViewById(2131624453).setOnClickListener(this);
    titleView.findViewById(R.id.imageView_line1).setVisibility(View.GONE);
    titleView.findViewById(R.id.tv_left_line1).setVisibility(View.GONE);
    titleView.findViewById(R.id.tv_right_line1).setVisibility(View.GONE);
    TextView centerText = (TextView)titleView.findViewById(R.id.tv_center_line1);
    centerText.setVisibility(View.VISIBLE);
    centerText.setText(getResources().getString(R.string.flight_orderconfirm_title));
    this.countdownText = ((TextView)titleView.findViewById(2131626278));
    this.countdownText.setVisibility(View.VISIBLE);
    this.countdownText.setTextAppearance(getContext(), 2131166272);
    this.countdownText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_x_clock), null, null, null);
    updateCountdownText();
    // -2 is the layout-parameter value for wrap content, so the width follows the countdown text.
    this.countdownText.getLayoutParams().width = -2;
    this.countdownText.requestLayout();
    // The countdown runnable is first run after one second and the hint cover runnable after
    // three; both are posted on the view passed in, which is rootView.
    titleView.postDelayed(this.countdownRunnable, 1000L);
    titleView.postDelayed(this.hideHintRunnable, 3000L);
  }
  
  private void updateCountdownText()
  {
    if (getActivity() != null)
    {
      // formatCountdown gives a space, two minute digits and the minute character, so for minutes
      // under 100 the first four characters are the large part and the rest is the smaller
      // superscript seconds.
      SpannableString countdownSpan = new SpannableString(formatCountdown(this.countdownSeconds));
      // minutes part in large text, seconds part as a smaller superscript
      countdownSpan.setSpan(new AbsoluteSizeSpan(17, true), 0, 4, 33);
      countdownSpan.setSpan(new SuperscriptSpan(), 4, countdownSpan.length(), 33);
      countdownSpan.setSpan(new AbsoluteSizeSpan(11, true), 4, countdownSpan.length(), 33);
      this.countdownText.setText(countdownSpan);
      // At five minutes (300 seconds) or less the text and clock icon turn yellow; nothing here
      // turns them back for a larger value.
      if (this.countdownSeconds <= 300)
      {
        this.countdownText.setTextColor(getResources().getColor(R.color.flight_color_ffef42));
        this.countdownText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.flight_icon_x_clock_yellow), null, null, null);
      }
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Stops the pending countdown and hint callbacks posted in initTitleBar, so they do not run
    // after the fragment is gone.
    this.rootView.removeCallbacks(this.countdownRunnable);
    this.rootView.removeCallbacks(this.hideHintRunnable);
  }
  
  /**
   * Field initializers run before the constructor body, so this field is set before initTitleBar
   * can post it.
   */
  Runnable countdownRunnable = new FlightOrderConfirmCountdownRunnable(this);
  
  private void refreshCarSections()
  {
    // Pickup is recalculated before drop-off, and each step adds the other's stored price, so the
    // final total holds both.
    updatePickupCar();
    updateDropOffCar();
    if (this.orderConfirmCache.useCarSourceType != 1)
    {
      // For sources other than 1, a valid pickup offer without a valid history collapses the
      // product group, and a valid drop-off offer without one expands it; when both hold, the
      // later expand is applied last.
      if ((this.orderConfirmCache.isExistValidPickUp) && (!this.orderConfirmCache.pickUpHistoryValid)) {
        this.sellItemGroup.collapseChildren();
      }
      if ((this.orderConfirmCache.isExistValidDropOff) && (!this.orderConfirmCache.dropOffHistoryValid)) {
        this.sellItemGroup.expandChildren();
      }
    }
  }
  
  /**
   * Replaces the cache bean and all pricing and display settings; the fields are read in
   * onCreateView, so this has to be called before the view is created.
   */
  public void setOrderData(FlightOrderConfirmCacheBean cacheBean, ArrayList<PriceDetailItem> priceItems, PayOrderAdditionalInfoModel payInfo, String orderNo, boolean isEditable, boolean isReadOnly, int basePrice, int marketPrice, int serviceFee, boolean isDispatchVisible, EFlightDeliveryType deliveryType, String defaultInvoiceTitle)
  {
    this.orderConfirmCache = cacheBean;
    this.priceItemList = priceItems;
    this.isEditable = isEditable;
    this.isReadOnly = isReadOnly;
    this.basePrice = basePrice;
    this.marketPrice = marketPrice;
    this.serviceFee = serviceFee;
    this.payOrderAdditionalInfo = payInfo;
    this.orderNo = orderNo;
    this.isDispatchVisible = isDispatchVisible;
    this.deliveryType = deliveryType;
    this.defaultInvoiceTitle = defaultInvoiceTitle;
  }
  
  public void onSingleBtnClick(String tag)
  {
    // Only the order-timeout dialog tag is handled; any other tag is ignored.
    if (tag.equals("order_confirm_time_out")) {
      DispatchEditDialogButtons.handleOrderTimeout(getActivity(), true);
    }
  }
  
  private ArrayList<PriceDetailItem> buildCarPriceItems()
  {
    // The ArrayList copy keeps the base price items unchanged while car items are appended to the
    // new list for each call.
    ArrayList<PriceDetailItem> itemList = new ArrayList<>(this.priceItemList);
    // A car line is added only when its list is not empty and its summed price is positive; both
    // car lines use item type 2.
    if ((this.orderConfirmCache.pickUpCarList.size() > 0) && (this.orderConfirmCache.pickupPrice > 0))
    {
      PriceDetailItem pickUpItem = new PriceDetailItem();
      pickUpItem.title = "接机";
      pickUpItem.priceText = ("￥" + StringUtil.toDecimalString(this.orderConfirmCache.pickupPrice));
      pickUpItem.subText = "";
      pickUpItem.itemType = 2;
      itemList.add(pickUpItem);
    }
    if ((this.orderConfirmCache.dropOffCarList.size() > 0) && (this.orderConfirmCache.dropOffPrice > 0))
    {
      PriceDetailItem dropOffItem = new PriceDetailItem();
      dropOffItem.title = "送机";
      dropOffItem.priceText = ("￥" + StringUtil.toDecimalString(this.orderConfirmCache.dropOffPrice));
      dropOffItem.subText = "";
      dropOffItem.itemType = 2;
      itemList.add(dropOffItem);
    }
    return itemList;
  }
  
  private void refreshDispatchViews()
  {
    // Without any car price the switch is forced off, so an invoice can only be needed while a
    // paid car product is selected.
    if (this.hasCarPrice)
    {
      this.orderConfirmCache.isNeedXProductInvoice = this.dispatchSwitch.isChecked();
    }
    else
    {
      this.dispatchSwitch.setChecked(false);
      this.orderConfirmCache.isNeedXProductInvoice = false;
    }
    // The tips text shows note type 8 for airport-get delivery and note type 9 for every other
    // delivery type.
    if (this.deliveryType == EFlightDeliveryType.eAirportGet) {
      this.dispatchTipsText.setText(this.orderConfirmCache.getNoteByType(8));
    } else {
      this.dispatchTipsText.setText(this.orderConfirmCache.getNoteByType(9));
    }
    // The title group is shown whenever an invoice is needed, but the address group only for
    // airport-get delivery, since other deliveries take no postal address.
    if (this.orderConfirmCache.isNeedXProductInvoice)
    {
      this.dispatchTitleGroup.setVisibility(View.VISIBLE);
      this.dispatchAddressGroup.setVisibility(View.GONE);
      if (this.deliveryType == EFlightDeliveryType.eAirportGet) {
        this.dispatchAddressGroup.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      this.dispatchTitleGroup.setVisibility(View.GONE);
      this.dispatchAddressGroup.setVisibility(View.GONE);
    }
    // Two further views are kept at the same visibility as the title and address groups.
    this.rootView.findViewById(2131624569).setVisibility(this.dispatchTitleGroup.getVisibility());
    this.rootView.findViewById(2131624571).setVisibility(this.dispatchAddressGroup.getVisibility());
  }
  
  public void updatePriceDisplay(int totalPrice, int extraPrice)
  {
    // A total of zero or less shows dashes with no extra amount instead of a price.
    if (totalPrice <= 0) {
      this.priceDetailSubmitView.setPrice("", "￥", "---", "", 0);
    } else {
      this.priceDetailSubmitView.setPrice("", "￥", StringUtil.toDecimalString(totalPrice), StringUtil.toDecimalString(extraPrice), 0);
    }
    // The red point on the detail link appears whenever any car price is part of the total.
    if (this.orderConfirmCache.pickupPrice + this.orderConfirmCache.dropOffPrice > 0) {
      this.rootView.findViewById(R.id.flight_order_text_detail_red_point).setVisibility(View.VISIBLE);
    } else {
      this.rootView.findViewById(R.id.flight_order_text_detail_red_point).setVisibility(View.GONE);
    }
  }
  
  public boolean isPriceDetailExpanded()
  {
    return this.priceDetailSubmitView.isPriceDetailShown();
  }
  
  public void hidePriceDetail()
  {
    this.priceDetailSubmitView.closePriceDetailView();
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    FlightLogTraceManager.getInstance().recordPageTime("pageStopTime");
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    FlightLogTraceManager.getInstance().recordPageTime("pageResumeTime");
  }
  
  public void onTitleSelected(String invoiceTitle)
  {
    // Updates the cache, the visible title and the saved last title together, so the invoice check
    // in checkInvoiceValid sees the same value that is displayed.
    this.orderConfirmCache.invoiceTitle = invoiceTitle;
    this.invoiceTitleText.setText(invoiceTitle);
    this.orderConfirmCache.saveInvoiceTitle();
  }
  
  private String formatCountdown(int seconds)
  {
    // Splits the seconds into minutes and seconds and pads each to two digits; for example 1800
    // gives " 30分00''" and 65 gives " 01分05''".
    int minutePart = seconds / 60;
    int secondPart = seconds % 60;
    String minuteText = Integer.toString(minutePart);
    String paddedMinutes = minuteText.length() <= 1 ? "0" + minuteText : minuteText;
    String secondText = Integer.toString(secondPart);
    return " " + paddedMinutes + "分" + (secondText.length() <= 1 ? "0" + secondText : secondText) + "''";
  }
}

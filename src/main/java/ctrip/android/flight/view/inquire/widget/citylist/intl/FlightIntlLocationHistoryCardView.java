/*
 * Shows a card of tappable city chips for the international city list: one location entry plus
 * history cities, laid out three per row. setMediator prepares the location state, runs a
 * permission check and loads history on a background task. Each background task, location callback
 * and nearby-airport callback ends on the UI thread in refreshHistory, which processes cardModel,
 * passes the location city to the mediator and rebuilds the grid. Chip clicks are routed by item
 * type to a permission check, a relocation or a city selection. In multi-select mode,
 * refreshMultiSelectView restyles the existing chips in place without rebuilding them.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.inland.FlightInlandCityListCallBack;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Owns cardModel and the most recent location results, and holds the mediator. The mediator
 * supplies the selection mode, the current selections and the callbacks for updating location and
 * selecting cities.
 */
public class FlightIntlLocationHistoryCardView
  extends FrameLayout
  implements View.OnClickListener
{
  /**
   * Latest Ctrip city from the locating callback, possibly null. startNearAirportLookup and
   * getNoAirportCityName read it on the UI thread after the result is posted.
   */
  private CTCtripCity ctripCity;
  /**
   * Stays null until setMediator receives a non-null value. Most public entry points do nothing
   * while it is null, and applyCityItemStyle then leaves chips unstyled.
   */
  private IntlCityListMediator mediator;
  private View rootView;
  private TextView titleView;
  private LinearLayout historyContainer;
  private LayoutInflater inflater;
  /**
   * Latest geocoded address from the locating callback, possibly null. It supplies the province,
   * coordinate and city name used to choose the location outcome.
   */
  private CTGeoAddress geoAddress;
  
  public FlightIntlLocationHistoryCardView(@NonNull Context context)
  {
    super(context);
    
    // Each constructor calls initViews, so titleView and historyContainer exist before
    // refreshCityView can run.
    initViews();
  }
  
  public FlightIntlLocationHistoryCardView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    
    initViews();
  }
  
  public FlightIntlLocationHistoryCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    
    initViews();
  }
  
  /**
   * Instance initializers run after the super constructor returns and before the constructor body,
   * so cardModel is ready by the time initViews runs.
   */
  private FlightIntlLocationHistoryCardModel cardModel = new FlightIntlLocationHistoryCardModel();
  
  private void initViews()
  {
    this.inflater = LayoutInflater.from(getContext());
    // Passing this as the root attaches the inflated layout to the card and returns the root
    // itself. rootView is therefore this view and never null.
    this.rootView = this.inflater.inflate(1510146069, this);
    this.titleView = ((TextView)this.rootView.findViewById(1510670431));
    this.historyContainer = ((LinearLayout)this.rootView.findViewById(1510670432));
  }
  
  /**
   * A null mediator is ignored, so the card stays unconfigured and later updateHistoryView calls
   * do nothing.
   */
  public void setMediator(IntlCityListMediator mediator)
  {
    if (mediator == null) {
      return;
    }
    this.mediator = mediator;
    // The location entry is prepared only in single-select mode. In multi-select mode,
    // cardModel.init receives true instead.
    if (!this.mediator.isMultiSelMode()) {
      this.cardModel.initLocationData();
    }
    this.mediator.checkLocationPermissionWithTimeRestrict();
    // Loads history off the UI thread with the current mode flag. The thread-pool executor lets
    // this run in parallel with other AsyncTasks instead of queuing behind them.
    new InitHistoryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[] { Boolean.valueOf(this.mediator.isMultiSelMode()) });
  }
  
  /**
   * Does nothing until a mediator is set. The two flags are passed in a fixed order: the timer
   * flag first and the mode flag second, which is how UpdateHistoryTask reads them by index.
   */
  public void updateHistoryView(boolean isStartInTimer)
  {
    if (this.mediator != null) {
      new UpdateHistoryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[] { Boolean.valueOf(isStartInTimer), Boolean.valueOf(this.mediator.isMultiSelMode()) });
    }
  }
  
  /**
   * Switches the card to the locating state and redraws it before the request starts, so the chip
   * shows progress while the lookup runs for up to 15000 ms.
   */
  public void doLocation()
  {
    this.cardModel.setLocationStartCityModel();
    
    refreshHistory();
    
    CTLocationManager.getInstance(getContext()).startLocating(15000, new CTLocationListener()
    {
      public void onLocationGeoAddressAndCtripCity(CTGeoAddress address, CTCtripCity ctripCity)
      {
        // Both values are stored even when null. The branch chain below then falls through toward
        // the failure case.
        FlightIntlLocationHistoryCardView.this.geoAddress = address;
        FlightIntlLocationHistoryCardView.this.ctripCity = ctripCity;
        if (FlightIntlLocationHistoryCardView.this.geoAddress != null) {
          FlightActionLogUtil.logDevTrace("o_flight_location_success", FlightIntlLocationHistoryCardView.this.geoAddress.toString());
        }
        if (FlightIntlLocationHistoryCardView.this.ctripCity != null) {
          FlightActionLogUtil.logDevTrace("o_flight_location_ctrip_city", FlightIntlLocationHistoryCardView.this.ctripCity.toString());
        }
        // Posted to rootView so that changes to the model and the views happen on the UI thread.
        // The cases are tried in order, and the first one that matches decides the location chip.
        Runnable applyLocationResult = new Runnable()
        {
          public void run()
          {
            FlightCityModel presetCityModel = CityListUtil.getPresetLocationCityModel();
            // A preset location city overrides anything the device located.
            if (presetCityModel != null) {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(presetCityModel);
            } else if ((FlightIntlLocationHistoryCardView.this.geoAddress != null) && ("\u9999\u6e2f".equals(FlightIntlLocationHistoryCardView.this.geoAddress.province)) && (CityListUtil.getCityModelByProvince(FlightIntlLocationHistoryCardView.this.geoAddress.province) != null)) {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(CityListUtil.getCityModelByProvince(FlightIntlLocationHistoryCardView.this.geoAddress.province));
            } else if ((FlightIntlLocationHistoryCardView.this.geoAddress != null) && (!CTLocationUtil.isDemosticLocation(FlightIntlLocationHistoryCardView.this.geoAddress.coordinate))) {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationHiddenCityModel();
            } else if (!FlightIntlLocationHistoryCardView.this.startNearAirportLookup()) {
              // Reached when no request was sent, for example when the city matched one of the
              // local database checks. A non-empty derived name at a domestic coordinate then
              // becomes a city model with no nearby-airport list. Otherwise the location is marked
              // as failed.
              if ((FlightIntlLocationHistoryCardView.this.geoAddress != null) && (FlightIntlLocationHistoryCardView.this.ctripCity != null) && (!StringUtil.emptyOrNull(FlightIntlLocationHistoryCardView.this.getNoAirportCityName())) && (CTLocationUtil.isDemosticLocation(FlightIntlLocationHistoryCardView.this.geoAddress.coordinate))) {
                FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(CityListUtil.buildNoAirportCityModel(FlightIntlLocationHistoryCardView.this.getNoAirportCityName(), FlightIntlLocationHistoryCardView.this.ctripCity, null, true));
              } else {
                FlightIntlLocationHistoryCardView.this.cardModel.setLocationFailCityModel();
              }
            }
            FlightIntlLocationHistoryCardView.this.refreshHistory();
          }
        };
        // rootView is set in every constructor, so the result is normally posted.
        if (FlightIntlLocationHistoryCardView.this.rootView != null) {
          FlightIntlLocationHistoryCardView.this.rootView.post(applyLocationResult);
        }
      }
      
      // The failure type is ignored. The fail state makes the chip act as a retry button through
      // onClick.
      public void onLocationFail(CTLocation.CTLocationFailType failType)
      {
        FlightActionLogUtil.logDevTrace("o_flight_location_failed", "location_failed_callback");
        Runnable applyLocationFail = new Runnable()
        {
          public void run()
          {
            FlightIntlLocationHistoryCardView.this.cardModel.setLocationFailCityModel();
            FlightIntlLocationHistoryCardView.this.refreshHistory();
          }
        };
        if (FlightIntlLocationHistoryCardView.this.rootView != null) {
          FlightIntlLocationHistoryCardView.this.rootView.post(applyLocationFail);
        }
      }
    }, true);
  }
  
  public boolean hasAreaInHistory()
  {
    if (this.cardModel != null) {
      return this.cardModel.hasShowHistoryArea();
    }
    return false;
  }
  
  /**
   * Starts a nearby-airport request when the located city has no airport of its own.
   * Returns true if the request was sent.
   */
  private boolean startNearAirportLookup()
  {
    // i has two roles. It first holds the parsed city id sent with the request, then is set to 1
    // once the request is sent. Example: with an empty cityId, Integer.valueOf throws, i stays 0,
    // the request goes out with id 0, and the method still returns true.
    int i = 0;
    if ((this.geoAddress != null) && (this.ctripCity != null))
    {
      // The geocoded city name is the fallback. The first Ctrip city entity, if present, replaces
      // the name and also supplies the id and code; without an entity these stay empty strings.
      String locatedCityName = this.geoAddress.city;
      String cityId = "";
      String cityCode = "";
      if (this.ctripCity.CityEntities.size() > 0)
      {
        locatedCityName = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityName;
        cityId = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityID;
        cityCode = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityCode;
      }
      if (!StringUtil.emptyOrNull(locatedCityName))
      {
        // Strips one fixed trailing suffix character so the name matches the form used in the
        // local city lookups.
        if (locatedCityName.endsWith("\u5e02")) {
          locatedCityName = locatedCityName.substring(0, locatedCityName.length() - 1);
        }
        boolean noAirport;
        // The city counts as having an airport if any one of the three lookups, by name, by code
        // or by id, finds it. A request is made only when all three miss.
        if ((!FlightDBUtils.isContainCity(3, locatedCityName)) && (!FlightDBUtils.isContainCity(2, cityCode)) && (!FlightDBUtils.isContainCity(4, cityId))) {
          noAirport = true;
        } else {
          noAirport = false;
        }
        if (noAirport)
        {
          try
          {
            i = Integer.valueOf(cityId).intValue();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          final String cityName = locatedCityName;
          // isNoAirport is always true at this point, since this block is only entered when noAirport
          // is true.
          final boolean isNoAirport = noAirport;
          // The callbacks read the same two cardModel fields that are passed here,
          // cityModelFromNearService and nearAirportCityList, when they build the location city.
          FlightCommonSender.getIns().sendNearAirportService(this.geoAddress, this.cardModel.cityModelFromNearService, i, new FlightInlandCityListCallBack(), this.cardModel.nearAirportCityList, new FlightSOTPViewCallBack()
          {
            // On success, builds a near-airport city model. On failure, builds a no-airport model
            // from the same name. Both paths refresh the card.
            public void onUISuccess(String token, Object object)
            {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(CityListUtil.buildNearAirportCityModel(cityName, FlightIntlLocationHistoryCardView.this.ctripCity, FlightIntlLocationHistoryCardView.this.cardModel.cityModelFromNearService, FlightIntlLocationHistoryCardView.this.cardModel.nearAirportCityList, isNoAirport));
              FlightIntlLocationHistoryCardView.this.refreshHistory();
            }
            
            public void onUIFailed(String token, SOTPClient.SOTPError error)
            {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(CityListUtil.buildNoAirportCityModel(cityName, FlightIntlLocationHistoryCardView.this.ctripCity, FlightIntlLocationHistoryCardView.this.cardModel.nearAirportCityList, isNoAirport));
              FlightIntlLocationHistoryCardView.this.refreshHistory();
            }
          });
          i = 1;
        }
      }
    }
    return i != 0;
  }
  
  /**
   * Derives the name the same way startNearAirportLookup does: the first Ctrip entity name, else
   * the geocoded city, with the same suffix stripped. Returns an empty string when either location
   * object is null.
   */
  private String getNoAirportCityName()
  {
    String cityName = "";
    if ((this.geoAddress != null) && (this.ctripCity != null))
    {
      cityName = this.geoAddress.city;
      if (this.ctripCity.CityEntities.size() > 0) {
        cityName = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityName;
      }
      if ((!StringUtil.emptyOrNull(cityName)) && (cityName.endsWith("\u5e02"))) {
        return cityName.substring(0, cityName.length() - 1);
      }
    }
    return cityName;
  }
  
  /**
   * processData must run first so the location model and the history list are current before the
   * mediator and the grid read them.
   */
  private void refreshHistory()
  {
    this.cardModel.processData();
    if (this.mediator != null) {
      this.mediator.updateLocation(this.cardModel.getLocationCityModel());
    }
    refreshCityView();
  }
  
  /**
   * Rebuilds the whole grid on each call. Any styling from refreshMultiSelectView is lost until
   * the chips are restyled.
   */
  public void refreshCityView()
  {
    this.titleView.setPadding(0, DeviceInfoUtil.getPixelFromDip(16.0F), 0, 0);
    this.titleView.setVisibility(View.VISIBLE);
    this.historyContainer.setVisibility(View.VISIBLE);
    this.historyContainer.removeAllViews();
    
    int shownCount = this.cardModel.mShowHistoryCityList.size();
    // When folded with more than 9 items, 8 cities are shown and the reset chip becomes the ninth
    // cell. Example: 12 items give rows of 3, 3 and 2, and the reset chip fills the last row to 3.
    if ((this.cardModel.isFold) && (shownCount > 9)) {
      shownCount = 8;
    }
    // An empty list leaves shownCount at 0 and skips to the end, where the title and the container
    // are hidden.
    if ((shownCount > 0) && (this.cardModel.mShowHistoryCityList.size() > 0) && (this.cardModel.mShowHistoryCityList.size() >= shownCount))
    {
      for (int j = 0; j < shownCount; j++)
      {
        // each row holds three items
        boolean startsRow = j % 3 == 0;
        if (startsRow)
        {
          LinearLayout row = new LinearLayout(getContext());
          row.setOrientation(LinearLayout.HORIZONTAL);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36.0F));
          params.topMargin = DeviceInfoUtil.getPixelFromDip(7.0F);
          this.historyContainer.addView(row, params);
        }
        // j = 0 always starts a row, so a row exists here on every iteration, and chips are
        // appended to the newest row.
        if (this.historyContainer.getChildCount() > 0)
        {
          LinearLayout lastRow = (LinearLayout)this.historyContainer.getChildAt(this.historyContainer.getChildCount() - 1);
          View itemView = createCityItemView(this.cardModel.mShowHistoryCityList.get(j));
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
          if (!startsRow) {
            params.leftMargin = DeviceInfoUtil.getPixelFromDip(6.0F);
          }
          lastRow.setClipChildren(false);
          lastRow.addView(itemView, params);
        }
      }
      // The reset chip is added only when folded and the grid has at least two rows.
      if ((this.cardModel.isFold) && (this.historyContainer.getChildCount() > 1))
      {
        LinearLayout lastRow = (LinearLayout)this.historyContainer.getChildAt(this.historyContainer.getChildCount() - 1);
        View resetView = createResetItemView(String.valueOf(8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        params.leftMargin = DeviceInfoUtil.getPixelFromDip(6.0F);
        lastRow.addView(resetView, params);
      }
      // Pads the last row with invisible cells up to three. Because every cell has weight 1, the
      // widths stay equal. Example: 7 chips leave 1 in the last row, so 2 blanks are added.
      if (this.historyContainer.getChildCount() > 0)
      {
        LinearLayout lastRow = (LinearLayout)this.historyContainer.getChildAt(this.historyContainer.getChildCount() - 1);
        for (int j = lastRow.getChildCount(); j < 3; j++)
        {
          View blankView = getBlankItemView();
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
          params.leftMargin = DeviceInfoUtil.getPixelFromDip(6.0F);
          lastRow.addView(blankView, params);
        }
      }
      this.titleView.setText(this.cardModel.mTitle);
      return;
    }
    // Empty case: removes the title's top padding and collapses both views.
    this.titleView.setPadding(0, 0, 0, 0);
    this.titleView.setVisibility(View.GONE);
    this.historyContainer.setVisibility(View.GONE);
  }
  
  /**
   * The four location types get an inflated icon-and-name layout, and every other type gets a
   * plain TextView. In the inflated layout, the tag and the click listener sit on the inner name
   * view, not on the returned item.
   */
  private View createCityItemView(FlightCityModel4CityList cityItem)
  {
    switch (cityItem.type)
    {
    case Location_Disable: 
    case Location_Start: 
    case Location_Success: 
    case Location_Fail: 
      // Inflated with no parent, so the layout params come from the caller's addView.
      View itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146072, null);
      itemView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F), DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F));
      ((ImageView)itemView.findViewById(1510670436)).setImageResource(cityItem.locationResId);
      TextView nameView = (TextView)itemView.findViewById(1510670437);
      nameView.setText(cityItem.getName4Display());
      nameView.setTag(cityItem);
      nameView.setOnClickListener(this);
      applyCityItemStyle(cityItem, nameView, itemView);
      return itemView;
    default: 
      TextView textView = new TextView(getContext());
      // setCityText returns early on an empty name, leaving that chip with no text or style from
      // it.
      setCityText(textView, cityItem.getName4Display());
      textView.setTag(cityItem);
      textView.setOnClickListener(this);
      applyCityItemStyle(cityItem, textView, null);
      return textView;
    }
  }
  
  /**
   * A single last-selected city takes priority and is matched on four fields. Otherwise, the
   * multi-select list is matched using CityListUtil.isSameCity. The two modes use different
   * highlight backgrounds.
   */
  private void applyCityItemStyle(FlightCityModel4CityList cityItem, TextView textView, View itemView)
  {
    if ((cityItem == null) || (textView == null) || (this.mediator == null)) {
      return;
    }
    if (this.mediator.getLastSelectCityModel() != null)
    {
      FlightCityModel selectedCity = this.mediator.getLastSelectCityModel();
      if ((selectedCity.cityCode.equals(cityItem.cityModel.cityCode)) && (selectedCity.airportCode.equals(cityItem.cityModel.airportCode)) && (selectedCity.countryCodeOrAreaCode.equals(cityItem.cityModel.countryCodeOrAreaCode)) && (selectedCity.countryNameOrAreaName.equals(cityItem.cityModel.countryNameOrAreaName)))
      {
        if (itemView != null)
        {
          itemView.setBackgroundResource(1510080589);
          textView.setTextColor(Color.parseColor("#0086f6"));
          return;
        }
        textView.setBackgroundResource(1510080589);
        textView.setTextColor(Color.parseColor("#0086f6"));
        return;
      }
      if (itemView != null)
      {
        itemView.setBackgroundResource(1510080590);
        textView.setTextColor(Color.parseColor("#333333"));
        return;
      }
      textView.setBackgroundResource(1510080590);
      textView.setTextColor(Color.parseColor("#333333"));
      return;
    }
    if ((this.mediator.getLastSelectCityModels() != null) && (this.mediator.getLastSelectCityModels().size() > 0))
    {
      ArrayList<FlightCityModel> selectedCities = this.mediator.getLastSelectCityModels();
      int i = 0;
      // Each non-matching entry resets the chip to the default style, and the first match
      // highlights it and returns. Example: with selections [A, B] and a chip for B, iteration 0
      // sets the default style and iteration 1 highlights it.
      while (i < selectedCities.size())
      {
        FlightCityModel selectedCity = selectedCities.get(i);
        if (isSameCity(cityItem.cityModel, selectedCity))
        {
          if (itemView != null) {
            itemView.setBackgroundResource(1510080588);
          } else {
            textView.setBackgroundResource(1510080588);
          }
          textView.setTextColor(Color.parseColor("#0086f6"));
          return;
        }
        if (itemView != null) {
          itemView.setBackgroundResource(1510080590);
        } else {
          textView.setBackgroundResource(1510080590);
        }
        textView.setTextColor(Color.parseColor("#333333"));
        i += 1;
      }
      return;
    }
    // No selection of either kind: default style.
    if (itemView != null)
    {
      itemView.setBackgroundResource(1510080590);
      textView.setTextColor(Color.parseColor("#333333"));
      return;
    }
    textView.setBackgroundResource(1510080590);
    textView.setTextColor(Color.parseColor("#333333"));
  }
  
  private boolean isSameCity(FlightCityModel a, FlightCityModel b)
  {
    return CityListUtil.isSameCity(a, b);
  }
  
  /**
   * Does nothing outside multi-select mode. The highlight matches the multi-select style set by
   * applyCityItemStyle.
   */
  private void applySelectedStyle(boolean selected, TextView textView, View itemView)
  {
    if ((textView == null) || (this.mediator == null) || (!this.mediator.isMultiSelMode())) {
      return;
    }
    if (selected)
    {
      if (itemView != null)
      {
        itemView.setBackgroundResource(1510080588);
        textView.setTextColor(Color.parseColor("#0086f6"));
        return;
      }
      textView.setBackgroundResource(1510080588);
      textView.setTextColor(Color.parseColor("#0086f6"));
      return;
    }
    if (itemView != null)
    {
      itemView.setBackgroundResource(1510080590);
      textView.setTextColor(Color.parseColor("#333333"));
      return;
    }
    textView.setBackgroundResource(1510080590);
    textView.setTextColor(Color.parseColor("#333333"));
  }
  
  /**
   * INVISIBLE keeps the cell's layout space so the weights still work. The empty listener absorbs
   * taps on the blank cell.
   */
  private View getBlankItemView()
  {
    TextView blankView = new TextView(getContext());
    blankView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {}
    });
    blankView.setVisibility(View.INVISIBLE);
    return blankView;
  }
  
  /**
   * The reset chip has its own listener and a String tag, so the card's onClick ignores it.
   * Tapping it resets the history data and rebuilds the card.
   */
  private View createResetItemView(String tag)
  {
    View resetView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146078, null);
    resetView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F), DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F));
    resetView.setTag(tag);
    resetView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        FlightIntlLocationHistoryCardView.this.cardModel.resetHistoryCityData();
        FlightIntlLocationHistoryCardView.this.refreshHistory();
      }
    });
    return resetView;
  }
  
  private void setCommonTextViewStyle(TextView textView)
  {
    textView.setGravity(Gravity.CENTER);
    textView.setTextColor(Color.parseColor("#333333"));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
    textView.setBackgroundResource(1510080590);
    textView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), 0, DeviceInfoUtil.getPixelFromDip(0.5F), 0);
    textView.setMaxLines(1);
    textView.setEllipsize(TextUtils.TruncateAt.END);
  }
  
  private void setCityText(TextView textView, String name)
  {
    if ((textView == null) || (StringUtil.emptyOrNull(name))) {
      return;
    }
    textView.setGravity(Gravity.CENTER);
    textView.setTextColor(Color.parseColor("#333333"));
    textView.setBackgroundResource(1510080590);
    
    textView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F), DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F));
    
    // Example: a six-character name "ABCDEF" becomes "ABCDE\nF", shown on two lines at 12dip.
    // Names of five or fewer characters stay on one line at 15dip.
    StringBuilder text = new StringBuilder(name);
    if (text.length() > 5)
    {
      // long names wrap onto a second line in a smaller font
      textView.setMaxLines(2);
      text.insert(5, "\n");
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
    }
    else
    {
      textView.setMaxLines(1);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
    }
    textView.setText(text.toString());
  }
  
  @Override
  public void onClick(View v)
  {
    // Only views tagged with a city item go further. Blank cells have no tag, and the reset chip's
    // tag is a String.
    if (!(v.getTag() instanceof FlightCityModel4CityList)) {
      return;
    }
    FlightCityModel4CityList cityItem = (FlightCityModel4CityList)v.getTag();
    if (this.mediator == null) {
      return;
    }
    switch (cityItem.type)
    {
    // Uses the check without a time restriction, whereas setMediator uses the time-restricted one.
    case Location_Disable: 
      this.mediator.checkLocationPermissionNoTimeRestrict();
      break;
    // Taps are ignored while locating is in progress.
    case Location_Start: 
      break;
    // A failed location chip retries locating.
    case Location_Fail: 
      doLocation();
      break;
    default: 
      // In multi-select mode the tap goes to operateOneCity. Otherwise it is reported as a
      // selection from the History area.
      if (this.mediator.isMultiSelMode())
      {
        this.mediator.operateOneCity(cityItem.cityModel, 0);
        break;
      }
      this.mediator.onCitySelected(cityItem.cityModel, FlightCityPageGeneralInfo.TraceAreaType.History);
      break;
    }
  }
  
  /**
   * Builds a key set from the mediator's selections, then walks every row. Each chip is first set
   * to unselected and then highlighted if its key is in the set, so chips that were deselected
   * lose their highlight. Outside multi-select mode, applySelectedStyle does nothing, so this
   * method has no visible effect.
   */
  public void refreshMultiSelectView()
  {
    HashSet selectedKeys = new HashSet();
    if ((this.mediator == null) || (this.historyContainer == null)) {
      return;
    }
    if ((this.mediator.getLastSelectCityModels() != null) && (this.mediator.getLastSelectCityModels().size() > 0))
    {
      ArrayList<FlightCityModel> selectedCities = this.mediator.getLastSelectCityModels();
      for (int i = 0; i < selectedCities.size(); i++)
      {
        FlightCityModel selectedCity = selectedCities.get(i);
        if (selectedCity != null) {
          selectedKeys.add(CityListUtil.getCityKey(selectedCity));
        }
      }
    }
    // Plain TextView chips carry the tag themselves. Inflated location chips carry it on their
    // second child, which the else branch reads.
    for (int i = 0; i < this.historyContainer.getChildCount(); i++)
    {
      View row = this.historyContainer.getChildAt(i);
      if (!(row instanceof LinearLayout)) {
        continue;
      }
      int itemCount = ((LinearLayout)row).getChildCount();
      for (int k = 0; k < itemCount; k++)
      {
        View item = ((LinearLayout)row).getChildAt(k);
        if ((item.getTag() instanceof FlightCityModel4CityList))
        {
          FlightCityModel cityModel = ((FlightCityModel4CityList)item.getTag()).cityModel;
          if ((item instanceof TextView))
          {
            applySelectedStyle(false, (TextView)item, null);
          }
          else if ((item instanceof LinearLayout))
          {
            LinearLayout layout = (LinearLayout)item;
            if ((layout.getChildCount() > 1) && ((layout.getChildAt(1) instanceof TextView))) {
              applySelectedStyle(false, (TextView)layout.getChildAt(1), item);
            }
          }
          if ((cityModel != null) && (selectedKeys.contains(CityListUtil.getCityKey(cityModel))))
          {
            if ((item instanceof TextView))
            {
              applySelectedStyle(true, (TextView)item, null);
            }
            else if ((item instanceof LinearLayout))
            {
              LinearLayout layout = (LinearLayout)item;
              if ((layout.getChildCount() > 1) && ((layout.getChildAt(1) instanceof TextView))) {
                applySelectedStyle(true, (TextView)layout.getChildAt(1), item);
              }
            }
          }
        }
        else if ((item instanceof LinearLayout))
        {
          // Handles inflated chips whose outer layout has no tag, reading the city item from the
          // inner name view at index 1.
          LinearLayout layout = (LinearLayout)item;
          if ((layout.getChildCount() > 1) && ((layout.getChildAt(1) instanceof TextView))) {
            applySelectedStyle(false, (TextView)layout.getChildAt(1), item);
          }
          if ((layout.getChildAt(1).getTag() instanceof FlightCityModel4CityList))
          {
            FlightCityModel cityModel = ((FlightCityModel4CityList)layout.getChildAt(1).getTag()).cityModel;
            if ((cityModel != null) && (selectedKeys.contains(CityListUtil.getCityKey(cityModel))) && (layout.getChildCount() > 1) && ((layout.getChildAt(1) instanceof TextView))) {
              applySelectedStyle(true, (TextView)layout.getChildAt(1), item);
            }
          }
        }
      }
    }
  }
  
  /**
   * The argument is only checked for null. The selection list comes from the mediator, so the
   * mediator must already reflect the removal.
   */
  public void delOneCity(FlightCityModel cityModel)
  {
    if (cityModel == null) {
      return;
    }
    refreshMultiSelectView();
  }
  
  /**
   * Like delOneCity, this restyles from the mediator's current selections, which must already
   * include the added city.
   */
  public void addOneCity(FlightCityModel cityModel)
  {
    if (cityModel == null) {
      return;
    }
    refreshMultiSelectView();
  }
  
  /**
   * cardModel.init runs off the UI thread and onPostExecute runs on it. With no params, init is
   * skipped but the refresh still happens.
   */
  private class InitHistoryTask
    extends AsyncTask<Boolean, Void, Void>
  {
    private InitHistoryTask() {}
    
    @Override
    protected void onPreExecute() {}
    
    @Override
    protected Void doInBackground(Boolean... params)
    {
      if (params.length > 0) {
        FlightIntlLocationHistoryCardView.this.cardModel.init(params[0].booleanValue());
      }
      return null;
    }
    
    @Override
    protected void onPostExecute(Void result)
    {
      FlightIntlLocationHistoryCardView.this.refreshHistory();
    }
  }
  
  /**
   * Needs both flags. With fewer than two, the update is skipped, but the refresh and the trace
   * log still run.
   */
  private class UpdateHistoryTask
    extends AsyncTask<Boolean, Void, Void>
  {
    private UpdateHistoryTask() {}
    
    @Override
    protected void onPreExecute() {}
    
    @Override
    protected Void doInBackground(Boolean... params)
    {
      if (params.length > 1) {
        FlightIntlLocationHistoryCardView.this.cardModel.updateHistoryCityList(params[0].booleanValue(), params[1].booleanValue());
      }
      return null;
    }
    
    @Override
    protected void onPostExecute(Void result)
    {
      FlightIntlLocationHistoryCardView.this.refreshHistory();
      if (FlightIntlLocationHistoryCardView.this.mediator != null) {
        // Logs a common trace after every history update once a mediator is set.
        FlightIntlLocationHistoryCardView.this.mediator.logCommonTrace(true);
      }
    }
  }
}

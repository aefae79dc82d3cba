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

public class FlightIntlLocationHistoryCardView
  extends FrameLayout
  implements View.OnClickListener
{
  private CTCtripCity ctripCity;
  private IntlCityListMediator mediator;
  private View rootView;
  private TextView titleView;
  private LinearLayout historyContainer;
  private LayoutInflater inflater;
  private CTGeoAddress geoAddress;
  
  public FlightIntlLocationHistoryCardView(@NonNull Context paramContext)
  {
    super(paramContext);
    
    initViews();
  }
  
  public FlightIntlLocationHistoryCardView(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    
    initViews();
  }
  
  public FlightIntlLocationHistoryCardView(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    
    initViews();
  }
  
  /**
   * Java runs field initializers after super() returns and before the rest of the constructor
   * body, so cardModel is already non-null when initViews() and any later method use it.
   */
  private FlightIntlLocationHistoryCardModel cardModel = new FlightIntlLocationHistoryCardModel();
  
  private void initViews()
  {
    this.inflater = LayoutInflater.from(getContext());
    this.rootView = this.inflater.inflate(1510146069, this);
    this.titleView = ((TextView)this.rootView.findViewById(1510670431));
    this.historyContainer = ((LinearLayout)this.rootView.findViewById(1510670432));
  }
  
  /**
   * A null mediator is ignored and any mediator set earlier is kept. Location data is prepared
   * only in single-select mode. History loading then runs off the main thread, and
   * refreshHistory() runs from onPostExecute on the main thread once cardModel.init has finished.
   */
  public void setMediator(IntlCityListMediator paramIntlCityListMediator)
  {
    if (paramIntlCityListMediator == null) {
      return;
    }
    this.mediator = paramIntlCityListMediator;
    if (!this.mediator.isMultiSelMode()) {
      this.cardModel.initLocationData();
    }
    this.mediator.checkLocationPermissionWithTimeRestrict();
    new InitHistoryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[] { Boolean.valueOf(this.mediator.isMultiSelMode()) });
  }
  
  /**
   * Does nothing until setMediator has stored a mediator. The task receives two flags: the
   * argument first, then the current multi-select mode.
   */
  public void updateHistoryView(boolean paramBoolean)
  {
    if (this.mediator != null) {
      new UpdateHistoryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[] { Boolean.valueOf(paramBoolean), Boolean.valueOf(this.mediator.isMultiSelMode()) });
    }
  }
  
  /**
   * The card is switched to its "locating" state and redrawn before the request starts, so that
   * state is visible while waiting for a result.
   */
  public void doLocation()
  {
    this.cardModel.setLocationStartCityModel();
    
    refreshHistory();
    
    CTLocationManager.getInstance(getContext()).startLocating(15000, new CTLocationListener()
    {
      public void onLocationGeoAddressAndCtripCity(CTGeoAddress paramAnonymousCTGeoAddress, CTCtripCity paramAnonymousCTCtripCity)
      {
        // Results are kept in fields because the posted runnable and startNearAirportLookup() read
        // them later, not the callback arguments.
        FlightIntlLocationHistoryCardView.this.geoAddress = paramAnonymousCTGeoAddress;
        FlightIntlLocationHistoryCardView.this.ctripCity = paramAnonymousCTCtripCity;
        if (FlightIntlLocationHistoryCardView.this.geoAddress != null) {
          FlightActionLogUtil.logDevTrace("o_flight_location_success", FlightIntlLocationHistoryCardView.this.geoAddress.toString());
        }
        if (FlightIntlLocationHistoryCardView.this.ctripCity != null) {
          FlightActionLogUtil.logDevTrace("o_flight_location_ctrip_city", FlightIntlLocationHistoryCardView.this.ctripCity.toString());
        }
        // Model and view updates are posted to rootView so they run on the UI thread. If rootView
        // is null, the result is stored but never shown.
        Runnable localRunnable = new Runnable()
        {
          public void run()
          {
            // The checks are ordered, and the first match wins. The order is: preset city, then
            // the fixed province with a known city model, then a location outside domestic
            // coverage (shown as hidden), then a nearby-airport lookup. After that comes a
            // domestic no-airport city and, last, failure.
            FlightCityModel localFlightCityModel = CityListUtil.getPresetLocationCityModel();
            if (localFlightCityModel != null) {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(localFlightCityModel);
            } else if ((FlightIntlLocationHistoryCardView.this.geoAddress != null) && ("\u9999\u6e2f".equals(FlightIntlLocationHistoryCardView.this.geoAddress.province)) && (CityListUtil.getCityModelByProvince(FlightIntlLocationHistoryCardView.this.geoAddress.province) != null)) {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(CityListUtil.getCityModelByProvince(FlightIntlLocationHistoryCardView.this.geoAddress.province));
            } else if ((FlightIntlLocationHistoryCardView.this.geoAddress != null) && (!CTLocationUtil.isDemosticLocation(FlightIntlLocationHistoryCardView.this.geoAddress.coordinate))) {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationHiddenCityModel();
            } else if (!FlightIntlLocationHistoryCardView.this.startNearAirportLookup()) {
              if ((FlightIntlLocationHistoryCardView.this.geoAddress != null) && (FlightIntlLocationHistoryCardView.this.ctripCity != null) && (!StringUtil.emptyOrNull(FlightIntlLocationHistoryCardView.this.getNoAirportCityName())) && (CTLocationUtil.isDemosticLocation(FlightIntlLocationHistoryCardView.this.geoAddress.coordinate))) {
                FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(CityListUtil.buildNoAirportCityModel(FlightIntlLocationHistoryCardView.this.getNoAirportCityName(), FlightIntlLocationHistoryCardView.this.ctripCity, null, true));
              } else {
                FlightIntlLocationHistoryCardView.this.cardModel.setLocationFailCityModel();
              }
            }
            FlightIntlLocationHistoryCardView.this.refreshHistory();
          }
        };
        if (FlightIntlLocationHistoryCardView.this.rootView != null) {
          FlightIntlLocationHistoryCardView.this.rootView.post(localRunnable);
        }
      }
      
      // Any failure type leads to the same fail state. Tapping that item calls doLocation() again.
      public void onLocationFail(CTLocation.CTLocationFailType paramAnonymousCTLocationFailType)
      {
        FlightActionLogUtil.logDevTrace("o_flight_location_failed", "location_failed_callback");
        Runnable local1 = new Runnable()
        {
          public void run()
          {
            FlightIntlLocationHistoryCardView.this.cardModel.setLocationFailCityModel();
            FlightIntlLocationHistoryCardView.this.refreshHistory();
          }
        };
        if (FlightIntlLocationHistoryCardView.this.rootView != null) {
          FlightIntlLocationHistoryCardView.this.rootView.post(local1);
        }
      }
    }, true);
  }
  
  /**
   * Returns false when there is no card model.
   */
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
    // i first holds the city id sent with the request, and 0 is sent when the id is missing or not
    // numeric. Afterwards it is reused as the return flag.
    int i = 0;
    if ((this.geoAddress != null) && (this.ctripCity != null))
    {
      String localCityName = this.geoAddress.city;
      String localCityId = "";
      String localCityCode = "";
      // The first CityEntity takes priority over the geocoded city name. With no entities, the id
      // and code stay empty strings.
      if (this.ctripCity.CityEntities.size() > 0)
      {
        localCityName = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityName;
        localCityId = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityID;
        localCityCode = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityCode;
      }
      if (!StringUtil.emptyOrNull(localCityName))
      {
        // One fixed trailing character is stripped so the name matches the stored city names.
        // getNoAirportCityName() applies the same rule.
        if (localCityName.endsWith("\u5e02")) {
          localCityName = localCityName.substring(0, localCityName.length() - 1);
        }
        boolean bool;
        // A lookup is sent only when the name, the code and the id all fail their database checks.
        // A match on any one of them means the city is treated as having its own airport.
        if ((!FlightDBUtils.isContainCity(3, localCityName)) && (!FlightDBUtils.isContainCity(2, localCityCode)) && (!FlightDBUtils.isContainCity(4, localCityId))) {
          bool = true;
        } else {
          bool = false;
        }
        if (bool)
        {
          try
          {
            // Integer.valueOf throws on an empty or non-numeric id. The catch leaves i at 0.
            i = Integer.valueOf(localCityId).intValue();
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
          final String cityName = localCityName;
          // isNoAirport is always true at this point, since this block is only entered when bool
          // is true.
          final boolean isNoAirport = bool;
          FlightCommonSender.getIns().sendNearAirportService(this.geoAddress, this.cardModel.cityModelFromNearService, i, new FlightInlandCityListCallBack(), this.cardModel.nearAirportCityList, new FlightSOTPViewCallBack()
          {
            public void onUISuccess(String paramAnonymousString, Object paramAnonymousObject)
            {
              FlightIntlLocationHistoryCardView.this.cardModel.setLocationSuccessCityModel(CityListUtil.buildNearAirportCityModel(cityName, FlightIntlLocationHistoryCardView.this.ctripCity, FlightIntlLocationHistoryCardView.this.cardModel.cityModelFromNearService, FlightIntlLocationHistoryCardView.this.cardModel.nearAirportCityList, isNoAirport));
              FlightIntlLocationHistoryCardView.this.refreshHistory();
            }
            
            public void onUIFailed(String paramAnonymousString, SOTPClient.SOTPError paramAnonymousSOTPError)
            {
              // On request failure, the no-airport model is still built from the located city, so
              // the card shows a city instead of the fail state.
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
   * Uses the same name derivation as startNearAirportLookup(). Returns an empty string when either
   * location result is missing.
   */
  private String getNoAirportCityName()
  {
    String str = "";
    if ((this.geoAddress != null) && (this.ctripCity != null))
    {
      str = this.geoAddress.city;
      if (this.ctripCity.CityEntities.size() > 0) {
        str = ((CTCtripCity.CityEntity)this.ctripCity.CityEntities.get(0)).CityName;
      }
      if ((!StringUtil.emptyOrNull(str)) && (str.endsWith("\u5e02"))) {
        return str.substring(0, str.length() - 1);
      }
    }
    return str;
  }
  
  /**
   * processData() must run first, so that the mediator receives the current location model and the
   * redraw uses current lists.
   */
  private void refreshHistory()
  {
    this.cardModel.processData();
    if (this.mediator != null) {
      this.mediator.updateLocation(this.cardModel.getLocationCityModel());
    }
    refreshCityView();
  }
  
  public void refreshCityView()
  {
    this.titleView.setPadding(0, DeviceInfoUtil.getPixelFromDip(16.0F), 0, 0);
    this.titleView.setVisibility(View.VISIBLE);
    this.historyContainer.setVisibility(View.VISIBLE);
    this.historyContainer.removeAllViews();
    
    // When folded with more than 9 entries, 8 cities are shown, and the reset item takes the ninth
    // slot. For example, 12 entries give rows of 3, 3 and 2 cities, plus the reset item in the
    // third row.
    int k = this.cardModel.mShowHistoryCityList.size();
    if ((this.cardModel.isFold) && (k > 9)) {
      k = 8;
    }
    // With nothing to show, the title and container are hidden and the title padding is removed.
    // This branch also applies when the list is empty.
    if ((k > 0) && (this.cardModel.mShowHistoryCityList.size() > 0) && (this.cardModel.mShowHistoryCityList.size() >= k))
    {
      for (int j = 0; j < k; j++)
      {
        // each row holds three items
        boolean bool = j % 3 == 0;
        if (bool)
        {
          LinearLayout localRow = new LinearLayout(getContext());
          // Orientation 0 is horizontal: one row of up to three equally weighted cells.
          localRow.setOrientation(LinearLayout.HORIZONTAL);
          LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36.0F));
          localLayoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(7.0F);
          this.historyContainer.addView(localRow, localLayoutParams);
        }
        // The row added above is always the last child, so items go into the newest row.
        if (this.historyContainer.getChildCount() > 0)
        {
          LinearLayout localObject = (LinearLayout)this.historyContainer.getChildAt(this.historyContainer.getChildCount() - 1);
          View localView = createCityItemView((FlightCityModel4CityList)this.cardModel.mShowHistoryCityList.get(j));
          LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
          // Only the first cell of a row has no left margin.
          if (!bool) {
            localLayoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(6.0F);
          }
          localObject.setClipChildren(false);
          localObject.addView(localView, localLayoutParams);
        }
      }
      // The reset item is added only when there are at least two rows. It goes into the last row
      // and carries the string "8" as its tag.
      if ((this.cardModel.isFold) && (this.historyContainer.getChildCount() > 1))
      {
        LinearLayout localObject = (LinearLayout)this.historyContainer.getChildAt(this.historyContainer.getChildCount() - 1);
        View localView = createResetItemView(String.valueOf(8));
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        localLayoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(6.0F);
        localObject.addView(localView, localLayoutParams);
      }
      // Invisible blanks fill the last row to three cells so every cell keeps one third of the
      // width. For example, 7 items leave one item in the last row, so two blanks are added.
      if (this.historyContainer.getChildCount() > 0)
      {
        LinearLayout localObject = (LinearLayout)this.historyContainer.getChildAt(this.historyContainer.getChildCount() - 1);
        for (int j = localObject.getChildCount(); j < 3; j++)
        {
          View localView = getBlankItemView();
          LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
          localLayoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(6.0F);
          localObject.addView(localView, localLayoutParams);
        }
      }
      this.titleView.setText(this.cardModel.mTitle);
      return;
    }
    this.titleView.setPadding(0, 0, 0, 0);
    this.titleView.setVisibility(View.GONE);
    this.historyContainer.setVisibility(View.GONE);
  }
  
  /**
   * Location entries use an inflated layout with an icon. Their tag and click listener sit on the
   * inner TextView, and their background is set on the outer layout. All other entries are a
   * single TextView.
   */
  private View createCityItemView(FlightCityModel4CityList paramFlightCityModel4CityList)
  {
    switch (paramFlightCityModel4CityList.type)
    {
    case Location_Disable: 
    case Location_Start: 
    case Location_Success: 
    case Location_Fail: 
      View localView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146072, null);
      localView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F), DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F));
      ((ImageView)localView.findViewById(1510670436)).setImageResource(paramFlightCityModel4CityList.locationResId);
      TextView localTextView2 = (TextView)localView.findViewById(1510670437);
      localTextView2.setText(paramFlightCityModel4CityList.getName4Display());
      localTextView2.setTag(paramFlightCityModel4CityList);
      localTextView2.setOnClickListener(this);
      applyCityItemStyle(paramFlightCityModel4CityList, localTextView2, localView);
      return localView;
    default: 
      TextView localTextView1 = new TextView(getContext());
      setCityText(localTextView1, paramFlightCityModel4CityList.getName4Display());
      localTextView1.setTag(paramFlightCityModel4CityList);
      localTextView1.setOnClickListener(this);
      applyCityItemStyle(paramFlightCityModel4CityList, localTextView1, null);
      return localTextView1;
    }
  }
  
  /**
   * A single selected city takes precedence over the multi-select list. The single match compares
   * city code, airport code, area code and area name, calling equals on the selected model's
   * fields.
   */
  private void applyCityItemStyle(FlightCityModel4CityList paramFlightCityModel4CityList, TextView paramTextView, View paramView)
  {
    if ((paramFlightCityModel4CityList == null) || (paramTextView == null) || (this.mediator == null)) {
      return;
    }
    if (this.mediator.getLastSelectCityModel() != null)
    {
      FlightCityModel localFlightCityModel = this.mediator.getLastSelectCityModel();
      if ((localFlightCityModel.cityCode.equals(paramFlightCityModel4CityList.cityModel.cityCode)) && (localFlightCityModel.airportCode.equals(paramFlightCityModel4CityList.cityModel.airportCode)) && (localFlightCityModel.countryCodeOrAreaCode.equals(paramFlightCityModel4CityList.cityModel.countryCodeOrAreaCode)) && (localFlightCityModel.countryNameOrAreaName.equals(paramFlightCityModel4CityList.cityModel.countryNameOrAreaName)))
      {
        if (paramView != null)
        {
          paramView.setBackgroundResource(1510080589);
          paramTextView.setTextColor(Color.parseColor("#0086f6"));
          return;
        }
        paramTextView.setBackgroundResource(1510080589);
        paramTextView.setTextColor(Color.parseColor("#0086f6"));
        return;
      }
      if (paramView != null)
      {
        paramView.setBackgroundResource(1510080590);
        paramTextView.setTextColor(Color.parseColor("#333333"));
        return;
      }
      paramTextView.setBackgroundResource(1510080590);
      paramTextView.setTextColor(Color.parseColor("#333333"));
      return;
    }
    // A non-match gets the default style and the loop moves on. The first match returns with the
    // highlighted style, so an item is highlighted if any selected city matches.
    if ((this.mediator.getLastSelectCityModels() != null) && (this.mediator.getLastSelectCityModels().size() > 0))
    {
      ArrayList<FlightCityModel> localArrayList = this.mediator.getLastSelectCityModels();
      int i = 0;
      while (i < localArrayList.size())
      {
        FlightCityModel localFlightCityModel = localArrayList.get(i);
        if (isSameCity(paramFlightCityModel4CityList.cityModel, localFlightCityModel))
        {
          if (paramView != null) {
            paramView.setBackgroundResource(1510080588);
          } else {
            paramTextView.setBackgroundResource(1510080588);
          }
          paramTextView.setTextColor(Color.parseColor("#0086f6"));
          return;
        }
        if (paramView != null) {
          paramView.setBackgroundResource(1510080590);
        } else {
          paramTextView.setBackgroundResource(1510080590);
        }
        paramTextView.setTextColor(Color.parseColor("#333333"));
        i += 1;
      }
      return;
    }
    if (paramView != null)
    {
      paramView.setBackgroundResource(1510080590);
      paramTextView.setTextColor(Color.parseColor("#333333"));
      return;
    }
    paramTextView.setBackgroundResource(1510080590);
    paramTextView.setTextColor(Color.parseColor("#333333"));
  }
  
  private boolean isSameCity(FlightCityModel paramFlightCityModel1, FlightCityModel paramFlightCityModel2)
  {
    return CityListUtil.isSameCity(paramFlightCityModel1, paramFlightCityModel2);
  }
  
  /**
   * This does nothing outside multi-select mode, so single-select styling from applyCityItemStyle
   * is never overwritten here.
   */
  private void applySelectedStyle(boolean paramBoolean, TextView paramTextView, View paramView)
  {
    if ((paramTextView == null) || (this.mediator == null) || (!this.mediator.isMultiSelMode())) {
      return;
    }
    if (paramBoolean)
    {
      if (paramView != null)
      {
        paramView.setBackgroundResource(1510080588);
        paramTextView.setTextColor(Color.parseColor("#0086f6"));
        return;
      }
      paramTextView.setBackgroundResource(1510080588);
      paramTextView.setTextColor(Color.parseColor("#0086f6"));
      return;
    }
    if (paramView != null)
    {
      paramView.setBackgroundResource(1510080590);
      paramTextView.setTextColor(Color.parseColor("#333333"));
      return;
    }
    paramTextView.setBackgroundResource(1510080590);
    paramTextView.setTextColor(Color.parseColor("#333333"));
  }
  
  /**
   * INVISIBLE keeps the blank's space in the row. Its own empty listener means the card's onClick
   * never runs for it.
   */
  private View getBlankItemView()
  {
    TextView localTextView = new TextView(getContext());
    localTextView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView) {}
    });
    localTextView.setVisibility(View.INVISIBLE);
    return localTextView;
  }
  
  /**
   * The reset item's tag is a String, so the card's onClick ignores it. Its own listener resets
   * the history data and redraws.
   */
  private View createResetItemView(String paramString)
  {
    View localView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146078, null);
    localView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F), DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F));
    localView.setTag(paramString);
    localView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        FlightIntlLocationHistoryCardView.this.cardModel.resetHistoryCityData();
        FlightIntlLocationHistoryCardView.this.refreshHistory();
      }
    });
    return localView;
  }
  
  private void setCommonTextViewStyle(TextView paramTextView)
  {
    paramTextView.setGravity(Gravity.CENTER);
    paramTextView.setTextColor(Color.parseColor("#333333"));
    paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
    paramTextView.setBackgroundResource(1510080590);
    paramTextView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), 0, DeviceInfoUtil.getPixelFromDip(0.5F), 0);
    paramTextView.setMaxLines(1);
    paramTextView.setEllipsize(TextUtils.TruncateAt.END);
  }
  
  private void setCityText(TextView paramTextView, String paramString)
  {
    // For a null or empty name, the view is returned unstyled and empty.
    if ((paramTextView == null) || (StringUtil.emptyOrNull(paramString))) {
      return;
    }
    paramTextView.setGravity(Gravity.CENTER);
    paramTextView.setTextColor(Color.parseColor("#333333"));
    paramTextView.setBackgroundResource(1510080590);
    
    paramTextView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F), DeviceInfoUtil.getPixelFromDip(0.5F), DeviceInfoUtil.getPixelFromDip(1.0F));
    
    StringBuilder localStringBuilder = new StringBuilder(paramString);
    if (localStringBuilder.length() > 5)
    {
      // long names wrap onto a second line in a smaller font
      paramTextView.setMaxLines(2);
      // A newline is inserted after the fifth character. For example, an 8-character name shows as
      // 5 characters, a line break, then 3 characters.
      localStringBuilder.insert(5, "\n");
      paramTextView.setEllipsize(TextUtils.TruncateAt.END);
      paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
    }
    else
    {
      paramTextView.setMaxLines(1);
      paramTextView.setEllipsize(TextUtils.TruncateAt.END);
      paramTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
    }
    paramTextView.setText(localStringBuilder.toString());
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Only city entries carry a FlightCityModel4CityList tag. Blanks, rows and the reset item fall
    // out here.
    if (!(paramView.getTag() instanceof FlightCityModel4CityList)) {
      return;
    }
    FlightCityModel4CityList localTag = (FlightCityModel4CityList)paramView.getTag();
    if (this.mediator == null) {
      return;
    }
    switch (localTag.type)
    {
    case Location_Disable: 
      // When location is disabled, tapping asks for permission again without the time restriction
      // used in setMediator.
      this.mediator.checkLocationPermissionNoTimeRestrict();
      break;
    case Location_Start: 
      // Taps are ignored while locating is in progress.
      break;
    case Location_Fail: 
      doLocation();
      break;
    default: 
      // In multi-select mode a tap goes to operateOneCity with 0 instead of selecting the city
      // immediately.
      if (this.mediator.isMultiSelMode())
      {
        this.mediator.operateOneCity(localTag.cityModel, 0);
        break;
      }
      this.mediator.onCitySelected(localTag.cityModel, FlightCityPageGeneralInfo.TraceAreaType.History);
      break;
    }
  }
  
  /**
   * The selection style is rebuilt from the mediator's list. Each item is first reset to
   * unselected, then highlighted if its key is in the set, so removed cities lose their highlight.
   */
  public void refreshMultiSelectView()
  {
    // Keys come from CityListUtil.getCityKey, so two entries count as the same city when their
    // keys are equal.
    HashSet localHashSet = new HashSet();
    if ((this.mediator == null) || (this.historyContainer == null)) {
      return;
    }
    if ((this.mediator.getLastSelectCityModels() != null) && (this.mediator.getLastSelectCityModels().size() > 0))
    {
      ArrayList<FlightCityModel> localArrayList = this.mediator.getLastSelectCityModels();
      for (int i = 0; i < localArrayList.size(); i++)
      {
        FlightCityModel localFlightCityModel = localArrayList.get(i);
        if (localFlightCityModel != null) {
          localHashSet.add(CityListUtil.getCityKey(localFlightCityModel));
        }
      }
    }
    for (int i = 0; i < this.historyContainer.getChildCount(); i++)
    {
      View localRow = this.historyContainer.getChildAt(i);
      if (!(localRow instanceof LinearLayout)) {
        continue;
      }
      int j = ((LinearLayout)localRow).getChildCount();
      for (int k = 0; k < j; k++)
      {
        View localItem = ((LinearLayout)localRow).getChildAt(k);
        if ((localItem.getTag() instanceof FlightCityModel4CityList))
        {
          FlightCityModel localCityModel = ((FlightCityModel4CityList)localItem.getTag()).cityModel;
          if ((localItem instanceof TextView))
          {
            applySelectedStyle(false, (TextView)localItem, null);
          }
          else if ((localItem instanceof LinearLayout))
          {
            LinearLayout localLayout = (LinearLayout)localItem;
            if ((localLayout.getChildCount() > 1) && ((localLayout.getChildAt(1) instanceof TextView))) {
              applySelectedStyle(false, (TextView)localLayout.getChildAt(1), localItem);
            }
          }
          if ((localCityModel != null) && (localHashSet.contains(CityListUtil.getCityKey(localCityModel))))
          {
            if ((localItem instanceof TextView))
            {
              applySelectedStyle(true, (TextView)localItem, null);
            }
            else if ((localItem instanceof LinearLayout))
            {
              LinearLayout localLayout = (LinearLayout)localItem;
              if ((localLayout.getChildCount() > 1) && ((localLayout.getChildAt(1) instanceof TextView))) {
                applySelectedStyle(true, (TextView)localLayout.getChildAt(1), localItem);
              }
            }
          }
        }
        else if ((localItem instanceof LinearLayout))
        {
          LinearLayout localLayout = (LinearLayout)localItem;
          if ((localLayout.getChildCount() > 1) && ((localLayout.getChildAt(1) instanceof TextView))) {
            applySelectedStyle(false, (TextView)localLayout.getChildAt(1), localItem);
          }
          if ((localLayout.getChildAt(1).getTag() instanceof FlightCityModel4CityList))
          {
            FlightCityModel localCityModel = ((FlightCityModel4CityList)localLayout.getChildAt(1).getTag()).cityModel;
            if ((localCityModel != null) && (localHashSet.contains(CityListUtil.getCityKey(localCityModel))) && (localLayout.getChildCount() > 1) && ((localLayout.getChildAt(1) instanceof TextView))) {
              applySelectedStyle(true, (TextView)localLayout.getChildAt(1), localItem);
            }
          }
        }
      }
    }
  }
  
  /**
   * Both delOneCity and addOneCity redraw from the mediator's current list. The argument is only
   * checked for null.
   */
  public void delOneCity(FlightCityModel paramFlightCityModel)
  {
    if (paramFlightCityModel == null) {
      return;
    }
    refreshMultiSelectView();
  }
  
  public void addOneCity(FlightCityModel paramFlightCityModel)
  {
    if (paramFlightCityModel == null) {
      return;
    }
    refreshMultiSelectView();
  }
  
  private class InitHistoryTask
    extends AsyncTask<Boolean, Void, Void>
  {
    private InitHistoryTask() {}
    
    @Override
    protected void onPreExecute() {}
    
    @Override
    protected Void doInBackground(Boolean... paramVarArgs)
    {
      if (paramVarArgs.length > 0) {
        FlightIntlLocationHistoryCardView.this.cardModel.init(paramVarArgs[0].booleanValue());
      }
      return null;
    }
    
    @Override
    protected void onPostExecute(Void paramVoid)
    {
      FlightIntlLocationHistoryCardView.this.refreshHistory();
    }
  }
  
  private class UpdateHistoryTask
    extends AsyncTask<Boolean, Void, Void>
  {
    private UpdateHistoryTask() {}
    
    @Override
    protected void onPreExecute() {}
    
    @Override
    protected Void doInBackground(Boolean... paramVarArgs)
    {
      // Both flags are required; with fewer arguments the list is left unchanged, but the view
      // still refreshes.
      if (paramVarArgs.length > 1) {
        FlightIntlLocationHistoryCardView.this.cardModel.updateHistoryCityList(paramVarArgs[0].booleanValue(), paramVarArgs[1].booleanValue());
      }
      return null;
    }
    
    @Override
    protected void onPostExecute(Void paramVoid)
    {
      FlightIntlLocationHistoryCardView.this.refreshHistory();
      // Unlike InitHistoryTask, this task also logs a common trace after redrawing.
      if (FlightIntlLocationHistoryCardView.this.mediator != null) {
        FlightIntlLocationHistoryCardView.this.mediator.logCommonTrace(true);
      }
    }
  }
}

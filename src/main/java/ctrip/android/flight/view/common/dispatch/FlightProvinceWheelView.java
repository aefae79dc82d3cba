/*
 * Shows three linked wheels for picking a province, a city and a district, filled from the local
 * address database through AddressDBUtil. The constructor inflates the layout, stores the names to
 * preselect and builds the wheels top-down. Each level's init method loads its model list and a
 * matching name array, then an adapter is built on that array. Scrolling the province wheel
 * reloads the city and district levels, and scrolling the city wheel reloads the districts.
 * setClickInterface must be called to wire the buttons: confirm builds a CustomerAddressItemModel
 * from the selected entries and passes it to onClickOK, while close calls onClickClose.
 */
package ctrip.android.flight.view.common.dispatch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.WheelView;
import ctrip.android.flight.view.common.widget.provincewheel.adapter.ArrayWheelAdapter;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.OnWheelScrollListener;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.business.citylist.CityCantonModel;
import ctrip.business.citylist.ProvinceCityModel;
import ctrip.business.citylist.ProvinceModel;
import ctrip.business.citylist.model.OtherCantonDataSynchronizeModel;
import ctrip.business.database.AddressDBUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class FlightProvinceWheelView
  extends LinearLayout
{
  /**
   * District models for the current city, replaced by each initAreaMap call; the confirm handler
   * indexes it with the district wheel's current item.
   */
  protected ArrayList<CityCantonModel> cantonList;
  private WheelView cantonWheel;
  protected ArrayList<ProvinceCityModel> cityList;
  private WheelView cityWheel;
  /**
   * Labels for the city wheel; after initCityMap it always holds at least one entry, since a
   * single empty string stands in when nothing loads.
   */
  private String[] cityNames;
  private String[] cantonNames;
  private ProviceCityAreaAdapter cantonAdapter;
  private ProviceCityAreaAdapter cityAdapter;
  private String[] provinceNames;
  /**
   * Districts have no level beneath them, so finishing a district scroll only moves the highlight.
   */
  OnWheelScrollListener cantonScrollListener = new OnWheelScrollListener()
  {
    @Override
    public void onScrollingStarted(WheelView wheel) {}
    
    @Override
    public void onScrollingFinished(WheelView wheel)
    {
      int currentItem = wheel.getCurrentItem();
      FlightProvinceWheelView.this.cantonAdapter.setCurrentValue(currentItem);
      // Setting the same adapter again makes the wheel redraw with the new highlighted entry.
      FlightProvinceWheelView.this.cantonWheel.setViewAdapter(FlightProvinceWheelView.this.cantonAdapter);
    }
  };
  private WheelView provinceWheel;
  OnWheelScrollListener cityScrollListener = new OnWheelScrollListener()
  {
    @Override
    public void onScrollingStarted(WheelView wheel) {}
    
    @Override
    public void onScrollingFinished(WheelView wheel)
    {
      int currentItem = wheel.getCurrentItem();
      // initAreaMap must run before the district adapter below is built, because it replaces
      // cantonNames and cantonList for the chosen city.
      FlightProvinceWheelView.this.initAreaMap(currentItem);
      FlightProvinceWheelView.this.cityAdapter.setCurrentValue(currentItem);
      FlightProvinceWheelView.this.cityWheel.setViewAdapter(FlightProvinceWheelView.this.cityAdapter);
      // a new city resets the district wheel to its first entry
      FlightProvinceWheelView.this.cantonAdapter = new ProviceCityAreaAdapter(FlightProvinceWheelView.this.context, FlightProvinceWheelView.this.cantonNames, 0);
      FlightProvinceWheelView.this.cantonWheel.setViewAdapter(FlightProvinceWheelView.this.cantonAdapter);
      FlightProvinceWheelView.this.cantonWheel.setCurrentItem(0);
    }
  };
  /**
   * Created on the thread that builds the view; the delayed confirm work runs on that thread.
   */
  private Handler handler = new Handler();
  private AddInfoViewOnClickInterFace clickInterface;
  /**
   * Names to preselect; each level picks the last entry whose name contains this text.
   */
  private String lastProvince;
  private String lastCity;
  private String lastCanton;
  OnWheelScrollListener provinceScrollListener = new OnWheelScrollListener()
  {
    @Override
    public void onScrollingStarted(WheelView wheel) {}
    
    @Override
    public void onScrollingFinished(WheelView wheel)
    {
      int currentItem = wheel.getCurrentItem();
      // initCityMap must come first so that cityNames and cityList belong to the new province;
      // initAreaMap(0) then reads the new cityList.
      FlightProvinceWheelView.this.initCityMap(currentItem);
      FlightProvinceWheelView.this.provinceAdapter.setCurrentValue(currentItem);
      FlightProvinceWheelView.this.provinceWheel.setViewAdapter(FlightProvinceWheelView.this.provinceAdapter);
      // a new province resets both the city and the district wheel
      FlightProvinceWheelView.this.cityAdapter = new ProviceCityAreaAdapter(FlightProvinceWheelView.this.context, FlightProvinceWheelView.this.cityNames, 0);
      FlightProvinceWheelView.this.cityWheel.setViewAdapter(FlightProvinceWheelView.this.cityAdapter);
      FlightProvinceWheelView.this.cityWheel.setCurrentItem(0);
      FlightProvinceWheelView.this.initAreaMap(0);
      FlightProvinceWheelView.this.cantonAdapter = new ProviceCityAreaAdapter(FlightProvinceWheelView.this.context, FlightProvinceWheelView.this.cantonNames, 0);
      FlightProvinceWheelView.this.cantonWheel.setViewAdapter(FlightProvinceWheelView.this.cantonAdapter);
      FlightProvinceWheelView.this.cantonWheel.setCurrentItem(0);
    }
  };
  protected ArrayList<ProvinceModel> provinceList;
  /**
   * Starting positions of the three wheels; they stay 0 unless a loaded name contains the matching
   * last value.
   */
  private int provinceIndex = 0;
  private int cityIndex = 0;
  private int cantonIndex = 0;
  private Context context;
  private ProviceCityAreaAdapter provinceAdapter;
  View rootView;
  
  public AddInfoViewOnClickInterFace getClickInterface()
  {
    return this.clickInterface;
  }
  
  /**
   * Until this runs the buttons have no listeners; both handlers call the interface directly, so
   * pass a non-null one.
   */
  public void setClickInterface(AddInfoViewOnClickInterFace clickInterface)
  {
    this.clickInterface = clickInterface;
    initListener();
  }
  
  public void initListener()
  {
    this.rootView.findViewById(1510671870).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // The wheel positions are read when the runnable runs, 400 ms after the tap, not at the
        // moment of the tap.
        FlightProvinceWheelView.this.handler.postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            // Names are joined with no separator, so a province "A", city "B" and district "C"
            // show the toast "ABC"; an empty level adds nothing.
            StringBuilder builder = new StringBuilder();
            if ((FlightProvinceWheelView.this.provinceNames != null) && (FlightProvinceWheelView.this.provinceNames.length > 0)) {
              builder.append(FlightProvinceWheelView.this.provinceNames[FlightProvinceWheelView.this.provinceWheel.getCurrentItem()]);
            }
            if ((FlightProvinceWheelView.this.cityNames != null) && (FlightProvinceWheelView.this.cityNames.length > 0)) {
              builder.append(FlightProvinceWheelView.this.cityNames[FlightProvinceWheelView.this.cityWheel.getCurrentItem()]);
            }
            if ((FlightProvinceWheelView.this.cantonNames != null) && (FlightProvinceWheelView.this.cantonNames.length > 0)) {
              builder.append(FlightProvinceWheelView.this.cantonNames[FlightProvinceWheelView.this.cantonWheel.getCurrentItem()]);
            }
            CommonUtil.showToast(builder.toString());
            // Fields for any level whose list is null or empty stay at their defaults in the model
            // passed to onClickOK.
            CustomerAddressItemModel addressModel = new CustomerAddressItemModel();
            if ((FlightProvinceWheelView.this.provinceList != null) && (FlightProvinceWheelView.this.provinceList.size() > 0))
            {
              ProvinceModel provinceModel = FlightProvinceWheelView.this.provinceList.get(FlightProvinceWheelView.this.provinceWheel.getCurrentItem());
              if (provinceModel != null)
              {
                addressModel.provinceName = provinceModel.getName();
                // IDs are stored as strings in the models and converted with StringUtil.toInt.
                addressModel.provinceID = StringUtil.toInt(provinceModel.getId());
              }
            }
            if ((FlightProvinceWheelView.this.cityList != null) && (FlightProvinceWheelView.this.cityList.size() > 0))
            {
              ProvinceCityModel cityModel = FlightProvinceWheelView.this.cityList.get(FlightProvinceWheelView.this.cityWheel.getCurrentItem());
              if (cityModel != null)
              {
                addressModel.cityName = cityModel.getCityName();
                addressModel.cityID = StringUtil.toInt(cityModel.getCityId());
              }
            }
            if ((FlightProvinceWheelView.this.cantonList != null) && (FlightProvinceWheelView.this.cantonList.size() > 0))
            {
              CityCantonModel cantonModel = FlightProvinceWheelView.this.cantonList.get(FlightProvinceWheelView.this.cantonWheel.getCurrentItem());
              if (cantonModel != null)
              {
                addressModel.cantonName = cantonModel.getCantonName();
                if (!StringUtil.emptyOrNull(cantonModel.getCanton()))
                {
                  addressModel.cantonID = StringUtil.toInt(cantonModel.getCanton());
                }
                else
                {
                  // no district id in the model: look it up by name
                  OtherCantonDataSynchronizeModel cantonSyncModel = AddressDBUtil.getCantonDataSyncModelLikeName(addressModel.cantonName, addressModel.provinceID, addressModel.cityID);
                  // When the lookup finds no row, cantonID keeps its default.
                  if (cantonSyncModel != null) {
                    addressModel.cantonID = cantonSyncModel.cantonId;
                  }
                }
              }
            }
            FlightProvinceWheelView.this.clickInterface.onClickOK(addressModel);
          }
        }, 400L);
      }
    });
    // The close button skips the delay and reports at once.
    this.rootView.findViewById(2131624856).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        FlightProvinceWheelView.this.clickInterface.onClickClose();
      }
    });
  }
  
  /**
   * For creating the view from code, with no XML attributes.
   */
  public FlightProvinceWheelView(Context context, String province, String city, String canton)
  {
    this(context, null, province, city, canton);
  }
  
  public FlightProvinceWheelView(Context context, AttributeSet attrs, String province, String city, String canton)
  {
    super(context, attrs);
    this.context = context;
    // With attachToRoot true, inflate returns this view itself, so rootView is this layout with
    // the inflated content as its children.
    this.rootView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(1510146314, this, true);
    // Must come before initWheelView, whose init methods read the last values while searching for
    // the starting positions.
    setLastData(province, city, canton);
    initWheelView(this.rootView);
  }
  
  public void setLastData(String province, String city, String canton)
  {
    this.lastProvince = province;
    this.lastCity = city;
    this.lastCanton = canton;
  }
  
  /**
   * Works province, then city, then district: each init call fills the name array and index that
   * the next adapter needs, and the city and district loads read the list from the level above.
   */
  public void initWheelView(View view)
  {
    this.provinceWheel = ((WheelView)view.findViewById(1510671867));
    this.cityWheel = ((WheelView)view.findViewById(1510671868));
    this.cantonWheel = ((WheelView)view.findViewById(1510671869));
    initProviceMap();
    this.provinceAdapter = new ProviceCityAreaAdapter(this.context, this.provinceNames, this.provinceIndex);
    this.provinceWheel.setViewAdapter(this.provinceAdapter);
    this.provinceWheel.setCurrentItem(this.provinceIndex);
    this.provinceWheel.addScrollingListener(this.provinceScrollListener);
    initCityMap(this.provinceIndex);
    this.cityAdapter = new ProviceCityAreaAdapter(this.context, this.cityNames, this.cityIndex);
    this.cityWheel.setViewAdapter(this.cityAdapter);
    this.cityWheel.setCurrentItem(this.cityIndex);
    this.cityWheel.addScrollingListener(this.cityScrollListener);
    initAreaMap(this.cityIndex);
    this.cantonAdapter = new ProviceCityAreaAdapter(this.context, this.cantonNames, this.cantonIndex);
    this.cantonWheel.setViewAdapter(this.cantonAdapter);
    this.cantonWheel.setCurrentItem(this.cantonIndex);
    this.cantonWheel.addScrollingListener(this.cantonScrollListener);
  }
  
  /**
   * Loads the inland provinces and collects their names. With lastProvince "Hu", every name
   * containing "Hu" sets provinceIndex in turn, so the last such province in list order becomes
   * the start.
   */
  public void initProviceMap()
  {
    this.provinceList = AddressDBUtil.getInlandProvinceList();
    ArrayList names = new ArrayList();
    if (this.provinceList != null)
    {
      Iterator<ProvinceModel> iterator = this.provinceList.iterator();
      while (iterator.hasNext())
      {
        ProvinceModel provinceModel = iterator.next();
        String name = provinceModel.getName();
        // Null names are left out of the label array.
        if (name != null) {
          names.add(name);
        }
        // Matching uses contains, so a short or partial stored name can match several entries; an
        // empty or null lastProvince leaves the index unchanged.
        if ((!StringUtil.emptyOrNull(this.lastProvince)) && (!StringUtil.emptyOrNull(provinceModel.getName())) && (provinceModel.getName().contains(this.lastProvince))) {
          this.provinceIndex = this.provinceList.indexOf(provinceModel);
        }
      }
      if (this.provinceIndex == -1) {
        this.provinceIndex = 0;
      }
      // A wheel with no items gets one empty label, so the array is never empty.
      if (names.size() < 1) {
        names.add("");
      }
    }
    else
    {
      names.add("");
    }
    this.provinceNames = ((String[])names.toArray(new String[names.size()]));
  }
  
  /**
   * Loads the cities of the province at provincePosition, which must be a valid index into
   * provinceList; when no provinces are loaded, it skips the lookup and cityList keeps its
   * previous value.
   */
  public void initCityMap(int provincePosition)
  {
    ArrayList names = new ArrayList();
    if ((this.provinceList != null) && (this.provinceList.size() != 0))
    {
      // cityList is replaced here, before the names are built, so later lookups by city wheel
      // position use the new province's cities.
      this.cityList = AddressDBUtil.getCitiesByProvinceId(this.provinceList.get(provincePosition).getId());
      if (this.cityList != null)
      {
        Iterator<ProvinceCityModel> iterator = this.cityList.iterator();
        while (iterator.hasNext())
        {
          ProvinceCityModel cityModel = iterator.next();
          String cityName = cityModel.getCityName();
          if (cityName != null) {
            names.add(cityName);
          }
          // cityIndex is not reset at the start, so a value found in an earlier call stays when no
          // city name contains lastCity.
          if ((!StringUtil.emptyOrNull(this.lastCity)) && (!StringUtil.emptyOrNull(cityModel.getCityName())) && (cityModel.getCityName().contains(this.lastCity))) {
            this.cityIndex = this.cityList.indexOf(cityModel);
          }
        }
        if (this.cityIndex == -1) {
          this.cityIndex = 0;
        }
        if (names.size() < 1) {
          names.add("");
        }
      }
      else
      {
        names.add("");
      }
    }
    else
    {
      names.add("");
    }
    this.cityNames = ((String[])names.toArray(new String[names.size()]));
  }
  
  /**
   * Loads the districts of the city at cityPosition, which must be a valid index into cityList, in
   * the same way initCityMap loads cities.
   */
  public void initAreaMap(int cityPosition)
  {
    ArrayList names = new ArrayList();
    if ((this.cityList != null) && (this.cityList.size() != 0))
    {
      this.cantonList = AddressDBUtil.getDistrictsByCityId(this.cityList.get(cityPosition).getCityId());
      if (this.cantonList != null)
      {
        Iterator<CityCantonModel> iterator = this.cantonList.iterator();
        while (iterator.hasNext())
        {
          CityCantonModel cantonModel = iterator.next();
          String cantonName = cantonModel.getCantonName();
          if (cantonName != null) {
            names.add(cantonName);
          }
          // As with cities, a non-empty lastCanton moves cantonIndex to the last district whose
          // name contains it.
          if ((!StringUtil.emptyOrNull(this.lastCanton)) && (!StringUtil.emptyOrNull(cantonModel.getCantonName())) && (cantonModel.getCantonName().contains(this.lastCanton))) {
            this.cantonIndex = this.cantonList.indexOf(cantonModel);
          }
        }
        if (this.cantonIndex == -1) {
          this.cantonIndex = 0;
        }
        if (names.size() < 1) {
          names.add("");
        }
      }
      else
      {
        names.add("");
      }
    }
    else
    {
      names.add("");
    }
    this.cantonNames = ((String[])names.toArray(new String[names.size()]));
  }
  
  /**
   * Callbacks for the two buttons: onClickOK gets the assembled address and onClickClose gets
   * nothing.
   */
  public static abstract interface AddInfoViewOnClickInterFace
  {
    public abstract void onClickClose();
    
    public abstract void onClickOK(CustomerAddressItemModel addressModel);
  }
  
  /**
   * Wheel adapter that paints the entry at currentValue in one color and every other entry in
   * another.
   */
  public class ProviceCityAreaAdapter
    extends ArrayWheelAdapter<String>
  {
    /**
     * Position to highlight; it follows the wheel only when a scroll listener calls
     * setCurrentValue.
     */
    private int currentValue;
    /**
     * Position of the item most recently requested through getItem, which configureTextView
     * compares with currentValue.
     */
    private int itemPosition;
    
    public ProviceCityAreaAdapter(Context context, String[] items, int currentValue)
    {
      super(context, items);
      this.currentValue = currentValue;
    }
    
    public void setCurrentValue(int currentValue)
    {
      this.currentValue = currentValue;
    }
    
    // highlights the selected entry in a different color
    @Override
    protected void configureTextView(TextView textView)
    {
      super.configureTextView(textView);
      if (this.itemPosition == this.currentValue) {
        textView.setTextColor(this.context.getResources().getColor(2131558496));
      } else {
        textView.setTextColor(this.context.getResources().getColor(2131558451));
      }
      textView.setTypeface(Typeface.SANS_SERIF);
    }
    
    @Override
    public View getItem(int position, View convertView, ViewGroup parent)
    {
      // The position is recorded before delegating, so that configureTextView, when run while this
      // item is being built, compares against the right position.
      this.itemPosition = position;
      return super.getItem(position, convertView, parent);
    }
  }
}

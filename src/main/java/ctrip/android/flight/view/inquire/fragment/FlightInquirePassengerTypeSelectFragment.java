/*
 * Lets the user pick adult, child and infant counts on three scroll wheels, keeping the counts
 * within limits that onCreate reads from FlightPassengerTypeSelectRuleUtil. The starting counts
 * come from the fragment arguments. The three count fields are shared state that every listener
 * and update method reads and writes. Moving one wheel stores its value, may shrink the other
 * counts, and rebuilds the other wheels' ranges through the update methods. While one wheel is
 * dragged, the scroll listeners detach the other wheels' listeners, and on submit the counts go to
 * the parent fragment when it is a FlightInquireFragmentV2.
 */
package ctrip.android.flight.view.inquire.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;

import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightPassengerTypeSelectRuleUtil;
import ctrip.android.flight.view.common.widget.layer.FlightLayerLayout;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.WheelChangeListener;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.OnWheelScrollListener;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.ScaleWheelView;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.WheelView;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.adapter.AbstractWheelTextAdapter2;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.base.component.CtripBaseFragment;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * onCreate must run before onCreateView so the rule limits are loaded before the wheels are built,
 * and setParentFrgt must be called before submit for the counts to be delivered.
 */
public class FlightInquirePassengerTypeSelectFragment extends CtripBaseFragment
{
  /**
   * Argument keys; onCreate reads the same strings as literals, so a change here must be mirrored
   * there.
   */
  public final String KEY_ADULT_COUNT = "KEY_ADULT_COUNT";
  public final String KEY_CHILD_COUNT = "KEY_CHILD_COUNT";
  public final String KEY_BABY_COUNT = "KEY_BABY_COUNT";
  /**
   * Current selections; read and written by every wheel listener and update method, and passed to
   * the parent on submit.
   */
  protected int mAdultCount;
  protected int mChildCount;
  protected int mBabyCount;
  /**
   * Defaults only; onCreate replaces all four limits and both messages with values from
   * FlightPassengerTypeSelectRuleUtil.
   */
  protected int mMaxAdultChildCount = 9;
  protected int mChildMaxTimes = 1;
  protected int mBabyMaxTimes = 1;
  protected int mMaxBabyCount = 4;
  protected String mToastInfo = "";
  private String onlyChildTip = "";
  private ScaleWheelView adultWheel;
  private ScaleWheelView childWheel;
  private ScaleWheelView babyWheel;
  private PassengerCountAdapter adultAdapter;
  private PassengerCountAdapter childAdapter;
  private PassengerCountAdapter babyAdapter;
  /**
   * Used both by the adapters and by setTextviewSize for the highlighted and the plain entries.
   */
  private int selectedTextSize = 26;
  private int normalTextSize = 18;
  /**
   * Receiver of the result in dealSubmit; the request code is stored alongside it but is not read
   * in this class.
   */
  protected Fragment mParentFrgt;
  protected int mParentFrgtRequestCode;
  /**
   * Runs when the adult wheel's item changes; the adult count bounds the other two, so this is the
   * only listener that cuts the child and infant counts itself.
   */
  WheelChangeListener adultChangedListener = new WheelChangeListener()
  {
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
      // set when child or baby count had to be reduced to fit the new adult count
      boolean countReduced = false;
      // The count is parsed from the item text because the wheel only gives an index into the
      // adapter's string list.
      String countText = (String)FlightInquirePassengerTypeSelectFragment.this.adultAdapter.getItemText(wheel.getCurrentItem());
      FlightInquirePassengerTypeSelectFragment.this.mAdultCount = Integer.parseInt(countText);
      // Child and infant limits are enforced here only when some of that type are already
      // selected.
      if (FlightInquirePassengerTypeSelectFragment.this.mChildCount > 0)
      {
        // Per-adult child cap, skipped when there are no adults. Example: combined limit 9, child
        // multiple 2, adults moved from 3 to 2 with 5 children: 5 > 4, so children become 4 and
        // the flag is set; 4 + 2 stays within 9.
        if ((FlightInquirePassengerTypeSelectFragment.this.mAdultCount > 0) && (FlightInquirePassengerTypeSelectFragment.this.mChildCount > FlightInquirePassengerTypeSelectFragment.this.mAdultCount * FlightInquirePassengerTypeSelectFragment.this.mChildMaxTimes))
        {
          FlightInquirePassengerTypeSelectFragment.this.mChildCount = FlightInquirePassengerTypeSelectFragment.this.mAdultCount * FlightInquirePassengerTypeSelectFragment.this.mChildMaxTimes;
          countReduced = true;
        }
        // The combined adult-plus-child limit also applies, but this cut does not set the flag.
        if (FlightInquirePassengerTypeSelectFragment.this.mChildCount + FlightInquirePassengerTypeSelectFragment.this.mAdultCount > FlightInquirePassengerTypeSelectFragment.this.mMaxAdultChildCount) {
          FlightInquirePassengerTypeSelectFragment.this.mChildCount = FlightInquirePassengerTypeSelectFragment.this.mMaxAdultChildCount - FlightInquirePassengerTypeSelectFragment.this.mAdultCount;
        }
      }
      if (FlightInquirePassengerTypeSelectFragment.this.mBabyCount > 0)
      {
        // With 0 adults the product is 0, so any infants drop to 0 and the toast is shown.
        if (FlightInquirePassengerTypeSelectFragment.this.mBabyCount > FlightInquirePassengerTypeSelectFragment.this.mAdultCount * FlightInquirePassengerTypeSelectFragment.this.mBabyMaxTimes)
        {
          FlightInquirePassengerTypeSelectFragment.this.mBabyCount = FlightInquirePassengerTypeSelectFragment.this.mAdultCount * FlightInquirePassengerTypeSelectFragment.this.mBabyMaxTimes;
          countReduced = true;
        }
        // Example: cap 4, multiple 2, 3 adults: 5 infants pass the per-adult check (5 is not above
        // 6) and are then cut to 4 here without the toast.
        if (FlightInquirePassengerTypeSelectFragment.this.mBabyCount > FlightInquirePassengerTypeSelectFragment.this.mMaxBabyCount) {
          FlightInquirePassengerTypeSelectFragment.this.mBabyCount = FlightInquirePassengerTypeSelectFragment.this.mMaxBabyCount;
        }
      }
      // Rebuilds both dependent wheels so their ranges match the new adult count, then highlights
      // the chosen adult entry.
      FlightInquirePassengerTypeSelectFragment.this.updateChildWheel();
      FlightInquirePassengerTypeSelectFragment.this.updateBabyWheel();
      FlightInquirePassengerTypeSelectFragment.this.setTextviewSize(countText, FlightInquirePassengerTypeSelectFragment.this.adultAdapter);
      // A lower child count widens the adult range (combined limit minus children), so the adult
      // wheel is rebuilt after the toast.
      if (countReduced)
      {
        FlightInquirePassengerTypeSelectFragment.this.showToast(FlightInquirePassengerTypeSelectFragment.this.mToastInfo);
        FlightInquirePassengerTypeSelectFragment.this.updateAdultWheel();
      }
    }
  };
  /**
   * While the adult wheel is dragged, the child and infant wheels lose their listeners, so change
   * events raised while adultChangedListener rebuilds them are not handled and cannot feed back
   * into the adult wheel; the listeners are reattached when the drag ends.
   */
  OnWheelScrollListener adultScrollListener = new OnWheelScrollListener()
  {
    public void onScrollingFinished(WheelView wheel)
    {
      // Applies the highlight again once the wheel settles on its final entry.
      String countText = (String)FlightInquirePassengerTypeSelectFragment.this.adultAdapter.getItemText(wheel.getCurrentItem());
      FlightInquirePassengerTypeSelectFragment.this.setTextviewSize(countText, FlightInquirePassengerTypeSelectFragment.this.adultAdapter);
      FlightInquirePassengerTypeSelectFragment.this.childWheel.addChangingListener(FlightInquirePassengerTypeSelectFragment.this.childChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.childWheel.addScrollingListener(FlightInquirePassengerTypeSelectFragment.this.childScrollListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.addChangingListener(FlightInquirePassengerTypeSelectFragment.this.babyChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.addScrollingListener(FlightInquirePassengerTypeSelectFragment.this.babyScrollListener);
    }
    
    public void onScrollingStarted(WheelView wheel)
    {
      FlightInquirePassengerTypeSelectFragment.this.childWheel.removeChangingListener(FlightInquirePassengerTypeSelectFragment.this.childChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.childWheel.removeScrollingListener(FlightInquirePassengerTypeSelectFragment.this.childScrollListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.removeChangingListener(FlightInquirePassengerTypeSelectFragment.this.babyChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.removeScrollingListener(FlightInquirePassengerTypeSelectFragment.this.babyScrollListener);
    }
  };
  /**
   * Stores the new child count and rebuilds the adult wheel, whose top value is the combined limit
   * minus children; the infant wheel is rebuilt from the unchanged adult count.
   */
  WheelChangeListener childChangedListener = new WheelChangeListener()
  {
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
      String countText = (String)FlightInquirePassengerTypeSelectFragment.this.childAdapter.getItemText(wheel.getCurrentItem());
      FlightInquirePassengerTypeSelectFragment.this.setTextviewSize(countText, FlightInquirePassengerTypeSelectFragment.this.childAdapter);
      FlightInquirePassengerTypeSelectFragment.this.mChildCount = Integer.parseInt(countText);
      FlightInquirePassengerTypeSelectFragment.this.updateAdultWheel();
      FlightInquirePassengerTypeSelectFragment.this.updateBabyWheel();
    }
  };
  /**
   * Same detach-and-reattach pattern as adultScrollListener, here shielding the adult and infant
   * wheels while the child wheel moves.
   */
  OnWheelScrollListener childScrollListener = new OnWheelScrollListener()
  {
    public void onScrollingFinished(WheelView wheel)
    {
      String countText = (String)FlightInquirePassengerTypeSelectFragment.this.childAdapter.getItemText(wheel.getCurrentItem());
      FlightInquirePassengerTypeSelectFragment.this.setTextviewSize(countText, FlightInquirePassengerTypeSelectFragment.this.childAdapter);
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.addChangingListener(FlightInquirePassengerTypeSelectFragment.this.adultChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.addScrollingListener(FlightInquirePassengerTypeSelectFragment.this.adultScrollListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.addChangingListener(FlightInquirePassengerTypeSelectFragment.this.babyChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.addScrollingListener(FlightInquirePassengerTypeSelectFragment.this.babyScrollListener);
    }
    
    public void onScrollingStarted(WheelView wheel)
    {
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.removeChangingListener(FlightInquirePassengerTypeSelectFragment.this.adultChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.removeScrollingListener(FlightInquirePassengerTypeSelectFragment.this.adultScrollListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.removeChangingListener(FlightInquirePassengerTypeSelectFragment.this.babyChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.babyWheel.removeScrollingListener(FlightInquirePassengerTypeSelectFragment.this.babyScrollListener);
    }
  };
  /**
   * Stores the new infant count; no other wheel's range depends on it, but both other wheels are
   * rebuilt from the current counts.
   */
  WheelChangeListener babyChangedListener = new WheelChangeListener()
  {
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
      String countText = (String)FlightInquirePassengerTypeSelectFragment.this.babyAdapter.getItemText(wheel.getCurrentItem());
      FlightInquirePassengerTypeSelectFragment.this.setTextviewSize(countText, FlightInquirePassengerTypeSelectFragment.this.babyAdapter);
      FlightInquirePassengerTypeSelectFragment.this.mBabyCount = Integer.parseInt(countText);
      FlightInquirePassengerTypeSelectFragment.this.updateAdultWheel();
      FlightInquirePassengerTypeSelectFragment.this.updateChildWheel();
    }
  };
  /**
   * Detaches the adult and child wheels' listeners during an infant-wheel drag and reattaches them
   * when it ends.
   */
  OnWheelScrollListener babyScrollListener = new OnWheelScrollListener()
  {
    public void onScrollingFinished(WheelView wheel)
    {
      String countText = (String)FlightInquirePassengerTypeSelectFragment.this.babyAdapter.getItemText(wheel.getCurrentItem());
      FlightInquirePassengerTypeSelectFragment.this.setTextviewSize(countText, FlightInquirePassengerTypeSelectFragment.this.babyAdapter);
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.addChangingListener(FlightInquirePassengerTypeSelectFragment.this.adultChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.addScrollingListener(FlightInquirePassengerTypeSelectFragment.this.adultScrollListener);
      FlightInquirePassengerTypeSelectFragment.this.childWheel.addChangingListener(FlightInquirePassengerTypeSelectFragment.this.childChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.childWheel.addScrollingListener(FlightInquirePassengerTypeSelectFragment.this.childScrollListener);
    }
    
    public void onScrollingStarted(WheelView wheel)
    {
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.removeChangingListener(FlightInquirePassengerTypeSelectFragment.this.adultChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.adultWheel.removeScrollingListener(FlightInquirePassengerTypeSelectFragment.this.adultScrollListener);
      FlightInquirePassengerTypeSelectFragment.this.childWheel.removeChangingListener(FlightInquirePassengerTypeSelectFragment.this.childChangedListener);
      FlightInquirePassengerTypeSelectFragment.this.childWheel.removeScrollingListener(FlightInquirePassengerTypeSelectFragment.this.childScrollListener);
    }
  };
  
  public FlightInquirePassengerTypeSelectFragment() {}
  
  private Fragment getParentFrgt()
  {
    return this.mParentFrgt;
  }
  
  /**
   * Finds the adult row inside the content view, labels it and builds its wheel; all three rows
   * use the same item ids, so each lookup is scoped to the row view first.
   */
  private void initAdultWheel(View view)
  {
    view = view.findViewById(R.id.flt_passenger_count_spinner_adult);
    TextView nameView = (TextView)view.findViewById(R.id.flt_passenger_type_select_item_name_textview);
    ImageView iconView = (ImageView)view.findViewById(R.id.flt_passenger_type_select_item_icon_imageview);
    nameView.setText("成人");
    iconView.setImageResource(R.drawable.flt_passenger_type_select_item_icon_adult);
    this.adultWheel = ((ScaleWheelView)view.findViewById(R.id.flt_passenger_count_select_item_wheel_view));
    // Listeners are attached only after the wheel has its adapter and current item.
    updateAdultWheel();
    this.adultWheel.addChangingListener(this.adultChangedListener);
    this.adultWheel.addScrollingListener(this.adultScrollListener);
  }
  
  private void initBabyWheel(View view)
  {
    view = view.findViewById(R.id.flt_passenger_count_spinner_baby);
    TextView nameView = (TextView)view.findViewById(R.id.flt_passenger_type_select_item_name_textview);
    ImageView iconView = (ImageView)view.findViewById(R.id.flt_passenger_type_select_item_icon_imageview);
    nameView.setText("婴儿 (小于2岁)");
    iconView.setImageResource(R.drawable.flt_passenger_type_select_item_icon_baby);
    this.babyWheel = ((ScaleWheelView)view.findViewById(R.id.flt_passenger_count_select_item_wheel_view));
    updateBabyWheel();
    this.babyWheel.addChangingListener(this.babyChangedListener);
    this.babyWheel.addScrollingListener(this.babyScrollListener);
  }
  
  private void initChildWheel(View view)
  {
    view = view.findViewById(R.id.flt_passenger_count_spinner_child);
    TextView nameView = (TextView)view.findViewById(R.id.flt_passenger_type_select_item_name_textview);
    ImageView iconView = (ImageView)view.findViewById(R.id.flt_passenger_type_select_item_icon_imageview);
    nameView.setText("儿童 (2-12岁)");
    iconView.setImageResource(R.drawable.flt_passenger_type_select_item_icon_child);
    this.childWheel = ((ScaleWheelView)view.findViewById(R.id.flt_passenger_count_select_item_wheel_view));
    updateChildWheel();
    this.childWheel.addChangingListener(this.childChangedListener);
    this.childWheel.addScrollingListener(this.childScrollListener);
  }
  
  /**
   * Each init method builds its wheel from the counts already set in onCreate.
   */
  private void setupWheels(View contentView)
  {
    initAdultWheel(contentView);
    initChildWheel(contentView);
    initBabyWheel(contentView);
  }
  
  /**
   * Shows nothing when the fragment has no activity or the message is null or empty; duration 0 is
   * Toast.LENGTH_SHORT and gravity 17 is Gravity.CENTER.
   */
  private void showToast(String message)
  {
    if ((getActivity() != null) && (!StringUtil.emptyOrNull(message)))
    {
      Toast toast = Toast.makeText(getActivity(), message, 0);
      toast.setGravity(17, 0, 0);
      toast.show();
    }
  }
  
  /**
   * Offers adult counts from 0 up to the combined limit minus the children. Example: limit 9 with
   * 3 children gives "0" through "6".
   */
  private void updateAdultWheel()
  {
    int maxCount = this.mMaxAdultChildCount - this.mChildCount;
    ArrayList counts = new ArrayList();
    int i = 0;
    while (i <= maxCount)
    {
      counts.add(i + "");
      i += 1;
    }
    // Items are strings, so the current count is looked up by its string form; a count outside the
    // range gives -1.
    i = counts.indexOf("" + this.mAdultCount);
    // The adapter is created once and afterwards only gets a new list and index, but it is set on
    // the wheel again every time.
    if (this.adultAdapter == null)
    {
      this.adultAdapter = new PassengerCountAdapter(getContext(), counts, i, this.selectedTextSize, this.normalTextSize);
    }
    else
    {
      this.adultAdapter.setItems(counts);
      this.adultAdapter.setCurrentIndex(i);
    }
    this.adultWheel.setViewAdapter(this.adultAdapter);
    this.adultWheel.setVisibleItems(7);
    this.adultWheel.setCurrentItem(i);
    this.adultWheel.postInvalidate();
  }
  
  /**
   * The top infant count is the smaller of adults times the infant multiple and the infant cap.
   * Example: multiple 1, cap 4: 2 adults give 0–2, 6 adults give 0–4, and 0 adults give only 0.
   */
  private void updateBabyWheel()
  {
    int maxCount;
    if (this.mAdultCount * this.mBabyMaxTimes < this.mMaxBabyCount) {
      maxCount = this.mAdultCount * this.mBabyMaxTimes;
    } else {
      maxCount = this.mMaxBabyCount;
    }
    ArrayList counts = new ArrayList();
    int i = 0;
    while (i <= maxCount)
    {
      counts.add(i + "");
      i += 1;
    }
    int currentIndex = counts.indexOf("" + this.mBabyCount);
    if (this.babyAdapter == null)
    {
      this.babyAdapter = new PassengerCountAdapter(getContext(), counts, currentIndex, this.selectedTextSize, this.normalTextSize);
    }
    else
    {
      this.babyAdapter.setItems(counts);
      this.babyAdapter.setCurrentIndex(currentIndex);
    }
    this.babyWheel.setViewAdapter(this.babyAdapter);
    this.babyWheel.setVisibleItems(7);
    this.babyWheel.setCurrentItem(currentIndex);
    this.babyWheel.postInvalidate();
  }
  
  /**
   * Builds the child range and, when there are no adults, also raises the child count to at least
   * 1 as a side effect.
   */
  private void updateChildWheel()
  {
    // without adults the child count starts at 1
    int j = 1;
    int maxCount;
    if (this.mAdultCount > 0)
    {
      j = 0;
      // With adults, the top is the smaller of the per-adult cap and the room left under the
      // combined limit. Example: limit 9, multiple 2: 3 adults give min(6, 6), so 0–6; 5 adults
      // give min(10, 4), so 0–4.
      if (this.mAdultCount * this.mChildMaxTimes < this.mMaxAdultChildCount - this.mAdultCount) {
        maxCount = this.mAdultCount * this.mChildMaxTimes;
      } else {
        maxCount = this.mMaxAdultChildCount - this.mAdultCount;
      }
    }
    else
    {
      // With no adults, children alone may fill the whole combined limit, listed from 1 up.
      this.mChildCount = this.mChildCount > 0 ? this.mChildCount : 1;
      maxCount = this.mMaxAdultChildCount;
    }
    ArrayList counts = new ArrayList();
    while (j <= maxCount)
    {
      counts.add(j + "");
      j += 1;
    }
    j = counts.indexOf("" + this.mChildCount);
    if (this.childAdapter == null)
    {
      this.childAdapter = new PassengerCountAdapter(getContext(), counts, j, this.selectedTextSize, this.normalTextSize);
    }
    else
    {
      this.childAdapter.setItems(counts);
      this.childAdapter.setCurrentIndex(j);
    }
    this.childWheel.setViewAdapter(this.childAdapter);
    this.childWheel.setVisibleItems(7);
    this.childWheel.setCurrentItem(j);
    this.childWheel.postInvalidate();
  }
  
  /**
   * Called from the layer's close callback; dismissal itself is done by the base fragment's
   * dismissSelf.
   */
  public void exitFragment()
  {
    dismissSelf();
  }
  
  /**
   * Missing arguments or keys leave the counts at 0, since Bundle.getInt defaults to 0; the rule
   * limits are loaded afterwards in every case.
   */
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    bundle = getArguments();
    if (bundle != null)
    {
      this.mAdultCount = bundle.getInt("KEY_ADULT_COUNT");
      this.mChildCount = bundle.getInt("KEY_CHILD_COUNT");
      this.mBabyCount = bundle.getInt("KEY_BABY_COUNT");
    }
    this.mMaxAdultChildCount = FlightPassengerTypeSelectRuleUtil.getMaxAdultChildCount();
    this.mChildMaxTimes = FlightPassengerTypeSelectRuleUtil.getChildMaxTimes();
    this.mBabyMaxTimes = FlightPassengerTypeSelectRuleUtil.getBabyMaxTimes();
    this.mMaxBabyCount = FlightPassengerTypeSelectRuleUtil.getMaxBabyCount();
    this.mToastInfo = FlightPassengerTypeSelectRuleUtil.getToastInfo();
    this.onlyChildTip = FlightPassengerTypeSelectRuleUtil.getOnlyChildTip();
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated without a parent; the wheels are found in the layer layout's content view rather
    // than in the root directly.
    View rootView = inflater.inflate(R.layout.fragment_flt_passenger_type_select, null);
    FlightLayerLayout layerLayout = (FlightLayerLayout)rootView.findViewById(R.id.flight_layer_layout);
    layerLayout.setCallBack(new FlightLayerLayout.FlightLayerLayoutCallBack()
    {
      public void close()
      {
        FlightInquirePassengerTypeSelectFragment.this.exitFragment();
      }
      
      // Logs the commit and passes the three counts to the parent only when it is a
      // FlightInquireFragmentV2. With children but no adults it also shows the only-child tip, and
      // the counts are passed in that case too.
      public boolean dealSubmit()
      {
        FlightActionLogUtil.logAction("c_flight_commit");
        if ((FlightInquirePassengerTypeSelectFragment.this.getParentFrgt() != null) && ((FlightInquirePassengerTypeSelectFragment.this.getParentFrgt() instanceof FlightInquireFragmentV2))) {
          ((FlightInquireFragmentV2)FlightInquirePassengerTypeSelectFragment.this.getParentFrgt()).setPassengerCount(FlightInquirePassengerTypeSelectFragment.this.mAdultCount, FlightInquirePassengerTypeSelectFragment.this.mChildCount, FlightInquirePassengerTypeSelectFragment.this.mBabyCount);
        }
        if ((FlightInquirePassengerTypeSelectFragment.this.mAdultCount == 0) && (FlightInquirePassengerTypeSelectFragment.this.mChildCount > 0)) {
          FlightInquirePassengerTypeSelectFragment.this.showToast(FlightInquirePassengerTypeSelectFragment.this.onlyChildTip);
        }
        return false;
      }
      
      // Logs the cancel action and returns false in every case.
      public boolean interruptBeforeClose(int closeFrom)
      {
        FlightActionLogUtil.logAction("c_flight_cancel");
        return false;
      }
    });
    setupWheels(layerLayout.getmContentView());
    return rootView;
  }
  
  /**
   * Must be called by the opener before submit; otherwise dealSubmit delivers nothing.
   */
  public void setParentFrgt(Fragment parentFrgt, int requestCode)
  {
    this.mParentFrgt = parentFrgt;
    this.mParentFrgtRequestCode = requestCode;
  }
  
  /**
   * Styles every item view the adapter has built. The one whose text equals value gets the large
   * size, blue and bold (style 1), and the rest get the small size, grey and plain (style 0); each
   * item view is cast to TextView.
   */
  public void setTextviewSize(String value, PassengerCountAdapter adapter)
  {
    ArrayList<View> itemViews = adapter.getItemViews();
    int itemCount = itemViews.size();
    int i = 0;
    while (i < itemCount)
    {
      TextView textView = (TextView)itemViews.get(i);
      if (value.equals(textView.getText().toString()))
      {
        textView.setTextSize(this.selectedTextSize);
        textView.setTextColor(Color.parseColor("#099fde"));
        textView.setTypeface(Typeface.SANS_SERIF, 1);
      }
      else
      {
        textView.setTextSize(this.normalTextSize);
        textView.setTextColor(Color.parseColor("#bbbbbb"));
        textView.setTypeface(Typeface.SANS_SERIF, 0);
      }
      i += 1;
    }
  }
  
  /**
   * Wheel adapter over a list of count strings; setItems replaces the list whenever a range is
   * rebuilt.
   */
  private class PassengerCountAdapter
    extends AbstractWheelTextAdapter2
  {
    ArrayList<String> items;
    
    /**
     * Passes the item layout, the preselected index and the two text sizes to the base adapter,
     * and names the text view inside each item that shows the count.
     */
    protected PassengerCountAdapter(Context context, ArrayList<String> items, int currentIndex, int selectedTextSize, int normalTextSize)
    {
      super(context, R.layout.flt_passenger_type_select_item_layout, 0, currentIndex, selectedTextSize, normalTextSize);
      this.items = items;
      setItemTextResource(R.id.flt_passenger_type_select_item_count_textview);
    }
    
    public View getItem(int index, View convertView, ViewGroup parent)
    {
      return super.getItem(index, convertView, parent);
    }
    
    public int getItemsCount()
    {
      return this.items.size();
    }
    
    /**
     * Returns the stored count string at index; the empty-string prefix turns the element into a
     * new String.
     */
    protected CharSequence getItemText(int index)
    {
      return "" + this.items.get(index);
    }
    
    /**
     * Replaces the list reference only; callers then set the adapter on the wheel again.
     */
    public void setItems(ArrayList<String> items)
    {
      this.items = items;
    }
  }
}

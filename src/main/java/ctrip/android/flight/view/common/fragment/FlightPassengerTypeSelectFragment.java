/*
 * Presents a panel of three number wheels for adult, child and infant counts and hands the chosen
 * counts back to a parent search fragment. onCreate takes the starting counts from the arguments
 * bundle and the limits from static flight data. onCreateView then fills each wheel through its
 * refresh method, which rebuilds the item list from the shared count and limit fields. Each
 * wheel's change listener stores its count and rebuilds the other wheels. The scroll listeners
 * detach the other wheels' listeners during a scroll so those rebuilds do not set off further
 * handlers, and commit pushes the three counts to the parent and closes.
 */
package ctrip.android.flight.view.common.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.ScaleWheelView;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.WheelView;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.WheelChangeListener;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.OnWheelScrollListener;
import ctrip.android.flight.view.common.widget.flightProvincewWheel.adapter.AbstractWheelTextAdapter2;
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightPassengerTypeSelectFragment extends CtripBaseFragment implements View.OnClickListener
{
    /**
     * Bundle keys read in onCreate; a missing key leaves the count at 0 because Bundle.getInt
     * defaults to 0.
     */
    public final String KEY_ADULT_COUNT = "KEY_ADULT_COUNT";
    public final String KEY_CHILD_COUNT = "KEY_CHILD_COUNT";
    public final String KEY_BABY_COUNT = "KEY_BABY_COUNT";
    private ScaleWheelView adultWheel, childWheel, babyWheel;
    private PassengerCountAdapter adultAdapter, childAdapter, babyAdapter;
    /**
     * Current selections shared by all three wheels and their listeners; each refresh method
     * builds its list from these and reselects the stored value.
     */
    protected int mAdultCount, mChildCount, mBabyCount;
    //成人和儿童最大数量
    protected int mMaxAdultChildCount = 9;
    //儿童最大倍数，即儿童数量 = 成人数量 * 儿童倍数
    protected int mChildMaxTimes = 1;
    //婴儿最大倍数，即婴儿数量 = 成人数量 * 婴儿倍数
    protected int mBabyMaxTimes = 1;
    //婴儿最大数量
    protected int mMaxBabyCount = 4;
    //请求提示
    protected String mToastInfo = "";
    private View animatedView;
    /**
     * Hint shown on commit when children are chosen without any adult; it is loaded in onCreate,
     * and showToast skips it when empty.
     */
    private String onlyChildRemark = "";
    protected Fragment mParentFrgt;
    protected int mParentFrgtRequestCode;

    /**
     * Must be called before the user commits, otherwise getParentFrgt returns null and the chosen
     * counts are delivered nowhere.
     */
    public void setParentFrgt(Fragment fragment, int requestCode)
    {
        mParentFrgt = fragment;
        mParentFrgtRequestCode = requestCode;
    }

    private Fragment getParentFrgt()
    {
        return mParentFrgt;
    }

    /**
     * Handles three cases. The cancel text logs and closes. The commit text logs, sends the counts
     * and closes. Any other click, including one on the root view, just closes.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == R.id.flight_passenger_select_dismiss)
        {
            CtripActionLogUtil.logCode("c_cancel");
            exitFragment();
        } else if (id == R.id.flight_passenger_select_commit)
        {
            CtripActionLogUtil.logCode("c_commit");

            if (getParentFrgt() != null && getParentFrgt() instanceof FlightInquireFragmentV2)
            {
                FlightInquireFragmentV2 flightFragment = (FlightInquireFragmentV2) getParentFrgt();
                flightFragment.setPassengerCount(mAdultCount, mChildCount, mBabyCount);
            }
            // The counts are still delivered in this case; the hint is only informational and the
            // panel closes anyway.
            if (mAdultCount == 0 && mChildCount > 0)
            {
                showToast(onlyChildRemark);
            }
            exitFragment();
        } else
        {
            exitFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Counts from the caller seed the wheels; without arguments they start at zero.
        Bundle args = getArguments();
        if (args != null)
        {
            mAdultCount = args.getInt(KEY_ADULT_COUNT);
            mChildCount = args.getInt(KEY_CHILD_COUNT);
            mBabyCount = args.getInt(KEY_BABY_COUNT);
        }
        // The combined adult-plus-child cap is replaced only by a positive configured value, so a
        // zero or unusable entry keeps the default of 9.
        int maxAdultChildCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey(
                "FlightIntlSearchAduChildCount"), 0);
        if (maxAdultChildCount > 0)
            mMaxAdultChildCount = maxAdultChildCount;
        // For the remaining limits the field's own default (1, 1 and 4) is passed as toInt's
        // fallback argument.
        mChildMaxTimes = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey(
                "ChildMaxTimes"), mChildMaxTimes);
        mBabyMaxTimes = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey(
                "BabyMaxTimes"), mBabyMaxTimes);
        mMaxBabyCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey(
                "FlightIntlSearchBabyCount"), mMaxBabyCount);
        // Both hint texts may come back empty, in which case showToast shows nothing for them.
        mToastInfo = IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchAdultAndChildAndBabyPrompt");
        onlyChildRemark = IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchOnlyChildRemark");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent; the root's click listener sends taps on it to onClick's
        // fallback branch, which closes the fragment.
        View rootView = inflater.inflate(R.layout.flight_passenger_type_select_layout, null);
        rootView.setOnClickListener(this);
        animatedView = rootView.findViewById(R.id.flight_passenger_select_animate);
        Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_float_layer_menu_in);
        // Fill-after keeps the panel at the animation's end state instead of snapping back when
        // the animation finishes.
        inAnimation.setFillAfter(true);
        animatedView.startAnimation(inAnimation);

        TextView cancelView = (TextView) rootView.findViewById(R.id.flight_passenger_select_dismiss);
        TextView commitView = (TextView) rootView.findViewById(R.id.flight_passenger_select_commit);

        cancelView.setOnClickListener(this);
        commitView.setOnClickListener(this);

        RelativeLayout passenger_layout = (RelativeLayout) rootView.findViewById(R.id.flight_passenger_select_layout_container);

        addPassengerRows(passenger_layout);

        return rootView;
    }

    private void addPassengerRows(RelativeLayout passengerLayout)
    {
        // With a parent given, View.inflate attaches the wheel layout to passengerLayout and
        // returns that parent, so the row lookups below search the whole container.
        View container = View.inflate(getContext(), R.layout.flight_layout_passenger_wheel, passengerLayout);

        setupAdultWheel(container);
        setupChildWheel(container);
        setupBabyWheel(container);
    }

    private void setupAdultWheel(View view)
    {
        View adultLayout = view.findViewById(R.id.flight_passenger_select_adult_layout);
        TextView adultTextView = (TextView) adultLayout.findViewById(R.id.flight_passenger_select_type);
        ImageView abultImageView = (ImageView) adultLayout.findViewById(R.id.flight_passenger_select_icon);
        adultTextView.setText("成人");
        abultImageView.setImageResource(1510080771);
        adultWheel = (ScaleWheelView) adultLayout.findViewById(R.id.flight_passenger_select_wheelView);
        // The wheel is filled before its listeners are added, so setting the initial position
        // cannot reach adultChangeListener, which would rebuild child and infant wheels that do
        // not exist yet.
        refreshAdultWheel();
        adultWheel.addChangingListener(adultChangeListener);
        adultWheel.addScrollingListener(adultScrollListener);
    }

    private void setupChildWheel(View view)
    {
        View childLayout = view.findViewById(R.id.flight_passenger_select_child_layout);
        TextView childTextView = (TextView) childLayout.findViewById(R.id.flight_passenger_select_type);
        ImageView childImageView = (ImageView) childLayout.findViewById(R.id.flight_passenger_select_icon);
        childTextView.setText("儿童 (2-12岁)");
        childImageView.setImageResource(1510080773);
        childWheel = (ScaleWheelView) childLayout.findViewById(R.id.flight_passenger_select_wheelView);
        refreshChildWheel();
        childWheel.addChangingListener(childChangeListener);
        childWheel.addScrollingListener(childScrollListener);
    }

    private void setupBabyWheel(View view)
    {
        View babyLayout = view.findViewById(R.id.flight_passenger_select_baby_layout);
        TextView babyTextView = (TextView) babyLayout.findViewById(R.id.flight_passenger_select_type);
        ImageView babyImageView = (ImageView) babyLayout.findViewById(R.id.flight_passenger_select_icon);
        babyTextView.setText("婴儿 (小于2岁)");
        babyImageView.setImageResource(1510080772);
        babyWheel = (ScaleWheelView) babyLayout.findViewById(R.id.flight_passenger_select_wheelView);
        refreshBabyWheel();
        babyWheel.addChangingListener(babyChangeListener);
        babyWheel.addScrollingListener(babyScrollListener);
    }

    /**
     * 刷新成人wheel列表，0到最大人数减去儿童人数
     */
    private void refreshAdultWheel() {
        // Adults may take whatever room the children leave under the combined cap; with a cap of 9
        // and 3 children the list is 0 to 6.
        final int maxAdultCount = mMaxAdultChildCount - mChildCount;
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i <= maxAdultCount; i++) {
            items.add(i + "");
        }
        // The list holds the values as text, so the stored count is located by its string; the
        // child list can start at 1, which is why the same lookup is used there too.
        int adultIndex = items.indexOf(mAdultCount + "");
        // The adapter is created once and afterwards only handed the new list, so each wheel keeps
        // one adapter across refreshes.
        if (adultAdapter == null) {
            adultAdapter = new PassengerCountAdapter(getContext(), items, adultIndex, selectedTextSize, normalTextSize);
        } else {
            adultAdapter.setItems(items);
            adultAdapter.setCurrentIndex(adultIndex);
        }
        adultWheel.setViewAdapter(adultAdapter);
        adultWheel.setVisibleItems(7);
        adultWheel.setCurrentItem(adultIndex);
        adultWheel.postInvalidate();
    }

    /**
     * 刷新儿童wheel列表，有成人时从0开始，无成人时从1开始
     */
    private void refreshChildWheel() {
        int childMinCount, childMaxCount;
        // With adults present, children range from 0 to the smaller of adults times the child
        // multiple and the room left under the cap. With 3 adults, multiple 2 and cap 9 this is
        // min(6, 6) = 6, while 5 adults give min(10, 4) = 4.
        if (mAdultCount > 0) {
            childMinCount = 0;
            childMaxCount = mAdultCount * mChildMaxTimes < (mMaxAdultChildCount - mAdultCount) ? mAdultCount * mChildMaxTimes : (mMaxAdultChildCount - mAdultCount);
        } else {
            // Without adults the list starts at 1, so the count is lifted to at least 1 to have a
            // matching entry, and the range runs up to the full cap.
            childMinCount = 1;
            mChildCount = mChildCount > 0 ? mChildCount : 1;
            childMaxCount = mMaxAdultChildCount;
        }

        ArrayList<String> items = new ArrayList<>();
        for (int i = childMinCount; i <= childMaxCount; i++) {
            items.add(i + "");
        }
        int index = items.indexOf(mChildCount + "");
        if (childAdapter == null) {
            childAdapter = new PassengerCountAdapter(getContext(), items, index, selectedTextSize, normalTextSize);
        } else {
            childAdapter.setItems(items);
            childAdapter.setCurrentIndex(index);
        }
        childWheel.setViewAdapter(childAdapter);
        childWheel.setVisibleItems(7);
        childWheel.setCurrentItem(index);
        childWheel.postInvalidate();
    }

    /**
     * 刷新婴儿wheel列表，0到成人人数*婴儿倍数与婴儿最大数量中的较小值
     */
    private void refreshBabyWheel() {
        // Infants are limited to the smaller of adults times the infant multiple and the infant
        // cap. Zero adults leave only "0", and 3 adults with multiple 1 and cap 4 give 0 to 3.
        final int maxBabyCount = mAdultCount * mBabyMaxTimes < mMaxBabyCount ? mAdultCount * mBabyMaxTimes : mMaxBabyCount;
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i <= maxBabyCount; i++) {
            items.add(i + "");
        }
        int babyIndex = items.indexOf(mBabyCount + "");
        if (babyAdapter == null) {
            babyAdapter = new PassengerCountAdapter(getContext(), items, babyIndex, selectedTextSize, normalTextSize);
        } else {
            babyAdapter.setItems(items);
            babyAdapter.setCurrentIndex(babyIndex);
        }
        babyWheel.setViewAdapter(babyAdapter);
        babyWheel.setVisibleItems(7);
        babyWheel.setCurrentItem(babyIndex);
        babyWheel.postInvalidate();
    }

    /**
     * 成人wheel监听
     */
    WheelChangeListener adultChangeListener = new WheelChangeListener() {
        // Reads the new adult count from the selected text, then trims children and infants that
        // it no longer allows before rebuilding their wheels. With multiple 1 and cap 9, going
        // from 4 adults to 2 with 4 children sets children to 2 and raises the toast flag.
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            String currentText = (String) adultAdapter.getItemText(wheel.getCurrentItem());
            mAdultCount = Integer.parseInt(currentText);
            boolean showToast = false;
            //先判断儿童是否合规，不合规就进行调整
            if (mChildCount > 0) {
                if (mAdultCount > 0) {
                    //如果儿童数超过成人数*儿童倍数，则把儿童数量调整至儿童的最大数量
                    if (mChildCount > mAdultCount * mChildMaxTimes) {
                        mChildCount = mAdultCount * mChildMaxTimes;
                        showToast = true;
                    }
                }
                // This check also runs when there are no adults, since the multiple check above is
                // skipped for zero adults; with cap 9, 7 adults and 4 children leave 2 children,
                // without a toast.
                if (mChildCount + mAdultCount > mMaxAdultChildCount) {
                    //如果超过儿童总数，则儿童数调整为可选儿童最大值
                    mChildCount = mMaxAdultChildCount - mAdultCount;
                }
            }
            //再判断婴儿是否合规
            if (mBabyCount > 0) {
                //如果婴儿数超过成人数*婴儿倍数，则调整至婴儿最大值
                if (mBabyCount > mAdultCount * mBabyMaxTimes) {
                    // Zero adults reduce any infants to zero here.
                    mBabyCount = mAdultCount * mBabyMaxTimes;
                    showToast = true;
                }
                //婴儿数超出可选婴儿最大值也进行调整
                if (mBabyCount > mMaxBabyCount) {
                    // Needed when the multiple allows more than the cap, for example 5 adults at
                    // multiple 1 against a cap of 4.
                    mBabyCount = mMaxBabyCount;
                }
            }
            //刷新对应的list
            refreshChildWheel();
            refreshBabyWheel();
            // Restyles the adult items so the newly chosen value is shown large and highlighted.
            setTextviewSize(currentText, adultAdapter);
            // After a forced reduction the adult wheel is rebuilt too, because its upper bound is
            // the cap minus the now smaller child count.
            if (showToast) {
                showToast(mToastInfo);
                refreshAdultWheel();
            }
        }
    };

    /**
     * While the adult wheel scrolls, its change handler rebuilds the child and infant wheels.
     * Their own change and scroll listeners are detached so the positions those rebuilds set are
     * not handled as user picks, and they are reattached when scrolling stops.
     */
    OnWheelScrollListener adultScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            childWheel.removeChangingListener(childChangeListener);
            childWheel.removeScrollingListener(childScrollListener);
            babyWheel.removeChangingListener(babyChangeListener);
            babyWheel.removeScrollingListener(babyScrollListener);
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Applies the selected styling once the wheel settles, then restores the listeners
            // removed at scroll start.
            String currentText = (String) adultAdapter.getItemText(wheel.getCurrentItem());
            setTextviewSize(currentText, adultAdapter);
            childWheel.addChangingListener(childChangeListener);
            childWheel.addScrollingListener(childScrollListener);
            babyWheel.addChangingListener(babyChangeListener);
            babyWheel.addScrollingListener(babyScrollListener);
        }
    };

    /**
     * 儿童wheel监听
     */
    WheelChangeListener childChangeListener = new WheelChangeListener() {
        // Stores the new child count and rebuilds the adult wheel, whose upper bound depends on
        // it, and then the infant wheel.
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            String currentText = (String) childAdapter.getItemText(wheel.getCurrentItem());
            setTextviewSize(currentText, childAdapter);
            mChildCount = Integer.parseInt(currentText);
            refreshAdultWheel();
            refreshBabyWheel();
        }
    };

    /**
     * Same detach-and-restore pattern, keeping the adult and infant listeners off for the length
     * of a child scroll.
     */
    OnWheelScrollListener childScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            adultWheel.removeChangingListener(adultChangeListener);
            adultWheel.removeScrollingListener(adultScrollListener);
            babyWheel.removeChangingListener(babyChangeListener);
            babyWheel.removeScrollingListener(babyScrollListener);
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            String currentText = (String) childAdapter.getItemText(wheel.getCurrentItem());
            setTextviewSize(currentText, childAdapter);
            adultWheel.addChangingListener(adultChangeListener);
            adultWheel.addScrollingListener(adultScrollListener);
            babyWheel.addChangingListener(babyChangeListener);
            babyWheel.addScrollingListener(babyScrollListener);
        }
    };

    /**
     * 婴儿wheel监听
     */
    WheelChangeListener babyChangeListener = new WheelChangeListener() {
        // Stores the new infant count and rebuilds the adult and child wheels; no limits are
        // adjusted here, as the infant list only offers values within its computed range.
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            String currentText = (String) babyAdapter.getItemText(wheel.getCurrentItem());
            setTextviewSize(currentText, babyAdapter);
            mBabyCount = Integer.parseInt(currentText);
            refreshAdultWheel();
            refreshChildWheel();
        }
    };

    /**
     * Same detach-and-restore pattern, covering the adult and child wheels during an infant
     * scroll.
     */
    OnWheelScrollListener babyScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            adultWheel.removeChangingListener(adultChangeListener);
            adultWheel.removeScrollingListener(adultScrollListener);
            childWheel.removeChangingListener(childChangeListener);
            childWheel.removeScrollingListener(childScrollListener);
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            String currentText = (String) babyAdapter.getItemText(wheel.getCurrentItem());
            setTextviewSize(currentText, babyAdapter);
            adultWheel.addChangingListener(adultChangeListener);
            adultWheel.addScrollingListener(adultScrollListener);
            childWheel.addChangingListener(childChangeListener);
            childWheel.addScrollingListener(childScrollListener);
        }
    };

    /**
     * Text adapter over a list of count strings. Its super constructor receives the item layout,
     * the current index and the selected and normal text sizes, and setItemTextResource names the
     * text view inside each item.
     */
    private class PassengerCountAdapter extends AbstractWheelTextAdapter2 {

        ArrayList<String> items;

        protected PassengerCountAdapter(Context context, ArrayList<String> items, int countCurrent, int value1, int value2) {
            super(context, R.layout.flight_passenger_select_wheel_item, 0, countCurrent, value1, value2);
            this.items = items;
            setItemTextResource(R.id.flight_wheelchange_textview);
        }

        /**
         * Swaps the backing list only; each caller follows it with setViewAdapter and
         * setCurrentItem on the wheel.
         */
        public void setItems(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The index must lie within the current list, otherwise ArrayList.get throws.
            return items.get(index) + "";
        }
    }

    public void exitFragment() {
        dismissSelf();
    }

    /**
     * Text sizes in sp used by setTextviewSize and passed to every adapter; field initializers run
     * at construction, so they are set before any adapter is built.
     */
    private int selectedTextSize = 26;
    private int normalTextSize = 18;

    /**
     * Casts every item view the adapter returns to TextView. The view whose text equals the chosen
     * value gets the large bold highlight, and all others get the small normal style; the values
     * in a list are distinct, so at most one view matches.
     */
    public void setTextviewSize(String currentItemText, PassengerCountAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        TextView textvew;
        for (int i = 0; i < size; i++) {
            textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (currentItemText.equals(currentText)) {
                textvew.setTextSize(selectedTextSize);
                textvew.setTextColor(Color.parseColor("#099fde"));
                textvew.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            } else {
                textvew.setTextSize(normalTextSize);
                textvew.setTextColor(Color.parseColor("#bbbbbb"));
                textvew.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }
    }

    private void showToast(String toastInfo) {
        // Does nothing when the fragment has no activity or StringUtil.emptyOrNull reports the
        // text as empty.
        if (getActivity() != null && !StringUtil.emptyOrNull(toastInfo)){
            Toast t = Toast.makeText(getActivity(), toastInfo, Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER ,0 ,0);
            t.show();
        }
    }
}

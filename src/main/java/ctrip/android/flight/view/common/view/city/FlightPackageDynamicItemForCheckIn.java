/*
 * Shows a check-in add-on inside a flight package list and lets the user pick a seat option from a
 * one-row grid. setArguments stores the travel date, package model and passengers, binds the grid
 * to the package's check-in model, then runs updatePriceDisplay and the divider refresh.
 * updatePassengers, refreshItemView and grid taps run the display step again. updatePriceDisplay
 * checks every passenger against the first age limit, then sets item and grid visibility and the
 * single or multi choice flag; resetSellLimitInfo then rewrites the sale text from that flag and
 * the chosen seat. The item, its click listener and SeatAdapter all read and write the same
 * FlightPackageCheckInViewModel.
 */
package ctrip.android.flight.view.common.view.city;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightPackageLimitModel;
import ctrip.android.flight.sender.common.model.FlightPackageCheckInViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroup;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPackageDynamicItem;
import ctrip.android.flight.view.common.widget.FlightRoundCornerLinearLayout;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightPackageDynamicItemForCheckIn extends FlightPackageDynamicItem {
    /**
     * Date that passenger ages are measured against in checkOldLimitForPerson.
     */
    private String travelDate;
    /**
     * Source of limitList; updatePriceDisplay dereferences it, so setArguments must have run
     * before updatePassengers or refreshItemView trigger a display update.
     */
    private FlightPackageViewModel viewModel;
    /**
     * May be null or empty, which updatePriceDisplay treats as no passengers chosen yet.
     */
    private ArrayList<CtripPassengerModel> passengers;
    /**
     * The constructors create a default instance so the field is non-null before setArguments;
     * initFromModel swaps in the package model's own instance when one exists.
     */
    private FlightPackageCheckInViewModel checkInModel;

    /**
     * Holds the seat grid; shown only when the switch is on and at most one passenger is chosen.
     */
    private FrameLayout seatContainer;
    private GridView seatGrid;

    private SeatAdapter seatAdapter;

    public FlightPackageDynamicItemForCheckIn(Context context) {
        super(context);
        checkInModel = new FlightPackageCheckInViewModel();
    }

    public FlightPackageDynamicItemForCheckIn(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkInModel = new FlightPackageCheckInViewModel();
    }

    @Override
    protected void initView() {
        super.initView();

        seatContainer = (FrameLayout) contentView.findViewById(R.id.dynamic_layout_item_seat);
        seatGrid = (GridView) contentView.findViewById(R.id.dynamic_layout_item_seat_grid);
    }

    @Override
    public void setArguments(CtripBaseFragmentV2 frag, FlightPackageDynamicGroup parent, FlightPackageViewModel model, ArrayList<CtripPassengerModel> passengers,
                             String travelDate, boolean isUseWholeCount, ArrayList<String> arrRefundRuleTip) {
        super.setArguments(frag, parent, model, passengers, travelDate, isUseWholeCount, arrRefundRuleTip);
        this.travelDate = travelDate;
        this.viewModel = model;
        this.passengers = passengers;

        // Must run before applyDefaultSwitch, because updatePriceDisplay and resetSellLimitInfo
        // read the checkInModel chosen here.
        initFromModel();

        applyDefaultSwitch();
    }

    private void initFromModel() {
        if (getPackageViewModel() != null) {
            checkInModel = getPackageViewModel().checkInViewModel;
        }

        // One column per seat option puts all options in a single row, e.g. 3 options give 3
        // columns.
        seatGrid.setNumColumns(checkInModel.getSeatInfosNum());
        seatGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped option as the single selection, redraws the grid so the
                // highlight moves, then reruns updatePriceDisplay so the bracketed seat text in
                // the sale info follows the new choice.
                checkInModel.singleCurrentSelectedSeatInfo = checkInModel.getSeatInfo(position);

                seatAdapter.notifyDataSetChanged();
                updatePriceDisplay();
            }
        });

        // Built after checkInModel is settled, so the adapter and the click listener share one
        // model instance.
        seatAdapter = new SeatAdapter(getContext(), checkInModel);
        seatGrid.setAdapter(seatAdapter);
    }

    @Override
    protected void updatePassengers(ArrayList<CtripPassengerModel> passengers) {
        super.updatePassengers(passengers);
        // A passenger change can flip eligibility and the single or multi mode, so visibility and
        // sale text are recomputed.
        applyDefaultSwitch();

    }

    @Override
    public void refreshItemView() {
        super.refreshItemView();

        applyDefaultSwitch();
    }

    private void applyDefaultSwitch() {
        updatePriceDisplay();
        bindView();
    }

    private void bindView() {
        // Only the global group variant gets its item dividers refreshed; other parents are left
        // alone.
        if (parentGroup instanceof FlightPackageDynamicGroupForGlobal) {
            ((FlightPackageDynamicGroupForGlobal)parentGroup).refreshItemsDivider();
        }
    }

    private void updatePriceDisplay() {
        // With no limit entry the item keeps its current visibility and text untouched.
        if (viewModel.limitList == null || viewModel.limitList.size() <= 0) return;

        // Only the first limit entry is checked; this local shadows the field, which is why the
        // field is reached through this.checkInModel below.
        FlightPackageLimitModel checkInModel = viewModel.limitList.get(0);
        // No passengers yet: the item is shown, the grid follows the switch, and single-choice
        // mode is used.
        if ((passengers == null) || (passengers.size() == 0)) {
            setVisibility(VISIBLE);
            if (getSwitchChecked()) {
                seatContainer.setVisibility(VISIBLE);
            } else {
                seatContainer.setVisibility(GONE);
            }
            this.checkInModel.isUseMultiChoose = false;
        } else if (checkOldLimitForPerson(passengers, checkInModel)) {
            setVisibility(VISIBLE);
            if (getSwitchChecked()) {
                // Marks the sale and bumps flightCheckinSaleCount once per pass through this
                // branch with the switch on.
                this.checkInModel.isSale = true;
                this.checkInModel.flightCheckinSaleCount++;

                // One passenger picks a seat in the grid; several passengers hide the grid and
                // switch the text to the multi-passenger tip.
                if (passengers.size() == 1) {
                    seatContainer.setVisibility(VISIBLE);
                    this.checkInModel.isUseMultiChoose = false;
                } else {
                    seatContainer.setVisibility(GONE);
                    this.checkInModel.isUseMultiChoose = true;
                }


            } else {
                seatContainer.setVisibility(GONE);
            }
        } else {
            // Some passenger is outside the age range, so the item is hidden and its switch turned
            // off rather than left on while hidden.
            setVisibility(GONE);
            if (getSwitchChecked()) {
                setSwitchChecked(false);
            }


        }

        // Runs on every path past the early return, so the sale text matches the flags just set.
        resetSellLimitInfo();

    }

    @Override
    protected void resetSellLimitInfo() {
        super.resetSellLimitInfo();

        // With the switch off the text set by the parent is left as it is.
        if (getSwitchChecked()) {
            if (checkInModel.isUseMultiChoose) {
                // Multi mode replaces the whole text with the model's multi-passenger tip, split
                // into large and small styled parts.
                SpannableStringBuilder textSp = FlightCommonUtil.convertToDoubleStyle(getContext(),
                        checkInModel.getSwitchOnTips4MultiInfoDisplay(),
                        R.style.large, R.style.small);

                packageSellInfo.setText(textSp);
            } else {
                String infoDesc = packageSellInfo.getText() ==  null ? "" : packageSellInfo.getText().toString();
                // Single mode rewrites only text that holds a bracketed part, replacing every
                // bracket pair without nested brackets; e.g. "Seat [A] incl." becomes "Seat
                // [Window] incl." when the selected option displays as Window.
                if (infoDesc != null && infoDesc.contains("[") && infoDesc.contains("]")) {
                    // 方括号中的内容替换为当前选中的座位信息
                    String replace = "\\[[^\\[\\]]*\\]";

                    String newDesc = infoDesc.replaceAll(replace, "[" + checkInModel.getSingleSelectedSeatInfo4Display() + "]");

                    SpannableStringBuilder textSp = FlightCommonUtil.convertToDoubleStyle(getContext(), newDesc,
                            R.style.large, R.style.small);

                    packageSellInfo.setText(textSp);
                }
            }
        }
    }

    /**
     * Measures each passenger's age with the helper picked by startLimitType and endLimitType (1
     * getAgeForDay, 2 getAgeForMonth, 3 getAge, any other value leaves 0) and returns true only
     * when every passenger lies in range. An empty list returns true; passengerList must be
     * non-null.
     */
    public boolean checkOldLimitForPerson(ArrayList<CtripPassengerModel> passengerList, FlightPackageLimitModel limitModel) {
        for (CtripPassengerModel passenger : passengerList) {
            int userMinAge = 0;
            if (1 == limitModel.startLimitType) {
                userMinAge = FlightPersonUtil.getAgeForDay(passenger, travelDate);
            } else if (2 == limitModel.startLimitType) {
                userMinAge = FlightCommonUtil.getAgeForMonth(passenger, travelDate);
            } else if (3 == limitModel.startLimitType) {
                userMinAge = FlightPersonUtil.getAge(passenger, travelDate);
            }

            int userMaxAge = 0;
            if (1 == limitModel.endLimitType) {
                userMaxAge = FlightPersonUtil.getAgeForDay(passenger, travelDate);
            } else if (2 == limitModel.endLimitType) {
                userMaxAge = FlightCommonUtil.getAgeForMonth(passenger, travelDate);
            } else if (3 == limitModel.endLimitType) {
                userMaxAge = FlightPersonUtil.getAge(passenger, travelDate);
            }


            // Both bounds are inclusive: with startLimit "2" and endLimit "12", ages 2 and 12 pass
            // while 1 and 13 fail, and one failing passenger rejects the whole list.
            if (userMinAge < StringUtil.toInt(limitModel.startLimit)
                    || userMaxAge > StringUtil.toInt(limitModel.endLimit)) {
                return false;
            }
        }
        return true;
    }







    /**
     * Grid adapter over the check-in model's seat options; getView reads
     * singleCurrentSelectedSeatInfo on every call, so notifyDataSetChanged is enough to move the
     * highlight.
     */
    public static class SeatAdapter extends BaseAdapter {
        private Context context;
        private FlightPackageCheckInViewModel model;
        public SeatAdapter(Context context, FlightPackageCheckInViewModel model) {
            this.context = context;
            this.model = model;
        }

        @Override
        public int getCount() {
            return model.getSeatInfosNum();
        }

        @Override
        public Object getItem(int position) {
            return model.getSeatInfo(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent; the layout's root must be a
                // FlightRoundCornerLinearLayout because of the cast below.
                convertView = LayoutInflater.from(context).inflate(R.layout.flight_layout_unit_table_g_item_seat, null);
                holder = new ViewHolder();
                holder.seatName = (TextView) convertView.findViewById(R.id.checkin_seat_name);
                holder.selectedIcon = (ImageView) convertView.findViewById(R.id.checkin_seat_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FlightRoundCornerLinearLayout corner = (FlightRoundCornerLinearLayout) convertView;
            corner.setRectAdius(4);
            // The selected option gets blue text, a visible icon and the _n background; every
            // other option gets black text, an invisible icon that still takes its space, and the
            // _g background.
            if (model.getSeatInfo(position).equals(model.singleCurrentSelectedSeatInfo)) {
                String seatInfoName = model.getSeatInfoName(position);
                holder.seatName.setText(seatInfoName);
                holder.seatName.setTextColor(Color.parseColor("#40BEFF"));
                holder.selectedIcon.setVisibility(View.VISIBLE);


                convertView.findViewById(R.id.checkin_seat_container)
                        .setBackgroundResource(R.drawable.bg_checkin_cbo_item_n);
            } else {
                String seatInfoName = model.getSeatInfoName(position);
                holder.seatName.setText(seatInfoName);
                holder.seatName.setTextColor(Color.parseColor("#000000"));
                holder.selectedIcon.setVisibility(View.INVISIBLE);


                convertView.findViewById(R.id.checkin_seat_container)
                        .setBackgroundResource(R.drawable.bg_checkin_cbo_item_g);
            }

            return convertView;
        }

        private static class ViewHolder {
            TextView seatName;
            ImageView selectedIcon;
        }
    }


}

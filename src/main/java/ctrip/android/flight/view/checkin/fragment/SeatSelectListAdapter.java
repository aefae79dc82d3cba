/*
 * Reads the fragment's checkInList directly, so the row count and content follow that list as it
 * stands whenever the list view asks. Each getView call fills the flight header, rebuilds the
 * passenger rows from scratch and rewires the seat, share and passenger buttons to fragment
 * methods. The only fragment state written here is listCacheBean.selectedInfoViewModel, which is
 * set when a row's share button is tapped.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.CheckInBinTypeEnum;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareInterface;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * The flights of the check-in list (SeatSelectListFragment.checkInList): one row per flight with its passengers.
 * A passenger's button follows its showBtnType: check in (the flight's check-in rules are requested for that
 * passenger) or cancel the check-in; a flight with passengers still without a seat offers seat selection, and one
 * with a checked-in passenger offers sharing. A flight whose passengers are not shown shows its message instead.
 */
class SeatSelectListAdapter extends BaseAdapter {

    private final SeatSelectListFragment fragment;

    SeatSelectListAdapter(SeatSelectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // No copy is kept, so after the fragment changes checkInList the list view must be told,
        // for example with notifyDataSetChanged, before it sees the change.
        return fragment.checkInList.size();
    }

    @Override
    public FlightCheckInInformationViewModel getItem(int position) {
        return fragment.checkInList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A recycled row still carries the previous flight's state. For that reason every view
        // below is set in both branches and the passenger container is cleared.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.flight_seat_select_list_item, parent, false);
        }
        final FlightCheckInInformationViewModel infoModel = getItem(position);
        TextView flightText = (TextView) convertView.findViewById(R.id.seat_list_item_flight);
        TextView timeText = (TextView) convertView.findViewById(R.id.seat_list_item_time);
        TextView routeText = (TextView) convertView.findViewById(R.id.seat_list_item_route);
        TextView messageText = (TextView) convertView.findViewById(R.id.seat_list_item_message);
        LinearLayout passengerLayout = (LinearLayout) convertView.findViewById(R.id.seat_list_item_passengers);
        Button seatButton = (Button) convertView.findViewById(R.id.seat_list_item_seat_select);
        Button shareButton = (Button) convertView.findViewById(R.id.seat_list_item_share);

        flightText.setText(infoModel.airlineShortName + infoModel.flightNo + " " + infoModel.classGradeName);
        // crossDay is appended right after the arrival time with no space. For example, departTime
        // 08:00, arriveTime 01:10 and crossDay "+1" give "08:00-01:10+1" after the date.
        timeText.setText(infoModel.departDate + " " + infoModel.departTime + "-" + infoModel.arriveTime + infoModel.crossDay);
        routeText.setText(infoModel.departCityName + infoModel.departAirportShortName + infoModel.departTerminal + " - "
                + infoModel.arriveCityName + infoModel.arriveAirportShortName + infoModel.arriveTerminal);

        // Passenger rows are inflated anew on each call rather than reused, so clearing first
        // keeps a recycled row from stacking old passengers.
        passengerLayout.removeAllViews();
        // Passengers are listed only when isShowPassengers is true and the list is non-null.
        // Otherwise the row shows unSupportMsg, which is hidden when it is empty or null.
        if (infoModel.isShowPassengers && infoModel.passengerList != null) {
            messageText.setVisibility(View.GONE);
            for (FlightCheckInPassengerInformationViewModel passengerModel : infoModel.passengerList) {
                passengerLayout.addView(passengerView(inflater, passengerLayout, infoModel, passengerModel));
            }
        } else {
            messageText.setVisibility(StringUtil.emptyOrNull(infoModel.unSupportMsg) ? View.GONE : View.VISIBLE);
            messageText.setText(infoModel.unSupportMsg);
        }

        seatButton.setVisibility(infoModel.showSeatSelectItem ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every call and each captures this position's infoModel, so a
        // recycled row never acts on its previous flight.
        seatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_select_seat");
                fragment.goToSeatChoose(infoModel);
            }
        });
        shareButton.setVisibility(infoModel.isShareOpen ? View.VISIBLE : View.GONE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_share");
                // The flight is stored before buildShareModel is called, so the selection already
                // names this row when the share model is built.
                fragment.listCacheBean.selectedInfoViewModel = infoModel;
                CTShareInterface.getServiceInstance().showShare(fragment.getActivity(),
                        fragment.buildShareModel(CTShare.CTShareType.CTShareTypeWeixinFriend), fragment.shareListener, false);
            }
        });
        return convertView;
    }

    private View passengerView(LayoutInflater inflater, ViewGroup parent, final FlightCheckInInformationViewModel infoModel,
                               final FlightCheckInPassengerInformationViewModel passengerModel) {
        View view = inflater.inflate(R.layout.flight_seat_select_list_passenger_item, parent, false);
        TextView nameText = (TextView) view.findViewById(R.id.seat_list_passenger_name);
        TextView statusText = (TextView) view.findViewById(R.id.seat_list_passenger_status);
        TextView errorText = (TextView) view.findViewById(R.id.seat_list_passenger_error);
        Button button = (Button) view.findViewById(R.id.seat_list_passenger_button);

        // The status line below appends the seat only when seatNumber is non-empty and the message
        // does not already end with it. For example, "Checked in" with seat "12C" gives "Checked
        // in 12C", while "Checked in 12C" stays as it is. String.valueOf keeps endsWith from
        // failing on a null message.
        nameText.setText(passengerModel.passengerName);
        // the checked-in message already ends with the seat ("已值机: 1A")
        statusText.setText(StringUtil.emptyOrNull(passengerModel.seatNumber) || String.valueOf(passengerModel.checkInContentMsg).endsWith(passengerModel.seatNumber)
                ? passengerModel.checkInContentMsg : passengerModel.checkInContentMsg + " " + passengerModel.seatNumber);
        errorText.setVisibility(StringUtil.emptyOrNull(passengerModel.errorMessage) ? View.GONE : View.VISIBLE);
        errorText.setText(passengerModel.errorMessage);

        // Only CHECKIN_BTN_CHECK and CHECKIN_BTN_CANCEL show the button. Any other showBtnType,
        // null included, hides it.
        if (passengerModel.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CHECK) {
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.flight_checkin_list_checkin);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_checkin");
                    // A fresh one-element list is built on each tap, so the rules request covers
                    // just this passenger even when the flight has several.
                    ArrayList<FlightCheckInPassengerInformationViewModel> passengers = new ArrayList<>();
                    passengers.add(passengerModel);
                    fragment.requestCheckInRules(infoModel, passengers);
                }
            });
        } else if (passengerModel.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CANCEL) {
            button.setVisibility(View.VISIBLE);
            button.setText(R.string.flight_checkin_list_cancel);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_cancel_checkin");
                    // Cancelling passes both the flight and this one passenger to the fragment.
                    fragment.handleCancelCheckIn(infoModel, passengerModel);
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
        return view;
    }
}

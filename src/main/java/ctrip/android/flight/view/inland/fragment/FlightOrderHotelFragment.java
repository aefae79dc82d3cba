/*
 * Shows the selected bound hotel as a vertical block with a name line and a detail line that
 * starts hidden. onCreateView builds the views and calls refresh, and setSelectHotelInfo stores a
 * hotel and redraws. The block is visible only when a hotel is set and the detail bean is in
 * bind-hotel mode. showHotelDetailView fills the detail line with the name and check-in date, and
 * showHotelDetailErrorDialog shows a toast when the detail cannot be fetched. setParentFrgmt must
 * supply the detail bean first, or every redraw hides the block.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.base.component.CtripServiceFragment;
import ctrip.foundation.util.StringUtil;

/**
 * Bound-hotel area of the inland fill-in page (bind-hotel mode): the chosen hotel's name and
 * check-in date; the order page sets the hotel and asks for a redraw, the detail or its error.
 */
public class FlightOrderHotelFragment extends CtripServiceFragment {

    /**
     * Setting this through setSelectHotelInfo redraws at once; writing the public field directly
     * shows nothing until refresh runs.
     */
    public HotelBindedInfoViewModel selectHotelInfo;
    private FlightOrderFragment parentFrgmt;
    private FlightDetailBaseCacheBean detailBean;
    private LinearLayout hotelLayout;
    private TextView hotelNameText;
    private TextView hotelDetailText;

    /**
     * The detail bean decides bind-hotel mode, so while it is null every redraw hides the hotel
     * block.
     */
    public void setParentFrgmt(FlightOrderFragment parentFrgmt, FlightDetailBaseCacheBean detailBean) {
        this.parentFrgmt = parentFrgmt;
        this.detailBean = detailBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hotelLayout = new LinearLayout(getActivity());
        hotelLayout.setOrientation(LinearLayout.VERTICAL);
        hotelNameText = new TextView(getActivity());
        hotelDetailText = new TextView(getActivity());
        // The detail line stays hidden until showHotelDetailView fills it.
        hotelDetailText.setVisibility(View.GONE);
        hotelLayout.addView(hotelNameText);
        hotelLayout.addView(hotelDetailText);
        // Draws at once, so a hotel that was set before the view existed appears.
        refresh();
        return hotelLayout;
    }

    public void setSelectHotelInfo(HotelBindedInfoViewModel hotelInfo) {
        this.selectHotelInfo = hotelInfo;
        refreshHotelUIAndPrice();
    }

    public void refresh() {
        refreshHotelUIAndPrice();
    }

    public void refreshHotelUIAndPrice() {
        // Before onCreateView the views are null, so the hotel is only kept and is drawn later by
        // onCreateView's refresh.
        if (hotelNameText == null) {
            return;
        }
        // Hiding the whole layout also hides a detail line that was shown earlier.
        if (selectHotelInfo == null || detailBean == null || !detailBean.isFlightBindHotelMode) {
            hotelLayout.setVisibility(View.GONE);
            return;
        }
        hotelLayout.setVisibility(View.VISIBLE);
        hotelNameText.setText(selectHotelInfo.getName());
    }

    public void showHotelDetailView() {
        if (hotelDetailText == null || selectHotelInfo == null) {
            return;
        }
        // A missing room info counts as an empty date; then only the name is shown, otherwise the
        // name, a space and the date.
        String checkInDate = selectHotelInfo.getRoomInfo() == null ? "" : selectHotelInfo.getRoomInfo().getCheckInDate();
        hotelDetailText.setText(StringUtil.emptyOrNull(checkInDate) ? selectHotelInfo.getName() : selectHotelInfo.getName() + " " + checkInDate);
        hotelDetailText.setVisibility(View.VISIBLE);
    }

    public void showHotelDetailErrorDialog() {
        // The toast needs the activity as its context, so nothing is shown once the fragment is
        // detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "酒店详情暂时无法获取", Toast.LENGTH_SHORT).show();
        }
    }
}

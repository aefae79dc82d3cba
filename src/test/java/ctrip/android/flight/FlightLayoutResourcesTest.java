package ctrip.android.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts of each screen area hold the views their code looks up, by R.id and by the numbers the code writes. */
@RunWith(RobolectricTestRunner.class)
public class FlightLayoutResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void eachScreenAreaLayoutHoldsTheViewsItsCodeFinds() {
        // inquire: FlightInquireButtonFragment inflates 1510146122 and finds the icon inside its button
        View root = inflate(1510146122).findViewById(1510670624);
        View flightDynamicButton = root.findViewById(1510670626);
        assertTrue(flightDynamicButton.findViewById(1510670628) instanceof ImageView);

        // inland list: FlightListFragment's emergency notice
        View notice = inflate(R.layout.flight_emergency_notice_view);
        assertTrue(notice.findViewById(R.id.emergency_title) instanceof TextView);
        assertTrue(notice.findViewById(R.id.emergency_search) instanceof TextView);

        // international order: FlightIntlOrderInfoFragment's price detail (new layout) shows its notes view
        assertNotNull(inflate(1510146294).findViewById(1510671664));

        // check-in: SeatInfoActivity's passenger row
        View passenger = inflate(R.layout.flight_seat_infobar);
        assertNotNull(passenger.findViewById(R.id.bottom_divider));

        // status board: FlightDynamicFocusListFragment's list item
        View item = inflate(R.layout.flight_dynamic_focus_list_item);
        assertTrue(item.findViewById(R.id.date_and_flightno) instanceof TextView);
        assertEquals("date_and_flightno", context.getResources().getResourceEntryName(R.id.date_and_flightno));
    }

    @Test
    public void hostIdsResolveOnceTheHostPackageIsAdded() {
        // the host application stand-in adds the host package (0x7f) at start
        View tabItem = inflate(1510146268);
        assertNotNull(tabItem.findViewById(2131624637));
        assertEquals("ctrip.android.view", context.getResources().getResourcePackageName(2131624637));
        assertTrue(context.getString(2131230910).length() > 0);
    }
}

package ctrip.android.flight.view.inquire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import ctrip.android.bus.Bus;
import ctrip.android.flight.bootstrap.IncrementUpdateManager;
import ctrip.android.flight.R;
import ctrip.android.flight.view.HostScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inquire page themed by the skin the static data names (downloaded after the page opened). */
@RunWith(RobolectricTestRunner.class)
public class FlightInquireThemeTest {

    @Test
    public void theThemeStylesTheSearchButtonAndTheBottomBar() throws Exception {
        HostScreens host = new HostScreens();
        // the page's update check is due (whatever interval an earlier check in this process set)
        IncrementUpdateManager.getInstance().setCheckIntervalHours(0);
        host.open(new Intent(host.app, (Class<?>) Bus.callData(host.app, "flight/GET_INQUIRE_CLASS")));
        Button search = (Button) host.top().findViewById(R.id.btn_search);
        for (int i = 0; i < 20 && search.getText().length() > 0; i++) {
            host.settle();
        }
        // the search picture carries its word: the page drops the button's text
        assertEquals("", search.getText().toString());
        assertTrue(search.getBackground() instanceof StateListDrawable);
        assertTrue(host.top().findViewById(R.id.flight_inquire_button_fragment_bottombar_view).getBackground() instanceof StateListDrawable);
    }
}

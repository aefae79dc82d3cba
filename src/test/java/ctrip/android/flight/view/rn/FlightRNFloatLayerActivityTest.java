/*
 * Builds FlightRNFloatLayerActivity with a CRN URL extra. It then checks that the activity hosts a
 * CRNBaseFragment holding that URL, that the URL is the latest one recorded as opened, and that a
 * click on the CRN container finishes the activity.
 */
package ctrip.android.flight.view.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.flight.R;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.base.component.CtripBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The transparent RN float layer: opens the CRN page it was asked for and closes on a tap outside it. */
@RunWith(RobolectricTestRunner.class)
public class FlightRNFloatLayerActivityTest {

    @Test
    public void opensTheAskedPageAndClosesOnOutsideTap() {
        String url = "/rn_flight_float/_crn_config?CRNModuleName=FlightFloat&CRNType=1";
        Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightRNFloatLayerActivity.class);
        intent.putExtra(FlightRNFloatLayerActivity.CRN_URL, url);
        FlightRNFloatLayerActivity activity = Robolectric.buildActivity(FlightRNFloatLayerActivity.class, intent).setup().get();

        CRNBaseFragment page = (CRNBaseFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CRNBaseFragment.class.getName());
        assertEquals(url, page.getCRNURL());
        // Only the last entry of openedUrls is read, so URLs opened by earlier tests don't matter.
        assertEquals(url, CRNBaseFragment.openedUrls.get(CRNBaseFragment.openedUrls.size() - 1));

        // A click on the container is the outside tap that closes the layer.
        activity.findViewById(R.id.crn_base_container).performClick();
        assertTrue(activity.isFinishing());
    }
}

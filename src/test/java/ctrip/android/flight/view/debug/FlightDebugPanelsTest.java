/*
 * Drives the debug panels that Bus jobs add to the home page that HostBundleTest provides. Each
 * test runs a job, settles, finds the panel fragment by its tag and works its views. From the
 * x-product panel the test opens the native call tool, whose generate button checks the JSON typed
 * into it and writes its verdict to a result text. The increment helper lists data versions and
 * opens one as a further fragment. The RN debug panel starts activities carrying the typed URL,
 * which the test reads back from Robolectric's queue of started activities.
 */
package ctrip.android.flight.view.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.view.debug.fragment.RNCallNativeDevToolFragment;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.flight.view.rn.HostBundleTest;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debug panels the bus adds to the current page: flight/openInlandXProductDebug, flight/openIncrementHelper, flight/openRNDebug. */
@RunWith(RobolectricTestRunner.class)
public class FlightDebugPanelsTest extends HostBundleTest {

    /**
     * Runs the Bus job on the home page and returns the root view of the fragment added under the
     * tag. The tag is also the assertion message, so a failure names the missing panel.
     */
    private View open(String job, String tag) {
        Bus.callData(home, job);
        // Settling runs the posted work on the main looper, including the fragment transaction, so
        // the tag lookup can find the panel.
        settle();
        Fragment panel = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, panel);
        return panel.getView();
    }

    /**
     * Each call takes one intent off the application's queue of started activities, so two calls
     * in a row return the first and then the second activity started.
     */
    private Intent nextStarted() {
        return shadowOf(CtripBaseApplication.getInstance()).getNextStartedActivity();
    }

    @Test
    public void xProductPanelOpensTheNativeCallToolWhichChecksItsJson() {
        View panel = open("flight/openInlandXProductDebug", "tag_flight_inland_x_debug_fragment");
        panel.findViewById(R.id.tag_flight_inland_x_fragment_native_tool_button).performClick();
        // Settle again so the tool fragment added by the button exists before it is looked up.
        settle();
        View tool = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(RNCallNativeDevToolFragment.TAG).getView();
        EditText json = (EditText) tool.findViewById(R.id.rn_dev_panel_json_input);
        TextView result = (TextView) tool.findViewById(R.id.rn_dev_panel_result_text);

        // A valid entry that has both businessCode and businessParam produces the success text,
        // and that text carries the entry's businessCode as its tag.
        json.setText("[{\"businessCode\":\"validateCoupon\",\"businessParam\":{\"couponItem\":{}}}]");
        tool.findViewById(R.id.rn_dev_panel_generate).performClick();
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("接口生成成功!"));
        assertTrue(result.getText().toString().contains("Tag:validateCoupon"));

        // Input that is not JSON replaces the result with the format error.
        json.setText("not json");
        tool.findViewById(R.id.rn_dev_panel_generate).performClick();
        assertEquals("Json格式有误!", result.getText().toString());
        // An entry without businessParam is reported by its 1-based position, here the first
        // entry.
        json.setText("[{\"businessCode\":\"validateCoupon\"}]");
        tool.findViewById(R.id.rn_dev_panel_generate).performClick();
        assertEquals("第1个JSONObject 缺少 param! ", result.getText().toString());
    }

    @Test
    public void incrementHelperListsTheDataVersionsAndShowsOne() {
        View panel = open("flight/openIncrementHelper", "IncrementHelper");
        ListView list = (ListView) panel.findViewById(R.id.flight_increment_modify_list);
        // A nonzero count shows the helper found data versions to list.
        assertTrue(list.getAdapter().getCount() > 0);

        // Clicks the first row directly through the list (position 0, id 0), with no row view
        // needed.
        list.performItemClick(null, 0, 0);
        settle();
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("IncrementVersion"));
    }

    @Test
    public void rnDebugPanelOpensTheTypedBundleAsRnPageOrWebPage() {
        View panel = open("flight/openRNDebug", "RNDebugFragment");
        // The URL is typed as is, and both buttons are expected to pass this exact string on
        // unchanged.
        String url = "http://localhost:5389/index.android.bundle?CRNModuleName=flight_passenger&CRNType=1";
        ((EditText) panel.findViewById(R.id.debug_rn_url_edit)).setText(url);

        // No settle is needed here, because the started intent is already recorded on the
        // application shadow.
        panel.findViewById(R.id.debug_rn_open_activity_button).performClick();
        Intent rn = nextStarted();
        assertEquals(FlightRNFloatLayerActivity.class.getName(), rn.getComponent().getClassName());
        assertEquals(url, rn.getStringExtra(FlightRNFloatLayerActivity.CRN_URL));

        // The web button passes the same URL in the H5 page's load extra, and this intent is the
        // next one in the queue.
        panel.findViewById(R.id.debug_rn_open_h5_button).performClick();
        assertEquals(url, nextStarted().getStringExtra(H5Fragment.URL_LOAD));
    }
}

/*
 * Each test calls a flight/rn/ operation through rn, which passes the current activity and the
 * JSON argument to the Bus, settles the loopers and collects every callback call in Answers. The
 * float-layer tests then take started activities from the application's shadow in start order:
 * first the loading activity, which must already be finishing, then the page it opened. The
 * transition-info test checks the callback's arguments. The air-train test reads the started
 * intent's extras without building its activity.
 */
package ctrip.android.flight.view.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;

import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.view.common.FlightDynamicFloatServiceActivity;
import ctrip.android.flight.view.h5container.FlightMaskH5Container;
import ctrip.android.flight.view.inland.FlightAirlineTrainOrderActivity;
import ctrip.android.view.h5.view.H5Container;
import ctrip.base.component.CtripBaseApplication;
import ctrip.crn.proxy.utils.ReactNativeJson;
import ctrip.android.view.h5.view.H5Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The flight/rn/ jobs that open pages: the float layers and the air-train pages. */
@RunWith(RobolectricTestRunner.class)
public class FlightRnPagesTest extends HostBundleTest {

    /** The float layer loads its content in FlightDynamicFloatServiceActivity, then opens the page for it. */
    private Activity loadFloatLayer() {
        // showNextStarted builds, sets up and settles the loading activity, so the content request
        // is answered and the page it starts is queued behind it.
        Activity loading = showNextStarted();
        assertTrue(loading instanceof FlightDynamicFloatServiceActivity);
        assertTrue(loading.isFinishing());
        // The second call returns the intent the loading activity started, or null if it started
        // nothing.
        return showNextStarted();
    }

    @Test
    public void maskLayerShowsTheScriptTheBackendHasForTheKey() throws Exception {
        rn("showOnlineMaskLayer", "{\"keys\":[\"FlightInsuranceNotice\"]}");

        Activity layer = loadFloatLayer();
        assertTrue(layer instanceof FlightMaskH5Container);
        String url = layer.getIntent().getStringExtra(H5Fragment.URL_LOAD);
        // The URL is also the assertion message, so a failure prints it.
        assertTrue(url, url.startsWith("file://"));
        assertTrue(new File(url.substring("file://".length())).exists());
    }

    @Test
    public void nativeFloatLayerOpensAPageOrTellsThatNothingCame() throws Exception {
        // With sourceType 2 the layer opens as an H5Container, and the pageTitle arrives as its
        // PAGE_NAME extra.
        rn("flightRnShowNativeFloatLayer", "{\"keys\":[\"FlightInsuranceNotice\"],\"sourceType\":2,\"pageTitle\":\"航意险\"}");
        Activity page = loadFloatLayer();
        assertTrue(page instanceof H5Container);
        assertEquals("航意险", page.getIntent().getStringExtra(H5Fragment.PAGE_NAME));

        // Because the key is unknown, only the loading activity starts, and building it shows the
        // toast checked below.
        rn("flightRnShowNativeFloatLayer", "{\"keys\":[\"NoSuchKey\"],\"sourceType\":2,\"isMask\":true}");
        assertTrue(showNextStarted() instanceof FlightDynamicFloatServiceActivity);
        assertEquals("未获取到数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transitionInfoAnswersTheProductsFlight() throws Exception {
        // prdID joins the flight number and the date with an underscore.
        Answers answers = rn("sendGetTransitionInfo", "{\"prdID\":\"CA1501_2031-05-01\",\"transactionNo\":\"T1\"}");

        assertEquals(1, answers.calls.size());
        // The first argument is a status map in which 0 means the detail came back.
        assertEquals(0, ((ReadableMap) answers.calls.get(0)[0]).getInt("status"));
        ReadableMap detail = (ReadableMap) answers.calls.get(0)[1];
        assertTrue(detail.getArray("segmentList").size() > 0);
        // Converting the whole map to JSON lets the flight number be found anywhere in the detail.
        assertTrue(ReactNativeJson.convertMapToJson(detail).toString().contains("CA1501"));
    }

    @Test
    public void airTrainOrderPageOpensForTheChosenProduct() throws Exception {
        // The city models are JSON strings nested inside the JSON argument, so their quotes are
        // escaped twice. selectedPackage is an empty JSON array string.
        rn("goFlightTrainOrderPage", "{\"prdID\":\"CA1501_2031-05-01\",\"transactionNo\":\"T1\",\"departDate\":\"2031-05-01\","
                + "\"adultTicketPrice\":\"1240\",\"selectedPackage\":\"[]\","
                + "\"rawDepartCityModel\":\"{\\\"cityCode\\\":\\\"BJS\\\",\\\"cityName\\\":\\\"北京\\\"}\","
                + "\"rawArriveCityModel\":\"{\\\"cityCode\\\":\\\"SHA\\\",\\\"cityName\\\":\\\"上海\\\"}\"}");

        Intent order = shadowOf(CtripBaseApplication.getInstance()).getNextStartedActivity();
        assertEquals(FlightAirlineTrainOrderActivity.class.getName(), order.getComponent().getClassName());
        // The cache bean travels inside the CtripPageExchangeModel extra, and getViewData unwraps
        // it.
        FlightDetailGoCacheBean cacheBean = (FlightDetailGoCacheBean) ((CtripPageExchangeModel) order.getParcelableExtra("CtripBaseExchangeModel")).getViewData();
        assertEquals("T1", cacheBean.transactionNo);
        // The arrival city comes from the parsed rawArriveCityModel string.
        assertEquals("SHA", cacheBean.arriveCity.cityCode);
    }
}

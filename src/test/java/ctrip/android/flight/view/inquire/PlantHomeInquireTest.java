package ctrip.android.flight.view.inquire;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.util.FlightABTestCacheBean;
import ctrip.android.flight.util.FlightJumpNativePageUtil;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.business.planthome.CtripPlantHomeActivity;

/**
 * The newer home page (FlightInquireFragmentV3) in the host's plant home, which the module opens when the plant-home
 * experiment (200623_BBZ_PTHSY) is B.
 */
public class PlantHomeInquireTest extends InquireTestBase {

    // Job: search from the plant-home inquire page (the last inquire, 北京 to 上海 one way) opens the list with the route's flights.
    @Test
    public void searchFromThePlantHomeOpensTheList() {
        FlightInquireCacheBean last = new FlightInquireCacheBean();
        last.saveLastTripType();
        last.saveLastDepartAndArriveCityToRecord();
        CtripABTestingManager.getInstance().setABTestResult("200623_BBZ_PTHSY", "B", true);
        FlightABTestCacheBean.getInstance().cleanABTestResultMap();
        FlightJumpNativePageUtil.jumpToInquirePage(host.app, new HashMap<String, String>());
        host.settle();
        assertEquals(CtripPlantHomeActivity.class, host.top().getClass());

        tap("bt_submit_inquire");
        assertEquals(FlightListActivity.class, host.top().getClass());
        host.waitFor("首都T3");
        host.waitFor("虹桥T2");
    }

    // Job: a departure city picked on the plant-home page's city list shows on the page, and the search goes out for it.
    // (The timeout: the city list's cards wait in the background for the city page data.)
    @Test(timeout = 120000)
    public void cityFromTheListShowsOnThePlantHome() {
        CtripABTestingManager.getInstance().setABTestResult("200623_BBZ_PTHSY", "B", true);
        FlightABTestCacheBean.getInstance().cleanABTestResultMap();
        FlightJumpNativePageUtil.jumpToInquirePage(host.app, new HashMap<String, String>());
        host.settle();

        tap("tv_depart_city");
        pickCity("flight_inland_index_listView", "广州");
        assertEquals(CtripPlantHomeActivity.class, host.top().getClass());
        assertEquals("广州", text("tv_depart_city"));
        tap("bt_submit_inquire");
        assertEquals(FlightListActivity.class, host.top().getClass());
        host.waitFor("白云");
    }

    /** The experiment is off again for the tests after this one. */
    @After
    public void plantHomeOff() {
        CtripABTestingManager.getInstance().setABTestResult("200623_BBZ_PTHSY", "A", false);
        FlightABTestCacheBean.getInstance().cleanABTestResultMap();
    }
}

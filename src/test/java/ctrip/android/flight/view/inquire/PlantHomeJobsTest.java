package ctrip.android.flight.view.inquire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.util.FlightABTestCacheBean;
import ctrip.android.flight.util.FlightJumpNativePageUtil;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.business.planthome.CtripPlantHomeActivity;

/**
 * The jobs the plant-home inquire page (FlightInquireFragmentV3) runs through its own views: the swap, the dates,
 * passengers and class, the international search. (The timeouts: the page's cards load in the background.)
 */
public class PlantHomeJobsTest extends InquireTestBase {

    // Job: the exchange button swaps the departure and arrival cities.
    @Test(timeout = 120000)
    public void swapTheCities() {
        openPlantHome(null);
        tap("iv_city_exchange_in");
        assertEquals("上海", text("tv_depart_city"));
        assertEquals("北京", text("tv_arrival_city"));
    }

    // Rule: the cities swapped on the one-way form are the first multi-trip segment's too: the multi-trip search
    // lists them.
    @Test(timeout = 120000)
    public void swappedCitiesGoWithTheMultiTripSearch() throws Exception {
        openPlantHome(null);
        tap("多程");
        tap("单程");
        tap("iv_city_exchange_in");
        tap("多程");
        ((ViewGroup) ((ViewGroup) view("rv_multi_trip")).getChildAt(1)).getChildAt(1).performClick();
        host.settle();
        host.tap("国际/中国港澳台");
        host.tap("国际");
        host.tap("首尔");
        tap("bt_submit_inquire");
        MulityFlightSegmentViewModel leg = (MulityFlightSegmentViewModel) ((IntFlightListBaseCacheBean) listBean()).segmentList.get(0);
        assertEquals("SHA", leg.departCity.cityModel.cityCode);
        assertEquals("BJS", leg.arriveCity.cityModel.cityCode);
    }

    // Job: a one-way date from the calendar shows on the page and is the date the search lists.
    @Test(timeout = 120000)
    public void oneWayDate() throws Exception {
        openPlantHome(null);
        tap("tv_depart_date");
        tapDay(daysAhead(5));
        assertTrue(text("tv_depart_date"), text("tv_depart_date").startsWith(monthDay(daysAhead(5))));

        tap("bt_submit_inquire");
        assertEquals(FlightListActivity.class, host.top().getClass());
        FlightListBaseCacheBean bean = (FlightListBaseCacheBean) listBean();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(daysAhead(5).getTime()), bean.departDate);
    }

    // Job: a round trip's dates: the return tab, then the departure and the return day on the round-trip calendar.
    @Test(timeout = 120000)
    public void roundTripDates() {
        displayAsDevice();
        openPlantHome(null);
        tap("往返");
        tap("tv_depart_date");
        tapDay(daysAhead(3));
        host.settle(); // the calendar moves to the return tab
        host.settle();
        tapDay(daysAhead(6));

        assertTrue(text("tv_depart_date"), text("tv_depart_date").startsWith(monthDay(daysAhead(3))));
        assertTrue(text("tv_arrival_date"), text("tv_arrival_date").startsWith(monthDay(daysAhead(6))));
        assertEquals("4天", text("tv_rt_day"));
    }

    // Job: a return date picked on the round-trip calendar opened from the return date shows on the page (the
    // calendar has the go date) and goes with the search.
    @Test(timeout = 120000)
    public void returnDateFromTheReturnCalendar() throws Exception {
        displayAsDevice();
        openPlantHome(null);
        tap("往返");
        tap("tv_arrival_date");
        tapDay(daysAhead(9));
        assertTrue(text("tv_arrival_date"), text("tv_arrival_date").startsWith(monthDay(daysAhead(9))));

        tap("bt_submit_inquire");
        FlightListBaseCacheBean bean = (FlightListBaseCacheBean) listBean();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(daysAhead(9).getTime()), bean.returnDate);
    }

    // Rule: the departure moved past the round trip's return date, then the return tab: the return date moves 2 days
    // after the departure (an inland route) and goes with the search.
    @Test(timeout = 120000)
    public void roundTripAfterALaterDepartureReturnsAfterIt() throws Exception {
        openPlantHome(null);
        tap("往返");
        tap("单程");
        tap("tv_depart_date");
        tapDay(daysAhead(12));
        tap("往返");
        assertTrue(text("tv_arrival_date"), text("tv_arrival_date").startsWith(monthDay(daysAhead(14))));

        tap("bt_submit_inquire");
        FlightListBaseCacheBean bean = (FlightListBaseCacheBean) listBean();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(daysAhead(14).getTime()), bean.returnDate);
    }

    // Job: passengers (the layer's plus buttons: 2 adults, 1 child) and class (the class layer) on an international
    // route show on the page and go with the search.
    @Test(timeout = 120000)
    public void passengersAndClassGoWithTheSearch() throws Exception {
        displayAsDevice();
        openPlantHome(FlightDBUtils.getIntlFlightCityModelByStr(3, "SEL"));
        tap("tv_global_passenger_count");
        tapPlus(0);
        tapPlus(1);
        tap("btn_flightlayer_submit");
        tap("tv_class");
        host.tap("公务舱");
        assertEquals("2成人 1儿童 0婴儿", text("tv_global_passenger_count"));
        assertEquals("公务舱", text("tv_class"));

        tap("bt_submit_inquire");
        assertEquals(GlobalListActivityForGo.class, host.top().getClass());
        IntFlightListBaseCacheBean bean = (IntFlightListBaseCacheBean) listBean();
        assertEquals(2, bean.adultTicketsCount);
        assertEquals(1, bean.childTicketsCount);
        assertEquals("公务舱", bean.intFlightFilterModel.selectIntFlightClass.dataName);
    }

    // Job: an international search (北京 to 首尔) opens the international list with the route and its flights.
    @Test(timeout = 120000)
    public void internationalSearchOpensTheIntlList() throws Exception {
        openPlantHome(FlightDBUtils.getIntlFlightCityModelByStr(3, "SEL"));
        tap("bt_submit_inquire");
        assertEquals(GlobalListActivityForGo.class, host.top().getClass());
        MulityFlightSegmentViewModel leg = (MulityFlightSegmentViewModel) ((IntFlightListBaseCacheBean) listBean()).segmentList.get(0);
        assertEquals("BJS", leg.departCity.cityModel.cityCode);
        assertEquals("SEL", leg.arriveCity.cityModel.cityCode);
        host.waitFor("仁川T1");
    }

    // Branch: on an inland route the passengers are the child and baby ticket choices; a child chosen goes with the search.
    @Test(timeout = 120000)
    public void inlandChildTicketsGoWithTheSearch() throws Exception {
        openPlantHome(null);
        tap("iv_child_passenger_count");
        assertTrue(view("iv_child_passenger_count").isSelected());
        assertEquals("儿童婴儿预订说明", text("tv_child_baby_info"));

        tap("bt_submit_inquire");
        assertEquals(FlightListActivity.class, host.top().getClass());
        assertTrue(((FlightListBaseCacheBean) listBean()).supportInlandChildTicketType);
    }

    // Job: the route and the date searched last (the swapped cities, a date picked) show when the plant home opens again.
    @Test(timeout = 120000)
    public void theSearchedRouteShowsAgain() {
        openPlantHome(null);
        tap("iv_city_exchange_in");
        tap("tv_depart_date");
        tapDay(daysAhead(5));
        tap("bt_submit_inquire");
        assertEquals(FlightListActivity.class, host.top().getClass());

        FlightJumpNativePageUtil.jumpToInquirePage(host.app, new HashMap<String, String>());
        host.settle();
        assertEquals(CtripPlantHomeActivity.class, host.top().getClass());
        assertEquals("上海", text("tv_depart_city"));
        assertEquals("北京", text("tv_arrival_city"));
        assertTrue(text("tv_depart_date"), text("tv_depart_date").startsWith(monthDay(daysAhead(5))));
    }

    // Rule: the same city at both ends is refused with the page's own message when searching.
    @Test(timeout = 120000)
    public void sameCityIsRefused() {
        openPlantHome(FlightDBUtils.getFlightCityModelByStr(3, "BJS"));
        tap("bt_submit_inquire");
        assertTrue(host.dump(), host.dump().contains("出发和到达不能为同一城市"));
        assertEquals(CtripPlantHomeActivity.class, host.top().getClass());
    }

    // Rule: a multi-trip segment with a departure and no arrival (the second one the multi-trip tab opens with) is
    // refused with its own message when searching.
    // Job: with the second segment's arrival picked on the international list (北京 to 上海, then 上海 to 首尔), the
    // multi-trip search opens the international list with both segments.
    @Test(timeout = 120000)
    public void openMultiTripSegmentIsRefused() throws Exception {
        openPlantHome(null);
        tap("多程");
        tap("bt_submit_inquire");
        assertTrue(host.dump(), host.dump().contains("请完善第二程的到达城市"));
        assertEquals(CtripPlantHomeActivity.class, host.top().getClass());

        host.tap("确定");
        ((ViewGroup) ((ViewGroup) view("rv_multi_trip")).getChildAt(1)).getChildAt(1).performClick();
        host.settle();
        host.tap("国际/中国港澳台");
        host.tap("国际");
        host.tap("首尔");
        tap("bt_submit_inquire");
        assertEquals(GlobalListActivityForGo.class, host.top().getClass());
        ArrayList<?> legs = ((IntFlightListBaseCacheBean) listBean()).segmentList;
        assertEquals(2, legs.size());
        assertEquals("SEL", ((MulityFlightSegmentViewModel) legs.get(1)).arriveCity.cityModel.cityCode);
    }

    /**
     * The plant home as the module opens it when the plant-home experiment (200623_BBZ_PTHSY) is B; the last
     * inquire is one way from 北京 to 上海, or to this city.
     */
    private void openPlantHome(FlightCityModel arrival) {
        FlightInquireCacheBean last = new FlightInquireCacheBean();
        if (arrival != null) {
            last.arriveCity = new CityModelForFlightCityList();
            last.arriveCity.cityModel = arrival;
        }
        last.saveLastTripType();
        last.saveLastDepartAndArriveCityToRecord();
        CtripABTestingManager.getInstance().setABTestResult("200623_BBZ_PTHSY", "B", true);
        FlightABTestCacheBean.getInstance().cleanABTestResultMap();
        FlightJumpNativePageUtil.jumpToInquirePage(host.app, new HashMap<String, String>());
        host.settle();
    }

    /** Taps the plus button of the passenger layer's row (0 adults, 1 children, 2 babies). */
    private void tapPlus(int row) {
        ArrayList<View> plus = new ArrayList<>();
        ((ViewGroup) view("flt_id_flight_inquire_passenger_type_select_fra_01eb")).getChildAt(row)
                .findViewsWithText(plus, "+", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        plus.get(0).performClick();
        host.settle();
    }

    /** The page data the list opened with. */
    private Object listBean() throws Exception {
        Object page = host.top().getIntent().getExtras().get("CtripBaseExchangeModel");
        return page.getClass().getMethod("getViewData").invoke(page);
    }

    /** The experiment is off again for the tests after these. */
    @After
    public void plantHomeOff() {
        CtripABTestingManager.getInstance().setABTestResult("200623_BBZ_PTHSY", "A", false);
        FlightABTestCacheBean.getInstance().cleanABTestResultMap();
    }
}

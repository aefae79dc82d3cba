package ctrip.android.flight.view.inquire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.inquire.FlightHomeBtmGuideInfoModel;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.common.widget.ctcalendar.pricetrend.FlightPriceTrendModel;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.business.handle.PriceType;

import org.junit.Test;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The inquire page: cities, dates, passengers and class, searches and what they remember. */
public class FlightInquireTest extends InquireTestBase {

    // Job: the international entry (flight/pushIntlFlightFromHomePage) opens the page on the international round
    // trip 北京 to 香港 (香港 is a city of the world city table), and its search opens the international list.
    @Test
    public void intlEntryOpensTheIntlRoundTrip() {
        Bus.callData(host.top(), "flight/pushIntlFlightFromHomePage");
        host.settle();
        assertEquals("北京", text("dep_city_text"));
        assertEquals("香港", text("arrive_city_text"));
        assertTrue(((RadioButton) view("host_id_radio_button1_02d3")).isChecked());

        tap("btn_search");
        assertEquals(GlobalListActivityForGo.class, host.top().getClass());
    }

    // Job: a day picked on the search's list on its low-price calendar searches the route again for that day: the
    // date bar shows it and the list holds that day's flights (MU5110 flies Monday to Friday only).
    @Test
    public void listCalendarDaySearchesThatDay() {
        openInquire();
        tap("btn_search");
        tap("flight_pop_date_select_layout");
        Calendar day = daysAhead(4);
        tapDay(day);

        String shown = text("flight_search_switch_date_selected");
        assertTrue(shown, shown.startsWith((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DATE) + "日"));
        AdapterView<?> list = (AdapterView<?>) view("list_02e_main_container_1a");
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), rows);
        }
        assertTrue(rows.toString(), rows.indexOf("CA1501") >= 0);
        int weekday = day.get(Calendar.DAY_OF_WEEK);
        assertEquals(rows.toString(), weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY, rows.indexOf("MU5110") >= 0);
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    // Job: a round trip's dates: the return tab, then the departure and the return day on the round-trip calendar.
    @Test
    public void roundTripDates() {
        displayAsDevice();
        openInquire();
        tap("host_id_radio_button1_02d3");
        tap("flight_depart_date");
        tapDay(daysAhead(3));
        host.settle(); // the calendar moves to the return tab
        host.settle();
        tapDay(daysAhead(6));

        assertTrue(text("flight_depart_date"), text("flight_depart_date").startsWith(monthDay(daysAhead(3))));
        assertTrue(text("flight_return_date"), text("flight_return_date").startsWith(monthDay(daysAhead(6))));
    }

    // Job: a one-way date from the calendar shows on the inquire page and is the date the search lists; the
    // calendar shows each day's lowest fare (the request its page hands the host's calendar), the list's for that day.
    @Test
    public void oneWayDate() throws Exception {
        openInquire();
        tap("dep_city_text");
        pickCity("host_id_list_view_01bf", "北京");
        tap("arrive_city_text");
        pickCity("host_id_list_view_01bf", "上海");
        tap("flight_depart_date");
        String cell = dayText(daysAhead(5));
        assertTrue(cell, cell.contains("¥"));
        tapDay(daysAhead(5));
        assertTrue(text("flight_depart_date"), text("flight_depart_date").startsWith(monthDay(daysAhead(5))));

        tap("btn_search");
        assertEquals(ctrip.android.flight.view.inland.FlightListActivity.class, host.top().getClass());
        Object page = host.top().getIntent().getExtras().get("CtripBaseExchangeModel");
        ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean bean = (ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean)
                page.getClass().getMethod("getViewData").invoke(page);
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(daysAhead(5).getTime()), bean.departDate);
        assertEquals(cell.substring(cell.indexOf('¥')).trim(), text("flight_dialog_selected_date_price"));
    }

    // Job: multi-trip: the second leg's arrival (abroad) and date from the calendar show in its row and go with the search.
    @Test
    public void multiTripDates() throws Exception {
        displayAsDevice();
        openInquire();
        tap("host_id_radio_button2_02d2");
        ListView legs = (ListView) view("multisectionlistView");
        legs.getAdapter().getView(1, null, legs).findViewById(ctrip.android.flight.R.id.arrive_city_text).performClick();
        host.settle();
        pickIntlCity("首尔");
        legs.getAdapter().getView(1, null, legs).findViewById(ctrip.android.flight.R.id.flt_segment_date).performClick();
        host.settle();
        tapDay(daysAhead(9));
        View leg = legs.getAdapter().getView(1, null, legs);
        assertEquals("首尔", ((TextView) leg.findViewById(ctrip.android.flight.R.id.arrive_city_text)).getText().toString());
        assertTrue(((TextView) leg.findViewById(ctrip.android.flight.R.id.flt_segment_date)).getText().toString().startsWith(monthDay(daysAhead(9))));

        tap("btn_search");
        assertEquals(ctrip.android.flight.view.global.GlobalListActivityForGo.class, host.top().getClass());
        Object page = host.top().getIntent().getExtras().get("CtripBaseExchangeModel");
        ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean bean = (ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean)
                page.getClass().getMethod("getViewData").invoke(page);
        MulityFlightSegmentViewModel second = (MulityFlightSegmentViewModel) bean.segmentList.get(1);
        assertEquals("SEL", second.arriveCity.cityModel.cityCode);
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(daysAhead(9).getTime()), second.departDate.substring(0, 8));
    }

    // Job: a multi-trip leg's calendar (the intl one-way calendar) gets its departure city's time zone and shows its
    // days in that city's dates, with no service error over them: a leg from 纽约 takes New York's today, also while
    // China is a day ahead.
    @Test
    public void multiTripLegCalendarShowsItsDays() {
        displayAsDevice();
        openInquire();
        tap("host_id_radio_button2_02d2");
        ListView legs = (ListView) view("multisectionlistView");
        legs.getAdapter().getView(0, null, legs).findViewById(ctrip.android.flight.R.id.dep_city_text).performClick();
        host.settle();
        pickIntlCity("纽约");
        legs.getAdapter().getView(0, null, legs).findViewById(ctrip.android.flight.R.id.flt_segment_date).performClick();
        host.settle();
        assertTrue(texts(), texts().contains("以下日期均为当地时间"));
        assertFalse(texts(), texts().contains("该服务暂未提供"));
        Calendar newYork = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT-5"));
        tapDay(newYork);
        String date = ((TextView) legs.getAdapter().getView(0, null, legs).findViewById(ctrip.android.flight.R.id.flt_segment_date)).getText().toString();
        assertTrue(date, date.startsWith(monthDay(newYork)));
    }

    // Job: the city list's intl tab shows its own hot cities, not the mainland ones of the inland tab.
    @Test
    public void intlTabShowsIntlHotCities() {
        openInquire();
        tap("arrive_city_text");
        assertTrue(texts(), texts().contains("[热门] [>] [北京]"));
        tap("国际·港澳台");
        assertTrue(texts(), texts().contains("[热门] [>] [香港] [东京]"));
    }

    // Job: departure and arrival cities from the city list; the swap button exchanges them.
    @Test
    public void citiesFromTheListAndSwap() {
        openInquire();
        tap("dep_city_text");
        pickCity("host_id_list_view_01bf", "包头");
        tap("arrive_city_text");
        pickCity("host_id_list_view_01bf", "三亚");
        assertEquals("包头", text("dep_city_text"));
        assertEquals("三亚", text("arrive_city_text"));

        tap("flight_change_button");
        host.settle(); // the cities fly across
        assertEquals("三亚", text("dep_city_text"));
        assertEquals("包头", text("arrive_city_text"));
    }

    // Rule: once a swap has ended, the city row takes layout passes again (the cleared moving copy is laid out).
    @Test
    public void cityRowIsLaidOutAfterASwap() {
        openInquire();
        tap("flight_change_button");
        host.settle(); // the cities fly across
        assertEquals("上海", text("dep_city_text"));
        assertFalse(view("dep_city_animationview").isLayoutRequested());
    }

    // Rule: the same for the newer inquire page's city switch, shown on a page of its own.
    @Test
    public void inquireCitySwitchIsLaidOutAfterASwap() {
        openInquire();
        FlightInquireCityChangeView cities = new FlightInquireCityChangeView(host.top());
        host.top().addContentView(cities, new ViewGroup.LayoutParams(-1, -2));
        cities.setDepartText("上海");
        cities.setArriveText("北京");
        host.settle();
        cities.findViewById(ctrip.android.flight.R.id.city_change_button_container).performClick();
        host.settle();
        assertFalse(cities.findViewById(ctrip.android.flight.R.id.left_city_name_anim).isLayoutRequested());
    }

    // Rule: the home page's bottom guide rendered again shows the new guide alone, not a second copy under the first.
    @Test
    public void bottomGuideRenderedAgainShowsOnlyTheNewGuide() throws Exception {
        openInquire();
        FlightHomeBottomGuideView guide = bottomGuide();
        guide.render(guideModel("早鸟特惠"));
        guide.render(guideModel("周末特惠"));
        host.settle();
        assertEquals(1, guide.getChildCount());
        assertEquals("周末特惠", ((TextView) guide.findViewById(ctrip.android.flight.R.id.tv_title)).getText().toString());
    }

    // Rule: the bottom guide's arrows stop blinking when the guide is rendered again or leaves the window, and blink
    // again once the guide is back in the window. (Robolectric ends an endless animation early, so each step starts
    // from a fresh render.)
    @Test
    public void bottomGuideBlinkStopsWhenReplacedOrDetached() throws Exception {
        openInquire();
        FlightHomeBottomGuideView guide = bottomGuide();
        guide.render(guideModel("早鸟特惠"));
        ImageView replaced = (ImageView) guide.findViewById(ctrip.android.flight.R.id.img_left_arrow);
        guide.render(guideModel("周末特惠"));
        replaced.setImageDrawable(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(replaced.getDrawable());

        guide.render(guideModel("周末特惠"));
        ImageView arrow = (ImageView) guide.findViewById(ctrip.android.flight.R.id.img_left_arrow);
        ((ViewGroup) guide.getParent()).removeView(guide);
        arrow.setImageDrawable(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(arrow.getDrawable());

        host.top().addContentView(guide, new ViewGroup.LayoutParams(-1, -2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(arrow.getDrawable());
    }

    private FlightHomeBottomGuideView bottomGuide() {
        FlightHomeBottomGuideView guide = new FlightHomeBottomGuideView(host.top());
        host.top().addContentView(guide, new ViewGroup.LayoutParams(-1, -2));
        return guide;
    }

    private static FlightHomeBtmGuideInfoModel guideModel(String title) throws Exception {
        FlightHomeBtmGuideInfoModel model = new FlightHomeBtmGuideInfoModel();
        model.init(new org.json.JSONObject().put("mode", 0).put("imgUrl", "https://example.com/guide.png")
                .put("title", title).put("subTitle", "低价机票"));
        return model;
    }

    // Rule: the round-trip price trend built again after a new price list shows the new prices.
    @Test
    public void roundTripPriceTrendShowsNewPrices() {
        Calendar depart = daysAhead(1);
        FlightPriceTrendModel trend = new FlightPriceTrendModel().setStartCalendar(depart).setEndCalendar(daysAhead(10))
                .setTripType(TripTypeEnum.RT).setDayDiff(3).setPriceList(fares(depart, 800));
        trend.build();
        trend.setPriceList(fares(depart, 600)).build();
        assertEquals(600, trend.getPriceParamModels().get(0).getPrice());
    }

    private static List<FlightIntlAndInlandLowestPriceModel> fares(Calendar depart, long yuan) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd");
        Calendar back = (Calendar) depart.clone();
        back.add(Calendar.DAY_OF_MONTH, 2);
        FlightIntlAndInlandLowestPriceModel fare = new FlightIntlAndInlandLowestPriceModel();
        fare.departDate = day.format(depart.getTime());
        fare.returnDate = day.format(back.getTime());
        fare.price = new PriceType(yuan * 100);
        return Collections.singletonList(fare);
    }

    // Job: keyword search on the city list: typing a city's name lists it (the backend's city search), picking it sets the arrival city.
    @Test
    public void keywordCitySearch() {
        openInquire();
        tap("arrive_city_text");
        tap("host_id_search_view_0227");
        ((android.widget.EditText) view("flight_citysearch_search_edit")).setText("成都");
        host.settle();
        android.widget.ListView results = (android.widget.ListView) view("flight_citysearch_result_listview");
        View first = results.getAdapter().getView(0, null, results);
        assertTrue(host.dump(), ((TextView) first.findViewById(ctrip.android.flight.R.id.item_name)).getText().toString().startsWith("成都"));
        results.performItemClick(first, 0, 0);
        host.settle();

        assertEquals(ctrip.android.flight.view.inland.FlightInquireActivity.class, host.top().getClass());
        assertEquals("成都", text("arrive_city_text"));
    }

    // Rule: the same city at both ends is refused with the page's own message when searching.
    @Test
    public void sameCityIsRefused() {
        openInquire();
        tap("dep_city_text");
        pickCity("host_id_list_view_01bf", "包头");
        tap("arrive_city_text");
        pickCity("host_id_list_view_01bf", "包头");
        tap("btn_search");

        String shown = host.dump() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        assertTrue(shown, shown.contains("出发和到达不能为同一城市"));
        assertEquals(ctrip.android.flight.view.inland.FlightInquireActivity.class, host.top().getClass());
    }

    // Job: search history: the route searched last shows when the page opens again.
    @Test
    public void theSearchedRouteShowsAgain() {
        openInquire();
        tap("dep_city_text");
        pickCity("host_id_list_view_01bf", "包头");
        tap("arrive_city_text");
        pickCity("host_id_list_view_01bf", "三亚");
        tap("btn_search");
        assertEquals(ctrip.android.flight.view.inland.FlightListActivity.class, host.top().getClass());

        openInquire();
        assertEquals("包头", text("dep_city_text"));
        assertEquals("三亚", text("arrive_city_text"));
    }

    // Job: passengers (the wheels: 2 adults, 1 child) and class (the dropdown) on an international route; the search carries them.
    @Test
    public void passengersAndClassGoWithTheSearch() throws Exception {
        displayAsDevice();
        openInquire();
        tap("arrive_city_text");
        pickIntlCity("首尔");
        tap("adult_count");
        tapWheelRowsDown("flight_passenger_select_adult_layout", 1);
        tapWheelRowsDown("flight_passenger_select_child_layout", 1);
        tap("flight_passenger_select_commit");
        tap("cabin_class");
        host.tap("公务舱");
        assertEquals("2", text("adult_count_text"));
        assertEquals("1", text("child_count_text"));
        assertEquals("公务舱", text("cabin_class"));

        tap("btn_search");
        host.settle();
        assertEquals(ctrip.android.flight.view.global.GlobalListActivityForGo.class, host.top().getClass());
        Object page = host.top().getIntent().getExtras().get("CtripBaseExchangeModel");
        ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean bean = (ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean)
                page.getClass().getMethod("getViewData").invoke(page);
        assertEquals(2, bean.adultTicketsCount);
        assertEquals(1, bean.childTicketsCount);
        assertEquals("公务舱", bean.intFlightFilterModel.selectIntFlightClass.dataName);
    }

    // Rules: a multi-trip with its second leg open asks whether to search one way; legs all in the mainland are
    // refused; a departure moved past the return date puts the return (domestic) 2 days after it on the round-trip tab.
    @Test
    public void multiTripAndReturnDateRules() {
        displayAsDevice();
        openInquire();
        tap("host_id_radio_button2_02d2");
        tap("btn_search");
        assertTrue(texts(), texts().contains("您本次查询的是单程，是否确定继续查询？"));
        tap("修改行程");

        ListView legs = (ListView) view("multisectionlistView");
        legs.getAdapter().getView(1, null, legs).findViewById(ctrip.android.flight.R.id.arrive_city_text).performClick();
        host.settle();
        tap("国内");
        pickCity("host_id_list_view_01bf", "三亚");
        tap("btn_search");
        assertTrue(texts(), texts().contains("暂不支持国内多程查询，请至少输入1个国际城市或港澳台城市"));
        assertEquals(ctrip.android.flight.view.inland.FlightInquireActivity.class, host.top().getClass());
        tap("确认");

        tap("host_id_radio_button0_02d1");
        tap("flight_depart_date");
        tapDay(daysAhead(20));
        tap("host_id_radio_button1_02d3");
        assertTrue(text("flight_return_date"), text("flight_return_date").startsWith(monthDay(daysAhead(22))));
    }

}

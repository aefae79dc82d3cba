package ctrip.android.flight.view.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.bean.MyLowPriceFocusCacheBean;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.sender.inland.sender.MyLowPriceFocusSender;
import ctrip.android.flight.view.inland.view.FlightHotelDetailView;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelRoomBasicDetailInformationViewModel;
import ctrip.android.flight.view.model.flighthotelviewmodel.FlightHotelRoomRemarkInformationViewModel;
import ctrip.android.flight.view.common.util.TickerRegistry;
import ctrip.android.flight.view.common.util.TimerObservable;
import ctrip.android.flight.view.common.widget.CtripTimeTicker;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.UserInfoViewModel;
import ctrip.business.sotp.CtripServerManager;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The inland search: the inquire page the host gets from the bus, its search, the route's list, a flight's classes. */
public class FlightInlandSearchTest extends InlandFlowTestBase {

    private static final String LIST = "list_02e_main_container_1a";

    /** The host opens the inquire page it gets from flight/GET_INQUIRE_CLASS; a search shows the route's flights. */
    private void searchBeijingShanghai() {
        Class<?> inquire = (Class<?>) Bus.callData(app, "flight/GET_INQUIRE_CLASS");
        start(new Intent(app, inquire));
        tap("btn_search");
    }

    // Job: search from the inquire page (default route Beijing - Shanghai, tomorrow) opens the
    // list with the flights the backend has for the route, at their times, with prices.
    @Test
    public void searchListsTheRoutesFlights() {
        searchBeijingShanghai();

        assertEquals(FlightListActivity.class, top().getClass());
        String rows = String.join("\n", rows(LIST));
        assertTrue(rows, rows.contains("07:30 | 09:45 | ¥"));
        assertTrue(rows, rows.contains("国航 CA1501"));
        assertTrue(rows, rows.contains("南航 CZ8885"));
        assertTrue(rows, !rows.contains("CA1595")); // Beijing - Hangzhou, another route
    }

    // Rule: a class tag's countdown on the transition page, once taken off the page, gets no more of the one-second ticks.
    @Test
    public void aDetachedCountdownGetsNoMoreTicks() {
        searchBeijingShanghai();
        tap("CA1501");
        CtripTimeTicker ticker = new CtripTimeTicker(top());
        ((ViewGroup) top().findViewById(android.R.id.content)).addView(ticker);
        TickerRegistry.getInstance().register(ticker);
        ((ViewGroup) ticker.getParent()).removeView(ticker);
        ticker.setTargetMillsSeconds(System.currentTimeMillis() + 3 * 3600_000L);
        TimerObservable.getInstance().notifyObservers(System.currentTimeMillis());
        TimerObservable.getInstance().destroy();
        assertEquals("", ((TextView) ticker.findViewById(ctrip.android.flight.R.id.countdownTV1)).getText().toString());
    }

    // Job: a flight tapped on the drawn list opens its transition page (after the list's transition
    // animation) with the flight and its classes' prices.
    @Test
    public void aFlightOpensItsClassesAndPrices() {
        searchBeijingShanghai();
        tap("CA1501"); // the row as drawn

        assertEquals(FlightSingleTransitionActivityV2.class, top().getClass());
        String page = texts();
        assertTrue(page, page.contains("国航CA1501"));
        assertTrue(page, page.contains("07:30"));
        assertTrue(page, page.contains("订"));
    }

    // Job: the list's low-price subscription label. A member without a watch on the route gets
    // 低价订阅: a tap opens the one-click subscription page for the route. Once that page has put the
    // route on watch and the member comes back, its call refershLowPriceAttention reloads the
    // subscriptions and the label reads 我的订阅.
    @Test
    public void theSubscriptionLabelSubscribesAndReloads() throws Exception {
        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M2046";
        CtripLoginManager.loginMember(user);
        Bus.callData(app, "flight/login_handle_records");
        searchBeijingShanghai();
        assertEquals("低价订阅", ((TextView) find("tv_label_lowprice_subscribe")).getText().toString());

        tap("低价订阅");
        assertEquals(FlightRNFloatLayerActivity.class, top().getClass());
        String url = top().getIntent().getStringExtra("CRN_URL");
        assertTrue(url, url.contains("flight_low_price_subscribe") && url.contains("BJS") && url.contains("SHA"));

        // the subscription page puts the route on watch (the module's watch request, as that page sends it)
        MyLowPriceFocusCacheBean watch = new MyLowPriceFocusCacheBean();
        watch.departCity.cityCode = "BJS";
        watch.departCity.cityName = "北京";
        watch.arriveCity.cityCode = "SHA";
        watch.arriveCity.cityName = "上海";
        CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                MyLowPriceFocusSender.getInstance().sendAddLowPriceFocus(watch)).create(), null, (FragmentActivity) top());
        settle();
        back();
        Bus.asyncCallData(top(), "flight/rn/refershLowPriceAttention", null, new JSONObject(), null);
        settle();
        assertEquals(FlightListActivity.class, top().getClass());
        assertEquals("我的订阅", ((TextView) find("tv_label_lowprice_subscribe")).getText().toString());
    }

    // The bound hotel's card: a hotel shown after one with room remarks, itself without any, shows
    // none of the first hotel's remarks.
    @Test
    public void aHotelWithoutRoomRemarksShowsNoneOfTheHotelBefore() {
        ArrayList<FlightHotelRoomRemarkInformationViewModel> remarks = new ArrayList<FlightHotelRoomRemarkInformationViewModel>();
        remarks.add(new FlightHotelRoomRemarkInformationViewModel("早餐", "含双早"));
        FlightHotelDetailView card = new FlightHotelDetailView(app);
        card.renderView(new HotelBindedInfoViewModel(1, "浦东香格里拉", "", "", "", 5, 2, null, "",
                new FlightHotelRoomBasicDetailInformationViewModel(1, "大床房", "", "", new PriceType(), 1, "", "", remarks)));
        card.renderView(new HotelBindedInfoViewModel(2, "外滩茂悦", "", "", "", 5, 2, null, "",
                new FlightHotelRoomBasicDetailInformationViewModel()));

        assertEquals(0, ((ViewGroup) card.findViewById(R.id.layout_remark_container)).getChildCount());
    }
}

/*
 * Collects a session's flight booking behaviour into the current PredictionNode and runs a
 * configured JavaScript scoring script over it. Page lifecycle calls (PV, resume, pause, hidden
 * changes) first turn a page code into a PageType through PredictionConfig. They then bump PV
 * counters, raise page-depth high-water marks, stamp show start and end times, and save the queue
 * on pause. Click, back and user-data calls add counts and sticky flags to the same node. The last
 * page code and the list-page source fields are instance state shared by these calls, so updatePV
 * must run for a page before clicks on it are credited there. getPredictionResult fills time and
 * offline inputs and passes the current and recent sessions as JSON to the script; it answers
 * through the callback with the script's result and score, or with an empty JSON object when the
 * script cannot be started.
 */
package ctrip.android.flight.data.prediction.data;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.data.prediction.debug.PredictionDebugManager;
import ctrip.android.flight.data.prediction.debug.PredictionLogUtil;
import ctrip.android.flight.data.prediction.model.FlightArrivalTimeType;
import ctrip.android.flight.data.prediction.model.FlightDepartTimeType;
import ctrip.android.flight.data.prediction.model.IntlListPageSource;
import ctrip.android.flight.data.prediction.model.ListPageSource;
import ctrip.android.flight.data.prediction.model.PageType;
import ctrip.android.flight.data.prediction.model.PredictionInquirePageDataHolder;
import ctrip.android.flight.data.prediction.model.PredictionOrderPageDataHolder;
import ctrip.android.flight.data.prediction.model.PredictionResultModel;
import ctrip.android.flight.data.prediction.model.PredictionResultProduceTimeType;
import ctrip.android.flight.data.prediction.proxy.IPredictionInteractive;
import ctrip.android.flight.jsengine.FlightJsExecutor;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.jscore.InjectFunctionCallBack;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nullable;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Builds on singletons: PredictionQueue supplies the node being filled, PredictionConfig maps page
 * codes to PageType and business models, and PredictionResultManager keeps script results for
 * later logging. The fields below live on this instance, so calls made on separate instances do
 * not see each other's last page or list source.
 */
public class PredictionProcessor implements IPredictionInteractive {
    /**
     * Tag passed to the exception logger when getPredictionResult fails.
     */
    public static final String TAG = "PredictionProcessor";

    // 记录当前容器的上一个页面
    private String lastPageCode = "";
    /**
     * PageType of the most recent recognized page other than the domestic List page;
     * updateInlandListPageSource reads it to decide where the List page was entered from. Null
     * means no such page has been recorded yet, or the List page was opened from a schema.
     */
    private PageType lastInlandSourcePage = PageType.Null;
    /**
     * Set whenever a recognized non-List page is recorded or a schema entry happens, and cleared
     * by the next updateInlandListPageSource, which then resets the domestic calendar-selection
     * count. The count therefore restarts on each fresh arrival at the List page but survives
     * repeated PVs of the List page itself.
     */
    private boolean inlandListSourcePending = false;
    /**
     * International counterpart of lastInlandSourcePage: the latest recognized page other than
     * IntlList. Because only IntlList is excluded, a domestic List page is also recorded here and
     * is later reported as an Other source.
     */
    private PageType lastIntlSourcePage = PageType.Null;
    /**
     * International counterpart of inlandListSourcePending, consumed by updateIntlListPageSource
     * to reset the international calendar-selection count once per arrival.
     */
    private boolean intlListSourcePending = false;

    /**
     * The result depends only on the page code looked up in PredictionConfig; the class argument
     * does not affect it, so callers that pass null get the same answer.
     */
    private PageType resolvePageType(String pageCode, @Nullable Class<?> pageClass) {
        return lookupPageType(pageCode);
    }

    /**
     * Reads the PredictionConfig singleton on every call and keeps no cache here, so a config
     * change is seen by the next lookup.
     */
    private PageType lookupPageType(String pageCode) {
        PredictionConfig config = PredictionConfig.getInstance();
        return config.getPageType(pageCode);
    }

    /**
     * Counts one page view on the current node. recordPageCode runs first so that a List or
     * IntlList PV sees the source page stored by earlier PVs. For Inquire then List, the Inquire
     * PV stores Inquire and sets the pending flag; the List PV then reports source Inquire and
     * resets the calendar count.
     */
    @Override
    public void updatePV(String pageCode) {
        recordPageCode(pageCode);

        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        PageType pageType = resolvePageType(pageCode, null);
        // Page types missing from this switch, Null among them, change no counter and leave sumPV
        // unchanged.
        switch (pageType) {
            case Inquire:
                node.inquirePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Inquire PV : " + node.inquirePagePV);
                break;
            case List:
                node.inlandListPagePV += 1;
                node.sumPV += 1;
                // Passed false so the source comes from the last non-List page recorded above
                // instead of being forced to Schema.
                updateInlandListPageSource(false);
                PredictionDebugManager.getInstance().log("prediction_pv", "List PV : " + node.inlandListPagePV);
                break;
            case IntlList:
                node.intlListPagePV += 1;
                node.sumPV += 1;
                updateIntlListPageSource(false);
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlList PV : " + node.intlListPagePV);
                break;
            case Middle:
                node.inlandMiddlePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Middle PV : " + node.inlandMiddlePagePV);
                break;
            case IntlMiddle:
                node.intlMiddlePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlMiddle PV : " + node.intlMiddlePagePV);
                break;
            case Order:
                node.inlandOrderPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Order PV : " + node.inlandOrderPagePV);
                break;
            case IntlOrder:
                node.intlOrderPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlOrder PV : " + node.intlOrderPagePV);
                break;
            case Confirm:
                node.inlandConfirmPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Confirm PV : " + node.inlandConfirmPagePV);
                break;
            case IntlConfirm:
                node.intlConfirmPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlConfirm PV : " + node.intlConfirmPagePV);
                break;
            case Complete:
                node.inlandCompletePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Complete PV : " + node.inlandCompletePagePV);
                break;
            case IntlComplete:
                node.intlCompletePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlComplete PV : " + node.intlCompletePagePV);
                break;
        }

        // Base info is logged only for pages the configuration recognizes; unknown codes stop
        // after the counter step.
        if (pageType != PageType.Null) {
            PredictionLogUtil.logBaseInfo(pageCode);
        }
    }

    /**
     * Stores the page code used to credit clicks and the source page for the two list pages. An
     * empty code is ignored, so lastPageCode keeps the previous page. A non-empty but unrecognized
     * code still replaces lastPageCode but leaves the source fields as they are.
     */
    private void recordPageCode(String pageCode) {
        if (!StringUtil.isNotEmpty(pageCode)) {
            return;
        }
        lastPageCode = pageCode;
        PageType pageType = resolvePageType(pageCode, null);
        // The List page itself is excluded, so repeated List PVs and returns to it keep pointing
        // at the page the user came from. Example: Inquire, List, Middle, List stores Inquire and
        // then Middle, and the second List PV reports source Middle.
        if (pageType != PageType.Null && pageType != PageType.List) {
            lastInlandSourcePage = pageType;
            inlandListSourcePending = true;
        }
        // Same rule for the international list, except that only IntlList is excluded, so a
        // domestic List page counts as a source here.
        if (pageType != PageType.Null && pageType != PageType.IntlList) {
            lastIntlSourcePage = pageType;
            intlListSourcePending = true;
        }
    }

    /**
     * Counts a back click for a page type given directly. Only Inquire, List, Middle, Order,
     * Confirm and IntlConfirm are counted; this overload ignores other types, including the
     * international list, middle and order pages.
     */
    @Override
    public void updateBack(PageType pageType) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        switch (pageType) {
            case Inquire:
                node.inquirePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Inquire Back : " + node.inquirePageBackClick);
                break;
            case List:
                node.inlandListPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "List Back : " + node.inlandListPageBackClick);
                break;
            case Middle:
                node.inlandMiddlePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Middle Back : " + node.inlandMiddlePageBackClick);
                break;
            case Order:
                node.inlandOrderPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Order Back : " + node.inlandOrderPageBackClick);
                break;
            case Confirm:
                node.inlandConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Confirm Back : " + node.inlandConfirmPageBackClick);
                break;
            case IntlConfirm:
                node.intlConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlConfirm Back : " + node.intlConfirmPageBackClick);
                break;
        }
    }

    /**
     * Counts a back click for the page named by the pageCode field of extraInfo. Unlike the
     * PageType overload it covers IntlList, IntlMiddle and IntlOrder but not Inquire, so an
     * Inquire back reported this way changes nothing.
     */
    @Override
    public void updateBack(JSONObject extraInfo) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        String pageCode = FlightJsonParser.getFromJSON(extraInfo, "pageCode", String.class);
        PageType pageType = resolvePageType(pageCode, null);
        switch (pageType) {
            case List:
                node.inlandListPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "List Back : " + node.inlandListPageBackClick);
                break;
            case IntlList:
                node.intlListPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlList Back : " + node.intlListPageBackClick);
                break;
            case Middle:
                node.inlandMiddlePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Middle Back : " + node.inlandMiddlePageBackClick);
                break;
            case IntlMiddle:
                node.intlMiddlePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlMiddle Back : " + node.intlMiddlePageBackClick);
                break;
            case Order:
                node.inlandOrderPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Order Back : " + node.inlandOrderPageBackClick);
                break;
            case IntlOrder:
                node.intlOrderPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlOrder Back : " + node.intlOrderPageBackClick);
                break;
            case Confirm:
                node.inlandConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Confirm Back : " + node.inlandConfirmPageBackClick);
                break;
            case IntlConfirm:
                node.intlConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlConfirm Back : " + node.intlConfirmPageBackClick);
                break;
        }
    }

    /**
     * Records a click identified by an action code. The click is credited to the page of
     * lastPageCode, the latest non-empty code passed to updatePV, not to any page the action
     * names. Each click on a handled page raises that page's click count, whether or not the code
     * matches a specific counter or flag.
     */
    @Override
    public void updateClick(String actionCode) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        PageType pageType = resolvePageType(lastPageCode, null);
        switch (pageType) {
            case Inquire:
                node.inquirePageClickCount += 1;
                // These flags are sticky: the first matching click sets them to true, and nothing
                // in this class sets them back to false.
                if (FlightActionCodeConstant.c_flight_round.equals(actionCode)) {
                    node.isClickRound = true;
                } else if (FlightActionCodeConstant.c_change_city.equals(actionCode)) {
                    node.isClickChangeCity = true;
                } else if (FlightActionCodeConstant.c_find_lowprice.equals(actionCode)) {
                    node.isClickLowPrice = true;
                } else if (FlightActionCodeConstant.c_my_order.equals(actionCode)) {
                    node.isClickMyOrder = true;
                }
                break;
            case List:
                node.inlandListPageClickCount += 1;
                if (FlightActionCodeConstant.c_lowprice_right.equals(actionCode)) {
                    node.inlandShowCalendarClickCount += 1;
                } else if (FlightActionCodeConstant.c_filter.equals(actionCode)) {
                    node.inlandFilterBtnClickCount += 1;
                } else if (FlightActionCodeConstant.c_departure_sort.equals(actionCode)) {
                    node.inlandTimeSortBtnClickCount += 1;
                } else if (FlightActionCodeConstant.c_price_sort.equals(actionCode)) {
                    node.inlandPriceSortBtnClickCount += 1;
                } else if (FlightActionCodeConstant.c_activity_enrolled_click.equals(actionCode)
                        || FlightActionCodeConstant.c_activity_enroll_click.equals(actionCode)) {
                    // The enrolled and enroll activity codes both set this one top-marketing flag.
                    node.inlandIsClickTopMarket = true;
                } else if (FlightActionCodeConstant.c_low_price_subscription.equals(actionCode)) {
                    node.inlandIsClickReducePrice = true;
                }
                break;
            case Middle:
                node.inlandMiddlePageClickCount += 1;
                // Three comfort-related codes share one comfort-layer counter.
                if (FlightActionCodeConstant.c_flight_comfort.equals(actionCode)
                        || FlightActionCodeConstant.c_comfort_itinerary_1.equals(actionCode)
                        || FlightActionCodeConstant.c_comfort_itinerary_2.equals(actionCode)) {
                    node.inlandComfortLayerClickCount += 1;
                } else if (FlightActionCodeConstant.c_refund.equals(actionCode)) {
                    node.inlandRefundLayerClickCount += 1;
                }
                break;
            case Order:
                node.inlandOrderPageClickCount += 1;
                if (FlightActionCodeConstant.c_price_detail.equals(actionCode)) {
                    node.inlandIsPriceDetailClicked = true;
                } else if (FlightActionCodeConstant.c_flight_detail.equals(actionCode)) {
                    node.inlandIsFlightDetailCardClicked = true;
                }
                break;
            // Confirm pages only count clicks; no action code is told apart.
            case Confirm:
                node.inlandConfirmPageClickCount += 1;
                break;
            case IntlConfirm:
                node.intlConfirmPageClickCount += 1;
                break;
        }
    }

    /**
     * JSON form of click tracking, driven by the clickType string instead of action codes, and
     * again credited to the page of lastPageCode. clickType defaults to an empty string, so a
     * missing field matches no branch but still raises the page click count.
     */
    @Override
    public void updateClick(JSONObject extraInfo) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        String clickType = FlightJsonParser.getFromJSON(extraInfo, "clickType", String.class, "");
        PageType pageType = resolvePageType(lastPageCode, null);
        switch (pageType) {
            case List:
                node.inlandListPageClickCount += 1;
                if (clickType.equals("showCalendar")) {
                    node.inlandShowCalendarClickCount += 1;
                } else if (clickType.equals("filter")) {
                    node.inlandFilterBtnClickCount += 1;
                } else if (clickType.equals("timeSort")) {
                    node.inlandTimeSortBtnClickCount += 1;
                } else if (clickType.equals("priceSort")) {
                    node.inlandPriceSortBtnClickCount += 1;
                } else if (clickType.equals("upperBar")) {
                    node.inlandIsClickTopMarket = true;
                } else if (clickType.equals("lowpriceRemind")) {
                    node.inlandIsClickReducePrice = true;
                } else if (clickType.equals("dateSelected")) {
                    // The selection count grows on every dateSelected click. The ahead-date and
                    // route models update only when departDate and both city codes are present.
                    // The route key joins the codes with a dash, so SHA and BJS give SHA-BJS. The
                    // ahead value is DateUtil.calcTwoDate between the current date and departDate.
                    node.inlandCalendarSelectedCount += 1;
                    // A missing extraInfo object falls back to an empty one, so the reads below
                    // yield empty strings and the model update is skipped.
                    JSONObject extra = FlightJsonParser.getFromJSON(extraInfo, "extraInfo", JSONObject.class, new JSONObject());
                    String departDate = FlightJsonParser.getFromJSON(extra, "departDate", String.class, "");
                    String departCityCode = FlightJsonParser.getFromJSON(extra, "departCityCode", String.class, "");
                    String arriveCityCode = FlightJsonParser.getFromJSON(extra, "arriveCityCode", String.class, "");
                    if (StringUtil.isNotEmpty(departDate) && StringUtil.isNotEmpty(departCityCode)
                            && StringUtil.isNotEmpty(arriveCityCode)) {
                        node.inlandAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), departDate));
                        node.inlandAirlineModel.update(departCityCode + "-" + arriveCityCode);
                    }
                } else if (clickType.equals("flightItem")) {
                    // flightItem sorts the chosen flight's departure and arrival time of day into
                    // the departure and arrival type buckets. No counter changes in this branch;
                    // only the two bucket fields do.
                    JSONObject extra = FlightJsonParser.getFromJSON(extraInfo, "extraInfo", JSONObject.class, new JSONObject());
                    String departTime = FlightJsonParser.getFromJSON(extra, "departTime", String.class, "");
                    String arriveTime = FlightJsonParser.getFromJSON(extra, "arriveTime", String.class, "");
                    try {
                        // A new formatter on each call; SimpleDateFormat keeps internal state, so
                        // a local one is not shared. Both times are parsed before any bucket is
                        // checked. An empty or badly formatted departTime or arriveTime therefore
                        // throws, is caught below, and leaves both buckets with their old values.
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        Date departDate = formatter.parse(departTime);
                        Date arriveDate = formatter.parse(arriveTime);

                        FlightDepartTimeType[] departTimeTypes = FlightDepartTimeType.values();
                        for (FlightDepartTimeType type : departTimeTypes) {
                            String startTime = type.getStartTime();
                            String endTime = type.getEndTime();
                            // Types that lack either bound are skipped, so they can never be
                            // assigned here.
                            if (!StringUtil.isNotEmpty(startTime) || !StringUtil.isNotEmpty(endTime)) {
                                continue;
                            }
                            // Bounds are exclusive: a departure exactly at a bucket's start or end
                            // falls outside it. For a bucket from 06:00 to 12:00, 07:30 matches;
                            // 06:00 does not, and falls to a later bucket or to no change. The
                            // first matching type in enum order wins.
                            if (departDate.after(formatter.parse(startTime))
                                    && departDate.before(formatter.parse(endTime))) {
                                node.inlandFlightDepartTimeType = type;
                                break;
                            }
                        }
                        FlightArrivalTimeType[] arrivalTimeTypes = FlightArrivalTimeType.values();
                        // An arrival type can own several time ranges. The label lets a match in
                        // the inner loop stop the outer loop too; a plain break would let a later
                        // type with a matching range overwrite the result.
                        arrivalLoop:
                        for (FlightArrivalTimeType type : arrivalTimeTypes) {
                            for (Pair<String, String> pair : type.getTime()) {
                                String startTime = pair.getFirst();
                                String endTime = pair.getSecond();
                                if (!StringUtil.isNotEmpty(startTime) || !StringUtil.isNotEmpty(endTime)) {
                                    continue;
                                }
                                // Same exclusive comparison as for departures. If no range
                                // matches, inlandFlightArrivalTimeType keeps its previous value.
                                if (arriveDate.after(formatter.parse(startTime))
                                        && arriveDate.before(formatter.parse(endTime))) {
                                    node.inlandFlightArrivalTimeType = type;
                                    break arrivalLoop;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures are printed and dropped; the page click count above has
                        // already been recorded.
                        e.printStackTrace();
                    }
                }
                break;
            // The international list branch mirrors the domestic one with intl fields, and adds a
            // directFlight counter that the domestic branch lacks.
            case IntlList:
                node.intlListPageClickCount += 1;
                if (clickType.equals("showCalendar")) {
                    node.intlShowCalendarClickCount += 1;
                } else if (clickType.equals("filter")) {
                    node.intlFilterBtnClickCount += 1;
                } else if (clickType.equals("timeSort")) {
                    node.intlTimeSortBtnClickCount += 1;
                } else if (clickType.equals("priceSort")) {
                    node.intlPriceSortBtnClickCount += 1;
                } else if (clickType.equals("upperBar")) {
                    node.intlIsClickTopMarket = true;
                } else if (clickType.equals("lowpriceRemind")) {
                    node.intlIsClickReducePrice = true;
                } else if (clickType.equals("directFlight")) {
                    node.intlDirectFlightClickCount += 1;
                } else if (clickType.equals("dateSelected")) {
                    node.intlCalendarSelectedCount += 1;
                    JSONObject extra = FlightJsonParser.getFromJSON(extraInfo, "extraInfo", JSONObject.class, new JSONObject());
                    String departDate = FlightJsonParser.getFromJSON(extra, "departDate", String.class, "");
                    String departCityCode = FlightJsonParser.getFromJSON(extra, "departCityCode", String.class, "");
                    String arriveCityCode = FlightJsonParser.getFromJSON(extra, "arriveCityCode", String.class, "");
                    if (StringUtil.isNotEmpty(departDate) && StringUtil.isNotEmpty(departCityCode)
                            && StringUtil.isNotEmpty(arriveCityCode)) {
                        node.intlAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), departDate));
                        node.intlAirlineModel.update(departCityCode + "-" + arriveCityCode);
                    }
                } else if (clickType.equals("flightItem")) {
                    // Same time-of-day bucketing as the domestic flightItem branch, with the same
                    // exclusive bounds and the same all-or-nothing parse, written to the intl
                    // bucket fields.
                    JSONObject extra = FlightJsonParser.getFromJSON(extraInfo, "extraInfo", JSONObject.class, new JSONObject());
                    String departTime = FlightJsonParser.getFromJSON(extra, "departTime", String.class, "");
                    String arriveTime = FlightJsonParser.getFromJSON(extra, "arriveTime", String.class, "");
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        Date departDate = formatter.parse(departTime);
                        Date arriveDate = formatter.parse(arriveTime);

                        FlightDepartTimeType[] departTimeTypes = FlightDepartTimeType.values();
                        for (FlightDepartTimeType type : departTimeTypes) {
                            String startTime = type.getStartTime();
                            String endTime = type.getEndTime();
                            if (!StringUtil.isNotEmpty(startTime) || !StringUtil.isNotEmpty(endTime)) {
                                continue;
                            }
                            if (departDate.after(formatter.parse(startTime))
                                    && departDate.before(formatter.parse(endTime))) {
                                node.intlFlightDepartTimeType = type;
                                break;
                            }
                        }
                        FlightArrivalTimeType[] arrivalTimeTypes = FlightArrivalTimeType.values();
                        arrivalLoop:
                        for (FlightArrivalTimeType type : arrivalTimeTypes) {
                            for (Pair<String, String> pair : type.getTime()) {
                                String startTime = pair.getFirst();
                                String endTime = pair.getSecond();
                                if (!StringUtil.isNotEmpty(startTime) || !StringUtil.isNotEmpty(endTime)) {
                                    continue;
                                }
                                if (arriveDate.after(formatter.parse(startTime))
                                        && arriveDate.before(formatter.parse(endTime))) {
                                    node.intlFlightArrivalTimeType = type;
                                    break arrivalLoop;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Middle and order pages tell apart a few click types; any other clickType value only
            // raises the page click count.
            case Middle:
                node.inlandMiddlePageClickCount += 1;
                if (clickType.equals("comfortLayer")) {
                    node.inlandComfortLayerClickCount += 1;
                } else if (clickType.equals("refundLayer")) {
                    node.inlandRefundLayerClickCount += 1;
                }
                break;
            case IntlMiddle:
                node.intlMiddlePageClickCount += 1;
                if (clickType.equals("comfortLayer")) {
                    node.intlComfortLayerClickCount += 1;
                } else if (clickType.equals("refundLayer")) {
                    node.intlRefundLayerClickCount += 1;
                }
                break;
            case Order:
                node.inlandOrderPageClickCount += 1;
                if (clickType.equals("priceDetail")) {
                    node.inlandIsPriceDetailClicked = true;
                } else if (clickType.equals("flightDetail")) {
                    node.inlandIsFlightDetailCardClicked = true;
                }
                break;
            case IntlOrder:
                node.intlOrderPageClickCount += 1;
                if (clickType.equals("priceDetail")) {
                    node.intlIsPriceDetailClicked = true;
                } else if (clickType.equals("flightDetail")) {
                    node.intlIsFlightDetailCardClicked = true;
                }
                break;
            case Confirm:
                node.inlandConfirmPageClickCount += 1;
                break;
            case IntlConfirm:
                node.intlConfirmPageClickCount += 1;
                break;
            // Complete pages get click counts here but not in the action-code overload.
            case Complete:
                node.inlandCompletePageClickCount += 1;
                break;
            case IntlComplete:
                node.intlCompletePageClickCount += 1;
                break;
        }
    }

    /**
     * Copies search-form choices onto the node. Unlike the order-page flags, these are overwritten
     * on each call, so the latest submission wins. For a domestic search the adult flag is always
     * cleared, and the child and infant flags follow only their support flags. For an
     * international search each flag is true if its support flag is set or its ticket count is
     * above zero. No adult support with two adult tickets still gives true.
     */
    @Override
    public void updateInquirePageUserData(boolean isInland, PredictionInquirePageDataHolder holder) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        node.isSelectedHotel = holder.isSelectHotel;

        if (isInland) {
            node.isSelectedAdult = false;
            node.isSelectedChild = holder.supportInlandChildTicketType;
            node.isSelectedBaby = holder.supportInlandBabyTicketType;
            // Domestic and international searches feed separate ahead-date and route models, so
            // each track keeps its own values.
            node.inlandAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), holder.departDate));
            node.inlandAirlineModel.update(holder.departCityCode + "-" + holder.arriveCityCode);
        } else {
            node.isSelectedAdult = holder.supportIntlAdultTicketType || holder.intlAdultTicketsCount > 0;
            node.isSelectedChild = holder.supportIntlChildTicketType || holder.intlChildTicketsCount > 0;
            node.isSelectedBaby = holder.supportIntlBabyTicketType || holder.intlBabyTicketsCount > 0;
            node.intlAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), holder.departDate));
            node.intlAirlineModel.update(holder.departCityCode + "-" + holder.arriveCityCode);
        }
    }

    /**
     * Decides where the domestic list page was entered from, and resets its calendar count once
     * per arrival. A schema entry forces source Schema and clears lastInlandSourcePage, so a later
     * updatePV for List keeps Schema instead of replacing it. Otherwise Inquire and Middle map to
     * their own sources and any other stored page maps to Other. With nothing stored, the previous
     * source stays.
     */
    @Override
    public void updateInlandListPageSource(boolean fromSchema) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        if (fromSchema) {
            lastInlandSourcePage = PageType.Null;
            // Marked pending so the block below resets the calendar count in this same call.
            inlandListSourcePending = true;
            node.inlandListPageFrom = ListPageSource.Schema;
        } else if (!lastInlandSourcePage.equals(PageType.Null)) {
            if (lastInlandSourcePage.equals(PageType.Inquire)) {
                node.inlandListPageFrom = ListPageSource.Inquire;
            } else if (lastInlandSourcePage.equals(PageType.Middle)) {
                node.inlandListPageFrom = ListPageSource.Middle;
            } else {
                node.inlandListPageFrom = ListPageSource.Other;
            }
        }
        // Cleared here, so later List PVs with no other page in between keep adding to the
        // calendar count.
        if (inlandListSourcePending) {
            node.inlandCalendarSelectedCount = 0;
            inlandListSourcePending = false;
        }
    }

    /**
     * International version of the list source logic. Only IntlMiddle counts as a Middle source.
     * The domestic Middle page, and the domestic List page stored by recordPageCode, are reported
     * as Other.
     */
    @Override
    public void updateIntlListPageSource(boolean fromSchema) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        if (fromSchema) {
            lastIntlSourcePage = PageType.Null;
            intlListSourcePending = true;
            node.intlListPageFrom = IntlListPageSource.Schema;
        } else if (!lastIntlSourcePage.equals(PageType.Null)) {
            if (lastIntlSourcePage.equals(PageType.Inquire)) {
                node.intlListPageFrom = IntlListPageSource.Inquire;
            } else if (lastIntlSourcePage.equals(PageType.IntlMiddle)) {
                node.intlListPageFrom = IntlListPageSource.Middle;
            } else {
                node.intlListPageFrom = IntlListPageSource.Other;
            }
        }
        if (intlListSourcePending) {
            node.intlCalendarSelectedCount = 0;
            intlListSourcePending = false;
        }
    }

    /**
     * Merges order-page selections with OR, so a choice once seen as selected stays true even if a
     * later holder reports false; nothing in this class clears these flags.
     */
    @Override
    public void updateInlandOrderPageUserData(PredictionOrderPageDataHolder holder) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        node.inlandIsPassengerSelected = node.inlandIsPassengerSelected || holder.isPassengerSelected;
        node.inlandIsDispatchSelected = node.inlandIsDispatchSelected || holder.isDispatchSelected;
        node.inlandIsXProductSelected = node.inlandIsXProductSelected || holder.isXProductSelected;
        node.inlandIsMemberSelected = node.inlandIsMemberSelected || holder.isMemberSelected;
        node.inlandIsCouponSelected = node.inlandIsCouponSelected || holder.isCouponSelected;
    }

    /**
     * Merges selection flags reported as JSON for the page named by pageCode. Each flag is OR-ed
     * with the value already on the node, and a missing key reads as false, so absent data never
     * clears a flag. Page types other than Middle, IntlMiddle, Order and IntlOrder are ignored.
     */
    @Override
    public void updateUserInfo(JSONObject userInfo) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        String pageCode = FlightJsonParser.getFromJSON(userInfo, "pageCode", String.class, "");
        JSONObject extraInfo = FlightJsonParser.getFromJSON(userInfo, "extraInfo", JSONObject.class, new JSONObject());
        PageType pageType = resolvePageType(pageCode, null);
        switch (pageType) {
            case Middle: {
                boolean originMemberSelected = node.inlandIsMidMemberSelected;
                // On two booleans the non-short-circuit | gives the same value as ||; the parser
                // call runs either way.
                node.inlandIsMidMemberSelected = originMemberSelected | FlightJsonParser.getFromJSON(extraInfo, "isMidMemberSelected", Boolean.class, false);
            }
            break;
            case IntlMiddle: {
                boolean originMidMemberSelected = node.intlIsMidMemberSelected;
                node.intlIsMidMemberSelected = originMidMemberSelected | FlightJsonParser.getFromJSON(extraInfo, "isMidMemberSelected", Boolean.class, false);
            }
            break;
            case Order: {
                boolean originPassengerSelected = node.inlandIsPassengerSelected;
                node.inlandIsPassengerSelected = originPassengerSelected | FlightJsonParser.getFromJSON(extraInfo, "isPassengerSelected", Boolean.class, false);

                boolean originDispatchSelected = node.inlandIsDispatchSelected;
                // The JSON key is isDeliverySelected, but the node field is named for dispatch;
                // the order-page holder and this method both write that same field.
                node.inlandIsDispatchSelected = originDispatchSelected | FlightJsonParser.getFromJSON(extraInfo, "isDeliverySelected", Boolean.class, false);

                boolean originXProductSelected = node.inlandIsXProductSelected;
                node.inlandIsXProductSelected = originXProductSelected | FlightJsonParser.getFromJSON(extraInfo, "isXProductSelected", Boolean.class, false);

                boolean originMemberSelected = node.inlandIsMemberSelected;
                node.inlandIsMemberSelected = originMemberSelected | FlightJsonParser.getFromJSON(extraInfo, "isMemberSelected", Boolean.class, false);

                boolean originCouponSelected = node.inlandIsCouponSelected;
                node.inlandIsCouponSelected = originCouponSelected | FlightJsonParser.getFromJSON(extraInfo, "isCouponSelected", Boolean.class, false);
            }
            break;
            case IntlOrder: {
                boolean originPassengerSelected = node.intlIsPassengerSelected;
                node.intlIsPassengerSelected = originPassengerSelected | FlightJsonParser.getFromJSON(extraInfo, "isPassengerSelected", Boolean.class, false);

                boolean originDispatchSelected = node.intlIsDispatchSelected;
                node.intlIsDispatchSelected = originDispatchSelected | FlightJsonParser.getFromJSON(extraInfo, "isDeliverySelected", Boolean.class, false);

                boolean originXProductSelected = node.intlIsXProductSelected;
                node.intlIsXProductSelected = originXProductSelected | FlightJsonParser.getFromJSON(extraInfo, "isXProductSelected", Boolean.class, false);

                boolean originMemberSelected = node.intlIsMemberSelected;
                node.intlIsMemberSelected = originMemberSelected | FlightJsonParser.getFromJSON(extraInfo, "isMemberSelected", Boolean.class, false);

                boolean originCouponSelected = node.intlIsCouponSelected;
                node.intlIsCouponSelected = originCouponSelected | FlightJsonParser.getFromJSON(extraInfo, "isCouponSelected", Boolean.class, false);
            }
            break;
        }
    }

    /**
     * Runs when a page becomes visible: it raises the page-depth high-water mark, refreshes the
     * login flag, and stamps the start of a show period on the page's duration tracker. Depth and
     * login are updated before the switch, so they change even for Null or unlisted page types.
     * The debug panel call is made for every type.
     */
    @Override
    public void notifyPageResume(String pageCode, Class<?> pageClass) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        PageType pageType = resolvePageType(pageCode, pageClass);
        updatePageDepth(node, pageType);
        updateLoginState(node);
        switch (pageType) {
            case Inquire:
                node.inquirePageDuration.updateCurShowStartTime();
                break;
            case List:
                node.inlandListPageDuration.updateCurShowStartTime();
                break;
            case IntlList:
                node.intlListPageDuration.updateCurShowStartTime();
                break;
            case Middle:
                node.inlandMiddlePageDuration.updateCurShowStartTime();
                break;
            case IntlMiddle:
                node.intlMiddlePageDuration.updateCurShowStartTime();
                break;
            case Order:
                node.inlandOrderPageDuration.updateCurShowStartTime();
                break;
            case IntlOrder:
                node.intlOrderPageDuration.updateCurShowStartTime();
                break;
            case Confirm:
                node.inlandConfirmPageDuration.updateCurShowStartTime();
                break;
            case IntlConfirm:
                node.intlConfirmPageDuration.updateCurShowStartTime();
                break;
            case Complete:
                node.inlandCompletePageDuration.updateCurShowStartTime();
                break;
            case IntlComplete:
                node.intlCompletePageDuration.updateCurShowStartTime();
                break;
        }
        PredictionDebugManager.getInstance().showPanel4DebugEnable(pageType);
    }

    /**
     * Keeps the deepest page reached on each track. Depth only rises: PageType.getValue is
     * compared with the stored value. Inquire raises both tracks. Every other page raises only the
     * track that isInlandPage picks, so a domestic Order after an international List leaves the
     * international depth unchanged.
     */
    private void updatePageDepth(PredictionNode node, PageType pageType) {
        int inlandDepth = node.inlandPageDepth;
        int intlDepth = node.intlPageDepth;
        if (PageType.Inquire.equals(pageType)) {
            if (inlandDepth < PageType.Inquire.getValue()) {
                node.inlandPageDepth = PageType.Inquire.getValue();
            }
            if (intlDepth < PageType.Inquire.getValue()) {
                node.intlPageDepth = PageType.Inquire.getValue();
            }
        } else if (isInlandPage(pageType)) {
            if (inlandDepth < pageType.getValue()) {
                node.inlandPageDepth = pageType.getValue();
            }
        } else {
            if (intlDepth < pageType.getValue()) {
                node.intlPageDepth = pageType.getValue();
            }
        }
    }

    /**
     * The five international page types return false. Every other type, Inquire and Null included,
     * falls through to true and is treated as domestic.
     */
    private boolean isInlandPage(PageType pageType) {
        if (pageType.equals(PageType.List) || pageType.equals(PageType.Middle)
                || pageType.equals(PageType.Order) || pageType.equals(PageType.Confirm)
                || pageType.equals(PageType.Complete)) {
            return true;
        }

        if (pageType.equals(PageType.IntlList) || pageType.equals(PageType.IntlMiddle)
                || pageType.equals(PageType.IntlOrder) || pageType.equals(PageType.IntlConfirm)
                || pageType.equals(PageType.IntlComplete)) {
            return false;
        }

        return true;
    }

    /**
     * Read on every resume, so a login or logout between pages shows on the node at the next page
     * that becomes visible.
     */
    private void updateLoginState(PredictionNode node) {
        node.isLogin = CtripLoginManager.isMemberLogin();
    }

    /**
     * Closes the show period for the page being left, then saves the queue. The save happens for
     * every type other than Null, after the end time is stamped, so the end time is set before the
     * record is written.
     */
    @Override
    public void notifyPagePause(String pageCode, Class<?> pageClass) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        PageType pageType = resolvePageType(pageCode, pageClass);
        switch (pageType) {
            case Inquire:
                PredictionDebugManager.getInstance().log("prediction_duration", "InquirePage");
                node.inquirePageDuration.updateCurShowEndTime();
                break;
            case List:
                PredictionDebugManager.getInstance().log("prediction_duration", "ListPage");
                node.inlandListPageDuration.updateCurShowEndTime();
                break;
            case IntlList:
                PredictionDebugManager.getInstance().log("prediction_duration", "IntlListPage");
                node.intlListPageDuration.updateCurShowEndTime();
                break;
            case Middle:
                PredictionDebugManager.getInstance().log("prediction_duration", "MiddlePage");
                node.inlandMiddlePageDuration.updateCurShowEndTime();
                break;
            case IntlMiddle:
                PredictionDebugManager.getInstance().log("prediction_duration", "IntlMiddlePage");
                node.intlMiddlePageDuration.updateCurShowEndTime();
                break;
            case Order:
                PredictionDebugManager.getInstance().log("prediction_duration", "OrderPage");
                node.inlandOrderPageDuration.updateCurShowEndTime();
                break;
            case IntlOrder:
                PredictionDebugManager.getInstance().log("prediction_duration", "IntlOrderPage");
                node.intlOrderPageDuration.updateCurShowEndTime();
                break;
            case Confirm:
                PredictionDebugManager.getInstance().log("prediction_duration", "ConfirmPage");
                node.inlandConfirmPageDuration.updateCurShowEndTime();
                break;
            case IntlConfirm:
                PredictionDebugManager.getInstance().log("prediction_duration", "IntlConfirmPage");
                node.intlConfirmPageDuration.updateCurShowEndTime();
                break;
            case Complete:
                PredictionDebugManager.getInstance().log("prediction_duration", "CompletePage");
                node.inlandCompletePageDuration.updateCurShowEndTime();
                break;
            case IntlComplete:
                PredictionDebugManager.getInstance().log("prediction_duration", "IntlCompletePage");
                node.intlCompletePageDuration.updateCurShowEndTime();
                break;
        }

        if (pageType != PageType.Null) {
            PredictionQueue.getInstance().saveRecord();
        }
    }

    /**
     * An unhide is handled like arriving at the page. updatePV runs before notifyPageResume, so
     * the page code and list source are updated before timing starts. Hiding only pauses and
     * changes no PV.
     */
    @Override
    public void notifyPageHiddenChanged(String pageCode, Class<?> pageClass, boolean isHidden) {
        if (!isHidden) {
            updatePV(pageCode);
            notifyPageResume(pageCode, pageClass);
        } else {
            notifyPagePause(pageCode, pageClass);
        }
    }

    /**
     * Entry point for a score request. Missing inputs default to a domestic request, bizType 1 and
     * no CR check. The business model comes from PredictionConfig by bizType and track. If the
     * model is missing, an exception is thrown, or the script cannot be started, the callback gets
     * a success map with an empty JSON object. If the script starts, the answer comes later from
     * the script callback.
     */
    @Override
    public void getPredictionResult(JSONObject inputs, Callback success) {
        // Stays false unless runPredictionScript reports that the script was handed to the
        // executor; the fallback below depends on it.
        boolean success4TryGet = false;
        try {
            boolean isInland =
                    FlightJsonParser.getFromJSON(inputs, "isInland", Boolean.class, true);
            String pageCode = FlightJsonParser.getFromJSON(inputs, "pageCode", String.class, "");
            Integer bizType = FlightJsonParser.getFromJSON(inputs, "bizType", Integer.class, 1);
            boolean needCheckCR =
                    FlightJsonParser.getFromJSON(inputs, "needCheckCR", Boolean.class, false);

            PredictionConfig config = PredictionConfig.getInstance();
            PredictionConfig.BizModel bizModel = config.getBizModel(bizType.toString(), isInland);
            if (bizModel != null) {
                // Inputs are stored on the node before the script runs, ahead of the session JSON
                // that runPredictionScript builds for the script.
                updateResultInputs(bizModel, needCheckCR, inputs);
                // 执行打分脚本
                success4TryGet = runPredictionScript(pageCode, bizModel, success);
            }

        } catch (Throwable e) {
            FlightExceptionLogUtil.logException(TAG, e);
        }
        // Also reached when the bizModel lookup returns null, since success4TryGet is still false
        // then.
        if (!success4TryGet && success != null) {
            // js脚本执行出错时进行兜底
            success.invoke(CRNPluginManager.buildSuccessMap(""), new JSONObject().toString());
        }
    }

    /**
     * Stores request-time inputs on the current node: the CR values when asked, the produce-time
     * bucket for the current time of day, and the offline data state. Exceptions are swallowed. A
     * failure part way leaves the remaining fields unchanged but does not stop the script from
     * running.
     */
    private void updateResultInputs(@NonNull PredictionConfig.BizModel bizModel,
                                    boolean needCheckCR, JSONObject inputs) {
        try {
            PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
            if (needCheckCR) {
                // Missing CR fields default to 0. They are written only when needCheckCR is true;
                // otherwise the earlier values stay.
                node.flightnoCr =
                        FlightJsonParser.getFromJSON(inputs, "flightnoCr", Float.class, 0F);
                node.airLineCr =
                        FlightJsonParser.getFromJSON(inputs, "airlineCr", Float.class, 0F);
            }

            // 时间区间
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // Formatting and then parsing drops the calendar date, so curDate holds only the time
            // of day on the same base day as the bounds parsed below. At 14:05:10, for example,
            // curDate becomes 14:05:10 on that base day and can be compared with bounds such as
            // 12:00:00 and 18:00:00.
            Date curDate = sdf.parse(sdf.format(new Date()));
            PredictionResultProduceTimeType[] predictionResultProduceTimeTypes =
                    PredictionResultProduceTimeType.values();
            for (PredictionResultProduceTimeType type : predictionResultProduceTimeTypes) {
                String startTime = type.getStartTime();
                String endTime = type.getEndTime();
                if (!StringUtil.isNotEmpty(startTime) || !StringUtil.isNotEmpty(endTime)) {
                    continue;
                }
                // Exclusive bounds again: a request exactly at a bucket edge matches neither
                // bucket that meets there. The first match wins; if none matches, the previous
                // bucket stays.
                if (curDate.after(sdf.parse(startTime)) && curDate.before(sdf.parse(endTime))) {
                    node.predictionResultProduceTimeType = type;
                    break;
                }
            }

            // The offline data state is read only when the model names a key and the stored value
            // is non-empty; it is converted with StringUtil.toInt.
            if (StringUtil.isNotEmpty(bizModel.hasOfflineDataIncrementKey)) {
                String offlineDataState =
                        IncrementDBUtil.getTableFlightStaticDataByKey(bizModel.hasOfflineDataIncrementKey);
                if (StringUtil.isNotEmpty(offlineDataState)) {
                    node.offlineDataState = StringUtil.toInt(offlineDataState);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the scoring script and starts it, returning true once it has been handed to
     * FlightJsExecutor. The script text is the model's script, then a call to getPredictionResult
     * with the current session JSON, the recent sessions JSON and the offline score, then
     * __ContextSend of the result. An empty script, or an exception before the hand-off, returns
     * false, and the caller then sends the fallback.
     */
    private static boolean runPredictionScript(String pageCode,
                                               @NonNull PredictionConfig.BizModel bizModel,
                                               Callback success) {
        boolean success4TryGet = false;

        try {
            String scriptContent = bizModel.scriptContent;

            if (StringUtil.emptyOrNull(scriptContent)) {
                FlightActionLogUtil.logDevTrace("prediction_js_null");
            } else {
                final PredictionResultModel resultModel = new PredictionResultModel(bizModel);

                // The offline score defaults to 0 when the increment store holds no value for the
                // model's history key.
                double offlineScore = 0;
                String offlineScoreValue = IncrementDBUtil.getTableFlightStaticDataByKey(bizModel.historyScoreIncrementKey);
                if (StringUtil.isNotEmpty(offlineScoreValue)) {
                    offlineScore = StringUtil.toDouble(offlineScoreValue);
                }

                // The same strings are stored on the result model and placed in the script text
                // below.
                String oneSessionJsonValue = PredictionDataParser.getCurSessionJSON(bizModel.isInland).toString();
                String last5SessionJsonValue = PredictionDataParser.getLatestSessionsJSON(bizModel.isInland).toString();
                resultModel.oneSessionJsonValue = oneSessionJsonValue;
                resultModel.last5SessionJsonValue = last5SessionJsonValue;
                resultModel.offlineScore = offlineScore;
                resultModel.pageCode = pageCode;

                // The two JSON strings go inside single-quoted JavaScript literals, and the score
                // is written as a Java double, so a score of 0 appears as 0.0 in the script text.
                scriptContent = scriptContent + " var result = getPredictionResult('"
                        + oneSessionJsonValue + "', '" + last5SessionJsonValue + "', " + offlineScore + ");"
                        + "\n" + "__ContextSend(result, \"parms\");";

                // Receives the value the script sends. It expects a JSON object with a boolean
                // result and a double resultScore. Both are stored on resultModel, logged, and
                // returned to the caller as a JSON object with those two keys. A missing key or
                // malformed JSON throws, is caught, and the caller gets an empty JSON object
                // instead. With null or empty args nothing is invoked.
                InjectFunctionCallBack callBackHandle = new InjectFunctionCallBack<String>() {
                    @Override
                    public void callBack(String... args) {
                        if (args != null && args.length > 0) {
                            try {
                                String argsStr = args[0];
                                Log.v("callBack ", argsStr);
                                JSONObject result = new JSONObject(argsStr);
                                resultModel.result = result.getBoolean("result");
                                resultModel.resultScore = result.getDouble("resultScore");
                                resultModel.logPredict();

                                JSONObject response = new JSONObject();
                                if (resultModel != null) {
                                    FlightJsonParser.putToJSON(response, "result", resultModel.result);
                                    FlightJsonParser.putToJSON(response, "resultScore", resultModel.resultScore);
                                }

                                if (success != null) {
                                    success.invoke(CRNPluginManager.buildSuccessMap(""),
                                            response.toString());
                                }
                            } catch (Exception e) {
                                FlightActionLogUtil.logDevTrace("prediction_js_result_exception");
                                // js脚本执行出错时进行兜底
                                if (success != null) {
                                    success.invoke(CRNPluginManager.buildSuccessMap(""),
                                            new JSONObject().toString());
                                }
                            }
                        }
                    }
                };
                FlightJsExecutor.getInstance().executeScript(scriptContent, callBackHandle);

                // The result model is recorded right after the hand-off, and the callback fills
                // this same object, so the manager's entry holds the score once the callback has
                // run. logPredictionData later looks it up through the same bizModel.
                PredictionResultManager.getSessionInstance().recordPredictionResultModel(bizModel, resultModel);

                // Set only after both the execution call and the recording return without
                // throwing.
                success4TryGet = true;
            }
        } catch (Exception e) {
            // Any exception above is traced and reported as false, so getPredictionResult falls
            // back.
            FlightActionLogUtil.logDevTrace("prediction_get_result_exception");
        }

        return success4TryGet;
    }

    /**
     * Logs the stored result model for a business type. bizType defaults to 0 here but to 1 in
     * getPredictionResult, so leaving it out of both calls looks up different models. Nothing is
     * logged when no model config or no recorded result exists.
     */
    @Override
    public void logPredictionData(JSONObject inputs) {
        boolean isInland =
                FlightJsonParser.getFromJSON(inputs, "isInland", Boolean.class, true);
        Integer bizType = FlightJsonParser.getFromJSON(inputs, "bizType", Integer.class, 0);

        PredictionConfig config = PredictionConfig.getInstance();
        PredictionConfig.BizModel bizModel = config.getBizModel(bizType.toString(), isInland);

        if (bizModel != null) {
            PredictionResultModel resultModel =
                    PredictionResultManager.getSessionInstance().getPredictionResultModel(bizModel);
            if (resultModel != null) {
                resultModel.logSspvid();
            }
        }
    }

}

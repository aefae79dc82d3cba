package ctrip.android.flight.data.prediction;

import android.util.Log;

import ctrip.android.bus.Bus;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.constants.FlightPageCodeConstant;
import ctrip.android.flight.script.FlightScriptExecutor;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.view.inquire.fragment.FlightInquireFragmentV2;
import ctrip.android.jscore.InjectFunctionCallBack;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * 预测辅助工具类
 *
 */

public class PredictionUtil {

    public static final String TAG = "PredictionUtil";
    /**
     * Offset subtracted from intl PageType values in updatePageDepth so each intl page lands on
     * the same depth as its inland counterpart: IntlList (6) becomes 1 like List, and IntlComplete
     * (10) becomes 5 like Complete.
     */
    public static final int MAIN_PAGE_NUMS_EXP_INQUIRE = 5;

    /**
     * Last non-empty page code seen by updatePV through recordCurrentPage. Both updateClick
     * overloads resolve the page from this field rather than from their arguments, so a click
     * counts against whichever page most recently reported a PV. It starts empty.
     */
    private static String currentPageCode = "";
    /**
     * Most recent prediction page type other than List that recordCurrentPage has seen.
     * updateInlandListPageSource maps it to the inland list page's source, so the list page's own
     * PVs never overwrite it. A schema entry resets it to Null.
     */
    private static PageType lastInlandPageType = PageType.Null;
    /**
     * Set whenever a non-List prediction page is recorded or a schema entry occurs. The next
     * updateInlandListPageSource call zeroes inlandCalendarSelectedCount and clears the flag, so
     * the count restarts once per arrival at the list rather than on every list PV.
     */
    private static boolean inlandListSourcePending;
    /**
     * Intl counterpart of lastInlandPageType: the last recorded prediction page type other than
     * IntlList, read by updateIntlListPageSource.
     */
    private static PageType lastIntlPageType = PageType.Null;
    /**
     * Intl counterpart of inlandListSourcePending; it gates the reset of
     * intlCalendarSelectedCount.
     */
    private static boolean intlListSourcePending;


    /**
     * Values run in funnel order: Inquire is 0, the inland pages are 1 to 5 and the intl pages are
     * 6 to 10. updatePageDepth compares these numbers, so reordering or renumbering the constants
     * changes recorded depths.
     */
    public enum PageType {
        Null(-1),
        Inquire(0),
        List(1),
        Middle(2),
        Order(3),
        Confirm(4),
        Complete(5),
        IntlList(6),
        IntlMiddle(7),
        IntlOrder(8),
        IntlConfirm(9),
        IntlComplete(10);

        int value = -1;

        PageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 国内列表页面来源统计
     */
    public enum ListPageSource {
        /**
         * Written to node.inlandListPageFrom by updateInlandListPageSource. That method assigns
         * Schema, Inquire, Middle or Other and never assigns NULL.
         */
        NULL(0),
        Inquire(1),
        Middle(2),
        Schema(3),
        Other(4);

        int value = 0;

        ListPageSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum IntlListPageSource {
        /**
         * Same numbering as ListPageSource but a separate type stored in node.intlListPageFrom.
         * Here Middle is chosen when the last intl-side page was IntlMiddle.
         */
        NULL(0),
        Inquire(1),
        Middle(2),
        Schema(3),
        Other(4);

        int value = 0;

        IntlListPageSource(int value) {
            this.value = value;
        }


        public int getValue() {
            return value;
        }
    }

    /**
     * 判断页面属于哪一种Page
     *
     * @param pageCode
     * @param clazz
     * @return
     */
    private static PageType resolvePageType(String pageCode, @Nullable Class<?> clazz) {
        // The code table is tried first, and the class is consulted only when it yields Null, so a
        // recognised page code always wins over the class. With a null class, as in every
        // page-code-only caller, an unknown code stays Null.
        PageType pageType = parsePageTypeFromCode(pageCode);
        if (pageType.equals(PageType.Null)) {
            pageType = getPageTypeFromClass(clazz);
        }
        return pageType;
    }

    /**
     * 解析出PageType
     *
     * @param pageCode
     * @return
     */
    private static PageType parsePageTypeFromCode(String pageCode) {
        PageType pageType = PageType.Null;
        // Inquire covers both the inland and the intl inquire codes, which is why PageType has no
        // separate intl inquire value.
        if (FlightPageCodeConstant.flight_inland_inquire.equals(pageCode)
                || FlightPageCodeConstant.flight_int_inquire.equals(pageCode)) {
            pageType = PageType.Inquire;
        } else if (FlightPageCodeConstant.flight_inland_singlelist.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_tolist.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_backlist.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_firstlist.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_secondlist.equals(pageCode)) {
            // All inland list variants, single, outbound, return, first and second leg, collapse
            // into one List type, so their PVs, clicks and timers share one set of node fields.
            pageType = PageType.List;
        } else if (FlightPageCodeConstant.flight_inland_middle.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_middleround.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_middlemultiple.equals(pageCode)) {
            pageType = PageType.Middle;
        } else if (FlightPageCodeConstant.flight_inland_order.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_orderround.equals(pageCode)
                || FlightPageCodeConstant.flight_inland_ordermultiple.equals(pageCode)) {
            pageType = PageType.Order;
        } else if (FlightPageCodeConstant.flight_inland_confirm.equals(pageCode)) {
            pageType = PageType.Confirm;
        } else if (FlightPageCodeConstant.flight_complete_entrance_inland_rn.equals(pageCode)) {
            pageType = PageType.Complete;
        } else if (FlightPageCodeConstant.flight_int_singlelist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_tolist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_backlist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_firstlist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_secondlist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_thirdlist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_fouthlist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_fifthlist_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_sixthlist_rn.equals(pageCode)) {
            // Intl list codes for every leg up to the sixth map to IntlList, so a multi-leg intl
            // search adds to the same intl list counters on each leg.
            pageType = PageType.IntlList;
        } else if (FlightPageCodeConstant.flight_int_middle_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_middleround_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_middlemultiple_rn.equals(pageCode)) {
            pageType = PageType.IntlMiddle;
        } else if (FlightPageCodeConstant.flight_int_order_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_orderround_rn.equals(pageCode)
                || FlightPageCodeConstant.flight_int_ordermultiple_rn.equals(pageCode)) {
            pageType = PageType.IntlOrder;
        } else if (FlightPageCodeConstant.flight_intl_confirm.equals(pageCode)) {
            pageType = PageType.IntlConfirm;
        } else if (FlightPageCodeConstant.flight_complete_entrance_oversea_rn.equals(pageCode)) {
            pageType = PageType.IntlComplete;
        }

        // Codes matching none of the branches return Null, which the callers treat as a page
        // outside prediction and skip.
        return pageType;
    }

    /**
     * 解析出PageType
     *
     * @param clazz
     * @return
     */
    private static PageType getPageTypeFromClass(Class<?> clazz) {
        // Fallback used only when the page code was not recognised; a null class goes straight to
        // Null.
        PageType pageType = PageType.Null;
        if (clazz != null) {
            // 搜索页较为特殊，他是一个FlightInquireFragment
            if (FlightInquireFragmentV2.class.isAssignableFrom(clazz)) {
                // isAssignableFrom means subclasses of FlightInquireFragmentV2 also count as
                // Inquire. This check has to come before the name filter below, because the
                // fragment's own simple name contains Inquire and would otherwise be excluded.
                return PageType.Inquire;
            }
            // 类名包含Inquire的其他页面不参与预测
            if (clazz.getSimpleName().contains("Inquire")) {
                // Any other class whose simple name contains Inquire is kept out of prediction and
                // resolves to Null.
                return pageType;
            }

            // 通过Bus查询页面类型
            Object result = Bus.callData(null, "flightOrder/obtainPredictPageType", new Object[]{clazz});
            if (result != null) {
                return (PageType) result;
            }
        }
        return pageType;
    }

    /**
     * 判断是否Inland模块
     *
     * @param pageType
     * @return
     */
    private static boolean isInlandPageType(PageType pageType) {
        // Inland funnel types return true and intl funnel types return false. Everything else,
        // including Inquire and Null, also returns true, so updatePageDepth handles Inquire before
        // calling this method.
        if (pageType.equals(PageType.List)
                || pageType.equals(PageType.Middle)
                || pageType.equals(PageType.Order)
                || pageType.equals(PageType.Confirm)
                || pageType.equals(PageType.Complete)) {
            return true;
        } else if (pageType.equals(PageType.IntlList)
                || pageType.equals(PageType.IntlMiddle)
                || pageType.equals(PageType.IntlOrder)
                || pageType.equals(PageType.IntlConfirm)
                || pageType.equals(PageType.IntlComplete)) {
            return false;
        }

        // 非预测的页面
        return true;
    }

    /**
     * 仅预测相关的页面才将记录存入队列
     */
    public static void saveRecord(String pageCode, Class<?> clazz) {
        // The class is used as a fallback here, so pages known only by class still trigger a queue
        // record. Null pages record nothing.
        PageType pageType = resolvePageType(pageCode, clazz);
        if (pageType != PageType.Null) {
            PredictionQueue.getInstance().saveRecord();
        }
    }

    /**
     * 更新PV埋点数据
     *
     * @param pageCode
     */
    public static void updatePV(String pageCode) {
        // recordCurrentPage runs first so that currentPageCode and the last-type fields are up to
        // date before the list-source update below reads them. Because List pages never overwrite
        // lastInlandPageType, the source still reflects the page before the list.
        recordCurrentPage(pageCode);
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // Only the page code is used, so pages recognised only through their class get no PV count
        // here, unlike notifyPageResume, which passes the class.
        PageType pageType = resolvePageType(pageCode, null);
        switch (pageType) {
            case Inquire:
                // Each recognised type raises its own PV counter and sumPV by one; Null and any
                // unhandled type change nothing.
                node.inquirePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Inquire PV : " + String.valueOf(node.inquirePagePV));
                break;
            case List:
                node.inlandListPagePV += 1;
                node.sumPV += 1;
                // Example: an Inquire PV sets lastInlandPageType to Inquire with pending true; the
                // next List PV sets the source to Inquire, zeroes the calendar count and clears
                // pending; a second List PV keeps the source Inquire and does not reset the count
                // again.
                updateInlandListPageSource(false);
                PredictionDebugManager.getInstance().log("prediction_pv", "List PV : " + String.valueOf(node.inlandListPagePV));
                break;
            case IntlList:
                node.intlListPagePV += 1;
                node.sumPV += 1;
                updateIntlListPageSource(false);
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlList PV : " + String.valueOf(node.intlListPagePV));
                break;
            case Middle:
                node.inlandMiddlePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Middle PV : " + String.valueOf(node.inlandMiddlePagePV));
                break;
            case IntlMiddle:
                node.intlMiddlePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlMiddle PV : " + String.valueOf(node.intlMiddlePagePV));
                break;
            case Order:
                node.inlandOrderPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Order PV : " + String.valueOf(node.inlandOrderPagePV));
                break;
            case IntlOrder:
                node.intlOrderPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlOrder PV : " + String.valueOf(node.intlOrderPagePV));
                break;
            case Confirm:
                node.inlandConfirmPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Confirm PV : " + String.valueOf(node.inlandConfirmPagePV));
                break;
            case IntlConfirm:
                node.intlConfirmPagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlConfirm PV : " + String.valueOf(node.intlConfirmPagePV));
                break;
            case Complete:
                node.inlandCompletePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "Complete PV : " + String.valueOf(node.inlandCompletePagePV));
                break;
            case IntlComplete:
                node.intlCompletePagePV += 1;
                node.sumPV += 1;
                PredictionDebugManager.getInstance().log("prediction_pv", "IntlComplete PV : " + String.valueOf(node.intlCompletePagePV));
                break;
            default:
                break;
        }

        if (pageType != PageType.Null) {
            // Base info is logged only for recognised pages, after the counters have been updated.
            PredictionLogUtil.logBaseInfo(pageCode);
        }
    }

    private static void recordCurrentPage(String pageCode) {
        // Null or empty codes leave currentPageCode and both last-type trackers untouched, so
        // later clicks still count against the previous page.
        if (!StringUtil.isNotEmpty(pageCode)) {
            return;
        }
        currentPageCode = pageCode;
        PageType pageType = resolvePageType(pageCode, null);
        // Both trackers take any prediction page other than their own list page, including pages
        // of the other market. An inland list reached right after IntlMiddle is therefore
        // attributed to Other, and an IntlList visit also marks the inland side as pending.
        if (pageType != PageType.Null && pageType != PageType.List) {
            lastInlandPageType = pageType;
            inlandListSourcePending = true;
        }
        if (pageType != PageType.Null && pageType != PageType.IntlList) {
            lastIntlPageType = pageType;
            intlListSourcePending = true;
        }
    }

    /**
     * 更新回退埋点数据
     *
     * @param pageType
     */
    public static void updateBack(PageType pageType) {
        // The caller passes the type directly, with no page code lookup. Inquire is counted here,
        // but IntlList, IntlMiddle, IntlOrder and the Complete pages fall to the default branch
        // and are ignored.
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        switch (pageType) {
            case Inquire:
                node.inquirePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Inquire Back : " + String.valueOf(node.inquirePageBackClick));
                break;
            case List:
                node.inlandListPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "List Back : " + String.valueOf(node.inlandListPageBackClick));
                break;
            case Middle:
                node.inlandMiddlePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Middle Back : " + String.valueOf(node.inlandMiddlePageBackClick));
                break;
            case Order:
                node.inlandOrderPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Order Back : " + String.valueOf(node.inlandOrderPageBackClick));
                break;
            case Confirm:
                node.inlandConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Confirm Back : " + String.valueOf(node.inlandConfirmPageBackClick));
                break;
            case IntlConfirm:
                node.intlConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlConfirm Back : " + String.valueOf(node.intlConfirmPageBackClick));
                break;
            default:
                break;
        }
    }

    /**
     * 更新回退埋点数据
     *
     * @param jsonObject
     */
    public static void updateBack(JSONObject jsonObject) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // The type comes from the event's pageCode field, resolved without a class.
        String pageCode = FlightJsonParser.getFromJSON(jsonObject, "pageCode", String.class);
        PageType pageType = resolvePageType(pageCode, null);

        // Unlike the PageType overload, this one counts the intl list, middle and order pages but
        // has no Inquire case, so a back press on the inquire page reported this way is not
        // counted.
        switch (pageType) {
            case List:
                node.inlandListPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "List Back : " + String.valueOf(node.inlandListPageBackClick));
                break;
            case IntlList:
                node.intlListPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlList Back : " + String.valueOf(node.intlListPageBackClick));
                break;
            case Middle:
                node.inlandMiddlePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Middle Back : " + String.valueOf(node.inlandMiddlePageBackClick));
                break;
            case IntlMiddle:
                node.intlMiddlePageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlMiddle Back : " + String.valueOf(node.intlMiddlePageBackClick));
                break;
            case Order:
                node.inlandOrderPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Order Back : " + String.valueOf(node.inlandOrderPageBackClick));
                break;
            case IntlOrder:
                node.intlOrderPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlOrder Back : " + String.valueOf(node.intlOrderPageBackClick));
                break;
            case Confirm:
                node.inlandConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "Confirm Back : " + String.valueOf(node.inlandConfirmPageBackClick));
                break;
            case IntlConfirm:
                node.intlConfirmPageBackClick += 1;
                PredictionDebugManager.getInstance().log("prediction_back", "IntlConfirm Back : " + String.valueOf(node.intlConfirmPageBackClick));
                break;
            default:
                break;
        }
    }

    /**
     * 更新点击事件按钮
     *
     * @param actionCode
     */
    public static void updateClick(String actionCode) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // The page type comes from currentPageCode, not from the action, so this depends on
        // updatePV having run for the page that raised the click.
        PageType type = resolvePageType(currentPageCode, null);
        switch (type) {
            case Inquire:
                // The page click counter rises for every action on the page, while the flags and
                // sub-counters below change only for the listed action codes. Flags are only ever
                // set to true here, never cleared.
                node.inquirePageClickCount += 1;
                if (FlightActionCodeConstant.c_round.equals(actionCode)) {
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
                    node.inlandIsClickTopMarket = true;
                } else if (FlightActionCodeConstant.c_low_price_subscription.equals(actionCode)) {
                    node.inlandIsClickReducePrice = true;
                }
                break;
            case Middle:
                node.inlandMiddlePageClickCount += 1;
                // The general comfort action and the per-itinerary comfort actions for legs one
                // and two all add to one comfort-layer counter.
                if (FlightActionCodeConstant.c_comfort.equals(actionCode)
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
            case Confirm:
                // Confirm pages only count clicks. Intl pages other than IntlConfirm, and both
                // Complete pages, fall to the default branch in this overload.
                node.inlandConfirmPageClickCount += 1;
                break;
            case IntlConfirm:
                node.intlConfirmPageClickCount += 1;
                break;
            default:
                break;
        }
    }

    /**
     * 更新点击数据
     *
     * @param jsonObject
     */
    public static void updateClick(JSONObject jsonObject) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // clickType takes the given empty-string default when absent, so the comparisons below
        // match nothing and only the page click counter rises.
        String clickType = FlightJsonParser.getFromJSON(jsonObject, "clickType", String.class, "");
        // As in the action-code overload, the page comes from currentPageCode rather than from the
        // event.
        PageType type = resolvePageType(currentPageCode, null);
        switch (type) {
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
                    // A date selection also feeds the user models, but only when departDate and
                    // both city codes are non-empty. The ahead-date model gets the day gap from
                    // today to departDate, and the airline model gets a route key such as
                    // "SHA-BJS" for departCityCode SHA and arriveCityCode BJS.
                    node.inlandCalendarSelectedCount += 1;
                    // 更新用户数据
                    JSONObject extraInfo = FlightJsonParser.getFromJSON(jsonObject, "extraInfo", JSONObject.class, new JSONObject());
                    String departDate = FlightJsonParser.getFromJSON(extraInfo, "departDate", String.class, "");
                    String departCityCode = FlightJsonParser.getFromJSON(extraInfo, "departCityCode", String.class, "");
                    String arriveCityCode = FlightJsonParser.getFromJSON(extraInfo, "arriveCityCode", String.class, "");
                    if (StringUtil.isNotEmpty(departDate) && StringUtil.isNotEmpty(departCityCode) && StringUtil.isNotEmpty(arriveCityCode)) {
                        node.inlandAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), departDate));
                        node.inlandAirlineModel.update(departCityCode + "-" + arriveCityCode);
                    }

                }
                break;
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
                    // Same handling as the inland dateSelected branch, but it writes to the intl
                    // calendar count and the intl ahead-date and airline models.
                    node.intlCalendarSelectedCount += 1;
                    // 更新用户数据
                    JSONObject extraInfo = FlightJsonParser.getFromJSON(jsonObject, "extraInfo", JSONObject.class, new JSONObject());
                    String departDate = FlightJsonParser.getFromJSON(extraInfo, "departDate", String.class, "");
                    String departCityCode = FlightJsonParser.getFromJSON(extraInfo, "departCityCode", String.class, "");
                    String arriveCityCode = FlightJsonParser.getFromJSON(extraInfo, "arriveCityCode", String.class, "");
                    if (StringUtil.isNotEmpty(departDate) && StringUtil.isNotEmpty(departCityCode) && StringUtil.isNotEmpty(arriveCityCode)) {
                        node.intlAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), departDate));
                        node.intlAirlineModel.update(departCityCode + "-" + arriveCityCode);
                    }
                }
                break;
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
            // Complete pages record clicks only through this JSON overload.
            case Complete:
                node.inlandCompletePageClickCount += 1;
                break;
            case IntlComplete:
                node.intlCompletePageClickCount += 1;
                break;
            default:
                break;
        }
    }

    /**
     * 机票搜索页的用户数据更新
     */
    public static void updateInquirePageUserData(boolean isInland, PredictionInquirePageDataHolder data) {
        // isSelectedHotel is written for both markets, and the passenger flags are overwritten
        // rather than OR-ed, so the latest inquire data wins.
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        node.isSelectedHotel = data.isSelectHotel;
        if (isInland) {
            // On the inland branch the adult flag is always false, and child and baby come only
            // from the support flags.
            node.isSelectedAdult = false;
            node.isSelectedChild = data.supportInlandChildTicketType;
            node.isSelectedBaby = data.supportInlandBabyTicketType;
            node.inlandAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), data.departDate));
            // Unlike the list-page dateSelected path, these model updates run without checking for
            // empty date or city values.
            node.inlandAirlineModel.update(data.departCityCode + "-" + data.arriveCityCode);
        } else {
            // On the intl branch a flag is true when either the support flag is set or the
            // matching count is above zero. For example, a support flag of false with
            // intlChildTicketsCount 2 still gives isSelectedChild true.
            node.isSelectedAdult = data.supportIntlAdultTicketType || data.intlAdultTicketsCount > 0;
            node.isSelectedChild = data.supportIntlChildTicketType || data.intlChildTicketsCount > 0;
            node.isSelectedBaby = data.supportIntlBabyTicketType || data.intlBabyTicketsCount > 0;
            node.intlAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), data.departDate));
            node.intlAirlineModel.update(data.departCityCode + "-" + data.arriveCityCode);
        }
    }

    /**
     * 国内列表页的用户数据更新
     *
     * @param departDate
     * @param departCityCode
     * @param arriveCityCode
     */
    public static void updateInlandListPageUserData(String departDate, String departCityCode, String arriveCityCode) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // No emptiness checks are made here; the values go straight into the ahead-date and
        // airline models.
        node.inlandAheadDateModel.update(DateUtil.calcTwoDate(DateUtil.getCurrentDate(), departDate));
        node.inlandAirlineModel.update(departCityCode + "-" + arriveCityCode);
    }

    /**
     * 国内列表日期选择用户埋点
     */
    public static void updateInlandListPageCalendarClick() {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // This only increments. The count goes back to zero in updateInlandListPageSource when a
        // new arrival at the list is pending.
        node.inlandCalendarSelectedCount += 1;
    }

    /**
     * 国内列表页面来源
     *
     * @param isFromShema
     */
    public static void updateInlandListPageSource(boolean isFromShema) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // A schema entry fixes the source to Schema, clears the last type and marks a reset as
        // pending. If it runs before the list PV, the following updateInlandListPageSource(false)
        // from updatePV sees Null, keeps Schema and does no second reset, because pending has
        // already been cleared.
        if (isFromShema) {
            lastInlandPageType = PageType.Null;
            inlandListSourcePending = true;
            node.inlandListPageFrom = ListPageSource.Schema;
        } else {
            // A Null last type leaves whatever source was stored before. Inquire and Middle map
            // directly, and any other page such as Order, Confirm, Complete or an intl page maps
            // to Other.
            if (!lastInlandPageType.equals(PageType.Null)) {
                if (lastInlandPageType.equals(PageType.Inquire)) {
                    node.inlandListPageFrom = ListPageSource.Inquire;
                } else if (lastInlandPageType.equals(PageType.Middle)) {
                    node.inlandListPageFrom = ListPageSource.Middle;
                } else {
                    node.inlandListPageFrom = ListPageSource.Other;
                }
            }
        }

        // On the schema path pending was just set, so the reset always happens there; on the PV
        // path it happens only on the first list PV after a non-list page.
        if (inlandListSourcePending) {
            node.inlandCalendarSelectedCount = 0;
            inlandListSourcePending = false;
        }
    }

    /**
     * 国际列表页面来源
     *
     * @param isFromShema
     */
    public static void updateIntlListPageSource(boolean isFromShema) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        if (isFromShema) {
            lastIntlPageType = PageType.Null;
            intlListSourcePending = true;
            node.intlListPageFrom = IntlListPageSource.Schema;
        } else {
            // Same rules as the inland method, except that Middle is chosen when the last
            // intl-side page was IntlMiddle rather than the inland Middle.
            if (!lastIntlPageType.equals(PageType.Null)) {
                if (lastIntlPageType.equals(PageType.Inquire)) {
                    node.intlListPageFrom = IntlListPageSource.Inquire;
                } else if (lastIntlPageType.equals(PageType.IntlMiddle)) {
                    node.intlListPageFrom = IntlListPageSource.Middle;
                } else {
                    node.intlListPageFrom = IntlListPageSource.Other;
                }
            }
        }

        // Resets the intl calendar count once per arrival at the intl list, under the same pending
        // rule as the inland side.
        if (intlListSourcePending) {
            node.intlCalendarSelectedCount = 0;
            intlListSourcePending = false;
        }

    }

    /**
     * 国内中转页的用户数据更新
     *
     * @param data
     */
    public static void updateInlandMiddlePageUserData(PredictionMiddlePageDataHolder data) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // OR-assignment makes the flag sticky: once true it stays true for this node, whatever
        // later updates report.
        node.inlandIsMidMemberSelected |= data.isMidMemberSelected;
    }

    /**
     * 国内填写单页的用户数据更新
     *
     * @param data
     */
    public static void updateInlandOrderPageUserData(PredictionOrderPageDataHolder data) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // Each order-page flag is OR-ed in, so reporting false never clears a selection recorded
        // earlier on the node.
        node.inlandIsPassengerSelected |= data.isPassengerSelected;
        node.inlandIsDispatchSelected |= data.isDispatchSelected;
        node.inlandIsXProductSelected |= data.isXProductSelected;
        node.inlandIsMemberSelected |= data.isMemberSelected;
        node.inlandIsCouponSelected |= data.isCouponSelected;
    }

    /**
     * 更新用户填写的信息
     *
     * @param jsonObject
     */
    public static void updateUserInfo(JSONObject jsonObject) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // The page comes from the event's own pageCode, defaulting to empty, and not from
        // currentPageCode. Only Middle, Order, IntlMiddle and IntlOrder change anything.
        String pageCode = FlightJsonParser.getFromJSON(jsonObject, "pageCode", String.class, "");
        JSONObject extraInfo = FlightJsonParser.getFromJSON(jsonObject, "extraInfo", JSONObject.class, new JSONObject());
        PageType type = resolvePageType(pageCode, null);
        switch (type) {
            case Middle:
                // A missing key reads as false, and OR-ing false leaves the existing flag as it
                // was.
                node.inlandIsMidMemberSelected |= FlightJsonParser.getFromJSON(extraInfo, "isMidMemberSelected", Boolean.class, false);
                break;
            case Order:
                node.inlandIsPassengerSelected |= FlightJsonParser.getFromJSON(extraInfo, "isPassengerSelected", Boolean.class, false);
                // The dispatch flag is read from the isDeliverySelected key.
                node.inlandIsDispatchSelected |= FlightJsonParser.getFromJSON(extraInfo, "isDeliverySelected", Boolean.class, false);
                node.inlandIsXProductSelected |= FlightJsonParser.getFromJSON(extraInfo, "isXProductSelected", Boolean.class, false);
                node.inlandIsMemberSelected |= FlightJsonParser.getFromJSON(extraInfo, "isMemberSelected", Boolean.class, false);
                node.inlandIsCouponSelected |= FlightJsonParser.getFromJSON(extraInfo, "isCouponSelected", Boolean.class, false);
                break;
            case IntlMiddle:
                node.intlIsMidMemberSelected |= FlightJsonParser.getFromJSON(extraInfo, "isMidMemberSelected", Boolean.class, false);
                break;
            case IntlOrder:
                node.intlIsPassengerSelected |= FlightJsonParser.getFromJSON(extraInfo, "isPassengerSelected", Boolean.class, false);
                // As on the inland side, the intl dispatch flag is filled from isDeliverySelected.
                node.intlIsDispatchSelected |= FlightJsonParser.getFromJSON(extraInfo, "isDeliverySelected", Boolean.class, false);
                node.intlIsXProductSelected |= FlightJsonParser.getFromJSON(extraInfo, "isXProductSelected", Boolean.class, false);
                node.intlIsMemberSelected |= FlightJsonParser.getFromJSON(extraInfo, "isMemberSelected", Boolean.class, false);
                node.intlIsCouponSelected |= FlightJsonParser.getFromJSON(extraInfo, "isCouponSelected", Boolean.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * 页面进入前台，开启计时器
     *
     * @param pageCode
     * @param clazz
     */
    public static void notifyPageResume(String pageCode, Class<?> clazz) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // Resolves with the class fallback, unlike updatePV. Depth and login state are updated
        // before the timer switch and run even when the type is Null.
        PageType pageType = resolvePageType(pageCode, clazz);
        updatePageDepth(node, pageType);
        updateLoginState(node);
        switch (pageType) {
            case Inquire:
                // Each recognised page starts its own duration timer, which the matching
                // notifyPagePause case stops.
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
            default:
                break;
        }
        // The debug panel is offered for every resume, including pages that resolve to Null.
        PredictionDebugManager.getInstance().showPanel4DebugEnable(pageType);
    }

    /**
     * 页面进入后台，停止计时器
     *
     * @param pageCode
     * @param clazz
     */
    public static void notifyPagePause(String pageCode, Class<?> clazz) {
        PredictionNode node = PredictionQueue.getInstance().getCurrentNode();
        // Must resolve to the same type as the matching resume for the right timer to stop; Null
        // and unhandled types leave all timers running as they were.
        PageType pageType = resolvePageType(pageCode, clazz);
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
            default:
                break;
        }
    }

    /**
     * 页面显示状态发生变化
     *
     * @param pageCode
     * @param clazz
     * @param hidden
     */
    public static void notifyPageHiddenChanged(String pageCode, Class<?> clazz, boolean hidden) {
        // Becoming visible again counts as a new visit: updatePV runs first, so currentPageCode
        // and the list source are updated before the timer restarts. Hiding only stops the timer
        // and leaves the PV counts unchanged.
        if (!hidden) {
            updatePV(pageCode);
            notifyPageResume(pageCode, clazz);
        } else {
            notifyPagePause(pageCode, clazz);
        }
    }

    /**
     * 更新深度埋点
     *
     * @param node
     * @param pageType
     */
    private static void updatePageDepth(PredictionNode node, PageType pageType) {
        // Depth only ever rises. Example: with inland depth 2, resuming Order (3) sets it to 3,
        // and a later Middle (2) leaves it at 3.
        int inlandDepth = node.inlandPageDepth;
        int intlDepth = node.intlPageDepth;

        if (PageType.Inquire.equals(pageType)) {
            // Inquire raises both the inland and the intl depth to 0, since the inquire page is
            // shared by both markets.
            if (inlandDepth < PageType.Inquire.getValue()) {
                node.inlandPageDepth = PageType.Inquire.getValue();
            }
            if (intlDepth < PageType.Inquire.getValue()) {
                node.intlPageDepth = PageType.Inquire.getValue();
            }
        } else {
            // A Null page also takes this branch, because isInlandPageType returns true for it,
            // but its value of -1 raises inland depth only if the depth is below -1.
            if (isInlandPageType(pageType)) {
                if (inlandDepth < pageType.getValue()) {
                    node.inlandPageDepth = pageType.getValue();
                }
            } else {
                int minIndex = MAIN_PAGE_NUMS_EXP_INQUIRE;
                // Intl values are shifted down by 5, so IntlOrder (8) records intl depth 3, the
                // same as Order records for inland.
                if (intlDepth < pageType.getValue() - minIndex) {
                    node.intlPageDepth = pageType.getValue() - minIndex;
                }
            }


        }
    }

    /**
     * 页面恢复时更新登录态
     *
     * @param node
     */
    private static void updateLoginState(PredictionNode node) {
        // Refreshed on every resume, so the node holds the login state as of the latest page
        // shown.
        node.isLogin = CtripLoginManager.isMemberLogin();
    }

    /**
     * 国内预测：执行DB中下发的预测脚本，结合DB中的离线分数得出预测结果。
     * 预测结果result：是否预测成功
     * 预测分数resultScore：模型计算出来的分数
     */
    public static PredictionResultModel getInlandPredictionModel(final PredictionResultModel.PredictionType predictionType, final String pageCode, final boolean needSendSubmitOrder) {
        // The script callback writes into resultModel, while the finally block and the return read
        // it right after evaluateScript returns. The model therefore carries the script's answer
        // only if the callback has run by then.
        PredictionResultModel resultModel = new PredictionResultModel(predictionType);
        try {
            // When no script is stored, a trace is logged and the model returns with result false
            // before any session data is read. The finally block still runs but logs nothing,
            // because runJsScriptSuccess is false.
            String js = IncrementDBUtil.getTableFlightStaticDataByKey("CommonPreloadingJavascript");
            if (StringUtil.emptyOrNull(js)) {
                CtripActionLogUtil.logTrace("prediction_inland_js_null", null);
                resultModel.runJsScriptSuccess = false;
                resultModel.result = false;

                return resultModel;
            }

            String offlineScoreString = IncrementDBUtil.getTableFlightStaticDataByKey("DomesticPreloadingMiddlePage");
            double offlineScore = 0.0;
            if (!StringUtil.emptyOrNull(offlineScoreString)) {
                offlineScore = StringUtil.toDouble(offlineScoreString);
            }

            // true selects inland session data, both for the current session and for the recent
            // sessions; both are kept on the model as strings.
            String oneSessionJson = PredictionDataParser.getCurSessionJSON(true).toString();
            String last5SessionJson = PredictionDataParser.getLatestSessionsJSON(true).toString();
            resultModel.oneSessionJsonValue = oneSessionJson;
            resultModel.last5SessionJsonValue = last5SessionJson;
            resultModel.offlineScore = offlineScore;
            resultModel.pageCode = pageCode;

            // Appends a call to getPredictionResult to the stored script, with the two JSON
            // strings wrapped in single quotes and the score as a numeric literal. For example, a
            // score of 0.5 ends the call with ", 0.5);". __ContextSend then hands the script's
            // result back to the callback below.
            String script = js.concat(" var result = getPredictionResult('" + oneSessionJson + "', '" + last5SessionJson + "', " + offlineScore + ");\n__ContextSend(result, \"parms\");");
            InjectFunctionCallBack callback = new InjectFunctionCallBack<String>() {
                @Override
                public void callBack(String... args) {
                    onResult((String[]) args);
                }

                public void onResult(String... args) {
                    // Only the first argument is used, parsed as JSON with a boolean "result" and
                    // a double "resultScore". runJsScriptSuccess is set only after both have been
                    // read.
                    if (args != null && args.length > 0) {
                        Log.v("callBack ", args[0]);

                        try {
                            JSONObject jsonObject = new JSONObject(args[0]);
                            resultModel.result = jsonObject.getBoolean("result");
                            resultModel.resultScore = jsonObject.getDouble("resultScore");
                            resultModel.runJsScriptSuccess = true;
                        } catch (Exception e) {
                            CtripActionLogUtil.logTrace("prediction_inland_js_result_exception", null);
                        }
                    }
                }
            };
            FlightScriptExecutor.getInstance().evaluateScript(script, callback);
        } catch (Exception e) {
            // Exceptions from the DB reads, the session JSON or the evaluation are logged as a
            // trace, and the model is returned in whatever state it had reached.
            CtripActionLogUtil.logTrace("prediction_inland_get_result_exception", null);
        } finally {
            if (resultModel.runJsScriptSuccess) {
                // Result traces are logged only after a successful run. needSendSubmitOrder picks
                // the delayed log, and the true argument marks the trace as inland.
                if (needSendSubmitOrder) {
                    resultModel.logTraceWithDelay(true);
                } else {
                    resultModel.logTrace(true);
                }
            }
        }
        return resultModel;

    }


    public static boolean getInlandPredictionResult(final PredictionResultModel.PredictionType predictionType, final String pageCode) {
        // Convenience wrapper that always takes the immediate-log path and returns only the
        // boolean result.
        PredictionResultModel resultModel = getInlandPredictionModel(predictionType, pageCode, false);
        if (resultModel != null) {
            return resultModel.result;
        }

        return false;
    }


    public static PredictionResultModel getIntlPredictionModel(final PredictionResultModel.PredictionType predictionType, final String pageCode, final boolean needSendSubmitOrder) {
        // Mirrors getInlandPredictionModel with the intl script and offline-score keys, intl
        // session data, intl trace names, and false passed to the result logging.
        PredictionResultModel resultModel = new PredictionResultModel(predictionType);
        try {
            String js = IncrementDBUtil.getTableFlightStaticDataByKey("IntlPreloadingJavascript");
            if (StringUtil.emptyOrNull(js)) {
                CtripActionLogUtil.logTrace("prediction_intl_js_null", null);
                resultModel.runJsScriptSuccess = false;
                resultModel.result = false;

                return resultModel;
            }

            String offlineScoreString = IncrementDBUtil.getTableFlightStaticDataByKey("IntlPreloadingMiddlePage");
            double offlineScore = 0.0;
            if (!StringUtil.emptyOrNull(offlineScoreString)) {
                offlineScore = StringUtil.toDouble(offlineScoreString);
            }


            // false selects intl session data for both the current and the recent sessions.
            String oneSessionJson = PredictionDataParser.getCurSessionJSON(false).toString();
            String last5SessionJson = PredictionDataParser.getLatestSessionsJSON(false).toString();
            resultModel.oneSessionJsonValue = oneSessionJson;
            resultModel.last5SessionJsonValue = last5SessionJson;
            resultModel.offlineScore = offlineScore;
            resultModel.pageCode = pageCode;

            String script = js.concat(" var result = getPredictionResult('" + oneSessionJson + "', '" + last5SessionJson + "', " + offlineScore + ");\n__ContextSend(result, \"parms\");");
            InjectFunctionCallBack callback = new InjectFunctionCallBack<String>() {
                @Override
                public void callBack(String... args) {
                    onResult((String[]) args);
                }

                public void onResult(String... args) {
                    if (args != null && args.length > 0) {
                        Log.v("callBack ", args[0]);

                        try {
                            JSONObject jsonObject = new JSONObject(args[0]);
                            resultModel.result = jsonObject.getBoolean("result");
                            resultModel.resultScore = jsonObject.getDouble("resultScore");
                            resultModel.runJsScriptSuccess = true;
                        } catch (Exception e) {
                            CtripActionLogUtil.logTrace("prediction_intl_js_result_exception", null);
                        }
                    }
                }
            };
            FlightScriptExecutor.getInstance().evaluateScript(script, callback);
        } catch (Exception e) {
            CtripActionLogUtil.logTrace("prediction_intl_get_result_exception", null);
        } finally {
            // As on the inland side, a result is logged only when the callback has marked the run
            // a success; false tags the trace as intl.
            if (resultModel.runJsScriptSuccess) {
                if (needSendSubmitOrder) {
                    resultModel.logTraceWithDelay(false);
                } else {
                    resultModel.logTrace(false);
                }
            }
        }
        return resultModel;

    }

    /**
     * 国内国际统一的预测结果接口
     *
     * @return js执行结果
     */
    public static JSONObject getPredictionResult(JSONObject parameter) {
        PredictionResultModel predictionResultModel = null;
        try {
            PredictionResultModel.PredictionType type = PredictionResultModel.PredictionType.NULL;
            // isInland defaults to true, so a request without the flag runs the inland model.
            boolean isInland = FlightJsonParser.getFromJSON(parameter, "isInland", Boolean.class, true);
            String pageCode = FlightJsonParser.getFromJSON(parameter, "pageCode", String.class, "");
            Integer bizType = FlightJsonParser.getFromJSON(parameter, "bizType", Integer.class, 1);
            // bizType defaults to 1, which maps to PREDICTION_PRE_SEARCH; 2 maps to
            // PREDICTION_CANDY, and any other value leaves the type as NULL but still runs the
            // model. The Integer is unboxed for these comparisons.
            if (bizType == 1) {
                type = PredictionResultModel.PredictionType.PREDICTION_PRE_SEARCH;
            } else if (bizType == 2) {
                type = PredictionResultModel.PredictionType.PREDICTION_CANDY;
            }

            if (isInland) {
                predictionResultModel = getInlandPredictionModel(type, pageCode, false);
            } else {
                predictionResultModel = getIntlPredictionModel(type, pageCode, false);
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("PredictionUtil", e);
        }
        // The reply holds only a "result" boolean. If an exception was thrown before a model was
        // assigned, an empty JSON object is returned instead.
        JSONObject result = new JSONObject();
        if (predictionResultModel != null) {
            FlightJsonParser.putToJSON(result, "result", predictionResultModel.result);
        }
        return result;
    }

}

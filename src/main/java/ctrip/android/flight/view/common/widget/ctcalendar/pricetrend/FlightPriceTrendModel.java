/*
 * Builds the bar models for a flight price trend chart, one bar per departure day between a start
 * and an end date, for one-way (OW) or round-trip (RT) trips. Callers set dates, prices, trip
 * type, trip length and sizes through chained setters, then call build() or buildLoading().
 * build() sizes the layout and clears the previous results. It then lists the days, maps each
 * day's price, keeps per-month low and high prices, derives chart-wide extremes, anchor texts and
 * bars, and finally the low-price line heights and month-start bar indexes. Any exception during
 * build is logged and replaced by a rebuild of bars without prices.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Not tied to any view: the results are plain lists and arrays read back through getters, most of
 * which return copies so callers cannot change the model's state.
 */
public class FlightPriceTrendModel {
    private Calendar startCalendar;                                           // 开始时间
    private Calendar endCalendar;                                             // 结束时间
    private Calendar selDepartCalendar;                                       // 已选定的出发时间
    private Calendar selReturnCalendar;                                       // 已选定的返回时间（往返时）
    private int totalHeight = 0;                                                // 总高度
    /**
     * Number of bars that share the screen width; setCount and calcLayoutSize divide the screen
     * width by it to get barWidth.
     */
    private int count = 7;                                                      // 屏幕上显示的柱子的数量
    private int barWidth = 0;                                                   // 柱子宽度
    /**
     * Index in priceParamModels of the bar whose day matches selDepartCalendar; reset to 0 before
     * every build.
     */
    private int selectedPosition = 0;                                           // 已选定项目index

    private List<FlightIntlAndInlandLowestPriceModel> priceList = new ArrayList<>();                    //  价格数据
    private List<Calendar> calendarList = new ArrayList<>();                                            // 显示的柱子集合
    /**
     * Month key (first six characters of the day string) to the bar indexes whose price equals
     * that month's low price, so a month with several equally cheap days lists each of them.
     */
    private HashMap<String, List<Integer>> lowMonthMaps = new HashMap<>();  // 月份低价标签集合
    private HashMap<String, Integer> monthLowPriceMap = new HashMap<>();    // 月份最低价格集合
    private HashMap<String, Integer> monthHighPriceMap = new HashMap<>();    //月份最高价格集合
    /**
     * Month key to the index of the first bar in that month; reset() does not clear it, so a month
     * built again overwrites its entry.
     */
    private HashMap<String, Integer> monthFirstIndexMap = new HashMap<>(16);              // 月度出发日标签集合
    /**
     * 月份分割线的index
     */
    private List<Integer> monthDivideList = new ArrayList<>();

    // 月份的低价text
    private List<String> lowPriceTexts = new ArrayList<>();
    // 价格线的描述text：最低票价text
    private List<String> anchorTexts = new ArrayList<>();
    private List<String> anchorMonths = new ArrayList<>();
    private List<Integer> lowPriceLineYList = new ArrayList<>();            // 每个月最低票价的柱线的Y高度
    /**
     * One Y value for each of the three months from the start month, filled by calcLowPriceLineY;
     * 0 where a month has no low price.
     */
    private int[] lowPriceLineY = new int[]{0, 0, 0};
    /**
     * Bar index of the first day of each of the four months from the start month, from
     * getMonthDividePositions; 0 where a month is not in the map.
     */
    private int[] lowPricePos = new int[]{0, 0, 0, 0};   // 每个月第一天的柱子index

    private List<FlightPriceBarParamModel> priceParamModels = new ArrayList<>();                        // bar list
    private int maxPrice = 0;
    private int minPrice = 0;
    // 根据间隔天数，将price分部到map中
    private HashMap<Integer, List<FlightIntlAndInlandLowestPriceModel>> priceListByDayDiff = new HashMap<>();

    private TripTypeEnum tripType = TripTypeEnum.NULL;  //  行程类型
    /**
     * Trip length counting both ends: each bar's return day is its departure day plus dayDiff - 1,
     * so 3 means departing on the 1st and returning on the 3rd.
     */
    private int dayDiff = 3;    // 往返型时间间隔

    /**
     * Keyed by holiday date string and matched against each bar's day string; when a caller
     * supplies a non-empty map, loadHolidayInfo does not read the stored holiday data.
     */
    private HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> holidayInfoMap = new HashMap<>();

    /** 构造 **/
    public FlightPriceTrendModel setSelDepartCalendar(Calendar selDepartCalendar) {
        if (selDepartCalendar != null) {
            // Cloned so later changes to the caller's Calendar do not move the selection; a null
            // argument keeps the previous value.
            this.selDepartCalendar = (Calendar) selDepartCalendar.clone();
        }

        return this;
    }

    public FlightPriceTrendModel setSelReturnCalendar(Calendar selReturnCalendar) {
        if (selReturnCalendar != null) {
            this.selReturnCalendar = (Calendar) selReturnCalendar.clone();
        }

        return this;
    }

    public FlightPriceTrendModel setPriceList(List<FlightIntlAndInlandLowestPriceModel> priceList) {
        if (priceList != null) {
            // Copied so that groupPriceByDayDiff, which clears and replaces priceList, never
            // touches the caller's list. The groups of the previous list are dropped, so the next
            // round-trip build groups this one.
            this.priceList = new ArrayList<>(priceList);
            priceListByDayDiff.clear();
        }

        return this;
    }

    public FlightPriceTrendModel setStartCalendar(Calendar startCalendar) {
        // Stored by reference, unlike the selected dates, so changes the caller makes to this
        // Calendar show up in the next build.
        this.startCalendar = startCalendar;
        return this;
    }

    public FlightPriceTrendModel setEndCalendar(Calendar endCalendar) {
        this.endCalendar = endCalendar;
        return this;
    }

    public FlightPriceTrendModel setTripType(TripTypeEnum tripType) {
        this.tripType = tripType;
        return this;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public FlightPriceTrendModel setPriceTrendHoliday(HashMap<String, FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo> holidayInfoMap) {
        if (holidayInfoMap != null) {
            // Replaces the map held so far; null leaves the current map in place.
            this.holidayInfoMap = holidayInfoMap;
        }
        return this;
    }

    public FlightPriceTrendModel setDayDiff(int dayDiff) {
        this.dayDiff = dayDiff;
        return this;
    }

    public FlightPriceTrendModel setTotalHeight(int totalHeight) {
        // A positive value is kept as-is, because calcLayoutSize derives a height only when
        // totalHeight is 0 or less.
        this.totalHeight = totalHeight;

        return this;
    }

    public FlightPriceTrendModel setCount(int count) {
        // A count of 0 or less is stored but leaves barWidth unchanged.
        this.count = count;
        if (this.count > 0) {
            // 计算每个柱子宽度：(屏幕宽度)平均
            barWidth = DeviceUtil.getScreenWidth() / count;
            if (barWidth <= 0) {
                barWidth = DeviceInfoUtil.getPixelFromDip(55.0F);
            }
        }
        return this;
    }

    /**
     * 返回PriceBar数量的item数据
     */
    public List<FlightPriceBarParamModel> getPriceParamModels() {
        // The list is copied but the bar models inside it are shared, so changing a returned bar
        // changes the model's bar.
        return new ArrayList<>(priceParamModels);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getSelDepartCalendar() {
        return selDepartCalendar;
    }

    public Calendar getSelReturnCalendar() {
        return selReturnCalendar;
    }

    public int getCount() {
        return count;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    public TripTypeEnum getTripType() {
        return tripType;
    }

    public int getDayDiff() {
        return dayDiff;
    }

    public List<FlightIntlAndInlandLowestPriceModel> getPriceList() {
        // Returns the live list, not a copy; after a round-trip build it holds only the entries
        // whose trip length equals dayDiff.
        return priceList;
    }

    public List<String> getLowPriceText() {
        return new ArrayList<>(lowPriceTexts);
    }

    public List<String> getAnchorTexts() {
        return new ArrayList<>(anchorTexts);
    }

    public HashMap<String, List<Integer>> getLowMonthMaps() {
        return new HashMap<>(lowMonthMaps);
    }

    public List<String> getAnchorMonth() {
        return new ArrayList<>(anchorMonths);
    }

    public int[] getLowPriceLineY() {
        return Arrays.copyOf(lowPriceLineY, lowPriceLineY.length);
    }

    public int[] getLowPricePos() {
        return Arrays.copyOf(lowPricePos, lowPricePos.length);
    }

    public List<Integer> getMonthDivideList() {
        return new ArrayList<>(monthDivideList);
    }

    /**
     * build
     */
    public void build() {
        try {
            // Runs first because every bar copies totalHeight and barWidth when it is created.
            calcLayoutSize();

            // Clears the results of the previous build so the fill and build steps below append to
            // empty collections.
            reset();

            // 初始化节假日
            loadHolidayInfo();

            // 首先初始化数据：
            // 1. 价格趋势时间表格数据  2. 价格数据的集合（date -> price），date： yyyyMMdd
            HashMap<String, Integer> priceMap = new HashMap<>(512);

            // Price strings that are not integers make Integer.valueOf throw inside the collect
            // steps, which sends control to buildFallback.
            if (tripType == TripTypeEnum.OW) {
                fillOneWayDates();

                collectOneWayPrices(priceMap);
            } else if (tripType == TripTypeEnum.RT) {
                // Grouping must run before collectRoundTripPrices, because it narrows priceList to
                // the trips whose length equals dayDiff.
                groupPriceByDayDiff();

                fillRoundTripDates();

                collectRoundTripPrices(priceMap);
            }

            // Computed before the bars are built, since each bar copies maxPrice and minPrice; the
            // range covers twelve months from the start month.
            maxPrice = getMaxPriceInRange(monthHighPriceMap, startCalendar, 12);
            minPrice = getMinPriceInRange(monthLowPriceMap, startCalendar, 12);
            // Fills three anchor texts from the per-month low prices, one for each month from the
            // start month onward.
            fillAnchorTexts(monthLowPriceMap, startCalendar);

            if (tripType == TripTypeEnum.OW) {
                buildOneWayBars(priceMap);
            } else if (tripType == TripTypeEnum.RT) {
                buildRoundTripBars(priceMap);
            }

            // 计算锚点
            lowPriceLineY = calcLowPriceLineY(monthLowPriceMap, startCalendar, maxPrice, minPrice);
            // Needs monthFirstIndexMap, which the bar-building step just filled, and looks up four
            // months from the start month.
            lowPricePos = getMonthDividePositions(startCalendar, 4);
        } catch (Exception e) {
            //进行异常日志管理
            FlightExceptionLogUtil.logException("FlightPriceTrendModel", e);

            // Rebuilds bars without prices for the same trip type, so the chart still shows every
            // day after a failure.
            buildFallback();
        }
    }

    /**
     * for loading status refresh
     */
    public void buildLoading() {
        try {
            calcLayoutSize();

            reset();

            // 初始化节假日
            loadHolidayInfo();

            // Always uses round-trip date filling, whatever tripType is, so a loading chart's days
            // are limited by dayDiff.
            fillRoundTripDates();

            // monthLowPriceMap was just cleared by reset(), so every anchor text shows the
            // placeholder instead of a price.
            fillAnchorTexts(monthLowPriceMap, startCalendar);

            genLoadingStatusData();

            lowPricePos = getMonthDividePositions(startCalendar, 4);
        } catch (Exception e) {
            //进行异常日志管理
            FlightExceptionLogUtil.logException("FlightPriceTrendModelB", e);

            buildFallback();
        }
    }

    /**
     * monthFirstIndexMap, priceListByDayDiff, lowPriceLineYList and holidayInfoMap are not cleared
     * here, so they carry over between builds (priceListByDayDiff until a new price list is set).
     * Month keys in monthFirstIndexMap are overwritten when the same month is built again.
     */
    private void reset() {
        priceParamModels.clear();
        calendarList.clear();
        monthHighPriceMap.clear();
        monthLowPriceMap.clear();
        lowPriceTexts.clear();
        anchorTexts.clear();
        anchorMonths.clear();
        lowMonthMaps.clear();
        monthDivideList.clear();
        maxPrice = 0;
        minPrice = 0;
        // If no bar matches the selected day, the position stays 0 and points at the first bar.
        selectedPosition = 0;
        lowPriceLineY = new int[3];
        lowPricePos = new int[4];
    }

    // 计算元素的大小
    private void calcLayoutSize() {
        if (count > 0) {
            // 计算每个柱子宽度：(屏幕宽度)平均
            barWidth = DeviceUtil.getScreenWidth() / count;
            if (barWidth <= 0) {
                barWidth = DeviceInfoUtil.getPixelFromDip(55.0F);
            }
        }

        // 计算元素的总高度
        int barHigh = (int) (0.1f * DeviceUtil.getWindowHeight()) - DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
        // barHigh is 10% of the window height minus the status bar height; a result of 0 or less
        // falls back to 30 dp.
        if (barHigh <= 0) {
            barHigh = DeviceInfoUtil.getPixelFromDip(30.0F);
        }
        if (totalHeight <= 0) {
            // Screen height minus the status bar, barHigh and four fixed dp amounts; computed only
            // when no positive height was set, so a value set earlier or derived by an earlier
            // build is reused.
            totalHeight = DeviceUtil.getScreenHeight() - DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance()) - barHigh - DeviceInfoUtil.getPixelFromDip(63.0F) - DeviceInfoUtil.getPixelFromDip(39.0F) - DeviceInfoUtil.getPixelFromDip(50.0F) - DeviceInfoUtil.getPixelFromDip(30.0F);
            if (tripType == TripTypeEnum.RT) {
                // Round-trip charts lose another 107 dp; a total that is still 0 or less falls
                // back to 350 dp.
                totalHeight = totalHeight - DeviceInfoUtil.getPixelFromDip(107.0F);
            }
            if (totalHeight <= 0) {
                totalHeight = DeviceUtil.getPixelFromDip(350.0F);
            }
        }
    }

    // 1.价格趋势时间表格数据  单程
    private void fillOneWayDates() {
        if (startCalendar == null || endCalendar == null) {
            return;
        }
        // The cursor is a day-start copy, so start's time of day is dropped. The loop runs while
        // that midnight is before end's day start, and end's own day is appended afterwards.
        Calendar tempCalendar = DateUtil.getCurrentCalendar(); // 遍历用的日期
        resetToDayStart(startCalendar, tempCalendar);
        Calendar endDayStart = DateUtil.getCurrentCalendar();
        resetToDayStart(endCalendar, endDayStart);

        // 最后一天日期，开区间to
        while (tempCalendar.before(endDayStart)) {
            Calendar item = DateUtil.getCurrentCalendar();
            resetToDayStart(tempCalendar, item);
            calendarList.add(item); // 一个日期 元素，start - end
            // Example: start Mar 30 10:00 and end Apr 2 give Mar 30, Mar 31 and Apr 1 from the
            // loop, then Apr 2 below, four days in all.
            tempCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // 加上最后一天
        Calendar last = DateUtil.getCurrentCalendar();
        resetToDayStart(endCalendar, last);
        // When end's day is not after start's day, the loop adds nothing and the list holds only
        // end's day.
        calendarList.add(last);
    }

    // 1.价格趋势时间表格数据   往返
    private void fillRoundTripDates() {
        // With dayDiff 0 or less no return day can be derived, so the list stays empty and no bars
        // are built.
        if (startCalendar == null || endCalendar == null || dayDiff <= 0) {
            return;
        }
        Calendar tempCalendar = DateUtil.getCurrentCalendar(); // 遍历用的出发日期
        Calendar tempRet = DateUtil.getCurrentCalendar();
        resetToDayStart(startCalendar, tempCalendar);

        // 最后一天日期 左闭右开
        while (tempRet.before(endCalendar) && tempCalendar.before(endCalendar)) {
            Calendar item = DateUtil.getCurrentCalendar();
            resetToDayStart(tempCalendar, item);
            calendarList.add(item);

            tempCalendar.add(Calendar.DAY_OF_YEAR, 1);
            tempRet = (Calendar) tempCalendar.clone();
            // The return day for the next departure is that departure plus dayDiff - 1 days, e.g.
            // departure the 8th with dayDiff 3 gives the 10th.
            tempRet.add(Calendar.DAY_OF_YEAR, dayDiff - 1);
        }
        // Adds one more departure when its return day does not pass end. Example: start the 1st,
        // end the 10th at 00:00, dayDiff 3: the loop adds the 1st to the 7th, then stops with
        // tempRet on the 10th, which is not after end, so the 8th is added as the last departure.
        if (!tempRet.after(endCalendar)) {
            Calendar item = DateUtil.getCurrentCalendar();
            resetToDayStart(tempCalendar, item);
            calendarList.add(item); // 去程的最后一天：
        }
    }

    // 往返  将 priceList 映射到 priceListByDayDiff 中
    private void groupPriceByDayDiff() {
        // Groups priceList by trip length in days, counting both ends. Departing on day 1 and
        // returning on day 3 is a span of 2 days plus 1, giving key 3, which matches dayDiff 3.
        // Grouping runs only while the map is empty. setPriceList empties it, so each new price
        // list is grouped once, and until then the map serves every dayDiff.
        List<FlightIntlAndInlandLowestPriceModel> tempList = new ArrayList<>(priceList);
        if (priceListByDayDiff.size() <= 0) {
            int daySpan;

            for (FlightIntlAndInlandLowestPriceModel temp : tempList) {
                if (temp != null) {
                    Calendar departCal = DateUtil.getCalendarByDateStr(temp.departDate);
                    Calendar returnCal = DateUtil.getCalendarByDateStr(temp.returnDate);

                    // The result is divided by the number of milliseconds in a day, and the cast
                    // keeps only whole days.
                    daySpan = (int) (DateUtil.compareCalendarByLevel(returnCal, departCal, 2) / 24 / 3600000);
                    if (daySpan < 0) {
                        // A return before its departure stops the loop, so the remaining entries
                        // are not grouped for this price list.
                        break;
                    }
                    daySpan++;
                    if (priceListByDayDiff.containsKey(daySpan)) {
                        List<FlightIntlAndInlandLowestPriceModel> tempListTwo = priceListByDayDiff.get(daySpan);
                        if (tempListTwo != null) {
                            tempListTwo.add(temp);
                        }
                    } else {
                        List<FlightIntlAndInlandLowestPriceModel> tempListOne = new ArrayList<>();
                        tempListOne.add(temp);
                        priceListByDayDiff.put(daySpan, tempListOne);
                    }
                }
            }
        }

        // The list now holds only the group for the current dayDiff, or stays empty when no trip
        // has that length, which leaves every bar without a price.
        priceList.clear();
        if (priceListByDayDiff.containsKey(dayDiff)) {
            List<FlightIntlAndInlandLowestPriceModel> tempListThree = priceListByDayDiff.get(dayDiff);
            priceList = new ArrayList<>(tempListThree);
        }
    }

    // 获得最低价、最高价集合
    private void collectOneWayPrices(HashMap<String, Integer> priceMap) {
        //  data start
        if (priceList == null || priceList.size() <= 0) { // 没有price价格，只有日期
            // With no prices the per-month maps stay empty, and maxPrice and minPrice stay 0.
            return;
        }

        int max = 0;
        for (FlightIntlAndInlandLowestPriceModel priceModel : priceList) {
            // Entries without at least eight characters of departure date are skipped, since the
            // first eight characters are the day key.
            if (priceModel == null || priceModel.departDate == null || priceModel.departDate.length() < 8) {
                continue;
            }
            int tempPrice = Integer.valueOf(priceModel.price.getPriceValueForDisplay());
            String monthKey = priceModel.departDate.substring(0, 6);
            // Keyed by the first eight characters of departDate, which build later matches against
            // each bar's format-6 day string; a later entry for the same day overwrites an earlier
            // one.
            priceMap.put(priceModel.departDate.substring(0, 8), tempPrice);

            // The first positive price with flag 1 in a month becomes that month's low price;
            // later flagged prices in the same month fall through to the high-price branches.
            if (tempPrice > 0 && priceModel.flag == 1 && !monthLowPriceMap.containsKey(monthKey)) {
                monthLowPriceMap.put(monthKey, tempPrice);
            } else if (tempPrice > 0 && tempPrice > max) {
                max = tempPrice;
                monthHighPriceMap.put(monthKey, tempPrice);
            } else if (!monthHighPriceMap.containsKey(monthKey)) {
                max = tempPrice;
                monthHighPriceMap.put(monthKey, tempPrice);
            }
        }
    }

    // 往返
    private void collectRoundTripPrices(HashMap<String, Integer> priceMap) {
        //  data start
        if (priceList == null || priceList.size() <= 0) { // 没有price价格，只有日期
            // With no prices the per-month maps stay empty, so the bars get no month low price.
            return;
        }

        int min = 0;
        int max = 0;
        for (FlightIntlAndInlandLowestPriceModel priceModel : priceList) {
            if (priceModel == null || priceModel.departDate == null || priceModel.departDate.length() < 8) {
                continue;
            }
            int tempPrice = Integer.valueOf(priceModel.price.getPriceValueForDisplay());
            String monthKey = priceModel.departDate.substring(0, 6);
            priceMap.put(priceModel.departDate.substring(0, 8), tempPrice);

            // min starts at 0, so a month's first entry is stored by the else branch, which also
            // resets min. Later positive prices below it replace it. Example, in date order: Jan
            // 500 then Jan 300 leaves Jan at 300; Feb 400 is then stored as Feb's first entry.
            if (tempPrice > 0 && tempPrice < min) { // 记录最低价
                min = tempPrice;
                monthLowPriceMap.put(monthKey, tempPrice);
            } else if (!monthLowPriceMap.containsKey(monthKey)) {
                min = tempPrice;
                monthLowPriceMap.put(monthKey, tempPrice);
            }

            // Same pattern for highs: max carries over between months, and a month's first entry
            // is always stored when it is not above the running max.
            if (tempPrice > 0 && tempPrice > max) {
                max = tempPrice;
                monthHighPriceMap.put(monthKey, tempPrice);
            } else if (!monthHighPriceMap.containsKey(monthKey)) {
                max = tempPrice;
                monthHighPriceMap.put(monthKey, tempPrice);
            }
        }
    }

    // 加载节假日信息
    private void loadHolidayInfo() throws Exception {
        // Reads the stored holiday list only when no holidays are held yet, whether they came from
        // the setter or an earlier build, so it runs at most once while the map is non-empty.
        if (holidayInfoMap.size() <= 0) {
            String key = "FlightHolidayInfo";
            // Stored data under this key is parsed as a JSON array of objects; malformed JSON
            // throws, and build or buildLoading catches it and falls back.
            String holidayInfoJSonStr = IncrementDBUtil.getTableFlightStaticDataByKey(key);
            if (!StringUtil.emptyOrNull(holidayInfoJSonStr)) {
                JSONArray holidayJsonArr = new JSONArray(holidayInfoJSonStr);
                for (int i = 0; i < holidayJsonArr.length(); i++) {
                    FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo holidayInfoModel = new FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo();
                    JSONObject holidaryInfoJson = holidayJsonArr.getJSONObject(i);
                    holidayInfoModel.holidayType = holidaryInfoJson.optString("holidayType");
                    holidayInfoModel.level = holidaryInfoJson.optInt("level", 0);
                    holidayInfoModel.holidayName = holidaryInfoJson.optString("holidayName");
                    holidayInfoModel.holidayDate = holidaryInfoJson.optString("holidayDate");
                    // When two entries share a date, the one with the higher level wins; on equal
                    // levels the first one read stays.
                    if (holidayInfoMap.containsKey(holidayInfoModel.holidayDate)) {
                        FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo temp = holidayInfoMap.get(holidayInfoModel.holidayDate);
                        if (temp != null && holidayInfoModel.level > temp.level) { // 仅取level较高的节假日类型
                            holidayInfoMap.put(holidayInfoModel.holidayDate, holidayInfoModel);
                        }
                    } else {
                        holidayInfoMap.put(holidayInfoModel.holidayDate, holidayInfoModel);
                    }
                }
            }
        }
    }

    // 绘制item，单程
    private void buildOneWayBars(HashMap<String, Integer> priceMap) {
        // An empty string matches no bar when no departure day was selected, so no bar is marked
        // and selectedPosition stays 0.
        String selDepartDateStr = "";
        if (selDepartCalendar != null) {
            selDepartDateStr = DateUtil.getCalendarStrBySimpleDateFormat(selDepartCalendar, 6);
        }

        for (int i = 0; i < calendarList.size(); i++) {
            Calendar depCal = calendarList.get(i);  // 拿一个日期来玩
            if (depCal == null) {
                continue;
            }
            // 设置各属性，显示位置
            FlightPriceBarParamModel priceParamModel = new FlightPriceBarParamModel(FlightPriceBarParamModel.StatusType.NoPrice);   // 柱数据模型，灰色无价格bar
            priceParamModel.setDepCalendar(depCal); // 出发日期
            priceParamModel.setTotalHeight(totalHeight);
            priceParamModel.setWidth(barWidth);
            priceParamModel.setMaxPrice(maxPrice); // price最高和最低
            priceParamModel.setMinPrice(minPrice);
            priceParamModel.setDepartDate(DateUtil.getCalendarStrBySimpleDateFormat(depCal, 17)); // 设置bar的日期
            priceParamModel.setWeek(DateUtil.getShowWeekByCalendar2(depCal));
            String currDay = DateUtil.getCalendarStrBySimpleDateFormat(depCal, 6);  // 当前日期

            // 节假日
            if (holidayInfoMap != null && holidayInfoMap.containsKey(currDay)) {
                FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo temp = holidayInfoMap.get(currDay);
                if (temp != null) {
                    priceParamModel.setHoliday(temp.holidayName);
                }
            }

            priceParamModel.setSelected(false);
            // If several bars fell on the selected day, the last one's index would be kept.
            if (currDay.equalsIgnoreCase(selDepartDateStr)) {   // 选中对号
                priceParamModel.setSelected(true);
                selectedPosition = i;
            }

            // A day with no entry or a price of 0 or less becomes a no-price bar, and its top text
            // is the fixed label instead of the price.
            if (priceMap.containsKey(currDay) && priceMap.get(currDay) > 0) {
                // 有price
                Integer price = priceMap.get(currDay);
                priceParamModel.setPrice(price);
                priceParamModel.setTopText("\u00A5" + price);
                priceParamModel.setType(FlightPriceBarParamModel.StatusType.Normal);
                if (priceParamModel.isSelected()) {
                    priceParamModel.setType(FlightPriceBarParamModel.StatusType.Normal_Selected);
                }
            } else {
                // 无price
                priceParamModel.setPrice(0);
                priceParamModel.setTopText("\u65E0\u4EF7\u683C");
                priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice);
                if (priceParamModel.isSelected()) {
                    priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice_Selected);
                }
            }
            priceParamModels.add(priceParamModel);

            // 获得月最低价的index
            if (currDay.length() >= 6) {
                String monthSelect = currDay.substring(0, 6);

                // A bar is a month low when its price equals the month's stored low price. A
                // no-price bar in a month whose low is 0 also matches, because its price was set
                // to 0.
                if (monthLowPriceMap.containsKey(monthSelect)) {
                    int temp = monthLowPriceMap.get(monthSelect);
                    priceParamModel.setMonthMinPrice(temp);
                    if (temp == priceParamModel.getPrice()) {
                        priceParamModel.setIfMonthMinPrice(true);
                        if (lowMonthMaps.containsKey(monthSelect)) {
                            lowMonthMaps.get(monthSelect).add(i);
                        } else {
                            List<Integer> tempList = new ArrayList<>();
                            tempList.add(i);
                            lowMonthMaps.put(monthSelect, tempList);
                        }
                    } else {
                        priceParamModel.setIfMonthMinPrice(false);
                    }
                } else {
                    priceParamModel.setIfMonthMinPrice(false);
                    priceParamModel.setMonthMinPrice(0);
                }

                // 每月第一天
                if (i != 0) {
                    // Example: bars starting Jan 28 register Jan at index 0 through the else
                    // branch below, then Feb at index 4, where day 1 falls, so monthDivideList
                    // becomes [0, 4].
                    int d = depCal.get(Calendar.DATE);
                    if (d == 1) {
                        monthFirstIndexMap.put(monthSelect, i); // 每月第一天
                        monthDivideList.add(i);
                    }
                } else {
                    // The first bar always opens its month, even mid-month, so the chart's first
                    // section has a divider at index 0.
                    monthFirstIndexMap.put(monthSelect, 0);
                    monthDivideList.add(0);
                }
            }
        }
    }

    // 绘制item，往返
    private void buildRoundTripBars(HashMap<String, Integer> priceMap) {
        String selDepartDateStr = "";
        if (selDepartCalendar != null) {
            selDepartDateStr = DateUtil.getCalendarStrBySimpleDateFormat(selDepartCalendar, 6);
        }

        for (int i = 0; i < calendarList.size(); i++) {
            Calendar depCal = calendarList.get(i);  // 拿一个日期来玩
            if (depCal == null) {
                continue;
            }
            // 设置各属性，显示位置
            FlightPriceBarParamModel priceParamModel = new FlightPriceBarParamModel(FlightPriceBarParamModel.StatusType.NoPrice);
            priceParamModel.setDepCalendar(depCal);
            priceParamModel.setTotalHeight(totalHeight);
            priceParamModel.setWidth(barWidth);
            priceParamModel.setMaxPrice(maxPrice);
            priceParamModel.setMinPrice(minPrice);
            priceParamModel.setDepartDate(DateUtil.getCalendarStrBySimpleDateFormat(depCal, 17));
            // 往返
            Calendar retCal = (Calendar) depCal.clone();
            // The return day is the departure day plus dayDiff - 1, so with dayDiff 3 a bar
            // departing the 5th returns the 7th.
            retCal.add(Calendar.DAY_OF_YEAR, dayDiff - 1);
            priceParamModel.setRetCalendar(retCal);
            priceParamModel.setReturnDate(DateUtil.getCalendarStrBySimpleDateFormat(retCal, 17));

            String currWeek = DateUtil.getShowWeekByCalendar2(depCal);
            // Round-trip bars show the weekday only for Saturday and Sunday; other bars keep
            // whatever week value the bar model starts with.
            if ("周六".equalsIgnoreCase(currWeek) || "周日".equalsIgnoreCase(currWeek)) {
                priceParamModel.setWeek(currWeek);
            }
            String currDay = DateUtil.getCalendarStrBySimpleDateFormat(depCal, 6);

            // 节假日
            if (holidayInfoMap != null && holidayInfoMap.containsKey(currDay)) {
                FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo temp = holidayInfoMap.get(currDay);
                if (temp != null) {
                    priceParamModel.setHoliday(temp.holidayName);
                }
            }
            priceParamModel.setSelected(false);
            if (currDay.equalsIgnoreCase(selDepartDateStr)) { // 选中对号
                priceParamModel.setSelected(true);
                selectedPosition = i;
            }

            // priceMap is keyed by departure day, and priceList was narrowed to trips of length
            // dayDiff, so each bar's price belongs to the trip shown by its departure and return
            // days.
            if (priceMap.containsKey(currDay) && priceMap.get(currDay) > 0) {
                // 有price
                Integer price = priceMap.get(currDay);
                priceParamModel.setPrice(price);
                priceParamModel.setTopText("\u00A5" + price);
                priceParamModel.setType(FlightPriceBarParamModel.StatusType.Normal);
                if (priceParamModel.isSelected()) {
                    priceParamModel.setType(FlightPriceBarParamModel.StatusType.Normal_Selected);
                }
            } else {
                // 无price
                priceParamModel.setPrice(0);
                priceParamModel.setTopText("\u65E0\u4EF7\u683C");
                priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice);
                if (priceParamModel.isSelected()) {
                    priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice_Selected);
                }
            }
            priceParamModels.add(priceParamModel);

            // 获得月最低价的index
            if (currDay.length() >= 6) {
                String monthSelect = currDay.substring(0, 6);

                if (monthLowPriceMap.containsKey(monthSelect)) {
                    int temp = monthLowPriceMap.get(monthSelect);
                    priceParamModel.setMonthMinPrice(temp);
                    if (temp == priceParamModel.getPrice()) {
                        priceParamModel.setIfMonthMinPrice(true);
                        if (lowMonthMaps.containsKey(monthSelect)) {
                            lowMonthMaps.get(monthSelect).add(i);
                        } else {
                            List<Integer> tempList = new ArrayList<>();
                            tempList.add(i);
                            lowMonthMaps.put(monthSelect, tempList);
                        }
                    } else {
                        priceParamModel.setIfMonthMinPrice(false);
                    }
                } else {
                    priceParamModel.setIfMonthMinPrice(false);
                    priceParamModel.setMonthMinPrice(0);
                }

                // 每月第一天
                if (i != 0) {
                    int d = depCal.get(Calendar.DATE);
                    if (d == 1) {
                        monthFirstIndexMap.put(monthSelect, i); // 每月第一天
                        monthDivideList.add(i);
                    }
                } else {
                    monthFirstIndexMap.put(monthSelect, 0);
                    monthDivideList.add(0);
                }
            }
        }
    }

    /**
     * 用来做加载状态的刷新
     */
    public void genLoadingStatusData() {
        // Public but appends to priceParamModels and monthDivideList without clearing them;
        // buildLoading calls reset() first.
        String selectDepartDate = "";
        if (selDepartCalendar != null) {
            selectDepartDate = DateUtil.getCalendarStrBySimpleDateFormat(selDepartCalendar, 6);
        }

        for (int i = 0; i < calendarList.size(); i++) {
            Calendar depart = calendarList.get(i);  // 要显示的所有日期集合

            if (depart == null) {
                continue;
            }

            FlightPriceBarParamModel priceParamModel =
                    new FlightPriceBarParamModel(FlightPriceBarParamModel.StatusType.NoPrice);
            priceParamModel.setDepCalendar(depart);
            priceParamModel.setTotalHeight(totalHeight);
            priceParamModel.setWidth(barWidth);
            priceParamModel.setMaxPrice(maxPrice);
            priceParamModel.setMinPrice(minPrice);
            priceParamModel.setDepartDate(DateUtil.getCalendarStrBySimpleDateFormat(depart, 17));

            // 往返
            Calendar returnCalendar = (Calendar) depart.clone();
            returnCalendar.add(Calendar.DAY_OF_YEAR, dayDiff - 1);
            priceParamModel.setRetCalendar(returnCalendar);
            priceParamModel.setReturnDate(DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 17));

            // 周末特殊标记
            String currWeek = DateUtil.getShowWeekByCalendar2(depart);
            if ("周六".equalsIgnoreCase(currWeek) || "周日".equalsIgnoreCase(currWeek)) {
                priceParamModel.setWeek(currWeek);
            }

            String currDay = DateUtil.getCalendarStrBySimpleDateFormat(depart, 6);

            // 节假日
            if (holidayInfoMap != null && holidayInfoMap.containsKey(currDay)) {
                FlightCalendarSelectExchangeModelBuilder.FlightHolidayInfo temp = holidayInfoMap.get(currDay);
                if (temp != null) {
                    priceParamModel.setHoliday(temp.holidayName);
                }
            }
            priceParamModel.setSelected(false);

            // 选中
            if (currDay.equalsIgnoreCase(selectDepartDate)) {
                priceParamModel.setSelected(true);
                selectedPosition = i;
            }

            // 加载状态，Y=0；displayText：加载中
            priceParamModel.setPrice(0);
            // Every bar gets price 0 and the fixed loading label; only the selected bar changes
            // type, to NoPrice_Selected.
            priceParamModel.setTopText("\u52A0\u8F7D\u4e2d");
            priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice);
            if (priceParamModel.isSelected()) {
                priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice_Selected);
            }
            priceParamModels.add(priceParamModel);

            // 获得月最低价的index
            if (currDay.length() >= 6) {
                String monthSelect = currDay.substring(0, 6);

                // No bar is a month low while loading, but month-start indexes are still recorded
                // so getMonthDividePositions can place dividers.
                priceParamModel.setIfMonthMinPrice(false);
                priceParamModel.setMonthMinPrice(0);

                // 每月第一天
                if (i != 0) {
                    int d = depart.get(Calendar.DATE);
                    if (d == 1) {
                        monthFirstIndexMap.put(monthSelect, i); // 每月第一天
                        monthDivideList.add(i);
                    }
                } else {
                    monthFirstIndexMap.put(monthSelect, 0);
                    monthDivideList.add(0);
                }
            }
        }
    }

    /**
     * 重新计算最低价cell的Y的位置
     */
    public void reCalcLowPriceLineHeight() {
        // Uses the current totalHeight, so calling it after setTotalHeight places the lines for
        // the new height without building again; each call also appends to lowPriceLineYList.
        lowPriceLineY = calcLowPriceLineY(monthLowPriceMap, startCalendar, maxPrice, minPrice);
    }

    // 初始化失败之后的补救措施
    private void buildFallback() {
        try {
            // Does not call reset(), so the per-month maps and texts left by the failed build
            // remain; only the bars and the day list are rebuilt.
            calcLayoutSize();

            priceParamModels.clear();
            calendarList.clear();

            // A tripType other than OW or RT builds no bars.
            if (tripType == TripTypeEnum.OW) {
                fillOneWayDates();
                fillOneWayNoPrice();
            } else if (tripType == TripTypeEnum.RT) {
                fillRoundTripDates();
                fillRoundTripNoPrice();
            }

            // Any exception here is only logged, so the bar list can be left partly filled.
            fillAnchorTexts(monthLowPriceMap, startCalendar);

        } catch (Exception e) {
            FlightExceptionLogUtil.logException("FlightPriceTrendModelE", e);
        }
    }

    // 单程
    private void fillOneWayNoPrice() {
        String selectDepartDate = "";
        if (selDepartCalendar != null) {
            selectDepartDate = DateUtil.getCalendarStrBySimpleDateFormat(selDepartCalendar, 6);
        }

        // Every bar gets price 0 and the no-price type, with no holiday or month-low marks.
        for (int i = 0; i < calendarList.size(); i++) {
            Calendar depCal = calendarList.get(i);
            // 设置各属性，显示位置
            if (depCal == null) {
                continue;
            }
            FlightPriceBarParamModel priceParamModel =
                    new FlightPriceBarParamModel(FlightPriceBarParamModel.StatusType.NoPrice);
            priceParamModel.setDepCalendar(depCal);
            priceParamModel.setTotalHeight(totalHeight);
            priceParamModel.setWidth(barWidth);
            priceParamModel.setMaxPrice(maxPrice);
            priceParamModel.setMinPrice(minPrice);
            priceParamModel.setDepartDate(DateUtil.getCalendarStrBySimpleDateFormat(depCal, 17));
            priceParamModel.setWeek(DateUtil.getShowWeekByCalendar2(depCal));

            String currDay = DateUtil.getCalendarStrBySimpleDateFormat(depCal, 6);

            priceParamModel.setSelected(false);
            if (currDay.equalsIgnoreCase(selectDepartDate)) { // 选中对号
                priceParamModel.setSelected(true);
                selectedPosition = i;
            }

            priceParamModel.setPrice(0);
            priceParamModel.setTopText("\u65e0\u4ef7\u683c");
            priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice);
            if (priceParamModel.isSelected()) {
                priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice_Selected);
            }
            priceParamModels.add(priceParamModel);
        }
    }

    // 往返
    private void fillRoundTripNoPrice() {
        String selectDepartDate = "";
        if (selDepartCalendar != null) {
            selectDepartDate = DateUtil.getCalendarStrBySimpleDateFormat(selDepartCalendar, 6);
        }

        // Same no-price bars as the one-way version, plus the return day derived from dayDiff and
        // weekday labels only on weekends.
        for (int i = 0; i < calendarList.size(); i++) {
            Calendar depart = calendarList.get(i);  // 要显示的所有日期集合

            if (depart == null) {
                continue;
            }
            FlightPriceBarParamModel priceParamModel =
                    new FlightPriceBarParamModel(FlightPriceBarParamModel.StatusType.NoPrice);
            priceParamModel.setDepCalendar(depart);
            priceParamModel.setTotalHeight(totalHeight);
            priceParamModel.setWidth(barWidth);
            priceParamModel.setMaxPrice(maxPrice);
            priceParamModel.setMinPrice(minPrice);
            priceParamModel.setDepartDate(DateUtil.getCalendarStrBySimpleDateFormat(depart, 17));

            // 往返
            Calendar returnCalendar = (Calendar) depart.clone();
            returnCalendar.add(Calendar.DAY_OF_YEAR, dayDiff - 1);
            priceParamModel.setRetCalendar(returnCalendar);
            priceParamModel.setReturnDate(DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 17));

            // 周末特殊标记
            String currWeek = DateUtil.getShowWeekByCalendar2(depart);
            if ("周六".equalsIgnoreCase(currWeek) || "周日".equalsIgnoreCase(currWeek)) {
                priceParamModel.setWeek(currWeek);
            }

            String currDay = DateUtil.getCalendarStrBySimpleDateFormat(depart, 6);
            priceParamModel.setSelected(false);

            if (currDay.equalsIgnoreCase(selectDepartDate)) {
                priceParamModel.setSelected(true);
                selectedPosition = i;
            }

            // 无价格状态，Y=0
            priceParamModel.setPrice(0);
            priceParamModel.setTopText("\u65e0\u4ef7\u683c");
            priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice);
            if (priceParamModel.isSelected()) {
                priceParamModel.setType(FlightPriceBarParamModel.StatusType.NoPrice_Selected);
            }
            priceParamModels.add(priceParamModel);
        }
    }

    /** calculate **/
    // 计算最低价cell(3个)应该所处的Y
    private int[] calcLowPriceLineY(HashMap<String, Integer> map, Calendar originCal, int max, int min) {
        int[] items = new int[3];

        // Lines fall between 30% and 90% of totalHeight, measured up from the bottom.
        int top = totalHeight * 9 / 10;
        int bottom = totalHeight * 3 / 10;

        if (lowPriceLineYList != null) {
            if (map != null && map.size() > 0) {
                Calendar temp = DateUtil.getCurrentCalendar();
                resetToDayStart(originCal, temp);

                for (int i = 0; i < 3; i++) {
                    if (i != 0) {
                        temp.add(Calendar.MONTH, 1);
                    }
                    String key = formatMonthKey(temp);
                    if (map.containsKey(key)) {
                        int value = map.get(key);
                        int hei;
                        if (value > 0 && max - min > 0) {
                            // Scales the month low between the overall min and max. Example:
                            // totalHeight 1000 gives top 900 and bottom 300; min 500, max 1500 and
                            // value 1000 give 600 * 500 / 1000 + 300 = 600.
                            hei = ((top - bottom) * (value - min) / (max - min)) + bottom;
                        } else {
                            // A month low of 0 or less, or equal max and min, puts the line at the
                            // bottom band, e.g. 300 for a height of 1000.
                            hei = bottom;
                        }
                        // Converts the height from the bottom into a Y from the top: 1000 - 600 =
                        // 400.
                        hei = totalHeight - hei;
                        // Each computed value is also appended to lowPriceLineYList, which nothing
                        // here clears.
                        lowPriceLineYList.add(hei);
                        items[i] = hei;
                    }
                }

            }
        }

        return items;
    }

    /**
     * 返回每个月第一天的柱子的位置
     */
    private int[] getMonthDividePositions(Calendar originCal, int count) {
        int[] position;
        // A null start still returns an array of count zeros; a negative count would make the
        // array allocation throw.
        if (originCal == null || count <= 0) {
            position = new int[count];
            return position;
        }

        position = new int[count];
        Calendar temp = DateUtil.getCurrentCalendar();
        resetToDayStart(originCal, temp);

        for (int i = 0; i < count; i++) {
            if (i != 0) {
                temp.add(Calendar.MONTH, 1);
            }

            String key = formatMonthKey(temp);
            if (monthFirstIndexMap.containsKey(key)) {
                // A month with no recorded first-bar index keeps 0 in its slot.
                position[i] = monthFirstIndexMap.get(key);
            }
        }

        return position;
    }

    private void fillAnchorTexts(HashMap<String, Integer> map, Calendar originCal) {
        if (map != null && originCal != null) {
            Calendar temp = DateUtil.getCurrentCalendar();
            resetToDayStart(originCal, temp);

            for (int i = 0; i < 3; i++) {
                StringBuilder builder = new StringBuilder();
                StringBuilder lowBuilder = new StringBuilder();
                if (i != 0) {
                    temp.add(Calendar.MONTH, 1);
                }
                String key = formatMonthKey(temp);
                String month = DateUtil.getCalendarStrBySimpleDateFormat(temp, 11);
                String key1 = DateUtil.getCalendarStrBySimpleDateFormat(temp, 6);
                // Takes the text before the first 月 in the format-11 string as the month number;
                // if 月 is not present, the split gives one part and "-" is shown instead.
                String[] items = month.split("月");
                String monthIndex = "";
                if (items.length > 1) {
                    monthIndex = items[0];
                }

                builder.append(!StringUtil.emptyOrNull(monthIndex) ? monthIndex : "-");
                builder.append("月最低价");
                builder.append("\n");
                builder.append("\u00A5");
                // Builds "<month>月最低价", a newline, then the price or "--" after the prefix sign;
                // months without a low price show "--".
                if (map.containsKey(key)) {
                    builder.append(map.get(key));
                    lowBuilder.append(StringUtil.emptyOrNull(monthIndex) ? "-" : monthIndex).append("月");
                } else {
                    builder.append("--");
                }
                // An empty string is added for a month without a low price, so lowPriceTexts
                // always keeps one entry per month and lines up with anchorTexts.
                lowPriceTexts.add(lowBuilder.toString());
                anchorTexts.add(builder.toString());
                if (key1.length() >= 6) {
                    anchorMonths.add(key1.substring(0, 6));
                }
            }
        }
    }

    /**
     * 获取间隔day月内（整月）最高机票价格用于布局
     */
    private int getMaxPriceInRange(HashMap<String, Integer> map, Calendar originCal, int day) {
        int max = 0;
        if (map != null && map.size() > 0) {
            if (originCal != null && day > 0) {
                ArrayList<Integer> items = new ArrayList<>();
                Calendar temp = DateUtil.getCurrentCalendar();
                resetToDayStart(originCal, temp);
                // Advances month by month from the start month, e.g. a Jan 15 start with day 12
                // checks Jan through Dec; prices outside that range are ignored.
                for (int i = 0; i < day; i++) {
                    if (i != 0) {    //  每次后移一月（整月）取最高价
                        temp.add(Calendar.MONTH, 1);
                    }

                    String key = formatMonthKey(temp);
                    if (map.containsKey(key)) {
                        items.add(map.get(key));
                    }
                }
                if (items.size() > 0) {
                    // Returns 0 when none of the months in range has a price.
                    max = Collections.max(items);
                }
            }
        }

        return max;
    }

    /**
     * 获取间隔day月内（整月）最低机票价格用于布局
     */
    private int getMinPriceInRange(HashMap<String, Integer> map, Calendar originCal, int day) {
        int min = 0;
        if (map != null && map.size() > 0) {
            if (originCal != null && day > 0) {
                ArrayList<Integer> items = new ArrayList<>();
                Calendar temp = DateUtil.getCurrentCalendar();
                resetToDayStart(originCal, temp);
                for (int i = 0; i < day; i++) {
                    if (i != 0) {
                        temp.add(Calendar.MONTH, 1);
                    }

                    String key = formatMonthKey(temp);
                    if (map.containsKey(key)) {
                        items.add(map.get(key));
                    }
                }
                if (items.size() > 0) {
                    // Returns 0 when none of the months in range has a price, which makes max -
                    // min equal to max in the line-height scaling.
                    min = Collections.min(items);
                }
            }
        }

        return min;
    }

    /**
     * 返回日期字符串的前6位
     */
    private String formatMonthKey(Calendar calendar) {
        // Month keys are the first six characters of the format-6 day string, the same prefix the
        // collect steps take from departDate.
        String key = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
        if (key.length() >= 6) {
            key = key.substring(0, 6);
        }
        return key;
    }

    /**
     * 把日期重置到天，即去掉dayofYear以下的所有信息
     */
    private void resetToDayStart(Calendar orgin, Calendar dest) {
        // Only dest changes; when either Calendar is null, nothing is set.
        if (dest != null && orgin != null) {
            int year = orgin.get(Calendar.YEAR);
            int month = orgin.get(Calendar.MONTH);
            int day = orgin.get(Calendar.DATE);

            // Copies year, month and day from orgin, zeroes the hour, minute and second, sets
            // DAY_OF_YEAR again from orgin and clears milliseconds, giving dest a midnight on
            // orgin's day.
            dest.set(year, month, day, 0, 0, 0);
            dest.set(Calendar.DAY_OF_YEAR, orgin.get(Calendar.DAY_OF_YEAR));
            dest.set(Calendar.MILLISECOND, 0);
        }
    }

}

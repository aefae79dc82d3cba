/*
 * Keeps a short browsing history of one-way domestic flights and uses it to show a price-drop tag
 * when the same flight appears again at a lower price. There are two histories, one for the list
 * page and one for the transit page. Each is cached in a static list and saved as a single string
 * under its key through FlightSaveRecordUtil. Every record and lookup goes through getRecordList,
 * which loads the list lazily and drops expired items. Writes go through addRecord, which removes
 * duplicates, puts the newest item first, trims the list and saves it. The static parameters keep
 * their defaults until the first getInstance call runs loadConfig.
 */
package ctrip.android.flight.view.common.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandListClassV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleBasicPolicyInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePriceDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.view.model.FlightUserSpiritRecordItem;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All history state and settings are static, so every caller sees the same lists and parameters
 * whichever instance it uses.
 */
public class FlightUserSpiritUtil {

    /**
     * Created lazily by getInstance and never reset here, so loadConfig runs only once while the
     * class stays loaded.
     */
    private static FlightUserSpiritUtil instance;

    //缓存的历史浏览记录
    private static ArrayList<FlightUserSpiritRecordItem> listRecordCache = null;  //列表页
    /**
     * Both caches stay null until getRecordList first loads their key from the database. After
     * that they hold the same list objects that callers iterate over and change.
     */
    private static ArrayList<FlightUserSpiritRecordItem> middleRecordCache = null;  //中转页


    //静态配置参数
    //列表页点击缓存个数
    public static int listTotalCount = 3;
    //缓存过期时间
    public static int expiryDate = 30;
    //价格下降范围
    public static int priceRange = 20;
    //低价标签，带有参数[xxx]
    public static String tagTitle = "对比上次浏览下降[xxx]元";
    //列表页开关，0-打开，1-关闭
    public static boolean listSwitch = true;
    //中转页开关，0-打开，1-关闭
    public static boolean midSwitch = true;

    /**
     * The settings are read only when the instance is created, so a later change in the static
     * data table is not read again by these methods.
     */
    public static FlightUserSpiritUtil getInstance() {
        if (instance == null) {
            instance = new FlightUserSpiritUtil();
            loadConfig();
        }
        return instance;
    }

    /**
     * 移除这条历史浏览记录
     */
    public void removeRecord(FlightUserSpiritRecordItem item) {
        // Removes the matching item from both histories. Each list is saved only if it held a
        // match.
        removeRecordFromList("listUserSpiritRecord", item);
        removeRecordFromList("middleUserSpiritRecord", item);
    }

    /**
     * 记录列表页单程航班
     */
    public void recordListItem(TripTypeEnum tripType, FlightInlandItemInformationModel flightItem) {
        // Only one-way, non-special flights whose first cabin class has grade 0 are recorded. Any
        // other flight is ignored without notice.
        if (isEligibleForRecord(tripType, flightItem)) {
            FlightUserSpiritRecordItem item = new FlightUserSpiritRecordItem(flightItem);
            addRecord("listUserSpiritRecord", item);
        }
    }

    /**
     * 标记列表页中命中历史浏览记录的单程航班
     */
    public void markHistoryHits(TripTypeEnum tripType, ArrayList<FlightInlandListSectionViewModel> flightSectionList) {
        // With listSwitch off, no item is touched, so items keep whatever hit fields they already
        // had.
        if (!listSwitch)
            return;
        if (tripType == TripTypeEnum.OW && flightSectionList != null) {
            try {
                // An exception from one item ends the loop for this call, so the items after it
                // keep the hit fields from the previous pass.
                for (FlightInlandListSectionViewModel section : flightSectionList) {
                    if (section.flightList != null) {
                        for (FlightInlandItemInformationModel flightItem : section.flightList) {
                            applyBrowsingHistory(tripType, flightItem);
                        }
                    }
                }
            } catch (Exception e) {
                FlightLogUtil.logException("FlightUserSpilitUtil", e);
            }
        }
    }

    /**
     * 命中列表页历史浏览记录
     */
    private void applyBrowsingHistory(TripTypeEnum tripType, FlightInlandItemInformationModel flightItem) {
        // The three hit fields are reset before matching, so an item that no longer matches, or is
        // no longer eligible, does not keep a tag from an earlier pass.
        if (flightItem != null) {
            flightItem.isHitBrowsingHistory = false;  //命中字段还原
            flightItem.deltaPriceCompareHistory = 0;  //比较差价字段还原
            flightItem.reducePriceTip = "";  //低价标签还原
        } else {
            return;
        }
        // The same check as recording is applied, so only the kinds of flight that can be recorded
        // can ever match.
        if (isEligibleForRecord(tripType, flightItem)) {
            FlightUserSpiritRecordItem queryItem = new FlightUserSpiritRecordItem(flightItem);
            List<FlightUserSpiritRecordItem> recordList = getRecordList("listUserSpiritRecord");
            // Only the first equal history item is used; the break below stops the search at that
            // item.
            for (FlightUserSpiritRecordItem historyItem : recordList) {
                if (historyItem.equals(queryItem)) {
                    flightItem.isHitBrowsingHistory = true;
                    //(历史价格 - 当前价格), 正数即代表折扣
                    flightItem.deltaPriceCompareHistory = (historyItem.getPriceValue() - queryItem.getPriceValue()) / 100;
                    // The tag needs isCheeper to accept the current price against priceRange, a
                    // non-empty tagTitle and a true result from isHitAbtForReducePriceTip. A hit
                    // that misses any of these leaves reducePriceTip empty.
                    if (historyItem.isCheeper(queryItem.getPriceValue(), priceRange) && !StringUtil.emptyOrNull(tagTitle)) {
                        if (FlightABTestUtilLocal.isHitAbtForReducePriceTip()) {
                            // With a delta of 200, the text 200 replaces every [xxx] in tagTitle.
                            String tmp1 = "" + flightItem.deltaPriceCompareHistory;
                            String tip = tagTitle.replace("[xxx]", tmp1);
                            flightItem.reducePriceTip = tip;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 进入条件
     */
    private boolean isEligibleForRecord(TripTypeEnum tripType, FlightInlandItemInformationModel flightItem) {
        // listSwitch is checked here too, so turning it off stops both recording and matching on
        // the list page.
        if (listSwitch == true && tripType != null && tripType == TripTypeEnum.OW) {
            if (flightItem != null) {
                //必须不能是特殊航线，特殊机型
                if (flightItem.isMultRecommend || flightItem.isRecommend || flightItem.isRecommendTrain
                        || flightItem.isCtripAirTrain || flightItem.isAirlineAirTrain || flightItem.isAirBus) {
                    return false;
                }
                // Only the first class of the first sub-class item decides eligibility. A null or
                // empty list at either level means the flight is not eligible.
                if (flightItem.flightSubClassItemList != null && !flightItem.flightSubClassItemList.isEmpty()) {
                    FlightInlandPolicyMutilsectionV3InformationModel policyMutilsectionV3InformationModel = flightItem.flightSubClassItemList.get(0);
                    if (policyMutilsectionV3InformationModel != null && policyMutilsectionV3InformationModel.classInforList != null && !policyMutilsectionV3InformationModel.classInforList.isEmpty()) {
                        FlightInlandListClassV3InformationModel classV3InformationModel = policyMutilsectionV3InformationModel.classInforList.get(0);
                        if (classV3InformationModel != null && classV3InformationModel.classGrade == 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 中转页面记录单程航班的最低价格
     */
    public void recordMiddleFlight(ArrayList<FlightInlandMiddleSegmentInforModel> flightSegmentList, ArrayList<FlightInlandMiddlePolicyDetailInformationModel> cabinList, FlightInlandItemInformationModel flightItem) {
        try {
            // With midSwitch off, nothing is recorded, not even in the list-page history.
            if (midSwitch == false)
                return;
            long minPrice = 0;
            // Only a single-segment itinerary is recorded. Null inputs, several segments or an
            // empty flight list leave both histories unchanged.
            if (flightSegmentList != null && cabinList != null) {
                if (flightSegmentList.size() == 1) {  //单程
                    if (!flightSegmentList.get(0).flightList.isEmpty()) {
                        if (flightItem != null && flightItem.isTransitPreferential)  //中转特惠不记录历史浏览记录
                            return;
                        ArrayList<FlightInlandMiddleDetailInformationModel> flightList = flightSegmentList.get(0).flightList;
                        // The departure date, airport and first flight number come from the first
                        // leg, and the arrival airport from the last leg, so a connecting journey
                        // is keyed by its end points.
                        String goDepartDate = flightList.get(0).dateInfoModel.departDate;
                        String goDepartCode = flightList.get(0).departAirportInfoModel.airportCode;
                        String goFlightNo = flightList.get(0).basicInfoModel.flightNo;
                        // The minimum covers only policies whose grades are all Y, S or YS, using
                        // the adult price chosen by getAdultPrice.
                        minPrice = findMinPrice(cabinList);
                        String goArriveTmp = flightList.get(flightList.size()-1).arriveAirportInfoModel.airportCode;
                        String goFlightNoSecond = "";
                        String goArriveCode = "";
                        // With more than one leg, the last leg's flight number and its departure
                        // city code are added. A single-leg flight keeps both empty.
                        if (flightList.size() > 1) {
                            goFlightNoSecond = flightList.get(flightList.size() - 1).basicInfoModel.flightNo;
                            goArriveCode = flightList.get(flightList.size() - 1).departAirportInfoModel.cityCode;
                        }
                        // A minimum of zero means no qualifying adult price was found, so nothing
                        // is recorded.
                        if (minPrice > 0) {
                            FlightUserSpiritRecordItem item = new FlightUserSpiritRecordItem(goDepartDate, goDepartCode, goArriveTmp, goFlightNo, minPrice, goFlightNoSecond, goArriveCode);
                            addRecord("middleUserSpiritRecord", item);  //写入历史浏览记录
                            // The same item, carrying the transit-page minimum price, may also go
                            // into the list-page history.
                            recordListItemIfNoSubclass(item, flightItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FlightLogUtil.logException("FlightUserSpilitUtil", e);
        }
    }

    /**
     * Copies a transit-page record into the list-page history when the list item is null or has no
     * sub-class items. isEligibleForRecord rejects such items, so recordListItem could never
     * record them.
     */
    private void recordListItemIfNoSubclass(FlightUserSpiritRecordItem item, FlightInlandItemInformationModel flightItem) {
        if (item != null && listSwitch == true) {
            if (flightItem == null || flightItem.flightSubClassItemList == null || flightItem.flightSubClassItemList.isEmpty()) {
                addRecord("listUserSpiritRecord", item);
            }
        }
    }

    /**
     * Compares a stored history item with one fare shown on the current page. Returns an empty
     * string when either argument is null, midSwitch is off, the grade is not YS, Y or S, the
     * price is not positive, or any step throws.
     */
    public String getReducePriceTip(FlightUserSpiritRecordItem item, FlightPolicyInfoViewModel policy) {
        String tip = "";
        if (policy != null && item != null) {
            try {
                FlightClassGradeEnum grade = policy.flightGradeModel.classGrade;
                long cheapPrice = policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
                if (isTargetGrade(cheapPrice, grade)) {
                    // The clone built with the fare's adult ticket price is passed as the current
                    // side, and the stored item as the history side.
                    FlightUserSpiritRecordItem copy = item.clone(cheapPrice);
                    tip = buildPriceTip(copy, item);
                }
            } catch (Exception e) {
                FlightLogUtil.logException("FlightUserSpilitUtil", e);
            }
        }
        return tip;
    }

    /**
     * Returns the tag text only when item.isCheeper accepts copy's price within priceRange,
     * tagTitle is not empty and isHitAbtForReducePriceTip returns true. Otherwise it returns an
     * empty string.
     */
    public String buildPriceTip(FlightUserSpiritRecordItem copy, FlightUserSpiritRecordItem item) {
        String tip = "";
        if (copy != null && item != null) {
            if (item.isCheeper(copy.getPriceValue(), priceRange) && !StringUtil.emptyOrNull(tagTitle)) {
                if (FlightABTestUtilLocal.isHitAbtForReducePriceTip()) {
                    // Example: a stored price of 85000 and a current price of 80000 give 5000 /
                    // 100 = 50, which replaces [xxx].
                    String tmp1 = "" + (item.getPriceValue() - copy.getPriceValue()) / 100;
                    tip = tagTitle.replace("[xxx]", tmp1);
                }
            }
        }
        return tip;
    }


    /**
     * 查找中转页（去程）命中的历史浏览记录
     */
    public FlightUserSpiritRecordItem findMiddleHit(FlightDetailBaseCacheBean cacheBean) {
        try {
            // Only one-way detail pages are looked up, and a null bean returns null.
            if (cacheBean == null || cacheBean.tripType != TripTypeEnum.OW)
                return null;
            if (midSwitch == false)
                return null;
            // The query item carries price 0. The item returned is the stored one, with the price
            // recorded when the flight was viewed.
            FlightUserSpiritRecordItem queryItem = buildGoRecordItem(cacheBean);
            if (queryItem == null)
                return null;
            List<FlightUserSpiritRecordItem> recordList = getRecordList("middleUserSpiritRecord");
            for (FlightUserSpiritRecordItem historyItem : recordList) {
                if (historyItem.equals(queryItem)) {
                    return historyItem;
                }
            }
        } catch (Exception e) {
            FlightLogUtil.logException("FlightUserSpilitUtil", e);
        }
        return null;
    }

    /**
     * Returns false whenever midSwitch is off, so getReducePriceTip then yields no tag.
     */
    private boolean isTargetGrade(long price, FlightClassGradeEnum grade) {
        if (midSwitch == false)
            return false;
        return (grade == FlightClassGradeEnum.YS || grade == FlightClassGradeEnum.Y || grade == FlightClassGradeEnum.S) && price > 0;
    }

    /**
     * 获取当前整个政策列表的最低价格
     */
    private long findMinPrice(ArrayList<FlightInlandMiddlePolicyDetailInformationModel> cabinList) {
        // Zero also means nothing was found. Zero prices are skipped, and the first non-zero price
        // becomes the starting minimum. Example: qualifying prices 90000, 0 and 75000 give 75000,
        // and an empty cabin list gives 0.
        long minPrice = 0;
        for (FlightInlandMiddlePolicyDetailInformationModel policy : cabinList) {
            if (hasNoSpecialGrade(policy.basicPolicyInfoModel)) {
                long price = getAdultPrice(policy.basicPolicyInfoModel.priceList);
                if (price != 0) {
                    minPrice = minPrice != 0 ? Math.min(price, minPrice) : price;
                }
            }
        }
        return minPrice;
    }

    /**
     * 保证当前Policy的gradesList中只出现YS/Y/S
     */
    private boolean hasNoSpecialGrade(FlightInlandMiddleBasicPolicyInformationModel basicPolicyInfoModel) {
        // A null model gives false. An empty grade list gives true, because the loop finds nothing
        // to reject.
        if (basicPolicyInfoModel != null) {
            for (FlightInlandMiddleGradeDetailInformationModel gradeInfor : basicPolicyInfoModel.gradesList) {
                if (gradeInfor.classGrade != FlightClassGradeEnum.Y && gradeInfor.classGrade != FlightClassGradeEnum.S && gradeInfor.classGrade != FlightClassGradeEnum.YS) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 取Policy中flag最低位为0的成人价格
     */
    private long getAdultPrice(ArrayList<FlightInlandMiddlePriceDetailInformationModel> priceList) {
        // A later matching entry overwrites an earlier one, so the last adult entry with bit 0
        // clear wins. Flag 2 passes (2 & 1 = 0) and flag 3 is skipped. A result of zero means none
        // was found.
        long adultPrice = 0;
        if (priceList != null && !priceList.isEmpty()) {
            for (ctrip.android.flight.business.inland.model.FlightInlandMiddlePriceDetailInformationModel priceInfo : priceList) {
                if (priceInfo.passengerType == BasicPassengerTypeEnum.Adult) {
                    if ((priceInfo.flag & 1) != 1)
                        adultPrice = priceInfo.price.priceValue;
                }
            }
        }
        return adultPrice;
    }

    /**
     * 构造去程FlightUserSpiritRecordItem
     */
    private FlightUserSpiritRecordItem buildGoRecordItem(FlightDetailBaseCacheBean bean) {
        // The key is built from the same positions as in recordMiddleFlight, so it can equal a
        // stored transit record. It returns null for other bean types, an empty segment list, a
        // trip that is not one-way, or midSwitch off.
        FlightUserSpiritRecordItem item = null;
        if (bean instanceof FlightDetailGoCacheBean) {
            List<FlightSegmentTransitionViewModel> segmentList = ((FlightDetailGoCacheBean)bean).flightTransitionGoViewModel.flightSegmentList;
            if (segmentList == null || segmentList.isEmpty())
                return null;
            //以下只支持单程
            if (bean.tripType == TripTypeEnum.OW && midSwitch) {
                String goDepartDate = segmentList.get(0).departDateTime;
                String goDepartCode = segmentList.get(0).departureAirportCode;
                String goFlightNo = segmentList.get(0).flightNo;
                String goArriveTmp = segmentList.get(segmentList.size()-1).arrivalAirportCode;
                String goFlightNoSecond = "";
                String goArriveCode = "";
                if (segmentList.size() > 1) {
                    goFlightNoSecond = segmentList.get(segmentList.size() - 1).flightNo;
                    goArriveCode = segmentList.get(segmentList.size() - 1).departCityCode;
                }
                item = new FlightUserSpiritRecordItem(goDepartDate, goDepartCode, goArriveTmp, goFlightNo, 0L, goFlightNoSecond, goArriveCode);
            }
        }
        return item;
    }

    /**
     * 构造当前命中的去程航班信息JSON
     */
    public JSONObject buildHitJson(FlightDetailGoCacheBean bean) {
        // Needs a stored hit item, the transit view model and a non-empty policy list. Otherwise
        // it returns null.
        if (bean != null && midSwitch) {
            JSONObject json = null;
            FlightUserSpiritRecordItem hitItem = bean.hitUserSpiritItem;
            if (hitItem == null || bean.flightTransitionGoViewModel == null || bean.flightTransitionGoViewModel.totalPolicyInfoList.isEmpty())
                return null;
            String goFlightNo = hitItem.getFlightNo();
            String goFlightNoSecond = hitItem.getFlightNoSecond();
            long minPrice = 0;
            // Takes the lowest adult ticket price among the Y, S and YS policies. If no policy
            // qualifies, it stays zero, and the result is then null.
            for (FlightPolicyInfoViewModel policy : bean.flightTransitionGoViewModel.totalPolicyInfoList) {
                if (policy.flightGradeModel.classGrade == FlightClassGradeEnum.Y || policy.flightGradeModel.classGrade == FlightClassGradeEnum.S || policy.flightGradeModel.classGrade == FlightClassGradeEnum.YS) {
                    minPrice = minPrice != 0 ? Math.min(minPrice, policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue) : policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
                }
            }
            FlightUserSpiritRecordItem copy = hitItem.clone(minPrice);
            if (!StringUtil.isEmpty(goFlightNo) && minPrice > 0 && hitItem != null && copy != null && hitItem.getPriceValue() > 0) {
                // A two-flight journey is sent as "A1|B2"; a single flight keeps its number alone.
                goFlightNo = goFlightNo + (StringUtil.isEmpty(goFlightNoSecond) ? "" : "|" + goFlightNoSecond);  //航班号处理
                json = new JSONObject();
                json.put("fltno", goFlightNo);
                json.put("price", minPrice);
                // sale is the drop in whole units: a stored price of 80000 and a minimum of 70000
                // give 100. A price rise gives a negative number.
                json.put("sale", (hitItem.getPriceValue() - minPrice) / 100);
                // The JSON is still returned when buildPriceTip's conditions fail; tip is then an
                // empty string.
                json.put("tip", buildPriceTip(copy, hitItem));
                return json;
            }
        }
        return null;
    }

    /**
     * 移除与订单去程航班匹配的历史浏览记录
     */
    public void removeOrderRecord(FlightDetailBaseCacheBean cacheBean) {
        try {
            // Rebuilds the key of the ordered outbound journey from the order view model, with the
            // same positions as the other builders and price 0.
            if (cacheBean == null || cacheBean.tripType != TripTypeEnum.OW) {
                return;
            }
            List<FlightSegmentOrderViewModel> flightSegmentOrderViewModels = cacheBean.flightDetailViewModel4Order.flightSegmentListForGo;
            if (flightSegmentOrderViewModels == null || flightSegmentOrderViewModels.isEmpty()) {
                return;
            }
            //以下只支持单程
            String goDepartDate = flightSegmentOrderViewModels.get(0).departDateTime;
            String goDepartCode = flightSegmentOrderViewModels.get(0).departureAirportCode;
            String goFlightNo = flightSegmentOrderViewModels.get(0).flightNo;
            String goArriveTmp = flightSegmentOrderViewModels.get(flightSegmentOrderViewModels.size() - 1).arrivalAirportCode;
            String goFlightNoSecond = "";
            String goArriveCode = "";
            if (flightSegmentOrderViewModels.size() > 1) {
                goFlightNoSecond = flightSegmentOrderViewModels.get(flightSegmentOrderViewModels.size() - 1).flightNo;
                goArriveCode = flightSegmentOrderViewModels.get(flightSegmentOrderViewModels.size() - 1).departCityCode;
            }
            FlightUserSpiritRecordItem item = new FlightUserSpiritRecordItem(goDepartDate, goDepartCode, goArriveTmp, goFlightNo, 0L, goFlightNoSecond, goArriveCode);
            FlightUserSpiritRecordItem targetItem = null;
            List<FlightUserSpiritRecordItem> recordList = getRecordList("middleUserSpiritRecord");
            for (FlightUserSpiritRecordItem existItem : recordList) {
                if (existItem.equals(item)) {
                    targetItem = existItem;
                    break;  //找到匹配Item
                }
            }
            if (targetItem != null) {
                // removeRecord receives the rebuilt item, so each list again matches by equals.
                // The list-page history is cleared too, even though only the transit history was
                // searched.
                removeRecord(item);  //移除该条记录
            }
        } catch (Exception e) {
            FlightLogUtil.logException("FlightUserSpilitUtil", e);
        }
    }


    /*****
     *            以下为实现部分
     *
     *****/

    private ArrayList<FlightUserSpiritRecordItem> getRecordList(String key) {
        // Returns the cached list itself, not a copy, so changes made by addRecord and
        // removeRecordFromList act on the cache directly. An unknown or null key yields a new
        // empty list that is not cached.
        ArrayList<FlightUserSpiritRecordItem> basic = new ArrayList<>();
        try {
            if (key != null && key.equals("listUserSpiritRecord")) {
                if (listRecordCache == null) {
                    ArrayList<FlightUserSpiritRecordItem> tmp = loadRecordList("listUserSpiritRecord");
                    listRecordCache = tmp;
                }
                basic = listRecordCache;
            }
            if (key != null && key.equals("middleUserSpiritRecord")) {
                if (middleRecordCache == null) {
                    ArrayList<FlightUserSpiritRecordItem> tmp = loadRecordList("middleUserSpiritRecord");
                    middleRecordCache = tmp;
                }
                basic = middleRecordCache;
            }
            // Expired items are dropped from the cached list on every read. The stored string
            // still contains them until the next save for that key.
            removeExpiredRecords(basic);  //清理
        } catch (Exception e) {
            FlightLogUtil.logException("FlightUserSpilitUtil", e);
        }
        return basic;
    }

    //添加（同时去重+排序）
    private void addRecord(String key, FlightUserSpiritRecordItem addItem) {
        // Example with a cap of 3: [A, B, C] plus B2, equal to B, becomes [B2, A, C]. Adding D
        // then gives [D, B2, A] after trimming. Both histories share the cap listTotalCount.
        ArrayList<FlightUserSpiritRecordItem> recordList = getRecordList(key);
        for (FlightUserSpiritRecordItem item : recordList) {
            if (item.equals(addItem)) {
                FlightUserSpiritRecordItem tmp = item;
                recordList.remove(tmp);
                // The break is required. Continuing the for-each after remove would make the
                // iterator throw ConcurrentModificationException.
                break;
            }
        }
        recordList.add(0, addItem);  //最新的在最前面
        trimRecordList(recordList, listTotalCount);
        saveRecordList(key, recordList);
    }

    //删除
    private void removeRecordFromList(String key, FlightUserSpiritRecordItem item) {
        // Only the first equal item is removed, and the list is saved only when something was
        // removed.
        ArrayList<FlightUserSpiritRecordItem> recordList = getRecordList(key);
        boolean hasMatchItem = false;
        Iterator<FlightUserSpiritRecordItem> iterator = recordList.iterator();
        while (iterator.hasNext()) {
            FlightUserSpiritRecordItem record = iterator.next();
            if (record.equals(item)) {
                hasMatchItem = recordList.remove(record);
                // Leaving the loop right after remove keeps the iterator from being used on a list
                // changed outside it.
                break;
            }
        }
        if (hasMatchItem) {
            saveRecordList(key, recordList);
        }
    }

    private void saveRecordList(String key, ArrayList<FlightUserSpiritRecordItem> recordList) {
        //缓存一下
        if (key != null && key.equals("listUserSpiritRecord")) {
            listRecordCache = recordList;
        } else if (key != null && key.equals("middleUserSpiritRecord")) {
            middleRecordCache = recordList;
        }
        //保存到数据库
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = recordList.size(); i < size; i++) {
            FlightUserSpiritRecordItem item = recordList.get(i);
            builder.append(item.getJsonString());
            if (i < size - 1)
                builder.append("@item"); //拼接
        }
        // loadRecordList reads with the same two identifiers, so both must change together.
        FlightSaveRecordUtil.saveRecordWithUid("", "NullCacheBean", key, builder.toString());
    }

    //从DB查询记录
    private ArrayList<FlightUserSpiritRecordItem> loadRecordList(String key) {
        // Splits the stored string on "@item" and rebuilds each item from its JSON. A missing or
        // empty record yields an empty list. The round trip holds only while no item's JSON
        // contains the separator.
        ArrayList<FlightUserSpiritRecordItem> records = new ArrayList<>();
        UserSelectRecord record = FlightDBUtils.getUserInfoByKey("", "NullCacheBean", key);
        if (record!= null && !StringUtil.emptyOrNull(record.getItem_value())) {
            String[] itemArr = record.getItem_value().split("@item");
            if (itemArr != null && itemArr.length > 0) {
                for (String itemStr : itemArr) {
                    FlightUserSpiritRecordItem item = new FlightUserSpiritRecordItem();
                    item.setJsonString(itemStr);
                    records.add(item);
                }
            }
        }
        return records;
    }

    //清除过期记录
    private void removeExpiredRecords(ArrayList<FlightUserSpiritRecordItem> recordList) {
        // Collects items that are dated before today or older than expiryDate, then removes them
        // in one step, so the list is never changed while it is being iterated.
        try {
            if (recordList != null) {
                List<FlightUserSpiritRecordItem> tmpList = new ArrayList<>();
                for (FlightUserSpiritRecordItem item : recordList) {
                    if (item.isBeforeToday() || item.isRecordTimeOut(expiryDate))
                        tmpList.add(item);
                }
                if (!tmpList.isEmpty()) {
                    recordList.removeAll(tmpList);  //有就清除
                }
            }
        } catch (Exception e) {
            FlightLogUtil.logException("FlightUserSpilitUtil", e);
        }
    }

    //删除超过数量的部分
    private void trimRecordList(ArrayList<FlightUserSpiritRecordItem> recordList, int listTotalCount) {
        // Removes from the tail, which holds the oldest entries because the newest sits at index
        // 0. The parameter hides the static field of the same name.
        if (recordList != null) {
            int size = recordList.size();
            if (size > listTotalCount) {
                while (size > listTotalCount) {
                    recordList.remove(size - 1);
                    size--;
                }
            }
        }
    }

    /**
     * Reads the settings JSON from the static data table and falls back to the built-in JSON when
     * that value is empty. If parsing or a read throws, the exception is logged; fields assigned
     * before the failure keep their new values and the rest keep their old ones.
     */
    private static void loadConfig() {
        String str_FlightBrowsingHistorySetting = IncrementDBUtil.getTableFlightStaticDataByKey("FlightBrowsingHistorySetting");
        if (StringUtil.emptyOrNull(str_FlightBrowsingHistorySetting)) {
            str_FlightBrowsingHistorySetting = "{\n" +
                    "\"ListTotalCount\":3,\n" +
                    "\"ExpiryDate\":30,\n" +
                    "\"PriceRange\":20,\n" +
                    "\"TagTitle\":\"对比上次浏览下降[xxx]元\",\n" +
                    "\"ListSwitch\":1,\n" +
                    "\"MidSwitch\":1,\n" +
                    "}";  //兜底配置
        }
        try {
            JSONObject config = JSONObject.parseObject(str_FlightBrowsingHistorySetting);
            if (config != null) {
                listTotalCount = config.getInteger("ListTotalCount");
                expiryDate = config.getInteger("ExpiryDate");
                priceRange = config.getInteger("PriceRange");
                tagTitle = config.getString("TagTitle");
                // ListSwitch 0 turns the list feature on, and MidSwitch 0 turns the transit
                // feature on.
                listSwitch = config.getInteger("ListSwitch") == 0;
                midSwitch = config.getInteger("MidSwitch") == 0;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }
}

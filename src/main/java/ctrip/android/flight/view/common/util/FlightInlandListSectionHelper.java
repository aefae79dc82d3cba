/*
 * Turns a domestic flight search result into the ordered, titled sections of the flight list, and
 * keeps calendar lowest prices in step with prices found in the list. buildSectionList copies the
 * input and may narrow it to one flight number. It then puts each item into one bucket by its
 * flags, filters and sorts most buckets, and appends sections in a fixed order. After that it
 * splices in multi-recommend items, a time-range price item and a tip section. It reads and writes
 * state on the FlightListBaseCacheBean it receives, and thresholds come from JSON strings looked
 * up by key through IncrementDBUtil, with built-in defaults.
 */
package ctrip.android.flight.view.common.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.view.model.FlightListExposedTimeFilterViewModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every method is static and no field is declared, so the helper holds no state of its own;
 * whatever it changes lives on the cache bean, filter model, sections or items passed in.
 */
public class FlightInlandListSectionHelper {
    /**
     * Public; sums countSectionVisibleItems over the sections, so Empty placeholders and
     * ExposedTime items are not counted, and a null list gives 0. buildSectionList uses it to
     * decide whether to add the tip section.
     */
    public static int countVisibleItemsIn(ArrayList<FlightInlandListSectionViewModel> sections) {
        int total = 0;
        if (sections != null) {
            for (FlightInlandListSectionViewModel section : sections) {
                total += countSectionVisibleItems(section);
            }
        }
        return total;
    }

    /**
     * Public entry point; flightList and filterModel must be non-null, while baseCacheBean and
     * sortType may be null. With a null bean there is no flight-number filter, no time-range price
     * item, no quick-filter flag and no titles from the bean's map, and direct flights are never
     * moved to the child/baby section. computeMinPricePerTimeRange calls it that way with a null
     * sortType.
     */
    public static ArrayList<FlightInlandListSectionViewModel> buildSectionList(FlightListBaseCacheBean baseCacheBean, ArrayList<FlightInlandItemInformationModel> flightList, FlightFilterModel filterModel, FlightSortTypeEnum sortType) {
        // Runs on every build, including the nested build made for time-range prices.
        CommFlightUtil.saveLastFilterClassToRecord(filterModel.selectFlightClass, FlightCityModel.CountryEnum.Domestic);
        // Works on a copy so the flight-number filter can remove items without touching the
        // caller's list; the unnarrowed flightList is still what addExposedTimeFilter receives
        // further down.
        ArrayList<FlightInlandItemInformationModel> filteredFlights = new ArrayList(flightList);
        // True only when a pending flight number was applied; it then suppresses the train,
        // recommend, more-plan and multi-recommend sections and the time-range price item.
        boolean isFlightNoFiltered = applyFlightNoFilter(baseCacheBean, filteredFlights);
        ArrayList<FlightInlandListSectionViewModel> sectionList = new ArrayList();
        // Buckets for the loop below; each non-null item lands in at most one, chosen by the first
        // test it matches.
        ArrayList<FlightInlandItemInformationModel> multRecommendFlights = new ArrayList();
        ArrayList recommendTrainFlights = new ArrayList();
        ArrayList frequencyHistoryFlights = new ArrayList();
        ArrayList recommendFlights = new ArrayList();
        ArrayList nearAirlineFlights = new ArrayList();
        ArrayList goSelectedFlights = new ArrayList();
        ArrayList directFlights = new ArrayList();
        ArrayList stopFlights = new ArrayList();
        ArrayList childBabyCannotFlights = new ArrayList();
        ArrayList stopChildBabyFlights = new ArrayList();
        ArrayList transferFlights = new ArrayList();
        ArrayList moreFlights = new ArrayList();
        ArrayList hxFlights = new ArrayList();
        Iterator iterator = filteredFlights.iterator();
        while (iterator.hasNext()) {
            FlightInlandItemInformationModel flightItem = (FlightInlandItemInformationModel) iterator.next();
            // Null entries are skipped. The order of tests decides the bucket: an item flagged
            // both isRecommend and isFrequencyHistory goes to a recommend bucket, and
            // isRecommendTrain sends an item to moreFlights only when isRecommend is false.
            if (flightItem != null) {
                if (flightItem.isHxFlight) {
                    hxFlights.add(flightItem);
                } else if (flightItem.isMultRecommend) {
                    multRecommendFlights.add(flightItem);
                } else if (flightItem.isRecommend) {
                    if (flightItem.isRecommendTrain) {
                        recommendTrainFlights.add(flightItem);
                    } else {
                        recommendFlights.add(flightItem);
                    }
                } else if (flightItem.isAirlineAirTrain || flightItem.isCtripAirTrain || flightItem.isAirBus || flightItem.isRecommendTrain) {
                    moreFlights.add(flightItem);
                } else if (flightItem.isFrequencyHistory) {
                    // With no bean, or once the user has filtered or sorted, a high-frequency item
                    // only gets the love icon and is added to no bucket, so it shows in none of
                    // the sections; otherwise it joins the high-frequency section without the
                    // icon.
                    if (baseCacheBean == null || baseCacheBean.isFilteredByUser || baseCacheBean.isSortedByUser) {
                        flightItem.isShowLoveIcon = true;
                    } else {
                        flightItem.isShowLoveIcon = false;
                        frequencyHistoryFlights.add(flightItem);
                    }
                } else if (flightItem.isDirectFlight) {
                    // A direct item goes to the child/baby buckets when hasPolicyFlag finds that
                    // its fare lacks a ticket flag the bean asks for; with a null bean this test
                    // is skipped.
                    if (baseCacheBean == null || !hasPolicyFlag(flightItem, filterModel, baseCacheBean.supportInlandChildTicketType, baseCacheBean.supportInlandBabyTicketType)) {
                        if (flightItem.isNearAirline) {
                            nearAirlineFlights.add(flightItem);
                        } else if (baseCacheBean == null || baseCacheBean.isSortedByUser || !flightItem.isNewRoundGoSelected || hasPolicyFlag(flightItem, filterModel, baseCacheBean.supportInlandChildTicketType, baseCacheBean.supportInlandBabyTicketType)) {
                            if (flightItem.isStopFlight) {
                                stopFlights.add(flightItem);
                            } else {
                                directFlights.add(flightItem);
                            }
                        } else {
                            goSelectedFlights.add(flightItem);
                        }
                    } else if (flightItem.isStopFlight) {
                        stopChildBabyFlights.add(flightItem);
                    } else {
                        childBabyCannotFlights.add(flightItem);
                    }
                } else {
                    // Anything not direct and not caught by an earlier test counts as a transfer.
                    transferFlights.add(flightItem);
                }
            }
        }
        // The train section needs train items, no applied flight number and isSelectedInlandAny
        // false; its items never pass through filterAndSortItems.
        if (!(isFlightNoFiltered || recommendTrainFlights.size() <= 0 || filterModel.isSelectedInlandAny())) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Recommend_Train, "距离较短，推荐乘坐火车", recommendTrainFlights, getSectionTitleMap(baseCacheBean));
        }
        // filterAndSortItems hands an empty bucket back as is, so the size check also covers
        // buckets that were empty before filtering.
        ArrayList<FlightInlandItemInformationModel> filteredFrequencyHistoryFlights = filterAndSortItems(frequencyHistoryFlights, filterModel, sortType);
        if (filteredFrequencyHistoryFlights.size() > 0) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_User_High, "高频历史", filteredFrequencyHistoryFlights, getSectionTitleMap(baseCacheBean));
            // The high-frequency section is followed by a label section holding only an Empty
            // placeholder, which sets it apart from the flights after it.
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Label_Single, "更多航班", createEmptyItemList(), getSectionTitleMap(baseCacheBean));
        }
        // Added even with no recommend items, then holding an Empty placeholder; the
        // multi-recommend step below has the same two guards, so the section is always there when
        // it runs. recommendFlights are neither filtered nor sorted.
        if (!(isFlightNoFiltered || filterModel.isSelectedInlandAny())) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Recommend, "", recommendFlights.size() > 0 ? recommendFlights : createEmptyItemList(), getSectionTitleMap(baseCacheBean));
        }
        ArrayList<FlightInlandItemInformationModel> filteredNearAirlineFlights = filterAndSortItems(nearAirlineFlights, filterModel, sortType);
        if (filteredNearAirlineFlights.size() > 0) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Nearby_Flight, "邻近航线", filteredNearAirlineFlights, getSectionTitleMap(baseCacheBean));
        }
        ArrayList<FlightInlandItemInformationModel> filteredGoSelectedFlights = filterAndSortItems(goSelectedFlights, filterModel, sortType);
        if (filteredGoSelectedFlights.size() > 0) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Go_Selectd, "", filteredGoSelectedFlights, getSectionTitleMap(baseCacheBean));
        }
        ArrayList<FlightInlandItemInformationModel> finalDirectFlightList;
        // When isStopFlightBelowDirectFlight is true, direct and stop items are filtered and
        // sorted apart, and all stops follow all direct items; otherwise they are merged first and
        // sorted together, so stops can fall between direct items and stopFlights keeps its
        // unfiltered contents.
        if (FlightABTestUtilLocal.isStopFlightBelowDirectFlight()) {
            finalDirectFlightList = filterAndSortItems(directFlights, filterModel, sortType);
            stopFlights = filterAndSortItems(stopFlights, filterModel, sortType);
            finalDirectFlightList.addAll(stopFlights);
        } else {
            directFlights.addAll(stopFlights);
            finalDirectFlightList = filterAndSortItems(directFlights, filterModel, sortType);
        }
        if (finalDirectFlightList.size() > 0) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Common, "", finalDirectFlightList, getSectionTitleMap(baseCacheBean));
        }
        ArrayList<FlightInlandItemInformationModel> finalChildBabyCannotList;
        // Same split for the child/baby lists, so stop items there follow the same ordering
        // choice.
        if (FlightABTestUtilLocal.isStopFlightBelowDirectFlight()) {
            finalChildBabyCannotList = filterAndSortItems(childBabyCannotFlights, filterModel, sortType);
            stopChildBabyFlights = filterAndSortItems(stopChildBabyFlights, filterModel, sortType);
            finalChildBabyCannotList.addAll(stopChildBabyFlights);
        } else {
            childBabyCannotFlights.addAll(stopChildBabyFlights);
            finalChildBabyCannotList = filterAndSortItems(childBabyCannotFlights, filterModel, sortType);
        }
        if (finalChildBabyCannotList.size() > 0) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_ChildBaby_Cannot, "儿童婴儿不可订", finalChildBabyCannotList, getSectionTitleMap(baseCacheBean));
        }
        ArrayList<FlightInlandItemInformationModel> filteredTransitFlights = filterAndSortItems(transferFlights, filterModel, sortType);
        if (filteredTransitFlights.size() > 0) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Transit, "中转航班推荐", filteredTransitFlights, getSectionTitleMap(baseCacheBean));
        }
        // More-plan section, under the same guards as the train section and likewise unfiltered.
        if (!(isFlightNoFiltered || moreFlights.size() <= 0 || filterModel.isSelectedInlandAny())) {
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_More_Plan, "更多出行方案", moreFlights, getSectionTitleMap(baseCacheBean));
        }
        // Sorted in place by ascending multRecommendWeight before placement, so the lowest weight
        // is placed first.
        ArrayList<FlightInlandItemInformationModel> sortMultRecommendFlights = sortByMultRecommendWeight(multRecommendFlights);
        if (!(isFlightNoFiltered || sortMultRecommendFlights.size() <= 0 || filterModel.isSelectedInlandAny())) {
            // Defaults: the direct count that must be exceeded before items are spread out, and
            // the overall visible position of the third item.
            int minDirectBlock = 5;
            int maxDirectBlock = 13;
            String multiRecommendDisplayParam = IncrementDBUtil.getTableFlightStaticDataByKey("MultiRecommendDisplayParam");
            if (StringUtil.emptyOrNull(multiRecommendDisplayParam)) {
                // Used when the key has no stored value; it carries the same 5 and 13 as the
                // defaults above.
                multiRecommendDisplayParam = "{\nSecondBlock:5,\nThirdBlock:13\n}";
            }
            try {
                JSONObject jsonObject = JSONObject.parseObject(multiRecommendDisplayParam);
                if (jsonObject != null) {
                    // getInteger yields null for a missing key, so intValue throws and the catch
                    // keeps whatever was already set; SecondBlock 4 with no ThirdBlock leaves 4
                    // and 13. Negative values fall back to the defaults.
                    minDirectBlock = jsonObject.getInteger("SecondBlock").intValue();
                    maxDirectBlock = jsonObject.getInteger("ThirdBlock").intValue();
                    if (minDirectBlock < 0) {
                        minDirectBlock = 5;
                    }
                    if (maxDirectBlock < 0) {
                        maxDirectBlock = 13;
                    }
                }
            } catch (Exception ex) {
                LogUtil.e(ex.getMessage());
            }
            // The direct count passed on includes the stop flights merged into
            // finalDirectFlightList.
            addMultiRecommendSections(sectionList, sortMultRecommendFlights, finalDirectFlightList.size(), minDirectBlock, maxDirectBlock);
        }
        // The time-range price item needs a bean, no applied flight number and
        // isInlandListExposedTimeFilterHitB true.
        if (!(baseCacheBean == null || isFlightNoFiltered || !FlightABTestUtilLocal.isInlandListExposedTimeFilterHitB())) {
            addExposedTimeFilter(sectionList, filterModel, flightList, baseCacheBean, finalDirectFlightList.size());
        }
        // The tip goes in last, at index 0, and only when some section holds a real flight, since
        // Empty and ExposedTime items are not counted.
        if (countVisibleItemsIn(sectionList) > 0) {
            insertSectionAtTop(sectionList, FlightInlandListSectionTypeEnum.Section_Tip_NoAirport, "", createEmptyItemList(), getSectionTitleMap(baseCacheBean));
        }
        // The quick-filter flag is decided only for beans that are not return-leg beans and when
        // isHitDirectQuickFilter is true; otherwise the bean keeps its earlier value.
        if (!(baseCacheBean == null || (baseCacheBean instanceof FlightListReturnCacheBean) || !FlightABTestUtilLocal.isHitDirectQuickFilter())) {
            boolean showDirectQuickFilter;
            // Stop count is stopFlights plus stopChildBabyFlights, and direct count is the two
            // combined lists minus those. When stops were split out, both stop lists are the
            // filtered ones; otherwise they are the lists before filtering. Example: a combined
            // direct list of 9 with 4 stops gives 4 and 5, which the default ranges accept.
            if (isInDirectFilterRange(stopFlights.size() + stopChildBabyFlights.size(), (finalDirectFlightList.size() - stopFlights.size()) + (finalChildBabyCannotList.size() - stopChildBabyFlights.size()))) {
                showDirectQuickFilter = true;
            } else {
                showDirectQuickFilter = false;
            }
            baseCacheBean.isShowDirectQuickFilter = showDirectQuickFilter;
        }
        return sectionList;
    }

    /**
     * Titles from the bean's map override the literal titles; with no bean the literal titles are
     * used.
     */
    private static HashMap<FlightInlandListSectionTypeEnum, String> getSectionTitleMap(FlightListBaseCacheBean baseCacheBean) {
        return baseCacheBean != null ? baseCacheBean.sectionTitleMap : null;
    }

    // Places up to three multi-recommend flights, depending on how many direct flights are listed
    private static void addMultiRecommendSections(ArrayList<FlightInlandListSectionViewModel> list, ArrayList<FlightInlandItemInformationModel> multRecommendFlights, int directFlightsNum, int minDirectBlock, int maxDirectBlock) {
        // The direct count picks one of three cases. Above minDirectBlock, the first three items
        // go to the top of the recommend section, index minDirectBlock of the common section and
        // visible position maxDirectBlock. At zero, the first transit-preferential item moves to
        // the transit section and the next two top the recommend section. In between, indexes 0 to
        // 2 are walked. Example with 5, 13 and 8 directs: recommend index 0, common index 5,
        // visible position 13.
        if (multRecommendFlights != null && multRecommendFlights.size() > 0) {
            if (directFlightsNum > minDirectBlock) {
                // The recommend section exists here because the caller's guards match the ones
                // that added it; its Empty placeholder is stripped on insert.
                addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Recommend, 0, multRecommendFlights.get(0));
                if (multRecommendFlights.size() > 1) {
                    // A common section exists because directFlightsNum exceeds a non-negative
                    // minDirectBlock, so at least one direct item was listed.
                    addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Common, minDirectBlock, multRecommendFlights.get(1));
                    if (multRecommendFlights.size() > 2) {
                        // addItemAtPosition counts visible items across all sections as they stand
                        // after the two inserts above, so this item follows the first
                        // maxDirectBlock real flights.
                        addItemAtPosition(list, maxDirectBlock, multRecommendFlights.get(2));
                    }
                }
            } else if (directFlightsNum == 0) {
                FlightInlandItemInformationModel transitFlightItem = null;
                // The loop breaks right after the removal, so the iterator is never advanced over
                // the changed list.
                Iterator iterator = multRecommendFlights.iterator();
                while (iterator.hasNext()) {
                    FlightInlandItemInformationModel flightItem = (FlightInlandItemInformationModel) iterator.next();
                    if (flightItem.isTransitPreferential) {
                        multRecommendFlights.remove(flightItem);
                        transitFlightItem = flightItem;
                        break;
                    }
                }
                if (transitFlightItem != null) {
                    // With no transit section in the list, addItemToSectionType appends a new one
                    // at the end with an empty title.
                    addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Transit, 0, transitFlightItem);
                }
                if (multRecommendFlights.size() > 0) {
                    // The first remaining item goes to index 0 and the second to index 1, so they
                    // keep their weight order at the top.
                    addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Recommend, 0, multRecommendFlights.get(0));
                    if (multRecommendFlights.size() > 1) {
                        addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Recommend, 1, multRecommendFlights.get(1));
                    }
                }
            } else {
                // Only indexes 0 to 2 are placed. A transit-preferential item at index 0 or 1 goes
                // to the top of the transit section, so a second one lands above the first, while
                // one at index 2 is not placed.
                for (int i = 0; i < multRecommendFlights.size(); i++) {
                    FlightInlandItemInformationModel flightItemModel = multRecommendFlights.get(i);
                    if (flightItemModel.isTransitPreferential) {
                        if (i < 2) {
                            addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Transit, 0, flightItemModel);
                        }
                    } else if (i == 0) {
                        addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Recommend, 0, flightItemModel);
                    } else if (i == 1) {
                        // Here the common section holds at most minDirectBlock items, so this
                        // index is past its end and the item is appended.
                        addItemToSectionType(list, FlightInlandListSectionTypeEnum.Section_Common, minDirectBlock, flightItemModel);
                    } else if (i == 2) {
                        addItemAtPosition(list, maxDirectBlock, flightItemModel);
                    }
                }
            }
        }
    }

    /**
     * A single placeholder of view type Empty. It keeps a section present with no flights;
     * countSectionVisibleItems ignores it, and removeEmptyItems strips it once a real item is
     * inserted.
     */
    private static ArrayList<FlightInlandItemInformationModel> createEmptyItemList() {
        ArrayList<FlightInlandItemInformationModel> list = new ArrayList();
        FlightInlandItemInformationModel emptyItem = new FlightInlandItemInformationModel();
        emptyItem.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_Empty;
        list.add(emptyItem);
        return list;
    }

    /**
     * A null or empty list comes back as the same object. Otherwise a new filtered list is
     * returned, sorted in place when sortType is non-null; a null sortType keeps input order.
     */
    private static ArrayList<FlightInlandItemInformationModel> filterAndSortItems(ArrayList<FlightInlandItemInformationModel> list, FlightFilterModel filterModel, FlightSortTypeEnum sortType) {
        if (list == null || list.size() <= 0) {
            return list;
        }
        ArrayList<FlightInlandItemInformationModel> filterList = filterByConditions(list, filterModel);
        if (sortType == null || filterList.size() <= 0) {
            return filterList;
        }
        return sortByType(filterList, sortType);
    }

    /**
     * Public. A title found in the map wins over the literal, even when the mapped value is null.
     * Items are appended to the new section's flightList; the passed list itself is not stored.
     */
    public static void addSection(ArrayList<FlightInlandListSectionViewModel> list, FlightInlandListSectionTypeEnum sectionType, String sectionTitleValue, ArrayList<FlightInlandItemInformationModel> inlandFlightList, HashMap<FlightInlandListSectionTypeEnum, String> sectionTitleMap) {
        String sectionTitle = sectionTitleValue;
        if (sectionTitleMap != null && sectionTitleMap.containsKey(sectionType)) {
            sectionTitle = sectionTitleMap.get(sectionType);
        }
        FlightInlandListSectionViewModel sectionViewModel = new FlightInlandListSectionViewModel();
        sectionViewModel.sectionTypeEnum = sectionType;
        sectionViewModel.sectionTitle = sectionTitle;
        if (inlandFlightList != null) {
            sectionViewModel.flightList.addAll(inlandFlightList);
        }
        list.add(sectionViewModel);
    }

    /**
     * Same as addSection except the section is inserted at index 0, pushing the others down.
     */
    private static void insertSectionAtTop(ArrayList<FlightInlandListSectionViewModel> list, FlightInlandListSectionTypeEnum sectionType, String sectionTitleValue, ArrayList<FlightInlandItemInformationModel> inlandFlightList, HashMap<FlightInlandListSectionTypeEnum, String> sectionTitleMap) {
        String sectionTitle = sectionTitleValue;
        if (sectionTitleMap != null && sectionTitleMap.containsKey(sectionType)) {
            sectionTitle = sectionTitleMap.get(sectionType);
        }
        FlightInlandListSectionViewModel sectionViewModel = new FlightInlandListSectionViewModel();
        sectionViewModel.sectionTypeEnum = sectionType;
        sectionViewModel.sectionTitle = sectionTitle;
        if (inlandFlightList != null) {
            sectionViewModel.flightList.addAll(inlandFlightList);
        }
        list.add(0, sectionViewModel);
    }

    /**
     * Applies the pending flight-number filter at most once: after narrowing, the stored number is
     * cleared, so the next rebuild shows the full list. One-way uses filterFlightNo for any bean
     * class. A round trip uses filterFlightNo for a go bean and filterReturnFlightNo for a return
     * bean. Other trip types and bean classes return false.
     */
    private static boolean applyFlightNoFilter(FlightListBaseCacheBean baseCacheBean, ArrayList<FlightInlandItemInformationModel> filteredFlights) {
        if (baseCacheBean == null) {
            return false;
        }
        if (baseCacheBean.tripType == TripTypeEnum.OW) {
            if (StringUtil.emptyOrNull(baseCacheBean.filterFlightNo)) {
                return false;
            }
            filterByFlightNo(filteredFlights, baseCacheBean.filterFlightNo);
            // Clearing here is what makes the filter one-shot.
            baseCacheBean.filterFlightNo = "";
            return true;
        } else if (baseCacheBean.tripType != TripTypeEnum.RT) {
            return false;
        } else {
            if (baseCacheBean instanceof FlightListGoCacheBean) {
                if (StringUtil.emptyOrNull(baseCacheBean.filterFlightNo)) {
                    return false;
                }
                filterByFlightNo(filteredFlights, baseCacheBean.filterFlightNo);
                baseCacheBean.filterFlightNo = "";
                return true;
            } else if (!(baseCacheBean instanceof FlightListReturnCacheBean) || StringUtil.emptyOrNull(baseCacheBean.filterReturnFlightNo)) {
                return false;
            } else {
                filterByFlightNo(filteredFlights, baseCacheBean.filterReturnFlightNo);
                baseCacheBean.filterReturnFlightNo = "";
                return true;
            }
        }
    }

    /**
     * Each item must pass every check in turn, and the first failure removes it from the copy;
     * only the copy changes membership. Survivors are replaced in the copy by item.clone() after
     * filterSubClassByCabin trims that clone's subclasses, and an item whose clone keeps no
     * subclass is removed.
     */
    private static ArrayList<FlightInlandItemInformationModel> filterByConditions(ArrayList<FlightInlandItemInformationModel> list, FlightFilterModel filterModel) {
        ArrayList<FlightInlandItemInformationModel> clone = new ArrayList(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            FlightInlandItemInformationModel item = (FlightInlandItemInformationModel) iterator.next();
            // selectExposedTime is tested as one half-open range and selectTimeList as closed
            // ranges of which any may match; an item must pass both.
            if (!isInExposedTime(item, filterModel.selectExposedTime)) {
                clone.remove(item);
            } else if (!isInAnyExposedTime(item, filterModel.selectTimeList)) {
                clone.remove(item);
            } else if (!matchesDepartAirport(item, filterModel.selectDepartAirport)) {
                clone.remove(item);
            } else if (!matchesArriveAirport(item, filterModel.selectArriveAirport)) {
                clone.remove(item);
            } else if (!matchesCraftTypes(item, filterModel.selectCraftTypeList)) {
                clone.remove(item);
            } else if (!matchesAirlines(item, filterModel.selectAirlineList)) {
                clone.remove(item);
            } else if (!passesDirectOnly(item, filterModel.isOnlySearchDirectFlight)) {
                clone.remove(item);
            } else if (!passesNotShared(item, filterModel.isHideShareFlight)) {
                clone.remove(item);
            } else {
                // The cabin filter edits the clone's subclass list, not the list of the item being
                // iterated.
                FlightInlandItemInformationModel cloneItem = item.clone();
                if (filterSubClassByCabin(cloneItem, filterModel.selectFlightClass)) {
                    // indexOf finds the item's slot in the copy, so the clone takes its place and
                    // order is kept.
                    clone.set(clone.indexOf(item), cloneItem);
                } else {
                    clone.remove(item);
                }
            }
        }
        return clone;
    }

    /**
     * Iterates a copy so items can be removed from list inside the loop.
     */
    private static void filterByFlightNo(ArrayList<FlightInlandItemInformationModel> list, String flightNo) {
        FlightFilterSimpleDataModel tempFlightNoFilter = new FlightFilterSimpleDataModel();
        tempFlightNoFilter.dataValue = flightNo;
        Iterator iterator = new ArrayList(list).iterator();
        while (iterator.hasNext()) {
            FlightInlandItemInformationModel item = (FlightInlandItemInformationModel) iterator.next();
            if (!matchesFlightNo(item, tempFlightNoFilter)) {
                list.remove(item);
            }
        }
    }

    /**
     * dataValue holds "start|end", and the item's value is characters 8 to 11 of a 14-character
     * departTime, read as an int. Example with "0600|1200": 830 passes and 1200 fails, because the
     * end is excluded. An empty dataValue accepts every item. Fewer than two parts, or a
     * departTime of another length, rejects the item.
     */
    private static boolean isInExposedTime(FlightInlandItemInformationModel item, FlightFilterSimpleDataModel timeInfo) {
        if ("".equals(timeInfo.dataValue)) {
            return true;
        }
        String[] timeValues = timeInfo.dataValue.split("\\|");
        if (timeValues.length <= 1 || item.departTime.length() != 14) {
            return false;
        }
        int startTime = StringUtil.toInt(timeValues[0]);
        int endTime = StringUtil.toInt(timeValues[1]);
        int itemDepartTime = StringUtil.toInt(item.departTime.substring(8, 12));
        if (itemDepartTime >= startTime && itemDepartTime < endTime) {
            return true;
        }
        // a range ending at 2400 also includes its end
        if (endTime == 2400 && itemDepartTime == endTime) {
            return true;
        }
        return false;
    }

    /**
     * A null or empty list accepts every item. Otherwise the item passes when at least one
     * well-formed range holds its value, with both ends included, so 1200 passes "0600|1200" here
     * but not in isInExposedTime. Malformed entries never match, so an item whose departTime is
     * not 14 characters fails whenever a range is set.
     */
    private static boolean isInAnyExposedTime(FlightInlandItemInformationModel item, ArrayList<FlightFilterSimpleDataModel> list) {
        if (list != null && list.size() != 0) {
            boolean isInExposedTime = false;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                FlightFilterSimpleDataModel timeInfo = (FlightFilterSimpleDataModel) iterator.next();
                String[] timeValues = timeInfo.dataValue.split("\\|");
                if (timeValues.length > 1 && item.departTime.length() == 14) {
                    int startTime = StringUtil.toInt(timeValues[0]);
                    int endTime = StringUtil.toInt(timeValues[1]);
                    int itemDepartTime = StringUtil.toInt(item.departTime.substring(8, 12));
                    if (itemDepartTime >= startTime && itemDepartTime <= endTime) {
                        isInExposedTime = true;
                    }
                }
            }
            return isInExposedTime;
        } else {
            return true;
        }
    }

    /**
     * An empty selection accepts all; otherwise departAirportCode must equal the selected code
     * exactly.
     */
    private static boolean matchesDepartAirport(FlightInlandItemInformationModel item, FlightFilterSimpleDataModel filterModel) {
        return "".equals(filterModel.dataValue) || item.departAirportCode.equals(filterModel.dataValue);
    }

    /**
     * Uses getArriveAirportCode rather than a field, and rejects a null or empty code whenever an
     * airport is selected.
     */
    private static boolean matchesArriveAirport(FlightInlandItemInformationModel item, FlightFilterSimpleDataModel filterModel) {
        if ("".equals(filterModel.dataValue)) {
            return true;
        }
        String arriveAirportCode = item.getArriveAirportCode();
        return StringUtil.isNotEmpty(arriveAirportCode) && arriveAirportCode.equals(filterModel.dataValue);
    }

    /**
     * Matches case-insensitively, and an empty filter value keeps every item.
     */
    private static boolean matchesFlightNo(FlightInlandItemInformationModel item, FlightFilterSimpleDataModel filterModel) {
        return "".equals(filterModel.dataValue) || item.flightNo.equalsIgnoreCase(filterModel.dataValue);
    }

    /**
     * An empty list accepts all. A direct flight needs its first craft kind in the list; any other
     * flight needs the kinds of both legs in it. Example with list X, Y: legs X and Y pass, legs X
     * and Z fail. A null craft model on a needed leg fails.
     */
    private static boolean matchesCraftTypes(FlightInlandItemInformationModel item, ArrayList<FlightFilterSimpleDataModel> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        FlightCraftViewModel flightCraftModel = item.craftViewModel;
        FlightCraftViewModel flightCraftModelSecond = item.craftViewModelSecond;
        if (!item.isDirectFlight) {
            boolean isFirstContains = false;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                FlightFilterSimpleDataModel filterData = (FlightFilterSimpleDataModel) iterator.next();
                if (flightCraftModel != null && filterData.dataValue.equals(flightCraftModel.craftKind)) {
                    isFirstContains = true;
                }
            }
            if (isFirstContains) {
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    FlightFilterSimpleDataModel filterData = (FlightFilterSimpleDataModel) iterator.next();
                    if (flightCraftModelSecond != null && filterData.dataValue.equals(flightCraftModelSecond.craftKind)) {
                        return true;
                    }
                }
            }
        } else {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                FlightFilterSimpleDataModel filterData = (FlightFilterSimpleDataModel) iterator.next();
                if (flightCraftModel != null && filterData.dataValue.equals(flightCraftModel.craftKind)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * "" or "0" means no cabin filter and leaves the item untouched. Any other value keeps
     * subclasses whose first class entry has classGrade 2 or 3, plus subclasses with no class
     * entries, and the item passes when at least one is left. It edits the item's own list, so the
     * caller passes a clone; the loop runs over a copy so removal is allowed.
     */
    private static boolean filterSubClassByCabin(FlightInlandItemInformationModel item, FlightFilterSimpleDataModel filterModel) {
        if ("".equals(filterModel.dataValue) || "0".equals(filterModel.dataValue)) {
            return true;
        }
        Iterator iterator = new ArrayList(item.flightSubClassItemList).iterator();
        while (iterator.hasNext()) {
            FlightInlandPolicyMutilsectionV3InformationModel subClassItem = (FlightInlandPolicyMutilsectionV3InformationModel) iterator.next();
            if (subClassItem.classInforList != null && subClassItem.classInforList.size() > 0 && subClassItem.classInforList.get(0).classGrade != 2 && subClassItem.classInforList.get(0).classGrade != 3) {
                item.flightSubClassItemList.remove(item.flightSubClassItemList.indexOf(subClassItem));
            }
        }
        if (item.flightSubClassItemList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Same two-leg rule as matchesCraftTypes, applied to airlineCode and airlineCodeSecond.
     */
    private static boolean matchesAirlines(FlightInlandItemInformationModel item, ArrayList<FlightFilterSimpleDataModel> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        if (item.isDirectFlight) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                FlightFilterSimpleDataModel filterData = (FlightFilterSimpleDataModel) iterator.next();
                if (item.airlineCode.equals(filterData.dataValue)) {
                    return true;
                }
            }
        } else {
            boolean isFirstContains = false;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (item.airlineCode.equals(((FlightFilterSimpleDataModel) iterator.next()).dataValue)) {
                    isFirstContains = true;
                }
            }
            if (isFirstContains) {
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (item.airlineCodeSecond.equals(((FlightFilterSimpleDataModel) iterator.next()).dataValue)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Direct-only also drops direct items flagged as stop flights, not just transfers.
     */
    private static boolean passesDirectOnly(FlightInlandItemInformationModel item, boolean isOnlySearchDirectFlight) {
        return !isOnlySearchDirectFlight || (item.isDirectFlight && !item.isStopFlight);
    }

    /**
     * Hiding shared flights drops an item when either leg is shared.
     */
    private static boolean passesNotShared(FlightInlandItemInformationModel item, boolean isHide) {
        return !isHide || !(item.isShared || item.isSecondShared);
    }

    /**
     * Sorts the given list in place and returns it; any other sort type leaves the order as
     * filtered. Collections.sort is stable, so items the comparator calls equal keep their order.
     */
    private static ArrayList<FlightInlandItemInformationModel> sortByType(ArrayList<FlightInlandItemInformationModel> list, FlightSortTypeEnum sortType) {
        if (FlightSortTypeEnum.FLIGHT_TIME_UP.equals(sortType)) {
            Collections.sort(list, new TimeAscComparator());
        } else if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(sortType)) {
            Collections.sort(list, new TimeDescComparator());
        } else if (FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(sortType)) {
            Collections.sort(list, new PriceAscComparator());
        } else if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(sortType)) {
            Collections.sort(list, new PriceDescComparator());
        }
        return list;
    }

    /**
     * Sorts the caller's list in place by ascending weight and returns the same object.
     */
    private static ArrayList<FlightInlandItemInformationModel> sortByMultRecommendWeight(ArrayList<FlightInlandItemInformationModel> list) {
        Collections.sort(list, new MultRecommendWeightComparator());
        return list;
    }

    /**
     * departTime strings are compared as text, which orders equal-length digit strings by value. A
     * null left time sorts first, even when both are null.
     */
    private static int compareDepartTime(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
        String leftTime = leftValue.departTime;
        String rightTime = rightValue.departTime;
        if (leftTime == null) {
            return -1;
        }
        if (rightTime == null) {
            return 1;
        }
        return leftTime.compareTo(rightTime);
    }

    /**
     * Non-shared items come before shared ones, and null items first; -1 is returned only when
     * left is not shared and right is.
     */
    private static int compareSharedFlag(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
        if (leftValue == null) {
            return -1;
        }
        if (rightValue == null) {
            return 1;
        }
        if (leftValue.isShared && !rightValue.isShared) {
            return 1;
        }
        if (leftValue.isShared || !rightValue.isShared) {
            return 0;
        }
        return -1;
    }

    /**
     * Compares the display price strings of each item's first subclass: a longer string counts as
     * larger, and equal lengths fall back to text order. Example "980" against "1200": lengths 3
     * and 4 give -1, so 980 sorts first, where plain text order would put "1200" first. Missing
     * subclass data or a null price string sorts first.
     */
    private static int comparePrice(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
        if (leftValue == null || leftValue.flightSubClassItemList == null || leftValue.flightSubClassItemList.size() < 1 || leftValue.flightSubClassItemList.get(0) == null) {
            return -1;
        }
        if (rightValue == null || rightValue.flightSubClassItemList == null || rightValue.flightSubClassItemList.size() < 1 || rightValue.flightSubClassItemList.get(0) == null) {
            return 1;
        }
        String leftPriceStr = leftValue.flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay();
        String rightPriceStr = rightValue.flightSubClassItemList.get(0).totalPrice.getPriceValueForDisplay();
        if (leftPriceStr == null) {
            return -1;
        }
        if (rightPriceStr == null) {
            return 1;
        }
        if (leftPriceStr.length() > rightPriceStr.length()) {
            return 1;
        }
        if (leftPriceStr.length() < rightPriceStr.length()) {
            return -1;
        }
        return leftPriceStr.compareTo(rightPriceStr);
    }

    /**
     * Public; true when any model in the list has a dataValue equal to the target's, and false for
     * a null target or list.
     */
    public static boolean containsDataValue(FlightFilterSimpleDataModel targetModel, ArrayList<FlightFilterSimpleDataModel> models) {
        if (targetModel == null || models == null) {
            return false;
        }
        Iterator iterator = models.iterator();
        while (iterator.hasNext()) {
            if (((FlightFilterSimpleDataModel) iterator.next()).dataValue.equals(targetModel.dataValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Public; builds one tag per active filter choice in a fixed order: time ranges, departure
     * airport, arrival airport, craft types, cabin, airlines, direct-only, hide-shared. The int
     * passed to changeToViewModel differs per category, and the two flag tags carry no data model.
     * A null filter yields an empty list.
     */
    public static ArrayList<FlightFilterTagViewModel> buildFilterTags(FlightFilterModel filterModel) {
        ArrayList<FlightFilterTagViewModel> list = new ArrayList();
        if (filterModel != null) {
            FlightFilterSimpleDataModel flightFilterSimpleDataModel;
            FlightFilterTagViewModel model;
            Iterator iterator;
            if (!(filterModel.selectTimeList == null || filterModel.selectTimeList.size() <= 0)) {
                iterator = filterModel.selectTimeList.iterator();
                while (iterator.hasNext()) {
                    flightFilterSimpleDataModel = (FlightFilterSimpleDataModel) iterator.next();
                    model = new FlightFilterTagViewModel();
                    model.changeToViewModel(flightFilterSimpleDataModel, 3);
                    list.add(model);
                }
            }
            if (!StringUtil.emptyOrNull(filterModel.selectDepartAirport.dataValue)) {
                model = new FlightFilterTagViewModel();
                model.changeToViewModel(filterModel.selectDepartAirport, 4);
                list.add(model);
            }
            if (!StringUtil.emptyOrNull(filterModel.selectArriveAirport.dataValue)) {
                model = new FlightFilterTagViewModel();
                model.changeToViewModel(filterModel.selectArriveAirport, 5);
                list.add(model);
            }
            if (!(filterModel.selectCraftTypeList == null || filterModel.selectCraftTypeList.size() <= 0)) {
                iterator = filterModel.selectCraftTypeList.iterator();
                while (iterator.hasNext()) {
                    flightFilterSimpleDataModel = (FlightFilterSimpleDataModel) iterator.next();
                    model = new FlightFilterTagViewModel();
                    model.changeToViewModel(flightFilterSimpleDataModel, 6);
                    list.add(model);
                }
            }
            // The cabin tag is skipped for dataID "0" or "-1", while the cabin filter itself tests
            // dataValue "" or "0".
            if (!(filterModel.selectFlightClass.dataID.equals("0") || filterModel.selectFlightClass.dataID.equals("-1"))) {
                model = new FlightFilterTagViewModel();
                model.changeToViewModel(filterModel.selectFlightClass, 7);
                list.add(model);
            }
            if (!(filterModel.selectAirlineList == null || filterModel.selectAirlineList.size() <= 0)) {
                iterator = filterModel.selectAirlineList.iterator();
                while (iterator.hasNext()) {
                    flightFilterSimpleDataModel = (FlightFilterSimpleDataModel) iterator.next();
                    model = new FlightFilterTagViewModel();
                    model.changeToViewModel(flightFilterSimpleDataModel, 8);
                    list.add(model);
                }
            }
            if (filterModel.isOnlySearchDirectFlight) {
                model = new FlightFilterTagViewModel();
                model.changeToViewModel(null, 1);
                list.add(model);
            }
            if (filterModel.isHideShareFlight) {
                model = new FlightFilterTagViewModel();
                model.changeToViewModel(null, 2);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * True when the chosen fare lacks a requested ticket flag: bit 4 for child tickets, bit 8 for
     * baby tickets. With a cabin filter set, the fare is the first subclass whose first class
     * entry has classGrade 2 or 3; otherwise it is the first subclass. If none is found, flagMap
     * stays 0, so any requested type gives true. Example: flagMap 4 with both requested passes the
     * child check and fails on bit 8, giving true.
     */
    private static boolean hasPolicyFlag(FlightInlandItemInformationModel flightItem, FlightFilterModel filterModel, boolean isChildTicket, boolean isBabyTicket) {
        if (flightItem == null || filterModel == null) {
            return false;
        }
        long flagMap = 0;
        FlightFilterSimpleDataModel selectFlightClass = filterModel.selectFlightClass;
        if (!(flightItem == null || flightItem.flightSubClassItemList == null || flightItem.flightSubClassItemList.size() <= 0 || selectFlightClass == null)) {
            if (!("".equals(selectFlightClass.dataValue) || "0".equals(selectFlightClass.dataValue))) {
                Iterator iterator = flightItem.flightSubClassItemList.iterator();
                while (iterator.hasNext()) {
                    FlightInlandPolicyMutilsectionV3InformationModel subClassItem = (FlightInlandPolicyMutilsectionV3InformationModel) iterator.next();
                    if (subClassItem.classInforList != null && subClassItem.classInforList.size() > 0 && (subClassItem.classInforList.get(0).classGrade == 2 || subClassItem.classInforList.get(0).classGrade == 3)) {
                        flagMap = subClassItem.flagMap;
                        break;
                    }
                }
            } else {
                flagMap = flightItem.flightSubClassItemList.get(0).flagMap;
            }
        }
        if (isChildTicket && (flagMap & 4) != 4) {
            return true;
        }
        if (!isBabyTicket || (flagMap & 8) == 8) {
            return false;
        }
        return true;
    }

    /**
     * Finds the first section of sectionType, strips its Empty placeholders and inserts item at
     * index, appending when index is past the end. With no such section, a new one is appended
     * with an empty title and no title map. An empty section list gets a common section whatever
     * type was asked for. Returns false only for a null type or item.
     */
    private static boolean addItemToSectionType(ArrayList<FlightInlandListSectionViewModel> sectionList, FlightInlandListSectionTypeEnum sectionType, int index, FlightInlandItemInformationModel item) {
        if (sectionType == null || item == null) {
            return false;
        }
        if (sectionList == null) {
            sectionList = new ArrayList();
        }
        if (sectionList.isEmpty()) {
            ArrayList list = new ArrayList();
            list.add(item);
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Common, "", list, null);
            return true;
        }
        ArrayList<FlightInlandItemInformationModel> flightList = null;
        Iterator iterator = sectionList.iterator();
        while (iterator.hasNext()) {
            FlightInlandListSectionViewModel section = (FlightInlandListSectionViewModel) iterator.next();
            if (section.sectionTypeEnum != null && section.sectionTypeEnum.equals(sectionType)) {
                flightList = section.flightList;
                break;
            }
        }
        if (flightList == null) {
            ArrayList newFlightList = new ArrayList();
            newFlightList.add(item);
            addSection(sectionList, sectionType, "", newFlightList, null);
        } else {
            removeEmptyItems(flightList);
            if (index < flightList.size()) {
                flightList.add(index, item);
            } else {
                flightList.add(item);
            }
        }
        return true;
    }

    /**
     * Places item at an overall position counted in visible items. It walks the sections,
     * subtracting each one's visible count, and uses the first section where the remainder goes
     * negative. Example: counts 2 and 10 with index 5 give 5−2=3, then 3−10<0, so the item goes at
     * index 3 of the second section. An index at or past the total adds a new common section at
     * the end.
     */
    private static boolean addItemAtPosition(ArrayList<FlightInlandListSectionViewModel> sectionList, int index, FlightInlandItemInformationModel item) {
        if (item == null) {
            return false;
        }
        if (sectionList == null) {
            sectionList = new ArrayList();
        }
        if (sectionList.isEmpty()) {
            ArrayList list = new ArrayList();
            list.add(item);
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Common, "", list, null);
            return true;
        }
        ArrayList<FlightInlandItemInformationModel> flightList = null;
        for (int i = 0; i < sectionList.size(); i++) {
            FlightInlandListSectionViewModel section = sectionList.get(i);
            int newIndex = index - countSectionVisibleItems(section);
            if (newIndex < 0) {
                flightList = section.flightList;
                break;
            }
            index = newIndex;
        }
        if (flightList == null) {
            ArrayList newFlightList = new ArrayList();
            newFlightList.add(item);
            addSection(sectionList, FlightInlandListSectionTypeEnum.Section_Common, "", newFlightList, null);
        } else {
            removeEmptyItems(flightList);
            if (index < flightList.size()) {
                flightList.add(index, item);
            } else {
                flightList.add(item);
            }
        }
        return true;
    }

    /**
     * Iterates a copy so every Empty item can be removed from flightList inside the loop.
     */
    private static void removeEmptyItems(ArrayList<FlightInlandItemInformationModel> flightList) {
        if (flightList != null) {
            Iterator iterator = new ArrayList(flightList).iterator();
            while (iterator.hasNext()) {
                FlightInlandItemInformationModel item = (FlightInlandItemInformationModel) iterator.next();
                if (item.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_Empty) {
                    flightList.remove(item);
                }
            }
        }
    }

    /**
     * Counts items that are neither Empty placeholders nor ExposedTime items; a null section or
     * list gives 0.
     */
    private static int countSectionVisibleItems(FlightInlandListSectionViewModel section) {
        int count = 0;
        if (!(section == null || section.flightList == null)) {
            Iterator iterator = section.flightList.iterator();
            while (iterator.hasNext()) {
                FlightInlandItemInformationModel item = (FlightInlandItemInformationModel) iterator.next();
                if (!(item.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_Empty || item.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_ExposedTime)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Public; counts non-Empty items among the first offset entries across the sections in order.
     * Unlike countSectionVisibleItems, ExposedTime items are counted here, and Empty items still
     * use up offset. Example: items Empty, A, B, C with offset 3 give 2. An offset of 0 or less
     * gives 0.
     */
    public static int countVisibleItemsUpTo(int offset, ArrayList<FlightInlandListSectionViewModel> sections) {
        int remainingOffset = offset;
        int count = 0;
        if (sections != null) {
            Iterator sectionIterator = sections.iterator();
            while (sectionIterator.hasNext()) {
                FlightInlandListSectionViewModel section = (FlightInlandListSectionViewModel) sectionIterator.next();
                if (!(section == null || section.flightList == null)) {
                    Iterator itemIterator = section.flightList.iterator();
                    while (itemIterator.hasNext()) {
                        FlightInlandItemInformationModel item = (FlightInlandItemInformationModel) itemIterator.next();
                        // Once offset is used up, each later section's loop stops at its first
                        // item, so the outer loop still visits every section.
                        if (remainingOffset <= 0) {
                            break;
                        }
                        remainingOffset--;
                        if (item.viewTypeEnum != FlightInlandListViewTypeEnum.ItemView_Empty) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Picks the cheapest qualifying item. It skips items with no section or subclass data, items
     * whose first section flagMap has bit 4, 16, 256, 512, 65536 or 262144, and items whose first
     * subclass flagMap has bit 128 or whose price is not positive. Only a strictly lower price
     * replaces the pick, so the first of equal prices wins. flightAllList must be non-null, and so
     * must baseCacheBean whenever an item qualifies.
     */
    public static void updateLowestPrice(FlightListBaseCacheBean baseCacheBean, ArrayList<FlightInlandListV3InformationModel> flightAllList) {
        FlightInlandListV3InformationModel inlandFlightItem = null;
        Iterator iterator = flightAllList.iterator();
        while (iterator.hasNext()) {
            FlightInlandListV3InformationModel flightItem = (FlightInlandListV3InformationModel) iterator.next();
            if (!(flightItem.flightMutilSectionList == null || flightItem.flightMutilSectionList.size() <= 0 || flightItem.flightSubClassInforList == null || flightItem.flightSubClassInforList.size() <= 0 || (flightItem.flightMutilSectionList.get(0).flagMap & 16) == 16 || (flightItem.flightMutilSectionList.get(0).flagMap & 512) == 512 || (flightItem.flightMutilSectionList.get(0).flagMap & 256) == 256 || (flightItem.flightMutilSectionList.get(0).flagMap & 65536) == 65536 || (flightItem.flightMutilSectionList.get(0).flagMap & 262144) == 262144 || (flightItem.flightMutilSectionList.get(0).flagMap & 4) == 4 || (flightItem.flightSubClassInforList.get(0).flagMap & 128) == 128 || flightItem.flightSubClassInforList.get(0).totalPrice.priceValue <= 0 || (inlandFlightItem != null && flightItem.flightSubClassInforList.get(0).totalPrice.priceValue >= inlandFlightItem.flightSubClassInforList.get(0).totalPrice.priceValue))) {
                inlandFlightItem = flightItem;
            }
        }
        if (!(inlandFlightItem == null || inlandFlightItem.flightMutilSectionList == null || inlandFlightItem.flightMutilSectionList.size() <= 0 || inlandFlightItem.flightSubClassInforList == null || inlandFlightItem.flightSubClassInforList.size() <= 0)) {
            // The first section's departure date, formatted with code 6, becomes the map key.
            // currentLowestPrice is set for any trip type, but only one-way searches record into
            // localLowPriceMap.
            String lowestDate = DateUtil.CalendarStrBySimpleDateFormat(inlandFlightItem.flightMutilSectionList.get(0).dateInfoModel.departDate, 6);
            baseCacheBean.currentLowestPrice = inlandFlightItem.flightSubClassInforList.get(0).totalPrice;
            if (baseCacheBean.tripType == TripTypeEnum.OW) {
                baseCacheBean.localLowPriceMap.put(lowestDate, Long.valueOf(baseCacheBean.currentLowestPrice.priceValue));
            }
        }
    }

    /**
     * ArrayList.clone makes a shallow copy, so the returned list is new but holds the same model
     * objects, and price and flag changes show in both lists. Each map entry updates only the
     * first calendar day whose date matches. A null or empty map or calendar list returns the copy
     * untouched, and originLowCalendarPriceList must be non-null.
     */
    public static ArrayList<FlightIntlAndInlandLowestPriceModel> syncLowestPrices(HashMap<String, Long> map, ArrayList<FlightIntlAndInlandLowestPriceModel> originLowCalendarPriceList, String dateCatchTag) {
        ArrayList<FlightIntlAndInlandLowestPriceModel> lowCalendarPriceList = (ArrayList) originLowCalendarPriceList.clone();
        if (!(map == null || map.size() <= 0 || lowCalendarPriceList == null || lowCalendarPriceList.size() <= 0)) {
            JSONObject logData = new JSONObject();
            for (Map.Entry<String, Long> entry : map.entrySet()) {
                String departDate = entry.getKey();
                Long lowestPriceValue = entry.getValue();
                Iterator iterator = lowCalendarPriceList.iterator();
                while (iterator.hasNext()) {
                    FlightIntlAndInlandLowestPriceModel lowestPriceModel = (FlightIntlAndInlandLowestPriceModel) iterator.next();
                    if (DateUtil.dateStringEquls(lowestPriceModel.departDate, departDate, 2)) {
                        // When the matched day is the one named by dateCatchTag, the local and
                        // calendar prices, each divided by 100, and their difference go into the
                        // trace data.
                        if (DateUtil.dateStringEquls(lowestPriceModel.departDate, dateCatchTag, 2)) {
                            logData.put("departDate", dateCatchTag);
                            logData.put("ListLowestPrice", Long.valueOf(lowestPriceValue.longValue() / 100));
                            logData.put("90ListLowestPrice", Long.valueOf(lowestPriceModel.price.priceValue / 100));
                            logData.put("Inputpricegap", Long.valueOf((lowestPriceModel.price.priceValue / 100) - (lowestPriceValue.longValue() / 100)));
                        }
                        // Flags are adjusted before the price is overwritten, because
                        // updateLowestPriceFlag compares the new value with the day's old price.
                        if (lowestPriceModel.price.priceValue != lowestPriceValue.longValue()) {
                            LogUtil.d("xyz__lowPrice_" + lowestPriceModel.departDate + "_server_" + (lowestPriceModel.price.priceValue / 100) + "_local_" + (lowestPriceValue.longValue() / 100));
                            updateLowestPriceFlag(lowestPriceModel, lowestPriceValue.longValue(), originLowCalendarPriceList);
                            lowestPriceModel.price.priceValue = lowestPriceValue.longValue();
                        }
                        // Stops at the first matching day for this map entry.
                        break;
                    }
                }
            }
            // Logged once per call whenever the map and list are non-empty, even if dateCatchTag
            // matched no day and logData stayed empty.
            CtripActionLogUtil.logTrace("O_FLT_List_Lprice", logData);
        }
        return lowCalendarPriceList;
    }

    // flag 1 marks the lowest price of its month
    private static void updateLowestPriceFlag(FlightIntlAndInlandLowestPriceModel lowestPriceModel, long priceValue, ArrayList<FlightIntlAndInlandLowestPriceModel> originLowCalendarPriceList) {
        // Called before the day's price is replaced, with priceValue as the new price. A drop can
        // move the month's flag to this day, and a drop on a day already flagged clears the
        // others. A price that is not lower, on a flagged day, hands the flag to a cheaper day if
        // there is one. An unflagged day whose price is not lower is left as is.
        if (priceValue < lowestPriceModel.price.priceValue) {
            if (lowestPriceModel.flag == 0) {
                // The day was not flagged. A cheaper flagged day in the month stops the loop and
                // leaves the flags as they are; an equal one leaves both flagged.
                for (FlightIntlAndInlandLowestPriceModel originLowestPriceModel : originLowCalendarPriceList) {
                    // If the month has no flagged day at all, this day stays unflagged.
                    if (isSameMonth(lowestPriceModel, originLowestPriceModel) && originLowestPriceModel.flag == 1) {
                        if (originLowestPriceModel.price.priceValue < priceValue) {
                            return;
                        }
                        if (originLowestPriceModel.price.priceValue == priceValue) {
                            lowestPriceModel.flag = 1;
                            return;
                        } else {
                            // A flagged day costing more loses its flag to this day, and the loop
                            // goes on to any further flagged days. Example: flagged day at 700 and
                            // this day dropping to 650 swap flags.
                            originLowestPriceModel.flag = 0;
                            lowestPriceModel.flag = 1;
                        }
                    }
                }
            } else {
                // The day was already flagged; other flagged days of the month are cleared.
                for (FlightIntlAndInlandLowestPriceModel otherDayModel : originLowCalendarPriceList) {
                    if (isSameMonth(lowestPriceModel, otherDayModel) && otherDayModel.flag == 1 && !otherDayModel.departDate.equals(lowestPriceModel.departDate)) {
                        otherDayModel.flag = 0;
                    }
                }
            }
        } else if (lowestPriceModel.flag == 1) {
            // For a flagged day whose price did not drop, another flagged day in the month simply
            // ends this day's flag. Otherwise nextMin tracks the lowest price among the other
            // days, with 0 meaning none found yet.
            boolean hasLowest = false;
            long nextMin = 0;
            for (FlightIntlAndInlandLowestPriceModel otherDayModel : originLowCalendarPriceList) {
                if (isSameMonth(lowestPriceModel, otherDayModel) && !otherDayModel.departDate.equals(lowestPriceModel.departDate)) {
                    if (otherDayModel.flag == 1) {
                        hasLowest = true;
                        break;
                    } else if (nextMin == 0 || otherDayModel.price.priceValue < nextMin) {
                        nextMin = otherDayModel.price.priceValue;
                    }
                }
            }
            if (hasLowest) {
                lowestPriceModel.flag = 0;
            } else if (nextMin == 0 || nextMin >= priceValue) {
                lowestPriceModel.flag = 1;
            } else {
                for (FlightIntlAndInlandLowestPriceModel otherDayModel : originLowCalendarPriceList) {
                    if (isSameMonth(lowestPriceModel, otherDayModel) && otherDayModel.price.priceValue == nextMin) {
                        otherDayModel.flag = 1;
                    }
                }
                lowestPriceModel.flag = 0;
            }
        }
    }

    /**
     * True only when both dates are non-empty, parse, and have equal Calendar.MONTH fields;
     * otherwise false.
     */
    private static boolean isSameMonth(FlightIntlAndInlandLowestPriceModel firstModel, FlightIntlAndInlandLowestPriceModel secondModel) {
        boolean isSameMonth = false;
        if (!(firstModel == null || secondModel == null || StringUtil.emptyOrNull(firstModel.departDate) || StringUtil.emptyOrNull(secondModel.departDate))) {
            Calendar firstDate = DateUtil.getCalendarByDateStr(firstModel.departDate);
            Calendar secondDate = DateUtil.getCalendarByDateStr(secondModel.departDate);
            if (!(firstDate == null || secondDate == null)) {
                if (secondDate.get(Calendar.MONTH) == firstDate.get(Calendar.MONTH)) {
                    isSameMonth = true;
                }
            }
        }
        return isSameMonth;
    }

    /**
     * Here minDirectBlock is read from DirectCount (default 10) and maxDirectBlock from
     * SortLocation (default 5).
     */
    private static void addExposedTimeFilter(ArrayList<FlightInlandListSectionViewModel> sectionList, FlightFilterModel filterModel, ArrayList<FlightInlandItemInformationModel> flightItemList, FlightListBaseCacheBean baseCacheBean, int directFlightsNum) {
        int minDirectBlock = 10;
        int maxDirectBlock = 5;
        if (baseCacheBean != null) {
            // Any active filter other than exposed time switches the item off on the bean, and
            // this method never sets it back to true.
            if (filterModel.getFilterConditionNum() > 0 && !filterModel.isSelectedExposedTime()) {
                baseCacheBean.isShowExposedTimeFilter = false;
            }
            if (baseCacheBean.isShowExposedTimeFilter) {
                String exposedTimeParams;
                // With an exposed time selected, no list item is inserted. The bean instead gets a
                // model with a close button, a title built from the departure date (the return
                // date for a return bean) and the index of the selected range in the widget's
                // exposedTimeList, which List.indexOf gives as -1 when absent. The method then
                // returns early.
                if (filterModel.isSelectedExposedTime()) {
                    baseCacheBean.exposedTimeFilterAliveModel = new FlightListExposedTimeFilterViewModel();
                    baseCacheBean.exposedTimeFilterAliveModel.hasCloseButton = true;
                    String dateFormat = null;
                    if (baseCacheBean instanceof FlightListReturnCacheBean) {
                        dateFormat = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(baseCacheBean.returnDate), 11);
                    } else {
                        dateFormat = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(baseCacheBean.departDate), 11);
                    }
                    baseCacheBean.exposedTimeFilterAliveModel.title = dateFormat + "分时段最低价";
                    baseCacheBean.exposedTimeFilterAliveModel.selectedPosition = baseCacheBean.flightFilterWidgetDataModel.exposedTimeList.indexOf(filterModel.selectExposedTime);
                    baseCacheBean.exposedTimeFilterAliveModel.lowPriceValueArr = computeMinPricePerTimeRange(flightItemList, filterModel, baseCacheBean.flightFilterWidgetDataModel.exposedTimeList);
                    return;
                }
                // Missing keys make getInteger return null, so intValue throws and the catch keeps
                // the values set so far; negative values fall back to the defaults.
                exposedTimeParams = IncrementDBUtil.getTableFlightStaticDataByKey("FlightInlandListLowPriceFilter");
                if (StringUtil.emptyOrNull(exposedTimeParams)) {
                    exposedTimeParams = "{\nDirectCount:10,\nSortLocation:5\n}";
                }
                try {
                    JSONObject jsonObject = JSONObject.parseObject(exposedTimeParams);
                    if (jsonObject != null) {
                        minDirectBlock = jsonObject.getInteger("DirectCount").intValue();
                        maxDirectBlock = jsonObject.getInteger("SortLocation").intValue();
                        if (minDirectBlock < 0) {
                            minDirectBlock = 10;
                        }
                        if (maxDirectBlock < 0) {
                            maxDirectBlock = 5;
                        }
                    }
                } catch (Exception ex) {
                    LogUtil.e(ex.getMessage());
                }
                // The item is inserted only when the direct count reaches both numbers. Example
                // with defaults: 12 directs meet 10 and 5, so the item goes at visible position 5;
                // 8 directs add nothing.
                if (directFlightsNum >= minDirectBlock && directFlightsNum >= maxDirectBlock) {
                    addExposedTimeSection(sectionList, flightItemList, maxDirectBlock, filterModel, baseCacheBean.flightFilterWidgetDataModel.exposedTimeList);
                }
            }
        }
    }

    /**
     * The position counts visible items through addItemAtPosition. The new item has type
     * ExposedTime, so countSectionVisibleItems skips it later. Nothing is added for a null or
     * empty flight list.
     */
    private static void addExposedTimeSection(ArrayList<FlightInlandListSectionViewModel> sectionList, ArrayList<FlightInlandItemInformationModel> flightItemList, int position, FlightFilterModel filterModel, ArrayList<FlightFilterSimpleDataModel> exposedTimeList) {
        if (flightItemList != null && flightItemList.size() > 0) {
            FlightListExposedTimeFilterViewModel exposedTimeViewF = new FlightListExposedTimeFilterViewModel();
            exposedTimeViewF.viewTypeEnum = FlightInlandListViewTypeEnum.ItemView_ExposedTime;
            exposedTimeViewF.lowPriceValueArr = computeMinPricePerTimeRange(flightItemList, filterModel, exposedTimeList);
            exposedTimeViewF.title = "点击筛选合适的起飞时段";
            exposedTimeViewF.hasCloseButton = false;
            addItemAtPosition(sectionList, position, exposedTimeViewF);
        }
    }

    /**
     * Returns one lowest price per range of exposedTimeList, in the same order, with 0 where no
     * flight falls in a range; a null filter or empty range list gives null. It runs
     * buildSectionList with no bean and no sort, on filterModel.clone() with selectExposedTime
     * replaced by a new model and isFilteredPretend set. With a null bean, buildSectionList does
     * not call addExposedTimeFilter, so the call does not recurse further.
     */
    private static long[] computeMinPricePerTimeRange(ArrayList<FlightInlandItemInformationModel> flightItemList, FlightFilterModel filterModel, ArrayList<FlightFilterSimpleDataModel> exposedTimeList) {
        if (filterModel == null || exposedTimeList == null || exposedTimeList.size() <= 0) {
            return null;
        }
        long[] lowPriceValueArr = new long[exposedTimeList.size()];
        FlightFilterModel tempCloneFilterModel = filterModel.clone();
        tempCloneFilterModel.selectExposedTime = new FlightFilterSimpleDataModel();
        tempCloneFilterModel.isFilteredPretend = true;
        Iterator sectionIterator = buildSectionList(null, flightItemList, tempCloneFilterModel, null).iterator();
        while (sectionIterator.hasNext()) {
            FlightInlandListSectionViewModel section = (FlightInlandListSectionViewModel) sectionIterator.next();
            if (section != null && section.flightList != null && section.flightList.size() > 0) {
                Iterator itemIterator = section.flightList.iterator();
                while (itemIterator.hasNext()) {
                    FlightInlandItemInformationModel flightItem = (FlightInlandItemInformationModel) itemIterator.next();
                    // Placeholders and time-range items are skipped. Every real item is tested
                    // against each range with the half-open check, and an item inside two ranges
                    // counts for both.
                    if (!(flightItem.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_Empty || flightItem.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_ExposedTime)) {
                        int i = 0;
                        while (i < exposedTimeList.size()) {
                            if (isInExposedTime(flightItem, exposedTimeList.get(i))) {
                                long sectionPrice = flightItem.flightSubClassItemList.get(0).totalPrice.priceValue;
                                // 0 doubles as "not set yet", so the first price found for a range
                                // always replaces it.
                                if (lowPriceValueArr[i] == 0 || sectionPrice < lowPriceValueArr[i]) {
                                    lowPriceValueArr[i] = sectionPrice;
                                }
                            }
                            i++;
                        }
                    }
                }
            }
        }
        return lowPriceValueArr;
    }

    /**
     * Reads "min-max" ranges for stop and direct counts from DirectFilterRangeSetting, defaulting
     * to 3-100 and 3-7. A range that does not split into two parts falls back to its default, and
     * a negative bound resets to its default. Example with defaults: 4 stops and 5 directs give
     * true, and 4 stops and 8 directs give false.
     */
    private static boolean isInDirectFilterRange(int stopFlightsNum, int directFlightsNum) {
        int minStopBlock = 3;
        int maxStopBlock = 100;
        int minDirectBlock = 3;
        int maxDirectBlock = 7;
        String directFilterRangeSetting = IncrementDBUtil.getTableFlightStaticDataByKey("DirectFilterRangeSetting");
        if (StringUtil.emptyOrNull(directFilterRangeSetting)) {
            directFilterRangeSetting = "{\n\"stopRange\":\"3-100\",\n\"directRange\":\"3-7\"\n}";
        }
        try {
            JSONObject jsonObject = JSONObject.parseObject(directFilterRangeSetting);
            if (jsonObject != null) {
                String stopRange = jsonObject.getString("stopRange");
                String directRange = jsonObject.getString("directRange");
                String[] stopRangeArr = StringUtil.getStringArray(stopRange, "-");
                if (stopRangeArr == null || stopRangeArr.length != 2) {
                    minStopBlock = 3;
                    maxStopBlock = 100;
                } else {
                    minStopBlock = StringUtil.toInt(stopRangeArr[0]);
                    maxStopBlock = StringUtil.toInt(stopRangeArr[1]);
                }
                String[] directRangeArr = StringUtil.getStringArray(directRange, "-");
                if (directRangeArr == null || directRangeArr.length != 2) {
                    minDirectBlock = 3;
                    maxDirectBlock = 7;
                } else {
                    minDirectBlock = StringUtil.toInt(directRangeArr[0]);
                    maxDirectBlock = StringUtil.toInt(directRangeArr[1]);
                }
                if (minStopBlock < 0) {
                    minStopBlock = 3;
                }
                if (maxStopBlock < 0) {
                    maxStopBlock = 100;
                }
                if (minDirectBlock < 0) {
                    minDirectBlock = 3;
                }
                if (maxDirectBlock < 0) {
                    maxDirectBlock = 7;
                }
            }
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
        }
        boolean isInStopFlightsNumRange = false;
        boolean isInDirectFlightsNumRange = false;
        // Both counts must lie within their ranges, ends included.
        if (stopFlightsNum < minStopBlock || stopFlightsNum > maxStopBlock) {
            isInStopFlightsNumRange = false;
        } else {
            isInStopFlightsNumRange = true;
        }
        if (directFlightsNum < minDirectBlock || directFlightsNum > maxDirectBlock) {
            isInDirectFlightsNumRange = false;
        } else {
            isInDirectFlightsNumRange = true;
        }
        if (isInStopFlightsNumRange && isInDirectFlightsNumRange) {
            return true;
        }
        return false;
    }

    /**
     * Price high to low, then earlier departure, then non-shared first. Negating comparePrice also
     * flips its missing-data rule, so items without price data sort last.
     */
    private static class PriceDescComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareItems((FlightInlandItemInformationModel) left, (FlightInlandItemInformationModel) right);
        }

        public int compareItems(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
            int result = -comparePrice(leftValue, rightValue);
            if (result == 0) {
                result = compareDepartTime(leftValue, rightValue);
            }
            return result == 0 ? compareSharedFlag(leftValue, rightValue) : result;
        }
    }

    /**
     * Price low to high, then earlier departure, then non-shared first; items without price data
     * sort first.
     */
    private static class PriceAscComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareItems((FlightInlandItemInformationModel) left, (FlightInlandItemInformationModel) right);
        }

        public int compareItems(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
            int result = comparePrice(leftValue, rightValue);
            if (result == 0) {
                result = compareDepartTime(leftValue, rightValue);
            }
            return result == 0 ? compareSharedFlag(leftValue, rightValue) : result;
        }
    }

    /**
     * Later departure first, then cheaper, then non-shared first; the negation puts a null
     * departTime last.
     */
    private static class TimeDescComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareItems((FlightInlandItemInformationModel) left, (FlightInlandItemInformationModel) right);
        }

        public int compareItems(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
            int result = -compareDepartTime(leftValue, rightValue);
            if (result == 0) {
                result = comparePrice(leftValue, rightValue);
            }
            return result == 0 ? compareSharedFlag(leftValue, rightValue) : result;
        }
    }

    /**
     * Earlier departure first, then cheaper, then non-shared first; a null departTime sorts first.
     */
    private static class TimeAscComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareItems((FlightInlandItemInformationModel) left, (FlightInlandItemInformationModel) right);
        }

        public int compareItems(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
            int result = compareDepartTime(leftValue, rightValue);
            if (result == 0) {
                result = comparePrice(leftValue, rightValue);
            }
            return result == 0 ? compareSharedFlag(leftValue, rightValue) : result;
        }
    }

    /**
     * Ascending by multRecommendWeight; equal weights return 0, so the stable sort keeps their
     * input order.
     */
    private static class MultRecommendWeightComparator implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            return compareItems((FlightInlandItemInformationModel) left, (FlightInlandItemInformationModel) right);
        }

        public int compareItems(FlightInlandItemInformationModel leftValue, FlightInlandItemInformationModel rightValue) {
            float leftWeight = leftValue.multRecommendWeight;
            float rightWeight = rightValue.multRecommendWeight;
            return leftWeight > rightWeight ? 1 : leftWeight < rightWeight ? -1 : 0;
        }
    }
}

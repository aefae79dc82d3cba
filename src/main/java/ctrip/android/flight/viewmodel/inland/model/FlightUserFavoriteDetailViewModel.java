/*
 * Keeps flight preference items in a map keyed by preference type number, and fills that map
 * either from a preference search response or from a booked order's cache bean.
 * setViewModelFromService parses each response option by type. setDetailItemModel takes airports,
 * airline, departure time range, passengers, contact mobile and delivery address from the order,
 * and uses the local flight database to find multi-airport cities. mergeLocalData overlays another
 * instance key by key and flags sub-items that differ. handlePrefrenceAirports reads the
 * session-wide saved model from FlightUserFavoriteSession, so that model must be set before
 * airport entries can be compared with saved ones.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.flight.business.common.FlightUserDIYPreferenceInfoSearchResponse;
import ctrip.android.flight.business.common.model.UserDIYPreferenceGetContentInformationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceGetNoteInformationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceGetOptionsInformationModel;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightUserFavoriteSession;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlightUserFavoriteDetailViewModel extends ViewModel {
    /**
     * Keys are preference option types. setDetailItemModel uses 1 for airports, 3 for airline
     * code, 4 for departure time range, 5 for passengers, 6 for contact mobile and 8 for delivery.
     * mergeLocalData only walks keys 1 to 8.
     */
    public HashMap<Integer, FlightUserFavoriteDetailItemViewModel> detailItemModelMap = new HashMap<>();
    public boolean isUseUserFavoriteInfo = false;
    public int fromPage = 0;
    /**
     * Set from the content of a response note whose noteType is 1; when several such notes come
     * back, the last one wins.
     */
    public String paramJsonString = "";
    public String userID = "";

    public void setViewModelFromService(FlightUserDIYPreferenceInfoSearchResponse flightUserDIYPreferenceInfoSearchResponse) {
        // Type 7 is skipped entirely. Type 8 takes its content from the response-level delivery
        // model rather than the option's own list. Type 5 is parsed from pipe-separated text, and
        // every other type is delegated to the item's own parser. Each put replaces any earlier
        // item of the same type, so a repeated type keeps the last one.
        for (UserDIYPreferenceGetOptionsInformationModel userDIYPreferenceGetOptionsInformationModel : flightUserDIYPreferenceInfoSearchResponse.userDIYPPreferenceList) {
            if (userDIYPreferenceGetOptionsInformationModel.preferOptionType != 7) {
                if (userDIYPreferenceGetOptionsInformationModel.preferOptionType != 8) {
                    if (userDIYPreferenceGetOptionsInformationModel.preferOptionType == 5) {
                        FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = new FlightUserFavoriteDetailItemViewModel();
                        String[] displayNames = null;
                        String[] paramValues = null;
                        // Only entries with flag 0 and a non-empty displayName are used, and a
                        // later match overwrites an earlier one. split takes a regex, so the pipe
                        // is escaped. For example, "A|B" with params "1|2" gives sub-items (A,1)
                        // and (B,2).
                        for (UserDIYPreferenceGetContentInformationModel userDIYPreferenceGetContentInformationModel : userDIYPreferenceGetOptionsInformationModel.preferOptionContentList) {
                            if (!(userDIYPreferenceGetContentInformationModel.flag != 0 || StringUtil.isEmpty(userDIYPreferenceGetContentInformationModel.displayName))) {
                                displayNames = userDIYPreferenceGetContentInformationModel.displayName.split("\\|");
                                paramValues = userDIYPreferenceGetContentInformationModel.params.split("\\|");
                            }
                        }
                        // The two arrays must have equal, non-zero length. "A|B" with params "1"
                        // adds no sub-items, but the item is still stored with its title and an
                        // empty list, so getNumOfItem does not count it.
                        if (!(displayNames == null || displayNames.length == 0 || paramValues == null || paramValues.length == 0 || displayNames.length != paramValues.length)) {
                            for (int i = 0; i < displayNames.length; i++) {
                                FlightUserFavoriteDetailSubItemViewModel flightUserFavoriteDetailSubItemViewModel = new FlightUserFavoriteDetailSubItemViewModel();
                                flightUserFavoriteDetailSubItemViewModel.displayContent = displayNames[i];
                                flightUserFavoriteDetailSubItemViewModel.value = paramValues[i];
                                flightUserFavoriteDetailItemViewModel.contentList.add(flightUserFavoriteDetailSubItemViewModel);
                            }
                        }
                        flightUserFavoriteDetailItemViewModel.title = userDIYPreferenceGetOptionsInformationModel.preferOptionTitle;
                        this.detailItemModelMap.put(Integer.valueOf(userDIYPreferenceGetOptionsInformationModel.preferOptionType), flightUserFavoriteDetailItemViewModel);
                    } else {
                        FlightUserFavoriteDetailItemViewModel optionItem = new FlightUserFavoriteDetailItemViewModel();
                        optionItem.setViewModelFromService(userDIYPreferenceGetOptionsInformationModel);
                        this.detailItemModelMap.put(Integer.valueOf(userDIYPreferenceGetOptionsInformationModel.preferOptionType), optionItem);
                    }
                } else {
                    FlightUserFavoriteDetailItemViewModel deliveryItem = new FlightUserFavoriteDetailItemViewModel();
                    deliveryItem.title = userDIYPreferenceGetOptionsInformationModel.preferOptionTitle;
                    // The delivery item carries one sub-item holding only display text built from
                    // the delivery model; its value is left at the sub-item's default.
                    deliveryItem.deliveryViewModel.setViewModelFromService(flightUserDIYPreferenceInfoSearchResponse.deliverPreferenceInfoModel);
                    FlightUserFavoriteDetailSubItemViewModel deliverySubItem = new FlightUserFavoriteDetailSubItemViewModel();
                    deliverySubItem.displayContent = deliveryItem.deliveryViewModel.getDisplayContent();
                    deliveryItem.contentList.add(deliverySubItem);
                    this.detailItemModelMap.put(Integer.valueOf(userDIYPreferenceGetOptionsInformationModel.preferOptionType), deliveryItem);
                }
            }
        }
        // userID comes from the current login after parsing, not from the response, and the user
        // model returned by the login manager is dereferenced directly.
        this.userID = CtripLoginManager.getUserModel().userID;
        for (UserDIYPreferenceGetNoteInformationModel userDIYPreferenceGetNoteInformationModel : flightUserDIYPreferenceInfoSearchResponse.noteList) {
            if (userDIYPreferenceGetNoteInformationModel.noteType == 1) {
                this.paramJsonString = userDIYPreferenceGetNoteInformationModel.noteContent;
            }
        }
    }

    @Override
    public FlightUserFavoriteDetailViewModel clone() {
        // The copy is deep at item level, because each item is cloned. Null map values are
        // skipped, and an exception is logged while the partly filled copy is still returned.
        FlightUserFavoriteDetailViewModel flightUserFavoriteDetailViewModel = new FlightUserFavoriteDetailViewModel();
        try {
            for (Integer num : this.detailItemModelMap.keySet()) {
                FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = this.detailItemModelMap.get(Integer.valueOf(num.intValue()));
                if (flightUserFavoriteDetailItemViewModel != null) {
                    flightUserFavoriteDetailViewModel.detailItemModelMap.put(Integer.valueOf(num.intValue()), flightUserFavoriteDetailItemViewModel.clone());
                }
            }
            flightUserFavoriteDetailViewModel.isUseUserFavoriteInfo = this.isUseUserFavoriteInfo;
            flightUserFavoriteDetailViewModel.fromPage = this.fromPage;
            flightUserFavoriteDetailViewModel.paramJsonString = this.paramJsonString;
            flightUserFavoriteDetailViewModel.userID = this.userID;
        } catch (Exception e) {
            LogUtil.e("CloneException", e);
        }
        return flightUserFavoriteDetailViewModel;
    }

    /**
     * Any item already at key is replaced by a new item holding exactly one entry.
     */
    private void putItemModelToMap(int key, String displayContent, String value) {
        FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = new FlightUserFavoriteDetailItemViewModel();
        flightUserFavoriteDetailItemViewModel.addFavoriteItemDetail(displayContent, value);
        this.detailItemModelMap.put(Integer.valueOf(key), flightUserFavoriteDetailItemViewModel);
    }

    /**
     * Unlike putItemModelToMap, this reuses an existing item and inserts at the top, so repeated
     * calls stack. The entry added last ends up first.
     */
    private void putAirportItemModelToMap(int key, String displayContent, String value) {
        FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = this.detailItemModelMap.get(Integer.valueOf(key));
        if (flightUserFavoriteDetailItemViewModel == null) {
            flightUserFavoriteDetailItemViewModel = new FlightUserFavoriteDetailItemViewModel();
        }
        flightUserFavoriteDetailItemViewModel.addFavoriteItemDetailToTop(displayContent, value);
        this.detailItemModelMap.put(Integer.valueOf(key), flightUserFavoriteDetailItemViewModel);
    }

    /**
     * Only items with at least one sub-item are counted, so empty items under a key do not add to
     * the total.
     */
    public int getNumOfItem() {
        int count = 0;
        Iterator<FlightUserFavoriteDetailItemViewModel> it = this.detailItemModelMap.values().iterator();
        while (true) {
            int newCount = count;
            if (!it.hasNext()) {
                return newCount;
            }
            FlightUserFavoriteDetailItemViewModel item = it.next();
            if (item.contentList.size() > 0) {
                newCount++;
            }
            count = newCount;
        }
    }

    /**
     * Item only in other: the same object is adopted, not copied, and all its sub-items are
     * flagged modified. Item only here: it is kept with its flags cleared. Item in both: the local
     * list is replaced by other's sub-items in other's order. Keys outside 1 to 8 are left
     * untouched.
     */
    public void mergeLocalData(FlightUserFavoriteDetailViewModel other) {
        List<FlightUserFavoriteDetailSubItemViewModel> localContents;
        for (int key = 1; key <= 8; key++) {
            FlightUserFavoriteDetailItemViewModel localItem = this.detailItemModelMap.get(Integer.valueOf(key));
            FlightUserFavoriteDetailItemViewModel otherItem = other.detailItemModelMap.get(Integer.valueOf(key));
            if (localItem == null && otherItem != null) {
                for (FlightUserFavoriteDetailSubItemViewModel otherSubItem : otherItem.contentList) {
                    otherSubItem.isModifyItem = true;
                }
                this.detailItemModelMap.put(Integer.valueOf(key), otherItem);
            } else if (localItem != null && otherItem == null) {
                for (FlightUserFavoriteDetailSubItemViewModel localSubItem : localItem.contentList) {
                    localSubItem.isModifyItem = false;
                }
            } else if (!(localItem == null || otherItem == null)) {
                // Example: local [A,C] and other [A,B] become [A,B], with B flagged modified. C is
                // dropped, and A keeps whatever flag it already had.
                ArrayList mergedContents = new ArrayList();
                Iterator<FlightUserFavoriteDetailSubItemViewModel> it = otherItem.contentList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FlightUserFavoriteDetailSubItemViewModel otherSubItem = it.next();
                    // isCompareValue(key) decides whether matching uses value or displayContent.
                    // containInList must use the same rule.
                    if (FlightUserFavoriteSession.isCompareValue(key)) {
                        localContents = localItem.contentList;
                        if (!containInList(otherSubItem.value, key, localContents)) {
                            otherSubItem.isModifyItem = true;
                            // For delivery (key 8), a differing sub-item also brings over other's
                            // delivery model, replacing the local one by reference.
                            if (key == 8) {
                                localItem.deliveryViewModel = otherItem.deliveryViewModel;
                            }
                        }
                    } else {
                        localContents = localItem.contentList;
                        if (!containInList(otherSubItem.displayContent, key, localContents)) {
                            otherSubItem.isModifyItem = true;
                            if (key == 8) {
                                localItem.deliveryViewModel = otherItem.deliveryViewModel;
                            }
                        }
                    }
                    // Each sub-item of other is added whether or not it matched, so the merged
                    // list always mirrors other's content.
                    mergedContents.add(otherSubItem);
                }
                localItem.contentList.clear();
                localItem.contentList.addAll(mergedContents);
            }
        }
    }

    /**
     * Matches by value or by displayContent according to isCompareValue(key), the same rule
     * mergeLocalData uses. content.equals is called on content, so a null content throws
     * NullPointerException whenever the list is non-empty.
     */
    private boolean containInList(String content, int key, List<FlightUserFavoriteDetailSubItemViewModel> contents) {
        for (FlightUserFavoriteDetailSubItemViewModel subItem : contents) {
            if (FlightUserFavoriteSession.isCompareValue(key)) {
                if (content.equals(subItem.value)) {
                    return true;
                }
            } else if (content.equals(subItem.displayContent)) {
                return true;
            }
        }
        return false;
    }

    public void setDetailItemModel(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        // A null bean leaves the model unchanged, including userID.
        if (flightDetailBaseCacheBean != null) {
            // Only the first outbound segment feeds airports, airline and time range. Without any
            // outbound segment, keys 1, 3 and 4 are left as they were.
            if (flightDetailBaseCacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size() > 0) {
                FlightSegmentOrderViewModel flightSegmentOrderViewModel = flightDetailBaseCacheBean.flightDetailViewModel4Order.flightSegmentListForGo.get(0);
                // Runs before the other puts and adds to key 1 instead of replacing it, so entries
                // already under key 1 stay below the new ones.
                handlePrefrenceAirports(flightSegmentOrderViewModel);
                putItemModelToMap(3, flightSegmentOrderViewModel.airlineName4Display, flightSegmentOrderViewModel.airlineCode);
                putItemModelToMap(4, FlightUserFavoriteSession.getTimeRange(flightSegmentOrderViewModel.departDateTime), FlightUserFavoriteSession.getTimeRangeType(flightSegmentOrderViewModel.departDateTime));
            }
            FlightUserFavoriteDetailItemViewModel passengerItem = new FlightUserFavoriteDetailItemViewModel();
            // The passenger item is stored even when the list is empty, so any earlier type-5 item
            // is replaced by an empty one.
            for (CtripPassengerModel passenger : flightDetailBaseCacheBean.flightOrderViewModel.passengerListV2) {
                String typeSuffix = "";
                // The child check runs first, so a passenger matching both checks gets the child
                // suffix. The suffix is joined with a pipe after the display name, and the value
                // is the passenger's inforID as text.
                if (FlightPersonUtil.isChildPerson(passenger, flightDetailBaseCacheBean.departDate)) {
                    typeSuffix = "|(儿童)";
                } else if (FlightPersonUtil.isBabyPerson(passenger, flightDetailBaseCacheBean.departDate)) {
                    typeSuffix = "|(婴儿)";
                }
                passengerItem.addFavoriteItemDetail(FlightPersonUtil.getPassengerUseNameForInland(passenger) + typeSuffix, passenger.inforID + "");
            }
            this.detailItemModelMap.put(5, passengerItem);
            // The contact item carries the mobile number as display text and an empty value.
            putItemModelToMap(6, flightDetailBaseCacheBean.flightOrderViewModel.contactMobile, "");
            // A delivery item is only built for the types isShowAddress accepts; otherwise an
            // existing key-8 item stays as it was.
            if (!(flightDetailBaseCacheBean.flightOrderViewModel.dispatchModel == null || !isShowAddress(flightDetailBaseCacheBean.flightOrderViewModel.dispatchModel.selectDispatchType))) {
                FlightUserFavoriteDetailItemViewModel deliveryItem = new FlightUserFavoriteDetailItemViewModel();
                deliveryItem.deliveryViewModel.setViewModelFromService(flightDetailBaseCacheBean.flightOrderViewModel.dispatchModel.getAddressModel());
                FlightUserFavoriteDetailSubItemViewModel deliverySubItem = new FlightUserFavoriteDetailSubItemViewModel();
                deliverySubItem.displayContent = deliveryItem.deliveryViewModel.getDisplayContent();
                deliveryItem.contentList.add(deliverySubItem);
                this.detailItemModelMap.put(8, deliveryItem);
            }
            this.userID = CtripLoginManager.getUserModel().userID;
        }
    }

    /**
     * Returns true only for eDelivery, eExpress, eSFExpress and eMerge, and false for every other
     * delivery type.
     */
    private boolean isShowAddress(EFlightDeliveryType eFlightDeliveryType) {
        switch (eFlightDeliveryType) {
            case eDelivery:
            case eExpress:
            case eSFExpress:
            case eMerge:
                return true;
            default:
                return false;
        }
    }

    public void resetModifyState() {
        // Delegates to each item, which resets its own modified state.
        for (FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel : this.detailItemModelMap.values()) {
            flightUserFavoriteDetailItemViewModel.resetModifyState();
        }
    }

    public void resetHasUsedState() {
        for (FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel : this.detailItemModelMap.values()) {
            flightUserFavoriteDetailItemViewModel.hasBeenUsed = false;
        }
    }

    /**
     * Resolves an airport code to its city through the database lookup with type 4, then lists
     * that city's airports. The list is returned only when it has two or more airports; otherwise
     * an empty list comes back, never null.
     */
    private ArrayList<CityModel> getMultiAirportsByAirportCode(String code) {
        FlightCityModel flightCityModelByStr;
        if (StringUtil.isEmpty(code) || (flightCityModelByStr = FlightDBUtils.getFlightCityModelByStr(4, code)) == null) {
            return new ArrayList<>();
        }
        ArrayList<CityModel> airportListByCityCode = FlightDBUtils.getAirportListByCityCode(flightCityModelByStr.cityCode);
        // A city with a single airport yields an empty list, which is how callers treat it as not
        // a multi-airport city.
        return airportListByCityCode == null || airportListByCityCode.size() < 2 ? new ArrayList<>() : airportListByCityCode;
    }

    /**
     * Same as the airport-code version, but looks up airports directly by city code.
     */
    private ArrayList<CityModel> getMultiAirportsByCityCode(String code) {
        if (StringUtil.isEmpty(code)) {
            return new ArrayList<>();
        }
        ArrayList<CityModel> airportListByCityCode = FlightDBUtils.getAirportListByCityCode(code);
        return airportListByCityCode == null || airportListByCityCode.size() < 2 ? new ArrayList<>() : airportListByCityCode;
    }

    /**
     * Mode 3 treats both codes as city codes and mode 4 as airport codes. Any other mode returns
     * an empty map. Only non-empty codes whose city has two or more airports become keys.
     */
    private Map<String, ArrayList<CityModel>> getAirportsBySegment(int mode, String firstCode, String secondCode) {
        ArrayList<CityModel> firstAirports;
        ArrayList<CityModel> secondAirports = null;
        if (mode == 3) {
            ArrayList<CityModel> firstCityAirports = getMultiAirportsByCityCode(firstCode);
            secondAirports = getMultiAirportsByCityCode(secondCode);
            firstAirports = firstCityAirports;
        } else if (mode == 4) {
            firstAirports = getMultiAirportsByAirportCode(firstCode);
            secondAirports = getMultiAirportsByAirportCode(secondCode);
        } else {
            firstAirports = null;
        }
        if ((firstAirports == null || firstAirports.size() == 0) && (secondAirports == null || secondAirports.size() == 0)) {
            return new HashMap();
        }
        HashMap airportsByCode = new HashMap();
        if (StringUtil.isNotEmpty(firstCode) && firstAirports != null && firstAirports.size() != 0) {
            airportsByCode.put(firstCode, firstAirports);
        }
        if (StringUtil.isNotEmpty(secondCode) && secondAirports != null && secondAirports.size() != 0) {
            airportsByCode.put(secondCode, secondAirports);
        }
        return airportsByCode;
    }

    /**
     * The same rules apply to a list of codes. A duplicate code just overwrites its own key. With
     * a mode other than 3 or 4, airports stays null and the map stays empty.
     */
    private Map<String, ArrayList<CityModel>> getAirportsBySegment(int mode, List<String> codes) {
        if (codes == null || codes.size() == 0) {
            return new HashMap();
        }
        HashMap airportsByCode = new HashMap();
        ArrayList<CityModel> airports = null;
        for (String code : codes) {
            if (mode == 3) {
                airports = getMultiAirportsByCityCode(code);
            } else if (mode == 4) {
                airports = getMultiAirportsByAirportCode(code);
            }
            // Codes whose lookup returns an empty list, such as an empty code or a single-airport
            // city, add no key.
            if (!(airports == null || airports.size() == 0)) {
                airportsByCode.put(code, airports);
            }
        }
        return airportsByCode;
    }

    /**
     * When both maps are empty the result is false. In every other case it is true exactly when
     * segmentAirports is non-empty, so savedAirports never changes the outcome.
     */
    private boolean isPrefrenceAirportsModified(Map<String, ArrayList<CityModel>> savedAirports, Map<String, ArrayList<CityModel>> segmentAirports) {
        return (savedAirports == null || savedAirports.size() == 0) && (segmentAirports == null || segmentAirports.size() == 0) ? false : (savedAirports == null || savedAirports.size() == 0 || !(segmentAirports == null || segmentAirports.size() == 0)) ? true : false;
    }

    /**
     * Looks up the multi-airport cities for the segment's departure and arrival codes. When any
     * are found, it adds arrival and then departure to key 1 at the top, so departure ends up
     * first.
     */
    public void handlePrefrenceAirports(FlightSegmentOrderViewModel flightSegmentOrderViewModel) {
        List<FlightUserFavoriteDetailSubItemViewModel> savedContents;
        FlightUserFavoriteDetailViewModel savedFavorite = FlightUserFavoriteSession.getInstance().userFavoriteViewModel;
        Map<String, ArrayList<CityModel>> savedAirports = null;
        List<String> codes = null;
        // The saved codes are the values of the key-1 sub-items in the session model, looked up as
        // airport codes.
        if (savedFavorite != null && savedFavorite.detailItemModelMap.containsKey(1) && (savedContents = savedFavorite.detailItemModelMap.get(1).contentList) != null && savedContents.size() > 0) {
            List<String> savedCodes = new ArrayList<>();
            for (FlightUserFavoriteDetailSubItemViewModel subItem : savedContents) {
                savedCodes.add(subItem.value);
            }
            savedAirports = getAirportsBySegment(4, savedCodes);
            codes = savedCodes;
        }
        // The saved code list is cleared and reused for the segment codes. savedAirports was
        // already built from it, and clearing the list does not empty that map.
        if (codes != null) {
            codes.clear();
        } else {
            codes = new ArrayList<>();
        }
        codes.add(flightSegmentOrderViewModel.departureAirportCode);
        codes.add(flightSegmentOrderViewModel.arrivalAirportCode);
        Map<String, ArrayList<CityModel>> airportsBySegment = getAirportsBySegment(4, codes);
        if (isPrefrenceAirportsModified(savedAirports, airportsBySegment)) {
            // Example: departure is in a city with two airports and arrival is in a single-airport
            // city. The map then holds only the departure code, so arrival is skipped and only
            // departure is added.
            ArrayList<CityModel> arrivalAirports = airportsBySegment.get(flightSegmentOrderViewModel.arrivalAirportCode);
            String arrivalAirportName = getAirportName4Display(arrivalAirports, flightSegmentOrderViewModel, 1);
            if (arrivalAirports != null && arrivalAirports.size() >= 2 && StringUtil.isNotEmpty(arrivalAirportName)) {
                putAirportItemModelToMap(1, arrivalAirportName, flightSegmentOrderViewModel.arrivalAirportCode);
            }
            ArrayList<CityModel> departureAirports = airportsBySegment.get(flightSegmentOrderViewModel.departureAirportCode);
            String departureAirportName = getAirportName4Display(departureAirports, flightSegmentOrderViewModel, 2);
            // A departure entry needs a non-empty display name, which getAirportName4Display falls
            // back to from the segment's own text.
            if (departureAirports != null && departureAirports.size() >= 2 && StringUtil.isNotEmpty(departureAirportName)) {
                putAirportItemModelToMap(1, departureAirportName, flightSegmentOrderViewModel.departureAirportCode);
            }
        }
    }

    /**
     * direction == 1 means arrival and any other value means departure. This uses the airport
     * name from the city list when a code matches, and otherwise falls back to the segment's own
     * display text.
     */
    private String getAirportName4Display(ArrayList<CityModel> airports, FlightSegmentOrderViewModel flightSegmentOrderViewModel, int direction) {
        String airportName = "";
        if (airports != null && airports.size() != 0) {
            Iterator<CityModel> it = airports.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CityModel city = it.next();
                // Null cities and cities without an airport code are skipped, and the first city
                // whose airport code equals the segment code wins.
                if (city != null && StringUtil.isNotEmpty(city.airportCode) && city.airportCode.equals(direction == 1 ? flightSegmentOrderViewModel.arrivalAirportCode : flightSegmentOrderViewModel.departureAirportCode)) {
                    airportName = city.airportName;
                    break;
                }
            }
        }
        // The segment fallback is also used when the list is null or empty, or when the matched
        // city has an empty airport name.
        if (StringUtil.isEmpty(airportName)) {
            return direction == 1 ? flightSegmentOrderViewModel.arrivalAirport4Display : flightSegmentOrderViewModel.departureAirport4Display;
        }
        return airportName;
    }
}

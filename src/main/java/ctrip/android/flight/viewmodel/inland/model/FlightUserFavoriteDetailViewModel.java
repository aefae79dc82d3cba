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

/**
 * Preference items keyed by option type. Keys filled in this class: 1 airports, 3 airline, 4
 * departure time range, 5 passengers, 6 contact mobile, 8 delivery address. mergeLocalData only
 * looks at keys 1 to 8, and key 7 is never filled from the service.
 */
public class FlightUserFavoriteDetailViewModel extends ViewModel {
    public HashMap<Integer, FlightUserFavoriteDetailItemViewModel> detailItemModelMap = new HashMap<>();
    public boolean isUseUserFavoriteInfo = false;
    public int fromPage = 0;
    public String paramJsonString = "";
    public String userID = "";

    /**
     * Fills the map from the service response. Each option type replaces any earlier entry with
     * the same key, so a repeated type in the list keeps the last one.
     */
    public void setViewModelFromService(FlightUserDIYPreferenceInfoSearchResponse flightUserDIYPreferenceInfoSearchResponse) {
        for (UserDIYPreferenceGetOptionsInformationModel userDIYPreferenceGetOptionsInformationModel : flightUserDIYPreferenceInfoSearchResponse.userDIYPPreferenceList) {
            // Type 7 is skipped entirely and never reaches the map.
            if (userDIYPreferenceGetOptionsInformationModel.preferOptionType != 7) {
                if (userDIYPreferenceGetOptionsInformationModel.preferOptionType != 8) {
                    // Type 5 comes as two pipe-separated strings, display names and params, that
                    // line up by position.
                    if (userDIYPreferenceGetOptionsInformationModel.preferOptionType == 5) {
                        FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = new FlightUserFavoriteDetailItemViewModel();
                        String[] strArr = null;
                        String[] strArr2 = null;
                        for (UserDIYPreferenceGetContentInformationModel userDIYPreferenceGetContentInformationModel : userDIYPreferenceGetOptionsInformationModel.preferOptionContentList) {
                            // Only contents with flag 0 and a non-empty displayName count. If
                            // several match, the last one overwrites the earlier ones.
                            if (!(userDIYPreferenceGetContentInformationModel.flag != 0 || StringUtil.isEmpty(userDIYPreferenceGetContentInformationModel.displayName))) {
                                strArr = userDIYPreferenceGetContentInformationModel.displayName.split("\\|");
                                strArr2 = userDIYPreferenceGetContentInformationModel.params.split("\\|");
                            }
                        }
                        // Pairs are added only when both lists are non-empty and the same length.
                        // For example, "A|B" with "1|2" gives two sub-items, while "A|B" with "1"
                        // gives none, but the item is still stored with its title.
                        if (!(strArr == null || strArr.length == 0 || strArr2 == null || strArr2.length == 0 || strArr.length != strArr2.length)) {
                            for (int i = 0; i < strArr.length; i++) {
                                FlightUserFavoriteDetailSubItemViewModel flightUserFavoriteDetailSubItemViewModel = new FlightUserFavoriteDetailSubItemViewModel();
                                flightUserFavoriteDetailSubItemViewModel.displayContent = strArr[i];
                                flightUserFavoriteDetailSubItemViewModel.value = strArr2[i];
                                flightUserFavoriteDetailItemViewModel.contentList.add(flightUserFavoriteDetailSubItemViewModel);
                            }
                        }
                        flightUserFavoriteDetailItemViewModel.title = userDIYPreferenceGetOptionsInformationModel.preferOptionTitle;
                        this.detailItemModelMap.put(Integer.valueOf(userDIYPreferenceGetOptionsInformationModel.preferOptionType), flightUserFavoriteDetailItemViewModel);
                    } else {
                        FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel2 = new FlightUserFavoriteDetailItemViewModel();
                        flightUserFavoriteDetailItemViewModel2.setViewModelFromService(userDIYPreferenceGetOptionsInformationModel);
                        this.detailItemModelMap.put(Integer.valueOf(userDIYPreferenceGetOptionsInformationModel.preferOptionType), flightUserFavoriteDetailItemViewModel2);
                    }
                } else {
                    FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel3 = new FlightUserFavoriteDetailItemViewModel();
                    flightUserFavoriteDetailItemViewModel3.title = userDIYPreferenceGetOptionsInformationModel.preferOptionTitle;
                    flightUserFavoriteDetailItemViewModel3.deliveryViewModel.setViewModelFromService(flightUserDIYPreferenceInfoSearchResponse.deliverPreferenceInfoModel);
                    FlightUserFavoriteDetailSubItemViewModel flightUserFavoriteDetailSubItemViewModel2 = new FlightUserFavoriteDetailSubItemViewModel();
                    flightUserFavoriteDetailSubItemViewModel2.displayContent = flightUserFavoriteDetailItemViewModel3.deliveryViewModel.getDisplayContent();
                    flightUserFavoriteDetailItemViewModel3.contentList.add(flightUserFavoriteDetailSubItemViewModel2);
                    this.detailItemModelMap.put(Integer.valueOf(userDIYPreferenceGetOptionsInformationModel.preferOptionType), flightUserFavoriteDetailItemViewModel3);
                }
            }
        }
        // userID comes from the current login, not from the response.
        this.userID = CtripLoginManager.getUserModel().userID;
        for (UserDIYPreferenceGetNoteInformationModel userDIYPreferenceGetNoteInformationModel : flightUserDIYPreferenceInfoSearchResponse.noteList) {
            // If several notes have type 1, the last one wins.
            if (userDIYPreferenceGetNoteInformationModel.noteType == 1) {
                this.paramJsonString = userDIYPreferenceGetNoteInformationModel.noteContent;
            }
        }
    }

    @Override
    public FlightUserFavoriteDetailViewModel clone() {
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

    private void putItemModelToMap(int i, String str, String str2) {
        // This always replaces any existing entry for the key with a single-detail item.
        FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = new FlightUserFavoriteDetailItemViewModel();
        flightUserFavoriteDetailItemViewModel.addFavoriteItemDetail(str, str2);
        this.detailItemModelMap.put(Integer.valueOf(i), flightUserFavoriteDetailItemViewModel);
    }

    private void putAirportItemModelToMap(int i, String str, String str2) {
        // Unlike putItemModelToMap, this keeps an existing entry and inserts the new detail at the
        // top. That lets two airports stack under key 1.
        FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = this.detailItemModelMap.get(Integer.valueOf(i));
        if (flightUserFavoriteDetailItemViewModel == null) {
            flightUserFavoriteDetailItemViewModel = new FlightUserFavoriteDetailItemViewModel();
        }
        flightUserFavoriteDetailItemViewModel.addFavoriteItemDetailToTop(str, str2);
        this.detailItemModelMap.put(Integer.valueOf(i), flightUserFavoriteDetailItemViewModel);
    }

    /**
     * Counts only items that have at least one sub-item. Entries with an empty content list, such
     * as a type 5 entry whose lists did not match, are not counted.
     */
    public int getNumOfItem() {
        int i = 0;
        Iterator<FlightUserFavoriteDetailItemViewModel> it = this.detailItemModelMap.values().iterator();
        while (true) {
            int i2 = i;
            if (!it.hasNext()) {
                return i2;
            }
            FlightUserFavoriteDetailItemViewModel next = it.next();
            if (next.contentList.size() > 0) {
                i2++;
            }
            i = i2;
        }
    }

    /**
     * Merges the given model into this one for keys 1 to 8. Rules per key: if the key is only in
     * the argument, its item object is taken over as is and every sub-item is marked modified. If
     * the key is only here, every sub-item is marked unmodified. If the key is in both, the
     * content becomes the argument's sub-items in their order, and a sub-item is marked modified
     * only when this side has no match for it. Sub-items that do match keep whatever flag they
     * already had.
     */
    public void mergeLocalData(FlightUserFavoriteDetailViewModel flightUserFavoriteDetailViewModel) {
        List<FlightUserFavoriteDetailSubItemViewModel> list;
        for (int i = 1; i <= 8; i++) {
            FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = this.detailItemModelMap.get(Integer.valueOf(i));
            FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel2 = flightUserFavoriteDetailViewModel.detailItemModelMap.get(Integer.valueOf(i));
            if (flightUserFavoriteDetailItemViewModel == null && flightUserFavoriteDetailItemViewModel2 != null) {
                for (FlightUserFavoriteDetailSubItemViewModel flightUserFavoriteDetailSubItemViewModel : flightUserFavoriteDetailItemViewModel2.contentList) {
                    flightUserFavoriteDetailSubItemViewModel.isModifyItem = true;
                }
                this.detailItemModelMap.put(Integer.valueOf(i), flightUserFavoriteDetailItemViewModel2);
            } else if (flightUserFavoriteDetailItemViewModel != null && flightUserFavoriteDetailItemViewModel2 == null) {
                for (FlightUserFavoriteDetailSubItemViewModel flightUserFavoriteDetailSubItemViewModel2 : flightUserFavoriteDetailItemViewModel.contentList) {
                    flightUserFavoriteDetailSubItemViewModel2.isModifyItem = false;
                }
            } else if (!(flightUserFavoriteDetailItemViewModel == null || flightUserFavoriteDetailItemViewModel2 == null)) {
                ArrayList arrayList = new ArrayList();
                Iterator<FlightUserFavoriteDetailSubItemViewModel> it = flightUserFavoriteDetailItemViewModel2.contentList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FlightUserFavoriteDetailSubItemViewModel next = it.next();
                    // isCompareValue(i) decides whether matching uses value or displayContent.
                    // containInList must use the same rule.
                    if (FlightUserFavoriteSession.isCompareValue(i)) {
                        list = flightUserFavoriteDetailItemViewModel.contentList;
                        if (!containInList(next.value, i, list)) {
                            next.isModifyItem = true;
                            // For key 8, a new entry also brings the argument's delivery model
                            // along, so the address details stay consistent with the new display
                            // text.
                            if (i == 8) {
                                flightUserFavoriteDetailItemViewModel.deliveryViewModel = flightUserFavoriteDetailItemViewModel2.deliveryViewModel;
                            }
                        }
                    } else {
                        list = flightUserFavoriteDetailItemViewModel.contentList;
                        if (!containInList(next.displayContent, i, list)) {
                            next.isModifyItem = true;
                            if (i == 8) {
                                flightUserFavoriteDetailItemViewModel.deliveryViewModel = flightUserFavoriteDetailItemViewModel2.deliveryViewModel;
                            }
                        }
                    }
                    arrayList.add(next);
                }
                // The list is cleared only after the loop. containInList needs the old contents
                // here while the loop runs.
                flightUserFavoriteDetailItemViewModel.contentList.clear();
                flightUserFavoriteDetailItemViewModel.contentList.addAll(arrayList);
            }
        }
    }

    private boolean containInList(String str, int i, List<FlightUserFavoriteDetailSubItemViewModel> list) {
        for (FlightUserFavoriteDetailSubItemViewModel flightUserFavoriteDetailSubItemViewModel : list) {
            if (FlightUserFavoriteSession.isCompareValue(i)) {
                if (str.equals(flightUserFavoriteDetailSubItemViewModel.value)) {
                    return true;
                }
            } else if (str.equals(flightUserFavoriteDetailSubItemViewModel.displayContent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds favorites from a booked order. A null bean leaves everything unchanged, including
     * userID. Only the first flight segment is used.
     */
    public void setDetailItemModel(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        if (flightDetailBaseCacheBean != null) {
            if (flightDetailBaseCacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size() > 0) {
                FlightSegmentOrderViewModel flightSegmentOrderViewModel = flightDetailBaseCacheBean.flightDetailViewModel4Order.flightSegmentListForGo.get(0);
                // Airports go into key 1 first, through putAirportItemModelToMap, so they stack on
                // top of any key 1 entry already present.
                handlePrefrenceAirports(flightSegmentOrderViewModel);
                putItemModelToMap(3, flightSegmentOrderViewModel.airlineName4Display, flightSegmentOrderViewModel.airlineCode);
                putItemModelToMap(4, FlightUserFavoriteSession.getTimeRange(flightSegmentOrderViewModel.departDateTime), FlightUserFavoriteSession.getTimeRangeType(flightSegmentOrderViewModel.departDateTime));
            }
            FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel = new FlightUserFavoriteDetailItemViewModel();
            for (CtripPassengerModel next : flightDetailBaseCacheBean.flightOrderViewModel.passengerListV2) {
                String str = "";
                // A child or baby gets a suffix that starts with "|", for example "NAME|(儿童)". The
                // value is the passenger's inforID as text.
                if (FlightPersonUtil.isChildPerson(next, flightDetailBaseCacheBean.departDate)) {
                    str = "|(儿童)";
                } else if (FlightPersonUtil.isBabyPerson(next, flightDetailBaseCacheBean.departDate)) {
                    str = "|(婴儿)";
                }
                flightUserFavoriteDetailItemViewModel.addFavoriteItemDetail(FlightPersonUtil.getPassengerUseNameForInland(next) + str, next.inforID + "");
            }
            this.detailItemModelMap.put(5, flightUserFavoriteDetailItemViewModel);
            putItemModelToMap(6, flightDetailBaseCacheBean.flightOrderViewModel.contactMobile, "");
            // The address item is added only for the four delivery types in isShowAddress.
            // Otherwise any existing key 8 entry is left as it was.
            if (!(flightDetailBaseCacheBean.flightOrderViewModel.dispatchModel == null || !isShowAddress(flightDetailBaseCacheBean.flightOrderViewModel.dispatchModel.selectDispatchType))) {
                FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel2 = new FlightUserFavoriteDetailItemViewModel();
                flightUserFavoriteDetailItemViewModel2.deliveryViewModel.setViewModelFromService(flightDetailBaseCacheBean.flightOrderViewModel.dispatchModel.getAddressModel());
                FlightUserFavoriteDetailSubItemViewModel flightUserFavoriteDetailSubItemViewModel = new FlightUserFavoriteDetailSubItemViewModel();
                flightUserFavoriteDetailSubItemViewModel.displayContent = flightUserFavoriteDetailItemViewModel2.deliveryViewModel.getDisplayContent();
                flightUserFavoriteDetailItemViewModel2.contentList.add(flightUserFavoriteDetailSubItemViewModel);
                this.detailItemModelMap.put(8, flightUserFavoriteDetailItemViewModel2);
            }
            this.userID = CtripLoginManager.getUserModel().userID;
        }
    }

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
        for (FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel : this.detailItemModelMap.values()) {
            flightUserFavoriteDetailItemViewModel.resetModifyState();
        }
    }

    public void resetHasUsedState() {
        for (FlightUserFavoriteDetailItemViewModel flightUserFavoriteDetailItemViewModel : this.detailItemModelMap.values()) {
            flightUserFavoriteDetailItemViewModel.hasBeenUsed = false;
        }
    }

    private ArrayList<CityModel> getMultiAirportsByAirportCode(String str) {
        FlightCityModel flightCityModelByStr;
        // Returns an empty list, never null, unless the code resolves to a city that has at least
        // two airports.
        if (StringUtil.isEmpty(str) || (flightCityModelByStr = FlightDBUtils.getFlightCityModelByStr(4, str)) == null) {
            return new ArrayList<>();
        }
        ArrayList<CityModel> airportListByCityCode = FlightDBUtils.getAirportListByCityCode(flightCityModelByStr.cityCode);
        return airportListByCityCode == null || airportListByCityCode.size() < 2 ? new ArrayList<>() : airportListByCityCode;
    }

    private ArrayList<CityModel> getMultiAirportsByCityCode(String str) {
        if (StringUtil.isEmpty(str)) {
            return new ArrayList<>();
        }
        ArrayList<CityModel> airportListByCityCode = FlightDBUtils.getAirportListByCityCode(str);
        return airportListByCityCode == null || airportListByCityCode.size() < 2 ? new ArrayList<>() : airportListByCityCode;
    }

    /**
     * Mode 3 treats the codes as city codes and mode 4 as airport codes. Any other mode gives an
     * empty map. Only non-empty codes whose city has two or more airports become keys.
     */
    private Map<String, ArrayList<CityModel>> getAirportsBySegment(int i, String str, String str2) {
        ArrayList<CityModel> arrayList;
        ArrayList<CityModel> arrayList3 = null;
        if (i == 3) {
            ArrayList<CityModel> multiAirportsByCityCode = getMultiAirportsByCityCode(str);
            arrayList3 = getMultiAirportsByCityCode(str2);
            arrayList = multiAirportsByCityCode;
        } else if (i == 4) {
            arrayList = getMultiAirportsByAirportCode(str);
            arrayList3 = getMultiAirportsByAirportCode(str2);
        } else {
            arrayList = null;
        }
        if ((arrayList == null || arrayList.size() == 0) && (arrayList3 == null || arrayList3.size() == 0)) {
            return new HashMap();
        }
        HashMap hashMap = new HashMap();
        if (StringUtil.isNotEmpty(str) && arrayList != null && arrayList.size() != 0) {
            hashMap.put(str, arrayList);
        }
        if (StringUtil.isNotEmpty(str2) && arrayList3 != null && arrayList3.size() != 0) {
            hashMap.put(str2, arrayList3);
        }
        return hashMap;
    }

    /**
     * The same rules apply to a list of codes. A duplicate code just overwrites its own key. With
     * a mode other than 3 or 4, arrayList stays null and the map stays empty.
     */
    private Map<String, ArrayList<CityModel>> getAirportsBySegment(int i, List<String> list) {
        if (list == null || list.size() == 0) {
            return new HashMap();
        }
        HashMap hashMap = new HashMap();
        ArrayList<CityModel> arrayList = null;
        for (String next : list) {
            if (i == 3) {
                arrayList = getMultiAirportsByCityCode(next);
            } else if (i == 4) {
                arrayList = getMultiAirportsByAirportCode(next);
            }
            if (!(arrayList == null || arrayList.size() == 0)) {
                hashMap.put(next, arrayList);
            }
        }
        return hashMap;
    }

    /**
     * Truth table: both empty gives false, and first non-empty with second empty also gives false.
     * Every other case gives true, so the result depends only on whether the second map is
     * non-empty.
     */
    private boolean isPrefrenceAirportsModified(Map<String, ArrayList<CityModel>> map, Map<String, ArrayList<CityModel>> map2) {
        return (map == null || map.size() == 0) && (map2 == null || map2.size() == 0) ? false : (map == null || map.size() == 0 || !(map2 == null || map2.size() == 0)) ? true : false;
    }

    /**
     * Adds the segment's airports to key 1 when either end lies in a city with several airports,
     * using the session's saved key 1 values as the first map.
     */
    public void handlePrefrenceAirports(FlightSegmentOrderViewModel flightSegmentOrderViewModel) {
        List<FlightUserFavoriteDetailSubItemViewModel> list2;
        FlightUserFavoriteDetailViewModel flightUserFavoriteDetailViewModel = FlightUserFavoriteSession.getInstance().userFavoriteViewModel;
        Map<String, ArrayList<CityModel>> map = null;
        List<String> list3 = null;
        if (flightUserFavoriteDetailViewModel != null && flightUserFavoriteDetailViewModel.detailItemModelMap.containsKey(1) && (list2 = flightUserFavoriteDetailViewModel.detailItemModelMap.get(1).contentList) != null && list2.size() > 0) {
            List<String> arrayList = new ArrayList<>();
            for (FlightUserFavoriteDetailSubItemViewModel next : list2) {
                arrayList.add(next.value);
            }
            map = getAirportsBySegment(4, arrayList);
            list3 = arrayList;
        }
        // The saved-values map has already been built, so the list can be reused for the segment
        // codes.
        if (list3 != null) {
            list3.clear();
        } else {
            list3 = new ArrayList<>();
        }
        list3.add(flightSegmentOrderViewModel.departureAirportCode);
        list3.add(flightSegmentOrderViewModel.arrivalAirportCode);
        Map<String, ArrayList<CityModel>> airportsBySegment = getAirportsBySegment(4, list3);
        if (isPrefrenceAirportsModified(map, airportsBySegment)) {
            // Arrival is inserted first and departure second. Because each insert goes to the top,
            // departure ends up first in the list.
            ArrayList<CityModel> arrayList2 = airportsBySegment.get(flightSegmentOrderViewModel.arrivalAirportCode);
            String airportName4Display = getAirportName4Display(arrayList2, flightSegmentOrderViewModel, 1);
            if (arrayList2 != null && arrayList2.size() >= 2 && StringUtil.isNotEmpty(airportName4Display)) {
                putAirportItemModelToMap(1, airportName4Display, flightSegmentOrderViewModel.arrivalAirportCode);
            }
            ArrayList<CityModel> arrayList3 = airportsBySegment.get(flightSegmentOrderViewModel.departureAirportCode);
            String airportName4Display2 = getAirportName4Display(arrayList3, flightSegmentOrderViewModel, 2);
            if (arrayList3 != null && arrayList3.size() >= 2 && StringUtil.isNotEmpty(airportName4Display2)) {
                putAirportItemModelToMap(1, airportName4Display2, flightSegmentOrderViewModel.departureAirportCode);
            }
        }
    }

    /**
     * i == 1 means arrival and any other value means departure. This uses the airport name from
     * the city list when a code matches, and otherwise falls back to the segment's own display
     * text.
     */
    private String getAirportName4Display(ArrayList<CityModel> arrayList, FlightSegmentOrderViewModel flightSegmentOrderViewModel, int i) {
        String str = "";
        if (arrayList != null && arrayList.size() != 0) {
            Iterator<CityModel> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CityModel next = it.next();
                if (next != null && StringUtil.isNotEmpty(next.airportCode) && next.airportCode.equals(i == 1 ? flightSegmentOrderViewModel.arrivalAirportCode : flightSegmentOrderViewModel.departureAirportCode)) {
                    str = next.airportName;
                    break;
                }
            }
        }
        if (StringUtil.isEmpty(str)) {
            return i == 1 ? flightSegmentOrderViewModel.arrivalAirport4Display : flightSegmentOrderViewModel.departureAirport4Display;
        }
        return str;
    }
}

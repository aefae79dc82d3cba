/*
 * Groups one index letter's flat city list into titled sections and decides how many entries each
 * section shows at first. init loads the entries and the special hot-area list for a letter from
 * FlightCityListDataSession. processData then rebuilds mNormalCityList in two passes: it groups
 * entries under the Title entry before them, then sets each group's visible slice. Area entries
 * join a group only when applyAreaInfo finds a matching hot area, and that call writes the hot
 * area's name, code, image and description into the entry. resetNormalCityData later expands one
 * group to its full list, so processData must run before it.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 干活的类，负责处理数据
 */
public class FlightIntlNormalCityModel extends ViewModel {

    /**
     * One titled section. cityModels holds every entry kept under the title, visibleCities holds
     * what is shown, and isAreaGroup is true while the group is cut down to its first 8 entries.
     */
    public static class CityGroup {
        public String title;
        public String label;

        public boolean isAreaGroup = false;
        public ArrayList<FlightCityModel4CityList> cityModels = new ArrayList<>();
        public ArrayList<FlightCityModel4CityList> visibleCities = new ArrayList<>();
    }

    // 是否是国家选择
    private boolean isCountryMode = false;

    // 控制是否存在区域
    private boolean hasAreaGroup = false;

    // 底部定制区域  默认为空
    private String specHotAreaKey = "";

    // Interface -> Data
    private List<FlightCityModel4CityList> cityList = new ArrayList<>();
    /**
     * Hot areas matched against Area entries by areaCode. It is replaced, not refilled, on each
     * init.
     */
    private CopyOnWriteArrayList<FlightCityModel4CityList> specHotAreaList = new CopyOnWriteArrayList<>();

    // Data -> Interface
    public ArrayList<CityGroup> mNormalCityList = new ArrayList<>();

    /**
     * Does nothing when selectedIndexLetter is below 1, so the previous letter's lists and flags
     * stay in place. The letter is 1-based and the session lookup is 0-based, so letter 1 reads
     * session index 0.
     */
    public void init(int selectedIndexLetter, String indexKey, boolean isCountryMode, boolean hasAreaGroup, String specHotAreaKey) {
        if (selectedIndexLetter >= 1) {
            this.isCountryMode = isCountryMode;
            this.hasAreaGroup = hasAreaGroup;
            this.specHotAreaKey = specHotAreaKey;
            this.cityList.clear();
            this.specHotAreaList.clear();
            // Both lists are rebuilt as new collections from the session results, so later edits
            // to this list do not change the session's list object.
            this.cityList = new ArrayList<>(FlightCityListDataSession.getInstance().getIndexCityList(selectedIndexLetter - 1, indexKey));
            this.specHotAreaList = new CopyOnWriteArrayList<>(FlightCityListDataSession.getInstance().getIntlArriveSpecHotAreaList(this.specHotAreaKey));
        }
    }

    /**
     * Always clears mNormalCityList first. Entries that come before the first Title entry are
     * dropped, because there is no group yet to add them to.
     */
    public void processData() {
        // 处理数据
        mNormalCityList.clear();
        if (this.cityList != null && this.cityList.size() > 0) {
            for (int i = 0; i < this.cityList.size(); i++) {
                FlightCityModel4CityList citylist = this.cityList.get(i);
                // A Title entry opens a new group. Every following entry goes into this group
                // until the next Title.
                if (citylist != null && citylist.type == FlightCityModel4CityList.CityType.Title) {
                    FlightIntlNormalCityModel.CityGroup titleCity = new FlightIntlNormalCityModel.CityGroup();
                    titleCity.title = citylist.title;
                    titleCity.label = citylist.label;
                    mNormalCityList.add(titleCity);
                } else if (citylist != null && citylist.type == FlightCityModel4CityList.CityType.Area) {
                    // An Area entry is kept only if a hot area matches it. applyAreaInfo returns
                    // false outside area mode, so in that case every Area entry is dropped.
                    if (mNormalCityList.size() > 0 && applyAreaInfo(citylist, specHotAreaList)) {
                        FlightIntlNormalCityModel.CityGroup curGroup = mNormalCityList.get(mNormalCityList.size() - 1);
                        curGroup.cityModels.add(citylist);
                    }
                } else {
                    // This branch also takes null entries, so cityModels can contain nulls.
                    if (mNormalCityList.size() > 0) {
                        FlightIntlNormalCityModel.CityGroup curGroup = mNormalCityList.get(mNormalCityList.size() - 1);
                        curGroup.cityModels.add(citylist);
                    }
                }
            }
        }

        if (mNormalCityList != null && mNormalCityList.size() > 0) {
            for (int i = 0; i < mNormalCityList.size(); i++) {
                FlightIntlNormalCityModel.CityGroup group = mNormalCityList.get(i);
                boolean hasArea = hasNamedArea(group);
                // A group that starts with a named area collapses above 8 entries, and any other
                // group collapses above 9. For example, 9 plain cities stay expanded with all 9
                // shown, while 9 entries that start with a named area collapse to show 8.
                group.isAreaGroup = hasArea ? group.cityModels.size() > 8 : group.cityModels.size() > 9;
                group.visibleCities.clear();
                if (group.isAreaGroup) {
                    // Collapse only happens when the group has at least 9 entries, so subList(0,
                    // 8) is always in range.
                    group.visibleCities = new ArrayList<>(group.cityModels.subList(0, 8));
                } else {
                    group.visibleCities = new ArrayList<>(group.cityModels);
                }
            }
        }
    }

    /**
     * Expands the group at this index to show every entry and clears the collapsed flag. Indexes
     * at or beyond the group count are ignored.
     */
    public void resetNormalCityData(int cityGroupId) {
        if (cityGroupId < mNormalCityList.size()){
            FlightIntlNormalCityModel.CityGroup cityGroup = mNormalCityList.get(cityGroupId);
            cityGroup.isAreaGroup = false;
            cityGroup.visibleCities.clear();
            cityGroup.visibleCities = new ArrayList<>(cityGroup.cityModels);
        }
    }



    // 底部自定义区域的处理
    private boolean applyAreaInfo(FlightCityModel4CityList areaDataModel, List<FlightCityModel4CityList> specHotAreaList) {
        // Area matching only runs in city mode with area groups turned on. Otherwise every Area
        // entry is rejected.
        if (!this.isCountryMode && this.hasAreaGroup) {
            if (areaDataModel != null && specHotAreaList != null && specHotAreaList.size() > 0) {
                Iterator<FlightCityModel4CityList> it = specHotAreaList.iterator();
                while (it.hasNext()) {
                    FlightCityModel4CityList cityModel = it.next();
                    // The first hot area with the same areaCode (compared case-insensitively)
                    // wins, and only when the area entry's cityModel is flagged
                    // isCountryOrAreaSearch. The matched data is written into the entry itself, so
                    // the entry held in cityList changes too.
                    if (cityModel != null && cityModel.areaCode.equalsIgnoreCase(areaDataModel.areaCode) && areaDataModel.cityModel.isCountryOrAreaSearch) {
                        areaDataModel.areaName = cityModel.areaName;
                        areaDataModel.cityModel.countryNameOrAreaName = cityModel.areaName;
                        areaDataModel.cityModel.countryCodeOrAreaCode = cityModel.areaCode;
                        areaDataModel.cityModel.countryEnum = cityModel.cityModel.countryEnum;

                        areaDataModel.name4Display = cityModel.areaName;
                        areaDataModel.areaImgUrl = cityModel.areaImgUrl;
                        areaDataModel.areaDes = cityModel.areaDes;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks only at the first entry. It must be an Area entry with a non-empty areaName, and that
     * picks the lower collapse limit of 8.
     */
    private boolean hasNamedArea(FlightIntlNormalCityModel.CityGroup group) {
        if (group != null && group.cityModels.size() > 0) {
            FlightCityModel4CityList city = group.cityModels.get(0);
            if (city != null && city.type == FlightCityModel4CityList.CityType.Area && !StringUtil.emptyOrNull(city.areaName)) {
                return true;
            }
        }
        return false;
    }
}

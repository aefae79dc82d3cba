/*
 * Holds the data for the hot-area title row: world entries and label tags read from the city-list
 * session for one city code, plus a fixed title string. initModel appends to the lists without
 * clearing them. The getters pick the first world entry and the first label with noteType 1.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightIntlHotAreaTitleModel extends ViewModel {
    public ArrayList<FlightCityModel4CityList> mWorldInfos = new ArrayList<>();
    public ArrayList<FlightCityModel4CityList> mLabelInfos = new ArrayList<>();

    public void initModel(String cityCode) {
        // A null or empty code leaves both lists empty, so getWorldInfo and getLabelInfo return
        // null.
        if (!StringUtil.emptyOrNull(cityCode)) {
            mWorldInfos.addAll(FlightCityListDataSession.getInstance().getIntlArriveSpecWorldList(cityCode));
            mLabelInfos.addAll(FlightCityListDataSession.getInstance().getIntlLabelTagList(cityCode));
        }
    }

    public FlightCityModel4CityList getWorldInfo() {
        if (mWorldInfos != null && mWorldInfos.size() > 0) {
            return mWorldInfos.get(0);
        }
        return null;
    }

    /**
     * Stricter than the card model's world check, because the description must also be non-empty,
     * since the title view shows it.
     */
    public boolean checkWorldInfo(FlightCityModel4CityList worldInfo) {
        return worldInfo != null
                && !StringUtil.emptyOrNull(worldInfo.areaImgUrl)
                && !StringUtil.emptyOrNull(worldInfo.areaName)
                && !StringUtil.emptyOrNull(worldInfo.areaDes);
    }

    /**
     * Scans in order and skips null items; returns null when no label has noteType 1.
     */
    public FlightCityModel4CityList getLabelInfo() {
        if (mLabelInfos != null && mLabelInfos.size() > 0) {
            for (FlightCityModel4CityList item : mLabelInfos) {
                if (item != null && item.noteType == 1) {
                    return item;
                }
            }
        }
        return null;
    }

    public String getHotAreaTitle() {
        return "热门地区";
    }
}

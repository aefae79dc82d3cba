/*
 * Builds the area list for the hot-area card in the international city picker. initModel stores
 * the direction flags and city code, and clears the world and special-area lists. It then refills
 * them from the city-list session, but only for an arrival-only picker. An empty area list is
 * padded with one blank entry; otherwise a usable world entry is put at the front. hasAllWorld and
 * isDataSupportAreaSearch read the state that initModel leaves, so initModel must run first.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import androidx.annotation.NonNull;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightIntlHotAreaCityCardModel extends ViewModel {

    public ArrayList<FlightCityModel4CityList> mWorldInfos = new ArrayList<>();
    public ArrayList<FlightCityModel4CityList> mSpecAreaInfos = new ArrayList<>();
    public ArrayList<FlightCityModel4CityList> mAreaInfos = new ArrayList<>();

    private boolean isDepart = false;
    private boolean isArrive = false;
    private String cityCode = "SHA";

    private boolean worldAdded = false;

    public boolean initModel(boolean isDepart, boolean isArrive, String cityCode, boolean showAllInfo) {
        mWorldInfos.clear();
        mSpecAreaInfos.clear();
        worldAdded = false;

        this.isDepart = isDepart;
        this.isArrive = isArrive;
        this.cityCode = cityCode;

        //目的地卡片添加世界
        if (!isDepart && isArrive) {
            // Data loads only when isArrive is true and isDepart is false; any other pair leaves
            // both lists empty, so the step below adds the blank placeholder.
            mWorldInfos.addAll(FlightCityListDataSession.getInstance().getIntlArriveSpecWorldList(cityCode));
            mSpecAreaInfos.addAll(FlightCityListDataSession.getInstance().getIntlArriveSpecHotAreaList(cityCode));
        }

        //对区域为空数据补空
        if (mSpecAreaInfos.size() <= 0) {
            // The placeholder keeps the card at one cell, and no world entry is inserted in this
            // branch, so worldAdded stays false.
            mSpecAreaInfos.add(emptyCityModel());
        }

        // 添加世界信息
        else  if (isWorldInfoValid()) {
             // Index 0 puts the world entry ahead of the areas, e.g. areas [A, B] become [W, A,
             // B].
             mSpecAreaInfos.add(0, mWorldInfos.get(0));
             worldAdded = true;
        }

        // The session is asked again here rather than reading the lists above. Returns true only
        // in arrival-only mode when the code has neither hot areas nor hot cities.
        return !isDepart && isArrive
                && FlightCityListDataSession.getInstance().getIntlArriveSpecHotAreaList(cityCode).size() <= 0
                && FlightCityListDataSession.getInstance().getIntlArriveSpecHotCityList(cityCode).size() <= 0;
    }

    @NonNull
    private FlightCityModel4CityList emptyCityModel() {
        FlightCityModel4CityList info = new FlightCityModel4CityList();
        info.areaName = "";
        info.areaCode = "";
        info.areaDes = "";
        info.areaImgUrl = "";
        return info;
    }


    //是否支持区域搜索
    public boolean isDataSupportAreaSearch() {
        return  !isDepart && isArrive
                && FlightCityListDataSession.getInstance().getIntlArriveSpecHotAreaList(cityCode).size() > 0;
    }

    public boolean hasAllWorld() {
        return worldAdded;
    }


    /**
     * Only the first world entry counts; it needs a non-empty name and image URL, while its
     * description is not checked.
     */
    private boolean isWorldInfoValid() {
        if (mWorldInfos != null && mWorldInfos.size() > 0) {
            FlightCityModel4CityList worldInfo = mWorldInfos.get(0);
            return worldInfo != null
                    && !StringUtil.emptyOrNull(worldInfo.areaName)
                    && !StringUtil.emptyOrNull(worldInfo.areaImgUrl);
        }
        return false;

    }

}

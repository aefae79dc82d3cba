/*
 * Decides which hot cities the international hot-city card lists and how many it shows folded or
 * unfolded. init stores the direction and city code and loads the default list for that direction,
 * plus the arrival list for the code. processData rebuilds the full list and cuts the shown list
 * from it. foldHotCityData and unfoldHotCityData switch isFold and cut again. mShowCityInfos is
 * replaced with a new list each time rather than edited in place, so a holder of the old reference
 * keeps the old contents.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlightIntlHotCityCardModel extends ViewModel {
    /**
     * Caps the unfolded list and is also the size below which arrival lists are topped up with
     * defaults.
     */
    private final int maxShowCount = 16;

    private boolean isDepart = false;
    private String cityCode = "SHA";
    public boolean isFold = true;//默认折叠

    public String mTitle = "热门城市";

    public List<FlightCityModel4CityList> mDefaultCityInfos = new ArrayList<>();
    public List<FlightCityModel4CityList> mSpecifiedHotCityList = new ArrayList<>();
    public List<FlightCityModel4CityList> mAllCityInfos = new ArrayList<>();
    public CopyOnWriteArrayList<FlightCityModel4CityList> mShowCityInfos = new CopyOnWriteArrayList<>();


    /**
     * Returns true only for arrival when the code has no specified hot cities; departure always
     * returns false.
     */
    public boolean init(boolean isDepart, String cityCode) {
        mDefaultCityInfos.clear();
        mSpecifiedHotCityList.clear();

        this.isDepart = isDepart;
        this.cityCode = cityCode;

        if (this.isDepart) {
            mDefaultCityInfos = FlightCityListDataSession.getInstance().getIntlDepartDefaultHotCityList();
        } else {
            mDefaultCityInfos = FlightCityListDataSession.getInstance().getIntlArriveDefaultHotCityList();
            mSpecifiedHotCityList = FlightCityListDataSession.getInstance().getIntlArriveSpecHotCityList(this.cityCode);
            return mSpecifiedHotCityList.size() == 0;
        }
        return false;
    }

    /**
     * Cuts from the current mAllCityInfos without reloading, so processData must have filled it
     * first; e.g. 27 cities show 16.
     */
    public void unfoldHotCityData() {
        isFold = false;
        if (mAllCityInfos.size() > maxShowCount) {
            mShowCityInfos = new CopyOnWriteArrayList<>(mAllCityInfos.subList(0, maxShowCount));
        } else {
            mShowCityInfos = new CopyOnWriteArrayList<>(mAllCityInfos);
        }
    }

    public void foldHotCityData() {
        isFold = true;
        processData();
    }

    public void processData() {
        mShowCityInfos.clear();
        mAllCityInfos.clear();
        // Reloaded on every call, so the arrival list follows the session's current data for
        // cityCode.
        mSpecifiedHotCityList = FlightCityListDataSession.getInstance().getIntlArriveSpecHotCityList(cityCode);
        if (isDepart) {
            mAllCityInfos.addAll(mDefaultCityInfos);
        } else {
            mAllCityInfos.addAll(mSpecifiedHotCityList);
            // Topping up runs only under 16 cities; e.g. 10 specified cities and 20 defaults, of
            // which 3 repeat, give 27 before the cut below.
            if (mAllCityInfos.size() < maxShowCount) {
                mAllCityInfos.addAll(getMissingDefaultCities());
            }
        }

        // Folded, 13 or more cities show the first 11, and 12 or fewer show all; e.g. 27 show 11
        // and 12 show 12.
        if (isFold) {
            if (mAllCityInfos.size() > 12) {
                mShowCityInfos = new CopyOnWriteArrayList<>(mAllCityInfos.subList(0, 11));
            } else if (mAllCityInfos.size() > maxShowCount) {
                mShowCityInfos = new CopyOnWriteArrayList<>(mAllCityInfos.subList(0, maxShowCount));
            } else {
                mShowCityInfos = new CopyOnWriteArrayList<>(mAllCityInfos);
            }
        } else {
            // Unfolded shows at most maxShowCount, e.g. 27 show 16 and 9 show 9.
            isFold = false;
            if (mAllCityInfos.size() > maxShowCount) {
                mShowCityInfos = new CopyOnWriteArrayList<>(mAllCityInfos.subList(0, maxShowCount));
            } else {
                mShowCityInfos = new CopyOnWriteArrayList<>(mAllCityInfos);
            }
        }
    }

    /**
     * Keeps the defaults' order and skips null defaults, matching by cityModel.cityCode against
     * the current mAllCityInfos. It expects every entry there to have a non-null city model and
     * code. Repeats inside the default list itself are not collapsed, since matches are checked
     * only against mAllCityInfos.
     */
    private ArrayList<FlightCityModel4CityList> getMissingDefaultCities() {
        ArrayList<FlightCityModel4CityList> missingCities = new ArrayList<>();
        for (FlightCityModel4CityList defaultCity : mDefaultCityInfos) {
            if (defaultCity != null) {
                boolean contains = false;
                for (FlightCityModel4CityList cityModel : mAllCityInfos) {
                    if (cityModel.cityModel.cityCode.equals(defaultCity.cityModel.cityCode)) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    missingCities.add(defaultCity);
                }
            }
        }
        return missingCities;
    }


}

// Stands in for the host's ctrip.business.database.AddressDBUtil: reads of the address data (provinces, cities,
// districts) of the host's base-data database under the address pickers' model names; the reads themselves are
// OtherDBUtil's (statements in /sql/ctripBusiness.sql).
package ctrip.business.database;

import ctrip.business.citylist.CityCantonModel;
import ctrip.business.citylist.ProvinceCityModel;
import ctrip.business.citylist.ProvinceModel;
import ctrip.business.citylist.model.OtherCantonDataSynchronizeModel;

import java.util.ArrayList;

public class AddressDBUtil {

    /** The provinces of the inland address data, in id order. */
    public static ArrayList<ProvinceModel> getInlandProvinceList() {
        return new ArrayList<ProvinceModel>(OtherDBUtil.getProvinceList());
    }

    public static ArrayList<ProvinceCityModel> getCitiesByProvinceId(String provinceId) {
        return new ArrayList<ProvinceCityModel>(OtherDBUtil.getCitiesByProvinceId(provinceId));
    }

    public static ArrayList<CityCantonModel> getDistrictsByCityId(String cityId) {
        return new ArrayList<CityCantonModel>(OtherDBUtil.getDistrictsByCityId(cityId));
    }

    /** The district of the city whose name holds the given one, null when there is none. */
    public static OtherCantonDataSynchronizeModel getCantonDataSyncModelLikeName(String cantonName, int provinceId, int cityId) {
        return OtherDBUtil.getCantonDataSyncModelLikeName(cantonName, provinceId, cityId);
    }
}

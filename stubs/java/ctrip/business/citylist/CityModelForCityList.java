// Stand-in for the host app's ctrip.business.citylist.CityModelForCityList (old name): the city list entry of
// ctrip.business.viewmodel.CityModelForCityList.
package ctrip.business.citylist;

public class CityModelForCityList extends ctrip.business.viewmodel.CityModelForCityList {
}

// Stand-in for the host's ctrip.business.viewmodel.BasicLocationDataModel: one location row (city/airport) of the
// host's location tables.
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class BasicLocationDataModel extends ViewModel {

    public int itemID = 0;
    public String itemCode = "";
    public int itemKey = 0;
    public String itemName = "";
    public String itemShortName = "";
    public String itemFirstLetterPY = "";
    public int categoryBitmap = 0;
    public int countryID = 0;
    public String countryName = "";
    public CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
    public String latitude = "";
    public String longitude = "";

    @Override
    public BasicLocationDataModel clone() {
        try {
            return (BasicLocationDataModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

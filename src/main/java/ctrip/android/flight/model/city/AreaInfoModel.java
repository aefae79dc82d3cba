/*
 * Holds one area's code, type, name, note and image URL, plus the cities in it; strings start
 * empty and the type starts at -1.
 */
package ctrip.android.flight.model.city;

import java.util.ArrayList;
import java.util.List;

public class AreaInfoModel {
    public String areaCode = "";
    public int areaType = -1;
    public String areaName = "";
    public String areaNote = "";
    public String imageUrl = "";
    public List<CitySimpleDataModel> cities = new ArrayList<>();
}

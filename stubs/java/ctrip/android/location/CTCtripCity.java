// Stand-in for the host app's ctrip.android.location.CTCtripCity: the app's cities matched to a location.
package ctrip.android.location;

import java.util.ArrayList;

public class CTCtripCity {

    public static class CityEntity {
        public String CityName = "";
        public String CityID = "";
        public String CityCode = "";
    }

    public ArrayList<CityEntity> CityEntities = new ArrayList<CityEntity>();
}

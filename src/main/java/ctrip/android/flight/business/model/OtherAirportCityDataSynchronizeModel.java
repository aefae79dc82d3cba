/*
 * Describes one airport or city record through twenty SerializeField entries indexed 0 to 19. It
 * has no ProtoBufferField tags, so only the index-based encoding covers it. The clone method
 * copies through the superclass and, on failure, logs through LogUtil.d rather than printing, then
 * returns null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.foundation.util.LogUtil;

public class OtherAirportCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable {
    /**
     * Default-type fields declare a length, such as 10 for Int32 values like cityID, 8 for the
     * codes and 1 for firstLetter. Dynamic fields use length 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityID = 0;
    /**
     * These Dynamic fields omit both format and serverType.
     */
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String cityName = "";
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    public String cityNameEN = "";
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic)
    public String cityNamePY = "";
    @SerializeField(index = 4, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String cityNameJP = "";
    @SerializeField(index = 5, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String cityCode = "";
    @SerializeField(index = 6, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String airportCode = "";
    @SerializeField(index = 7, length = 0, require = false, type = SerializeType.Dynamic)
    public String airportName = "";
    @SerializeField(index = 8, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String firstLetter = "";
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int countryID = 0;
    @SerializeField(index = 10, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String countryName = "";
    /**
     * dataVersion and operateType declare length 4, against 10 for the other Int32 fields.
     */
    @SerializeField(format = "", index = 11, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int dataVersion = 0;
    @SerializeField(format = "", index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int operateType = 0;
    @SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int weightFlag = 0;
    /**
     * latitude and longitude are Java strings even though serverType says Double, so a caller
     * doing arithmetic must parse them first.
     */
    @SerializeField(index = 15, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
    public String latitude = "";
    @SerializeField(index = 16, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
    public String longitude = "";
    /**
     * hotFlag uses SerializeType.Decimal with length 18 and no serverType, and is likewise held as
     * a String.
     */
    @SerializeField(index = 17, length = 18, require = false, type = SerializeType.Decimal)
    public String hotFlag = "";
    @SerializeField(format = "", index = 18, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int airportCityDataId = 0;
    @SerializeField(index = 19, length = 0, require = false, type = SerializeType.Dynamic)
    public String cityAirportName = "";

    public OtherAirportCityDataSynchronizeModel() {
        super.realServiceCode = "95001401";
    }

    @Override
    public OtherAirportCityDataSynchronizeModel clone() {
        OtherAirportCityDataSynchronizeModel model = null;
        try {
            // If super.clone throws, the exception goes to LogUtil.d and the method returns null.
            model = (OtherAirportCityDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return model;
    }
}

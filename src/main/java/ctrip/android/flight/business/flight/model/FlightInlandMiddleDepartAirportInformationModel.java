/*
 * Describes the departure airport of a flight as a serializable bean. It gives the city by numeric
 * ID, three-letter code and name, the airport by three-letter code and short name, and the
 * terminal by ID and short name. Annotation indexes 0 to 6 set the wire order, with Int10 for the
 * city ID, Code3 for both codes and Dynamic for the free-text names. clone() returns a shallow
 * copy, which is complete because every field is an int or a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * ========================================================================
 * 功能描述：起飞机场信息
 * =========================================================================
 */
public class FlightInlandMiddleDepartAirportInformationModel extends CtripBusinessBean implements Cloneable {
    /** 城市ID */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int cityID = 0;
    /** 城市三字码 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String cityCode = "";
    /** 城市名称 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";
    /** 机场三字码 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String airportCode = "";
    /** 机场短名称 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airportShortName = "";
    /** 航站楼ID */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String buildingID = "";
    /** 航站楼短名称 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String buildingShortName = "";

    public FlightInlandMiddleDepartAirportInformationModel() {
        // Uses the same service code as every other model in this group.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleDepartAirportInformationModel clone() {
        FlightInlandMiddleDepartAirportInformationModel newOne = null;
        try {
            newOne = (FlightInlandMiddleDepartAirportInformationModel) super.clone();
        } catch (Exception e) {
            // Any failure from super.clone is logged, and the method then returns null.
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}

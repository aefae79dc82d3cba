/*
 * Describes one leg of a train journey: a sequence number, departure and arrival city names and
 * three-letter codes, station names, departure and arrival date-time strings, a change count,
 * train type text, a train number and a seat name. All thirteen fields are serialized by
 * SerializeField indexes 0 to 12, with the city codes marked Code3 and the two dates marked
 * DateTime. The class has no protocol buffer tags. Instances make up trainSectionList in
 * TrainInformationModel.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Field names are not symmetric: the arrival city code is arriveCityCode, while the other arrival
 * fields are arrivalCityName and arrivalStationName, so match them exactly when reading or setting
 * values. The dates are plain strings in the yyyy-MM-dd HH:mm:ss layout named in the field
 * comments, not date objects, and they default to empty strings.
 */
public class TrainDetailSectionInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 序号
     */
    @SerializeField(serverType = "", length = 0, index = 0, format = "", type = SerializeType.Int4, require = false)
    public int indexNo = 0;
    /**
     * 出发城市名称
     */
    @SerializeField(serverType = "", length = 0, index = 1, format = "", type = SerializeType.Dynamic, require = false)
    public String departCityName = "";
    /**
     * 出发城市三字码
     */
    @SerializeField(serverType = "", length = 0, index = 2, format = "", type = SerializeType.Code3, require = false)
    public String departCityCode = "";
    /**
     * 到达城市名称
     */
    @SerializeField(serverType = "", length = 0, index = 3, format = "", type = SerializeType.Dynamic, require = false)
    public String arrivalCityName = "";
    /**
     * 到达城市三字码
     */
    @SerializeField(serverType = "", length = 0, index = 4, format = "", type = SerializeType.Code3, require = false)
    public String arriveCityCode = "";
    /**
     * 出发站名称
     */
    @SerializeField(serverType = "", length = 0, index = 5, format = "", type = SerializeType.Dynamic, require = false)
    public String departStationName = "";
    /**
     * 到达站名称
     */
    @SerializeField(serverType = "", length = 0, index = 6, format = "", type = SerializeType.Dynamic, require = false)
    public String arrivalStationName = "";
    /**
     * 出发日期 yyyy-MM-dd HH:mm:ss
     */
    @SerializeField(serverType = "", length = 0, index = 7, format = "", type = SerializeType.DateTime, require = false)
    public String departDate = "";
    /**
     * 到达日期 yyyy-MM-dd HH:mm:ss
     */
    @SerializeField(serverType = "", length = 0, index = 8, format = "", type = SerializeType.DateTime, require = false)
    public String arrivalDate = "";
    /**
     * 换乘次数
     */
    @SerializeField(serverType = "", length = 0, index = 9, format = "", type = SerializeType.Int4, require = false)
    public int changeTime = 0;
    /**
     * 车型说明
     */
    @SerializeField(serverType = "", length = 0, index = 10, format = "", type = SerializeType.Dynamic, require = false)
    public String trainTypeName = "";
    /**
     * 车次号
     */
    @SerializeField(serverType = "", length = 0, index = 11, format = "", type = SerializeType.Dynamic, require = false)
    public String trainNumber = "";
    /**
     * 座位名称
     */
    @SerializeField(serverType = "", length = 0, index = 12, format = "", type = SerializeType.Dynamic, require = false)
    public String seatName = "";

    public TrainDetailSectionInformationModel() {
        // Shares its service code with SupplymentModel and TrainInformationModel.
        super.realServiceCode = "10200301";
    }

    @Override
    public TrainDetailSectionInformationModel clone() {
        TrainDetailSectionInformationModel cloneObject = null;
        try {
            // Every field is an int or a string, so reassigning a field on either object after the
            // inherited clone leaves the other unchanged.
            cloneObject = (TrainDetailSectionInformationModel) super.clone();
        } catch (Exception e) {
            // When the inherited clone throws, the trace is printed and null is returned.
            e.printStackTrace();
        }
        return cloneObject;
    }
}

/*
 * Holds the display data for one flight leg shown in a market card, as a bean whose annotations
 * give each field's position and wire type for the serialization and protobuf handlers. Each field
 * carries a SerializeField index and a ProtoBufferField tag, and in every case the tag is the
 * index plus one, from index 0 and tag 1 on segmentNo to index 19 and tag 20 on stopCityName. All
 * fields are ints or Strings, with defaults of 0 or the empty string rather than null. The
 * constructor stamps the service code on the base bean, and clone hands out a typed copy or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 市场卡片中展示的航班信息
 * PROTOCOL: 13015401
 */
public class FlightItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 表示第几程
     */
    @SerializeField(format = "1=表示第一程（去程）;2=表示第二程（返程）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int segmentNo = 0;
    /**
     * 排序字段
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int indexNo = 0;
    /**
     * 航班号
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String flightNo = "";
    /**
     * 航空公司代码
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code2)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String airlineCode = "";
    /**
     * 航空公司简称
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String airlineShortName = "";
    /**
     * 航空公司Logo URL
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String airlineLogoUrl = "";
    /**
     * 航班起飞城市代码
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";
    /**
     * 航班起飞城市名称
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String departCityName = "";
    /**
     * 航班目标城市代码
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";
    /**
     * 航班目标城市名称
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityName = "";
    /**
     * 起飞日期
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String departDate = "";
    /**
     * 到达日期
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String arriveDate = "";
    /**
     * 起飞机场代码
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String departAirportCode = "";
    /**
     * 航班起飞机场简称
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String departAirportShortName = "";
    /**
     * 航班起飞机场航站楼简称
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String departTerminalShortName = "";
    /**
     * 到达机场代码
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String arriveAirportCode = "";
    /**
     * 航班到达机场简称
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String arriveAirportShortName = "";
    /**
     * 航班到达机场航站楼简称
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.STRING)
    public String arriveTerminalShortName = "";
    /**
     * 机票航班标记
     */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;
    /**
     * 经停城市名称
     */
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.STRING)
    public String stopCityName = "";
    
    /**
     * Every instance starts with the inherited realServiceCode already set. The default segmentNo
     * of 0 matches neither the 1 nor the 2 listed in its format string, so code reading a fresh
     * bean can tell an unset leg apart from an outbound or a return one.
     */
    public FlightItemInformationModel() {
        // This writes a field of the base class rather than one declared here, and the string is
        // the same code named as PROTOCOL in the class Javadoc.
        super.realServiceCode = "13015401";
    }
    
    /**
     * Returns a copy typed as this class, so callers need no cast, or null whenever super.clone()
     * throws. No field here holds a mutable object, so nothing is replaced after super.clone(),
     * unlike the list fields in FlightMarketCardInformationModel.
     */
    @Override
    public FlightItemInformationModel clone() {
        // Starts as null so that a failed super.clone() leaves null as the value returned below.
        FlightItemInformationModel obj = null;
        try {
            obj = (FlightItemInformationModel) super.clone();
        } catch (Exception e) {
            // Any Exception is swallowed here after its stack trace is printed, so the caller
            // never sees the exception, only the null result.
            e.printStackTrace();
        }
        // The result is either the copy or null, so callers must be ready to handle null.
        return obj;
    }
}

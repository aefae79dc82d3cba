/*
 * Describes one search leg for the flight list query: three-letter city codes, a departure
 * date-time string, a flag that picks an extra query mode, and optional text fields for that mode
 * and for city names. Fields run from SerializeField index 0 to 6, with protobuf tags 1 to 7.
 * Cloning is a plain field copy, because every field is an int or a String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandListSearchItemV3Model extends CtripBusinessBean implements Cloneable {

    public FlightInlandListSearchItemV3Model() {
        super.realServiceCode = "10400103";
    }

    /**
     * The two city codes and departDate are the only fields marked require true. They default to
     * empty strings, so they stay empty unless a caller sets them.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";

    /**
     * Date-time text in the pattern yyyyMMddHHmmss, 14 digits in all: four for the year, then two
     * each for month, day, hour, minute and second. A departure at 8:05 in the morning ends in
     * 080500.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String departDate = "";

    /**
     * A single mode code, not a bit set. The listed values run from 1 to 6, and the default, 0,
     * means none. extendInfo is read together with it, as its comment for value 6 shows.
     */
    @SerializeField(format = "1=出发地临近;2=到达地临近;3=指定航班查询舱位列表（2.6.0H5使用）;4=单程推往返扩展参数;5=自动定位城市航线参数（客户端判断当定位城市和查询的出发城市不同时上传定位城市Code和目的地城市Code）;6=中转推荐航线补偿查询时的中转城市三字码（6.22）", length = 0, require = false, serverType = "", index = 3, type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    // 6时：上传中转城市三字码（多个时用英文逗号分隔）
    @SerializeField(format = "当6时：上传中转城市三字码（多个时用英文逗号分隔）", length = 0, require = false, serverType = "", index = 4, type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String extendInfo = "";

    // 出发城市名称
    @SerializeField(format = "", length = 0, require = false, serverType = "", index = 5, type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String departCity = "";

    // 到达城市名称
    @SerializeField(format = "", length = 0, require = false, serverType = "", index = 6, type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String arriveCity = "";


    @Override
    public FlightInlandListSearchItemV3Model clone() {
        // Returns null if the clone fails, with the exception printed.
        FlightInlandListSearchItemV3Model cloneMode = null;
        try {
            // Strings cannot change once made, so the copy and the source sharing them cannot
            // affect each other.
            cloneMode = (FlightInlandListSearchItemV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneMode;
    }
}

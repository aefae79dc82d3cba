/*
 * Holds the default search item for an airport car pickup or drop-off: use date, trip type,
 * pickup/drop-off type, domestic/overseas service type, a Code3 airport code, a building ID and a
 * nested FlightCarInformationModel. Per the format strings, tripType is 1 one-way, 2 return or 3
 * multi-leg, extendType is 1 pickup or 2 drop-off, and serviceType is 1 domestic or 2 overseas.
 * Each int defaults to 0, outside its listed set, so an unset item carries no valid choice. It
 * shares its service code with CarPriceUserInputSearchItemInformationModel. Unlike the String-only
 * models, its clone() also clones the nested flight model.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 接送机默认区域信息
 *
 */
public class CarPriceDefaultSearchItemInformationModel extends CtripBusinessBean implements Cloneable {
    public CarPriceDefaultSearchItemInformationModel() {
        // Same service code as CarPriceUserInputSearchItemInformationModel sets.
        super.realServiceCode = "13006601";
    }

    /**
     * 用车时间
     */
    @SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.DateTime, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String useCarDate = "";

    /**
     * 行程类型
     */
    @SerializeField(format = "1=单程（第一程）;2=往返（第二程）;3=多程（第三程，更多程依次递增）", index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int tripType = 0;

    /**
     * 延伸车型类别：
     */
    @SerializeField(format = "1=接机;2=送机", index = 2, length = 0, serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extendType = 0;

    /**
     * 派车类型
     */
    @SerializeField(format = "1=国内代驾;2=国际代驾（海外代驾）", index = 3, length = 0, serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceType = 0;

    /**
     * 机场编号
     */
    @SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Code3, require = true)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";

    /**
     * 接机楼
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bulidingID = "";

    /**
     * 航班信息
     */
    @SerializeField(format = "", index = 6, length = 0, serverType = "FlightCarInformation", type = SerializeType.NullableClass, require = true)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightCarInformationModel flightInfoModel = new FlightCarInformationModel();

    @Override
    public CarPriceDefaultSearchItemInformationModel clone() {
        // Returned as null if super.clone() throws, after the trace is printed.
        CarPriceDefaultSearchItemInformationModel ret = null;
        try {
            ret = (CarPriceDefaultSearchItemInformationModel) super.clone();
            // flightInfoModel is declared NullableClass and can be set to null, so the guard
            // avoids a NullPointerException. When it is null, the copy keeps whatever
            // super.clone() put in that field.
            if (flightInfoModel != null) {
                // Gives the copy the nested model's own clone() result. If that call throws, the
                // copy from super.clone() is still returned with the nested field as it was.
                ret.flightInfoModel = this.flightInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}

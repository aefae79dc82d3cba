/*
 * Request bean for a route's recent lowest-price search. It carries only a departure and an
 * arrival city code, at SerializeField indexes 0 and 1 and protobuf tags 1 and 2. It shares its
 * realServiceCode with the stand-price response, and clone returns a copy or null.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ****************************
 * Class discription:获取喜欢最近最低价的请求
 * <p/>
 * ****************************
 */
public class FlightStandPriceSearchRequest extends CtripBusinessBean implements Cloneable {
    //出发城市代码
    @SerializeField(format="", index=0, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String departCityCode;
    //到达城市代码
    @SerializeField(format="", index=1, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arriveCityCode;

    /**
     * Both codes start as empty strings, not null, and the annotations mark each one required.
     */
    public FlightStandPriceSearchRequest() {
        realServiceCode = "13018101";
        departCityCode = "";
        arriveCityCode = "";

    }

    /**
     * Only String fields are held, so the inherited clone is all that is done. Any exception is
     * printed and null is returned.
     */
    @Override
    public FlightStandPriceSearchRequest clone() {
        FlightStandPriceSearchRequest flightStandPriceSearchRequest = null;
        try {
            flightStandPriceSearchRequest = (FlightStandPriceSearchRequest) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightStandPriceSearchRequest;
    }
}

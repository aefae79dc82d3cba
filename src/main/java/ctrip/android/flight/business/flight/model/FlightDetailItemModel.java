/*
 * Identifies one flight by its number, city pair, departure and arrival times and product type.
 * Every field is marked require = true. The constructor sets its own service code, and clone is a
 * plain field copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDetailItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 8, require = true, serverType = "String", type = SerializeType.Default)
    public String flightNo = "";
    @SerializeField(format = "", index = 1, length = 3, require = true, serverType = "String", type = SerializeType.Default)
    public String departCityCode = "";
    @SerializeField(format = "", index = 2, length = 3, require = true, serverType = "String", type = SerializeType.Default)
    public String arriveCityCode = "";
    /**
     * Times follow the yyyyMMddHHmmss pattern, whose 4+2+2+2+2+2 = 14 characters equal the
     * declared length 14.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
    public String departTime = "";
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
    public String arriveTime = "";
    /**
     * Defaults to ProductTypeEnum.NULL; the format note lists codes 0 to 11.
     */
    @SerializeField(format = "NA=0=未定义;Normal=1=普通;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机;Corperation=5=商旅;OPRound=6=往返折上折;OPSingle=7=单程折上折产品,直减;OLDMAN=8=老年特;YOUNGMAN=9=青年特;Transit=10=中转联程;SingleRule=11=规则运价", index = 5, length = 0, require = true, serverType = "ProductType", type = SerializeType.Enum)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;

    public FlightDetailItemModel() {
        super.realServiceCode = "10401101";
    }

    /**
     * The fields are Strings and an enum constant, so super.clone's field copy is enough. If it
     * throws, the exception is logged and null is returned.
     */
    public FlightDetailItemModel clone() {
        FlightDetailItemModel result = null;
        try {
            result = (FlightDetailItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}

/*
 * Describes a created flight booking: trip type, order number, anonymous flag, check code and
 * ticket price. Every field except checkNo is marked require = true. clone copies through
 * super.clone alone, and returns null after logging if that throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票预订
 */
public class FlightOrderCreateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Trip type codes per the format are 1 one-way, 2 round trip and 4 multi-leg. The field starts
     * at FlightTripTypeEnum.NULL.
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * orderID is a long declared as SerializeType.Int20, and it starts at 0 until filled.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;//订单号
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isAnonymous = false;//是否匿名预订，true属于，false不是
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String checkNo = "";//校验码
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();//机票价

    public FlightOrderCreateInformationModel() {
        super.realServiceCode = "10401002";
    }

    @Override
    public FlightOrderCreateInformationModel clone() {
        FlightOrderCreateInformationModel newModel = null;
        try {
            // tripType and price are not reassigned after super.clone, so the copy holds whatever
            // super.clone gave them.
            newModel = (FlightOrderCreateInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}

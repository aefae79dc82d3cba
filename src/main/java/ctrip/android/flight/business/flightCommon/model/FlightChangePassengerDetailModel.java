/*
 * Describes one passenger's entry in a change or refund record: the name, what kind of action was
 * taken, and how far it has progressed. Both codes are plain ints, and clone() relies on
 * super.clone() alone.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChangePassengerDetailModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = false, index = 0, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String passengerName = "";
    /**
     * Per the format, the codes are 1 self-service change, 2 self-service refund, 3 change after a
     * flight change, 4 refund after a flight change, 5 flight-change modification and 6 ticket
     * status.
     */
    @SerializeField(require = false, index = 1, type = SerializeType.Int4, format = "1=自主改签;2=自主退票;3=航变改签;4=航变退票;5=航变变更;6=票状态", length = 0, serverType = "")
    public int actionType = 0;
    /**
     * The codes are 0 not handled, 1 in progress, 2 completed and 3 used, so the default 0 reads
     * as not handled.
     */
    @SerializeField(require = false, index = 2, type = SerializeType.Int4, format = "0=未处理;1=处理中;2=已完成;3=已使用", length = 0, serverType = "")
    public int status = 0;

    public FlightChangePassengerDetailModel() {
        super.realServiceCode = "13002701";
    }

    @Override
    public FlightChangePassengerDetailModel clone() {
        FlightChangePassengerDetailModel bean = null;
        try {
            bean = (FlightChangePassengerDetailModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}

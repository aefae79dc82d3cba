/*
 * Holds the allowed passenger count range for one passenger type (adult, child and so on) as
 * optional annotated fields. It has a fixed service code and a clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Codes 0 to 4 map to Unknow, Adult, Child, Baby and Old. The default is the NULL enum
     * constant, not code 0.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * minCount and maxCount both default to 0. Nothing in this class checks that minCount is no
     * greater than maxCount.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int minCount = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxCount = 0;

    public FlightPassengerSaleInformationModel() {
        // Sets the inherited realServiceCode for each new instance.
        realServiceCode = "10400202";
    }

    /**
     * Logs any failure from super.clone() and returns null in that case.
     */
    @Override
    public FlightPassengerSaleInformationModel clone() {
        FlightPassengerSaleInformationModel cloneModel = null;
        try {
            cloneModel = (FlightPassengerSaleInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}

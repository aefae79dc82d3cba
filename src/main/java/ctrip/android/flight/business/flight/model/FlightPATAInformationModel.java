/*
 * Holds a PATA outcome as an enum type plus a message string; the type says whether the price
 * stayed the same, went up or went down. The constructor sets the service code and clone() returns
 * a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightPATATypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPATAInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPATAInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * This field is required. The format maps wire value 0 to no change or no P price, 1 to an
     * upward and 2 to a downward adjustment, and the field starts at the enum's NULL constant.
     */
    @SerializeField(index = 0, serverType = "FlightPATAType", type = SerializeType.Enum, length = 0, require = true,
            format = "0=nopata=pata结果无变化或者没有P价;1=pataup=pata上调;2=patadown=pata下调")
    public FlightPATATypeEnum pATAType = FlightPATATypeEnum.NULL;//PATA类型
    @SerializeField(index = 1, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String pATAMessage = "";             //PATA描述信息

    @Override
    public FlightPATAInformationModel clone() {
        FlightPATAInformationModel ret = null;
        try {
            ret = (FlightPATAInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}

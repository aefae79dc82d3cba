/*
 * Carries one filter parameter as a type code plus a string value, both marked required for
 * serialization, with a clone that logs any failure and then returns null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandParamsinformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 初始化
     */
    public FlightInlandParamsinformationModel() {
        // Only sets the inherited service code; itemType and itemValue keep their initial 0 and
        // empty string.
        super.realServiceCode = "10002301";
    }

    /**
     * itemType picks how itemValue is read. Per the format, 1 is a departure-time filter whose
     * value looks like 0000-0600|0000-0600, and 6 is a shared-flight filter taking 0 or 1.
     */
    @SerializeField(format = "1=起飞时间筛选（0000-0600|0000-0600，0000-0600|0000-0600）;2=机场筛选（出发机场;出发机场|到达机场;到达机场，出发机场;出发机场|到达机场;到达机场）;3=机型筛选（L|M|S，L|M|S）;4=舱位筛选（0|1|2,0|1|2）;5=航空公司筛选（MU|FM,MU|FM）;6=共享航班筛选（0：不筛选，1：筛选）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int itemType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String itemValue = "";

    @Override
    public FlightInlandParamsinformationModel clone() {
        FlightInlandParamsinformationModel object = null;
        try {
            object = (FlightInlandParamsinformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return object;
    }
}
